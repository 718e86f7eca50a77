/*
 * Receives WeChat's result after a share: onCreate hands the launching intent to the SDK's IWXAPI,
 * which calls back onReq or onResp on this activity. onResp shows the share outcome as a toast,
 * and both callbacks then finish the activity.
 */
package net.miriria.wholesalermanager.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vellarex.rn.printet.util.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = new WechatShareTool(this).getApi();
        // This activity is passed as the handler, so the SDK delivers the parsed request or
        // response to onReq or onResp below.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //微信返回分享结果
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://认证被否决
                ToastUtil.showToast(this,"分享失败，认证被否决");
                break;
            case BaseResp.ErrCode.ERR_OK://分享成功
                ToastUtil.showToast(this,"分享成功");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT://不支持错误
                ToastUtil.showToast(this,"不支持错误");
                break;
            case BaseResp.ErrCode.ERR_COMM://一般错误
                ToastUtil.showToast(this,"分享失败");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                ToastUtil.showToast(this,"发送失败");
                break;

        }
        // Runs for every code, including ones with no case such as ERR_USER_CANCEL, which close
        // without a toast.
        finish();
    }
}
