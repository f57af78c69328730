/*
 * An Android screen for course authorization: the user enters an organization number and an
 * authorization code, or picks a code already bound to the account, and the screen then opens
 * PointListActivity with the system key the server returns. Successful choices are saved in
 * SharedPreferences: the system key, the organization number, the authorization code and, for
 * picked codes, the game title. onResume reads the stored key and shows either a tip panel or the
 * input panel. The inputOtherCode flag links the panels and the login button: true sends the typed
 * code to the server, false reuses the stored key. The picker dialog lists the presenter's bound
 * codes plus an extra manual-entry row.
 */
package com.almelin.student.view.newpage.videofragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.ai.PointListActivity;
import com.almelin.student.view.iview.IMedalDialogView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Also implements IMedalDialogView so that medal results can be forwarded on the event bus.
 */
public class GardenerSwordsActivity extends AppBaseActivity implements IMedalDialogView {
    private TextView tv_garden_login;
    private EditText et_garden_number;
    private EditText et_garden_code;
    private TextView tv_auth_tip;
    private TextView tv_auth_gameTitle;
    private GardenCoursePresenter mGardenCoursePresenter;
    /**
     * Starts true, so a fresh screen asks the server. It becomes false after a successful auth,
     * after picking a saved code, or when onResume finds a stored key.
     */
    private boolean inputOtherCode = true;
    /**
     * Holds the key from the latest auth or selection. Within this class it is read only by
     * onResume's emptiness check; gotoPoints receives its key as an argument.
     */
    private String currentSysKey = "";
    /**
     * Starts empty and is replaced only by a non-null successful response, so a failed or null
     * reply keeps the previous list.
     */
    private List<GameCodeAuthBean> listdatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garden_swords2);
    }

    @Override
    public void initView() {
        // The title bar's right button just closes this screen.
        initTitle("智能课程", "", new IRightButtonClickListener() {
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        et_garden_number = mContentView.findViewById(R.id.et_garden_number);
        // The stored value defaults to an empty string, so the field is prefilled only when
        // something was saved before.
        String organNo_saved = SharedPreferencesHelper.getOrganNo(mContext, "");
        if (!TextUtils.isEmpty(organNo_saved)) {
            et_garden_number.setText(organNo_saved);
        }
        tv_garden_login = mContentView.findViewById(R.id.tv_garden_login);
        et_garden_code = mContentView.findViewById(R.id.et_garden_code);
        String authCode_saved = SharedPreferencesHelper.getAuthNo(mContext, "");
        if (!TextUtils.isEmpty(authCode_saved)) {
            et_garden_code.setText(authCode_saved);
        }
        // The change-code link offers the bound codes if there are any, otherwise it clears the
        // code and shows the input panel. Either way it re-enables both fields, which a successful
        // auth locks.
        mContentView.findViewById(R.id.tv_change_auth_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputOtherCode = true;
                // getCodeListData returns whatever listdatas holds at call time; the request's
                // answer only updates the field later, in its callback.
                List<GameCodeAuthBean> listdata = getCodeListData();
                if (listdata.size() > 0) {
                    showMultipleCodeList(listdata);
                } else {
                    showToast("暂无绑定记录,请手动输入");
                    et_garden_code.setText("");
                    mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
                    mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
                }
                et_garden_code.setEnabled(true);
                et_garden_number.setEnabled(true);
            }
        });
        mGardenCoursePresenter = new GardenCoursePresenter();
    }

    @Override
    public void bindEvent() {
        tv_garden_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before branching so that the else path can reuse the key saved earlier.
                String sysKey_saved = SharedPreferencesHelper.getSysKey(mContext, "");
                if (inputOtherCode) {
                    // Emptiness is checked on the raw text, while the text sent to gameAuth is
                    // trimmed.
                    if (TextUtils.isEmpty(et_garden_number.getText().toString())) {
                        showToast("机构编号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(et_garden_code.getText().toString())) {
                        showToast("授权码不能为空！");
                        return;
                    }
                    showProgressDialog("联网授权中...");
                    mGardenCoursePresenter.gameAuth(et_garden_code.getText().toString().trim(), et_garden_number.getText().toString().trim(), new DataResponseCallback<GameAuthBean>() {
                        @Override
                        public void onResponseSuccess(GameAuthBean data) {
                            cancelProgressDialog();
                            Log.i("gardenAuth", "key received: " + !TextUtils.isEmpty(data.getSysKey()));
                            // A success response with an empty key only closes the progress
                            // dialog; the state stays as it is and nothing opens.
                            if (!TextUtils.isEmpty(data.getSysKey())) {
                                // The fields are locked so the saved organization number and code
                                // keep matching the key just stored. The saves use the field text
                                // untrimmed.
                                et_garden_code.setEnabled(false);
                                et_garden_number.setEnabled(false);
                                inputOtherCode = false;
                                currentSysKey = data.getSysKey();
                                SharedPreferencesHelper.saveSysKey(GardenerSwordsActivity.this.mContext, data.getSysKey());
                                SharedPreferencesHelper.saveOrganNo(GardenerSwordsActivity.this.mContext, et_garden_number.getText().toString());
                                SharedPreferencesHelper.saveAuthNo(GardenerSwordsActivity.this.mContext, et_garden_code.getText().toString());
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
                    // Without a new auth, the key stored in preferences is passed on, or an empty
                    // string if none was ever saved.
                    cancelProgressDialog();
                    gotoPoints(sysKey_saved);
                }
            }
        });
    }

    /**
     * The receiving screen reads the key from the "sysKey" extra.
     */
    private void gotoPoints(String sysKey) {
        Intent intent = new Intent(mContext, PointListActivity.class);
        intent.putExtra("sysKey", sysKey);
        startActivity(intent);
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        DaoUtils.getGameCodeAuthManager();
        // On load the picker opens only when listdatas already holds entries at this moment, for
        // example one from an earlier response.
        List<GameCodeAuthBean> listdata = getCodeListData();
        if (listdata.size() > 0) {
            showMultipleCodeList(listdata);
        }
    }

    @Override
    public void showMedalDialogList(MedalDialogBean medalDialogBean) {
        // A null or empty medal list posts nothing. Otherwise each medal is posted separately
        // under the "gain_medal" tag.
        if (medalDialogBean.getMedalList() != null && medalDialogBean.getMedalList().size() > 0) {
            for (MedalDialogBean.MedalListBean data : medalDialogBean.getMedalList()) {
                EventBus.getDefault().post(data, "gain_medal");
            }
        }
    }

    @Override
    public void onMedalDialogError() {

    }

    /**
     * Returns the user id, or the phone number when the id is empty.
     */
    private String getUserId_2() {
        UserBean bean = UserInfoNewUtil.getUserInfo(mContext);
        String globalauid = bean.getUserId();
        if (TextUtils.isEmpty(globalauid)) {
            globalauid = bean.getPhone();
        }
        return globalauid;
    }

    /**
     * Builds the tip from the user name, decoded with decode3Des, and the authorization code,
     * rendered as HTML. The game title line is shown only when the title is non-empty and is
     * hidden otherwise, so an old title never lingers.
     */
    private void setTip(String authNo, String gameTitle) {
        UserBean bean = UserInfoNewUtil.getUserInfo(mContext);
        tv_auth_tip = mContentView.findViewById(R.id.tv_auth_tip);
        tv_auth_gameTitle = mContentView.findViewById(R.id.tv_auth_gameTitle);
        Spanned tip = Html.fromHtml("尊敬的 <strong><span style='color:#3b1883;'>" + TripesDesUtils.decode3Des(bean.getUserName()) + " </span></strong>用户您好：<br/><br/>" + "您已经授权过，当前授权码【" + authNo + "】");
        tv_auth_tip.setText(tip);
        if (!TextUtils.isEmpty(gameTitle)) {
            tv_auth_gameTitle.setText(gameTitle);
            tv_auth_gameTitle.setVisibility(View.VISIBLE);
        } else {
            tv_auth_gameTitle.setText("");
            tv_auth_gameTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog, starts the bound-codes request and returns the listdatas field
     * right away; the callback closes the dialog and, on a non-null success, replaces the field
     * for later calls.
     */
    private List<GameCodeAuthBean> getCodeListData() {
        showProgressDialog("加载中...");
        mGardenCoursePresenter.getGamegGetAuth(new DataListResponseCallback<GameCodeAuthBean>() {
            @Override
            public void onResponseSuccess(List<GameCodeAuthBean> datas) {
                cancelProgressDialog();
                if (datas != null) {
                    listdatas = datas;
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

    private void showMultipleCodeList(final List<GameCodeAuthBean> listdata) {
        // The manual row is appended to the passed list itself, which may be the listdatas field.
        if (listdata == null) {
            return;
        }
        GameCodeAuthBean manualBean = new GameCodeAuthBean();
        // A negative selected value marks this row; the click handler tests for selected < 0 to
        // tell it apart from real bound codes.
        manualBean.setSelected(-1);
        manualBean.setTitle("手动输入");
        manualBean.setSysKey("");
        manualBean.setAuthCode("");
        manualBean.setOrganNo("");
        listdata.add(manualBean);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_authcode_list, null);
        final Dialog dialog = new Dialog(mContext);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, content height, centered, and no dimming of the screen behind it.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        wl.dimAmount = 0.0f;
        window.setAttributes(wl);
        RecyclerView code_list = view.findViewById(R.id.code_list);
        code_list.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));//添加分隔线
        GameAuthCodeAdapter adapter = new GameAuthCodeAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        code_list.setLayoutManager(manager);
        code_list.setNestedScrollingEnabled(false);
        //设置适配器
        adapter.setDatas(listdata);
        code_list.setAdapter(adapter);
        adapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<GameCodeAuthBean>() {
            @Override
            public void onItemClick(View view, GameCodeAuthBean data, int position) {
                // Picking the manual row reopens the input panel with an empty code and sets
                // inputOtherCode to true. Picking a bound code stores its four values, fills both
                // fields, updates the tip and opens the points screen at once. A null item only
                // closes the dialog.
                if (data != null) {
                    if (data.getSelected() != null && data.getSelected() < 0) {
                        inputOtherCode = true;
                        et_garden_code.setText("");
                        mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
                        mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
                    } else {
                        inputOtherCode = false;
                        currentSysKey = data.getSysKey();
                        et_garden_code.setText(data.getAuthCode());
                        et_garden_number.setText(data.getOrganNo());
                        SharedPreferencesHelper.saveSysKey(GardenerSwordsActivity.this.mContext, data.getSysKey());
                        SharedPreferencesHelper.saveOrganNo(GardenerSwordsActivity.this.mContext, data.getOrganNo());
                        SharedPreferencesHelper.saveAuthNo(GardenerSwordsActivity.this.mContext, data.getAuthCode());
                        SharedPreferencesHelper.saveGameTitle(GardenerSwordsActivity.this.mContext, data.getGameTitle());
                        setTip(data.getAuthCode(), data.getGameTitle());
                        gotoPoints(data.getSysKey());
                    }
                }
                // Runs for every click, so one pick always closes the picker.
                dialog.cancel();
            }
        });
        dialog.addContentView(view, new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT));
        dialog.show();
        // Tapping outside also dismisses the dialog without changing any state.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored key decides the panel each time the screen resumes, including on return from
        // the points screen. With a key, the tip shows the saved code and title and the login
        // button reuses the key. Without one, the input panel shows and inputOtherCode keeps its
        // current value.
        currentSysKey = SharedPreferencesHelper.getSysKey(mContext, "");
        if (!TextUtils.isEmpty(currentSysKey)) {
            String bak_auth = SharedPreferencesHelper.getAuthNo(mContext, "");
            String bak_title = SharedPreferencesHelper.getGameTitle(mContext, "");
            mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.GONE);
            setTip(bak_auth, bak_title);
            inputOtherCode = false;
        } else {
            mContentView.findViewById(R.id.linear_auth_tip).setVisibility(View.GONE);
            mContentView.findViewById(R.id.linear_auth_input).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int intent, int resultCode, Intent data) {
        // Results are passed to the superclass only; this screen does not act on them.
        super.onActivityResult(intent, resultCode, data);
    }
}
