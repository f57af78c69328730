/*
 * Shows one education headline. The HeadLineBean passed under the "baseInfo" extra supplies the
 * title, date and click count at once. Its id is then used to fetch the full article, whose HTML
 * body is loaded into a WebView. initView creates the presenter and finds the views, so it has to
 * run before loadData, which reads both.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.bean.NewsInfoBean;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.lzy.okserver.OkDownload;

/**
 * 教育头条详情
 */
public class NewInfoDetailActivity extends AppBaseActivity{
    // 教育头条详情控件
    private HeadLineBean baseInfo;
    private TextView tv_news_title,tv_news_date,tv_news_click;
    private WebView web_news_content;
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_newinfo);
    }

    /**
     * 控件id初始化
     */
    @Override
    public void initView() {

        homeCoursePresenter = new HomeCoursePresenter();

        // Removes every task from the shared OkDownload manager each time this screen is set up.
        OkDownload.getInstance().removeAll();// 停止所有下载
        //标题
        tv_news_title = (TextView) findViewById(R.id.tv_news_title);
        //日期
        tv_news_date = (TextView) findViewById(R.id.tv_news_date);
        //阅读量
        tv_news_click = (TextView) findViewById(R.id.tv_news_click);

        web_news_content = (WebView) findViewById(R.id.web_news_content);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        baseInfo = (HeadLineBean) getIntent().getSerializableExtra(
                "baseInfo");

        // Without a headline there is nothing to show or fetch, so the screen closes and no
        // request is sent.
        if (baseInfo == null) {
            finish();
            return;
        }

        // 日志打印
        Log.i("fplei",baseInfo.toString() );

        initTitle(baseInfo.getTitle());

        // The date below is parsed as a long and divided by 1000 before formatting, so "12345000"
        // becomes 12345. A null or non-numeric date makes Long.parseLong throw
        // NumberFormatException.
        tv_news_title.setText(baseInfo.getTitle());
        // 设置时间格式化
        tv_news_date
                .setText(AppDateUtil.getStringByFormat(Long.parseLong(baseInfo.getDate()) / 1000, AppDateUtil.dateFormatYMD));
        tv_news_click.setText(baseInfo.getClicknum());//阅读量

        // The cancelable loading dialog is closed in both callbacks, so a success and a failure
        // each end it.
        showProgressDialogCancel("加载中...");

        homeCoursePresenter.getNewInfo(baseInfo.getId(), new DataResponseCallback<NewsInfoBean>() {
            @Override
            public void onResponseSuccess(NewsInfoBean newsInfoBean) {
                cancelProgressDialog();
                // A null reply leaves the WebView empty. Otherwise the content string is loaded as
                // text/html in UTF-8 without a base URL.
                if (newsInfoBean != null){
                    web_news_content.loadData(newsInfoBean.getContent(), "text/html", "utf-8");
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void initEventData() {

    }
}
