/*
 * Holds one device's state as a mutable bean: identity strings, network address and port, a scene,
 * connection status and a set of capability flags. An instance starts from field defaults, from a
 * four-value constructor, or from a long positional constructor that fills almost every field at
 * once; after that it is read and changed only through getters and setters. The int fields type
 * and sceneCode take the constants declared at the top, and isServer and isClient test type
 * against them. Several fields have two accessor spellings over one field, so a change made
 * through either is seen by both.
 */
package com.zalnorel.mylibrary.bean;

import android.util.Log;

public class ZcpDevice {

    /**
     * Values for the type field; a new instance defaults to TYPE_SERVER, and only TYPE_SERVER and
     * TYPE_CLIENT are tested by methods in this class, so TYPE_DAC or TYPE_DMP make both isServer
     * and isClient return false.
     */
    public static final int TYPE_SERVER = 1;
    public static final int TYPE_CLIENT = 2;
    public static final int TYPE_DAC = 3;
    public static final int TYPE_DMP = 4;

    /**
     * Values for sceneCode; the default is SCENE_LIVING_ROOM (0) and SCENE_CUSTOM is the only
     * negative one. Setting sceneCode does not touch the separate scene string, so the caller
     * keeps the two in step.
     */
    public static final int SCENE_CUSTOM = -1;
    public static final int SCENE_LIVING_ROOM = 0;
    public static final int SCENE_BEDROOM = 1;
    public static final int SCENE_HOME_THEATER = 2;
    public static final int SCENE_STUDY = 3;


    /**
     * Boxed Long, so it stays null until setId or the long constructor assigns it, unlike the
     * primitive fields, which start at zero or false.
     */
    private Long id;
    private int type = TYPE_SERVER;
    private String uuid;
    private String duuid;
    private String name;
    private String reName;
    private String host;
    private String mac;
    private int port;
    private int sceneCode = SCENE_LIVING_ROOM;
    private String scene;
    private boolean valid;
    private long connectTime = 0;
    private String language;
    private String icon;
    /**
     * Of these flags ableMusicService alone starts as true; the others start false.
     */
    private boolean isOpen = false;
    private boolean ableRemoteBoot = false;
    private boolean ableRemoteShutdown = false;
    private boolean ableRemoteReboot = false;
    private boolean ableRemoteSleep = false;
    private boolean ableMusicService = true;
    private int appCode;
    private String configUrl = null;
    private boolean ableMusicTest = false;
    private int dType;
    private int nationcode;

    /**
     * Of these four, only hasDspSetting and isNewphone are taken by the long constructor;
     * hasEqSetting and hasSouceInSetting change only through their setters.
     */
    private boolean hasEqSetting;
    private boolean hasDspSetting;
    private boolean hasSouceInSetting;
    private boolean isNewphone;


    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public boolean isHasDspSetting() {
        return hasDspSetting;
    }

