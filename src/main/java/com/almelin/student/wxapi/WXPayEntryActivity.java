/*
 * Receives the WeChat SDK's callback intent, passes it to the IWXAPI built in onCreate, and
 * forwards any response to the event bus before closing itself. onCreate and onNewIntent both go
 * through handleIntent with this activity as handler, so onNewIntent relies on the api field that
 * onCreate created. An intent the SDK does not accept closes the screen at once.
 */
package com.almelin.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.almelin.student.other.constants.EventBusParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信 App 支付完成后打开它，把结果（BaseResp，支付为类型 5）
 * 以 "pay_result_data" 发给等待的订单页、充值页和外卖下单结果页，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 与 OrderDesActivity、FenBiPayActivity 发起支付时用的 appId 相同
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Built once in onCreate and reused by onNewIntent when the running screen receives another
     * callback.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // 不是微信发来的结果时没有回调，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this callback rather than
        // the one that created the screen.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored; this screen only relays responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The raw BaseResp goes out under the PAY_RESULT_DATA tag with no success check here, so
        // each subscriber reads its type and error code itself.
        EventBus.getDefault().post(baseResp, EventBusParams.PAY_RESULT_DATA);
        finish();
    }
}
