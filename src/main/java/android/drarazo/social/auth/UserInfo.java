/*
 * A mutable holder of an authorized user's profile (nickname, avatar URL, gender, city, province
 * and free-form extra text); extending AccessToken lets one object carry both the token data and
 * the profile. Every field starts null and changes only through its setter.
 */
package android.drarazo.social.auth;

/**
 * 授权用户信息。
 *
 * @see #getExtraInfo()
 */
public class UserInfo extends AccessToken {

    /**
     * A fixed serial version keeps serialized instances readable for as long as the field set
     * stays compatible.
     */
    private static final long serialVersionUID = -678033820005589116L;
    private String nickname;
    private String avatarUrl;
    private Gender gender;
    private String city;
    private String province;
    private String extraInfo;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 返回用户头像的路径。
     *
     * @return 头像地址。
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 用户性别。
     *
     * @return 用户性别。
     * @see Gender
     */
    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * 用户所在城市。
     *
     * @return 用户所在城市。
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 用户所在省份。
     *
     * @return 用户所在省份。
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 返回额外信息。
     *
     * @return 其它信息。
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
