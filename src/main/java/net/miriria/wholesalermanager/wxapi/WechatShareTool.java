package net.miriria.wholesalermanager.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat, to a chat or to the moments timeline. WeChat reports the outcome to
 * WXEntryActivity.
 */
public class WechatShareTool {
    /**
     * The WeChat app id, the same placeholder OrderDetailActivity registers.
     */
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private Activity activity;
    private IWXAPI api;

    public WechatShareTool(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Sends url as a web page message titled with the app's name: to the timeline when timeline is
     * true, else to a chat the user picks.
     */
    public void wechatShare(boolean timeline, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        msg.description = url;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
