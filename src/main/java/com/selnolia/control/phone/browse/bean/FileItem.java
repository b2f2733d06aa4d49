/*
 * Describes one entry in a browse list, such as a file, folder, device, share or menu entry, with
 * its name, URL, size, date and space figures. Two int codes classify it: type holds the kind of
 * entry or source, and fileType holds its content kind. fileType can be an extended code whose
 * last three digits give a basic FILE_TYPE_ value; getFileType extracts that value and caches it.
 * getFileTypeX returns the full code, and isUpnp tests its leading digits.
 */
package com.selnolia.control.phone.browse.bean;

public class FileItem {

    public final static int TYPE_ROOT	   			= 0;
    public final static int TYPE_BACK	   			= 141101;

    //for file
    public static final int FILE_TYPE_DIR = 0;
    public static final int FILE_TYPE_MUSIC = 1;
    public static final int FILE_TYPE_MOVIE = 2;
    public static final int FILE_TYPE_IMAGE = 3;
    public static final int FILE_TYPE_TXT = 4;
    public static final int FILE_TYPE_APK = 5;
    public static final int FILE_TYPE_PDF = 6;
    public static final int FILE_TYPE_DOC = 7;
    public static final int FILE_TYPE_XLS = 8;
    public static final int FILE_TYPE_PPT = 9;
    public static final int FILE_TYPE_WEB = 10;
    public static final int FILE_TYPE_ZIP = 11;
    public static final int FILE_TYPE_OTHER = 12;

    /**
     * Extended codes fall back to a basic type modulo 1000: FILE_TYPE_DVD 2002000 reduces to 0
     * (FILE_TYPE_DIR), and FILE_TYPE_ISO_MOVIE 4002002 reduces to 2 (FILE_TYPE_MOVIE).
     */
    public static final int FILE_TYPE_DVD = 2002000;
    public static final int FILE_TYPE_BLU_RAY = 1002000;
    public static final int FILE_TYPE_CD_ROM = 8000000;
    /**
     * Sums of two extended codes: 8000000 + 2002000 = 10002000 and 8000000 + 1002000 = 9002000;
     * both still reduce to 0 under getFileType.
     */
    public static final int FILE_TYPE_CD_ROM_DVD = FILE_TYPE_CD_ROM + FILE_TYPE_DVD;
    public static final int FILE_TYPE_CD_ROM_BDMV = FILE_TYPE_CD_ROM + FILE_TYPE_BLU_RAY;
    public static final int FILE_TYPE_ISO = 3012002;
    public static final int FILE_TYPE_ISO_MOVIE = 4002002;
    public static final int FILE_TYPE_ISO_MUSIC = 5001001;
    public static final int FILE_TYPE_CUE = 6012012;
    public static final int FILE_TYPE_CUE_MUSIC = 7001012;

    //for menu
    public final static int FILE_TYPE_MENU          = -1;

    public final static int OPEN_WITH_DIR               = 0;
    public final static int OPEN_WITH_MOVIE             = 2;
    public final static int OPEN_WITH_BLU_RAY           = 1001;
    public final static int OPEN_WITH_NAVIGATION        = 1002;
    public final static int OPEN_WITH_POSTER_CUE_MUSIC  = 1003;
    public final static int OPEN_WITH_POSTER_WALL       = 1004;
    public final static int OPEN_WITH_POSTER_TXT        = 4;
    public final static int OPEN_WITH_POSTER_THIRD_PARTY= 12001;

    public final static int TYPE_FAVORITES              = 9;
    public final static int TYPE_FLASH                  = 10;
    public final static int TYPE_USB                    = 11;
    public final static int TYPE_SMB_MOUNT              = 12;
    public final static int TYPE_NFS_MOUNT              = 13;
    public final static int TYPE_SMB                    = 14;
    public final static int TYPE_NFS                    = 15;
    public final static int TYPE_SMB_DEVICE             = 16;
    public final static int TYPE_NFS_DEVICE             = 17;
    public final static int TYPE_FILE                   = 18;
    public final static int TYPE_CD                     = 19;
    public final static int TYPE_CD_DEVICE              = 20;
    //upnp
    public final static int TYPE_UPNP                   = 21;
    public final static int TYPE_UPNP_DEVICE            = 22;

    //special
    public final static int TYPE_RESCAN_SMB             = 141102;
    public final static int TYPE_RESCAN_NFS             = 141103;
    public final static int TYPE_RESCAN_UPNP            = 141104;

    /**
     * All five UPnP codes start with the digits 63, which is what isUpnp checks; modulo 1000 they
     * reduce to 0, 1, 2, 3 and 12.
     */
    public static final int FILE_TYPE_UPNP_DIR = 631000000;
    public static final int FILE_TYPE_UPNP_AUDIO = 632001001;
    public static final int FILE_TYPE_UPNP_VIDEO = 633002002;
    public static final int FILE_TYPE_UPNP_IMAGE = 634003003;
    public static final int FILE_TYPE_UPNP_OTHER = 635012012;

    /**
     * Divisors used to split fileType: SPECIAL_ID_SKIP isolates the leading digits for isUpnp, and
     * SPECIAL_TYPE_SKIP keeps the last three for getFileType.
     */
    private static final int SPECIAL_ID_SKIP = 1000000;
    private static final int SPECIAL_TYPE_SKIP = 1000;

    private int type;
    private String name;
    private String url;
    private long size;
    private long date;
    private long totalSpace;
    private long usableSpace;
    private long freeSpace;
    private int fileType;
    /**
     * Cached result of getFileType; null means it has not been computed since fileType last
     * changed.
     */
    private Integer fType = null;

    public FileItem() {
    }

    /**
     * Builds a menu entry whose fileType is FILE_TYPE_MENU; getFileType returns it unchanged,
     * because -1 % 1000 is -1 in Java.
     */
    public FileItem(int type, String name) {
        this.type = type;
        this.name = name;
        this.fileType = FILE_TYPE_MENU;
    }

    public long getDate() {
        return date;
    }

    public int getFileType() {
        if (fType == null) {
            // Example: 632001001 % 1000 = 1, so a UPnP audio item reports FILE_TYPE_MUSIC.
            fType = fileType % SPECIAL_TYPE_SKIP;
        }
        return fType;
    }

    /**
     * The unreduced code, needed wherever extended types must be told apart, since several of them
     * reduce to the same basic type.
     */
    public int getFileTypeX() {
        return fileType;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUsableSpace() {
        return usableSpace;
    }

    public boolean isUpnp() {
        // Example: 632001001 / 1000000 = 632 and 632 / 10 = 63, so the result is true; 4002002
        // gives 4 and then 0, so false. Every code from 630000000 to 639999999 matches.
        int id = fileType / SPECIAL_ID_SKIP;
        return id / 10 == 63;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
        // Drops the cached value so the next getFileType recomputes it from the new code.
        this.fType = null;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsableSpace(long usableSpace) {
        this.usableSpace = usableSpace;
    }
}
