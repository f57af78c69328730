/*
 * Reads the balance extra once in initEventData, shows it, and keeps it as a string so
 * transfersCash can check the typed amount against it before calling the presenter. Whether the
 * page closes depends on the presenter's callback.
 */
package com.almelin.student.view.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.TransfersCashPresenter;
import com.almelin.student.view.AppBaseActivity;

import org.simple.eventbus.EventBus;

/**
 * 园丁币提现到微信零钱：MyFenBiActivity 带余额（fen_bi_balance）进入，先做微信授权再提交提现；
 * 成功后让 MyFenBiActivity 刷新余额并关闭。
 */
public class TransfersCashActivity extends AppBaseActivity {
    private TextView tvBalance;
    private EditText etAmount;
    private Button btnTransfersCash;
    private TransfersCashPresenter transfersCashPresenter;
    /**
     * Balance string from the intent; a missing or empty extra becomes "0", so any positive amount
     * then fails the balance check.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_cash);
    }

    @Override
    public void initView() {
        initTitle("园丁币提现");
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnTransfersCash = (Button) findViewById(R.id.btnTransfersCash);
    }

    @Override
    public void initEventData() {
        transfersCashPresenter = new TransfersCashPresenter();
        balance = getIntent().getStringExtra(MyFenBiActivity.KEY_FEN_BI_BALANCE);
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        tvBalance.setText("可提现园丁币：" + balance);
    }

    @Override
    public void bindEvent() {
        btnTransfersCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                transfersCash();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 提现：金额须大于0且不超过余额
     */
    private void transfersCash() {
        String amount = etAmount.getText().toString().trim();
        double amountValue;
        try {
            // Empty or unparseable text such as "abc" throws here and falls to 0, so the check
            // below rejects it together with zero and negative amounts.
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            amountValue = 0;
        }
        if (TextUtils.isEmpty(amount) || amountValue <= 0) {
            showToast("请输入提现金额");
            return;
        }
        // Example: with a balance of "50", an input of "50" passes and "50.01" is refused. Only
        // the comparison uses doubles; the trimmed text the user typed is what gets sent.
        if (Double.parseDouble(amount) > Double.parseDouble(balance)) {
            showToast("余额不足");
            return;
        }
        // 授权被取消时模型不回调，所以这里不显示进度框
        transfersCashPresenter.wxTransfersCash(this, amount, new DataResponseCallback<String>() {
            @Override
            public void onResponseSuccess(String baseBean) {
                showToast("提现成功");
                // MyFenBiActivity 收到后刷新余额和充值记录
                EventBus.getDefault().post("", "pay_result_success_refrsh");
                // The page closes only on success; after a failure it stays open with the typed
                // amount so the user can try again.
                finishActivity();
            }

            @Override
            public void onResponseFail(String errMsg) {
                showToast(errMsg);
            }
        });
    }
}
