package com.selnolia.control.file.browse.smb;

/**
 * An SMB server found by a scan: its address, its NetBIOS name and the login to use (guest with an
 * empty password, as SmbLoginDialog does for anonymous access, until the user logs in).
 */
public class SambaDevice {

    private String ip;
    private String host;
    private String user = "guest";
    private String passWord = "";
    private String url;

    public SambaDevice(String ip, String host) {
        this.ip = ip;
        this.host = host;
    }

    public String getIp() {
        return ip;
    }

    public String getHost() {
        return host;
    }

    public String getUser() {
        return user;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
