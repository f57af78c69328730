/*
 * Base activity that gives every screen one set of helpers: short and long toasts, confirm dialogs
 * built through BaseAlertDialog.Builder, a blocking progress dialog, network checks, and static
 * and instance wrappers that hand activity starts and finishes to ActivityLauncher. The dialog
 * helpers vary only in builder arguments, the builder method used and whether setCancelable(false)
 * or setHandleDismiss(false) is applied. Each swallows any exception from show(). One ToastDialog
 * is shared by all progress calls and closed by cancelProgressDialog. The back key is always
 * consumed here: subclasses keep the screen open by overriding onKeyBack to return true, otherwise
 * finishActivity runs. Resources are returned with font scale pinned to 1.
 */
package com.almelin.student.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.Utils.AppStrUtil;
import com.almelin.student.other.Utils.system.ActivityLauncher;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.other.widget.ToastUtilsTwo;
import com.almelin.student.other.widget.dialog.BaseAlertDialog;
import com.almelin.student.other.widget.dialog.ToastDialog;
import com.almelin.student.other.widget.dialog.ToastView;
import com.almelin.student.view.iview.IActivity;
import com.almelin.student.view.iview.IDialogTwoView;

public class BaseActivity extends AppCompatActivity implements IActivity {

    /**
     * Created lazily on the first progress call and then reused, so repeated show calls only
     * update the message of one dialog instead of stacking new ones.
     */
    private ToastDialog toastDialog;//黑色提示框

