/*
 * Lets the user authorise against an organisation, either by typing an organisation number and
 * authorisation code or by picking a code the presenter reports as bound, then opens
 * PointListActivity with the resulting key as the "sysKey" extra. A manual login calls gameAuth
 * and, when a key returns, saves it with the number and code through SharedPreferencesHelper;
 * picking a bound code saves its values the same way. The inputOtherCode flag, set by these paths
 * and by onResume, decides whether the login button sends a new request or reuses the saved key.
 * onResume shows the authorised tip or the input panel accordingly.
 */
package com.almelin.student.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GameAuthBean;
import com.almelin.student.bean.MedalDialogBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.GameAuthCodeAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.ai.PointListActivity;
import com.almelin.student.view.iview.IMedalDialogView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GardenerSwordsFragment extends BaseFragment implements IMedalDialogView{


    /**
     * Created at the end of initView; the login click and getCodeListData both call it, so they
     * depend on initView having run.
     */
    private GardenCoursePresenter mGardenCoursePresenter;


    private EditText et_garden_number,et_garden_code;
    private TextView tv_garden_login;

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.activity_garden_swords;

    }

    private TextView tv_auth_tip,tv_auth_gameTitle;

    @Override
    public void initView() {

        //获取视图对象
        et_garden_number=(EditText)mContentView.findViewById(R.id.et_garden_number);
        // Prefills the number and code saved by an earlier successful login or list selection.
        String num = SharedPreferencesHelper.getOrganNo(mContext, "");
        if(!TextUtils.isEmpty(num)){
            et_garden_number.setText(num);
        }

        tv_garden_login=(TextView) mContentView.findViewById(R.id.tv_garden_login);
        et_garden_code=(EditText)mContentView.findViewById(R.id.et_garden_code);
        String authNumber = SharedPreferencesHelper.getAuthNo(mContext, "");
        if(!TextUtils.isEmpty(authNumber)){
            et_garden_code.setText(authNumber);
        }

        // This switch marks the next login as a manual one and always re-enables both fields,
        // which a successful login disables. When the code list it obtains is empty, it clears the
        // code and shows the input panel instead of the dialog.
        mContentView.findViewById(R.id.tv_change_auth_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputOtherCode=true;
                List<GameCodeAuthBean> gameAuthCodeBeens = getCodeListData();
                if(gameAuthCodeBeens.size()>0){

                    showMultipleCodeList(gameAuthCodeBeens);
                }else{
                    showToast("暂无绑定记录,请手动输入");
                    et_garden_code.setText("");
                    mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
                    mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
                }
                et_garden_code.setEnabled(true);
                et_garden_number.setEnabled(true);
            }
        });

        //调用presenter业务
        mGardenCoursePresenter=new GardenCoursePresenter();

    }


    @Override
    public void bindEvent() {
        // 监听登录按钮
        tv_garden_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so the non-manual branch uses whatever key the last
                // successful login, list selection or earlier session saved.
                final String sysKey = SharedPreferencesHelper.getSysKey(mContext,"");
                // True means the typed number and code must go to gameAuth; false means a key is
                // already saved and no request is sent.
                if(inputOtherCode){
                    if (TextUtils.isEmpty(et_garden_number.getText().toString())) {
                        ((AppBaseActivity) getActivity()).showToast("机构编号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(et_garden_code.getText().toString())) {
                        ((AppBaseActivity) getActivity()).showToast("授权码不能为空！");
                        return;
                    }
                    showProgressDialog("联网授权中...");
                    mGardenCoursePresenter.gameAuth(et_garden_code.getText().toString().trim(), et_garden_number.getText().toString().trim(), new DataResponseCallback<GameAuthBean>() {
                        @Override
                        public void onResponseSuccess(GameAuthBean data) {
                            cancelProgressDialog();
                            // Logs only whether a key came back, not the key itself.
                            Log.i("authlog","key received:"+!TextUtils.isEmpty(data.getSysKey()));
                            // An empty key in a successful response ends the flow quietly: the
                            // progress dialog is gone, the fields stay editable and inputOtherCode
                            // stays true.
                            if (!TextUtils.isEmpty(data.getSysKey())) {
                                // Locking the fields and clearing inputOtherCode makes a second
                                // tap take the else branch and reuse the saved key without another
                                // request.
                                et_garden_code.setEnabled(false);
                                et_garden_number.setEnabled(false);
                                inputOtherCode=false;
                                currentSysKey=data.getSysKey();
                                // These three values are what initView and onResume read back
                                // later.
                                SharedPreferencesHelper.saveSysKey(mContext, data.getSysKey());
                                SharedPreferencesHelper.saveOrganNo(mContext,et_garden_number.getText().toString());
                                SharedPreferencesHelper.saveAuthNo(mContext,et_garden_code.getText().toString());
                                gotoPoints(data.getSysKey());
                            }
                        }

                        @Override
                        public void onResponseFail(String msg) {
                            cancelProgressDialog();
                            showToast(msg);
                        }
                    });
                } else {
                    cancelProgressDialog();
                    gotoPoints(sysKey);
                }
            }
        });
    }

    /**
     * The key travels only as the intent extra named "sysKey"; startActivity is used, so no result
     * comes back here.
     */
    private void gotoPoints(String sysKey){
        Intent intent = new Intent(mContext, PointListActivity.class);
        intent.putExtra("sysKey", sysKey);
        startActivity(intent);
    }


    @Override
    public void loadData() {
        DaoUtils.getGameCodeAuthManager();
        // Shows the picker at load only when the list obtained is non-empty; otherwise the panels
        // chosen in onResume stay as they are.
        List<GameCodeAuthBean> gameAuthCodeBeens = getCodeListData();
        if(gameAuthCodeBeens.size()>0){
            showMultipleCodeList(gameAuthCodeBeens);
        }
    }

    @Override
    public void showMedalDialogList(MedalDialogBean medalDialogBean) {
        //判断集合List是否，null、size>0;循环
        if(medalDialogBean.getMedalList()!=null&&medalDialogBean.getMedalList().size()>0){
            for (MedalDialogBean.MedalListBean medalListBean:medalDialogBean.getMedalList()){
                // Each medal is posted as its own event under the "gain_medal" tag, so a response
                // with three medals produces three posts.
                EventBus.getDefault().post(medalListBean,"gain_medal");
            }
        }
    }

    @Override
    public void onMedalDialogError() {
    }

    //获取用户ID
    private String getUserId(){
        UserBean userBean= UserInfoNewUtil.getUserInfo(mContext);
        String userId=userBean.getUserId();
        //用户ID为空时使用手机号
        if(TextUtils.isEmpty(userId)){
            return userBean.getPhone();
        }else {
            return userId;
        }
    }

    private List<GameCodeAuthBean> listdatas = new ArrayList<>() ;
    /**
     * Starts a getGamegGetAuth request and returns listdatas as it stands when that call returns.
     * The success callback replaces the field with the received list, and a null list keeps the
     * old one. The result is therefore the most recent list stored so far, or the initial empty
     * list. A failure leaves listdatas unchanged and shows the message.
     */
    private List<GameCodeAuthBean> getCodeListData(){
        showProgressDialog("加载中...");
        mGardenCoursePresenter.getGamegGetAuth(new DataListResponseCallback<GameCodeAuthBean>() {
            @Override
            public void onResponseSuccess(List<GameCodeAuthBean> list) {
                cancelProgressDialog();
                if(list!=null){
                    listdatas = list;
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });

        return listdatas;
    }

    /**
     * Starts true, so with no saved key the login button requires typed input; onResume sets it
     * false when a key is saved.
     */
    private boolean inputOtherCode =true;
    /**
     * Holds the selected or saved key; the login click reads the key from SharedPreferencesHelper
     * instead.
     */
    private String currentSysKey="";
    private void showMultipleCodeList(List<GameCodeAuthBean> gameAuthCodeBeens){
        if(gameAuthCodeBeens==null)return;
        // A synthetic manual-input row whose selected value of -1 marks it; the click handler
        // treats any negative selected value as this row. It is added to the caller's list itself,
        // so it sits last and becomes part of listdatas when that field is the list passed in.
        GameCodeAuthBean gameAuthCodeBean=new GameCodeAuthBean();
        gameAuthCodeBean.setSelected(-1);
        gameAuthCodeBean.setTitle("手动输入");
        gameAuthCodeBean.setSysKey("");
        gameAuthCodeBean.setAuthCode("");
        gameAuthCodeBean.setOrganNo("");
        gameAuthCodeBeens.add(gameAuthCodeBean);
        View codeListView = LayoutInflater.from(mContext).inflate(R.layout.layout_authcode_list,null);
        final Dialog dialog = new Dialog(mContext);

        final Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//定义宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f;//去背景遮盖
        window.setAttributes(lp);

        RecyclerView ic_code_list = (RecyclerView)codeListView.findViewById(R.id.code_list);
        ic_code_list.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        GameAuthCodeAdapter codeAdapter = new GameAuthCodeAdapter(mContext);
        ic_code_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ic_code_list.setNestedScrollingEnabled(false);
        codeAdapter.setDatas(gameAuthCodeBeens);
        ic_code_list.setAdapter(codeAdapter);
        codeAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<GameCodeAuthBean>() {
            @Override
            public void onItemClick(View v, GameCodeAuthBean codeAuthBean, int p) {
                if(codeAuthBean!=null){
                    // An entry whose selected value is null is treated as a real code, not as the
                    // manual row.
                    if(codeAuthBean.getSelected()!=null&&codeAuthBean.getSelected()<0){
                        inputOtherCode=true;
                        et_garden_code.setText("");
                        mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
                        mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
                    }else{
                        // Choosing a stored code saves its key, number and code as a successful
                        // manual login does, adds its game title, and opens the point list without
                        // a new request.
                        inputOtherCode=false;
                        currentSysKey=codeAuthBean.getSysKey();
                        et_garden_code.setText(codeAuthBean.getAuthCode());
                        et_garden_number.setText(codeAuthBean.getOrganNo());
                        SharedPreferencesHelper.saveSysKey(mContext, codeAuthBean.getSysKey());
                        SharedPreferencesHelper.saveOrganNo(mContext,codeAuthBean.getOrganNo());
                        SharedPreferencesHelper.saveAuthNo(mContext,codeAuthBean.getAuthCode());
                        SharedPreferencesHelper.saveGameTitle(mContext,codeAuthBean.getGameTitle());
                        setTip(codeAuthBean.getAuthCode(),codeAuthBean.getGameTitle());
                        gotoPoints(codeAuthBean.getSysKey());
                    }
                }
                // Runs for every tap, including a null item, so the dialog closes after any one
                // choice.
                dialog.cancel();
            }
        });

        dialog.addContentView(codeListView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);    //点击弹窗之外的地方可关闭弹窗。
    }

    /**
     * Builds an HTML greeting from the stored user name, passed through TripesDesUtils.decode3Des,
     * and the given code; Html.fromHtml turns the strong and span tags into styled text. The game
     * title row is shown only for a non-empty title and is otherwise cleared and hidden.
     */
    private void setTip(String authCode,String gametitle){
        UserBean userBean = UserInfoNewUtil.getUserInfo(mContext);
        tv_auth_tip=(TextView)mContentView.findViewById(R.id.tv_auth_tip);
        tv_auth_gameTitle=(TextView) mContentView.findViewById(R.id.tv_auth_gameTitle);
        String userName = userBean.getUserName();
        String tipStr = "尊敬的 <strong><span style='color:#3b1883;'>" +
                TripesDesUtils.decode3Des(userName) +
                " </span></strong>用户您好：<br/><br/>您已经授权过，当前授权码【" + authCode+"】";
        Spanned spanned = Html.fromHtml(tipStr);
        tv_auth_tip.setText(spanned);
        if(!TextUtils.isEmpty(gametitle)){
            tv_auth_gameTitle.setText(gametitle);
            tv_auth_gameTitle.setVisibility(View.VISIBLE);
        }else{
            tv_auth_gameTitle.setText("");
            tv_auth_gameTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so coming back from PointListActivity re-reads the
        // saved key and refreshes the tip.
        String sysKey = SharedPreferencesHelper.getSysKey(mContext, "");
        currentSysKey=sysKey;
        // A saved key means authorisation is done: the tip is shown, the inputs are hidden and
        // login reuses the key. With no key only the panels change, and inputOtherCode keeps its
        // current value.
        if(!TextUtils.isEmpty(currentSysKey)){
            String authNo = SharedPreferencesHelper.getAuthNo(mContext, "");
            String gameTitle = SharedPreferencesHelper.getGameTitle(mContext, "");
            mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.GONE);
            setTip(authNo,gameTitle);
            inputOtherCode=false;
        }else{
            mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
            mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
        }
    }

    // 重写onActivityResult方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
