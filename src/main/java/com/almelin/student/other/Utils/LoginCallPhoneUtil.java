/*
 * Dials the help phone number stored in the user info, either directly or after the user confirms
 * in a dialog. The public overload either shows the dialog, whose confirm button calls the private
 * overload, or calls the private overload at once. The private overload checks that the device can
 * make calls and has a SIM card. It then requests CALL_PHONE and starts an ACTION_CALL intent.
 * Each failed check ends with its own toast.
 */
package com.almelin.student.other.Utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.widget.ToastUtilsTwo;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;

public class LoginCallPhoneUtil {

    /**
     * 呼叫帮助
     */
    public static void callHelp(final BaseActivity appBaseActivity, boolean b) {

        // When b is true the user must confirm before dialing; when false the call starts without
        // a prompt.
        if (b) {
            appBaseActivity.showDialog("客服电话:" + UserInfoUtil.getUserInfo(appBaseActivity).getHelpPhone(), "取消", "呼叫客服", new IDialogTwoView() {
                @Override
                public void onSure() {
                    AppLogUtil.i("呼叫客服");
                    callHelp(appBaseActivity);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            callHelp(appBaseActivity);
        }
    }

    private static void callHelp(final Context context) {

        if (AppUtil.isPhoneDevice(context)) {
            if (AppUtil.hasSimCard(context)) {

                AppPermissionUtil.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, new AppPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Fallback number used only when no user info is stored; otherwise it is
                        // replaced by the stored help phone.
                        String phoneNum = "tel:400-000-0000";
                        if (UserInfoUtil.getUserInfo(context) != null) {
                            phoneNum = "tel:" + UserInfoUtil.getUserInfo(context).getHelpPhone();
                        }
                        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNum));
                        // ACTION_CALL needs CALL_PHONE, so the permission is checked again right
                        // before startActivity and the call is silently skipped if it is missing.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(in);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtilsTwo.makeText(context, "用户没有拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
                });


            } else {
                ToastUtilsTwo.makeText(context, "当前无sim卡!", Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtilsTwo.makeText(context, "当前设备不是通话设备", Toast.LENGTH_SHORT).show();
        }


    }

}
