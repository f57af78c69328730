/*
 * Loads the referral share link and the shared and target counts through FenxiangModel, shows the
 * counts, and opens the Umeng share panel on a button tap, with a web card built from that link.
 * The loaded bean is the only state linking the two steps: loadData stores it on success, and the
 * click handler refuses to share while it is still null. A failed or pending load therefore shows
 * a retry toast instead of an empty share. bindEvent uses the button found in initView, so
 * initView has to run first.
 */
package com.almelin.student.view.home;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.FenxiangBean;
import com.almelin.student.model.FenxiangModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.view.AppBaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 推荐有奖：取分享链接和已分享 / 目标人数（FenxiangModel），用友盟分享出去。
 */
public class ShareAppActivity extends AppBaseActivity {
    private TextView tvSharedCount, tvTargetCount;
    private Button btnShare;
    /**
     * Set only by a successful, non-null response in loadData, and never cleared afterwards; it
     * stays null after a failure, and the share button checks for that.
     */
    private FenxiangBean fenxiangBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
    }

    @Override
    public void initView() {
        initTitle("推荐有奖");
        tvSharedCount = (TextView) findViewById(R.id.tvSharedCount);
        tvTargetCount = (TextView) findViewById(R.id.tvTargetCount);
        btnShare = (Button) findViewById(R.id.btnShare);
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ConClickUtil judges too close together, so a double press cannot
                // open the share panel twice.
                if (ConClickUtil.isFastClick()) return;
                // 分享链接没取到时不分享
                if (fenxiangBean == null) {
                    showToast("分享信息获取失败，请稍后重试");
                    return;
                }
                startShare(fenxiangBean.getShareUrl());
            }
        });
    }

    @Override
    public void loadData() {
        // Both callbacks cancel this dialog, so it is closed whichever way the request ends.
        showProgressDialog("加载中");
        FenxiangModel.getInstance().getFenXiangUrl(new DataResponseCallback<FenxiangBean>() {
            @Override
            public void onResponseSuccess(FenxiangBean bean) {
                cancelProgressDialog();
                // A null bean leaves the counts and fenxiangBean as they were, so sharing stays
                // blocked if nothing has loaded yet.
                if (bean != null) {
                    fenxiangBean = bean;
                    tvSharedCount.setText("已成功推荐 " + bean.getRewardSharedCount() + " 人");
                    tvTargetCount.setText("推荐满 " + bean.getRewardTargetCount() + " 人可获得奖励");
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
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("推荐有奖");//标题
        // The thumbnail is the launcher icon, decoded from resources each time a share is started.
        web.setThumb(new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));  //缩略图
        web.setDescription("邀请好友一起来学习");//描述
        // Only the four platforms in setDisplayList appear in the panel; the listener turns
        // success, error and cancel into toasts and does nothing on start.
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
}
