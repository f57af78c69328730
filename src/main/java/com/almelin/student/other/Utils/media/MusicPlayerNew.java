/*
 * Wraps one MediaPlayer for URL playback and reports progress, total length and the end of
 * playback through OnMusicPlayerListener. playUrl resets the player, sets the source and prepares
 * asynchronously. The prepared listener starts playback, and time starts a handler loop that
 * reports the current position each second while playing. isBufferUpdate turns true once a
 * buffering update of at least 95 percent arrives during playback; it gates both the finish
 * callback and seekTo, which retries every 100 ms until then. isTime marks whether the loop runs;
 * pause, stop and a buffered completion clear it, and the loop then ends at its next tick.
 */
package com.almelin.student.other.Utils.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

/**
 * Music Player 音乐播放器
 */
public class MusicPlayerNew {

    private MediaPlayer mediaPlayer;
    private OnMusicPlayerListener onMusicPlayerListener;
    private boolean isBufferUpdate=false;
    /**
     * Reports only while playing, keeping the previous value if the read throws, and reschedules
     * while isTime holds, so ticks during buffering keep the loop alive. The listener is used
     * without a null check, so it must be set before playback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mediaPlayer != null){
                if(mediaPlayer.isPlaying()){
                    try {
                        current = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                    }
                    onMusicPlayerListener.onPlayerProgress(current);
                }else{
                    Log.i("musicListPlay","还在缓冲");
                }

                if(isTime){
                    handler.sendEmptyMessageDelayed(0,1000);
                }
            }
        }
    };
    private int current;

    private boolean isTime = false;

    public MusicPlayerNew(){
        this.mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        // 监听播放是否完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // A completion before buffering reached 95 percent is ignored, and the loop keeps
                // ticking.
                if(isBufferUpdate){
                   onMusicPlayerListener.onPlayFinish();
                   isTime = false;
                }
            }
        });
        // 监听缓冲进度
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                if(percent >= 95){
                    if(mediaPlayer.isPlaying()){
                        isBufferUpdate = true;
                        if(onMusicPlayerListener != null){
                            // Total length in milliseconds, sent on every qualifying update rather
                            // than once.
                            onMusicPlayerListener.onTotalLength(MusicPlayerNew.this.mediaPlayer.getDuration());
                        }
                    }
                }
            }
        });

        // 监听准备就绪的操作
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // 准备就绪，开始播放
                mediaPlayer.start();
            }
        });

    }

    /**
     * 播放指定路劲的音频
     * @param url
     */
    public void playUrl(String url) {
        // 判断路径是否为null
        if (url != null) {
            // 重置MediaPlayer
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                }
            } catch (IllegalArgumentException e) {
                // 指定播放路径有问题
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Cleared for the new source so that seeks wait for its buffering. The loop is started
            // even if preparation threw.
            isBufferUpdate=false;
            time();
        }
    }

    public void play(){
        if(this.mediaPlayer != null){
            mediaPlayer.start();
            time();
        }
    }

    public void pause(){
        if(this.mediaPlayer != null){
            mediaPlayer.pause();
        }
        isTime = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * After this, the null checks make the player calls in play and playUrl no-ops, and a loop
     * started by playUrl ends at its first tick.
     */
    public void stop(){
        if(this.mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isTime = false;
        handler.removeCallbacksAndMessages(null);
        handlerTwo.removeCallbacksAndMessages(null);
    }

    private void time(){
        // The guard keeps a single message chain, so calling play while the loop already runs adds
        // no second one.
        if(!isTime){
            handler.sendEmptyMessage(0);
            isTime = true;
        }
    }

    private Handler handlerTwo = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The message's what field carries the seek target in milliseconds, so a retry needs
            // no other state.
            seekTo(msg.what);
        }
    };

    /**
     * 缓冲完成前每100毫秒重试一次跳转
     * @param msec
     */
    public void seekTo(int msec){
        // Only the latest target survives: seekTo(5000) then seekTo(8000) before buffering retries
        // only 8000.
        handlerTwo.removeCallbacksAndMessages(null);
        if(isBufferUpdate && mediaPlayer != null){
            mediaPlayer.seekTo(msec);
        }else{
            // Retries only while the loop runs, so pause or stop drops a pending seek.
            if(isTime){
                handlerTwo.sendEmptyMessageDelayed(msec,100);
            }
        }
    }

    public interface OnMusicPlayerListener{
        void onPlayFinish();
        void onPlayerProgress(int currentMillisecond);
        void onTotalLength(int totalLength);
    }

    public void setOnMusicPlayerListener(OnMusicPlayerListener onMusicPlayerListener){
        this.onMusicPlayerListener = onMusicPlayerListener;
    }
}
