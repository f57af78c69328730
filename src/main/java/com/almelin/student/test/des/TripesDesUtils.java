/*
 * Turns field text into 3DES ciphertext and back, and signs text with HMAC-SHA1. Both encode
 * methods send bytes through crypt and then BASE64Encoder, and the web form swaps '+' and '/' for
 * '-' and '_'. decode3Des swaps them back, decodes with BASE64Decoder and decrypts, so it reads
 * either form. Each call builds a fresh Cipher or Mac from the fixed keys.
 */
package com.almelin.student.test.des;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求/响应字段的 3DES（DESede/ECB/PKCS5Padding）加解密和请求签名用的 HMAC-SHA1。
 * 纯 Java：客户端和服务端替身共用这一个类。
 */
public class TripesDesUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    /** 3DES 密钥（24 字节） */
    private static final byte[] DES_KEY = "almelinStudent3DesKey#24".getBytes(UTF_8);
    /** 签名用 HMAC-SHA1 密钥 */
    private static final byte[] HMAC_KEY = "almelinStudentSignKey".getBytes(UTF_8);

    /**
     * 3DES 加密后 Base64（标准字母表）
     */
    public static String des3Encode(byte[] data) {
        return new BASE64Encoder().encode(crypt(Cipher.ENCRYPT_MODE, data));
    }

    /**
     * 商家 web 接口用的形式：3DES 加密后 URL 安全的 Base64（'+' 换成 '-'，'/' 换成 '_'），
     * decode3Des 同样能解。
     */
    public static String des3WebEncode(byte[] data) {
        return des3Encode(data).replace('+', '-').replace('/', '_');
    }

    /**
     * des3Encode / des3WebEncode 的逆运算。null 或空串原样返回（服务端字段可能缺省）；
     * 不是本类密文时抛 IllegalArgumentException。
     */
    public static String decode3Des(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        byte[] cipherBytes;
        try {
            // A Base64 error becomes IllegalArgumentException, the same type crypt throws on a
            // decrypt failure, so callers need to catch only one type.
            cipherBytes = new BASE64Decoder().decodeBuffer(text.replace('-', '+').replace('_', '/'));
        } catch (IOException e) {
            throw new IllegalArgumentException("not 3DES text: " + text, e);
        }
        return new String(crypt(Cipher.DECRYPT_MODE, cipherBytes), UTF_8);
    }

    /**
     * 用本类的签名密钥对 UTF-8 文本做 HMAC-SHA1
     */
    public static byte[] hmacSHA1(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(HMAC_KEY, "HmacSHA1"));
            // The result is the raw 20-byte HMAC-SHA1 digest, not text, so callers have to encode
            // it themselves.
            return mac.doFinal(text.getBytes(UTF_8));
        } catch (GeneralSecurityException e) {
            // This is reached only when the platform lacks HmacSHA1 or rejects the key, and it is
            // wrapped as unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(DES_KEY, ALGORITHM));
            // PKCS5 padding makes the output a multiple of 8 bytes: 5 bytes encrypt to 8, which
            // Base64 makes 12 characters, and 8 bytes grow to 16.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // 解密时密文长度或补位不对也走这里
            throw new IllegalArgumentException("3DES " + (mode == Cipher.ENCRYPT_MODE ? "encode" : "decode") + " failed", e);
        }
    }
}
