/*
 * Offers the ways a single FileItem can be opened. onCreateMenus picks the entries from the item's
 * file type, and onMenu translates the chosen MenuInfo type into a FileItem OPEN_WITH constant for
 * OnOpenWithListener, then dismisses. The item is fixed at construction and shared by both
 * methods.
 */
package com.selnolia.control.file.browse.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.file.R;

import java.util.ArrayList;
import java.util.List;

public class OpenWithDialog extends MenuDialog {

    /**
     * Both flags are constant true, so every entry they guard is always added; setting one to
     * false drops the poster or navigation entry only from the cases that check that flag.
     */
    private static final boolean IS_SUPPORT_POSTER = true;
    private static final boolean IS_SUPPORT_NAVIGATION = true;

    public interface OnOpenWithListener {
        void onOpenWith(FileItem fileItem, int mode);
    }

    private OnOpenWithListener mOnOpenWithListener;

    /**
     * The file whose type drives the menu and which is passed back to the listener with the chosen
     * mode.
     */
    private FileItem mItem;

    public OpenWithDialog(Context context, FileItem fileItem) {
        super(context);
        mItem = fileItem;
    }

    public void setOnOpenWithListener(OnOpenWithListener onOpenWithListener) {
        mOnOpenWithListener = onOpenWithListener;
    }

    @Override
    protected void onTitle(TextView textView) {
        textView.setText(R.string.open_width);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        // Entries are added in case order; for example, a FILE_TYPE_MOVIE item yields movie and
        // then poster. A file type with no case here gets an empty list.
        switch (mItem.getFileTypeX()) {
            case FileItem.FILE_TYPE_MOVIE -> {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
            }
            case FileItem.FILE_TYPE_BLU_RAY -> {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                // In this case the poster entry is added without checking IS_SUPPORT_POSTER,
                // unlike the movie, DVD and ISO cases.
                menus.add(MenuInfo.poster());
                menus.add(MenuInfo.dir());
            }
            case FileItem.FILE_TYPE_DVD -> {
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
            }
            case FileItem.FILE_TYPE_ISO_MOVIE -> {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
            }
            case FileItem.FILE_TYPE_CUE_MUSIC -> {
                menus.add(MenuInfo.txt());
                menus.add(MenuInfo.music());
            }
            case FileItem.FILE_TYPE_CD_ROM_BDMV -> {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                menus.add(MenuInfo.dir());
            }
            case FileItem.FILE_TYPE_CD_ROM_DVD -> {
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
            }
        }
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // The listener is called without a null check, so setOnOpenWithListener must be called
        // before an entry can be chosen. A type with no case here only dismisses.
        switch (menuInfo.getType()) {
            case MenuInfo.TYPE_OPEN_WITH_DIR -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_DIR);
            case MenuInfo.TYPE_OPEN_WITH_MOVIE -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_MOVIE);
            case MenuInfo.TYPE_OPEN_WITH_BLU_RAY -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_BLU_RAY);
            case MenuInfo.TYPE_OPEN_WITH_NAVIGATION -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_NAVIGATION);
            case MenuInfo.TYPE_OPEN_POSTER_WALL -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_WALL);
            case MenuInfo.TYPE_OPEN_TXT -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_TXT);
            case MenuInfo.TYPE_OPEN_CUE_MUSIC -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_CUE_MUSIC);
            case MenuInfo.TYPE_OPEN_THIRD_PARTY -> mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_THIRD_PARTY);
        }
        dismiss();
    }

    /**
     * Left empty, so this dialog sets no header icon.
     */
    @Override
    protected void onLoadIcon(ImageView imageView) {

    }
}
