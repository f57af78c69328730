/*
 * Pauses OkDownload tasks for a list of downloads, looking each one up by its music id as text and
 * skipping ids that have no registered task.
 */
package com.almelin.student.model;

import com.almelin.student.bean.ListBean;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class VideoDownModel {
    public static void PauseVideo( List<ListBean> allDowningTask) {
        for (int i = 0; i < allDowningTask.size(); i++) {
            // The tag is built as "" + id, so an id of 42 looks up the task "42".
            DownloadTask mDownloadTask = OkDownload.getInstance().getTask("" + allDowningTask.get(i).getMusicId());
            if (mDownloadTask != null) {
                mDownloadTask.pause();//暂停全部正在下载的任务
            }
        }
    }
    }
