/*
 * Drives the account page: it looks up its views once, wires each row's click to a login-gated
 * screen launch or a server request, and refreshes user and shop data whenever the page becomes
 * visible. Showing the page runs a chain of calls. reloadUserData reads the stored user,
 * getHasBindShop fills the two bound-account labels, and getWxChatToken stores a token in
 * Const.access_token. A non-empty token then leads to getManageDetails, which sets isRelationShop,
 * the flag that decides whether three shop rows open their screens or only show a toast. Logging
 * out clears the stored session and then, like a gated tap with no stored token, goes through
 * goToCodeLogin, which restarts the app at CodeLoginActivity in a fresh task.
 */
package com.almelin.student.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.MedalDialogBean;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.model.CodeLoginModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.StatusBarUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.file.AppConfigFileImpl;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.other.widget.RecycleScrollView;
import com.almelin.student.other.widget.imageview.circleimageview.CircleImageView;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.DistributionsActivity;
import com.almelin.student.view.MyStudyActivity;
import com.almelin.student.view.ReportOrFeedbackActivity;
import com.almelin.student.view.SettingActivity;
import com.almelin.student.view.about_my.AboutMyActivity;
import com.almelin.student.view.about_my.MyCollectActivity;
import com.almelin.student.view.about_my.MyOrderNewActivity;
import com.almelin.student.view.home.MyFenBiActivity;
import com.almelin.student.view.home.ShareAppActivity;
import com.almelin.student.view.home.UpdateUserInfoActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.almelin.student.view.iview.IMedalDialogView;
import com.almelin.student.view.login.CodeLoginActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;
import com.almelin.student.view.myclass.MyNewsInfoActivity;
import com.almelin.student.view.newpage.aboutmy.MyTeachingClassActivity;
import com.almelin.student.view.newpage.activity.BusinessManageActivity;
import com.almelin.student.view.newpage.activity.ColloctActivity;
import com.almelin.student.view.newpage.activity.OrderListActivity;
import com.almelin.student.view.newpage.activity.RiderActivity;
import com.almelin.student.view.newpage.activity.ShangJiaOrderActivity;
import com.almelin.student.view.newpage.activity.been.BindShopBean;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.been.WxManageBean;
import com.almelin.student.view.newpage.activity.business.ManageActivity;
import com.almelin.student.view.newpage.activity.business.ShoopingClassListActivity;
import com.almelin.student.view.newpage.activity.business.ShopFinanceActivity;
import com.almelin.student.view.newpage.activity.business.ShopManageActivity;
import com.almelin.student.view.newpage.activity.business.StationActivity;
import com.almelin.student.view.newpage.agricu.FaBuActivity;
import com.almelin.student.view.newpage.agricu.NongYeListActivity;
import com.almelin.student.view.newpage.been.Const;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemCodeClickerListener;
import com.almelin.student.view.newpage.utils.OkGoWebUtil;
import com.almelin.student.view.newpage.utils.ShowDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/*我的界面*/
public class AboutMyFragment extends BaseFragment implements IMedalDialogView, View.OnClickListener {

    private TextView tvClassHad;
    private TextView tvTime;
    private TextView tvClassLeft;
    private TextView tvVersion;
    private TextView tvState;
    private View linearVersion;
    private TextView tvName;
    private TextView tv_content_1;
    private TextView tv_content_2;
    private TextView btnQuit;
    private View linearChangePass;
    private View linearAboutUs;
    private View linearAdvice;
    private View linearCommonSet;
    private View linearDevice;

    private CircleImageView head_iv;
    private View linearTestNet;
    private TextView perfectInformation;
    private LinearLayout llLevel;
    private LinearLayout llMedal;
    private LinearLayout llWeek;
    private TextView tvLevel;
    private TextView tvWeek;
    private TextView tvMedal;
    private TextView allMedal;

    /**
     * Sends the bind-shop, token, manage-permission and shop-center requests. It is created in
     * initView, so none of the request methods below may run before initView has run.
     */
    private HomeCoursePresenter homeCoursePresenter;

    /**
     * Stored user that reloadUserData reads. It is null until reloadUserData first runs, and the
     * advice and common-settings handlers return early while it is null.
     */
    private UserBean userDesBean;

