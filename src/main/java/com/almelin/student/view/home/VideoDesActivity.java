/*
 * Builds the player and a three-tab pager from the intent extras, then finds the course number if
 * it is missing and fetches the playable URL for the video. loadData picks the path: with no
 * videoId nothing loads, and with no courseNo a lookup through VideoDesDesPresenter runs first.
 * Both paths end in loadVideoUrl, which goes through VideoDesPresenter. Choosing another video
 * arrives as an EventBus event that relaunches this page with new extras and finishes the current
 * one; the lifecycle overrides pause and release the player.
 */
package com.almelin.student.view.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.bean.VideoInfoBean;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.other.constants.EventBusParams;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.presenter.VideoDesDesPresenter;
import com.almelin.student.presenter.VideoDesPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.fragment.ConmentFragment;
import com.almelin.student.view.fragment.QuestionFragment;
import com.almelin.student.view.fragment.VideoDesFragment;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频详情：上方播放器，下方三个标签页：介绍（VideoDesFragment，含本课程的其他视频）、
 * 评论（ConmentFragment）、练习（QuestionFragment）。
 * 入参 videoId、courseNo（订单进入时没有，先按 videoId 取课程号）、title、type。
 */
public class VideoDesActivity extends AppBaseActivity {

    private MyCurrencyJZVideoPlayerStandard videoplayer;
    private TabLayout tablayout;
    private ViewPager pager;

    private String videoId;
    private String courseNo;
    private String title;
    private String type;
    private String videoUrl;

    private VideoDesPresenter presenter;
    private VideoDesDesPresenter desPresenter;

    /**
     * The two lists are filled in step, so each tab title sits at the same index as its fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_des);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, all four strings stay null; the title then falls back to empty text and
        // loadData returns at once.
        if (bundle != null) {
            videoId = bundle.getString("videoId");
            courseNo = bundle.getString("courseNo");
            title = bundle.getString("title");
            type = bundle.getString("type");
        }
        initTitle(title == null ? "" : title);

        videoplayer = (MyCurrencyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        pager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public void initEventData() {
        presenter = new VideoDesPresenter();
        desPresenter = new VideoDesDesPresenter();

        // 介绍页自己会在没有课程号时按视频 id 去取
        mTitle.add("介绍");
        // The third argument is true whenever a videoId came in. courseNo may still be null here,
        // and the number that loadData looks up later is not handed to this fragment.
        mFragments.add(VideoDesFragment.newInstance(courseNo, videoId, !TextUtils.isEmpty(videoId), ""));
        mTitle.add("评论");
        mFragments.add(new ConmentFragment());
        mTitle.add("练习");
        mFragments.add(QuestionFragment.newInstance(videoId));

        // A limit of 2 keeps all three tabs alive, so switching between them does not recreate
        // any.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        tablayout.setupWithViewPager(pager);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        if (TextUtils.isEmpty(courseNo)) {
            // 从订单进入时只有视频 id：先取它所属的课程号
            desPresenter.getVideoInfo(videoId, new DataResponseCallback<VideoInfoBean>() {
                @Override
                public void onResponseSuccess(VideoInfoBean videoInfoBean) {
                    // The course number comes from the looked-up info's id, and the URL request
                    // then uses it.
                    courseNo = videoInfoBean.getId();
                    loadVideoUrl();
                }

                @Override
                public void onResponseFail(String msg) {
                    showToast(msg);
                }
            });
        } else {
            loadVideoUrl();
        }
    }

    /**
     * 取视频地址（3DES 加密），放进播放器，点开始播放。
     */
    private void loadVideoUrl() {
        showProgressDialog("加载中...");
        // By this point courseNo has been set, either from the intent or by the lookup in
        // loadData.
        presenter.getVideoInfo(videoId, courseNo, "1", new DataResponseCallback<VideoInfoBean>() {
            @Override
            public void onResponseSuccess(VideoInfoBean videoInfoBean) {
                cancelProgressDialog();
                videoUrl = TripesDesUtils.decode3Des(videoInfoBean.getUrl());
                // If the decoded URL is empty, the player is left untouched and llPayVideo stays
                // as it was; that view is hidden only when a URL is set up.
                if (!TextUtils.isEmpty(videoUrl)) {
                    videoplayer.llPayVideo.setVisibility(View.GONE);
                    videoplayer.setUp(videoUrl, title, 0);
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
     * 介绍页里点了本课程的另一个视频：{videoId, courseNo, title}，带着它重开本页。
     */
    @Subscriber(tag = EventBusParams.REFRESH_VIDEO_DES)
    public void refreshVideo(String[] video) {
        // Reads indexes 0 to 2, so the event must carry at least three entries; type is not in the
        // event and is copied from this page.
        Bundle bundle = new Bundle();
        bundle.putString("videoId", video[0]);
        bundle.putString("courseNo", video[1]);
        bundle.putString("title", video[2]);
        bundle.putString("type", type);
        // Launching first and then finishing replaces this page instead of stacking a second copy
        // on top of it.
        launcher(VideoDesActivity.class, bundle);
        finishActivity();
    }

    @Override
    public void onPause() {
        // Pauses playback before the activity itself pauses.
        if (videoplayer != null) {
            videoplayer.onPause();
        }
        super.onPause();
    }

    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        // 全屏时返回键先退出全屏
        return MyCurrencyJZVideoPlayerStandard.backPress();
    }

    @Override
    protected void onDestroy() {
        // Players are released before the superclass teardown runs.
        MyCurrencyJZVideoPlayerStandard.releaseAllVideos();
        super.onDestroy();
    }
}
