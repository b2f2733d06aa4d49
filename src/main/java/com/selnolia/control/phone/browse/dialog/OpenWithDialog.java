/*
 * Lets the user choose how to open one FileItem. onCreateMenus builds the menu from the item's
 * full fileType code. onMenu turns the picked menu id into one of the FileItem OPEN_WITH_
 * constants, hands it with the item to the OpenWithListener, and closes the dialog.
 */
package com.selnolia.control.phone.browse.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.phone.base.DialogMenuItem;
import com.selnolia.control.phone.base.dialog.MenuDialog;
import com.selnolia.control.phone.browse.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

public class OpenWithDialog extends MenuDialog {
    private static final boolean IS_SUPPORT_NAVIGATION = true;
    private static final boolean IS_SUPPORT_POSTER = true;
    private static final boolean IS_SUPPORT_THIRD_PARTY_APP = false;

    public interface OpenWithListener {
        void onOpenWith(FileItem item, int type);
    }

    private FileItem mItem;
    private OpenWithListener mOnOpenWithListener;

    public OpenWithDialog(@NonNull Context context, FileItem item) {
        super(context);
        mItem = item;
    }

    @Override
    protected List<DialogMenuItem> onCreateMenus() {
        List<DialogMenuItem> list = new ArrayList<>();
        // Uses the full code from getFileTypeX, because getFileType would reduce the DVD, Blu-ray
        // and both CD-ROM codes all to 0 and could not pick these menus. Any type without a case
        // gets an empty list.
        int type = mItem.getFileTypeX();
        switch (type) {
            // Menu entries appear in the order they are added, so each case's first add is the
            // option shown at the top.
            case FileItem.FILE_TYPE_DVD:
                list.add(DialogMenuItem.createPosterWallMenu());
                list.add(DialogMenuItem.createMovieMenu());
                list.add(DialogMenuItem.createDirectoryMenu());
                break;
            case FileItem.FILE_TYPE_BLU_RAY:
                list.add(DialogMenuItem.createBluRayMenu());
                list.add(DialogMenuItem.createNavigationMenu());
                list.add(DialogMenuItem.createPosterWallMenu());
                list.add(DialogMenuItem.createDirectoryMenu());
                break;
            case FileItem.FILE_TYPE_CD_ROM_BDMV:
                list.add(DialogMenuItem.createBluRayMenu());
                list.add(DialogMenuItem.createNavigationMenu());
                list.add(DialogMenuItem.createDirectoryMenu());
                break;
            case FileItem.FILE_TYPE_CD_ROM_DVD:
                list.add(DialogMenuItem.createMovieMenu());
                list.add(DialogMenuItem.createDirectoryMenu());
                break;
            case FileItem.FILE_TYPE_CUE_MUSIC:
                list.add(DialogMenuItem.createCueMusicMenu());
                list.add(DialogMenuItem.createTextMenu());
                break;
            case FileItem.FILE_TYPE_ISO_MOVIE:
                list.add(DialogMenuItem.createMovieMenu());
                list.add(DialogMenuItem.createNavigationMenu());
                list.add(DialogMenuItem.createPosterWallMenu());
                break;
            case FileItem.FILE_TYPE_MOVIE:
                list.add(DialogMenuItem.createMovieMenu());
                list.add(DialogMenuItem.createPosterWallMenu());
                break;
        }
        return list;
    }

    @Override
    protected void onMenu(DialogMenuItem item) {
        // Handles menu ids 8 to 15, each mapping to one OPEN_WITH_ constant; other ids pass
        // nothing on. The listener is called without a null check, so it must be set before the
        // user picks.
        switch (item.getId()) {
            case 8:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_DIR);
                break;
            case 9:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_MOVIE);
                break;
            case 10:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_BLU_RAY);
                break;
            case 11:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_NAVIGATION);
                break;
            case 12:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_WALL);
                break;
            case 13:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_TXT);
                break;
            case 14:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_CUE_MUSIC);
                break;
            case 15:
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_THIRD_PARTY);
                break;
        }
        // The dialog closes after every choice, including ids it does not recognise.
        dismiss();
    }

    @Override
    protected void onTitle(TextView titleView) {
        titleView.setText(2131755413);
    }

    public void setOnOpenWithListener(OpenWithListener onOpenWithListener) {
        mOnOpenWithListener = onOpenWithListener;
    }
}
