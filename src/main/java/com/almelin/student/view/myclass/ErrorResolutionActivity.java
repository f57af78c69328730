/*
 * Shows the analysis of a practice question: an optional video, text explanation and image, all
 * taken from a content bean passed in the intent extras. The user is kept on the screen: the back
 * key is swallowed and the next button stays disabled for five seconds. When playback starts, a
 * start time is saved in the global cache. On next, the elapsed seconds are reported through the
 * presenter, the stored time is cleared, and the activity finishes with an "end" result.
 */
package com.almelin.student.view.myclass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd_new.Jzvd;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.bean.ErrorResolutionResultBean;
import com.almelin.student.bean.IntelligentPracticeResultContentBean;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.video.MyCurrencyJZVideoPlayerStandard;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;

/**
 * 错题解析
 */
public class ErrorResolutionActivity extends AppBaseActivity {

    private TextView nextBtn;
    private MyCurrencyJZVideoPlayerStandard videoplayer;
    private TextView answerText;
    private ImageView answerImg;
    private TextView videoplayerTitle;
    private TextView answerTextTitle;
    private TextView answerImgTitle;
    private IntelligentPracticeResultContentBean data;
    private String subjectRound;
    private String aiNo;
    private Bitmap bmp;
    private MyClassPresenter myClassPresenter;
    private AppGlobalCache appGlobalCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_error_resolution_dialog);
        initView();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            /**传递data的bundle**/
            data = (IntelligentPracticeResultContentBean) bundle.getSerializable("data");
            // aiNo and subjectRound come from the extras rather than the content bean and are only
            // used as arguments of the report sent in removeTime.
            aiNo = (String) bundle.getSerializable("aiNo");
            subjectRound = (String) bundle.getSerializable("subjectRound");
        }
        appGlobalCache = AppGlobalCache.getInstance();
        myClassPresenter = new MyClassPresenter();

        videoplayer = (MyCurrencyJZVideoPlayerStandard) findViewById(R.id.videoplayer);
        answerText = (TextView) findViewById(R.id.answer_text);
        answerImg = (ImageView) findViewById(R.id.answer_img);
        nextBtn = (TextView) findViewById(R.id.next_btn);
        videoplayerTitle = (TextView) findViewById(R.id.answer_video_title);
        answerTextTitle = (TextView) findViewById(R.id.answer_text_title);
        answerImgTitle = (TextView) findViewById(R.id.answer_img_title);

        // The video widgets and their listeners are set up only when the content bean has a
        // non-empty video URL; otherwise they keep the visibility the layout gives them.
        String url = data.getVideoUrl();
        if (!TextUtils.isEmpty(url)) {
            videoplayer.setVisibility(View.VISIBLE);
            videoplayerTitle.setVisibility(View.VISIBLE);
            videoplayer.startButton.setVisibility(View.VISIBLE);
            videoplayer.llPayVideo.setVisibility(View.GONE);
            videoplayer.setUp(url, "", 0);
            videoplayer.setThumbOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A start time is stored only if none exists, so a start saved earlier and not
                    // yet cleared by the next button is kept.
                    if (appGlobalCache.getAlLastSystemTime(ErrorResolutionActivity.this) == null) {
                        appGlobalCache.saveAlNowStartSystemTime(ErrorResolutionActivity.this);
                    }
                    videoplayer.startVideo();
                }
            });
            videoplayer.setOnPlayStartListener(new Jzvd.OnPlayStartListener() {
                @Override
                public void onStart(int position) {
                    // For a reported position of 0 or -1 the start time is overwritten without the
                    // null check used on the thumbnail path, and playback is started.
                    if (position == 0 || position == -1) {
                        appGlobalCache.saveAlNowStartSystemTime(ErrorResolutionActivity.this);
                        videoplayer.startVideo();
                    }
                }

                @Override
                public void onPay() {
                }
            });
            videoplayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the player itself starts playback without recording a start time.
                    videoplayer.startVideo();
                }
            });
            showBtn();
        }

        if (!TextUtils.isEmpty(data.getAnalysis())) {
            answerText.setVisibility(View.VISIBLE);
            answerTextTitle.setVisibility(View.VISIBLE);
            answerText.setText(data.getAnalysis());
        }

        if (!TextUtils.isEmpty(data.getSubjectImgAnalysis())) {
            answerImg.setVisibility(View.VISIBLE);
            answerImgTitle.setVisibility(View.VISIBLE);
            Glide.with(ErrorResolutionActivity.this)
                    .load(data.getSubjectImgAnalysis())
                    .asBitmap().into(answerImg);
        }
        // The button starts gray and disabled; mRunnable, posted here with a 5000 ms delay,
        // enables it again.
        nextBtn.setEnabled(false);
        nextBtn.setBackgroundResource(R.drawable.btn_gray4);
        nextBtn.postDelayed(mRunnable, 5000);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stored start time, nothing is reported and the screen just closes.
                // Example: start 1,000,000 ms and now 1,065,500 ms give (65,500) / 1000 = 65
                // seconds, since Long division truncates; start and end are sent as millisecond
                // strings.
                Long systemTime = appGlobalCache.getAlLastSystemTime(ErrorResolutionActivity.this);
                if (systemTime != null) {
                    Long now = System.currentTimeMillis();
                    Long time = (now - systemTime) / 1000;
                    removeTime(data.getSubjectNo(), systemTime + "", time + "", now + "");
                    // Clearing the stored time means the next thumbnail tap records a fresh start
                    // instead of keeping this one.
                    appGlobalCache.removeAlNowSystemTime(ErrorResolutionActivity.this);
                }
                // The caller receives RESULT_OK with "result" set to "end" whether or not a report
                // was sent.
                Intent intent = new Intent();
                intent.putExtra("result", "end");
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }

    /**
     * Forwards the timing values, together with aiNo and subjectRound, to the presenter's puVideo.
     * Success and failure only produce a log line: nothing is retried, and the activity does not
     * wait for the reply before finishing.
     */
    public void removeTime(String subjectNo, String startTime, String longTime, String endTime) {

        myClassPresenter.puVideo(aiNo, subjectRound, startTime, longTime, endTime, subjectNo, new DataResponseCallback<ErrorResolutionResultBean>() {
            @Override
            public void onResponseSuccess(ErrorResolutionResultBean bean) {
                Log.i("zyc", "learnVideoTime->onResponseSuccess");
            }

            @Override
            public void onResponseFail(String string) {
                Log.i("zyc", "learnVideoTime:" + string);
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    /**
     * Runs once, 5000 ms after initView posts it, and switches the next button to its enabled
     * look.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            nextBtn.setEnabled(true);
            nextBtn.setBackgroundResource(R.drawable.submit_btn_bg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the superclass handling is skipped, so back does not close the screen
        // and the next button is the way out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {

        // The player is null only if initView never reached findViewById; otherwise playback is
        // paused and all players are released before the activity goes away.
        if (videoplayer != null) {
            videoplayer.onPause();
            MyCurrencyJZVideoPlayerStandard.releaseAllVideos();
        }
        super.onDestroy();

    }

    private void showBtn() {
    }
}
