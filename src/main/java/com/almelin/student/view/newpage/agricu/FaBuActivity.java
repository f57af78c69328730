/*
 * Collects the fields of a local information post and submits it through HomeCoursePresenter. It
 * creates a new post through addNongFaBu, or edits an existing one through addUpdtateNongFaBu when
 * an id extra was passed. Category and region are picked in separate screens, and onActivityResult
 * stores their ids in typeId and in provinceId, cityId, regionId and townId. In edit mode,
 * loadData fetches the post's details and fills the same fields, so a loaded post passes
 * validation without picking again. submit checks title, category, region and content in that
 * order, stops at the first failure with a toast and closes the screen on success.
 */
package com.almelin.student.view.newpage.agricu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.AllImageBean;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.agricu.adapter.AdressChooseActivity;
import com.almelin.student.view.newpage.agricu.bean.NongYeDetailsBean;

import java.util.List;

/**
 * 发布同城信息：标题、分类（AgricutypeActiviity，请求码 1001）、发布者、手机号、地区
 * （AdressChooseActivity，请求码 1002）和内容。带 id 进入（我的发布里点一条）时先取详情填好，
 * 提交走修改接口。
 */
public class FaBuActivity extends AppBaseActivity implements View.OnClickListener {

    private static final int REQUEST_TYPE = 1001;
    private static final int REQUEST_ADRESS = 1002;

    private EditText edit_title, edit_author, edit_phone, edit_content;
    private TextView text_type, text_adress, text_fabu;

    private HomeCoursePresenter homeCoursePresenter;
    /**
     * 修改时的信息 id；为空是新发布。
     */
    private String id;
    /**
     * -1 means no category has been chosen, and submit refuses to send while it holds that value.
     * After a pick it holds the returned id, or 0 if the extra is missing.
     */
    private int typeId = -1;
    /**
     * Only provinceId carries the -1 marker. The other three start at 0 and are set together with
     * it, either by a region pick or by loaded details.
     */
    private int provinceId = -1, cityId, regionId, townId;
    /**
     * 修改时原有的图片，原样交回。
     */
    private String imgs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu);
    }

    @Override
    public void initView() {
        // A null or empty id both count as a new post. The title here and the branch in submit use
        // the same check.
        id = getIntent().getStringExtra("id");
        initTitle(TextUtils.isEmpty(id) ? "发布信息" : "修改信息");
        edit_title = (EditText) findViewById(R.id.edit_title);
        edit_author = (EditText) findViewById(R.id.edit_author);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_content = (EditText) findViewById(R.id.edit_content);
        text_type = (TextView) findViewById(R.id.text_type);
        text_adress = (TextView) findViewById(R.id.text_adress);
        text_fabu = (TextView) findViewById(R.id.text_fabu);
    }

    @Override
    public void initEventData() {
        homeCoursePresenter = new HomeCoursePresenter();
    }

    @Override
    public void bindEvent() {
        text_type.setOnClickListener(this);
        text_adress.setOnClickListener(this);
        text_fabu.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // A new post has nothing to load.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        showProgressDialog("加载中...");
        homeCoursePresenter.getNongYeDetails(id, new DataResponseCallback<NongYeDetailsBean>() {
            @Override
            public void onResponseSuccess(NongYeDetailsBean bean) {
                cancelProgressDialog();
                if (bean == null) {
                    return;
                }
                // 标题和文章列表一样是 3DES 加密的
                edit_title.setText(TripesDesUtils.decode3Des(bean.getTitle()));
                edit_author.setText(bean.getAuthor());
                edit_phone.setText(bean.getPhone());
                edit_content.setText(bean.getContent());
                // Setting typeId and provinceId here replaces the -1 markers, so submit accepts
                // the loaded category and region as chosen.
                typeId = bean.getTypeid();
                text_type.setText(bean.getTypeText());
                provinceId = bean.getProvinceId();
                cityId = bean.getCityId();
                regionId = bean.getRegionId();
                townId = bean.getTownId();
                text_adress.setText(bean.getAddress());
                // The existing pictures are flattened to one string and sent back unchanged, since
                // this screen offers no way to change them.
                imgs = joinImgs(bean.getImgs());
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_type:
                startActivityForResult(new Intent(mContext, AgricutypeActiviity.class), REQUEST_TYPE);
                break;
            case R.id.text_adress:
                startActivityForResult(new Intent(mContext, AdressChooseActivity.class), REQUEST_ADRESS);
                break;
            case R.id.text_fabu:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous selection as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TYPE) {
            typeId = data.getIntExtra("id", 0);
            text_type.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_ADRESS) {
            // The region screen returns four ids under shengid, shiid, quid and zhenid plus a
            // display string under adress. Any missing id defaults to 0.
            provinceId = data.getIntExtra("shengid", 0);
            cityId = data.getIntExtra("shiid", 0);
            regionId = data.getIntExtra("quid", 0);
            townId = data.getIntExtra("zhenid", 0);
            text_adress.setText(data.getStringExtra("adress"));
        }
    }

    private void submit() {
        String title = edit_title.getText().toString().trim();
        String author = edit_author.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        String content = edit_content.getText().toString().trim();
        // Author and phone are not checked and may be sent empty.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (typeId == -1) {
            showToast("请选择分类");
            return;
        }
        if (provinceId == -1) {
            showToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        // The response list is ignored. Any success shows a toast and closes the screen, and the
        // toast text follows the same new-or-edit check as the title.
        DataListResponseCallback<MangeClassBean> callback = new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> list) {
                cancelProgressDialog();
                showToast(TextUtils.isEmpty(id) ? "发布成功" : "修改成功");
                finish();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        };
        // The dialog is cancelled in both callback branches.
        showProgressDialog("提交中...");
        // 二级分类和精品标记本页不设，都传 0
        if (TextUtils.isEmpty(id)) {
            homeCoursePresenter.addNongFaBu(title, typeId, 0, author, provinceId, cityId, regionId, townId,
                    phone, content, 0, imgs, callback);
        } else {
            homeCoursePresenter.addUpdtateNongFaBu(id, title, typeId, 0, author, provinceId, cityId, regionId, townId,
                    phone, content, 0, imgs, callback);
        }
    }

    /**
     * Images with img "a.jpg" and "b.jpg" give "a.jpg,b.jpg". A null or empty list gives "", the
     * same value a new post starts with in imgs.
     */
    private String joinImgs(List<AllImageBean> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (AllImageBean image : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(image.getImg());
            }
        }
        return builder.toString();
    }
}
