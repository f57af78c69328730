/*
 * Computes MD5 digests as hex strings. MD5 hashes a string's bytes in the platform default charset
 * and returns uppercase hex. getFileMD5 streams a file through the digest in 1024-byte chunks.
 * Both return null on failure instead of throwing, and main prints the lowercase digest of a fixed
 * string.
 */
package com.almelin.student.other.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AppMd5 {
    public static final String MD5(String s) {
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Each byte yields two hex characters, high nibble first. For byte 0xA5 (-91), the
                // shifted value masked with 0xf gives 10 ('a') and the low nibble gives 5, so the
                // pair is "a5". The mask is needed because >>> first widens a negative byte to a
                // negative int.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return  new String(str).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 测试主函数
     */
    public static void main(String args[]) {
        String s = new String("YOUR_SIGN_SECRET1500563056347521f02d7a4365ac27c44d5c492e9f71113800000000230113800000000490100437203.0.113.642.2.1");
        System.out.println(MD5(s).toLowerCase());
    }


    /**
     * 计算文件的MD5值
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 makes the digest a positive number, so a first byte above 0x7f does not produce
        // a minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // The result is padded with leading zeros to 32 lowercase characters and differs in case
        // from MD5().
        return String.format("%032x", bigInt);
    }

}
