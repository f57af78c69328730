/*
 * Runtime permission helpers. requestPermissions reports success at once on old platform levels
 * and otherwise hands the request and its listener to a helper activity, while the check methods
 * report whether any permission is still denied.
 */
package com.almelin.student.other.Utils.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.view.RequestPermissionsHelpActivity;

/**
 * des:动态适配权限
 */
public class AppPermissionUtil {

    /**
     * des:请求权限
     * @param permissions 适配哪些权限
     * @param listener 通知是否权限被允许
     * */
    public static void requestPermissions(final Context context, final String[] permissions, final OnPermissionListener listener){
        // Without a context or a listener there is nothing to start the activity from or report
        // to, so the call only logs and returns.
        if (context==null || listener==null){
            AppLogUtil.e("AppPermissionUtil.requestPermissions(context参数为空，或者listener参数为空)");
            return;
        }

        /** 判断大于 等于 23 / 6.0 系统进行动态权限适配 */
        if (Build.VERSION.SDK_INT <= 22){
            // API 22 and below grant permissions at install time, so success is reported
            // immediately.
            listener.onPermissionGranted();
            return;
        }else {
            RequestPermissionsHelpActivity.start(context, permissions, listener);
        }
    }

    /**
     * 判断 permissions[] 数组中是否有 没有通过的权限
     * @return 返回值为true 说明有权限没通过
     * */
    public static boolean isAllPermission(Context context, String[] permissions){
        // Returns true as soon as one permission is denied, so true means "not all granted"; an
        // empty array returns false.
        for (String permission : permissions){
            //检查某个权限是否通过
            if (isPermission(context,permission)){
                return true;
            }
        }
        //没有返回的权限就是通过了
        return false;
    }

    /**
     * 检查某个权限是否通过
     * @return 返回值为true，说明此权限没有通过，应该向系统发起申请
     * */
    public static boolean isPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_DENIED;
    }


    public interface OnPermissionListener{
        /**
         * 申请通过
         * */
        void onPermissionGranted();

        /**
         * 申请拒绝
         * */
        void onPermissionDenied();
    }
}
