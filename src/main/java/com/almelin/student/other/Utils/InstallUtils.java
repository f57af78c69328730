/*
 * Shows an update dialog and, on confirmation, starts UpdateService with the download address, the
 * expected MD5 and the force flag as Intent extras.
 */
package com.almelin.student.other.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.almelin.student.other.service.UpdateService;

/**
 * 版本更新提示框：确认后由 UpdateService 下载安装包；强制更新时不能取消
 */
public class InstallUtils {

    public static void initDialog(final Context context, String newVersion, String des, final String url,
                                  final String md5, final boolean isForce) {
        // AlertDialog needs an Activity context to show; when isForce is true the dialog cannot be
        // dismissed by back or an outside touch and gets no negative button, so the update button
        // is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + newVersion)
                .setMessage(des)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The service receives the three values only under these key names, so
                        // renaming a key breaks the hand-over.
                        Intent intent = new Intent(context, UpdateService.class);
                        intent.putExtra("downloadUrl", url);
                        intent.putExtra("fileMd5", md5);
                        intent.putExtra("isForce", isForce);
                        context.startService(intent);
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
