/*
 * Screen that shows a web page through AgentWeb. It reads the page title and URL from the "title"
 * and "url" intent extras and embeds the web view in parentLayout, forwarding pause, resume and
 * key events to AgentWeb.
 */
package com.almelin.student.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.just.agentweb.AgentWeb;

public class BaseH5TwoActivity extends AppBaseActivity {
    private LinearLayout parentLayout;

    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the company news list layout, which must contain a view with id parentLayout.
        setContentView(R.layout.activity_company_news_list);
    }

    @Override
    public void initView() {
        parentLayout = findViewById(R.id.parentLayout);
        initTitle(getIntent().getStringExtra("title"));
        initWebView();
    }

    private void initWebView() {
        String url = getIntent().getStringExtra("url");
        // Fills parentLayout with MATCH_PARENT params and loads the URL at once. mAgentWeb is
        // dereferenced in onPause, onResume and onKeyDown, so initView must have run before them.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator( Color.parseColor("#FD5E02"))
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPause() {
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
        // AgentWeb gets the key first. Only keys it does not handle reach super.onKeyDown.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