    LinearLayout linear_business;
    private View linearActivity;
    private View linearCamera;
    private TextView tvActivityNum;
    private LinearLayout ll_credit;
    private ImageView messageIv;
    private TextView sumMessageTv;
    private TextView tvCredit;
    private LinearLayout recommendPrize;
    private View kaojiStateTv;
    private View preferenceTv;
    private ImageView kaojiIv;
    private ImageView pianhaoIv;
    private View lineReceive4;
    private View lineReceive5;
    private View lineReceive6;
    private RecycleScrollView scrollView;
    private View linearFenBi;
    private View linearFenBiMyLife;
    private View linearFenBiMyStudy;
    private View linearFx;
    private View linearFeedBack;

    private View linearNotice;
    private View linearPhone;
    ImageView imagebag;
    /**
     * Sends the verification-code and account-bind requests used by the shop binding dialogs. It
     * is created in initView alongside homeCoursePresenter.
     */
    private CodeLoginPresenter codeLoginPresenter;
    LinearLayout linearCourseOrders;
    LinearLayout linearCourseCollect;
    LinearLayout line_fabu;
    LinearLayout line_guanli;
    /**
     * Shows getAccountBindOne() from the bind-shop response and is refreshed each time
     * getHasBindShop succeeds with a body.
     */
    TextView text_shangjia;

    /**
     * Both rows open the same shop binding dialog, the first with mode 1 and the second with mode
     * 2, and both go through this class's onClick.
     */
    RelativeLayout rela_updateshooping1;
    RelativeLayout rela_updateshooping2;
    RelativeLayout rela_type;
    /**
     * These four rows each send a shop-center permission request with type "1" to "4" before any
     * screen opens, so access is decided by the server on every tap.
     */
    RelativeLayout rela_shangjiaorder;
    RelativeLayout rela_shop_manage;
    RelativeLayout rela_shopfinance;
    RelativeLayout rela_station;
    RelativeLayout rela_manage;

    LinearLayout line_qishou;
    /**
     * Shows getAccountBindTwo() from the bind-shop response and is filled together with
     * text_shangjia.
     */
    TextView text_shangjia2;

    LinearLayout line_class_guanli;
    LinearLayout line_colloct;
    LinearLayout linearMyGrade;
    /**
     * Only getManageDetails writes this flag, setting it to true when the manage-permission
     * request succeeds. The manage, type and collect rows open their screens only while it is
     * true; otherwise they show a toast.
     */
    boolean isRelationShop=false;//默认未关联

