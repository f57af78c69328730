/*
 * Shows the user's coin balance above a two-tab pager of recharge and spending lists, with buttons
 * that open the recharge and transfer screens and a title-bar button that opens the coin rules web
 * page. initView creates the presenter and finds the views, and bindEvent and loadData rely on
 * those fields, so it must run before both. The balance is fetched through the presenter in
 * loadData and again whenever a pay-success event arrives. Each successful fetch is cached in the
 * balance field, and the transfer screen is handed that cached value.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.BalanceBean;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.other.widget.titlebar.TitleBar;
import com.almelin.student.presenter.FenbiPagePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.about_my.FenBiPayActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.fragment.FenBiExpenseFragment;
import com.almelin.student.view.fragment.FenBiPayFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description:我的 园丁币
 */
public class MyFenBiActivity extends AppBaseActivity {
    /**
     * Bundle key for the balance string passed to TransfersCashActivity.
     */
    public static final String KEY_FEN_BI_BALANCE = "fen_bi_balance";
    private ViewPager pager;
    private TabLayout tablayout;
    private TextView tv_fbamount;
    private Button toPayBtn,transfersCashBtn;// 充值转账按钮
    private FenbiPagePresenter fenbiPagePresenter;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Starts as "0", so opening the transfer screen before the first fetch succeeds passes "0".
     */
    private String balance = "0";
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fen_bi);
    }

    @Override
    public void initView() {
        // Created here because getBalance, called from loadData, uses it.
        fenbiPagePresenter = new FenbiPagePresenter();
        tv_fbamount = (TextView) findViewById(R.id.tv_fbamount);
        pager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        toPayBtn = (Button) findViewById(R.id.toPayBtn);
        transfersCashBtn = findViewById(R.id.btn_transfers_cash);
        // The second text becomes the right-hand title button, which bindEvent wires to the rules
        // page.
        titleBar  = initTitle("我的园丁币","园丁币规则");
    }

    @Override
    public void bindEvent() {
        toPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.launcher(MyFenBiActivity.this, FenBiPayActivity.class);
            }
        });
        transfersCashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the balance as it stands at click time, not a fresh fetch.
                bundle.putString(KEY_FEN_BI_BALANCE,balance);
                BaseActivity.launcher(MyFenBiActivity.this,TransfersCashActivity.class,bundle);
            }
        });

        titleBar.setRightButtonClickListener(new IRightButtonClickListener() {
            @Override
            public boolean left(View v) {
                return super.left(v);
            }

            @Override
            public void right(View v) {
                super.right(v);
                Intent intent = new Intent(MyFenBiActivity.this, WebUrlActivity.class);
                intent.putExtra("url", "https://web.example/doc/coinRule.html");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initEventData() {
    }


    @Override
    public void loadData() {
        // 标题
        List<String> datas = new ArrayList<>();
        datas.add("园丁币充值");
        datas.add("园丁币消费");
        // A limit of 2 keeps both tab fragments alive when the user switches tabs.
        pager.setOffscreenPageLimit(2);
        List<Fragment> list = new ArrayList<>();
        list.add(new FenBiPayFragment());
        list.add(new FenBiExpenseFragment());
        // Titles pair with fragments by index: index 0 is the recharge tab and index 1 is the
        // spending tab.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list, datas);
        // A failure here is only logged, and the balance is still fetched below.
        try {
            pager.setAdapter(myPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getBalance();
    }

    /**
     * 获取余额
     */
    private void getBalance(){
        fenbiPagePresenter.getMyBalance(new DataResponseCallback<BalanceBean>() {
            @Override
            public void onResponseSuccess(BalanceBean balancebean) {
                // A null bean leaves both the cached balance and the shown amount unchanged.
                if (balancebean != null) {
                    String walletBalance = balancebean.getWalletBalance();
                    balance = walletBalance;
                    tv_fbamount.setText(walletBalance);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                showDialogToast(msg);
            }
        });
    }


    /**
     * Runs when an event with this tag is posted. It refreshes the balance, then posts a follow-on
     * event. That event goes out at once, before the new balance has arrived.
     */
    @Subscriber(tag = "pay_result_success_refrsh")
    public void onRefrshData(String msg) {//支付成功后刷新余额
        getBalance();
        EventBus.getDefault().post("", "pay_success_cz");
    }

}
