package android.drarazo.social.auth;

/**
 * 性别。
 */
public enum Gender {
    /**
     * 女性。
     */
    WOMAN,
    /**
     * 男性。
     */
    MAN;
}
