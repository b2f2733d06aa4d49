/*
 * Shows a three-entry action menu for one media source and passes the chosen entry to a listener.
 * The constructor stores the source, and the base dialog's hooks read its name for the title, a
 * fixed folder icon and the menu list. onMenu maps each entry's type back to a listener call and
 * then closes the dialog. setOnSourceListener must be called before the menu is used, because
 * onMenu calls the listener directly.
 */
package com.selnolia.control.phone.module.poster.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;

import java.util.ArrayList;
import java.util.List;

public class SourceMenuDialog extends MenuDialog {
    private OnSourceListener onSourceListener;
    private SourceInfo source;

    public SourceMenuDialog(@NonNull Context context, SourceInfo source) {
        super(context);
        this.source = source;
    }

    public void setOnSourceListener(OnSourceListener listener) {
        this.onSourceListener = listener;
    }

    @Override
    protected void onTitle(TextView textView) {
        textView.setText(source.getName());
    }

    @Override
    protected void onLoadIcon(ImageView imageView) {
        imageView.setImageResource(R.drawable.music_ku_folder_card_icon);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        int status = source.getScanStatus();
        // Statuses 3 and 16 mean the source has already been scanned
        boolean isScan = status == 3 || status == 16;
        // Only the label of the first entry changes with the scan status. Its type stays 1 either
        // way, so onMenu sends both "scan" and "update" to onScan.
        @StringRes int text = isScan ? R.string.update : R.string.scan;
        // Types 1, 2 and 3 are the keys that onMenu switches on. If one is changed here, the
        // matching case there must change too.
        menus.add(new MenuInfo(1, R.drawable.ic_scan_poster, text));
        menus.add(new MenuInfo(2, R.drawable.ic_clear, R.string.clear_source));
        menus.add(new MenuInfo(3, R.drawable.ic_remove, R.string.remove_source));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        switch (menu.getType()) {
            case 1:
                onSourceListener.onScan(source);
                break;
            case 2:
                onSourceListener.onClear(source);
                break;
            case 3:
                onSourceListener.onRemove(source);
                break;
            default:
                break;
        }
        // Runs after every choice, including an unknown type, so the dialog always closes once an
        // entry is tapped.
        dismiss();
    }

    public interface OnSourceListener {
        void onRemove(SourceInfo info);

        void onClear(SourceInfo info);

        void onScan(SourceInfo info);
    }
}
