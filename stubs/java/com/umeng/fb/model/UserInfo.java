// Stand-in for the Umeng feedback SDK (com.umeng.fb): the user info sent along with feedback.
package com.umeng.fb.model;

import java.util.Map;

/**
 * Free-form remarks about the user, such as a user id.
 */
public class UserInfo {

    private Map<String, String> remark;

    public Map<String, String> getRemark() {
        return remark;
    }

    public void setRemark(Map<String, String> remark) {
        this.remark = remark;
    }
}
