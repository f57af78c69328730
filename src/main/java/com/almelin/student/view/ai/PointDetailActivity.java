/*
 * Shows one knowledge point: it fetches the point's details, plays its lesson video, and hosts an
 * intro tab plus, when the point has exercises, a practice tab. The key and the point come from
 * preferences and the launching intent. loadData fetches the details, decodes them and builds the
 * tabs. loadVideoUrl then fetches the playable URL, and show() starts the player and stores the
 * start time of the study session. When the practice fragment reports results, rePortLog sends the
 * elapsed study time and pass rates on a pool thread. The fragment's callbacks can also replace
 * the video, or close the page with a result code.
 */
package com.almelin.student.view.ai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd_new.JZUserActionStd;
import cn.jzvd_new.Jzvd;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.GameCorrectSubjectBean;
import com.almelin.student.bean.GameCourseVideoBean;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.bean.GameStudyRePortBean;
import com.almelin.student.bean.PointDetailBean;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.Utils.UIUtils;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.MyPagerAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.speech.BaiduSpeechSdk;
import com.almelin.student.other.sdk.video.JZPlayProgressListener;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.other.threadPool.ThreadPoolProxy;
import com.almelin.student.other.threadPool.ThreadPoolProxyFactory;
import com.almelin.student.presenter.AnswerPresenter;
import com.almelin.student.presenter.GardenCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识点详情页面：视频播放与同步练习
 */
public class PointDetailActivity extends AppBaseActivity implements AiQuestionFragment.DataChangeNotifyListener {
    /**
     * Account key read from shared preferences, sent with every presenter request on this page.
     */
    private String key = null;
    /**
     * Stays empty until loadVideoUrl gets a URL. show() only starts playback, and the thumbnail
     * click only fetches, based on whether this is empty.
     */
    private String videoUrl = "";
    private TabLayout tablayout;
    private ViewPager pager;
    /**
     * Holds the bitmaps decoded for the two backgrounds so onDestroy can recycle them together.
     */
    private SparseArray<Bitmap> bitmapListArray = new SparseArray<>();
    private ImageView iv_background;
    private RelativeLayout relativeLayout;
    private String projectTypeText;


    private GardenCoursePresenter gardenCoursePresenter;
    private AnswerPresenter answerPresenter;
    /**
     * Static, so it stays shared with any other instance of this activity. loadData replaces it
     * with each server response after decoding its fields in place.
     */
    private static PointDetailBean detailBean;//知识点对象
    private static GamePointsBean.Point pointItem;//知识点详情对象
    private String gameTitle;

