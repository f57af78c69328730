/*
 * Shows a one-item order summary for the goods described by the intent extras and pays for it. pay
 * sends the chosen channel and the goods to the server, through payH5 when a bk extra is present
 * and through pay otherwise. A 1001 reply carries WeChat prepay fields that are forwarded to the
 * WeChat app, while a 1002 reply completes at once. The WeChat outcome comes back through the
 * EventBus subscriber wxPayResult, and both success routes end in paySuccess, which broadcasts a
 * completion event and closes the screen. initView and initEventData must run before bindEvent and
 * loadData, which use the views and extras they set.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.OrderDesBean;
import com.almelin.student.bean.PayBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.adapter.OrderListAdapter;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.OrderDesPresenter;
import com.almelin.student.view.iview.IDialogTwoView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述信息：课程购买详情
 *
 */
public class OrderDesActivity extends AppBaseActivity {

    private RecyclerView orderListRv;
    private OrderDesPresenter presenter;
    private OrderListAdapter adapter;
    private String goodsId;
    private String title;
    private String icon;
    private String remarks;
    private String goodsType;
    private String amount;
    /**
     * Starts as 1012, the same value the WeChat radio button sets, and the radio listener switches
     * it. payType stays fixed and is sent unchanged with every payment.
     */
    private String payChannel = "1012";
    private String payType = "1003";
    private RadioGroup radioGroup;
    private RadioButton radioButton_weixin;
    private RadioButton radioButton_fenbi;

    private String bk;//区分h5跳转还是app跳转

    private TextView customerTv;
    private TextView payTv;

    /**
     * Created in initEventData. The pay callbacks use it to hand the signed PayReq to the WeChat
     * app.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_des);
    }

    @Override
    public void initView() {
        orderListRv = (RecyclerView) findViewById(R.id.orderListRv);
        radioGroup = (RadioGroup) findViewById(R.id.rg_pay_type);
        radioButton_weixin = (RadioButton) findViewById(R.id.rb_pay_weixin);
        radioButton_fenbi = (RadioButton) findViewById(R.id.rb_pay_fenbi);
        customerTv = (TextView) findViewById(R.id.customerTv);
        payTv = (TextView) findViewById(R.id.payTv);
        initTitle("订单详情");
        adapter = new OrderListAdapter(this);
        orderListRv.setLayoutManager(new LinearLayoutManager(this));
        orderListRv.setAdapter(adapter);
        orderListRv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initEventData() {
        presenter = new OrderDesPresenter();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Every extra is read as a string, and a missing one stays null. It is then sent or shown
        // as it is.
        goodsId = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        title = getIntent().getStringExtra("title");
        remarks = getIntent().getStringExtra("remarks");
        icon = getIntent().getStringExtra("icon");
        amount = getIntent().getStringExtra("amount");
        bk = getIntent().getStringExtra("bk");
    }


    @Override
    public void bindEvent() {
        radioGroup.setOnCheckedChangeListener(listen);
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                pay();
            }
        });
        // The price is shown after a yuan sign. A missing amount extra shows as "¥null" through
        // string concatenation.
        customerTv.setText("¥" + amount);
    }

    @Override
    public void loadData() {
        List<OrderDesBean> list = new ArrayList<>();
        // The last constructor flag is true only when goodsType equals "3002". A null goodsType
        // gives false, because equals is called on the literal.
        list.add(new OrderDesBean(title, remarks, icon, amount, "3002".equals(goodsType)));
        adapter.setDatas(list);
    }

    /**
     * 支付
     */
    private void pay() {
        // Both callbacks of either request cancel this dialog before they act on the result.
        showProgressDialog("支付中...");
        HashMap params = new HashMap();
        params.put("type", "Viedio PAY");
        params.put("payChannel", payChannel);
        //商品id
        params.put("goodsId", goodsId);
        //支付类型
        params.put("payType", payType);
        //商品类型
        params.put("goodsType", goodsType);
        params.put("acount", UserInfoNewUtil.getUserPhone(mContext));
        if (!TextUtils.isEmpty(bk)) {
            params.put("bk", bk);
        }
        // A non-empty bk sends the request through payH5 with bk included; otherwise pay is called
        // without bk. Both branches handle the reply in the same way.
        if (!TextUtils.isEmpty(bk)) {
            //H5跳转
            presenter.payH5(payChannel, payType, goodsId, goodsType, bk, new DataResponseCallback<PayBean>() {
                @Override
                public void onResponseSuccess(PayBean data) {
                    cancelProgressDialog();
                    // On code 1001, the reply's appid, partner id, prepay id, nonce, timestamp and
                    // sign are copied into a PayReq and sent through api. The payment outcome
                    // arrives later in wxPayResult, not in this callback.
                    if (data.getCode() == 1001) {
                        PayReq request = new PayReq();
                        request.appId = data.getResponseData().getAppid();
                        request.partnerId = data.getResponseData().getPartnerid();
                        request.prepayId = data.getResponseData().getPrepayid();
                        request.nonceStr = data.getResponseData().getNoncestr();
                        request.timeStamp = data.getResponseData().getTimestamp();
                        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app
                        // payments.
                        request.packageValue = "Sign=WXPay";
                        request.sign = data.getResponseData().getSign();
                        api.sendReq(request);
                    } else if (data.getCode() == 1002) {
                        //分币支付成功
                        paySuccess();
                    } else {
                        // Any other code shows the server's message and leaves the screen open for
                        // another attempt.
                        showToast(data.getMessage());
                    }

                }

                @Override
                public void onResponseFail(String msg) {
                    showToast(msg);
                    cancelProgressDialog();
                }
            });
        } else {
            //app跳转
            presenter.pay(payChannel, payType, goodsId, goodsType, new DataResponseCallback<PayBean>() {
                @Override
                public void onResponseSuccess(PayBean data) {
                    cancelProgressDialog();
                    // Same handling as the payH5 branch: 1001 goes to WeChat, 1002 finishes at
                    // once, and any other code is shown as a toast.
                    if (data.getCode() == 1001) {
                        PayReq request = new PayReq();
                        request.appId = data.getResponseData().getAppid();
                        request.partnerId = data.getResponseData().getPartnerid();
                        request.prepayId = data.getResponseData().getPrepayid();
                        request.nonceStr = data.getResponseData().getNoncestr();
                        request.timeStamp = data.getResponseData().getTimestamp();
                        request.packageValue = "Sign=WXPay";
                        request.sign = data.getResponseData().getSign();
                        api.sendReq(request);
                    } else if (data.getCode() == 1002) {
                        //分币支付成功
                        paySuccess();
                    } else {
                        showToast(data.getMessage());
                    }

                }

                @Override
                public void onResponseFail(String msg) {
                    showToast(msg);
                    cancelProgressDialog();
                }
            });
        }
    }

