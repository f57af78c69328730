/*
 * Plays one video, full screen, from a URL passed in the launching intent, with a seek bar, time
 * labels, a play/pause image and a title bar over it. The handler runs a progress update that
 * repeats itself every 500 ms, copying the VideoView's position and duration into the seek bar and
 * labels. Pausing, seeking, completion and destruction cancel that update, and starting or
 * resuming sends it again. A delayed runnable hides the overlay 3 seconds after it is shown; a
 * single tap toggles the overlay and a double tap toggles playback. The position in milliseconds
 * is kept in currentTime across pause and resume and returned to the caller on exit.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.weakReferenceTask.NoLeakHandler;
import com.almelin.student.other.weakReferenceTask.NoLeakRunnable;
import com.almelin.student.view.AppBaseActivity;

/**
 * 时间计算使用毫秒，少用秒，方便精确使用
 */
public class VideoPlayActivity extends AppBaseActivity {

    /**
     * Carries the UPDATE_VIDEO_NUM progress loop and the delayed hiding of the overlay; onDestroy
     * clears both so nothing runs after the activity is gone.
     */
    private final MyHandler     handler     = new MyHandler(this);
    /**
     * Posted with a 3000 ms delay to hide the control layout and title bar; it is reposted each
     * time the overlay is shown.
     */
    private final WeakReferenceRunnable mRunnable = new WeakReferenceRunnable(this);
    /**
     * Message code for the progress update, which re-sends itself after each run, so every send
     * starts a loop that only removeMessages stops.
     */
    public static final int UPDATE_VIDEO_NUM = 1;
    private VideoView videoView;
    private View videoControlLayout, llTitle;
    private SeekBar seekProgress;
    private TextView tvCurrent, tvTotal, tvBack;
    private ImageView ivPlayPause;
    /**
     * Never null after initEventData, which replaces a missing extra with an empty string before
     * loadData parses it.
     */
    private String playUrl;
    //当前播放的位置
    private int currentTime = 0;

