// Stand-in for OkServer 2 (com.lzy.okserver): one file download over okhttp3.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个下载任务：start 在 okhttp 工作线程把响应体写入 folder 下的文件（文件名取 progress.fileName，
 * 没有时取地址的最后一段），pause 中断下载，remove 中断并从 OkDownload 移除。
 * 进度和结果在主线程通知已注册的监听，下载中的进度最多每 300 毫秒通知一次。
 */
public class DownloadTask {

    private static final long PROGRESS_INTERVAL_MS = 300;

    public final Progress progress = new Progress();

    private final GetRequest<File> mRequest;
    private final Map<Object, DownloadListener> mListeners = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Call mCall;

    public DownloadTask(String tag, GetRequest<File> request) {
        mRequest = request;
        // The folder stays null until folder is called, unlike OkServer, where a new task starts
        // with OkDownload's default download folder.
        progress.tag = tag;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    /** 同一 tag 的监听只保留最后注册的一个 */
    public DownloadTask register(DownloadListener listener) {
        synchronized (mListeners) {
            mListeners.put(listener.tag, listener);
        }
        return this;
    }

    public synchronized void start() {
        if (progress.status == Progress.LOADING) {
            return;
        }
        mCall = mRequest.getRawCall();
        progress.url = mCall.request().url().toString();
        if (progress.fileName == null) {
            // The name comes only from the last URL path segment. OkServer, when no name is set,
            // first looks at the response's Content-Disposition header and falls back to the URL.
            progress.fileName = mCall.request().url().pathSegments()
                    .get(mCall.request().url().pathSize() - 1);
        }
        progress.filePath = new File(progress.folder, progress.fileName).getPath();
        // Each start writes the file again from its first byte. OkServer instead resumes a paused
        // task with a Range request from the bytes already saved.
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.status = Progress.LOADING;
        notifyListeners(Event.START, null);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    File file = write(response.body());
                    progress.status = Progress.FINISH;
                    progress.fraction = 1;
                    notifyListeners(Event.FINISH, file);
                } catch (IOException e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** 暂停：中断网络请求，已写入的部分保留 */
    public synchronized void pause() {
        if (progress.status != Progress.LOADING) {
            return;
        }
        progress.status = Progress.PAUSE;
        mCall.cancel();
        notifyListeners(Event.PROGRESS, null);
    }

    public void remove() {
        synchronized (this) {
            if (mCall != null) {
                mCall.cancel();
            }
            progress.status = Progress.NONE;
        }
        OkDownload.getInstance().removeTask(progress.tag);
        notifyListeners(Event.REMOVE, null);
    }

    private File write(ResponseBody body) throws IOException {
        File dir = new File(progress.folder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(progress.filePath);
        progress.totalSize = body.contentLength();
        byte[] buffer = new byte[8192];
        long lastNotify = 0;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
                long now = SystemClock.elapsedRealtime();
                if (now - lastNotify >= PROGRESS_INTERVAL_MS) {
                    lastNotify = now;
                    notifyListeners(Event.PROGRESS, null);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /** 暂停或移除引起的中断不算出错 */
    private void fail(Call call, IOException e) {
        synchronized (this) {
            if (call.isCanceled() && progress.status != Progress.LOADING) {
                return;
            }
            progress.status = Progress.ERROR;
        }
        Log.e("OkDownload", "download failed: " + progress.url, e);
        notifyListeners(Event.ERROR, null);
    }

    private enum Event {
        START, PROGRESS, ERROR, FINISH, REMOVE
    }

    private void notifyListeners(final Event event, final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadListener> listeners;
                synchronized (mListeners) {
                    listeners = new ArrayList<>(mListeners.values());
                }
                for (DownloadListener listener : listeners) {
                    switch (event) {
                        case START:
                            listener.onStart(progress);
                            break;
                        case PROGRESS:
                            listener.onProgress(progress);
                            break;
                        case ERROR:
                            listener.onError(progress);
                            break;
                        case FINISH:
                            listener.onFinish(file, progress);
                            break;
                        case REMOVE:
                            listener.onRemove(progress);
                            break;
                    }
                }
            }
        });
    }
}
