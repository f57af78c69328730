/*
 * Wraps a JzvdStd video player with its own layout, adding a small play/pause button, a 1x/0.5x
 * speed toggle, a pop-up volume slider, a pay button and a thumbnail hook. Playback itself stays
 * in JZMediaManager, which holds one speed for all players, so this view keeps its chosen speed in
 * SPEED and re-applies it whenever playback starts or resumes. When the player switches between
 * its normal and fullscreen windows (JzvdMgr first and second floor), onClick copies the speed and
 * small-button icon from the old window to the new one around the parent's handling. Listeners
 * report playing, speed changes and progress to the host.
 */
package com.almelin.student.other.sdk.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.jzvd_new.JZMediaManager;
import cn.jzvd_new.JZUserAction;
import cn.jzvd_new.JZUtils;
import cn.jzvd_new.JzvdMgr;
import cn.jzvd_new.JzvdStd;

import com.almelin.student.R;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppUtil;

public class MyCurrencyJZVideoPlayerStandard extends JzvdStd {

    /**
     * Static, so the one listener set through any instance is shared by every instance of this
     * class; it receives play and speed events.
     */
    private static onCurrencyVideoListener onCurrencyVideoListener;
    /**
     * Playback speed this view wants, 1.0 or 0.5 as set by the speed button; onStatePlaying pushes
     * it into JZMediaManager because the manager holds a single speed for all players.
     */
    public float SPEED = 1.0f;
    public LinearLayout llPayVideo;
    public Button payVideo;
    private RelativeLayout root;
    private JZPlayProgressListener playProgressListener;
    private FrameLayout surface_container;
    private ImageView startSmall, speed, thumb;
    private SeekBar volumeSb;
    private View volumeLayout, volumeIv;
    /**
     * Set true here and not changed in this class; while true, onStatePlaying re-applies SPEED.
     */
    private boolean isOpenSpeed = true;
    /**
     * Becomes true on the first startVideo call and is not reset in this class.
     */
    private boolean isStart = false;

    public MyCurrencyJZVideoPlayerStandard(Context context) {

        super(context);

        // Speed lives in JZMediaManager rather than in the view, so each new player resets it to
        // normal speed; SPEED starts at 1.0 to match.
        JZMediaManager.setSpeedPlaying(1f);
    }

