/*
 * Streams audio from a URL and reports progress as a percentage of the duration. The constructor
 * creates the player, registers this object for buffering, prepared and completion events, and
 * starts a Timer that posts to a handler every second while the player is playing. The handler
 * turns position and duration into a percentage and passes it on only while isPlay is true.
 * playUrl resets the player, so one instance can play successive URLs. onPrepared starts playback
 * only if isPlay still holds, so a pause during preparation keeps it silent.
 */
package com.almelin.student.other.Utils.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class AppMusicPlayer2 implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private IUpdateProgress iUpdateProgress;
    private Timer mTimer = new Timer();
    public MediaPlayer mediaPlayer;
    private boolean isError = false;

    public void setIUpdateProgress(IUpdateProgress iUpdateProgress) {
        this.iUpdateProgress = iUpdateProgress;
    }
    /**
     * A cancelled Timer cannot be rescheduled, so progress reporting for this instance ends here
     * for good.
     */
    public void onDestroy(){
        if(mTimer != null){
            mTimer.cancel();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    public AppMusicPlayer2() {
        try {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    isError = true;
                    return false;
                }
            });

            // timerTask and handler are field initializers, which run before this constructor
            // body, so both exist here although they are declared further down.
            mTimer.schedule(timerTask, 0, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves the player and
     * callback work to the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            if (mediaPlayer == null) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                handler.sendEmptyMessage(0);
            }
        }
    };
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // A non-positive duration, as before preparation, is skipped, which also avoids
            // dividing by zero.
            if (duration > 0) {
                if(isPlay){
                    // Computed in int before widening: position 30000 of 120000 gives 25.
                    // position*100 overflows beyond 21474836 ms, about six hours.
                    long pos = position * 100 / duration;
                    iUpdateProgress.showCurrentLength((int) pos);
                }
            }
        }

        ;
    };

    private boolean isPlay = false;

    public void play() {
        mediaPlayer.start();
        isPlay = true;
    }

    public void playUrl(String url) {
        // isPlay is set before preparing so that onPrepared starts playback. Any exception from
        // reset, setDataSource or prepareAsync is swallowed.
        isPlay = true;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {

        }
    }

    public void pause() {
        mediaPlayer.pause();
        isPlay = false;
    }

    /**
     * The Timer is not cancelled here; the task's null check keeps it idle after release, and
     * onDestroy cancels it.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            isPlay = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean isPrepare = false;

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        isPrepare = true;
        if(isPlay){
            mediaPlayer.start();
            if(iUpdateProgress != null){
                // Whole seconds here, whereas showCurrentLength receives a percentage.
                iUpdateProgress.showTotalLength(this.mediaPlayer.getDuration()/1000);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if(iUpdateProgress != null){
            iUpdateProgress.playComplete();
        }
    }

    private boolean isBufferUpdate = false;

    public boolean isBufferUpdate() {
        return isBufferUpdate;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Becomes true on the first buffering update and is never cleared, not even by playUrl.
        isBufferUpdate = true;
    }

    public interface IUpdateProgress{

        /**
         * 当前所占百分比
         * @param currentLength
         */
        void showCurrentLength(int currentLength);
        /**
         * 总时长
         * @param totalLength
         */
        void showTotalLength(int totalLength);

        /**
         * 播放完成
         */
        void playComplete();
    }
}
