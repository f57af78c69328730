// Stand-in for the Baidu TTS SDK (com.baidu.tts): the synthesis modes.
package com.baidu.tts.client;

/**
 * 合成模式
 */
public enum TtsMode {
    ONLINE, MIX
}
