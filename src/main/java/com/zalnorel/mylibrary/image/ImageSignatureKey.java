/*
 * A Glide signature key built from a host string and a number, so a cached image is reused only
 * while both match. The disk cache key is the bytes of "host-signature", while equals and hashCode
 * compare the same two fields for memory-cache lookups.
 */
package com.zalnorel.mylibrary.image;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class ImageSignatureKey implements  Key{

    private String host;
    private long signature;

    public ImageSignatureKey(String host,long signature){
        this.host = host;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, host "a" with signature 5 feeds the bytes of "a-5" to the digest.
        messageDigest.update((host+"-"+signature).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageSignatureKey) {
            ImageSignatureKey other = (ImageSignatureKey) obj;
            return signature == other.signature && host.equals(other.host);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 与 equals 保持一致，供内存缓存查找使用
        int result = host != null ? host.hashCode() : 0;
        return 31 * result + (int) (signature ^ (signature >>> 32));
    }

}
