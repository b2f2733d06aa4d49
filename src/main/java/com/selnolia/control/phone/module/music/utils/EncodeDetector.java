package com.selnolia.control.phone.module.music.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Guesses the charset of a lyrics file from its first bytes: a byte-order mark names UTF-8 or
 * UTF-16; otherwise text that is valid UTF-8 is UTF-8, and anything else is taken as GBK, the usual
 * encoding of Chinese lyrics files.
 */
public class EncodeDetector {
    public static final String UTF8 = "UTF-8";
    public static final String UTF16LE = "UTF-16LE";
    public static final String UTF16BE = "UTF-16BE";
    public static final String GBK = "GBK";

    public String detectEncoding(File file, int maxBytes) throws IOException {
        byte[] buf = new byte[maxBytes];
        int len = 0;
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while (len < buf.length && (n = in.read(buf, len, buf.length - len)) > 0) {
                len += n;
            }
        }
        if (len >= 3 && (buf[0] & 0xFF) == 0xEF && (buf[1] & 0xFF) == 0xBB && (buf[2] & 0xFF) == 0xBF) {
            return UTF8;
        }
        if (len >= 2 && (buf[0] & 0xFF) == 0xFF && (buf[1] & 0xFF) == 0xFE) {
            return UTF16LE;
        }
        if (len >= 2 && (buf[0] & 0xFF) == 0xFE && (buf[1] & 0xFF) == 0xFF) {
            return UTF16BE;
        }
        return isUtf8(buf, len, len == maxBytes) ? UTF8 : GBK;
    }

    /**
     * The Java charset name to read the file with; an unknown guess falls back to UTF-8.
     */
    public String getDecodString(String guess) {
        if (guess == null) {
            return UTF8;
        }
        switch (guess.toUpperCase()) {
            case "GBK":
            case "GB2312":
            case "GB18030":
                return GBK;
            case "UTF-16LE":
                return UTF16LE;
            case "UTF-16BE":
                return UTF16BE;
            default:
                return UTF8;
        }
    }

    /**
     * A multi-byte sequence cut off at the end of a truncated sample still counts as valid.
     */
    private static boolean isUtf8(byte[] b, int len, boolean truncated) {
        int i = 0;
        while (i < len) {
            int c = b[i] & 0xFF;
            int follow;
            if (c < 0x80) {
                follow = 0;
            } else if (c >= 0xC2 && c <= 0xDF) {
                follow = 1;
            } else if (c >= 0xE0 && c <= 0xEF) {
                follow = 2;
            } else if (c >= 0xF0 && c <= 0xF4) {
                follow = 3;
            } else {
                return false;
            }
            for (int k = 1; k <= follow; k++) {
                if (i + k >= len) {
                    return truncated;
                }
                if ((b[i + k] & 0xC0) != 0x80) {
                    return false;
                }
            }
            i += follow + 1;
        }
        return true;
    }
}
