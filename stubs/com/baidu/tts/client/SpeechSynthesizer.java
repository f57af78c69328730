// Stand-in for the Baidu TTS SDK (com.baidu.tts): a speech engine is not rebuilt here. It keeps the
// engine's state and reports each call's result code; nothing is spoken.
package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

/**
 * 语音合成器：initTts 之后 speak/stop 返回 0，未初始化或已释放时返回 -1
 */
public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private Context mContext;
    private TtsMode mMode;
    private String mSpeaking;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public int initTts(TtsMode mode) {
        if (mContext == null) {
            return -1;
        }
        mMode = mode;
        return 0;
    }

    public int speak(String text) {
        if (mMode == null) {
            return -1;
        }
        mSpeaking = text;
        // Only logs the text; the Baidu engine would synthesize and speak it.
        Log.i("SpeechSynthesizer", "speak: " + text);
        return 0;
    }

    public int stop() {
        if (mMode == null) {
            return -1;
        }
        mSpeaking = null;
        return 0;
    }

    public void release() {
        mMode = null;
        mSpeaking = null;
        instance = null;
    }
}
