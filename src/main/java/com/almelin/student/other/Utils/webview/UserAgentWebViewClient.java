/*
 * Logs when a page starts, finishes or fails to load, and can clear the WebView's back history
 * once, after a navigation. A caller stores the AgentWeb with setAgentWeb and raises the flag with
 * setNeedClearHistory. The next doUpdateVisitedHistory callback then lowers the flag and clears
 * the history of that AgentWeb's WebView. Because of this, setAgentWeb must be called before the
 * flag is raised.
 */
package com.almelin.student.other.Utils.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelin.student.bean.web.PostHtmlBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.just.agentweb.AgentWeb;

public class UserAgentWebViewClient extends WebViewClient {
    private AgentWeb agentWeb;
    /**
     * Single-use request: it is reset to false in the same step that clears the history, so one
     * request clears it only once.
     */
    private boolean needClearHistory = false;

    public UserAgentWebViewClient() {
    }

    //是否需要清除历史记录
    public boolean isNeedClearHistory() {
        return needClearHistory;
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    public void setAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLogUtil.i("页面加载开始" + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AppLogUtil.i("加载失败" + description + "加载网址" + failingUrl);
        PostHtmlBean postHtmlBean = new PostHtmlBean();
        // The code and the description are joined with no separator; for example, code -2 with
        // "net error" gives "errorCode:-2net error".
        postHtmlBean.setErrorReason("errorCode:" + errorCode + description);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AppLogUtil.i("页面加载完成了" + url);

    }


    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (needClearHistory) {
            // The flag is lowered before clearing, so later navigations keep their history until
            // the flag is raised again.
            needClearHistory = false;
            agentWeb.getWebCreator().getWebView().clearHistory();
        }
    }

}
