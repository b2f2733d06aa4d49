package com.zalnorel.mylibrary.bean.filebean.bean;

/**
 * A saved SMB share: its url, the path without the query, and the ip, host and credentials to reopen it.
 */
public class SmbInfo {

    private Long id;
    private String url;
    private String path;
    private String ip;
    private String host;
    private String user;
    private String password;

    public SmbInfo(Long id, String url, String path, String ip, String host, String user, String password) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.ip = ip;
        this.host = host;
        this.user = user;
        this.password = password;
    }

    public SmbInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
