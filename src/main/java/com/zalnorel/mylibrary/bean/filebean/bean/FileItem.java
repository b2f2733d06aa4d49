/*
 * Describes one entry of a listing and is Serializable so it can be passed whole. Two int codes
 * classify it: type, which isDevice checks against the TYPE_ constants, and fileType, returned in
 * full by getFileTypeX while getFileType returns only fileType % 1000, cached until setFileType
 * runs. isUpnp looks instead at the high digits of fileType. Size, date and the three space
 * figures are plain stored longs.
 */
package com.zalnorel.mylibrary.bean.filebean.bean;

import java.io.Serializable;

public class FileItem implements Serializable {

    /**
     * The TYPE_, FILE_TYPE_ and OPEN_WITH_ groups overlap in value (TYPE_ROOT, FILE_TYPE_DIR and
     * OPEN_WITH_DIR are all 0; TYPE_USB and FILE_TYPE_ZIP are both 11), so a constant is only
     * meaningful against the field it belongs to.
     */
    public static final int TYPE_ROOT = 0;

    public static final int FILE_TYPE_DIR = 0;
    public static final int FILE_TYPE_MUSIC = 1;//声音文件
    public static final int FILE_TYPE_MOVIE = 2;//视频文件
    public static final int FILE_TYPE_APK = 5;//应用
    public static final int FILE_TYPE_PDF = 6;//pdf
    public static final int FILE_TYPE_ZIP = 11;//zip


    /**
     * These larger codes are stored whole in fileType; getFileType reduces each to fileType %
     * 1000, so 3012002 gives 2 and 6012012 gives 12, while getFileTypeX keeps the full number.
     */
    public static final int FILE_TYPE_ISO = 3012002;
    public static final int FILE_TYPE_DVD = 2002000;
    public static final int FILE_TYPE_BLU_RAY = 1002000;
    public static final int FILE_TYPE_ISO_MUSIC = 5001001;
    public static final int FILE_TYPE_ISO_MOVIE = 4002002;
    public static final int FILE_TYPE_CUE = 6012012;

    public static final int FILE_TYPE_CUE_MUSIC = 7001012;
    public static final int FILE_TYPE_CD_ROM = 8000000;
    public static final int FILE_TYPE_CD_ROM_BDMV = 9002000;
    public static final int FILE_TYPE_CD_ROM_DVD = 10002000;

    /**
     * Each of these lies from 630,000,000 to 639,999,999, the range isUpnp accepts.
     */
    public static final int FILE_TYPE_UPNP_DIR = 631000000;
    public static final int FILE_TYPE_UPNP_AUDIO = 632001001;
    public static final int FILE_TYPE_UPNP_VIDEO = 633002002;
    public static final int FILE_TYPE_UPNP_IMAGE = 634003003;// 图片
    public static final int FILE_TYPE_UPNP_OTHER = 635012012;// 其他

    public static final int OPEN_WITH_DIR = 0;
    public static final int OPEN_WITH_MOVIE = 2;

    public static final int OPEN_WITH_BLU_RAY = 1001;
    public static final int OPEN_WITH_NAVIGATION = 1002;

    public static final int OPEN_WITH_POSTER_CUE_MUSIC = 1003;
    public static final int OPEN_WITH_POSTER_TXT = 4;
    public static final int OPEN_WITH_POSTER_THIRD_PARTY = 12001;
    public static final int OPEN_WITH_POSTER_WALL = 1004;

    public static final int FILE_TYPE_IMAGE = 3;
    public static final int FILE_TYPE_TXT = 4;
    public static final int FILE_TYPE_DOC = 7;
    public static final int FILE_TYPE_XLS = 8;
    public static final int FILE_TYPE_PPT = 9;
    public static final int FILE_TYPE_WEB = 10;
    public static final int FILE_TYPE_OTHER = 12;
    /**
     * Set by the (type, name) constructor; getFileType then returns -1, because Java's % keeps the
     * sign of the dividend.
     */
    public static final int FILE_TYPE_MENU = -1;


    public static final int TYPE_USB = 11;
    public static final int TYPE_SMB_MOUNT = 12;
    public static final int TYPE_NFS_MOUNT = 13;
    public static final int TYPE_SMB = 14;
    public static final int TYPE_NFS = 15;
    public static final int TYPE_SMB_DEVICE = 16;
    public static final int TYPE_NFS_DEVICE = 17;
    public static final int TYPE_FILE = 18;
    public static final int TYPE_CD = 19;
    public static final int TYPE_CD_DEVICE = 20;
    public static final int TYPE_UPNP = 21;
    public static final int TYPE_UPNP_DEVICE = 22;
    public static final int TYPE_FAVORITES = 9;
    public static final int TYPE_FLASH = 10;

    public static final int TYPE_BACK = 141101;
    public static final int TYPE_RESCAN_SMB = 141102;
    public static final int TYPE_RESCAN_NFS = 141103;
    public static final int TYPE_RESCAN_UPNP = 141104;

    private static final int SPECIAL_ID_SKIP = 1000 * 1000;
    private static final int SPECIAL_TYPE_SKIP = 1000;

    private int fileType;
    private int type;
    private String name;
    private String url;

    //文件/文件夹具体大小
    private long size;

    private long date;

    private long usableSpace;
    private long freeSpace;
    private long totalSpace;
    private boolean isSSD;
    // cached fileType % SPECIAL_TYPE_SKIP
    private Integer fType = null;


    /**
     * Leaves fileType at 0, so getFileType returns 0, the value of FILE_TYPE_DIR, until
     * setFileType is called.
     */
    public FileItem() {
    }

    public FileItem(int type, String name) {
        this.type = type;
        this.name = name;
        fileType = FILE_TYPE_MENU;
    }

    public boolean isSSD() {
        return isSSD;
    }

    public void setSSD(boolean SSD) {
        isSSD = SSD;
    }

    public int getType() {
        return type;
    }

    /**
     * True only for the listed type values; TYPE_ROOT, TYPE_FILE, TYPE_CD_DEVICE and any unlisted
     * value give false. It reads type and never fileType.
     */
    public boolean isDevice() {
        switch (type) {
            case TYPE_USB:
            case TYPE_SMB_MOUNT:
            case TYPE_NFS_MOUNT:
            case TYPE_SMB:
            case TYPE_NFS:
            case TYPE_SMB_DEVICE:
            case TYPE_NFS_DEVICE:
            case TYPE_FAVORITES:
            case TYPE_FLASH:
            case TYPE_CD:
            case TYPE_UPNP:
            case TYPE_UPNP_DEVICE:
            case TYPE_RESCAN_SMB:
            case TYPE_RESCAN_NFS:
            case TYPE_RESCAN_UPNP:
            case TYPE_BACK:
                return true;
            default:
                return false;
        }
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
        // The result is computed once on first use; setFileType() clears it.
        if (fType == null) {
            // For fileType 633002002 this stores 2; for -1 it stores -1. The cache holds because
            // fileType changes only in setFileType and in constructors that run before any read.
            this.fType = fileType % SPECIAL_TYPE_SKIP;
        }

        return fType;
    }

    public int getFileTypeX() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
        // Clearing the cache makes the next getFileType recompute from the new value instead of
        // returning the old remainder.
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
        // The two integer divisions amount to dividing by 10,000,000, so 632001001 gives 63 and
        // returns true, while FILE_TYPE_ISO (3012002) and FILE_TYPE_MENU (-1) both give 0 and
        // return false. It reads fileType directly, not the cached remainder.
        return (fileType / SPECIAL_ID_SKIP / 10) == 63;
    }
}