    private RadioGroup.OnCheckedChangeListener listen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radio, int checkedId) {
            // Reads the group's checked id rather than the checkedId argument. Any id other than
            // the two buttons leaves payChannel unchanged.
            switch (radio.getCheckedRadioButtonId()) {
                case R.id.rb_pay_fenbi:
                    payChannel = "1088";
                    break;
                case R.id.rb_pay_weixin:
                    payChannel = "1012";
                    break;
            }
        }
    };

    /**
     * 微信支付结果通知
     *
     * @param resp
     */

    @Subscriber(tag = "pay_result_data")
    public void wxPayResult(BaseResp resp) {
        // Only an event of the WeChat pay type with errCode 0 counts as success. A non-zero
        // errCode, or an event of any other type, shows the failure dialog with errStr.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                paySuccess();
            } else {
                onShowPayFaild(resp.errStr);
            }
        } else {
            onShowPayFaild(resp.errStr);
        }
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        // Reuses the progress dialog to show the success text. After 500 ms on the current
        // thread's looper, it posts an empty string under the tag pay_result_success_video for
        // subscribers and closes the screen.
        showProgressDialog("购买成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("", "pay_result_success_video");
                finishActivity();
            }
        }, 500);
    }

    /**
     * 显示支付失败信息
     *
     * @param msg
     */
    private void onShowPayFaild(String msg) {
        // Both dialog callbacks are empty, so the dialog only reports the error and the user stays
        // on this screen to retry.
        showDialogNoCancel("支付失败", msg, new IDialogTwoView() {
            @Override
            public void onSure() {

            }

            @Override
            public void cancel() {

            }
        });
    }
}
