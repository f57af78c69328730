/*
 * Shows update prompts and starts the download service. showChoiceUpdateDialog offers an optional
 * update through an activity dialog that cannot be cancelled. showMustUpdateDialog builds a
 * non-cancelable BaseAlertDialog and keeps it in a field. Each confirm button first checks the
 * URL, then asks for write-storage permission and starts UpdateService with the URL as the
 * downloadUrl extra. The forced path also shows a progress dialog and closes the stored dialog.
 */
package com.almelin.student.other.Utils;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.service.UpdateService;
import com.almelin.student.other.widget.dialog.BaseAlertDialog;
import com.almelin.student.other.widget.dialog.ToastView;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;

//版本更新提示与下载
public class UpdateVerDialog {
    private AppBaseActivity appBaseActivity;
    /**
     * Rebuilt each time permission is granted, so it holds the intent of the most recently started
     * download.
     */
    private Intent updateService;

    /**
     * Set only by showMustUpdateDialog; it stays null if only the optional path has run.
     */
    private BaseAlertDialog baseAlertDialog;

    public UpdateVerDialog(AppBaseActivity appBaseActivity) {
        super();
        this.appBaseActivity = appBaseActivity;
    }

    public void showChoiceUpdateDialog(String con,final String url) {

        appBaseActivity.showDialogUnableCancel("VIP陪练", con, "取消", "确定", new IDialogTwoView() {
            @Override
            public void onSure() {

                // A null or empty URL shows an error toast instead of asking for permission.
                if (!TextUtils.isEmpty(url)) {
                    updateChoice(url);
                } else {
                    ToastView.showToast("下载应用地址出错了", appBaseActivity);
                }

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Optional-update path: once permission is granted it starts the download service with no
     * progress dialog. A denial only shows a toast asking for the permission.
     */
    public void updateChoice(final String url) {
        String[] permissions =
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
        AppPermissionUtil.requestPermissions(appBaseActivity, permissions, new AppPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                AppLogUtil.i("权限允许");
                updateService = new Intent(appBaseActivity, UpdateService.class);
                updateService.putExtra("downloadUrl", url);
                appBaseActivity.startService(updateService);
            }

            @Override
            public void onPermissionDenied() {
                AppLogUtil.i("权限不允许");
                appBaseActivity.showToast("请允许权限进行下载安装");
            }
        });


    }

    /**
     * Forced-update path: same as updateChoice, but on grant it also shows a progress dialog and
     * dismisses the forced dialog.
     */
    public void upDate(final String url) {
        String[] permissions =
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

        AppPermissionUtil.requestPermissions(appBaseActivity, permissions, new AppPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                AppLogUtil.i("权限允许");
                appBaseActivity.showProgressDialog("正在下载");
                updateService = new Intent(appBaseActivity, UpdateService.class);
                updateService.putExtra("downloadUrl", url);
                appBaseActivity.startService(updateService);
                // The null check covers calls to upDate made without showMustUpdateDialog having
                // built the dialog.
                if (null != baseAlertDialog) {
                    baseAlertDialog.dismiss();
                }
            }

            @Override
            public void onPermissionDenied() {
                AppLogUtil.i("权限不允许");
                appBaseActivity.showToast("请允许权限进行下载安装");
            }
        });

    }



    public void showMustUpdateDialog(String con, final String url) {


        baseAlertDialog = new BaseAlertDialog.Builder(appBaseActivity, 0, 2).show("VIP陪练", con, "取消", "升级", new IDialogTwoView() {
            @Override
            public void onSure() {
                if (!TextUtils.isEmpty(url)) {
                    upDate(url);
                } else {
                    ToastView.showToast("下载应用地址出错了", appBaseActivity);
                }
            }

            @Override
            public void cancel() {

            }
        }).create();
        // Both settings are applied before show(), so the dialog opens already unable to be
        // cancelled with the back key.
        baseAlertDialog.setCancelable(false);
        baseAlertDialog.setHandleDismiss(false);
        baseAlertDialog.show();
    }

}
