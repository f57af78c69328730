// Stand-in for OkServer 2 (com.lzy.okserver): the download manager, tasks kept by tag.
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下载管理：按 tag 保存下载任务。
 */
public class OkDownload {

    private static OkDownload sInstance;

    /**
     * Kept in memory only here; OkServer also saves tasks to its database.
     */
    private final Map<String, DownloadTask> mTaskMap = new LinkedHashMap<>();

    private OkDownload() {
    }

    public static synchronized OkDownload getInstance() {
        if (sInstance == null) {
            sInstance = new OkDownload();
        }
        return sInstance;
    }

    /** 新建（或取回已有的）tag 对应的任务，需再调用 start 开始下载 */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload.mTaskMap) {
            DownloadTask task = okDownload.mTaskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                okDownload.mTaskMap.put(tag, task);
            }
            return task;
        }
    }

    public DownloadTask getTask(String tag) {
        synchronized (mTaskMap) {
            return mTaskMap.get(tag);
        }
    }

    public void removeTask(String tag) {
        synchronized (mTaskMap) {
            mTaskMap.remove(tag);
        }
    }

    /** 停止并移除所有任务，已下载的文件保留 */
    public void removeAll() {
        ArrayList<DownloadTask> tasks;
        synchronized (mTaskMap) {
            tasks = new ArrayList<>(mTaskMap.values());
        }
        for (DownloadTask task : tasks) {
            task.remove();
        }
    }
}
