/*
 * Shows the detail of one article. initEventData takes the id and the first content either from a
 * JSON "details" extra or from separate extras, and shows them at once. loadData then fetches the
 * full detail by id and redraws it. Only after that succeeds does reportRead record a read and
 * update the read count. show and setLabel fill the views, and each label is hidden when its value
 * is empty.
 */
package com.almelin.student.view.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.RecommendArticleBean;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.agricu.AgricuAdapter;
import com.google.gson.Gson;

/**
 * 同城信息（文章）详情。列表进入时带 details（列表项的 JSON，标题仍是 3DES 加密）和 type
 * （0 全部列表，1 精品推荐）；CompLibraryActivity 进入时带 id、title（已解密）、clickNum、zanNum、author。
 * 先显示带来的内容，再按 id 取详情刷新，并记一次阅读。
 */
public class HeadCompLibraryDesActivity extends AppBaseActivity {

    private TextView tv_title, tv_boutique, tv_author, tv_clickNum, tv_zanNum, tv_adress, tv_phone, tv_content;
    private RecyclerView rv_images;
    private AgricuAdapter imageAdapter;

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Set in initEventData and read by loadData and reportRead; when it is empty no request is
     * made.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_comp_library_des);
    }

    @Override
    public void initView() {
        initTitle("详情");
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_boutique = (TextView) findViewById(R.id.tv_boutique);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_clickNum = (TextView) findViewById(R.id.tv_clickNum);
        tv_zanNum = (TextView) findViewById(R.id.tv_zanNum);
        tv_adress = (TextView) findViewById(R.id.tv_adress);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rv_images = (RecyclerView) findViewById(R.id.rv_images);
        rv_images.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new AgricuAdapter(this);
        rv_images.setAdapter(imageAdapter);
    }

    @Override
    public void initEventData() {
        homeCoursePresenter = new HomeCoursePresenter();
        String details = getIntent().getStringExtra("details");
        if (!TextUtils.isEmpty(details)) {
            // Gson maps the list item's JSON into the bean. The title is still ciphertext here,
            // and show decrypts it.
            RecommendArticleBean bean = new Gson().fromJson(details, RecommendArticleBean.class);
            id = bean.id;
            show(bean);
            // The boutique label is set only on this path and only when type is 1; on the other
            // path it keeps its layout visibility.
            tv_boutique.setVisibility(getIntent().getIntExtra("type", 0) == 1 ? View.VISIBLE : View.GONE);
        } else {
            id = getIntent().getStringExtra("id");
            // This title arrives already decrypted, so it is set directly without decode3Des.
            tv_title.setText(getIntent().getStringExtra("title"));
            setLabel(tv_author, "发布者：", getIntent().getStringExtra("author"));
            setLabel(tv_clickNum, "阅读量：", getIntent().getStringExtra("clickNum"));
            setLabel(tv_zanNum, "点赞：", getIntent().getStringExtra("zanNum"));
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showProgressDialog("加载中...");
        homeCoursePresenter.getRecommendDetail(id, new DataResponseCallback<RecommendArticleBean>() {
            @Override
            public void onResponseSuccess(RecommendArticleBean bean) {
                cancelProgressDialog();
                // A null detail leaves the first content on screen, and no read is recorded.
                if (bean != null) {
                    show(bean);
                    // The read is recorded only after a successful detail fetch, so a failed load
                    // counts no read.
                    reportRead();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * 记一次阅读（/composition/rePortArticle.do），显示记过后的阅读量。
     */
    private void reportRead() {
        homeCoursePresenter.getAddNumber(id, "", "", new DataResponseCallback<RecommendArticleBean>() {
            @Override
            public void onResponseSuccess(RecommendArticleBean bean) {
                if (bean != null) {
                    setLabel(tv_clickNum, "阅读量：", bean.clickNum);
                }
            }

            @Override
            public void onResponseFail(String msg) {
            }
        });
    }

    /**
     * 标题是 3DES 加密的，解密后显示；没有的项不显示。
     */
    private void show(RecommendArticleBean bean) {
        // decode3Des throws IllegalArgumentException if the title is not its ciphertext, and
        // nothing here catches it.
        if (bean.title != null) {
            tv_title.setText(TripesDesUtils.decode3Des(bean.title));
        }
        setLabel(tv_author, "发布者：", bean.author);
        setLabel(tv_clickNum, "阅读量：", bean.clickNum);
        setLabel(tv_zanNum, "点赞：", bean.zanNum);
        setLabel(tv_adress, "地址：", bean.getAddress());
        setLabel(tv_phone, "联系电话：", bean.getPhone());
        // Unlike the labels, empty content or images leave the previous views unchanged instead of
        // hiding them.
        if (bean.getContent() != null) {
            tv_content.setText(bean.getContent());
        }
        if (bean.getImgs() != null) {
            imageAdapter.setLists(bean.getImgs());
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty value hides the view. Otherwise the view is shown with the label before the
     * value, so "阅读量：" and "12" give "阅读量：12".
     */
    private void setLabel(TextView textView, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label + value);
        }
    }
}
