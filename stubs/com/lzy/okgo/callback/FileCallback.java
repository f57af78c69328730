// Stand-in for OkGo 3 (com.lzy.okgo): a callback that saves the response body to a file.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载回调：把响应体写入 destFileDir 目录下的 destFileName 文件（目录不存在时创建），
 * onSuccess 拿到该文件。
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body: " + response.request().url());
        }
        File dir = new File(mDestFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Unlike OkGo's FileCallback, this stub reports no download progress and does not work out
        // a null file name from the response.
        File file = new File(dir, mDestFileName);
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(body.source());
        } finally {
            sink.close();
        }
        return file;
    }
}