    @Override
    public void showDialogToast(String message) {
        // Skips the toast once the activity is finishing or destroyed. The dismiss callback below
        // is empty, so nothing happens after the toast goes away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        ToastUtils.makeText(this, message, Toast.LENGTH_SHORT, new ToastUtils.ToastDismiss() {
            @Override
            public void dismissToast() {
            }
        }).show();
    }

    /**
     * 可取消，确认，点击按钮可隐藏dialog
     */
    public void showDialog(String title, String message, String cancel, IDialogTwoView iDialogTwoView) {
        // Same builder arguments as showDialog1 but cancelable stays at the dialog default. A
        // failing show() is ignored, so the caller gets no sign the dialog never appeared.
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 1, 3)
                .show(title, message, cancel, iDialogTwoView)
                .create();
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    public void showDialog1(String title, String message, String cancel, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 1, 3)
                .show(title, message, cancel, iDialogTwoView)
                .create();
        // The only difference from showDialog above: touching outside and the back key no longer
        // close it.
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消， 确认，点击按钮可隐藏dialog
     */
    public void showDialog(String title, String message, String cancel, String sure, IDialogTwoView iDialogTwoView) {
        // Two-button form with cancel and sure labels. Unlike showDialogUnableCancel it leaves
        // cancelable at the dialog default.
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 0, 3)
                .show(title, message, cancel, sure, iDialogTwoView)
                .create();
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * 不可取消， 确认，点击按钮可隐藏dialog
     */
    public void showDialogUnableCancel(String title, String message, String cancel, String sure, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 0, 3)
                .show(title, message, cancel, sure, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 不可取消， 确认，点击按钮隐藏dialog
     */
    public void showDialogNoCancel(String title, String message, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 0, 2)
                .show(title, message, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);   //点击其他区域且返回键不可取消dialog
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消，无标题， 确认，点击按钮隐藏dialog
     */
    public void showDialogNoCancelNoTitle(String message, IDialogTwoView iDialogTwoView) {
        // Uses show() with a blank title, while the overload below that takes a title uses
        // showTitleButton instead.
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 1, 2)
                .show("", message, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);   //点击其他区域且返回键不可取消dialog
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消,有标题， 确认居中，点击按钮隐藏dialog
     */
    public void showDialogNoCancelNoTitle(String title, String message, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 1, 2)
                .showTitleButton(title, message, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);   //点击其他区域且返回键不可取消dialog
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消 确认，点击按钮隐藏dialog
     */
    public void showDialogUnableCancel(String title, String message, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 0, 2)
                .show(title, message, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消,点击不可隐藏的dialog
     */
    public void showHandleDialogNoCancel(String title, String message, IDialogTwoView iDialogTwoView) {
        BaseAlertDialog alertDialog = new BaseAlertDialog.Builder(this, 0, 2)
                .show(title, message, iDialogTwoView)
                .create();
        alertDialog.setCancelable(false);
        // setHandleDismiss(false) is the only difference from showDialogUnableCancel(title,
        // message, listener), so the caller's listener decides when this dialog goes away.
        alertDialog.setHandleDismiss(false);
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }


    //提示
    @Override
    public void showToast(int id) {
        ToastView.showToast(id, this);
    }

    @Override
    public void showToast(String message) {
        // Null or empty text, or an activity that is finishing or destroyed, produces no toast.
        // Shown with LENGTH_LONG, while showDialogToast uses LENGTH_SHORT.
        if (message == null || message.equals("") || isFinishing() || isDestroyed()) {
            return;
        }
        ToastUtilsTwo.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //网络异常
    @Override
    public void showNetError() {
        // Both callbacks are empty, so neither button starts any follow-up action.
        showDialog("温馨提示", "网络连接异常,请检查网络连接", "取消", "确定", new IDialogTwoView() {
            @Override
            public void cancel() {
            }

            @Override
            public void onSure() {
            }
        });
    }

    //进度条提示框
    public void showProgressDialog(String message) {
        if (toastDialog == null) {
            toastDialog = new ToastDialog.Builder(this).setCancelable(false).create();
        }
        // Message and icon are set on every call, so a second call while the dialog is showing
        // just replaces the text.
        toastDialog.setMessage(message, R.mipmap.ic_upload);
        try {
            toastDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgressDialogCancel(String message) {
        if (toastDialog == null) {
            toastDialog = new ToastDialog.Builder(this).setCancelable(false).create();
        }
        // Sets cancelable to false again on each call, even when the dialog was built earlier with
        // that setting.
        toastDialog.setCancelable(false);
        toastDialog.setMessage(message, R.mipmap.ic_upload);
        try {
            toastDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgressDialog(int resId) {
        // Resolves the string id here, then takes the same path as the String overload, reusing
        // the shared dialog.
        showProgressDialog(AppStrUtil.getStrById(this, resId));
    }

    @Override
    public void cancelProgressDialog() {
        // A no-op if no progress dialog was ever shown. Exceptions from dismiss are ignored.
        if (toastDialog != null) {
            try {
                toastDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean hasNetwork() {
        return AppUtil.isNetworkAvailable(this);
    }

    @Override
    public boolean hasNetworkMsg() {
        return AppUtil.isNetworkAvailableMsg(this, R.string.simple_network_error);
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void resizeTab() {
    }

    /////////////////////////////////////activity跳转统一处理/////////////////////////////////////////////////

    public static void launcher(Context context, Intent intent) {
        ActivityLauncher.launcher(context, intent);
    }

    public void launcher(Intent intent) {
        ActivityLauncher.launcher(this, intent);
    }

    public static void launcher(Context context, Class<?> cls) {
        ActivityLauncher.activityLauncher(context, cls);
    }

    public void launcher(Class<?> cls) {
        ActivityLauncher.activityLauncher(this, cls);
    }

    public static void launcher(Context context, Class<? extends Activity> cls, Bundle data) {
        ActivityLauncher.launcherExtras(context, cls, data);
    }

    public void launcher(Class<? extends Activity> cls, Bundle data) {
        ActivityLauncher.launcherExtras(this, cls, data);
    }

    public static void launcherResult(int requestCode, Context context, Class<? extends Activity> cls) {
        // Passes a null Bundle, so the started activity gets no extras.
        ActivityLauncher.launcherResult(requestCode, context, cls, null);
    }

    public static void launcherResult(int requestCode, Context context, Class<? extends Activity> cls, Bundle data) {
        ActivityLauncher.launcherResult(requestCode, context, cls, data);
    }

    public static void launcherResult(Context context, int requestCode, Intent intent) {
        ActivityLauncher.launcherResult(context, requestCode, intent);
    }

    public static void finishActivity(Context context) {
        ActivityLauncher.finishActivity(context);
    }

    public void finishActivity() {
        ActivityLauncher.finishActivity(this);
    }

    public static void finishActivityResult(Context context, int resultCode, Intent intent) {
        ActivityLauncher.finishActivityResult(context, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: if onKeyBack returns false the activity finishes through
        // ActivityLauncher, and either way true is returned so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!onKeyBack(keyCode, event)) {
                finishActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook for subclasses. Return true to keep the screen open on back.
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Pins font scale to 1 on every getResources call, so text size ignores the system font
        // setting. updateConfiguration is then called to refresh the Resources object with that
        // changed configuration.
        res.getConfiguration().fontScale = 1;//设置默认
        res.updateConfiguration(null, null);
        return res;
    }
}
