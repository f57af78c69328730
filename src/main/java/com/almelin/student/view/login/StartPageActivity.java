/*
 * Runs the app's launch screen: it plays a bundled video sized to cover the window, then sends the
 * user to login or home. When an existing task is brought to the front, onCreate only routes an
 * incoming view link and finishes. Otherwise initView reads the stored firstLaunch flag and starts
 * the video, and initEventData initializes the database. Then bindEvent either shows a privacy
 * dialog that cannot be dismissed or calls next. next clears firstLaunch, and checkLoginState
 * opens CodeLoginActivity or HomeActivity, copying deep-link query parameters onto the home
 * intent. Back must be pressed twice within two seconds to exit.
 */
package com.almelin.student.view.login;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.AppPageRouter;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.sdk.greendao.db.management.DaoUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.almelin.student.view.newpage.ali.SharedPreferencesUtils;
import com.almelin.student.view.newpage.utils.Const;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 起始页面
 */
public class StartPageActivity extends AppBaseActivity {

    public final static int LOAD_DISPLAY_TIME = 0x00;
    private TextView downTimeTv;
    private CountDownTimer countDownTimer;
    private ImageView firstStartIv;
    public SharedPreferencesUtils sharedPreferencesUtils;
    boolean firstLaunch;
    private VideoView videoView;
    private TextView cancel_text, confirm_text, msg_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已有任务被带到前台时，只处理外部链接跳转后关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Intent mainIntent = getIntent();
            if (Intent.ACTION_VIEW.equals(mainIntent.getAction())) {
                try {
                    // A missing data Uri makes uri.toString() throw; the catch absorbs it and the
                    // activity still finishes.
                    Uri uri = mainIntent.getData();
                    Log.i("applog", uri.toString());
                    startActivity(AppPageRouter.routerPage(StartPageActivity.this, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            finish();
            return;
        }
        setContentView(R.layout.activity_start_page);
        AppUtil.full(this, true);

    }

    @Override
    public void initView() {
        downTimeTv = (TextView) findViewById(R.id.downTimeTv);
        videoView = (VideoView) findViewById(R.id.videoView);
        firstStartIv = (ImageView) findViewById(R.id.firstStartIv);
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        // Defaults to true when never stored, so a fresh install shows the privacy dialog; next()
        // writes false.
        firstLaunch = (boolean) sharedPreferencesUtils.getParam("firstLaunch", true);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The background is cleared only once the first video frame renders, which
                        // keeps it visible until then.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START)
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        return true;
                    }
                });

            }
        });
        // Any failure sizing or starting the video is caught, so initView still returns normally.
        try {
            initVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initEventData() {
        //数据库数据赋值
        try {
            //数据库 初始化
            DaoUtils.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void bindEvent() {
        if (firstLaunch) {
            showFristShowPridialog();
        } else {
            next();
        }
    }

    public void showFristShowPridialog() {
        // The dialog is not cancelable, so the user must tap a button. Confirm sets Const.first,
        // dismisses it and proceeds. Cancel only finishes, so firstLaunch stays true and the
        // dialog returns on the next launch.
        fristShowPridialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.privaty_dialog))
                .setOverlayBackgroundResource(R.color.msgDialogColor)
                .setCancelable(false)
                .setContentBackgroundResource(android.R.color.transparent)
                .setGravity(Gravity.CENTER)
                .create();
        View view = fristShowPridialog.getHolderView();
        confirm_text = (TextView) view.findViewById(R.id.confirm_text);
        cancel_text = (TextView) view.findViewById(R.id.cancel_text);
        msg_text = (TextView) view.findViewById(R.id.msg_text);
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.first = true;
                fristShowPridialog.dismiss();
                next();
            }
        });

        cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String str = "尊敬的用户,欢迎使用'园丁侠客app',在您使用前请您仔细阅读并信任与支持！《隐私政策》,园丁侠客将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务，点击同意即表示您已阅读并同意全部条款";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        msg_text.setTextColor(getResources().getColor(R.color.main_textcolorB));
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent(mContext, WebUrlActivity.class);
                                        intent.putExtra("url", "https://web.sample-host.example/docs/privacyProtocol.html");
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(0xFF2452FF);
                                        ds.setUnderlineText(false);
                                    }
                                },
                38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg_text.setText(spannableString);
        msg_text.setMovementMethod(LinkMovementMethod.getInstance());
        fristShowPridialog.show();

    }

    public void next() {
        // Clearing the flag here covers both the confirm path and the normal launch path before
        // routing.
        sharedPreferencesUtils.setParam("firstLaunch", false);
        checkLoginState();
    }

    public void checkLoginState() {

        AppLogUtil.i("checkLoginState  " + AppConfigFile.getInstance(getApplicationContext()).getBooleanParams("user_logined"));
        // If the flag is missing or false, the user goes to CodeLoginActivity, which sets it after
        // a successful login.
        if (!AppConfigFile.getInstance(getApplicationContext()).getBooleanParams("user_logined")) {
            AppLogUtil.i("用户没登录过");
            startActivity(new Intent(this, CodeLoginActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            Intent mainIntent = this.getIntent();
            // For a view link with data, parameters are copied only when AppPageRouter.routerPage
            // returns an intent. Each query pair becomes a string extra, and the Uri goes in as
            // "uri". Any exception is swallowed and HomeActivity opens anyway.
            if (Intent.ACTION_VIEW.equals(mainIntent.getAction())) {
                Uri uri = mainIntent.getData();
                if (uri != null) {
                    Log.i("applog", uri.toString());
                    try {
                        Intent pageIntent = AppPageRouter.routerPage(StartPageActivity.this, uri);
                        if (pageIntent != null) {
                            HashMap<String, String> params = AppPageRouter.filterParamsFromUri(uri);
                            Log.i("applog", params.toString());
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                intent.putExtra(entry.getKey(), entry.getValue());
                            }
                            intent.putExtra("uri", uri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            startActivity(intent);
            finish();
        }
    }

    private long exitTime = 0;
    private DialogPlus fristShowPridialog;

    /**
     * 监听截获返回键
     *
     * @param keyCode 返回键标识
     * @param event   响应事件
     * @return 判断是否退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. Example: a press at
            // t stores t; a second press before t+2000 ms finishes the activity and calls
            // System.exit(0). A later press only shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(),
                        "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private int currentTime = 0;

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (videoView != null) {
                // Saves the playback position so onResume can restart from it instead of the
                // beginning.
                currentTime = videoView.getCurrentPosition();
                videoView.pause();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            if (videoView != null) {
                videoView.start();
                videoView.seekTo(currentTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void initVideo() throws Exception {
        // The box is 1.2 times the window and keeps width = height × 0.59. Example: for a
        // 1440×2000 window, winHeight is 2400 and widthHeiht is 1728. Then 2400×0.59 = 1416 is
        // less than 1728, so width becomes 1728 and height 1728/0.59 → 2928. Either way the box
        // covers the window in both directions.
        int winHeight = (int) (AppUtil.getWindowHight(this) * 1.2);
        int widthHeiht = (int) (AppUtil.getWindowWidth(this) * 1.2);
        double derec = 0.59;

        int computerWidth = (int) (winHeight * derec);
        if (computerWidth < widthHeiht) {//根据手机分辨率 刚好铺满屏幕
            computerWidth = widthHeiht;
            winHeight = (int) (computerWidth / derec);
        }
        ViewGroup.LayoutParams vp = videoView.getLayoutParams();
        vp.width = computerWidth;
        vp.height = winHeight;
        videoView.setLayoutParams(vp);

        // Points at the raw video resource through an android.resource Uri built from the package
        // name and resource id.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.video;
        videoView.setVideoPath(uri);
        videoView.setVideoURI(Uri.parse(uri));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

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

    @Override
    public void loadData() {

    }
}