    private static String logTimeLineId;
    /**
     * Written by player callbacks, which is why it is volatile. The two user-action types below
     * set it and the start of a playback clears it.
     */
    private volatile boolean hasPlayFinish = false;
    private Long videoDuration = 0L;
    /**
     * Wall-clock time in milliseconds at which the progress listener last saw a playback start
     * (progress 0 or 1).
     */
    private volatile Long startPlayTime = 0L;
    private MyCurrencyJZVideoPlayerStandard videoplayer;
    private AiVideoFragment aiVideoFragment;
    private AiQuestionFragment aiQuestionFragment;
    private AppGlobalCache appGlobalCache;
    private ThreadPoolProxy threadPoolProxy;
    private String indexNumb = "";
    private TextView tvBarTitle;
    private volatile Integer lastProgress = 0;
    /**
     * Guards showReLearnTip so only one re-learn dialog is open at a time.
     */
    private volatile boolean hasShowingReLearnTip = false;//是否正在重新学习提示
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // fullscreen flags come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointdetail);
        BaiduSpeechSdk.initTTS(this);
    }

    @Override
    public void initView() {
        appGlobalCache = AppGlobalCache.getInstance();
        threadPoolProxy = ThreadPoolProxyFactory.getNormalThreadPoolProxy();
        iv_background = (ImageView) findViewById(R.id.iv_point_detail_background);
        // Backgrounds are decoded through the shared SparseArray so they are tracked for recycling
        // in onDestroy.
        Bitmap bitmapFromRecource = AppBaseActivity.getBitmapFromRecource(PointDetailActivity.this, bitmapListArray, R.mipmap.bg_ai_grade_1);
        iv_background.setImageBitmap(bitmapFromRecource);
        relativeLayout = (RelativeLayout) findViewById(R.id.linear_play);
        Bitmap bitmapFromRecource1 = AppBaseActivity.getBitmapFromRecource(PointDetailActivity.this, bitmapListArray, R.mipmap.bg_ai_player);
        relativeLayout.setBackground(new BitmapDrawable(getResources(), bitmapFromRecource1));
        pointItem = (GamePointsBean.Point) getIntent().getSerializableExtra("pointItem");
        gameTitle = getIntent().getStringExtra("gameTitle");
        // The project type arrives in encoded form and is decoded here before it is passed to the
        // practice fragment.
        projectTypeText = TripesDesUtils.decode3Des(getIntent().getStringExtra("projectTypeText"));
        gardenCoursePresenter = new GardenCoursePresenter();
        answerPresenter = new AnswerPresenter();
        key = SharedPreferencesHelper.getSysKey(this, "");
        // With an empty key or no point item only a toast is shown, and setup continues.
        if (!TextUtils.isEmpty(key) && pointItem != null) {
        } else {
            Toast.makeText(this, "非法授权！", Toast.LENGTH_LONG).show();
        }
        // On tablets the player area is one third of the screen height, for example 1200 px tall
        // gives a 400 px player.
        if (UIUtils.isPad(this)) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenHeight = dm.heightPixels;
            int screenWidth = dm.widthPixels;
            ViewGroup.LayoutParams linearParams = relativeLayout.getLayoutParams(); //取控件当前的布局参数
            linearParams.height = screenHeight / 3;
            relativeLayout.setLayoutParams(linearParams);
        }

        pager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        videoplayer = (MyCurrencyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        // A thumbnail tap asks for the URL only while none has been loaded yet.
        videoplayer.setThumbOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(PointDetailActivity.this.videoUrl)) {
                    loadVideoUrl();
                }
            }
        });
        // A tap on the player itself always fetches the URL again, which also restarts playback
        // through show().
        videoplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointDetailActivity.this.loadVideoUrl();
            }
        });
        //标题
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        // The bar title starts as the plain point title; loadData may later replace it with a
        // numbered, shortened form.
        indexNumb = pointItem.getPointTitle();
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointDetailActivity.this.finishActivity();
            }
        });

        //错题集
        findViewById(R.id.iv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointDetailActivity.this, MistakeListActivity.class);
                // The mistake list is filtered by this point's id.
                intent.putExtra("pId",pointItem.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
        // The listener is set through a static method of the player class, so it applies to that
        // class as a whole and not only to this view.
        MyCurrencyJZVideoPlayerStandard.setJzUserAction(new JZUserActionStd() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                if (type == 6 || type == 2) {
                    //视频播完了
                    hasPlayFinish = true;
                    Log.i("fplei", "hasPlayFinished");
                }
            }
        });

        videoplayer.setOnPlayStartListener(new Jzvd.OnPlayStartListener() {
            @Override
            public void onStart(int currentState) {
                if (PointDetailActivity.pointItem != null) {
                    // In these two player states the URL is fetched again and play starts from a
                    // fresh setUp, but only when a point item is present.
                    if (currentState == 0 || currentState == -1) {
                        PointDetailActivity.this.loadVideoUrl();
                    }
                }
            }

            @Override
            public void onPay() {

            }
        });
        videoplayer.setPlayProgressListener(new JZPlayProgressListener() {
            @Override
            public void onProgress(int progress, long seek, final long total) {
                // A progress of 0 or 1 counts as a fresh start: it records the start time and
                // total duration, and clears the finished flag.
                if (progress <= 1) {//播放开始
                    startPlayTime = System.currentTimeMillis();
                    videoDuration = total;
                    hasPlayFinish = false;
                } else {
                    // The submit button is enabled on the main thread because it belongs to the
                    // fragment's views. Any progress past 1 enables it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 没有同步练习时不会创建练习页
                            if (PointDetailActivity.this.aiQuestionFragment != null) {
                                PointDetailActivity.this.aiQuestionFragment.setSubmitButtonState(true);
                            }
                        }
                    });
                    lastProgress = progress;
                }

            }
        });
    }

    /**
     * Synchronized together with the flag, so concurrent callers cannot open two dialogs.
     * Confirming clears the flag and replays the video from the start.
     */
    private synchronized void showReLearnTip() {
        if (!hasShowingReLearnTip) {
            showDialogNoCancelNoTitle("检测到您当前学习状态不正常，请重新学习视频课程!", new IDialogTwoView() {
                @Override
                public void onSure() {
                    hasShowingReLearnTip = false;
                    videoplayer.rePlay();
                }

                @Override
                public void cancel() {

                }
            });
            hasShowingReLearnTip = true;
        }
    }

    @Override
    public void refreshVideoInfo(String videoNo, String videoCover, String subjects) {
        detailBean.setVideoNo(videoNo);
        detailBean.setVideoCover(videoCover);
        detailBean.setSubjects(subjects);
        loadData();
        loadVideoUrl();
    }

    @Override
    public void refreshPointInfo(String pointId) {
        // Result code 1 tells the caller to move to another point, and finishAllStudy below uses
        // code 2 to report that the study is complete.
        setResult(1);finishActivity();
    }

    @Override
    public void finishAllStudy() {
        setResult(2);
        finishActivity();
    }

    @Override
    public void loadData() {
        showProgressDialog("加载中...");
        // Requires pointItem to be non-null; every string field of the response is decoded through
        // decode3Des before use.
        gardenCoursePresenter.getSmartCoursePointDetail(
                key, pointItem.getId(), new DataResponseCallback<PointDetailBean>() {
                    @Override
                    public void onResponseSuccess(PointDetailBean response) {
                        cancelProgressDialog();
                        detailBean = response;
                        detailBean.setPointTitle(TripesDesUtils.decode3Des(response.getPointTitle()));
                        detailBean.setPointDes(TripesDesUtils.decode3Des(response.getPointDes()));
                        detailBean.setPointStudyTime(TripesDesUtils.decode3Des(response.getPointStudyTime()));
                        detailBean.setPointDifficult(TripesDesUtils.decode3Des(response.getPointDifficult()));
                        detailBean.setVideoNo(TripesDesUtils.decode3Des(response.getVideoNo()));
                        detailBean.setVideoCover(TripesDesUtils.decode3Des(response.getVideoCover()));
                        detailBean.setVideoOSSId(TripesDesUtils.decode3Des(response.getVideoOSSId()));
                        detailBean.setSubjects(TripesDesUtils.decode3Des(response.getSubjects()));
                        detailBean.setPassRate(TripesDesUtils.decode3Des(response.getPassRate()));


                        Log.i("fplei", response.toString());
                        // With a sequence number the title reads "视频<seq>-<title>", and titles
                        // longer than ten characters keep only the first ten plus "...". A
                        // 14-character title therefore shows 10 characters followed by "...".
                        if (!TextUtils.isEmpty(response.getVideoSeqNo())) {
                            indexNumb = pointItem.getPointTitle();
                            String shortTitle = indexNumb.length() > 10
                                    ? indexNumb.substring(0, 10) + "..."
                                    : indexNumb;
                            tvBarTitle.setText("视频" + response.getVideoSeqNo() + "-" + shortTitle);
                        } else {
                            tvBarTitle.setText(indexNumb);
                        }
                        // On the first load videoUrl is still empty, so show() only loads the
                        // cover, and playback waits for loadVideoUrl.
                        show();
                        initTabView();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        cancelProgressDialog();
                        showToast(msg);
                    }
                });


    }

    /**
     * 顶部导航
     */
    private void initTabView() {
        // Tab titles and fragments are built in parallel lists, so index i of each describes the
        // same page.
        List<String> mTitle = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTitle.add("简介");
        // Existing fragments are reused when the details reload, so their state survives a video
        // switch. The listener and project type are set again each time.
        if (aiVideoFragment == null) {
            aiVideoFragment = AiVideoFragment.newInstance(pointItem, detailBean);
        }
        mFragments.add(aiVideoFragment);

        // The practice tab is added only when the decoded subjects string is non-empty, which is
        // why aiQuestionFragment can stay null.
        if (detailBean.getSubjects().length() > 0) {
            if (aiQuestionFragment == null) {
                aiQuestionFragment = AiQuestionFragment.newInstance(pointItem, detailBean);
            }
            aiQuestionFragment.setNotifyListener(PointDetailActivity.this);
            mTitle.add("同步练习");
            mFragments.add(aiQuestionFragment);
            aiQuestionFragment.setProjectType(projectTypeText);
        }
        // A limit of 2 keeps both pages alive when the user swipes between them.
        pager.setOffscreenPageLimit(2);
        try {
            pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void show() {
        String url = detailBean.getVideoCover();
        if (!TextUtils.isEmpty(url)) {
            // Backslashes in the cover path become forward slashes before Glide loads it as a URL.
            url = url.replace("\\", "/");
            Glide.with(this).load(url).into(videoplayer.thumbImageView);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            // Saves the current time as the start of this study session; rePortStart reads it back
            // to work out how long the student studied.
            appGlobalCache.saveNowSystemTime(this);
            videoplayer.startButton.setVisibility(View.VISIBLE);
            videoplayer.llPayVideo.setVisibility(View.GONE);
            videoplayer.setUp(videoUrl, "", 0);
            videoplayer.startVideo();
        }
    }

    @Override
    public void rePortLog(final GameCorrectSubjectBean response) {
        Log.i("fplei", "rePortLog");
        // The report is prepared on a pool thread, off the caller's thread.
        threadPoolProxy.execute(new Runnable() {
            @Override
            public void run() {
                rePortStart(response);
            }
        });
    }

    /**
     * Skips the report when any input is missing, including a start time that was never saved or
     * was already cleared.
     */
    private void rePortStart(GameCorrectSubjectBean response) {
        Long sysTime = appGlobalCache.getLastSystemTime(PointDetailActivity.this);
        if (pointItem == null || detailBean == null || response == null || sysTime == null) {
            return;
        }

        Log.i("fplei", "rePortStart..." + sysTime);
        Long currentTime = System.currentTimeMillis();
        // Duration is whole seconds: a start at 1,000,000 ms and a current time of 1,095,500 ms
        // give 95, with integer division dropping the 500 ms.
        Long learnLong = (currentTime - sysTime) / 1000;
        String learnStartTime = AppDateUtil.getStringByFormat(sysTime / 1000, "yyyy-MM-dd HH:mm:ss");
        // Without a game title from the intent, the point title is sent in its place.
        if (TextUtils.isEmpty(gameTitle)) {
            gameTitle = pointItem.getPointTitle();
        }
        gardenCoursePresenter.rePortLog(
                key,
                pointItem.getId(),
                pointItem.getPointTitle(),
                pointItem.getPointSeqNo(),
                detailBean.getVideoNo(),
                detailBean.getVideoSeqNo(),
                gameTitle,
                learnStartTime,
                learnLong + "",
                detailBean.getPassRate(),
                response.getTestPassRate(),
                new DataResponseCallback<GameStudyRePortBean>() {
                    @Override
                    public void onResponseSuccess(GameStudyRePortBean response) {
                        Log.i("fplei", "rePortStart->onResponseSuccess");
                        // Clearing the saved start time after a successful report means the next
                        // report needs a new playback. On failure the time is kept and only
                        // logged.
                        PointDetailActivity.this.appGlobalCache.removeNowSystemTime(PointDetailActivity.this);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        Log.i("fplei", "rePortStart:" + msg);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void loadVideoUrl() {
        showProgressDialog("加载中...");
        // Needs both pointItem and detailBean, so it depends on loadData having succeeded at least
        // once. The decoded URL then goes to show(), which starts playback.
        gardenCoursePresenter.getSmartCourseVideoInfo(key, pointItem.getId(), detailBean.getVideoNo(), new DataResponseCallback<GameCourseVideoBean>() {
            @Override
            public void onResponseSuccess(GameCourseVideoBean response) {
                cancelProgressDialog();
                videoUrl = TripesDesUtils.decode3Des(response.getUrl());
                show();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void onPause() {
        if (videoplayer != null) {
            // Pauses the player before the activity is paused.
            videoplayer.onPause();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (videoplayer != null) {
            // Releases every player instance through the class, not only this view.
            MyCurrencyJZVideoPlayerStandard.releaseAllVideos();
        }
        recycleBitmapUnuseful(bitmapListArray);
        // Drops the background drawable so the view no longer draws from the bitmaps recycled on
        // the line above.
        relativeLayout.setBackgroundResource(0);
        // The speech engine set up in onCreate is stopped and destroyed here.
        BaiduSpeechSdk.stop();
        BaiduSpeechSdk.destroy();
        super.onDestroy();
        System.gc();
        Log.i("fplei", "----onDestroy");
    }
}
