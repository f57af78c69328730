/*
 * Shows a news list page by loading a web address passed in the launching intent into an embedded
 * AgentWeb view under a title bar. initWebView creates mAgentWeb. The pause, resume and key
 * handlers then forward to it, so they need initView to have run first.
 */
package com.almelin.student.view.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.view.AppBaseActivity;
import com.just.agentweb.AgentWeb;

/**
 * 企业要闻列表页面.
 */
public class CompanyNewsListActivity extends AppBaseActivity {

    private LinearLayout parentLayout;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_news_list);
    }

    @Override
    public void initView() {
        // The web view is inserted into this layout, so it must be looked up before initWebView
        // runs.
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        initTitle("公司要闻");
        initWebView();
    }

    private void initWebView() {
        // A missing "url" extra yields null here, and that null is what gets passed to go.
        String url = getIntent().getStringExtra("url");
        // The -1 values are MATCH_PARENT, so the web view fills the parent in both directions,
        // with a colored progress indicator.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parentLayout, new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(Color.parseColor("#FD5E02"))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPause() {
        // Pauses the web content together with the activity; mAgentWeb must already exist or this
        // throws.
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
        // If AgentWeb consumes the key, the event stops here. Otherwise it falls through to the
        // activity's default handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
