/*
 * Merchant-centre menu that loads account and permission state in a chain of requests and sends
 * each menu row to its page. initView clears the shared Const.access_token and calls
 * getHasBindShop, which fills two bound-account labels. getHasBindShop then moves on to
 * getWxChatToken whether it succeeds or fails. A non-empty token triggers getManageDetails, and a
 * success there sets isRelationShop. Two rows open only when that flag is set. Four rows ask the
 * server for permission each time they are clicked, and open their page only when it allows. Two
 * more rows open a dialog for changing the first or second bound account, which requests a code
 * and then submits the change.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.BindShopBean;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.been.WxManageBean;
import com.almelin.student.view.newpage.activity.business.ManageActivity;
import com.almelin.student.view.newpage.activity.business.ShoopingClassListActivity;
import com.almelin.student.view.newpage.activity.business.ShopFinanceActivity;
import com.almelin.student.view.newpage.activity.business.ShopManageActivity;
import com.almelin.student.view.newpage.activity.business.StationActivity;
import com.almelin.student.view.newpage.been.Const;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemCodeClickerListener;
import com.almelin.student.view.newpage.utils.OkGoWebUtil;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.zhy.autolayout.AutoRelativeLayout;

public class BusinessManageActivity extends AppBaseActivity implements View.OnClickListener {


    private HomeCoursePresenter homeCoursePresenter;

    AutoRelativeLayout rela_manage,rela_type,rela_shangjiaorder,rela_shop_manage,rela_shopfinance,rela_station;
    TextView text_shangjia,text_shangjia2;

    RelativeLayout  rela_updateshooping1, rela_updateshooping2;

    private CodeLoginPresenter codeLoginPresenter;

    /**
     * Starts false and is set true only by a successful getManageDetails; nothing shown sets it
     * back to false.
     */
    boolean isRelationShop = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businessmanage);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        codeLoginPresenter = new CodeLoginPresenter();
        initTitle("商家中心", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });

        rela_manage = findViewById(R.id.rela_manage);
        rela_manage.setOnClickListener(this);
        rela_type = findViewById(R.id.rela_type);
        rela_type.setOnClickListener(this);
        rela_shangjiaorder = findViewById(R.id.rela_shangjiaorder);
        rela_shangjiaorder.setOnClickListener(this);
        rela_shop_manage = findViewById(R.id.rela_shop_manage);
        rela_shop_manage.setOnClickListener(this);
        rela_shopfinance = findViewById(R.id.rela_shopfinance);
        rela_shopfinance.setOnClickListener(this);
        rela_station = findViewById(R.id.rela_station);
        text_shangjia = findViewById(R.id.text_shangjia);
        text_shangjia2 = findViewById(R.id.text_shangjia2);

        rela_updateshooping1 = findViewById(R.id.rela_updateshooping1);
        rela_updateshooping2 = findViewById(R.id.rela_updateshooping2);
        rela_updateshooping1.setOnClickListener(this);
        rela_updateshooping2.setOnClickListener(this);
        rela_station.setOnClickListener(this);
        // Const.access_token is static shared state. Clearing it here means the check in
        // getWxChatToken sees only a token fetched in this run of the chain.
        Const.access_token = "";
        getHasBindShop();

    }

    /**
     * First step of the chain. Labels are filled only for a non-null result, but the chain
     * continues either way.
     */
    public void getHasBindShop() {
        homeCoursePresenter.getHasBindShop(new DataResponseCallback<BindShopBean>() {
            @Override
            public void onResponseSuccess(BindShopBean bindShopBean) {
                if (bindShopBean != null) {
                    text_shangjia.setText(bindShopBean.getAccountBindOne());
                    text_shangjia2.setText(bindShopBean.getAccountBindTwo());
                }
                getWxChatToken();
            }

            @Override
            public void onResponseFail(String code) {
                // A failed account lookup still goes on to fetch the token, so the permission
                // check is not skipped.
                getWxChatToken();
            }
        });
    }

    public void getWxChatToken() {
        homeCoursePresenter.getWxChatToken(this, new DataResponseCallback<WxManageBean>() {
            @Override
            public void onResponseSuccess(WxManageBean wxManageBean) {
                if (wxManageBean != null) {
                    Const.access_token = wxManageBean.getAccess_token();
                    // A null or empty token ends the chain here, leaving isRelationShop false and
                    // the two gated rows blocked.
                    if (!TextUtils.isEmpty(Const.access_token)) {
                        getManageDetails();
                    }
                }
            }

            @Override
            public void onResponseFail(String code) {

            }
        });
    }

    public void getManageDetails() {
        OkGoWebUtil.init(getApplication());
        homeCoursePresenter.getManageQuanXian(new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen classTwoBeen) {
                    isRelationShop = true;
            }

            @Override
            public void onResponseFail(String code) {
                // On failure the server's code is shown as a toast, and the flag stays false.
                Toast.makeText(BusinessManageActivity.this, code, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps the type to a page once the server allows it: "1" opens the merchant orders, "2" the
     * shop management, "3" finance and "4" the station page. Any other string gets the request but
     * opens nothing.
     */
    public void getCheckUserHasShopCenterAuth(String type) {
        homeCoursePresenter.getCheckUserHasShopCenterAuth(type, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen classTwoBeen) {
                if(type.equals("1")){
                    Intent intent = new Intent(BusinessManageActivity.this,ShangJiaOrderActivity.class);
                    startActivity(intent);
                }else if(type.equals("2")){
                    Intent intent = new Intent(BusinessManageActivity.this,ShopManageActivity.class);
                    startActivity(intent);
                }else if(type.equals("3")){
                    Intent intent = new Intent(BusinessManageActivity.this,ShopFinanceActivity.class);
                    startActivity(intent);
                }else if(type.equals("4")){
                    Intent intent = new Intent(BusinessManageActivity.this,StationActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onResponseFail(String code) {
                Toast.makeText(BusinessManageActivity.this, code, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }


    @Override
    public void onClick(View v) {
        // The management and category rows check the cached flag on the device. The other four
        // rows ask the server again on every click.
        switch (v.getId()){
            case R.id.rela_manage:
                if(isRelationShop) { //如果用户管理的店铺类型
                    Intent intent = new Intent(BusinessManageActivity.this, ManageActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(BusinessManageActivity.this, "暂无关联商家", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rela_type:
                if(isRelationShop) { //如果用户管理的店铺类型
                    Intent intent2 = new Intent(BusinessManageActivity.this, ShoopingClassListActivity.class);
                    startActivity(intent2);
                }else{
                    Toast.makeText(BusinessManageActivity.this, "暂无关联商家", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rela_shangjiaorder:
                getCheckUserHasShopCenterAuth("1");
                break;
            case R.id.rela_shop_manage:
                getCheckUserHasShopCenterAuth("2");
                break;
            case R.id.rela_shopfinance:
                getCheckUserHasShopCenterAuth("3");
                break;

            case R.id.rela_station:
                getCheckUserHasShopCenterAuth("4");
                break;
            // The number 1 or 2 tells the dialog which bound account to change. The listener
            // routes the code button to getCode and the submit button to getModifyAccountBind.
            case R.id.rela_updateshooping1:
                ShowDialog.setShoopingDialog(this, BusinessManageActivity.this, 1, new OnRecyclerItemCodeClickerListener() {
                    @Override
                    public void onRecyclerItemPhoneClick(View view, String phone) {
                        if (view.getId() == R.id.tvGetCode) {
                            getCode(phone);
                        }
                    }

                    @Override
                    public void onRecyclerItemTiJiaoClick(View view, String phone, String content, int type) {
                        getModifyAccountBind(phone, content, type);
                    }
                });
                break;
            case R.id.rela_updateshooping2:
                ShowDialog.setShoopingDialog(this, BusinessManageActivity.this, 2, new OnRecyclerItemCodeClickerListener() {
                    @Override
                    public void onRecyclerItemPhoneClick(View view, String phone) {
                        if (view.getId() == R.id.tvGetCode) {
                            getCode(phone);
                        }
                    }

                    @Override
                    public void onRecyclerItemTiJiaoClick(View view, String phone, String content, int type) {
                        getModifyAccountBind(phone, content, type);
                    }
                });
                break;
        }
    }

    /**
     * The success callback still checks result.isSuccess, so a reply can reach it and still show
     * the failure toast.
     */
    private void getCode(final String phoneNum) {
        codeLoginPresenter.getModifyCode(phoneNum, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean result) {
                if (result.isSuccess()) {
                    showToast("获取验证码成功");
                } else {
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onResponseFail(String code) {
                showToast(code);
            }
        });
    }

    /**
     * On success it reruns getHasBindShop to refresh the labels; that also refetches the token and
     * the permission, without clearing the token first as initView does. It then closes the dialog
     * through ShowDialog's static method.
     */
    private void getModifyAccountBind(String mobile, String code, int type) {
        codeLoginPresenter.getModifyAccountBind(mobile, code, type, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean result) {
                showToast("修改成功");
                getHasBindShop();
                ShowDialog.cloneDialogShooping();
            }

            @Override
            public void onResponseFail(String code) {
                showToast(code);
            }
        });
    }

}
