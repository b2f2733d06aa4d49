/*
 * Fills MenuDialog's hooks for a web-disk item: the given title in the header, no icon, and three
 * play entries. isAudio picks single-item labels; otherwise the labels speak of all tracks.
 * Picking an entry passes its MenuInfo to the listener, if one is set, and closes the dialog.
 */
package com.selnolia.control.phone.online.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.phone.online.R;

import java.util.ArrayList;
import java.util.List;

public class WebDiskMenuDialog extends MenuDialog {
    private Context context;
    private OnDialogMenuListener menuListener;
    private String title;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isAudio;

    public WebDiskMenuDialog(Context context, String title, boolean isAudio) {
        super(context);
        this.context = context;
        this.title = title;
        this.isAudio = isAudio;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(this.title);
    }

    @Override
    protected void onLoadIcon(ImageView image) {
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // The first arguments run 3, 1, 2 in display order (play now, add next, add to the end). A
        // listener should therefore act on the MenuInfo it receives, not on the row position.
        list.add(new MenuInfo(3, R.drawable.ic_open_music, isAudio ? R.string.menu_play_now : R.string.menu_all_tracks_play_now));
        list.add(new MenuInfo(1, R.drawable.ic_scan_music, isAudio ? R.string.menu_add_to_nextplay : R.string.menu_all_tracks_add_to_nextplay));
        list.add(new MenuInfo(2, R.drawable.ic_scan_music,  isAudio ? R.string.menu_add_to_end_play : R.string.menu_all_tracks_add_to_lastplay));
        return list;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        if (menuListener != null) {
            menuListener.onDialogMenu(menuInfo);
        }
        // Closes even when no listener is set.
        dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public WebDiskMenuDialog setOnDialogMenuListener(OnDialogMenuListener menuListener) {
        this.menuListener = menuListener;
        return this;
    }

    public interface OnDialogMenuListener {
        void onDialogMenu(MenuInfo menuInfo);
    }
}
