/*
 * Shows a full-screen splash with a video and a guide image for five seconds, then opens
 * HomeActivity or CodeLoginActivity depending on the user_logined flag that CodeLoginActivity sets
 * after a successful login. A CountDownTimer drives both the wait and the skip label, and tapping
 * the label cancels the timer and routes at once. The video's playback position is kept across
 * pause and resume. The back key needs two presses within two seconds to quit.
 */
package com.almelin.student.view.start_register_login;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.HomeActivity;

public class StartPageActivity extends AppBaseActivity {

    public static final int LOAD_DISPLAY_TIME = 5000;  // 启动页面显示时间 单位:毫秒数

    private TextView downTimeTv;  // 倒计时显示
    private CountDownTimer countDownTimer;  // 倒计时器
    /**
     * Time of the last back press; because it starts at 0, the first press always shows the toast.
     */
    private long exitTime = 0;

    private VideoView videoView;
    private ImageView firstStartIv; // 首启动引导图
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private int currentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //已有实例被带到前台时，直接结束当前启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_start_page);
            AppUtil.full(this, true);
        }
    }


    @Override
    public void initView() {
        downTimeTv = findViewById(R.id.downTimeTv);
        videoView = findViewById(R.id.videoView);
        firstStartIv = findViewById(R.id.firstStartIv);
        int first_start_pic = R.mipmap.ic_first_start_pp;
        if (first_start_pic != 0) {
            firstStartIv.setVisibility(View.VISIBLE);
            firstStartIv.setImageResource(first_start_pic);
        }
        initVideo();
    }

    @Override
    public void initEventData() {
        // Initialises DaoUtils with the application context rather than this activity.
        DaoUtils.init(getApplicationContext());
    }

    @Override
    public void bindEvent() {
        // 启动页面停留展示时间
        countDownTimer = new CountDownTimer(LOAD_DISPLAY_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label changes only while more than 1000 ms remain; for example, 4900 ms
                // shows "跳过 4" and 1900 ms shows "跳过 1", and a tick below 1000 ms leaves "1" until
                // onFinish routes.
                if (millisUntilFinished > 1000) {
                    downTimeTv.setText("跳过 " + millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                checkLoginState();
            }
        };
        countDownTimer.start();

        // 点击跳过后，直接检查登录状态并跳转
        downTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops onFinish from calling checkLoginState a second time and
                // launching another activity.
                countDownTimer.cancel();
                checkLoginState();
            }
        });
    }

    @Override
    public void loadData() {
    }


    //判断用户是否登录过
    public void checkLoginState() {
        AppLogUtil.i("checkLoginState  " + AppConfigFile.getInstance(getApplicationContext()).getBooleanParams("user_logined"));
        // If the flag is not true, the user goes to the login screen, otherwise to the home
        // screen; both branches finish the splash.
        if (!AppConfigFile.getInstance(getApplicationContext()).getBooleanParams("user_logined")) {
            AppLogUtil.i("用户没登录过");
            Intent mainIntent = new Intent(StartPageActivity.this, CodeLoginActivity.class);
            startActivity(mainIntent);
            finish(); // 结束启动页面
        } else {
            Intent mainIntent = new Intent(StartPageActivity.this, HomeActivity.class);
            startActivity(mainIntent);
            finish(); // 结束启动页面
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //判断2次点击事件时间
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the key stops the default handling from closing the splash on the first
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Saves the position before pausing, because onResume restarts the video and seeks
            // back to it.
            currentTime = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
            // On the first resume currentTime is still 0, so playback continues from the start.
            videoView.seekTo(currentTime);
        }
    }


    private void initVideo() {
        // Sizes the video to cover at least 1.2 times the window at a 0.59 width-to-height ratio.
        // On a 1080x1920 window, the height is 2304, so the width is 1359, which already exceeds
        // 1296 and is kept. On a 1080x1600 window, the height is 1920, giving a width of 1132,
        // which is below 1296, so the width becomes 1296 and the height becomes 2196.
        int windowH = (int) (AppUtil.getWindowHight(this) * 1.2);
        int windowW = (int) (AppUtil.getWindowWidth(this) * 1.2);
        int view_w = (int) (windowH * 0.59);
        int view_h = windowH;
        if (view_w < windowW) {
            view_w = windowW;
            view_h = (int) (view_w * 1.0 / 0.59);
        }

        ViewGroup.LayoutParams para = videoView.getLayoutParams();
        para.width = view_w;
        para.height = view_h;
        videoView.setLayoutParams(para);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131230721"));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
