/*
 * Shows the detail of one distribution course passed in as a parcelable DistributionsBean, lists a
 * preview of DistributionsPerBean records for it, and lets the user fetch a share link and share
 * it. initView binds the views, fills them from the bean and wires the buttons. loadData then uses
 * the same bean to fetch the first 5 records into desAdapter. The share button asks
 * DistributionsModel for a generated URL, appends a timeStamp parameter and opens a share panel,
 * using the loaded cover as the thumbnail when possible. The more link opens
 * DistributionsFxRActivity for the bean's id.
 */
package com.almelin.student.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.almelin.student.R;
import com.almelin.student.bean.DistributionsBean;
import com.almelin.student.bean.DistributionsPerBean;
import com.almelin.student.bean.DistributionsUrlBean;
import com.almelin.student.model.DistributionsModel;
import com.almelin.student.other.Utils.AmountUtils;
import com.almelin.student.other.adapter.DistributionsDesAdapter;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.RecycleScrollView;
import com.almelin.student.other.widget.VpSwipeRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class DistributionsDesActivity extends AppBaseActivity {

    // Bound by DistributionsDesActivity_ViewBinding
    VpSwipeRefreshLayout srl;

    XBanner bannerView;
    TextView fxTitle;
    TextView fxTeacher;
    TextView fxTgf;
    TextView fxGm;
    TextView fxDtbMore;
    RelativeLayout rlMusic;
    RecyclerView freeVideoRv;
    TextView tvMfSp;
    TextView fxDes;
    Button btnNext;
    RecycleScrollView scrollView;
    /**
     * startShare reads this view's current drawable as the share thumbnail.
     */
    ImageView imgCourseCoverView;

    /**
     * Set once from the intent in initView, then read by loadData, the share flow and the
     * more-link handler.
     */
    private DistributionsBean bean;
    private DistributionsDesAdapter desAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dtb_des);

    }

    @Override
    public void initView() {
        // The view fields are assigned by this bind call against mContentView; every field use
        // below depends on it running first.
        ButterKnife.bind(this, mContentView);

        initTitle("分销详情");

        bean = this.getIntent().getParcelableExtra("DistributionsBean");
        // Without a bean there is nothing to render, so the screen finishes and all setup below is
        // skipped.
        if (bean == null) {
            finishActivity();
            return;
        }

        fxTitle.setText(bean.getCourseText());
        // For institution teachers a badge drawable is placed to the right of the name text.
        if (bean.getInstitutionFlag()) {
            //设为机构老师
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
            //一定得设置，不然看不见
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            fxTeacher.setCompoundDrawables(null, null, drawable, null);
        }

        fxTeacher.setText(bean.getUserName());

        //金额
        StringBuffer sBuffer = new StringBuffer()
                .append("¥")
                .append(AmountUtils.getTwoBitMoney(Double.valueOf(bean.getCoursePrice())))
                .append("元，推广费")
                .append(bean.getAwardMoney())
                .append("元");
        // The price is parsed with Double.valueOf and formatted by AmountUtils.getTwoBitMoney, so
        // coursePrice must be a numeric string; the award amount is appended exactly as returned.
        fxTgf.setText(sBuffer.toString());

        //参与人数
        String currentConsume = bean.getCurrentConsume();
        String gmDes;
        // A null, empty or "0" count shows the fixed latest label; any other value, such as "12",
        // is shown as that count followed by the participant suffix.
        if (!TextUtils.isEmpty(currentConsume) && !"0".equalsIgnoreCase(currentConsume)) {
            gmDes = currentConsume + "人参加";
        } else {
            gmDes = "最新发布";
        }

        fxGm.setText(gmDes);

        fxDes.setText(bean.getCourseDes());

        // The cover loaded here is what startShare later takes as the share thumbnail.
        GlideImageLoader.display(this, imgCourseCoverView, bean.getCourseCover());

        LinearLayoutManager freeVideoLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        freeVideoRv.setLayoutManager(freeVideoLayoutManager);
        // Nested scrolling is turned off so this list does not act as a nested-scrolling child
        // inside the surrounding scroll layout.
        freeVideoRv.setNestedScrollingEnabled(false);

        desAdapter = new DistributionsDesAdapter(mContext);
        freeVideoRv.setAdapter(desAdapter);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFxUrl();
            }
        });

        fxDtbMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看已分销列表
                Intent intent = new Intent(mContext, DistributionsFxRActivity.class);
                // DistributionsFxRActivity reads this as its id extra and pages its list by it.
                intent.putExtra("id", bean.getId());
                launcher(intent);
            }
        });

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is cancelled at once; nothing is reloaded.
                srl.setRefreshing(false);
            }
        });


    }

    /**
     * Requests a share URL for the bean's course number and id. On success, "&timeStamp=" plus the
     * returned stamp is appended, so the URL is expected to already carry a query string: for
     * example, "...?x=1" with stamp 99 becomes "...?x=1&timeStamp=99". A null result only closes
     * the dialog.
     */
    private void getFxUrl() {
        showProgressDialog("加载中");
        DistributionsModel.getInstance().getGenerateDistributions(bean.getCourseNo(), bean.getId(), new DataResponseCallback<DistributionsUrlBean>() {

            @Override
            public void onResponseSuccess(DistributionsUrlBean data) {
                cancelProgressDialog();
                if (null != data) {
                    String timeStamp = data.getTimeStamp();
                    startShare(data.getUrl() + "&timeStamp=" + timeStamp);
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
     * 友盟分享
     */
    private void startShare(String shareUrl) {

        // Builds a web share card from shareUrl with a fixed title and a description of courseText
        // and courseDes joined by "/", then opens a share board limited to four platforms.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("我在粉笔乐学发现宝贝啦");//标题
        Drawable drawable = imgCourseCoverView.getDrawable();
        // The thumbnail is only set when the cover was loaded by Glide as a GlideBitmapDrawable;
        // otherwise the link is shared without one.
        if (drawable instanceof GlideBitmapDrawable) {
            Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
            web.setThumb(new UMImage(this, bitmap));  //缩略图
        }
        web.setDescription(bean.getCourseText() + "/" + bean.getCourseDes());//描述
        // Each result callback only shows a toast; onStart does nothing.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showToast("分享错误");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showToast("取消分享");
                    }
                }).open();

    }

    @Override
    public void loadData() {
        showProgressDialog("加载中");
        // Asks for page 1 with 5 rows for this bean's id; this is the same model call that
        // DistributionsFxRActivity pages through 20 rows at a time.
        DistributionsModel.getInstance().getDistributionsPer("1", "5", bean.getId(), new DataListResponseCallback<DistributionsPerBean>() {

            @Override
            public void onResponseSuccess(List<DistributionsPerBean> datas) {
                cancelProgressDialog();

                //设置为默认
                tvMfSp.setVisibility(View.GONE);

                // A null list leaves the label hidden and the adapter untouched; an empty list
                // shows the label and still hands the empty list to the adapter.
                if (null != datas) {
                    if (datas.size() == 0) {
                        //显示：免费视频
                        tvMfSp.setVisibility(View.VISIBLE);
                    }

                    desAdapter.setDatas(datas);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
}