    public MyCurrencyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);

        JZMediaManager.setSpeedPlaying(1f);
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_vidoe_player_standard;
    }

    /**
     * For the host's lifecycle: pauses only from the playing state, so calling it while preparing
     * or idle does nothing.
     */
    public void onPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            onStatePause();
        }
    }

    /**
     * Counterpart of onPause: resumes only from the paused state, going through onStatePlaying so
     * the saved speed is restored.
     */
    public void onResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            onStatePlaying();
        }
    }

    public void setThumbBackground(Integer resID) {
        thumb.setBackgroundResource(resID);
    }

    public void setThumbOnClickListener(View.OnClickListener listener) {
        thumb.setOnClickListener(listener);
    }

    //隐藏音量调节布局
    private Runnable runnable = new Runnable() {
        // Posted on the manager's main-thread handler: 2000 ms after the volume slider is
        // released, or 3000 ms after the volume icon opens the panel.
        @Override
        public void run() {
            volumeLayout.setVisibility(GONE);
        }
    };

    //重新播放
    public void rePlay() {
        // Seeks the shared media player to the start, then lets the parent continue playback; if
        // any step throws, the exception is only printed and the remaining steps are skipped.
        try {
            JZMediaManager.seekTo(0);
            goOnPlayOnResume();
            progressBar.setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);

        root = (RelativeLayout) findViewById(R.id.root);
        surface_container = (FrameLayout) findViewById(R.id.surface_container);
        startSmall = (ImageView) findViewById(R.id.start_small);
        startSmall.setOnClickListener(this);
        speed = (ImageView) findViewById(R.id.speed);
        speed.setOnClickListener(this);
        volumeLayout = findViewById(R.id.volumeLayout);
        volumeIv = findViewById(R.id.volumeIv);
        volumeIv.setOnClickListener(this);
        volumeSb = (SeekBar) findViewById(R.id.volumeSb);
        payVideo = (Button) findViewById(R.id.btn_pay_video);
        llPayVideo = (LinearLayout) findViewById(R.id.ll_pay_video);
        thumb = (ImageView) findViewById(R.id.thumb);

        // The slider starts at the current media volume and spans up to the maximum of the music
        // stream.
        volumeSb.setProgress(AppUtil.getMediaVolume(getContext()));
        volumeSb.setMax(AppUtil.getMediaMaxVolume(getContext(), AudioManager.STREAM_MUSIC));


        volumeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Each slider move, from touch or from code, writes the volume straight to the
                // system through AppUtil.
                AppUtil.setMediaVolumeNoSound(progress, getContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels any pending hide so the panel stays open while the user drags.
                JZMediaManager.instance().mainThreadHandler.removeCallbacks(runnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Hides the panel 2 seconds after the drag ends.
                JZMediaManager.instance().mainThreadHandler.postDelayed(runnable, 2000);
            }
        });
        startButton.setImageResource(R.mipmap.ic_video_play_1);//中心暂停、播放按钮

        payVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i("fplei", "payVideo");

                // The pay click is forwarded only when onPlayStartListener is set; otherwise it
                // only logs.
                if (onPlayStartListener != null) {

                    onPlayStartListener.onPay();
                }
            }
        });
    }

    public void setOnCurrencyVideoListener(final onCurrencyVideoListener onCurrencyVideoListene) {
        this.onCurrencyVideoListener = onCurrencyVideoListene;
    }

    @Override
    public void onClick(View v) {
        // 切换全屏前记下当前倍速和小按钮图标，切换后带到新窗口
        float otherSPEED = 1.0f;
        Drawable smallDrawable = null;
        // Only fullscreen and back need this first pass; for any other view otherSPEED stays 1.0
        // and smallDrawable stays null, and neither is read because those cases return or break
        // first.
        switch (v.getId()) {
            case R.id.fullscreen:
                otherSPEED = JZMediaManager.getSpeedPlaying();
                // Entering fullscreen: the current window is the first floor, so its button icon
                // is read before super.onClick creates the second floor.
                ImageView imageView2 = (ImageView) JzvdMgr.getFirstFloor().findViewById(R.id.start_small);
                smallDrawable = imageView2.getDrawable();
                break;
            case R.id.back:
                otherSPEED = JZMediaManager.getSpeedPlaying();
                ImageView imageView3 = (ImageView) JzvdMgr.getSecondFloor().findViewById(R.id.start_small);
                smallDrawable = imageView3.getDrawable();
                break;
        }
        // The parent performs the actual window switch here; the second pass below then runs
        // against the window that now exists.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fullscreen:
                // The new fullscreen view is the second floor; the saved speed goes onto the
                // manager, this view and that view's own SPEED field, so its next onStatePlaying
                // keeps the speed instead of falling back to 1x.
                ImageView imageView2 = (ImageView) JzvdMgr.getSecondFloor().findViewById(R.id.start_small);

                ImageView imageViewSpeed2 = (ImageView) JzvdMgr.getSecondFloor().findViewById(R.id.speed);
                JZMediaManager.setSpeedPlaying(otherSPEED);
                SPEED = otherSPEED;
                if (JzvdMgr.getSecondFloor() instanceof MyCurrencyJZVideoPlayerStandard) {
                    ((MyCurrencyJZVideoPlayerStandard) JzvdMgr.getSecondFloor()).SPEED = otherSPEED;
                }
                // Icon rule: 1x shows img_speed_down and 0.5x shows img_speed_open; any other
                // speed leaves the icon unchanged.
                if (otherSPEED == 1f) {
                    imageViewSpeed2.setImageResource(R.mipmap.img_speed_down);
                } else if (JZMediaManager.getSpeedPlaying() == 0.5f) {
                    imageViewSpeed2.setImageResource(R.mipmap.img_speed_open);
                }
                imageView2.setImageDrawable(smallDrawable);
                return;
            case R.id.back:
                // Leaving fullscreen mirrors the case above, restoring speed and icons onto the
                // first floor.
                ImageView imageView3 = (ImageView) JzvdMgr.getFirstFloor().findViewById(R.id.start_small);
                ImageView imageViewSpeed3 = (ImageView) JzvdMgr.getFirstFloor().findViewById(R.id.speed);
                JZMediaManager.setSpeedPlaying(otherSPEED);
                SPEED = otherSPEED;
                if (JzvdMgr.getFirstFloor() instanceof MyCurrencyJZVideoPlayerStandard) {
                    ((MyCurrencyJZVideoPlayerStandard) JzvdMgr.getFirstFloor()).SPEED = otherSPEED;
                }
                if (otherSPEED == 1f) {
                    imageViewSpeed3.setImageResource(R.mipmap.img_speed_down);
                } else if (JZMediaManager.getSpeedPlaying() == 0.5f) {
                    imageViewSpeed3.setImageResource(R.mipmap.img_speed_open);
                }
                imageView3.setImageDrawable(smallDrawable);
                return;
            case R.id.speed:
                // Toggles between exactly two speeds: 1.0 becomes 0.5 and 0.5 becomes 1.0; at any
                // other speed the click changes nothing and the listener is not called.
                if (JZMediaManager.getSpeedPlaying() == 1f) {
                    JZMediaManager.setSpeedPlaying(0.5f);
                    SPEED = 0.5f;
                    speed.setImageResource(R.mipmap.img_speed_open);

                    if (onCurrencyVideoListener != null) {
                        onCurrencyVideoListener.onSpeeds(0.5f);
                    }
                } else if (JZMediaManager.getSpeedPlaying() == 0.5f) {
                    JZMediaManager.setSpeedPlaying(1f);
                    SPEED = 1f;
                    speed.setImageResource(R.mipmap.img_speed_down);

                    if (onCurrencyVideoListener != null) {
                        onCurrencyVideoListener.onSpeeds(1f);
                    }
                }

                return;
            case R.id.volumeIv:
                // Opening the panel also schedules its automatic hide after 3 seconds.
                if (volumeLayout.getVisibility() == GONE) {
                    volumeLayout.setVisibility(VISIBLE);
                    JZMediaManager.instance().mainThreadHandler.postDelayed(runnable, 3000);
                } else {
                    volumeLayout.setVisibility(GONE);
                }
                return;
            // The big start button is left to super.onClick; breaking here still refreshes the
            // small button icon below.
            case R.id.start:
                break;
            case R.id.start_small:
                // With no source, an empty URL map or no current URL, the click only shows a
                // toast.
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (currentState == CURRENT_STATE_NORMAL) {
                    // A URL starting with "file" or "/" counts as local; a network URL without
                    // Wi-Fi shows the Wi-Fi prompt and does not start, unless
                    // WIFI_TIP_DIALOG_SHOWED is already set.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                            !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(getContext()) &&
                            !WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                    if (onCurrencyVideoListener != null) {
                        onCurrencyVideoListener.onPlaying();
                    }
                    onEvent(JZUserAction.ON_CLICK_START_ICON);
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    onEvent(JZUserAction.ON_CLICK_PAUSE);
                    onStatePause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onEvent(JZUserAction.ON_CLICK_RESUME);
                    onStatePlaying();
                    if (onCurrencyVideoListener != null) {
                        onCurrencyVideoListener.onPlaying();
                    }
                } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                    startVideo();
                }
                break;
            default:
                return;
        }
        // Reached only from the start and start_small cases; the small icon follows the resulting
        // state, e.g. after a pause click currentState is no longer playing, so the play icon
        // shows.
        if (currentState == CURRENT_STATE_PLAYING) {
            startSmall.setImageResource(R.mipmap.btn_small_pause);
            replayTextView.setVisibility(INVISIBLE);
            if (onCurrencyVideoListener != null) {
                onCurrencyVideoListener.onPlaying();
            }
        } else {
            startSmall.setImageResource(R.mipmap.btn_small_play);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The parent updates its own UI first, then the same progress, position and duration are
        // forwarded unchanged.
        super.onProgress(progress, position, duration);
        if (playProgressListener != null) {
            playProgressListener.onProgress(progress, position, duration);
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // The centre button is hidden while playing or in error and shown with the play icon in
        // every other state; the replay text is hidden in all states.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.ic_video_play_1);
            replayTextView.setVisibility(INVISIBLE);
        } else {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.ic_video_play_1);
            replayTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        // Shows the pause icon as soon as starting begins, before the player reaches the playing
        // state.
        startSmall.setImageResource(R.mipmap.btn_small_pause);
        isStart = true;
    }

    /**
     * This and the similar overrides below only delegate to the parent and add no behavior.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void addTextureView() {
        super.addTextureView();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        try {
            // Starts the shared media player before the parent changes state; if this or a later
            // step throws, the view switches to the error state and the exception is logged.
            JZMediaManager.start();
            super.onStatePlaying();
            // Re-applies SPEED because the manager's speed is shared and any new player's
            // constructor resets it to 1x.
            if (isOpenSpeed) {
                JZMediaManager.setSpeedPlaying(SPEED);
            }
            if (JZMediaManager.getSpeedPlaying() == 1f) {
                speed.setImageResource(R.mipmap.img_speed_down);
            } else if (JZMediaManager.getSpeedPlaying() == 0.5f) {
                speed.setImageResource(R.mipmap.img_speed_open);
            }
            startSmall.setImageResource(R.mipmap.btn_small_pause);
            replayTextView.setVisibility(INVISIBLE);
        } catch (Exception e) {
            onStateError();
            AppLogUtil.e(e);
        }
    }

    @Override
    public void onStatePause() {
        try {
            // Pauses the media player only if it is actually playing, then lets the parent record
            // the paused state.
            if (JZMediaManager.isPlaying()) {
                JZMediaManager.pause();
            }
            super.onStatePause();
            startSmall.setImageResource(R.mipmap.btn_small_play);
            replayTextView.setVisibility(INVISIBLE);
        } catch (Exception e) {
            onStateError();
            AppLogUtil.e(e);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

    /**
     * When true, reaching the end restarts playback instead of running the parent's completion
     * handling.
     */
    private boolean isAutoCompletion = false;

    public boolean isAutoCompletion() {
        return isAutoCompletion;
    }

    public void setAutoCompletion(boolean autoCompletion) {
        isAutoCompletion = autoCompletion;
    }

    @Override
    public void onAutoCompletion() {


        if (isAutoCompletion) {

            // Without the call to super, this view is not moved to the auto-complete state here;
            // the shared player is simply started again.
            JZMediaManager.start();
            return;
        } else {

            super.onAutoCompletion();
        }
    }

    /**
     * Tells whether startVideo has run at least once on this view.
     */
    public boolean isStart() {
        return isStart;
    }

    public void setPlayProgressListener(JZPlayProgressListener playProgressListener) {
        this.playProgressListener = playProgressListener;
    }

    /**
     * Disables only the progress bar widget so it cannot be dragged to seek; playback itself is
     * not paused or stopped.
     */
    public void setDisableProgressBar() {

        progressBar.setEnabled(false);
    }

    /**
     * Host callbacks: onPlaying fires when the small button starts or resumes playback, and
     * onSpeeds fires with the new value after each speed toggle.
     */
    public interface onCurrencyVideoListener {
        void onPlaying();

        void onSpeeds(float speeds);
    }
}
