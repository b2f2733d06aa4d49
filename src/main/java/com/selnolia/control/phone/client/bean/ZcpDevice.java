/*
 * Mutable record of one device: its ids (id, uuid, duuid), address (host, mac, port), scene,
 * connection state and a set of capability flags. A device built with the no-argument constructor
 * is a server-type device in the living-room scene with every flag false. The all-fields
 * constructor sets everything at once, and plain accessors then read and change single values.
 * isServer and isClient derive the role from the type code. Most capability flags can be read
 * through both a getX and an isX method that return the same field.
 */
package com.selnolia.control.phone.client.bean;

public class ZcpDevice {

    /**
     * Type codes compared by isServer and isClient; a type holding any other number makes both
     * return false.
     */
    public static final int TYPE_SERVER = 1;

    public static final int TYPE_CLIENT = 2;

    /**
     * 客厅
     */
    public static final int SCENE_LIVING_ROOM = 0;

    /**
     * 卧室
     */
    public static final int SCENE_BEDROOM = 1;

    /**
     * 影院
     */
    public static final int SCENE_HOME_THEATER = 2;

    /**
     * 书房
     */
    public static final int SCENE_STUDY = 3;

    /**
     * 自定义
     */
    public static final int SCENE_CUSTOM = -1;

    /**
     * Boxed, so a device built with the no-argument constructor has a null id until one is set.
     */
    private Long id;

    /**
     * Defaults to TYPE_SERVER, so a device created empty reports isServer() true.
     */
    private int type = TYPE_SERVER;

    /*
     * 该设备uuid
     */
    private String uuid;

    /**
     * Kept apart from uuid and set only through the full constructor or setDuuid; toString does
     * not print it.
     */
    private String duuid;

    /*
     * 该设备名称
     */
    private String name;

    /*
     * 主机host
     */
    private String host;

    /*
     * 主机mac地址
     */
    private String mac;

    /*
     * 主机端口
     */
    private int port;

    /*
     * 该设备场景
     */
    private int sceneCode = SCENE_LIVING_ROOM;

    /*
     * 该设备场景名称
     */
    private String scene;

    /*
     * 是否有效
     */
    private boolean valid;

    /*
     * 最近连接时间
     */
    private long connectTime = 0;

    /*
     * 语言
     */
    private String language;

    /**
     * Readable through both getIsOpen and isOpen and writable through both setIsOpen and setOpen;
     * all four touch this one field, so either pair may be used.
     */
    private boolean isOpen = false;

    /*
     * 远程开机
     */
    private boolean ableRemoteBoot = false;

    /*
     * 远程关机
     */
    private boolean ableRemoteShutdown = false;

    /*
     * 远程重启
     */
    private boolean ableRemoteReboot = false;

    /*
     * 远程睡眠
     */
    private boolean ableRemoteSleep = false;

    /*
     * 音乐服务
     */
    private boolean ableMusicService = false;

    /**
     * Unlike the other capability flags it has only getAbleMusicTest as a reader, and like
     * ableMusicService it is left out of toString.
     */
    private boolean ableMusicTest = false;

    /**
     * Leaves every field at its initializer or Java default: type TYPE_SERVER, sceneCode
     * SCENE_LIVING_ROOM, connectTime 0, all booleans false, id and strings null.
     */
    public ZcpDevice() {
    }

    /**
     * Copies each argument into its field without checks, so a sceneCode outside the SCENE_
     * constants or a type other than 1 or 2 is stored as given; for example type 3 leaves both
     * isServer and isClient false.
     */
    public ZcpDevice(Long id, int type, String uuid, String duuid, String name,
            String host, String mac, int port, int sceneCode, String scene,
            boolean valid, long connectTime, String language, boolean isOpen,
            boolean ableRemoteBoot, boolean ableRemoteShutdown,
            boolean ableRemoteReboot, boolean ableRemoteSleep,
            boolean ableMusicService, boolean ableMusicTest) {
        this.id = id;
        this.type = type;
        this.uuid = uuid;
        this.duuid = duuid;
        this.name = name;
        this.host = host;
        this.mac = mac;
        this.port = port;
        this.sceneCode = sceneCode;
        this.scene = scene;
        this.valid = valid;
        this.connectTime = connectTime;
        this.language = language;
        this.isOpen = isOpen;
        this.ableRemoteBoot = ableRemoteBoot;
        this.ableRemoteShutdown = ableRemoteShutdown;
        this.ableRemoteReboot = ableRemoteReboot;
        this.ableRemoteSleep = ableRemoteSleep;
        this.ableMusicService = ableMusicService;
        this.ableMusicTest = ableMusicTest;
    }

