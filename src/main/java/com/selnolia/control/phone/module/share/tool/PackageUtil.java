package com.selnolia.control.phone.module.share.tool;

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
     * The archive's own paths must be set on its ApplicationInfo before the package manager can
     * load resources from it; without a label the file name is used, without an icon the default
     * app icon.
     */
    public static AppSnippet getAppSnippet(Context context, ApplicationInfo appInfo, File sourceFile) {
        String path = sourceFile.getAbsolutePath();
        appInfo.sourceDir = path;
        appInfo.publicSourceDir = path;
        PackageManager pm = context.getPackageManager();
        CharSequence label = appInfo.loadLabel(pm);
        if (label == null || label.length() == 0) {
            label = sourceFile.getName();
        }
        Drawable icon = appInfo.loadIcon(pm);
        if (icon == null) {
            icon = pm.getDefaultActivityIcon();
        }
        return new AppSnippet(label, icon);
    }
}
