/*
 * Shows an about page inside an embedded AgentWeb browser and offers an update check and a
 * privacy-policy link. initView picks the page address from the "url" extra or a fixed default,
 * builds the browser into the layout container and wires the buttons. The browser's title callback
 * keeps the header text in step with whatever page is loaded. Back handling goes to the browser
 * first, both for the close view and for hardware keys. The update check asks HomeCoursePresenter
 * for version data and, once storage permission is granted, hands it to InstallUtils to show the
 * update dialog.
 */
package com.almelin.student.view.about_my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.InstallUtils;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.Utils.webview.UserAgentWebViewClient;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.json.bean.VersionUpdateBean;
import com.almelin.student.view.AppBaseActivity;
import com.just.agentweb.AgentWeb;

/**
 *  关于我
 */
public class AboutMyActivity extends AppBaseActivity {

    /**
     * Row that opens the privacy-policy page in WebUrlActivity when tapped.
     */
    LinearLayout linearAboutUs;

    private LinearLayout layout;
    private AgentWeb mAgentWeb;
    private TextView tvTitle;
    private String url;
    private UserAgentWebViewClient userAgentWebViewClient;
    private LinearLayout rightClickView;
    private TextView tv_vesion;
    private Button bt_check;
    private TextView tvBack;
    private View viewClose;
    /**
     * Holds the last result of mAgentWeb.back(): true when the browser stepped back in its own
     * history.
     */
    private boolean isBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_ques);
    }

    /**
     * Builds the views and the browser. onPause, onResume, onKeyDown and the close listener all
     * dereference mAgentWeb, so they rely on this method having run first.
     */
    @Override
    public void initView() {
        bt_check = (Button) findViewById(R.id.bt_check);
        tv_vesion = (TextView) findViewById(R.id.tv_vesion);
        tvBack = (TextView) findViewById(R.id.tvBack);
        layout = (LinearLayout) findViewById(R.id.layout);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        viewClose = (View) findViewById(R.id.viewClose);
        linearAboutUs = (LinearLayout) findViewById(R.id.linearAboutUs);


        // The right-hand title area and the text back button start hidden on this page.
        rightClickView = (LinearLayout) findViewById(R.id.rightClickView);
        rightClickView.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);

        // An empty or missing "url" extra falls back to the built-in about page, so the browser
        // always has an address to load.
        String intentUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(intentUrl)){
            url = intentUrl;
        }else {
            url = "https://web.studyapp.example/chalkdoc/about.html";
        }


        // The client is kept in a field because it must be given the AgentWeb afterwards, and the
        // AgentWeb only exists once the builder chain has returned.
        userAgentWebViewClient = new UserAgentWebViewClient();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FD5E02"))
                .setWebChromeClient(new WebChromeClient(){
                    // Copies each page title into the header, so following a link inside the page
                    // also changes the title.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        tvTitle.setText(title);
                    }
                })
                .setWebViewClient(userAgentWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

        userAgentWebViewClient.setAgentWeb(mAgentWeb);

        // 检查版本更新
        bt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUpdateVersion();
            }
        });

        // The version label is a fixed string here and is not read from the installed package.
        tv_vesion.setText("2.2.23");


        //隐私条款
        linearAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                intent.putExtra("url", "https://web.studyapp.example/chalkdoc/privacyProtocol.html");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initEventData() {

    }

    /**
     * Both exits set result code 20001 with an empty intent before finishing, so the caller sees
     * the same result from either one.
     */
    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(20001, intent);
                finishActivity();
            }
        });
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close view first tries browser history. Example: after following one link,
                // the first tap returns to the about page and the second tap finds no history, so
                // the activity finishes.
                isBack = mAgentWeb.back();
                if (!isBack) {
                    Intent intent = new Intent();
                    setResult(20001, intent);
                    finishActivity();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPause() {
        // The embedded web view is paused and resumed together with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the browser first, so the back key walks the page history; only keys the
        // browser does not consume reach the default handling.
        if(mAgentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测版本更新
     */
    private void isUpdateVersion() {
        // The two checks on the response are independent. A flag of "0" shows the up-to-date
        // toast, and any non-empty description, whatever the flag, starts the permission request
        // and the update dialog.
        new HomeCoursePresenter().getUpdateVersion(new DataResponseCallback<VersionUpdateBean>() {
            @Override
            public void onResponseSuccess(final VersionUpdateBean response) {
                // 判断 是否有更新版本
                if(response != null){
                    if ("0".equalsIgnoreCase(response.getUpdateFlag())){
                        showToast("已经是最新版本");
                    }
                    if(!TextUtils.isEmpty(response.getDes())){
                        AppPermissionUtil.requestPermissions(AboutMyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new AppPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Only a flag equal to "2" (case ignored) makes the dialog a
                                // forced update; any other flag with a description gives an
                                // optional one.
                                boolean isForce = "2".equalsIgnoreCase(response.getUpdateFlag());// 是否强制更新
                                InstallUtils.initDialog(mContext, response.getNewVersion(), response.getDes(), response.getUrl(), response.getMd5(), isForce);
                            }
                            @Override
                            public void onPermissionDenied() {
                                showToast("必须开启存储权限才可以保证上课的正常运行");
                            }
                        });
                    }
                }
            }
            @Override
            public void onResponseFail(String message) {
                showToast(message);
            }
        });
    }

}
