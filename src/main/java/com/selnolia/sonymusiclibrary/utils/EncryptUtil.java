/*
 * Computes HMAC-SHA256 signatures of a string under a string key and renders the bytes as hex.
 * hmacsha256 hex-encodes the raw MAC in lowercase through byte2HexStr. hash_hmac instead
 * Base64-encodes the MAC and passes the bytes of that Base64 text to bytes2HexString, which gives
 * uppercase hex. The two methods therefore return different strings for the same input and key.
 */
package com.selnolia.sonymusiclibrary.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class EncryptUtil {

    public static String hmacsha256(String plainStr, String key) {
        String digest;
        // Key and message are both encoded as UTF-8, so the signature does not depend on the
        // platform's default charset.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA256");
        Mac mac = null;
        try {
            mac = Mac.getInstance(signingKey.getAlgorithm());
            mac.init(signingKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        byte[] rawHmac = mac.doFinal(plainStr.getBytes(Charset.forName("UTF-8")));
        digest = byte2HexStr(rawHmac);
        return digest + "";
    }

    public static String byte2HexStr(byte[] bytes) {
        if (bytes != null) {
            return new String(Hex.encodeHex(bytes));
        }
        return null;
    }

    public static String hash_hmac(String data, String key) {
        byte[] digest = new byte[0];
        try {
            Mac hmacSha256 = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            hmacSha256.init(secretKeySpec);
            digest = hmacSha256.doFinal(data.getBytes());
            // Base64.DEFAULT wraps long lines and appends a trailing newline, so the hex result of
            // hash_hmac ends in 0A.
            String base64 = Base64.encodeToString(digest, Base64.DEFAULT);
            digest = base64.getBytes("utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes2HexString(digest) + "";
    }

    public static String bytes2HexString(byte[] b) {
        StringBuilder ret = new StringBuilder();
        for (byte b1 : b) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes 255 and prints
            // as ff rather than ffffffff. A single digit gets a leading zero, so 5 becomes 05.
            int aB = b1 & 0xFF;
            String hex = Integer.toHexString(aB);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret.append(hex);
        }
        return ret.toString().toUpperCase();
    }
}
