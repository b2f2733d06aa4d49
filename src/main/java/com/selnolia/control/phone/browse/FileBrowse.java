/*
 * Collects options for the file browser screen through chained setters, then packs them into an
 * Intent for BrowseActivity and starts it for a result. Filter, device and target values are bit
 * flags that can be OR-ed together. Each setter only stores its value, and generateIntent reads
 * whatever was set last, so setters must run before browse or generateIntent.
 */
package com.selnolia.control.phone.browse;

import android.app.Activity;
import android.content.Intent;

public class FileBrowse {

    public static final int REQUEST_CODE_DEFAULT = 0;

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_CUSTOM_EXTRAS = "customExtras";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAME = "name";

    /**
     * Each filter flag is a single bit, and FILTER_APK (32) fills the gap between TXT (16) and PDF
     * (64), so flags combine without overlap; for example FILTER_MUSIC | FILTER_MOVIE is 6.
     */
    public static final int FILTER_NONE = 0;
    public static final int FILTER_DIR = 1;
    public static final int FILTER_MUSIC = 2;
    public static final int FILTER_MOVIE = 4;
    public static final int FILTER_PIC = 8;
    public static final int FILTER_TXT = 16;
    public static final int FILTER_PDF = 64;
    public static final int FILTER_WORD = 128;
    public static final int FILTER_EXCEL = 256;
    public static final int FILTER_PPT = 512;
    public static final int FILTER_HTML = 1024;
    public static final int FILTER_ZIP = 2048;
    public static final int FILTER_OTHER = 4096;
    public static final int FILTER_APK = 32;
    public static final int FILTER_CUSTOM = 0x100000;
    public static final int FILTER_HIDE = 0x200000;


    public static final int DEVICE_FAVORITE = 0x001;
    public static final int DEVICE_FLASH = 0x002;
    public static final int DEVICE_USB = 0x004;
    public static final int DEVICE_SMB = 0x008;
    public static final int DEVICE_NFS = 0x010;
    /**
     * DEVICE_ALL is 0x01F, the OR of the five device bits 0x001 through 0x010.
     */
    public static final int DEVICE_ALL = 0x01F;

    /**
     * Target bits mirror the filter bits for each file kind; for example TARGET_APK and FILTER_APK
     * are both 0x20, and both CUSTOM flags are 0x100000.
     */
    public static final int TARGET_DIR = 0x01;
    public static final int TARGET_MUSIC = 0x02;
    public static final int TARGET_MOVIE = 0x04;
    public static final int TARGET_PIC = 0x08;
    public static final int TARGET_TXT = 0x10;
    public static final int TARGET_APK = 0x20;
    public static final int TARGET_OTHER = 0x1000;
    public static final int TARGET_PDF = 0x40;
    public static final int TARGET_WORD = 0x80;
    public static final int TARGET_EXCEL = 0x100;
    public static final int TARGET_PPT = 0x200;
    public static final int TARGET_HTML = 0x400;
    public static final int TARGET_ZIP = 0x800;
    @Deprecated
    public static final int TARGET_SMB = 0x200000;
    @Deprecated
    public static final int TARGET_NFS = 0x400000;
    public static final int TARGET_CUSTOM = 0x100000;
    /**
     * 0x701fff covers every bit from 0x1 to 0x1000 (0x1fff) plus CUSTOM 0x100000, SMB 0x200000 and
     * NFS 0x400000.
     */
    public static final int TARGET_ALL = 0x701fff;

    public static final int TYPE_CUSTOM = 20;

    /**
     * By default all devices are shown, nothing is filtered, only directories can be chosen and
     * the request code is 0.
     */
    private String title = "Browse Files";
    private Activity activity;
    private int devices = DEVICE_ALL;
    private int filter = FILTER_NONE;

    /**
     * Stays null unless setCustomExtras is called, and a null array is put into the Intent
     * unchanged.
     */
    private String[] customExtras = null;

    private int targets = TARGET_DIR;
    private int requestCode = REQUEST_CODE_DEFAULT;
    private String initialPath = null;

    public FileBrowse(Activity activity) {
        this.activity = activity;
    }

    public FileBrowse setTitle(String title) {
        this.title = title;
        return this;
    }

    @Deprecated
    public FileBrowse setDevices(int devices) {
        this.devices = devices;
        return this;
    }

    public FileBrowse setFilter(int filter) {
        this.filter = filter;
        return this;
    }

    /**
     * 自定义
     */
    public FileBrowse setCustomExtras(String... customExtras) {
        // Stores the varargs array itself, so if a caller passes an array and later changes it,
        // the Intent built afterwards carries the changed values.
        this.customExtras = customExtras;
        return this;
    }

    public FileBrowse setTargets(int targets) {
        this.targets = targets;
        return this;
    }

    public FileBrowse setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Deprecated
    public FileBrowse setInitialPath(String initialPath) {
        this.initialPath = initialPath;
        return this;
    }

    /**
     * 通过 {@link Activity#startActivityForResult(Intent, int)} 打开文件浏览，
     * 结果在 {@link Activity#onActivityResult(int, int, Intent)} 中返回。
     */
    public void browse() {
        Intent intent = generateIntent();
        // requestCode comes back in onActivityResult, so a caller with several browse launches can
        // tell their results apart.
        activity.startActivityForResult(intent, requestCode);
    }

    public Intent generateIntent() {
        Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DEVICE, devices);
        intent.putExtra(EXTRA_FILTER, filter);
        intent.putExtra(EXTRA_CUSTOM_EXTRAS, customExtras);
        intent.putExtra(EXTRA_TARGET, targets);
        // The initial path goes out under the "identifier" key and is null unless setInitialPath
        // was called.
        intent.putExtra(EXTRA_IDENTIFIER, initialPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
