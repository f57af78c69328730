/*
 * Broadcast receiver that turns connectivity broadcasts into a boolean callback. It sends true
 * when the active network is available and is Wi-Fi, Ethernet or mobile, and false when there is
 * no active network or it is unavailable.
 */
package com.almelin.student.other.Utils.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almelin.student.other.Utils.log.AppLogUtil;

/**
 *
 * des:监听网络
 * 注意：需要添加网络状态的权限
 * 需要监听的配置清单
 * */
public class NetWorkReceiver extends BroadcastReceiver {


    private IWorkReceiver iWorkReceiver;

    /**
     * onReceive calls the listener without a null check, so it must be non-null.
     */
    public NetWorkReceiver(IWorkReceiver iWorkReceiver) {
        this.iWorkReceiver = iWorkReceiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // 返回当前活动的网络状态
            NetworkInfo activeNetWorkInfo = manager.getActiveNetworkInfo();

            if (activeNetWorkInfo != null && activeNetWorkInfo.isAvailable()) {
                String name = activeNetWorkInfo.getTypeName();
                // An available network of another type, such as Bluetooth, logs the connected
                // message but sends no callback.
                if (activeNetWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    iWorkReceiver.isNetWorkAvailable(true);
                } else if (activeNetWorkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    iWorkReceiver.isNetWorkAvailable(true);
                } else if (activeNetWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    iWorkReceiver.isNetWorkAvailable(true);
                }
                AppLogUtil.i("有网络了");
            } else {
                AppLogUtil.i("网络断开了");
                // A missing active network and one reported as unavailable are treated the same
                // way.
                iWorkReceiver.isNetWorkAvailable(false);
            }
        }
    }


    public interface IWorkReceiver {
        /** true 是有网络 */
        void isNetWorkAvailable(boolean isNewWork);
    }
}
