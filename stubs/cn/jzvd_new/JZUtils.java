// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): hands on to cn.jzvd.JZUtils 6.4.1.
package cn.jzvd_new;

import android.content.Context;

/**
 * 播放器工具，交给 cn.jzvd.JZUtils。
 */
public class JZUtils {

    public static boolean isWifiConnected(Context context) {
        return cn.jzvd.JZUtils.isWifiConnected(context);
    }
}
