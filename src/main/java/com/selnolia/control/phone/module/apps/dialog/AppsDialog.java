/*
 * Builds a per-app action menu on the shared MenuDialog base: the title is the app label, Clear is
 * always offered, and Uninstall only when the app can be uninstalled. Choosing an item calls the
 * matching AppsPresenter method with the stored package name, then closes the dialog.
 */
package com.selnolia.control.phone.module.apps.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.mvp.AppsPresenter;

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
    protected void onLoadIcon(ImageView album_cover) {

    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // Both types must match the cases in onMenu.
        list.add(new MenuInfo(MenuInfo.TYPE_APPS_CLEAR, R.drawable.ic_clear, R.string.apps_clear));
        // Leaving Uninstall out here is the only thing that keeps it from apps that cannot be
        // uninstalled; onMenu itself does not check the flag.
        if (isCanUninstall) {
            list.add(new MenuInfo(MenuInfo.TYPE_APPS_UNINSTALL, R.drawable.ic_remove, R.string.apps_uninstall));
        }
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
        // Dismissal runs for any menu type, including one with no case above.
        dismiss();
    }
}
