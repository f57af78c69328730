/*
 * File helpers that check for null or empty input before touching the file system: existence
 * checks for a File or a path, deleting one file, deleting a whole tree, and appending one line of
 * UTF-8 text. Write failures are logged through AppLogUtil rather than thrown.
 */
package com.almelin.student.other.Utils.file;

import android.text.TextUtils;

import com.almelin.student.other.Utils.log.AppLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件工具：存在判断、删除、追加写文本
 */
public class AppFileUtil {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 删除单个文件
     */
    public static boolean removeFile(File file) {
        // Returns false for null, for a missing path and for a directory, so only plain files are
        // deleted here.
        return file != null && file.isFile() && file.delete();
    }

    /**
     * 递归删除文件或目录（连同目录本身）
     */
    public static void RecursionDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because a directory must be empty before delete succeeds; listFiles
        // can return null on an I/O error, and that case is skipped.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    RecursionDeleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 在 filePath 目录下的 fileName 末尾追加一行 content；写不了时只记日志（如没有存储权限）
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            AppLogUtil.e("无法创建目录：" + filePath);
            return;
        }
        Writer writer = null;
        try {
            // The true flag opens in append mode, and each call adds content followed by CRLF, so
            // repeated calls build the file one line at a time.
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
            writer.write(content + "\r\n");
        } catch (IOException e) {
            AppLogUtil.e(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    AppLogUtil.e(e);
                }
            }
        }
    }
}