    @Override
    public void initView() {
        // The presenters are created before any listener is wired, because the click handlers and
        // the reload chain both call into them.
        homeCoursePresenter = new HomeCoursePresenter();
        codeLoginPresenter=new CodeLoginPresenter();
        // Each lookup reads from mContentView, so that field must already hold the inflated layout
        // when initView runs.
        tvClassHad = (TextView) mContentView.findViewById(R.id.tvClassHad);
        tvTime = (TextView) mContentView.findViewById(R.id.tvTime);
        tvClassLeft = (TextView) mContentView.findViewById(R.id.tvClassLeft);
        tvVersion = (TextView) mContentView.findViewById(R.id.tvVersion);
        linearVersion =  mContentView.findViewById(R.id.linearVersion);
        tvState = (TextView) mContentView.findViewById(R.id.tvState);
        tvName = (TextView) mContentView.findViewById(R.id.tvName);
        tv_content_1 = (TextView) mContentView.findViewById(R.id.tv_content_1);
        tv_content_2 = (TextView) mContentView.findViewById(R.id.tv_content_2);
        btnQuit = (TextView) mContentView.findViewById(R.id.btnQuit);
        linearChangePass = mContentView.findViewById(R.id.linearChangePass);
        linearAboutUs = mContentView.findViewById(R.id.linearAboutUs);
        linearAdvice = mContentView.findViewById(R.id.linearAdvice);
        imagebag=(ImageView)  mContentView.findViewById(R.id.imagebag);
        linearCommonSet = mContentView.findViewById(R.id.linearCommonSet);
        linearDevice = mContentView.findViewById(R.id.linearDevice);
        head_iv = (CircleImageView) mContentView.findViewById(R.id.head_iv);
        linearTestNet = mContentView.findViewById(R.id.linearTestNet);
        perfectInformation = (TextView) mContentView.findViewById(R.id.perfect_information);
        llLevel = (LinearLayout) mContentView.findViewById(R.id.ll_level);
        llMedal = (LinearLayout) mContentView.findViewById(R.id.ll_medal);
        llWeek = (LinearLayout) mContentView.findViewById(R.id.ll_week);
        tvLevel = (TextView) mContentView.findViewById(R.id.tvLevel);
        tvWeek = (TextView) mContentView.findViewById(R.id.tvWeek);
        tvMedal = (TextView) mContentView.findViewById(R.id.tvMedal);
        allMedal = (TextView) mContentView.findViewById(R.id.all_medal);
        linear_business = (LinearLayout) mContentView.findViewById(R.id.linear_business);
        linearActivity = mContentView.findViewById(R.id.linearActivity);
        linearCamera = mContentView.findViewById(R.id.linearCamera);
        tvActivityNum = (TextView) mContentView.findViewById(R.id.tvActivityNum);
        ll_credit = (LinearLayout) mContentView.findViewById(R.id.ll_credit);
        messageIv = (ImageView) mContentView.findViewById(R.id.messageIv);
        sumMessageTv = (TextView) mContentView.findViewById(R.id.sumMessageTv);
        tvCredit = (TextView) mContentView.findViewById(R.id.tvCredit);
        recommendPrize = (LinearLayout) mContentView.findViewById(R.id.recommendPrize);
        kaojiStateTv = mContentView.findViewById(R.id.kaojiStateTv);
        preferenceTv =  mContentView.findViewById(R.id.preferenceTv);
        kaojiIv = (ImageView) mContentView.findViewById(R.id.kaojiIv);
        pianhaoIv = (ImageView) mContentView.findViewById(R.id.pianhaoIv);
        lineReceive4 =  mContentView.findViewById(R.id.lineReceive4);
        lineReceive5 =  mContentView.findViewById(R.id.lineReceive5);
        lineReceive6 =  mContentView.findViewById(R.id.lineReceive6);
        scrollView = (RecycleScrollView) mContentView.findViewById(R.id.scrollView);
        linearFenBi =  mContentView.findViewById(R.id.linearFenBi);
        linearFenBiMyLife =  mContentView.findViewById(R.id.linearFenBiMyLife);
        linearFenBiMyStudy =  mContentView.findViewById(R.id.linearFenBiMyStudy);
        linearFx=mContentView.findViewById(R.id.linearFx);
        linearFeedBack =  mContentView.findViewById(R.id.linearFeedBack);
        linearPhone = mContentView.findViewById(R.id.linearPhone);
        linearNotice=mContentView.findViewById(R.id.linearNotice);
        line_fabu=mContentView.findViewById(R.id.line_fabu);
        line_guanli=mContentView.findViewById(R.id.line_guanli);
        linearCourseOrders=mContentView.findViewById(R.id.linearCourseOrders);
        linearCourseCollect=mContentView.findViewById(R.id.linearCourseCollect);
        text_shangjia=mContentView.findViewById(R.id.text_shangjia);
        text_shangjia2=mContentView.findViewById(R.id.text_shangjia2);

        // Rows registered with this class as listener are dispatched by id in onClick; most other
        // rows get their own anonymous listeners in bindEvent.
        rela_updateshooping1=mContentView.findViewById(R.id.rela_updateshooping1);
        rela_updateshooping2=mContentView.findViewById(R.id.rela_updateshooping2);
        rela_updateshooping1.setOnClickListener(this);
        rela_updateshooping2.setOnClickListener(this);

        rela_manage=mContentView.findViewById(R.id.rela_manage);
        rela_manage.setOnClickListener(this);

        rela_type=mContentView.findViewById(R.id.rela_type);
        rela_type.setOnClickListener(this);

        rela_shangjiaorder=mContentView.findViewById(R.id.rela_shangjiaorder);
        rela_shangjiaorder.setOnClickListener(this);

        rela_shop_manage=mContentView.findViewById(R.id.rela_shop_manage);
        rela_shop_manage.setOnClickListener(this);

        rela_shopfinance=mContentView.findViewById(R.id.rela_shopfinance);
        rela_shopfinance.setOnClickListener(this);

        rela_station=mContentView.findViewById(R.id.rela_station);
        rela_station.setOnClickListener(this);

        line_qishou=mContentView.findViewById(R.id.line_qishou);
        linearMyGrade=mContentView.findViewById(R.id.linearMyGrade);

        line_class_guanli=mContentView.findViewById(R.id.line_class_guanli);
        line_colloct=mContentView.findViewById(R.id.line_colloct);

        line_colloct.setOnClickListener(this);
        line_class_guanli.setOnClickListener(this);

        // The settings icon opens SettingActivity directly, with no fast-click or login check, so
        // it works even without a stored token.
        mContentView.findViewById(R.id.iv_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        });

