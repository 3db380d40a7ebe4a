/*
 * Carries the signed-in user's account data parsed from JSON by fastjson; being Serializable, it
 * can be stored or passed between components as one object.
 */
package com.bratetor.mama.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LoginUser implements Serializable {
    /**
     * Fixed so that previously serialized instances still load; changing it makes Java
     * deserialization reject them.
     */
    private static final long serialVersionUID = 6121749207487872360L;

    @JSONField(name = "id")
    public long userId;
    @JSONField(name = "accessToken")
    public String accessToken;
    @JSONField(name = "expiresIn")
    public long expiresIn;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "sex")
    public String sex;
    @JSONField(name = "birthday")
    public String birthday;
    @JSONField(name = "thirdUid")
    public String thirdUid;

    @JSONField(name = "isNewUser")
    public boolean isNewUser;
}