    /**
     * Each getAbleX and isAbleX pair returns the same field, so a change made through one setter
     * is seen by both readers.
     */
    public boolean getAbleMusicService() {
        return this.ableMusicService;
    }

    public boolean getAbleMusicTest() {
        return this.ableMusicTest;
    }

    public boolean getAbleRemoteBoot() {
        return this.ableRemoteBoot;
    }

    public boolean getAbleRemoteReboot() {
        return this.ableRemoteReboot;
    }

    public boolean getAbleRemoteShutdown() {
        return this.ableRemoteShutdown;
    }

    public boolean getAbleRemoteSleep() {
        return this.ableRemoteSleep;
    }

    /**
     * Returns 0 until a time is set, since the field starts at 0 and only the full constructor or
     * setConnectTime change it.
     */
    public long getConnectTime() {
        return this.connectTime;
    }

    public String getDuuid() {
        return this.duuid;
    }

    public String getHost() {
        return this.host;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getMac() {
        return this.mac;
    }

    public String getName() {
        return this.name;
    }

    public int getPort() {
        return this.port;
    }

    public String getScene() {
        return this.scene;
    }

    public int getSceneCode() {
        return this.sceneCode;
    }

    public int getType() {
        return this.type;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean getValid() {
        return this.valid;
    }

    public boolean isAbleMusicService() {
        return this.ableMusicService;
    }

    public boolean isAbleRemoteBoot() {
        return this.ableRemoteBoot;
    }

    public boolean isAbleRemoteReboot() {
        return this.ableRemoteReboot;
    }

    public boolean isAbleRemoteShutdown() {
        return this.ableRemoteShutdown;
    }

    public boolean isAbleRemoteSleep() {
        return this.ableRemoteSleep;
    }

    /**
     * True only when the stored type equals TYPE_CLIENT (2); the role is computed on each call, so
     * setType takes effect at once.
     */
    public boolean isClient() {
        return type == TYPE_CLIENT;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public boolean isServer() {
        return type == TYPE_SERVER;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setAbleMusicService(boolean ableMusicService) {
        this.ableMusicService = ableMusicService;
    }

    public void setAbleMusicTest(boolean ableMusicTest) {
        this.ableMusicTest = ableMusicTest;
    }

    public void setAbleRemoteBoot(boolean ableRemoteBoot) {
        this.ableRemoteBoot = ableRemoteBoot;
    }

    public void setAbleRemoteReboot(boolean ableRemoteReboot) {
        this.ableRemoteReboot = ableRemoteReboot;
    }

    public void setAbleRemoteShutdown(boolean ableRemoteShutdown) {
        this.ableRemoteShutdown = ableRemoteShutdown;
    }

    public void setAbleRemoteSleep(boolean ableRemoteSleep) {
        this.ableRemoteSleep = ableRemoteSleep;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public void setDuuid(String duuid) {
        this.duuid = duuid;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setIsOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSceneCode(int sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // Prints most fields in declaration order but omits duuid, language, ableMusicService and
        // ableMusicTest.
        return "ZcpDevice{" +
                "id=" + id +
                ", type=" + type +
                ", uuid='" + uuid + '\'' +
                ", name='" + name + '\'' +
                ", host='" + host + '\'' +
                ", mac='" + mac + '\'' +
                ", port=" + port +
                ", sceneCode=" + sceneCode +
                ", scene='" + scene + '\'' +
                ", valid=" + valid +
                ", connectTime=" + connectTime +
                ", isOpen=" + isOpen +
                ", ableRemoteBoot=" + ableRemoteBoot +
                ", ableRemoteShutdown=" + ableRemoteShutdown +
                ", ableRemoteReboot=" + ableRemoteReboot +
                ", ableRemoteSleep=" + ableRemoteSleep +
                '}';
    }
}
