/*
 * Checked exception holding three values set at construction, a long offset, a public IP string
 * and a request url, each exposed only through a getter.
 */
package com.zalnorel.mylibrary.exception;

public class ForbiddenException extends Exception {
    private long offset;
    private String publicIp;
    private String url;

    public ForbiddenException(long offset, String publicIp, String url) {
        this.offset = offset;
        this.publicIp = publicIp;
        this.url = url;
    }

    public long getOffset() {
        return this.offset;
    }

    public String getPublicIp() {
        return this.publicIp;
    }

    public String getUrl() {
        return this.url;
    }
}
