/*
 * Shows a menu dialog for one app, titled with its label, offering Clear every time and Uninstall
 * only when the app can be uninstalled. Choosing an item passes the stored package name to the
 * presenter's clear or unInstall method, and the dialog then closes.
 */
package com.selnolia.control.old.phone.module.apps.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.selnolia.control.old.phone.module.apps.mvp.AppsPresenter;

import java.util.ArrayList;
import java.util.List;

public class AppsDialog extends MenuDialog {
    private AppsPresenter presenter;
    private String packageName;
    private String label;
    private boolean isCanUninstall;

    public AppsDialog(Context context, AppsPresenter presenter, String packageName, String label, boolean isCanUninstall) {
        super(context);
        this.presenter = presenter;
        this.packageName = packageName;
        this.label = label;
        this.isCanUninstall = isCanUninstall;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(label);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        list.add(new MenuInfo(MenuInfo.TYPE_APPS_CLEAR, R.drawable.old_app_ic_clear, R.string.old_app_apps_clear));
        // Uninstall is left out of the menu rather than disabled, so apps that cannot be
        // uninstalled get a one-entry menu.
        if (isCanUninstall)
            list.add(new MenuInfo(MenuInfo.TYPE_APPS_UNINSTALL, R.drawable.old_app_ic_remove, R.string.old_app_apps_uninstall));
        return list;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        switch (menu.getType()) {
            case MenuInfo.TYPE_APPS_CLEAR:
                presenter.clear(packageName);
                break;
            case MenuInfo.TYPE_APPS_UNINSTALL:
                presenter.unInstall(packageName);
                break;
        }
        // The dialog closes after any menu choice, including a type that neither case matches.
        dismiss();
    }
}
