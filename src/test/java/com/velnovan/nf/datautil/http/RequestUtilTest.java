/*
 * Checks the signed request envelope. The business bean goes under bizContent alongside
 * customerId, timestamp and, when logged in, session. sign is the upper-case MD5 of the non-empty
 * fields in key order with the key appended. The static login state in RequestUtil is set per test
 * and cleared afterwards.
 */
package com.velnovan.nf.datautil.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import okhttp3.RequestBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestUtilTest {

    public static class Bean {
        public String city = "0571";
    }

    /**
     * requestFlag and sharedText are static, so they are reset to the logged-out state after each
     * test to keep other tests unaffected.
     */
    @After
    public void logOut() {
        RequestUtil.requestFlag = 0;
        RequestUtil.sharedText = null;
    }

    /**
     * Writes the body into an okio buffer and parses the UTF-8 text back as JSON.
     */
    private static JSONObject body(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return JSON.parseObject(buffer.readUtf8());
    }

    /**
     * %032x keeps leading zeros, so the digest is always 32 hex digits.
     */
    private static String md5Upper(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.ROOT);
    }

    /**
     * Adds up the UTF-16 code units of the text.
     */
    private static int charSum(String text) {
        int sum = 0;
        for (char c : text.toCharArray()) sum += c;
        return sum;
    }

    @Test
    public void loggedOutEnvelopeIsSignedWithoutSession() throws Exception {
        // The fixed timestamp 1000 makes the sign reproducible.
        JSONObject json = body(RequestUtil.getInstance().createRequestBody(new Bean(), 1000L));
        String biz = "{\"city\":\"0571\"}";
        assertEquals(0, json.getIntValue("customerId"));
        assertEquals(1000L, json.getLongValue("timestamp"));
        assertEquals("0571", json.getJSONObject("bizContent").getString("city"));
        assertFalse(json.containsKey("session") && !json.getString("session").isEmpty());
        // bizContent is signed as the char-code sum of its serialised JSON: for {"city":"0571"}
        // that is 1088, so the string starts "bizContent=1088".
        String signed = "bizContent=" + charSum(biz) + "&customerId=0&timestamp=1000&key=YOUR_SIGN_KEY";
        assertEquals(md5Upper(signed), json.getString("sign"));
    }

    @Test
    public void loggedInEnvelopeSignsTheSessionInKeyOrderAndLeavesOutAnEmptyContent() throws Exception {
        // requestFlag becomes customerId and sharedText becomes the session.
        RequestUtil.requestFlag = 42;
        RequestUtil.sharedText = "tok";
        JSONObject json = body(RequestUtil.getInstance().createRequestBody("", 7L));
        assertEquals(42, json.getIntValue("customerId"));
        assertEquals("tok", json.getString("session"));
        // An empty content serialises to "\"\"", which StringUtils counts as empty, so it is not signed.
        String signed = "customerId=42&session=tok&timestamp=7&key=YOUR_SIGN_KEY";
        assertEquals(md5Upper(signed), json.getString("sign"));
    }
}
