/*
 * Opens a web page inside the app with AgentWeb. It loads the "url" extra, or a fixed default
 * address when that extra is missing or empty. Each page title reported through
 * WebChromeClient.onReceivedTitle is written into the title bar. The web view's pause and resume
 * follow the activity's own lifecycle, and key presses go to AgentWeb first. The close view steps
 * back through page history and finishes with result code 20001 only when no history is left.
 */
package com.almelin.student.view.about_my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.webview.UserAgentWebViewClient;
import com.almelin.student.view.AppBaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * @Describe Web地址
 */
public class WebUrlActivity extends AppBaseActivity {
    private String url;
    private LinearLayout layout;
    private AgentWeb mAgentWeb;
    private UserAgentWebViewClient userAgentWebViewClient;
    private TextView tvTitle;
    private View viewClose;
    private LinearLayout rightClickView;
    private TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initView() {
        tvBack = (TextView) findViewById(R.id.tvBack);
        layout = (LinearLayout) findViewById(R.id.layout);
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        viewClose = findViewById(R.id.viewClose);
        rightClickView = (LinearLayout) findViewById(R.id.rightClickView);
        // Both start hidden, so tvBack's click handler set in bindEvent only takes effect if that
        // view is shown again.
        rightClickView.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);

        String intent_url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra, which is null, and an empty string.
        if (!TextUtils.isEmpty(intent_url)) {
            url = intent_url;
        } else {
            url = "http://test.learning.example/about.html";
        }

        // The client is created before AgentWeb is built and receives the built instance
        // afterwards, because that instance exists only once go(url) has returned.
        userAgentWebViewClient = new UserAgentWebViewClient();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FD5E02"))
                .setWebChromeClient(new WebChromeClient(){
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

    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets result code 20001 with an empty Intent before finishing. The close view
                // does the same once history runs out.
                setResult(20001, new Intent());
                finishActivity();
            }
        });

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() is true when AgentWeb moved back a page, and only a false result closes
                // the screen. For example, after opening page A and following a link to B, the
                // first tap returns to A and the second tap finishes.
                isBack = mAgentWeb.back();
                if(!isBack){
                    setResult(20001, new Intent());
                    finishActivity();
                }
            }
        });
    }

    /**
     * Holds the result of the last back() call made by the close view, and is read only there.
     */
    private boolean isBack;

    @Override
    public void onPause() {
        // Forwards the pause to the web view before the activity's own onPause runs; onResume
        // forwards the resume the same way.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * When AgentWeb handles the key, for example Back while there is page history, true stops
     * further handling. Otherwise the activity's normal key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if(mAgentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return  super.onKeyDown(keyCode, event);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

}
