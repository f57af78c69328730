/*
 * Encodes a Bitmap as JPEG and returns the bytes as single-line Base64 text.
 */
package com.almelin.student.other.Utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 工具
 */
public class BitmapUtil {

    /**
     * Bitmap 压成 JPEG 后转 Base64 文本（不换行），用于上传头像
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 trades file size against detail; JPEG keeps no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
