/*
 * Describes one browsable entry, such as a drive, a share, a device, a file or a menu action, with
 * its name, access URL, size, date and space figures. The type field holds the source or container
 * kind (TYPE_ constants), and fileType holds the content kind (FILE_TYPE_ constants). The two sets
 * of constants share numbers, for example 9, so they only make sense in their own field. Some
 * fileType values pack extra parts into millions and thousands, and getFileType reduces them to
 * the plain type in the last three digits.
 */
package com.selnolia.control.old.phone.browse.bean;

public class FileItem {
    public static final int FILE_TYPE_MENU = -1;//菜单

    public static final int TYPE_ROOT = 0;//根目录
    public static final int TYPE_SMB_MOUNT = 12;//SMB挂载的目录
    public static final int TYPE_NFS_MOUNT = 13;//NFS挂载的目录
    public static final int TYPE_SMB = 14;//SMB音频
    public static final int TYPE_NFS = 15;//NFS挂载的目录
    public static final int TYPE_SMB_DEVICE = 16;//SMB设备
    public static final int TYPE_NFS_DEVICE = 17;//NFS设备
    public static final int TYPE_FILE = 18;//文件
    public static final int TYPE_CD = 19;//cd盘
    public static final int TYPE_CD_DEVICE = 20;//cd盘
    public static final int TYPE_UPNP = 21;//upnp音频
    public static final int TYPE_UPNP_DEVICE = 22;//upnp设备

    public static final int TYPE_FAVORITES = 9;//我的音乐、我的视频
    public static final int TYPE_FLASH = 10;//FLASH
    public static final int TYPE_USB = 11;//USB

    public static final int TYPE_BACK = 141101;//返回上级
    public static final int TYPE_RESCAN_SMB = 141102;//重新搜索
    public static final int TYPE_RESCAN_NFS = 141103;//重新搜索
    public static final int TYPE_RESCAN_UPNP = 141104;//重新搜索

    /**
     * Divisor used to pull the plain file type out of the last three decimal digits of an encoded
     * fileType.
     */
    private static final int SPECIAL_TYPE_SKIP = 1000;//特殊类型整除数
    /**
     * Divisor used to pull the leading part, above the millions, out of an encoded fileType.
     */
    private static final int SPECIAL_ID_SKIP = SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP;//特殊类型乘积取模数

    public static final int FILE_TYPE_DIR = 0;//文件夹
    public static final int FILE_TYPE_MUSIC = 1;//音乐
    public static final int FILE_TYPE_MOVIE = 2;//电影（可播常规文件）
    public static final int FILE_TYPE_IMAGE = 3;//图片
    public static final int FILE_TYPE_TXT = 4;//文本
    public static final int FILE_TYPE_APK = 5;//APK
    public static final int FILE_TYPE_PDF = 6;//PDF
    public static final int FILE_TYPE_DOC = 7;//DOC、DOCX
    public static final int FILE_TYPE_XLS = 8;//XLS、XLSX
    public static final int FILE_TYPE_PPT = 9;//PPT、PPTX
    public static final int FILE_TYPE_WEB = 10;//HTM、HTML
    public static final int FILE_TYPE_ZIP = 11;//ZIP
    public static final int FILE_TYPE_OTHER = 12;//其他文件

    //DVD/BD原盘
    public static final int FILE_TYPE_BLU_RAY = 1 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 0;
    public static final int FILE_TYPE_DVD = 2 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 0;

    //ISO镜像
    public static final int FILE_TYPE_ISO = 3 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 12 * SPECIAL_TYPE_SKIP + 2;
    /**
     * FILE_TYPE_ISO_MOVIE is 4,002,002, and getFileType reduces it to 2, the same as
     * FILE_TYPE_MOVIE.
     */
    public static final int FILE_TYPE_ISO_MOVIE = 4 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 2;
    public static final int FILE_TYPE_ISO_MUSIC = 5 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 1 * SPECIAL_TYPE_SKIP + 1;

    //CUE码流
    public static final int FILE_TYPE_CUE = 6 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 12 * SPECIAL_TYPE_SKIP + 12;
    public static final int FILE_TYPE_CUE_MUSIC = 7 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 1 * SPECIAL_TYPE_SKIP + 12;

    //CD原盘
    public static final int FILE_TYPE_CD_ROM = 8 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 0 * SPECIAL_TYPE_SKIP + 0;
    public static final int FILE_TYPE_CD_ROM_BDMV = 9 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 0;
    public static final int FILE_TYPE_CD_ROM_DVD = 10 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 0;

    //upnp类型整除SPECIAL_ID_SKIP后为631~635
    public static final int FILE_TYPE_UPNP_DIR = 631 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 0 * SPECIAL_TYPE_SKIP + 0;
    public static final int FILE_TYPE_UPNP_AUDIO = 632 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 1 * SPECIAL_TYPE_SKIP + 1;
    public static final int FILE_TYPE_UPNP_VIDEO = 633 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 2 * SPECIAL_TYPE_SKIP + 2;
    public static final int FILE_TYPE_UPNP_IMAGE = 634 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 3 * SPECIAL_TYPE_SKIP + 3;
    public static final int FILE_TYPE_UPNP_OTHER = 635 * SPECIAL_TYPE_SKIP * SPECIAL_TYPE_SKIP + 12 * SPECIAL_TYPE_SKIP + 12;

    //第三方部分格式打开方式
    public static final int OPEN_WITH_DIR = 0;
    public static final int OPEN_WITH_MOVIE = 2;
    public static final int OPEN_WITH_BLU_RAY = 1001;
    public static final int OPEN_WITH_NAVIGATION = 1002;
    public static final int OPEN_WITH_POSTER_CUE_MUSIC = 1003;
    public static final int OPEN_WITH_POSTER_WALL = 1004;

    public static final int OPEN_WITH_POSTER_TXT = 4;
    public static final int OPEN_WITH_POSTER_THIRD_PARTY = 12001;

    private int type;//盘类型
    private String name;//显示名字
    private String url;//访问路径
    private int fileType;//文件类型
    /**
     * Cache for the reduced type from getFileType; null means it must be computed again.
     */
    private Integer fType = null;
    private long size;//文件大小
    private long date;//文件时间

    private long usableSpace;//可用空间
    private long freeSpace;//空闲空间
    private long totalSpace;//总空间

    public FileItem() {
    }

    /**
     * fileType -1 matches FILE_TYPE_MENU, and getFileType returns -1 for it because Java's % keeps
     * the sign. With the no-argument constructor fileType stays 0, which reads as a folder.
     */
    public FileItem(int type, String name) {
        this.type = type;
        this.name = name;
        this.fileType = -1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFileType() {
        // Computed on first use and cached until setFileType clears it. Example: 7,001,012 % 1000
        // gives 12.
        if (fType == null) {
            fType = fileType % SPECIAL_TYPE_SKIP;
        }
        return fType;
    }

    /**
     * Returns the full encoded value, which callers need to tell apart types that reduce to the
     * same base, such as FILE_TYPE_DVD and FILE_TYPE_BLU_RAY.
     */
    public int getFileTypeX() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
        // Clearing the cache makes the next getFileType call reduce the new value.
        this.fType = null;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getUsableSpace() {
        return usableSpace;
    }

    public void setUsableSpace(long usableSpace) {
        this.usableSpace = usableSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public boolean isUpnp() {
        // Checks whether the lead part is in 630 to 639: for 632,001,001 the division gives 632,
        // then 63. Any lead in that range counts, not just 631 to 635.
        return fileType / SPECIAL_ID_SKIP / 10 == 63;
    }
}
