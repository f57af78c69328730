/*
 * Plays a raw resource, a URI or a file through a MediaPlayer, raising the music stream to its
 * maximum first. When AppUtil.isHeadsetExists is false it sets call mode and turns on the
 * speakerphone; otherwise it only sets call mode. getInstance lazily creates one shared instance
 * bound to the first context it gets, although the constructor is public as well. isPlay guards
 * the resource-id and path overloads, so a second start is ignored until stopPlayer releases the
 * player.
 */
package com.almelin.student.other.Utils.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.almelin.student.other.Utils.system.AppUtil;

import java.io.IOException;

/**
 * 音频播放单例类
 */
public class PlayerAudio {
    private static PlayerAudio instance;
    private AudioManager audioManager;
    private MediaPlayer mMediaPlayer;
    private boolean isPlay = false;

    private Context context;

    public PlayerAudio(Context context) {
        this.context = context;
    }

    public static PlayerAudio getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (instance == null) {
            instance = new PlayerAudio(context);
        }
        return instance;

    }

    /**
     * Raises the voice-call stream to its maximum only when it turns the speakerphone on. Any
     * exception is printed and ignored.
     */
    private void openSpeaker() {
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 播放
    public void startPlayer(int audioPath, boolean isLooping) {
            if (!isPlay) {
                isPlay = true;

                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + audioPath);
                if (!AppUtil.isHeadsetExists(context)) {
                    // 没有耳机，扬声器
                    openSpeaker();
                } else {
                    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
                startPlayer(uri, isLooping);
            }
    }

    // 播放
    public void startPlayer(Uri uri, boolean isLooping) {
        // audioManager must already be set. The resource-id overload ensures this, but a direct
        // first call on this overload does not, and this overload has no isPlay guard.
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // MediaPlayer.create returns a prepared player, so start can follow without a call to
        // prepare.
        this.mMediaPlayer = MediaPlayer.create(context, uri);
        // The volume is then set with flags 0, so no system volume UI is shown.
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 调节至系统最大音量
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);

        mMediaPlayer.setLooping(isLooping);
        mMediaPlayer.start();


    }

    // 停止播放
    public void stopPlayer() {
        try {
            if (mMediaPlayer != null) {
                this.mMediaPlayer.stop();
                this.mMediaPlayer.release();
                this.mMediaPlayer = null;
                // isPlay is cleared only if a player exists; the player is stopped and
                // released.
                isPlay = false;
            }
        }catch (Exception e){
        }

    }

    // 播放
    public void startPlayer(String filePath, boolean isLooping) {
        if (!isPlay) {
            isPlay = true;
            if (!AppUtil.isHeadsetExists(context)) {
                // 没有耳机，扬声器
                openSpeaker();
            } else {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }

            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A new player is made on each call. prepare is synchronous and blocks until the file
            // is ready. On IOException the player is released and isPlay cleared so that a later
            // call can try again.
            mMediaPlayer = new MediaPlayer();//重新创建
            try {
                mMediaPlayer.setDataSource(filePath);
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mMediaPlayer.release();
                mMediaPlayer = null;
                isPlay = false;
                return;
            }
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            //调节至系统最大音量
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);

            // With looping on, playback continues until stopPlayer is called.
            mMediaPlayer.setLooping(isLooping);
            mMediaPlayer.start();
        }
    }

}
