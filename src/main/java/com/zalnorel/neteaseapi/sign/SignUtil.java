/*
 * Builds request signatures. getSignParam sorts the parameters by key into an "a=1&b=2" string and
 * URL-decodes it. It passes that string, with the NETEASE_ENKEY constant, to
 * WebUrlManager.getSinaContext, then URL-encodes the result and stores it under "sign" in the same
 * map it returns. Separately, rsa256Sign and getPrivateKeyFromPKCS8 produce a Base64 SHA256withRSA
 * signature from a Base64 PKCS#8 key text.
 */
package com.zalnorel.neteaseapi.sign;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.selnolia.tv.WebUrlManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.net.util.Base64;

public class SignUtil {

    public static Map<String, String> getSignParam(Map<String, String> params) {
        try {
            String context = getSignCheckContent(params);
            context = URLDecoder.decode(context, "UTF-8");
            String sign = WebUrlManager.getSinaContext(context, NeteaseApi.api.NETEASE_ENKEY);
            String encode = URLEncoder.encode(sign, "UTF-8");
            // The caller's map is changed in place; if an encoding exception occurs, the map comes
            // back with no "sign" entry, since the old one was already removed.
            params.put("sign", encode);
        } catch (UnsupportedEncodingException exp) {
            exp.printStackTrace();
        }

        return params;
    }

    // 按照A-Z排序
    public static String getSignCheckContent(Map<String, String> params) {
        if (params == null) return null;

        // Removing any existing "sign" keeps an earlier signature out of the signed text; this
        // also mutates the caller's map.
        params.remove("sign");
        StringBuilder content = new StringBuilder();

        List<String> keys = new ArrayList<>(params.keySet());
        // Keys sort in natural String order, so uppercase comes before lowercase: {b=2, A=3, a=1}
        // gives "A=3&a=1&b=2". A null value is appended as the text "null".
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            content.append((i == 0 ? "" : "&") + key + "=" + value);
        }

        return content.toString();
    }

    public static String rsa256Sign(String content, String privateKey, String charset) throws RuntimeException {
        try {
            // The key string must be Base64 text of a PKCS#8 encoding; the signed content bytes
            // use the given charset.
            java.security.PrivateKey priKey = getPrivateKeyFromPKCS8("RSA", new ByteArrayInputStream(privateKey.getBytes()));

            Signature signature = Signature.getInstance("SHA256WithRSA");

            signature.initSign(priKey);

            signature.update(content.getBytes(charset));

            // Unchunked Base64 means the returned signature contains no line breaks.
            String val = Base64.encodeBase64StringUnChunked(signature.sign());

            return val;
        } catch (Exception e) {
            // Any failure, from key parsing to signing, is rethrown unchecked with the content and
            // charset in the message.
            throw new RuntimeException("RSA content = " + content + "; charset = " + charset, e);
        }
    }


    public static PrivateKey getPrivateKeyFromPKCS8(String algorithm, InputStream ins)
            throws Exception {
        if (ins == null) {
            // A null stream yields a null key rather than an exception.
            return null;
        }
        KeyFactory kf = KeyFactory.getInstance(algorithm);

        String encodedKey = IOUtils.toString(ins);
        byte[] encodedBytes = Base64.decodeBase64(encodedKey);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedBytes);
        return kf.generatePrivate(keySpec);
    }

}
