/*
 * Downloads an APK update through the system DownloadManager and announces a verified download on
 * the EventBus. onStartCommand reads the URL, expected MD5 and force flag from the intent, then
 * calls initDownManager. That method first checks any download id saved by an earlier start: a
 * download still running is waited on, and one already verified is reported at once; otherwise a
 * new download is enqueued and its id saved. When a completion broadcast arrives, the receiver
 * re-checks the download with checkFileState, shows a failure toast if it does not pass, and stops
 * the service.
 */
package com.almelin.student.other.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.almelin.student.UIApplication;
import com.almelin.student.other.Utils.AppMd5;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.file.AppFileUtil;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.Utils.system.AppUtil;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 升级下载
 */
public class UpdateService extends Service {

    private String url;         //APK地址
    private DownloadManager manager;
    private DownloadCompleteReceiver receiver;
    /**
     * File name "almelin" plus the installed version code plus ".apk". initDownManager and
     * checkFileState both use it, so the check always looks at the file the enqueue wrote.
     */
    private String APKHeadName;
    private String fileMd5;         //APK文件MD5校验值

    /**
     * Set when a start is accepted. Cleared on a verified download, on a setup exception and
     * whenever a completion broadcast arrives; while set, further starts are ignored.
     */
    private boolean lock = false;
    /**
     * Sent as the event object in showSuccess.
     */
    private boolean isForce = false;

    private void initDownManager() {
        APKHeadName = "almelin" + AppUtil.getVersionCode(UIApplication.getInstance().getApplicationContext()) + ".apk";
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        receiver = new DownloadCompleteReceiver();
        // A value of -1 means no download id has been saved yet.
        long downId = AppConfigFile.getInstance(this).getLongParams("downId", -1);
        if (downId != -1) {
            // A false result means the saved download is still running or has already been
            // verified and announced, so nothing new is enqueued.
            if (!checkFileState(downId)) return;
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APKHeadName);
        // Removes any leftover file so the new download starts from an empty destination.
        if (file.exists()) {
            AppFileUtil.removeFile(file);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        // The MIME type comes from the URL's extension; an unknown extension yields a null type.
        String name = MimeTypeMap.getFileExtensionFromUrl(url);
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(name));
        request.setTitle("园丁侠客");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationUri(Uri.parse("file://" + file.getAbsolutePath()));
        // The id is persisted so a later start can resume checking this download instead of
        // enqueuing a duplicate.
        downId = manager.enqueue(request);
        AppConfigFile.getInstance(this).saveParams("downId", downId);
        //注册广播接收者，监听下载状态
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    /**
     * Returns true when a fresh download is needed. That is the case when the cursor is null or
     * empty, or the status is neither running nor successful. It is also the case when the byte
     * counts differ or are empty, the file is missing, or the MD5 does not match. Returns false
     * when the download is still running, or when it has finished and been verified.
     */
    private boolean checkFileState(long downId) {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);
        Cursor cursor = manager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_RUNNING == status) {
                    cursor.close();
                    //注册广播接收者，监听下载状态
                    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    // Re-registers the receiver so the running download's completion is still
                    // handled by this service instance.
                    return false;
                } else if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    String reason = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    String reason1 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    if (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(reason1)) {
                        // Byte counts are compared as the cursor's strings, e.g. "5242880" against
                        // "5242880"; any difference counts as incomplete.
                        if (reason.equalsIgnoreCase(reason1)) {
                            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APKHeadName);
                            if (file.exists()) {
                                // An empty expected MD5 skips the hash check, so a complete file
                                // is accepted as is.
                                if (TextUtils.isEmpty(fileMd5)) {
                                    showSuccess();
                                    lock = false;
                                    return false;
                                } else {
                                    String md5 = AppMd5.getFileMD5(file);
                                    // The comparison ignores case, so a digest differing only in
                                    // letter case still matches.
                                    if (fileMd5.equalsIgnoreCase(md5)) {
                                        showSuccess();
                                        lock = false;
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            cursor.close();
        }
        return true;

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While a download is being handled, a repeated start returns without reading the new
        // intent.
        if (lock) return super.onStartCommand(intent, flags, startId);
        lock = true;
        url = intent.getStringExtra("downloadUrl");
        fileMd5 = intent.getStringExtra("fileMd5");
        isForce = intent.getBooleanExtra("isForce",false);
        // Any exception during setup releases the lock, so a later start can retry, and shows a
        // "download failed" toast.
        try {
            initDownManager();
        } catch (Exception e) {
            e.printStackTrace();
            lock = false;
            AppLogUtil.i("失败原因" + e.toString());
            Toast.makeText(UIApplication.getInstance(), "下载失败", Toast.LENGTH_LONG).show();
        }
        // Not sticky: a killed service is not recreated; the saved download id lets the next
        // explicit start pick up where it left off.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered.
        // This happens after the verified-download path or after a setup failure; the exception is
        // caught.
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                lock = false;
                // Defaults to 0 when the extra is absent; checkFileState then finds no row and
                // reports the download as not verified.
                long completeDownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // True means the completed download failed verification; in both outcomes the
                // service stops itself afterwards.
                if (checkFileState(completeDownId)) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
                stopSelf();
            }
        }
    }


    private void showSuccess() {
        lock = false;
        // Subscribers to the tag "update_vesion_success" receive isForce as the event.
        EventBus.getDefault().post(isForce,"update_vesion_success");
    }
}
