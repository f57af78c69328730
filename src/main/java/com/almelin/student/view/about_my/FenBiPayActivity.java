/*
 * Recharges the 粉币 balance through WeChat Pay. Preset buttons write a fixed amount into a locked
 * field, and the custom button unlocks the field for typing. The pay button validates the amount
 * and asks FenbiPagePresenter for an order; a code of 1001 is turned into a PayReq and sent
 * through the WeChat API created in initEventData. The payment outcome arrives later as an
 * EventBus event tagged "pay_result_data". On success the page posts a refresh event and closes;
 * otherwise it shows a failure dialog.
 */
package com.almelin.student.view.about_my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.almelin.student.R;
import com.almelin.student.bean.PayBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.FenbiPagePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 *  粉币充值
 */
public class FenBiPayActivity extends AppBaseActivity implements View.OnClickListener{


    /**
     * The WeChat option; payment is refused unless it is checked.
     */
    private RadioButton radioButton;
    private Button numberBtn1,numberBtn2,numberBtn3,numberBtn4,numberBtn5,numberBtn6;
    private Button toPayBtn;
    private EditText etRechargeAmount;
    private FenbiPagePresenter fenbiPagePresenter;
    /**
     * Created in initEventData and used only when the server returns an order, so that method must
     * have run before a payment reply arrives.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_bi_pay);
    }

    @Override
    public void initView() {
        fenbiPagePresenter = new FenbiPagePresenter();
        numberBtn1 = (Button) findViewById(R.id.numberBtn1);
        numberBtn2 = (Button) findViewById(R.id.numberBtn2);
        numberBtn3 = (Button) findViewById(R.id.numberBtn3);
        numberBtn4 = (Button) findViewById(R.id.numberBtn4);
        numberBtn5 = (Button) findViewById(R.id.numberBtn5);
        numberBtn6 = (Button) findViewById(R.id.numberBtn6);

        toPayBtn = (Button) findViewById(R.id.toPayBtn);

        radioButton = (RadioButton) findViewById(R.id.weixinRb);

        etRechargeAmount = (EditText) findViewById(R.id.etRechargeAmount);

        initTitle("粉币充值");
    }

    @Override
    public void initEventData() {
        api = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void bindEvent() {
        numberBtn1.setOnClickListener(this);
        numberBtn2.setOnClickListener(this);
        numberBtn3.setOnClickListener(this);
        numberBtn4.setOnClickListener(this);
        numberBtn5.setOnClickListener(this);
        numberBtn6.setOnClickListener(this);
        toPayBtn.setOnClickListener(this);
        // The field starts locked, so an amount can come only from the preset buttons until the
        // custom button unlocks it.
        etRechargeAmount.setEnabled(false);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.numberBtn1:
                // Each preset writes its amount and relocks the field. Example: tapping the third
                // button sets "100", even if the field had been unlocked for custom input.
                etRechargeAmount.setText("20");
                etRechargeAmount.setEnabled(false);

                break;
            case R.id.numberBtn2:
                etRechargeAmount.setText("50");
                etRechargeAmount.setEnabled(false);

                break;
            case R.id.numberBtn3:
                etRechargeAmount.setText("100");
                etRechargeAmount.setEnabled(false);

                break;
            case R.id.numberBtn4:
                etRechargeAmount.setText("200");
                etRechargeAmount.setEnabled(false);

                break;
            case R.id.numberBtn5:
                etRechargeAmount.setText("500");
                etRechargeAmount.setEnabled(false);

                break;
            case R.id.numberBtn6:
                // Custom entry keeps the current text, unlocks and focuses the field, moves the
                // cursor to the end and opens the keyboard, so a previously picked preset can be
                // edited.
                etRechargeAmount.setEnabled(true);
                etRechargeAmount.setFocusable(true);
                etRechargeAmount.setFocusableInTouchMode(true);
                etRechargeAmount.requestFocus();
                etRechargeAmount.setSelection(etRechargeAmount.getText().toString().length());
                InputMethodManager inputManager = (InputMethodManager) etRechargeAmount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etRechargeAmount, 0);
                break;
            case R.id.toPayBtn:
                onRechargePay();

                break;
        }
    }

    /**
     * Accepts an optional sign followed by any number of digits. Because the digit part may be
     * empty, "" and "+" also match, and "-5" passes here; later checks reject those. "12a" fails.
     */
    public static boolean isInteger(String a){
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(a).matches();
    }

    private void onRechargePay() {
        // Checks run in a fixed order: empty text, payment method, digit pattern, int parsing,
        // then positivity. Each failure shows its own toast and stops.
        String money = etRechargeAmount.getText().toString();
        if (TextUtils.isEmpty(money)) {
            showToast("金额不能为空");
            return;
        }
        if (!radioButton.isChecked()){
            showToast("请选择支付方式");
            return;
        }
        if (!isInteger(money)){
            showToast("金额必须是整数");
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            // 仅有符号或超出int范围
            showToast("金额必须是整数");
            return;
        }
        // Example: "-5" and "0" pass the pattern and parsing but stop here.
        if (amount <= 0){
            showToast("金额必须大于0");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type","FenBi PAY");
        map.put("amount",money);
        map.put("acount",UserInfoNewUtil.getUserPhone(mContext));
        // The progress dialog is cancelled in both callbacks, so each reply, success or failure,
        // closes it.
        showProgressDialog("支付中...");
        // The text is sent as typed, not the parsed int. Example: "050" passes every check and
        // goes to the server as "050".
        fenbiPagePresenter.pay(money, new DataResponseCallback<PayBean>() {
            @Override
            public void onResponseSuccess(PayBean payBean) {
                cancelProgressDialog();
                // A code of 1001 means the server created an order. Its fields are copied into the
                // request, and packageValue is the fixed "Sign=WXPay" value the WeChat SDK expects
                // for app payments. Any other code shows the server's message.
                if (payBean.getCode() == 1001){
                    PayReq request = new PayReq();
                    request.appId = payBean.getResponseData().getAppid();
                    request.partnerId = payBean.getResponseData().getPartnerid();
                    request.prepayId= payBean.getResponseData().getPrepayid();
                    request.nonceStr= payBean.getResponseData().getNoncestr();
                    request.timeStamp= payBean.getResponseData().getTimestamp();
                    request.packageValue = "Sign=WXPay";
                    request.sign= payBean.getResponseData().getSign();
                    api.sendReq(request);
                }else {
                    showToast(payBean.getMessage());
                }
            }
            @Override
            public void onResponseFail(String message) {
                cancelProgressDialog();
                showToast(message);
            }
        });

    }

    @Subscriber(tag = "pay_result_data")
    public void wxPayResult(BaseResp resp){
        /**
         * 针对支付的广播设置（类型5为微信支付，错误码0为成功）
         */
        if (resp.getType() == 5) {
            // The result arrives asynchronously, after the user returns from WeChat, not inside
            // the pay callback.
            if (resp.errCode == 0) {
                showProgressDialog("支付成功");
                // The success text stays on screen for 500 ms before the refresh event is posted
                // and the page closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("", "pay_result_success_refrsh");
                        finishActivity();
                    }
                }, 500);
            }else{
                onShowPayFaild(resp.errStr);
            }
        }else{
            onShowPayFaild(resp.errStr);
        }
    }

    /**
     * Both dialog buttons do nothing, so after a failure the user stays on this page and can pay
     * again.
     */
    private void onShowPayFaild(String errStr) {
        showDialogNoCancel("支付失败", errStr, new IDialogTwoView() {
            @Override
            public void onSure() {

            }
            @Override
            public void cancel() {

            }
        });
    }
}
