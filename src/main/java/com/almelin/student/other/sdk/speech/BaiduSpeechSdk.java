/*
 * Keeps one speech synthesizer in a static field shared by all callers. initTTS must run before
 * speak has any effect. stop halts playback but keeps the engine. destroy releases the engine and
 * clears the field, after which speak logs an error and returns until initTTS runs again.
 */
package com.almelin.student.other.sdk.speech;

import android.content.Context;

import com.almelin.student.other.Utils.log.AppLogUtil;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

/**
 * 百度语音合成（朗读题目）的封装：页面创建时 initTTS，离开时 stop + destroy
 */
public class BaiduSpeechSdk {

    private static SpeechSynthesizer mSynthesizer;

    public static void initTTS(Context context) {
        // getInstance returns the SDK's shared synthesizer. The application context is passed so
        // the synthesizer does not hold an Activity.
        mSynthesizer = SpeechSynthesizer.getInstance();
        mSynthesizer.setContext(context.getApplicationContext());
        int result = mSynthesizer.initTts(TtsMode.ONLINE);
        // A nonzero init code is only logged. The instance stays set, so later speak calls still
        // reach it.
        if (result != 0) {
            AppLogUtil.e("语音合成初始化失败：" + result);
        }
    }

    /**
     * 朗读 text（打断正在朗读的内容）
     */
    public static void speak(String text) {
        if (mSynthesizer == null) {
            AppLogUtil.e("语音合成未初始化");
            return;
        }
        mSynthesizer.stop();
        int result = mSynthesizer.speak(text);
        if (result != 0) {
            AppLogUtil.e("语音合成失败：" + result);
        }
    }

    public static void stop() {
        if (mSynthesizer != null) {
            mSynthesizer.stop();
        }
    }

    public static void destroy() {
        if (mSynthesizer != null) {
            mSynthesizer.release();
            mSynthesizer = null;
        }
    }
}
