package android.feiben.share;

/**
 * The places content can be shared to, with the name shown in the share list.
 */
public enum SharePlatform {

    Weixin("微信"),
    CopyLink("复制链接");

    private final String label;

    SharePlatform(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