    private GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen flag right after super.onCreate and before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public void initView() {
        videoView = (VideoView) findViewById(R.id.videoView);
        videoControlLayout = (View) findViewById(R.id.videoControlLayout);
        seekProgress = (SeekBar) findViewById(R.id.main_play_seek);
        tvCurrent = (TextView) findViewById(R.id.main_current_time);
        tvTotal = (TextView) findViewById(R.id.main_totally_time);
        ivPlayPause = (ImageView) findViewById(R.id.play_pasue_image);
        tvBack = (TextView) findViewById(R.id.tvBack);
        llTitle = findViewById(R.id.llTitle);
        // Listens for single taps, double taps and down events; touches on the videoView are
        // routed to it in bindEvent.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    @Override
    public void initEventData() {
        playUrl = getIntent().getStringExtra("url");
        if (playUrl == null) {
            playUrl = "";
        }

        // Starting position in milliseconds from the caller; onResume seeks here, so playback
        // continues where the caller left off.
        currentTime = getIntent().getIntExtra("currentPosition", 0);
    }

    @Override
    public void bindEvent() {
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // MyGestureListener.onDown returns true, so this returns true on ACTION_DOWN and
                // the view keeps getting the rest of the gesture for tap detection.
                if(mGestureDetector.onTouchEvent(event)) {
                    return true;
                }

                //处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });

        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing sets ic_pause_list and stops the progress loop; starting sets
                // ic_play_list and sends the loop again.
                if (videoView.isPlaying()) {
                    ivPlayPause.setImageResource(R.mipmap.ic_pause_list);
                    videoView.pause();
                    handler.removeMessages(UPDATE_VIDEO_NUM);

                } else {
                    ivPlayPause.setImageResource(R.mipmap.ic_play_list);
                    videoView.start();
                    handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
                }
            }
        });

        // 进度发生变化
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar view, int progress, boolean user) {
                tvCurrent.setText(AppDateUtil.showFormatTime(progress));
                // Seek bar max is the duration in milliseconds, so progress equal to it means the
                // thumb is at the end, and the image is set to ic_play_list.
                if (videoView.getDuration() == progress) {
                    ivPlayPause.setImageResource(R.mipmap.ic_play_list);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the loop while dragging, so the 500 ms update cannot move the thumb away
                // from the user's finger.
                handler.removeMessages(UPDATE_VIDEO_NUM);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int jumpPos = seekBar.getProgress();
                // Progress is in milliseconds, the same unit as the position, so it is passed to
                // seekTo unchanged; for example, a thumb at 45000 of 90000 jumps to the 45 s mark.
                videoView.seekTo(jumpPos);
                handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("currentPosition", videoView.getCurrentPosition());
                // Result code 200 with the position in milliseconds under "currentPosition";
                // onKeyBack returns the same result.
                setResult(200, intent);
                finishActivity();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Saves the end position and stops the loop, so the seek bar stays where playback
                // finished.
                currentTime = videoView.getCurrentPosition();
                ivPlayPause.setImageResource(R.mipmap.ic_pause_list);
                handler.removeMessages(UPDATE_VIDEO_NUM);
            }
        });
    }

    @Override
    public void loadData() {
        // Hides the overlay 3 seconds after loading unless a tap hides it first.
        handler.postDelayed(mRunnable, 3000);
        videoView.setVideoURI(Uri.parse(playUrl));
        handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
    }


    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();

        // Read after pause, so onResume can seek back to this exact millisecond.
        currentTime = videoView.getCurrentPosition();
        ivPlayPause.setImageResource(R.mipmap.ic_pause_list);
        handler.removeMessages(UPDATE_VIDEO_NUM);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();

        // Seeks to the saved or intent-supplied position right after start.
        videoView.seekTo(currentTime);
        ivPlayPause.setImageResource(R.mipmap.ic_play_list);
        handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopPlayback is wrapped so an exception there still lets the handler cleanup below run.
        try {
            videoView.stopPlayback();
        } catch(Exception e) {
            e.printStackTrace();
        }

        handler.removeMessages(UPDATE_VIDEO_NUM);
        if(mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
    }


    @Override
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        Intent intent = new Intent();
        intent.putExtra("currentPosition", videoView.getCurrentPosition());
        setResult(200, intent);
        return super.onKeyBack(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void toggleMediaControlsVisibility() {
        // When the overlay is hidden, the auto-hide timer is cancelled; when it is shown, the
        // timer is armed again for 3000 ms.
        if (videoControlLayout.isShown()) {
            videoControlLayout.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
            handler.removeCallbacks(mRunnable);
        } else {
            handler.postDelayed(mRunnable, 3000);
            videoControlLayout.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
        }
    }

    private void playOrPause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                ivPlayPause.setImageResource(R.mipmap.ic_pause_list);
            } else {
                videoView.start();
                ivPlayPause.setImageResource(R.mipmap.ic_play_list);
                // Removes any queued update before sending a new one, so a double tap cannot start
                // a second loop.
                handler.removeMessages(UPDATE_VIDEO_NUM);
                handler.sendEmptyMessage(UPDATE_VIDEO_NUM);
            }
        }
    }

    private static class MyHandler extends NoLeakHandler<VideoPlayActivity> {
        public MyHandler (VideoPlayActivity reference) {
            super(reference);
        }

        @Override
        protected void processMessage(VideoPlayActivity reference, Message msg) {
            // Sets the seek bar maximum to the duration on every tick, because the duration may
            // not be known yet on the first ticks after setVideoURI.
            if (msg.what == UPDATE_VIDEO_NUM) {
                int currentPos = reference.videoView.getCurrentPosition();
                int duration = reference.videoView.getDuration();
                reference.tvTotal.setText(AppDateUtil.showFormatTime(duration));
                reference.tvCurrent.setText(AppDateUtil.showFormatTime(currentPos));

                reference.seekProgress.setMax(duration);
                reference.seekProgress.setProgress(currentPos);
                // Schedules the next tick, which keeps the loop running until a removeMessages
                // call.
                reference.handler.sendEmptyMessageDelayed(UPDATE_VIDEO_NUM, 500);
            }
        }
    }

    private static class WeakReferenceRunnable extends NoLeakRunnable<VideoPlayActivity> {
        public WeakReferenceRunnable(VideoPlayActivity reference) {
            super(reference);
        }

        @Override
        protected void runNoLeak(VideoPlayActivity reference) {
            reference.videoControlLayout.setVisibility(View.GONE);
            reference.llTitle.setVisibility(View.GONE);
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here is what lets the detector go on to report single and double
            // taps.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleMediaControlsVisibility();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            playOrPause();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

}
