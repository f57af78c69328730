/*
 * okserver download listener that logs each download event and forwards outcomes to an
 * OnDownloadFinishListener. The ListBean carried in progress.extra1 goes with each outcome: code 1
 * with an empty path on error, code 0 with the saved file's path on finish.
 */
package com.almelin.student.other.widget;

import android.content.Context;

import com.almelin.student.bean.ListBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

public class LogDownloadListener extends DownloadListener {
    Context Context;
    /**
     * Optional; with none set, outcomes are only logged.
     */
    private OnDownloadFinishListener listener = null;
    public LogDownloadListener(Context Context) {
        super("LogDownloadListener");
        AppLogUtil.d("LogDownloadListener");
        this.Context = Context;
    }


    public void setOnDownloadFinishListener(OnDownloadFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(Progress progress) {
        AppLogUtil.d("LogDownloadListener onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        AppLogUtil.d("LogDownloadListener onProgress: " + progress);
    }

    @Override
    public void onError(Progress progress) {
        AppLogUtil.d("下载GG"+progress.fileName);
        // extra1 must hold a ListBean set when the download was started.
        ListBean downInfo = (ListBean) progress.extra1;
        if (listener!=null){
            // Code 1 marks a failure; no file path exists, so an empty string is passed.
            listener.downloadFinish(1, downInfo,"");
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        AppLogUtil.d("下载完成"+file.getName());
        // Any exception from the cast or the callback is caught and dropped, so the download
        // framework's finish handling continues.
        try {
            ListBean downInfo =  (ListBean) progress.extra1;
            if (listener!=null){
                listener.downloadFinish(0, downInfo, file.getPath());
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onRemove(Progress progress) {
        AppLogUtil.d("LogDownloadListener onRemove: " + progress);
    }

    /**
     * error is 0 for a finished download and 1 for a failed one; path is empty on failure.
     */
    public interface OnDownloadFinishListener {
        void downloadFinish(int error, ListBean bean, String path);
    }
}
