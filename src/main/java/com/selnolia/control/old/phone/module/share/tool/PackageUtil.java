package com.selnolia.control.old.phone.module.share.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Reads the label and icon of an APK file that is not installed.
 */
public class PackageUtil {

    public static class AppSnippet {
        public CharSequence label;
        public Drawable icon;

        public AppSnippet(CharSequence label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }
    }

    /**
     * The archive's own resources are loaded by pointing its ApplicationInfo at the file.
     */
    public static AppSnippet getAppSnippet(Context context, ApplicationInfo appInfo, File sourceFile) {
        String archiveFilePath = sourceFile.getAbsolutePath();
        appInfo.sourceDir = archiveFilePath;
        appInfo.publicSourceDir = archiveFilePath;
        PackageManager pm = context.getPackageManager();
        return new AppSnippet(appInfo.loadLabel(pm), appInfo.loadIcon(pm));
    }
}
