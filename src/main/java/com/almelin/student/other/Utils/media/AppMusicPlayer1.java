/*
 * Streams audio from a URL through one MediaPlayer and mirrors its progress to a SeekBar and an
 * IUpdateProgress callback. The constructor creates the player and registers this object for
 * prepared and completion events. playUrl adds buffering and error listeners, sets the source and
 * prepares asynchronously. onPrepared starts playback, sizes the seek bar to the duration in
 * milliseconds and starts a handler loop that each second stores the position in appPosition and
 * pushes it to the bar and the callback. stop and onDestroy end the loop, and stop also releases
 * the player.
 */
package com.almelin.student.other.Utils.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.Utils.log.AppLogUtil;

public class AppMusicPlayer1 implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener {

    private IUpdateProgress iUpdateProgress;
    public MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private int appPosition;

    public void setIUpdateProgress(IUpdateProgress iUpdateProgress) {
        this.iUpdateProgress = iUpdateProgress;
    }
    public void onDestroy(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        seekBar = null;
    }
    /**
     * Milliseconds become whole seconds by integer division before formatting, so 65999 is passed
     * on as 65.
     */
    public static String formatTime(int time) {
        return AppDateUtil.secToTime(time/1000);
    }

    /**
     * seekBar and the callback must both be non-null by the time preparation completes, because
     * onPrepared and the progress loop use them without checks.
     */
    public AppMusicPlayer1(SeekBar seekBar) {

        this.seekBar = seekBar;
        try {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAppPosition() {
        return appPosition;
    }

    public void setAppPosition(int appPosition) {
        this.appPosition = appPosition;
    }

    public void play() {
        mediaPlayer.start();
    }

    /**
     * Meant for one URL per instance, since setDataSource is called without a reset. Any
     * exception, including the one a second source would raise, is swallowed, and in that case
     * startLoad is not called.
     */
    public void playUrl(String url) {
        try {
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(this);
            if(iUpdateProgress != null){
                iUpdateProgress.startLoad();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each message reads the position, updates the bar and the callback, then queues itself 1000
     * ms later, so the loop runs until stop or onDestroy removes its messages.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            appPosition = mediaPlayer.getCurrentPosition();
            AppLogUtil.i("当前进度"+ appPosition + toString());
            seekBar.setProgress(appPosition);
            formatTime(appPosition);
            iUpdateProgress.showCurrentTime(appPosition);
            mHandler.sendEmptyMessageDelayed(0,1000);
        }
    };

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        // Messages are removed first so that no queued tick touches the player after it is
        // released. Afterwards the field is null, so this instance cannot play again.
        mHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        // Duration is in milliseconds: 185000 ms is shown as 185 s, while the bar's maximum stays
        // 185000, so progress and maximum share units.
        int totalLength = this.mediaPlayer.getDuration();
        iUpdateProgress.showTotalLength(totalLength /1000);
        seekBar.setMax(totalLength);
        mHandler.sendEmptyMessageDelayed(0,1000);
        AppLogUtil.e("mediaPlayeronPrepared");

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (iUpdateProgress != null) {
            iUpdateProgress.playComplete();
        }
    }

    private boolean isBufferUpdate = false;
    public boolean isBufferUpdate() {
        return isBufferUpdate;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Fires on every update of 95 percent or more, so bufferinged can be reported many
            // times for one source.
            if ( percent >= 95) {
                if (iUpdateProgress != null) {
                    iUpdateProgress.bufferinged();
                }
            }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (iUpdateProgress != null) {
            iUpdateProgress.loadError();
        }
        // Returning false makes MediaPlayer also call onCompletion after the error, so
        // playComplete follows loadError.
        return false;
    }

    public interface IUpdateProgress {

        void loadError();
        /**
         * 当前时间
         *
         * @param currentTime
         */
        void showCurrentTime(int currentTime);

        /**
         * 总时长
         *
         * @param totalLength
         */
        void showTotalLength(int totalLength);

        /**
         * 播放完成
         */
        void playComplete();

        /**
         * 缓冲完成
         */
        void bufferinged();

        void startLoad();
    }
}
