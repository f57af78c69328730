/*
 * Keeps expiring string values on disk, one file per key in the ACache folder of the app's cache
 * directory. put writes the expiry time in milliseconds, a newline and the value. getAsString
 * reads the whole file, splits at the first newline and returns the rest only while that time has
 * not passed, deleting stale files. Instances are shared per directory, and every file operation
 * is synchronized on the instance.
 */
package com.almelin.student.other.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 小型文件缓存：每个 key 一个文件（在应用缓存目录的 ACache 下），首行是过期时刻（毫秒），其后是值
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute directory path, so callers with the same cache dir share one instance and
     * one lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存 value，saveTime 秒后过期
     */
    public synchronized void put(String key, String value, int saveTime) {
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            throw new IllegalStateException("can't make dirs in " + mCacheDir.getAbsolutePath());
        }
        // saveTime is widened by 1000L before multiplying, so large values do not overflow int:
        // saveTime 60 at now 1000 gives expireAt 61000.
        long expireAt = System.currentTimeMillis() + saveTime * 1000L;
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write((expireAt + "\n" + value).getBytes(UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            close(out);
        }
    }

    /**
     * 读取值；没有或已过期（过期的同时删掉）时为 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        String content;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Loops because one read may return fewer bytes than requested.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            content = new String(data, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
        int split = content.indexOf('\n');
        // A value is still returned in the exact millisecond it expires; a file with no newline
        // counts as invalid and is deleted too.
        if (split < 0 || System.currentTimeMillis() > Long.parseLong(content.substring(0, split))) {
            file.delete();
            return null;
        }
        return content.substring(split + 1);
    }

    public synchronized boolean remove(String key) {
        return newFile(key).delete();
    }

    private File newFile(String key) {
        return new File(mCacheDir, key.hashCode() + "");
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
