package com.selnolia.control.old.phone.browse;

import android.app.Activity;
import android.content.Intent;

/**
 * Builder for the Intent that opens BrowseActivity. The setters only record values, and nothing is
 * checked until browse or generateIntent.
 */
public class FileBrowse {

    /**
     * Device flags use bits 0 to 4 and are meant to be OR-ed together.
     */
    public final static int DEVICE_NFS = 1 << 4;

    public final static int DEVICE_SMB = 1 << 3;

    public final static int DEVICE_FAVORITE = 1;
    public final static int DEVICE_FLASH = 1 << 1;
    public final static int DEVICE_USB = 1 << 2;

    public final static int DEVICE_ALL = DEVICE_FAVORITE | DEVICE_FLASH
             | DEVICE_USB | DEVICE_NFS | DEVICE_SMB;

    public final static int FILTER_NONE = 0;
    /**
     * Filter flags use bits 0 to 12. FILTER_APK takes bit 5, which sits between TXT and PDF.
     */
    public final static int FILTER_DIR = 1;
    public final static int FILTER_MUSIC = 1 << 1;
    public final static int FILTER_MOVIE = 1 << 2;
    public final static int FILTER_PIC = 1 << 3;
    public final static int FILTER_TXT = 1 << 4;

    public final static int FILTER_PDF = 1 << 6;
    public final static int FILTER_WORD = 1 << 7;
    public final static int FILTER_EXCEL = 1 << 8;
    public final static int FILTER_PPT = 1 << 9;
    public final static int FILTER_HTML = 1 << 10;
    public final static int FILTER_ZIP = 1 << 11;
    public final static int FILTER_APK = 1 << 5;
    public final static int FILTER_OTHER = 1 << 12;

    /**
     * Shares bit 21 with TARGET_SMB, so filter and target masks must not be mixed.
     */
    public final static int FILTER_HIDE = 1 << 21;

    /**
     * it will not beused in future
     */
    @Deprecated
    public final static int TARGET_NFS = 1 << 22;

    /**
     * it will not beused in future
     */
    @Deprecated
    public final static int TARGET_SMB = 1 << 21;
    /**
     * Target bits match the filter bits of the same name, e.g. TARGET_MUSIC == FILTER_MUSIC == 2.
     */
    public final static int TARGET_DIR = 1;
    public final static int TARGET_MUSIC = 1 << 1;
    public final static int TARGET_MOVIE = 1 << 2;
    public final static int TARGET_PIC = 1 << 3;
    public final static int TARGET_TXT = 1 << 4;

    public final static int TARGET_PDF = 1 << 6;
    public final static int TARGET_WORD = 1 << 7;
    public final static int TARGET_EXCEL = 1 << 8;
    public final static int TARGET_PPT = 1 << 9;
    public final static int TARGET_HTML = 1 << 10;
    public final static int TARGET_ZIP = 1 << 11;
    public final static int TARGET_APK = 1 << 5;
    public final static int TARGET_OTHER = 1 << 12;

    public final static int TYPE_CUSTOM = 20;
    /**
     * Both resolve to bit 20 (1 << 20 = 1048576), just below FILTER_HIDE.
     */
    public final static int FILTER_CUSTOM = 1 << TYPE_CUSTOM;
    public final static int TARGET_CUSTOM = 1 << TYPE_CUSTOM;

    /**
     * Includes the deprecated SMB and NFS bits 21 and 22 as well as TARGET_CUSTOM.
     */
    public final static int TARGET_ALL = TARGET_DIR | TARGET_MUSIC
            | TARGET_MOVIE | TARGET_PIC
            | TARGET_TXT | TARGET_PDF | TARGET_WORD | TARGET_EXCEL | TARGET_PPT |
            TARGET_HTML | TARGET_ZIP | TARGET_APK | TARGET_OTHER | TARGET_CUSTOM |
            TARGET_SMB | TARGET_NFS;


    public static final int REQUEST_CODE_DEFAULT = 0;

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DEVICE = "device";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_CUSTOM_EXTRAS = "customExtras";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_IDENTIFIER = "identifier";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_URL = "url";


    private Activity activity;
    private String title = "Browse Files";
    /**
     * Defaults: every device, no filter, directories only as target, request code 0.
     */
    private int devices = DEVICE_ALL;
    private int filter = 0;
    private String[] customExtras = null;
    private int targets = TARGET_DIR;
    private int requestCode = 0;
    private String initialPath = null;

    public FileBrowse(Activity activity) {
        this.activity = activity;
    }

    /**
     * Set the title of centre of window.
     *
     * @param title title string
     * @return this FileBrowse object
     */
    public FileBrowse setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @param devices use this to supply the set of devices(favorite, flash or usb), which is/are the default devices provided by BrowseActivity to show.
     * @return this FileBrowse object
     */
    @Deprecated
    public FileBrowse setDevices(int devices) {
        this.devices = devices;
        return this;
    }

    /**
     * @param filter use this to supply to BrowseActivity a set of files you want to show at most. For example, when filter is set to
     *               FILTER_MUSIC, FILTER_TXT, files except music and txt doc will be ignored.
     * @return this FileBrowse object
     */
    public FileBrowse setFilter(int filter) {
        this.filter = filter;
        return this;
    }

    /**
     * @param customExtras the target file extensions user specified, multiple.
     * @return this FileBrowse object
     */
    public FileBrowse setCustomExtras(String... customExtras) {
        this.customExtras = customExtras;
        return this;
    }

    /**
     * @param targets use this to supply the set of targets, which is/are what you finally want the user to get. For example, you want the
     *                user to select directory and mp3 audio file, so pass TARGET_DIR | TARGET_MUSIC to this value.
     * @return this FileBrowse object
     */
    public FileBrowse setTargets(int targets) {
        this.targets = targets;
        return this;
    }

    /**
     * @param requestCode the request code to identify which browse this is.
     * @return this FileBrowse object
     */
    public FileBrowse setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * @return this FileBrowse object
     */
    @Deprecated
    public FileBrowse setInitialPath(String path) {
        this.initialPath = path;
        return this;
    }

    /**
     * The result comes back to the activity's onActivityResult under requestCode.
     */
    public void browse() {
        Intent intent = generateIntent();
        activity.startActivityForResult(intent, requestCode);
    }

    public Intent generateIntent() {
        Intent intent = new Intent(activity, BrowseActivity.class);
        intent.putExtra(FileBrowse.EXTRA_TITLE, title);
        intent.putExtra(FileBrowse.EXTRA_DEVICE, devices);
        intent.putExtra(FileBrowse.EXTRA_FILTER, filter);
        intent.putExtra(FileBrowse.EXTRA_CUSTOM_EXTRAS, customExtras);
        intent.putExtra(FileBrowse.EXTRA_TARGET, targets);
        // The initial path travels under EXTRA_IDENTIFIER. It and customExtras are put even when
        // null.
        intent.putExtra(FileBrowse.EXTRA_IDENTIFIER, initialPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