        // The advice row and its divider lineReceive6 are made visible only when the stored int
        // isComplaintH5 equals 1. Any other value leaves both with the visibility the layout gives
        // them.
        if(AppConfigFileImpl.getIntParams(getContext(),"isComplaintH5")==1){
            linearAdvice.setVisibility(View.VISIBLE);
            lineReceive6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches clicks by view id for the rows registered in initView. Each branch first drops a
     * quick repeated tap, and most then send a visitor without a token to login before doing
     * anything else. The branches either launch a screen, open the binding dialog, or send a
     * shop-center permission request.
     */
    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()){
            case R.id.rela_manage:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // The screen opens only after getManageDetails has set isRelationShop during an
                // earlier reload. Until then the toast reports that no shop is linked, and no
                // request is sent from here.
                if(isRelationShop){
                    intent = new Intent(getContext(), ManageActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"暂无关联商家",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rela_type:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                if(isRelationShop){
                    intent = new Intent(getContext(), ShoopingClassListActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"暂无关联商家",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.line_colloct:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                if(isRelationShop){
                    intent = new Intent(getContext(), ColloctActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"暂无关联商家",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.line_class_guanli:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // This row needs only a stored token; unlike the three rows above it, it does not
                // depend on isRelationShop.
                if (!checkLogin()) { return; }
                intent = new Intent(mContext, MyTeachingClassActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_updateshooping1:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // Mode 1 dialog. Its get-code button calls getCode with the entered phone number,
                // and its submit button calls getModifyAccountBind with the phone, the code and
                // the index that the dialog passes back.
                ShowDialog.setShoopingDialog(getActivity(),getContext(), 1, new OnRecyclerItemCodeClickerListener() {
                    @Override
                    public void onRecyclerItemPhoneClick(View view, String s) {
                        // Only the view with id tvGetCode triggers a code request; any other view
                        // reported to this callback is ignored.
                        if(view.getId() == R.id.tvGetCode){
                            getCode(s);
                        }
                    }
                    @Override
                    public void onRecyclerItemTiJiaoClick(View view, String phone, String code,int Index) {
                        getModifyAccountBind(phone,code,Index);
                    }
                });
                break;
            case R.id.rela_updateshooping2:
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // Opens the same dialog in mode 2 with the same two callbacks. No login check runs
                // before this dialog opens.
                ShowDialog.setShoopingDialog(getActivity(),getContext(), 2, new OnRecyclerItemCodeClickerListener() {
                    @Override
                    public void onRecyclerItemPhoneClick(View view, String s) {
                        if(view.getId() == R.id.tvGetCode){
                            getCode(s);
                        }
                    }
                    @Override
                    public void onRecyclerItemTiJiaoClick(View view, String phone, String code,int Index) {
                        getModifyAccountBind(phone,code,Index);
                    }
                });
                break;
            case R.id.rela_shangjiaorder:
                if (ConClickUtil.isFastClick()) { return; }
                if (!checkLogin()) { return; }
                // Type "1" reaches ShangJiaOrderActivity only once the server grants access. No
                // screen opens until the request returns, and a denial shows the server's message
                // instead.
                getCheckUserHasShopCenterAuth("1");
                break;
            case R.id.rela_shop_manage:
                if (ConClickUtil.isFastClick()) { return; }
                if (!checkLogin()) { return; }
                getCheckUserHasShopCenterAuth("2");
                break;
            case R.id.rela_shopfinance:
                if (ConClickUtil.isFastClick()) { return; }
                if (!checkLogin()) { return; }
                getCheckUserHasShopCenterAuth("3");
                break;
            case R.id.rela_station:
                if (ConClickUtil.isFastClick()) { return; }
                if (!checkLogin()) { return; }
                getCheckUserHasShopCenterAuth("4");
                break;
        }


    }


    /**
     * Wires the listeners for the rows that onClick does not handle. Most handlers keep the same
     * order: drop a quick repeated tap, redirect to login when no token is stored, and only then
     * launch. A few rows skip one or both of those checks.
     */
    @Override
    public void bindEvent() {
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // Confirming asks the server to log out. loggedOut runs on both success and
                // failure, so the local session is cleared even when the server request fails.
                showDialog("确定退出登录?", "取消", "确定", new IDialogTwoView() {
                    @Override
                    public void onSure() {
                        CodeLoginModel.getInstance().userLogOut(new ResponseCallback() {
                            @Override
                            public void onResponseFail(String mErrorMsg) {
                                loggedOut();
                            }

                            @Override
                            public void onResponseSuccess(ResponseBean responseBean) {
                                loggedOut();
                            }
                        });
                    }
                    @Override
                    public void cancel() { }
                });
            }
        });

        // The publish and manage rows open FaBuActivity and NongYeListActivity only for a token
        // holder. The fast-click check runs first, so a quick repeated tap is dropped before the
        // login check is reached.
        line_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent=new Intent(mContext,FaBuActivity.class);
                startActivity(intent);
            }
        });

        line_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent=new Intent(mContext,NongYeListActivity.class);
                startActivity(intent);
            }
        });

        linearCourseOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(mContext, MyOrderNewActivity.class);
                startActivity(intent);
            }
        });


        linearCourseCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }

                Intent intent = new Intent(mContext, MyCollectActivity.class);
                startActivity(intent);
            }
        });

        linearFenBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // This launch goes through getContext().startActivity rather than the fragment's
                // own startActivity; the target screen is the same either way.
                Intent intent = new Intent(getContext(), MyFenBiActivity.class);
                getContext().startActivity(intent);
            }
        });

        linearFenBiMyLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(getContext(), OrderListActivity.class);
                startActivity(intent);
            }
        });
        line_qishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(getContext(), RiderActivity.class);
                startActivity(intent);
            }
        });
        linearMyGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }

                Intent intent = new Intent(mContext, MyClassShowListActivity.class);
                startActivity(intent);
            }
        });

        // Opens MyStudyActivity with neither a fast-click nor a login guard, so visitors without a
        // token can reach it.
        linearFenBiMyStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyStudyActivity.class);
                startActivity(intent);
            }
        });

        linear_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BusinessManageActivity without any guard, the same as the study row above.
                Intent intent = new Intent(mContext, BusinessManageActivity.class);
                startActivity(intent);
            }
        });
        linearFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(getContext(), DistributionsActivity.class);
                getContext().startActivity(intent);
            }
        });

        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        linearChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // The boolean returned by checkLogin is not used. The row's only effect is the
                // redirect to login when no token is stored.
                checkLogin();
            }
        });

        linearAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                  }
                // The host activity must be an AppBaseActivity; if it is any other type, this cast
                // throws ClassCastException.
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.launcher(getActivity(), AboutMyActivity.class);
            }
        });

        linearAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDesBean == null) {
                    return;
                }
            }
        });

        linearCommonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDesBean == null) {
                    return;
                }
            }
        });

        linearVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The version row passes every tap to checkUpdate, with no fast-click or login
               // check.
               checkUpdate();
            }
        });

        messageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the change-password row, the message icon only redirects to login when no
                // token is stored.
                checkLogin();
            }
        });

        recommendPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // Launches through the host's launcher with no login check, so the share page
                // opens even without a stored token.
                Intent intent = new Intent(getContext(), ShareAppActivity.class);
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.launcher(intent);
            }
        });
        perfectInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // Profile editing requires a token. The launch goes through the host's launcher,
                // so the AppBaseActivity cast applies here too.
                Intent intent = new Intent(getActivity(), UpdateUserInfoActivity.class);
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.launcher(intent);
            }
        });

        linearFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(getActivity(), ReportOrFeedbackActivity.class);
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.launcher(intent);
            }
        });

        linearNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                Intent intent = new Intent(getContext(), MyNewsInfoActivity.class);
                getContext().startActivity(intent);
            }
        });

        linearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (!checkLogin()) { return; }
                // Confirming dials the number handed to StatusBarUtil.callPhone; choosing cancel
                // does nothing.
                showDialog("客服电话13000000000", "取消", "拨打", new IDialogTwoView() {
                    @Override
                    public void onSure() {
                        StatusBarUtil.callPhone("4000000000",mContext);
                    }
                    @Override
                    public void cancel() { }
                });
            }
        });
    }

    /**
     * Sends the user to the login screen when no token is stored and returns false, so the
     * handler stops there. It returns true when a token is stored.
     */
    private boolean checkLogin() {
        String userToken = UserInfoNewUtil.getToken(mContext);
        // TextUtils.isEmpty treats both null and "" as empty. A token saved as "" by loggedOut
        // therefore counts as logged out here.
        if(TextUtils.isEmpty(userToken)){
            goToCodeLogin();
            return false;
        }
        return true;
    }

    private void checkUpdate() {
    }

    @Override
    public int onSetLayoutId() {
        // initView looks up every field through mContentView in this layout.
        return R.layout.activity_about_my;
    }

    @Override
    public void loadData() {
        // Only the version label is filled here. User and shop data load in reloadUserData when
        // the page is shown or a refresh event arrives.
        tvVersion.setText(AppUtil.getVersionName(getActivity()));
    }

    @Override
    public void afterSetLayoutId() {
    }

    @Override
    public void onMedalDialogError() {

    }

    @Override
    public void showMedalDialogList(MedalDialogBean dialogBean) {
        // A null or empty medal list posts nothing. Otherwise each medal is posted on its own
        // under the tag gain_medal, so a list of three medals produces three events.
        if (dialogBean.getMedalList() != null && dialogBean.getMedalList().size() > 0) {
            for (MedalDialogBean.MedalListBean medalListBean : dialogBean.getMedalList()) {
                EventBus.getDefault().post(medalListBean,"gain_medal");
            }
        }
    }


    /**
     * Reloads user data and shop state each time this fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden value of false means the page is back in view; hiding the page sends no
        // request.
        if (!hidden) {
            reloadUserData();
        }
    }




    public void reloadUserData() {
         // getUserInfo must return a user here, because its name and icon are read directly. Both
         // values are stored encoded and pass through decode3Des before they are shown.
         userDesBean = UserInfoNewUtil.getUserInfo(getContext());
        tvName.setText(TripesDesUtils.decode3Des(userDesBean.getUserName()));
        String userIcon = TripesDesUtils.decode3Des(userDesBean.getUserIcon());
        // ic_launcher is passed as the fallback image for the decoded icon address.
        GlideImageLoader.displayNoCache(getActivity(), head_iv, userIcon, R.mipmap.ic_launcher);
        // Starts the shop request chain after the local user fields are shown. This means a
        // logged-in user's name appears before any server reply arrives.
        getHasBindShop();
    }

    /**
     * First step of the chain. On success with a body it sets both bound-account labels. In every
     * outcome it continues to getWxChatToken, so a failed bind lookup does not stop the permission
     * check.
     */
    public void getHasBindShop() {
        homeCoursePresenter.getHasBindShop(new DataResponseCallback<BindShopBean>() {
            @Override
            public void onResponseSuccess(BindShopBean response) {
                if(response!=null){
                    text_shangjia.setText(response.getAccountBindOne());
                    text_shangjia2.setText(response.getAccountBindTwo());
                }
                getWxChatToken();
            }

            @Override
            public void onResponseFail(String mErrorMsg) {
                getWxChatToken();
            }
        });

    }

    public void getWxChatToken() {
        homeCoursePresenter.getWxChatToken(getActivity(), new DataResponseCallback<WxManageBean>() {
            @Override
            public void onResponseSuccess(WxManageBean response) {
               if(response!=null){
                   // The token is kept in the shared Const.access_token, which loggedOut resets to
                   // "". A null response skips this assignment, leaving the previous token in
                   // place, and ends the chain.
                   Const.access_token=response.getAccess_token();
                   // An empty token stops the chain here, so getManageDetails runs and
                   // isRelationShop can change only after a real token has been stored.
                   if(!TextUtils.isEmpty(Const.access_token)){
                       getManageDetails();//是否拥有商户管理权限
                   }
               }
            }

            @Override
            public void onResponseFail(String mErrorMsg) {

            }
        });
    }
    public void getManageDetails(){
        // OkGoWebUtil is initialised with the application before the permission request is sent.
        OkGoWebUtil.init(getActivity().getApplication());
        homeCoursePresenter.getManageQuanXian(new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen response) {
                // Any successful reply sets the flag, whatever its body holds. A failure only
                // shows the server message, so a flag that is already true stays true.
                isRelationShop=true;
            }

            @Override
            public void onResponseFail(String mErrorMsg) {
                Toast.makeText(getActivity(),mErrorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks the server whether the user may open shop-center type shopCenterType, and on success
     * opens the matching screen: "1" ShangJiaOrderActivity, "2" ShopManageActivity, "3"
     * ShopFinanceActivity, "4" StationActivity. For example, tapping rela_shopfinance passes "3",
     * so a success starts ShopFinanceActivity. Any other value opens nothing, and a failure shows
     * the server message as a toast.
     */
    public void getCheckUserHasShopCenterAuth(String shopCenterType){
        homeCoursePresenter.getCheckUserHasShopCenterAuth(shopCenterType, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen response) {
                    Intent intent=null;
                if(shopCenterType.equals("1")){
                    intent=new Intent(getActivity(),ShangJiaOrderActivity.class);
                    startActivity(intent);
                }else if(shopCenterType.equals("2")){
                    intent=new Intent(getActivity(),ShopManageActivity.class);
                    startActivity(intent);
                }else if(shopCenterType.equals("3")){
                    intent=new Intent(getActivity(),ShopFinanceActivity.class);
                    startActivity(intent);
                }else if(shopCenterType.equals("4")){
                    intent=new Intent(getActivity(),StationActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onResponseFail(String mErrorMsg) {
                Toast.makeText(getActivity(),mErrorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Clears the session in a fixed order: first the shared token, then the stored DialogInfoBean
     * rows, then the saved user info and token. Last it hands off to goToCodeLogin. DaoUtils is
     * initialised with the application context before its dialog-info manager is used.
     */
    private void loggedOut() {
        Const.access_token="";
        DaoUtils.init(UIApplication.getInstance().getApplicationContext());
        if(DaoUtils.getDialogInfoManager().QueryAll(DialogInfoBean.class).size()>0
                || DaoUtils.getDialogInfoManager().QueryAll(DialogInfoBean.class)!=null){
            DaoUtils.getDialogInfoManager().deleteAll(DialogInfoBean.class);
        }

        UserInfoNewUtil.clearUserInfo(mContext);
        // The token is saved as "" rather than removed, which checkLogin reads as logged out.
        UserInfoNewUtil.saveUserToken(mContext, "");
        goToCodeLogin();
    }
    private void goToCodeLogin() {
        // Marks user_logined as false, calls finish(), then starts CodeLoginActivity with
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. The existing task is cleared, so
        // pressing back does not return here. getActivity() must be non-null, so the fragment has
        // to be attached when this runs.
        AppConfigFile.getInstance(getActivity()).saveParams("user_logined", false);
        finish();
        getActivity().startActivity(new Intent(getActivity(), CodeLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Runs when an event tagged refresh_user_infos is delivered. The event string is ignored, and
     * a full reload follows, including the bind-shop, token and permission requests.
     */
    @Subscriber(tag = "refresh_user_infos")
    public void refreshUserInfos(String event) {
        reloadUserData();
    }

    private void getCode(String phone){
        // A response the server marks as failed still arrives in onResponseSuccess. Its
        // isSuccess() flag then chooses the toast, while onResponseFail shows the error message
        // directly.
        codeLoginPresenter.getModifyCode(phone, new ResponseCallback() {
            @Override
            public void onResponseFail(String mErrorMsg) {
                showToast(mErrorMsg);
            }

            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                if(responseBean.isSuccess()){
                    showToast("获取验证码成功");
                }else {
                    showToast("获取验证码失败");
                }
            }
        });
    }

    private void getModifyAccountBind(String phone,String code,int Index){
        // Submits the new bound account with its code and Index. On success it shows a toast,
        // reruns getHasBindShop so the labels and the permission chain refresh, and then closes
        // the shop dialog. On failure only the server message is shown, and nothing here closes
        // the dialog.
        codeLoginPresenter.getModifyAccountBind(phone, code,Index, new ResponseCallback() {
            @Override
            public void onResponseFail(String mErrorMsg) {
                showToast(mErrorMsg);
            }
            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                showToast("修改成功");
                getHasBindShop();
                ShowDialog.cloneDialogShooping();
            }
        });
    }
}
