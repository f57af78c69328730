/*
 * Places a call to the customer-service number. callHelp either shows a two-button dialog whose
 * confirm button starts the call, or starts the call directly. The call path first rejects devices
 * that cannot make calls or have no SIM card, showing a toast. It then requests the CALL_PHONE
 * permission and, once granted, dials the user's help phone, or a fallback number, with
 * ACTION_CALL. A denial shows a toast and no call is made.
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

public class CallPhoneUtil {
    public static void callHelp(BaseActivity appBaseActivity,boolean isShowDialog){
        if (isShowDialog){
            // This line reads the help phone from getUserInfo, with the same fallback as the
            // permission path below.
            appBaseActivity.showDialog("客服电话:"+(UserInfoUtil.getUserInfo(appBaseActivity)!=null?UserInfoUtil.getUserInfo(appBaseActivity).getHelpPhone():"400-0000-000"), "取消", "呼叫客服",
                    new IDialogTwoView() {
                        @Override
                        public void onSure() {
                            AppLogUtil.i("呼叫客服");
                            // This one-argument call goes to the private Context overload below,
                            // so dialing starts only after the user confirms.
                            callHelp(appBaseActivity);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }else {
            callHelp(appBaseActivity);
        }
    }
    /**
     * 拨打电话
     * @param context
     */
    private static void callHelp(final Context context) {
        // The checks run in order: device, then SIM card, then permission. Each early return ends
        // the flow after its toast, so no permission prompt appears on such devices.
        if (!AppUtil.isPhoneDevice(context)) {
            ToastUtilsTwo.makeText(context, "当前设备不是通话设备", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppUtil.hasSimCard(context)) {
            ToastUtilsTwo.makeText(context, "当前无sim卡!", Toast.LENGTH_SHORT).show();
            return;
        }

        AppPermissionUtil.requestPermissions(context, new String[]{
                        Manifest.permission.CALL_PHONE
                },
                new AppPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        String si;
                        if (UserInfoUtil.getUserInfo(context)!=null){
                            si = "tel:"+ UserInfoUtil.getUserInfo(context).getHelpPhone();
                        }else {
                            si = "tel:400-0000-000";
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(si));

                        // The permission is checked again right before startActivity, because
                        // starting ACTION_CALL without it throws a SecurityException. If it is not
                        // granted at that moment, the method returns silently with no call.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtilsTwo.makeText(context, "用户没有拨打电话权限", Toast.LENGTH_SHORT).show();
                    }
        });
    }
}
