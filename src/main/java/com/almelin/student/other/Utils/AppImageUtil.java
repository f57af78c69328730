/*
 * Inspects images. One method reads the first four bytes of a file and matches them against known
 * header signatures, and the other pulls a Bitmap out of an ImageView's current drawable.
 */
package com.almelin.student.other.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class AppImageUtil {

    /**
     * 按文件头判断图片类型："gif"、"png"、"jpg"、"bmp"，认不出或读不了时为 null
     */
    public static String getImgFileType(String path) {
        byte[] head = new byte[4];
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // One read may return fewer bytes than asked for; a file shorter than four bytes, or a
            // short read, gives null.
            if (in.read(head) < head.length) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed in finally on every path, including the early returns, and
            // errors from close are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Java bytes are signed, so lead bytes above 0x7F, as for PNG and JPEG, are masked with
        // 0xff before comparing; JPEG and BMP are matched on their first two bytes only.
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return "gif";
        } else if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        } else if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8) {
            return "jpg";
        } else if (head[0] == 'B' && head[1] == 'M') {
            return "bmp";
        }
        return null;
    }

    /**
     * ImageView 当前显示的图片：BitmapDrawable 直接取，否则把 drawable 画到新 Bitmap 上；没有图片时为 null
     */
    public static Bitmap getViewBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own Bitmap rather than a copy, so recycling it also affects
            // the ImageView.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as plain colours report -1 for their intrinsic size, and createBitmap
        // rejects sizes of zero or less, so each side is at least 1 pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
