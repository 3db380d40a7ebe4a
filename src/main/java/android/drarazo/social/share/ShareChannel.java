package android.drarazo.social.share;

/**
 * 分享渠道.
 *
 */
public enum ShareChannel {
    /**
     * 短信发送.
     */
    SMS,
    /**
     * 邮件发送.
     */
    Email,
    /**
     * 拷贝链接地址.
     */
    CopyLink,
    /**
     * 微信聊天.
     */
    Weixin,
    /**
     * 微信朋友圈.
     */
    WeixinPengyouquan,
    /**
     * 新浪微博.
     */
    SinaWeibo,
    /**
     * 其它分享渠道.
     */
    Others,
    /**
     * qq空间分享渠道。
     */
    QZone,
    /**
     * qq 微博渠道。
     */
    TencentWeibo;
}