    public void setHasDspSetting(boolean hasDspSetting) {
        this.hasDspSetting = hasDspSetting;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public int getNationcode() {
        return nationcode;
    }

    public void setNationcode(int nationcode) {
        this.nationcode = nationcode;
    }

    public boolean isAbleMusicService() {
        return ableMusicService;
    }

    public void setAbleMusicService(boolean ableMusicService) {
        this.ableMusicService = ableMusicService;
    }

    public boolean isAbleRemoteShutdown() {
        return ableRemoteShutdown;
    }

    public void setAbleRemoteShutdown(boolean ableRemoteShutdown) {
        this.ableRemoteShutdown = ableRemoteShutdown;
    }

    public boolean isAbleRemoteReboot() {
        return ableRemoteReboot;
    }

    public void setAbleRemoteReboot(boolean ableRemoteReboot) {
        this.ableRemoteReboot = ableRemoteReboot;
    }

    public boolean isAbleRemoteSleep() {
        return ableRemoteSleep;
    }

    public void setAbleRemoteSleep(boolean ableRemoteSleep) {
        this.ableRemoteSleep = ableRemoteSleep;
    }

    public boolean isAbleRemoteBoot() {
        return ableRemoteBoot;
    }

    public void setAbleRemoteBoot(boolean ableRemoteBoot) {
        this.ableRemoteBoot = ableRemoteBoot;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Leaves every field at its declared default: type TYPE_SERVER, sceneCode SCENE_LIVING_ROOM,
     * ableMusicService true, id null, connectTime 0.
     */
    public ZcpDevice() {
    }

    /**
     * Sets only these four fields; host, port and all the rest keep the defaults listed on the
     * no-argument constructor.
     */
    public ZcpDevice(int type, String name, String mac, String uuid) {
        this.type = type;
        this.name = name;
        this.mac = mac;
        this.uuid = uuid;
    }

    /**
     * Fills every field except appCode, configUrl, ableMusicTest, hasEqSetting and
     * hasSouceInSetting, which keep their defaults. The arguments are positional and many share a
     * type, with long runs of adjacent booleans and Strings, so two swapped arguments still
     * compile; pass them in exactly the listed order.
     */
    public ZcpDevice(Long id, int type, String uuid, String duuid, String name, String reName, String host,
                     String mac, int port, int sceneCode, String scene,
                     boolean valid, long connectTime, String language, String icon,
                     boolean isOpen, boolean ableRemoteBoot, boolean ableRemoteShutdown, boolean ableRemoteReboot,
                     boolean ableRemoteSleep, boolean ableMusicService,int dType,int nationcode,boolean hasDspSetting,boolean isNewphone) {
        this.id = id;
        this.type = type;
        this.uuid = uuid;
        this.duuid = duuid;
        this.name = name;
        this.reName = reName;
        this.host = host;
        this.mac = mac;
        this.port = port;
        this.sceneCode = sceneCode;
        this.scene = scene;
        this.valid = valid;
        this.connectTime = connectTime;
        this.language = language;
        this.icon = icon;
        this.isOpen = isOpen;
        this.ableRemoteBoot = ableRemoteBoot;
        this.ableRemoteShutdown = ableRemoteShutdown;
        this.ableRemoteReboot = ableRemoteReboot;
        this.ableRemoteSleep = ableRemoteSleep;
        this.ableMusicService = ableMusicService;
        this.dType = dType;
        this.nationcode = nationcode;
        this.hasDspSetting = hasDspSetting;
        this.isNewphone = isNewphone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    /**
     * Exact match on type; a device built with the no-argument constructor returns true here until
     * setType changes it.
     */
    public boolean isServer() {
        return type == TYPE_SERVER;
    }

    public boolean isClient() {
        return type == TYPE_CLIENT;
    }

    public int getSceneCode() {
        return sceneCode;
    }

    public String getScene() {
        return scene;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Reads the same field as isValid, so either name gives the same answer.
     */
    public boolean getValid() {
        return valid;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    /**
     * Reads the same field as isOpen(); setIsOpen and setOpen likewise write that one field.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean getAbleRemoteBoot() {
        return ableRemoteBoot;
    }

    public boolean getAbleRemoteShutdown() {
        return ableRemoteShutdown;
    }

    public boolean getAbleRemoteReboot() {
        return ableRemoteReboot;
    }

    public boolean getAbleRemoteSleep() {
        return ableRemoteSleep;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields; reName, appCode, configUrl, ableMusicTest, nationcode,
        // hasEqSetting, hasDspSetting, hasSouceInSetting and isNewphone are left out, so they
        // never show in this output.
        return "ZcpDevice{" +
                "id=" + id +
                ", type=" + type +
                ", uuid='" + uuid + '\'' +
                ", duuid='" + duuid + '\'' +
                ", name='" + name + '\'' +
                ", host='" + host + '\'' +
                ", mac='" + mac + '\'' +
                ", port=" + port +
                ", sceneCode=" + sceneCode +
                ", scene='" + scene + '\'' +
                ", valid=" + valid +
                ", connectTime=" + connectTime +
                ", language='" + language + '\'' +
                ", icon='" + icon + '\'' +
                ", isOpen=" + isOpen +
                ", ableRemoteBoot=" + ableRemoteBoot +
                ", ableRemoteShutdown=" + ableRemoteShutdown +
                ", ableRemoteReboot=" + ableRemoteReboot +
                ", ableRemoteSleep=" + ableRemoteSleep +
                ", ableMusicService=" + ableMusicService +
                ", dType=" + dType +
                '}';
    }

    public boolean isHasEqSetting() {
        return hasEqSetting;
    }

    public void setHasEqSetting(boolean hasEqSetting) {
        this.hasEqSetting = hasEqSetting;
    }

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public boolean getAbleMusicService() {
        return ableMusicService;
    }

    public String getDuuid() {
        return duuid;
    }

    public void setDuuid(String duuid) {
        this.duuid = duuid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * getdType/setdType and getDType/setDType are two spellings over the one dType field.
     */
    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public int getDType() {
        return dType;
    }

    public void setDType(int dType) {
        this.dType = dType;
    }

    public boolean getHasDspSetting() {
        return hasDspSetting;
    }

    public boolean getAbleMusicTest() {
        return ableMusicTest;
    }

    public boolean isNewphone() {
        return isNewphone;
    }

    /**
     * Logs the new value at debug level through android.util.Log before storing it; setIsNewphone
     * does the same on the same field, so either setter writes a log line.
     */
    public void setNewphone(boolean newphone) {
        Log.d("23331","setNewphone: "+newphone);
        isNewphone = newphone;
    }

    public boolean getIsNewphone() {
        return isNewphone;
    }

    public void setIsNewphone(boolean isNewphone) {
        Log.d("23331","setIsNewphone: "+isNewphone);
        this.isNewphone = isNewphone;
    }

    public boolean isHasSouceInSetting() {
        return hasSouceInSetting;
    }

    public void setHasSouceInSetting(boolean hasSouceInSetting) {
        this.hasSouceInSetting = hasSouceInSetting;
    }
}
