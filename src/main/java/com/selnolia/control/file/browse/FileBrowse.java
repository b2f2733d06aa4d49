/*
 * Builder that collects browse options through chained setters that each return this, then either
 * starts the browse screen for a result or packs the same options into a Bundle. browse() passes
 * through generateIntent(), which picks one of two activity classes by orientation and copies
 * every option into intent extras under the EXTRA_ keys. browseFm() writes the same keys into a
 * Bundle and also stores the request code, which the intent does not carry. Devices, filters and
 * targets are bit masks, so several flags can be combined with bitwise OR.
 */
package com.selnolia.control.file.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalnorel.mylibrary.tool.OrientationUtil;

public class FileBrowse {

    public static final int TYPE_CUSTOM = 20;

    /**
     * Device flags are separate powers of two; DEVICE_ALL is 1+2+4+8+16 = 31, so all five bits are
     * set.
     */
    public static final int DEVICE_FAVORITE = 1;
    public static final int DEVICE_FLASH = 2;
    public static final int DEVICE_USB = 4;
    public static final int DEVICE_NFS = 16;
    public static final int DEVICE_SMB = 8;
    public static final int DEVICE_ALL = 31;

    /**
     * FILTER_NONE sets no bit; the others can be OR-ed together, for example FILTER_MUSIC |
     * FILTER_MOVIE = 6.
     */
    public static final int FILTER_NONE = 0;
    public static final int FILTER_DIR = 1;
    public static final int FILTER_MUSIC = 2;
    public static final int FILTER_MOVIE = 4;
    public static final int FILTER_PIC = 8;
    public static final int FILTER_TXT = 16;
    public static final int FILTER_APK = 32;
    public static final int FILTER_PDF = 64;
    public static final int FILTER_WORD = 128;
    public static final int FILTER_EXCEL = 256;
    public static final int FILTER_PPT = 512;
    public static final int FILTER_HTML = 1024;
    public static final int FILTER_ZIP = 2048;
    public static final int FILTER_OTHER = 4096;
    /**
     * 1024*1024 = 2^20, far above FILTER_OTHER (2^12), so the custom and hide bits never overlap
     * the file-type bits.
     */
    public static final int FILTER_CUSTOM = 1024*1024;
    public static final int FILTER_HIDE = 1024*1024*2;

    public static final int TARGET_ALL = 7348223;
    public static final int TARGET_DIR = 1;
    public static final int TARGET_MUSIC = 2;
    public static final int TARGET_MOVIE = 4;
    public static final int TARGET_PIC = 8;
    public static final int TARGET_TXT = 16;
    public static final int TARGET_APK = 32;
    public static final int TARGET_PDF = 64;
    public static final int TARGET_WORD = 128;
    public static final int TARGET_EXCEL = 256;
    public static final int TARGET_PPT = 512;
    public static final int TARGET_HTML = 1024;
    public static final int TARGET_ZIP = 2048;
    public static final int TARGET_OTHER = 4096;
    /**
     * The TARGET_ values below 2^20 match the FILTER_ values bit for bit.
     */
    public static final int TARGET_CUSTOM = 1024*1024;
    @Deprecated
    public static final int TARGET_SMB = 1024*1024*2;
    @Deprecated
    public static final int TARGET_NFS = 1024*1024*4;

    public static final int REQUEST_CODE_DEFAULT = 0;

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_CUSTOM_EXTRAS = "customExtras";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_RESULT = "result";
    public static final String REQUEST_CODE = "requestCode";

    private String title = "Browse Files";
    private int devices = DEVICE_ALL;
    private int filter = FILTER_NONE;
    private String[] customExtras = null;
    /**
     * By default only TARGET_DIR is requested unless setTargets replaces it.
     */
    private int targets = TARGET_DIR;
    private int requestCode = REQUEST_CODE_DEFAULT;
    /**
     * Sent under EXTRA_IDENTIFIER, not under a path key.
     */
    private String initialPath = null;
    private Activity activity;

    /**
     * The activity is used both as the Intent context and as the one that receives the result.
     */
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

    public FileBrowse setCustomExtras(String... customExtras) {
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
     * The result comes back to the given activity's onActivityResult under requestCode.
     */
    public void browse() {
        Intent intent = generateIntent();
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds no Intent and starts nothing; the caller gets the options as a Bundle, including
     * requestCode under REQUEST_CODE.
     */
    public Bundle browseFm() {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_DEVICE, devices);
        bundle.putInt(EXTRA_FILTER, filter);
        bundle.putStringArray(EXTRA_CUSTOM_EXTRAS, customExtras);
        bundle.putInt(EXTRA_TARGET, targets);
        bundle.putString(EXTRA_IDENTIFIER, initialPath);
        bundle.putInt(REQUEST_CODE, requestCode);
        return bundle;
    }

    public Intent generateIntent() {
        // When OrientationUtil.getOrientation() is true BrowseActivity is used; otherwise
        // BrowseLandActivity is used.
        Intent intent = new Intent(activity, OrientationUtil.getOrientation() ? BrowseActivity.class : BrowseLandActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DEVICE, devices);
        intent.putExtra(EXTRA_FILTER, filter);
        // customExtras stays null unless setCustomExtras was called, and a null array is stored as
        // the extra value.
        intent.putExtra(EXTRA_CUSTOM_EXTRAS, customExtras);
        intent.putExtra(EXTRA_TARGET, targets);
        intent.putExtra(EXTRA_IDENTIFIER, initialPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
