/*
 * Static helpers that read device and app state through system services: unit conversion, screen
 * and window sizes, full-screen toggling, package version, network, telephony and media volume.
 * Each call fetches its service or metrics afresh, so results reflect the moment of the call. A
 * missing ConnectivityManager or TelephonyManager counts as false, and missing package info
 * becomes an IllegalStateException.
 */
package com.almelin.student.other.Utils.system;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 应用与设备信息：版本、屏幕尺寸、网络、通话能力、媒体音量等
 */
public class AppUtil {

    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and adds 0.5 before truncation to round to the nearest pixel: 15dp
        // at density 1.5 gives 22.5 + 0.5 = 23, and 10dp at density 2 gives 20.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Reads the resources' display metrics, while getWindowWidth asks the window manager's
        // default display.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 窗口（屏幕）实际高度，像素
     */
    public static int getWindowHight(Context context) {
        return getWindowMetrics(context).heightPixels;
    }

    /**
     * 窗口（屏幕）实际宽度，像素
     */
    public static int getWindowWidth(Context context) {
        return getWindowMetrics(context).widthPixels;
    }

    private static DisplayMetrics getWindowMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 全屏（隐藏状态栏）或退出全屏
     */
    public static void full(Activity activity, boolean enable) {
        if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown unchecked, so neither version getter
            // declares an exception.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager, no active network, or a network that exists but is not connected all
        // return false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 同 isNetworkAvailable，没有网络时提示 msgResId
     */
    public static boolean isNetworkAvailableMsg(Context context, int msgResId) {
        boolean available = isNetworkAvailable(context);
        if (!available) {
            // makeText with an int takes a string resource id, so msgResId must name a string
            // resource.
            Toast.makeText(context, msgResId, Toast.LENGTH_SHORT).show();
        }
        return available;
    }

    /**
     * 是否能打电话的设备
     */
    public static boolean isPhoneDevice(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE marks devices without a voice radio.
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        // Only absent and unknown count as no card; states such as PIN required or ready count as
        // present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 是否插着耳机（有线或蓝牙）
     */
    @SuppressWarnings("deprecation")
    public static boolean isHeadsetExists(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True for a wired headset or an active A2DP Bluetooth audio route.
        return am.isWiredHeadsetOn() || am.isBluetoothA2dpOn();
    }

    public static int getMediaVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Always reads STREAM_MUSIC, whereas getMediaMaxVolume takes its stream type from the
        // caller.
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMediaMaxVolume(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamMaxVolume(streamType);
    }

    /**
     * 设置媒体音量，不出声音也不弹系统音量条
     */
    public static void setMediaVolumeNoSound(int volume, Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 means no volume panel and no feedback sound; volume belongs between 0 and the
        // STREAM_MUSIC maximum.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
