/*
 * Checks that text encrypted by either 3DES encoder decrypts back unchanged, and that the request
 * signature, Base64 of the HMAC-SHA1 of the parameter string, depends on parameter values but not
 * on map order.
 */
package com.almelin.student.test.des;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.almelin.student.test.utils.HttpClientHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 3DES round trip of request/response fields and the request signature. */
@RunWith(RobolectricTestRunner.class)
public class TripesDesUtilsTest {

    @Test
    public void des3RoundTrip() throws Exception {
        // Mixes digits, Chinese characters and the characters ?, / and +, which carry special
        // meaning in URLs and Base64, so the round trip covers multi-byte UTF-8 and those
        // characters.
        String text = "13800138000 上海市 ?/+";
        assertEquals(text, TripesDesUtils.decode3Des(TripesDesUtils.des3Encode(text.getBytes("UTF-8"))));
        // Both encoders must produce output that the same decode3Des reads back.
        assertEquals(text, TripesDesUtils.decode3Des(TripesDesUtils.des3WebEncode(text.getBytes("UTF-8"))));
    }

    @Test
    public void signatureIgnoresOrderAndFollowsValues() {
        // A LinkedHashMap keeps insertion order while the HashMap below may iterate differently,
        // so equal strings show getParamStr orders keys itself.
        Map<String, String> a = new LinkedHashMap<>();
        a.put("timestamp", "1700000000000");
        a.put("deviceId", "dev-1");
        a.put("token", "tok");
        Map<String, String> b = new HashMap<>();
        b.put("token", "tok");
        b.put("deviceId", "dev-1");
        b.put("timestamp", "1700000000000");
        // Keys come out in alphabetical order as key=value pairs joined by &.
        assertEquals("deviceId=dev-1&timestamp=1700000000000&token=tok", HttpClientHelper.getParamStr(a));
        assertEquals(HttpClientHelper.getParamStr(a), HttpClientHelper.getParamStr(b));
        assertEquals(sign(a), sign(b));
        // Changing one value must change the signature.
        b.put("token", "tok2");
        assertNotEquals(sign(a), sign(b));
    }

    private static String sign(Map<String, String> params) {
        return new BASE64Encoder().encode(TripesDesUtils.hmacSHA1(HttpClientHelper.getParamStr(params)));
    }
}
