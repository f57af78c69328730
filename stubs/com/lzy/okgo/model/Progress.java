// Stand-in for OkGo 3 (com.lzy.okgo): the state of one download, shared with OkServer's listeners.
package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * 一个下载的进度和状态。
 */
public class Progress implements Serializable {

    /**
     * OkGo's Progress also has WAITING (1), which this stub leaves out.
     */
    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    public long totalSize = -1;
    public long currentSize;
    /** 0 到 1 */
    public float fraction;
    public int status = NONE;
    /** 调用方附带的数据 */
    public Serializable extra1;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", url=" + url + ", filePath=" + filePath + ", fraction=" + fraction
                + ", totalSize=" + totalSize + ", currentSize=" + currentSize + ", status=" + status + "}";
    }
}
