package com.zalnorel.neteaseapi.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The open API's signed content: what the request signature is made over (the signature itself comes from a
 * native library that is not here, so the test stops before it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignUtilTest {

    @Test
    public void contentIsSortedByNameAndLeavesOutAnOldSignature() {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "1700000000000");
        params.put("signType", "RSA_SHA256");
        params.put("bizContent", "%7B%22keyword%22%3A%22jazz%22%7D");
        params.put("appId", "app-1");
        params.put("accessToken", "");
        params.put("sign", "stale");

        assertEquals("accessToken=&appId=app-1&bizContent=%7B%22keyword%22%3A%22jazz%22%7D&signType=RSA_SHA256&timestamp=1700000000000",
                SignUtil.getSignCheckContent(params));
        assertFalse(params.containsKey("sign"));
    }
}
