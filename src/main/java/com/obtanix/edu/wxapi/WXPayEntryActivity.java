/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to an IWXAPI,
 * which then calls onResp. For pay responses, the result code is routed to a static WxPayListener
 * and the activity finishes. The listener must be registered through setWxPayListener before a
 * payment is started, and it stays held statically until it is replaced.
 */
package com.obtanix.edu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obtanix.edu.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * Static so a screen can register it without a reference to this activity instance; the strong
     * reference lasts until it is replaced.
     */
    private static WxPayListener wxPayListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        // The api must exist before onNewIntent, which uses it without a null check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this new intent instead of the one the
        // activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
    }
    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // WeChat result codes: 0 success, -1 error, -2 user cancel; any other code calls no
            // listener, nor does any code while none is set (e.g. after a process restart).
            if (wxPayListener != null) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        //支付成功
                        wxPayListener.wxSuccess();//成功
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        wxPayListener.wxError();//错误
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        wxPayListener.wxCancel();//取消
                        break;
                }
            }
            // Finishes after every pay response, including unhandled codes, so this activity never
            // stays on screen after a payment result.
            finish();
        }
    }
    public interface WxPayListener {
        void wxSuccess();
        void wxCancel();
        void wxError();
    }
    /**
     * Passing null clears the listener; onResp then notifies no one but still finishes.
     */
    public static void setWxPayListener(WxPayListener wxPayListener) {
        WXPayEntryActivity.wxPayListener = wxPayListener;
    }
}
