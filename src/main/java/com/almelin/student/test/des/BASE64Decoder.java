/*
 * Decodes standard-alphabet Base64 text into bytes. decodeBuffer skips whitespace and maps each
 * other character to six bits through indexOf. Four characters fill a 24-bit buffer, which yields
 * up to three bytes, fewer when '=' padding ends the group.
 */
package com.almelin.student.test.des;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 解码（RFC 4648 标准字母表），跳过空白和换行；非法字符或长度不对时抛 IOException。
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
        int buffer = 0;
        int count = 0;
        int padding = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                continue;
            }
            int value;
            if (c == '=') {
                padding++;
                value = 0;
            } else {
                value = indexOf(c);
                // After any '=' has been seen, a later data character is rejected, so padding can
                // only come at the end: in "A=AA" the third character throws.
                if (value < 0 || padding > 0) {
                    throw new IOException("Illegal Base64 character '" + c + "' at " + i);
                }
            }
            // Worked case "TWE=": 19, 22, 4 and 0 give buffer 5071104, so bytes 77 and 97 ("Ma")
            // are written and the third byte is dropped for one '='.
            buffer = (buffer << 6) | value;
            count++;
            if (count == 4) {
                if (padding > 2) {
                    throw new IOException("Illegal Base64 padding");
                }
                out.write(buffer >> 16);
                if (padding < 2) {
                    out.write((buffer >> 8) & 0xff);
                }
                if (padding < 1) {
                    out.write(buffer & 0xff);
                }
                buffer = 0;
                count = 0;
            }
        }
        // Characters left over are rejected, as in "TWE" with no padding.
        if (count != 0) {
            throw new IOException("Base64 text length is not a multiple of 4");
        }
        return out.toByteArray();
    }

    private static int indexOf(char c) {
        if (c >= 'A' && c <= 'Z') return c - 'A';
        if (c >= 'a' && c <= 'z') return c - 'a' + 26;
        if (c >= '0' && c <= '9') return c - '0' + 52;
        if (c == '+') return 62;
        if (c == '/') return 63;
        return -1;
    }
}
