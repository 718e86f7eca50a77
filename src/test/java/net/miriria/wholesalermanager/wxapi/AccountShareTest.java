/*
 * Checks that WXEntryActivity.onResp shows the right toast for each WeChat share result code and
 * then finishes.
 */
package net.miriria.wholesalermanager.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import net.miriria.wholesalermanager.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a share, as WXEntryActivity receives it. */
public class AccountShareTest extends ScreenTest {

    @Test
    public void eachShareResultGivesItsMessage() {
        // The codes are paired with the messages by index.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT,
                BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_SENT_FAILED, BaseResp.ErrCode.ERR_USER_CANCEL};
        // A user cancel is expected to give empty toast text.
        String[] messages = {"分享成功", "分享失败，认证被否决", "不支持错误", "分享失败", "发送失败", ""};
        for (int i = 0; i < codes.length; i++) {
            // Each toast is cleared before the round, so toast() reads only what this round
            // showed.
            ShadowToast.reset();
            // A new activity is needed for each code, because each round ends with the previous
            // one finishing.
            WXEntryActivity entry = launch(WXEntryActivity.class);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = codes[i];
            entry.onResp(resp);
            assertEquals(messages[i], toast());
            assertTrue(entry.isFinishing());
        }
    }
}
