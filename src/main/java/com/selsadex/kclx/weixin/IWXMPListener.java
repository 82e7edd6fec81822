/*
 * Declares callbacks for Weixin media-platform pushes: six event pushes (subscribe, unsubscribe,
 * scan, location report, menu click and menu redirect) and seven received-message types. Each
 * callback takes the sender's openid and an int customId plus the fields of that event or message,
 * returns a String and may throw.
 */
package com.selsadex.kclx.weixin;

/**
 * 本接口保存微信公众号平台各个消息事件的预定义的监听器的签名
 */
public interface IWXMPListener {

    /* 事件推送 */
    public String onMPSubscribed(String openid, int customId, String scene, String ticket) throws Exception;
    public String onMPUnsubscribed(String openid, int customId, String scene, String ticket) throws Exception;
    public String onMPScanning(String openid, int customId, String scene, String ticket) throws Exception;
    /**
     * Reported locations carry latitude, longitude and precision as floats, while
     * onMPLocationReceived instead takes a map scale and a label.
     */
    public String onMPLocationReported(String openid, int customId, float latitude, float longitude, float precision) throws Exception;
    public String onMPCustomMenuClick(String openid, int customId, String eventKey) throws Exception;
    public String onMPCustomMenuRedirect(String openid, int customId, String url) throws Exception;

    /* 消息事件 */
    public String onMPTextReceived(String openid, int customId, long createTime, String content) throws Exception;
    public String onMPImageReceived(String openid, int customId, long createTime, String picUrl, String mediaId) throws Exception;
    public String onMPLocationReceived(String openid, int customId, long createTime, float latitude, float longitude, int scale, String label) throws Exception;
    public String onMPLinkReceived(String openid, int customId, long createTime, String title, String description, String url) throws Exception;
    /**
     * Voice messages carry a recognition string alongside the media id and format.
     */
    public String onMPVoiceReceived(String openid, int customId, long createTime, String mediaId, String format, String recognition) throws Exception;
    public String onMPVideoReceived(String openid, int customId, long createTime, String mediaId, String thumbMediaId) throws Exception;
    public String onMPShortvideoReceived(String openid, int customId, long createTime, String mediaId, String thumbMediaId) throws Exception;
}
