/*
 * Offers the actions for one source in a MenuDialog titled with the source's name: scan (or
 * update), clear and remove. Choosing an entry calls the matching OnSourceListener method with the
 * source, then closes the menu.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * source menu
 */
public class SourceMenuDialog extends MenuDialog {

    private SourceInfo source;
    private OnSourceListener onSourceListener;

    public SourceMenuDialog(Context context, SourceInfo source) {
        super(context);
        this.source = source;
    }

    public void setOnSourceListener(OnSourceListener onSourceListener) {
        this.onSourceListener = onSourceListener;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(source.getName());
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // scan status 3 or 16 shows the update title
        int scanStatus = source.getScanStatus();
        boolean update = scanStatus == 3 || scanStatus == 16;
        // The scan entry's label uses the same status test as ScanDialog's title, so both show the
        // same word.
        list.add(new MenuInfo(MenuInfo.TYPE_SCAN, R.drawable.old_app_ic_scan_poster,
                update ? R.string.old_app_update : R.string.old_app_scan));
        list.add(new MenuInfo(MenuInfo.TYPE_CLEAR, R.drawable.old_app_ic_clear, R.string.old_app_clear_source));
        list.add(new MenuInfo(MenuInfo.TYPE_DELETE, R.drawable.old_app_ic_remove, R.string.old_app_remove_source));
        return list;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // onSourceListener is used without a null check, so it must be set before the user picks
        // an entry. Other menu types do nothing, but the menu still closes.
        switch (menu.getType()) {
            case MenuInfo.TYPE_SCAN:
                onSourceListener.onScan(source);
                break;
            case MenuInfo.TYPE_CLEAR:
                onSourceListener.onClear(source);
                break;
            case MenuInfo.TYPE_DELETE:
                onSourceListener.onRemove(source);
                break;
        }
        dismiss();
    }

    public interface OnSourceListener {
        void onScan(SourceInfo source);

        void onClear(SourceInfo source);

        void onRemove(SourceInfo source);
    }
}
