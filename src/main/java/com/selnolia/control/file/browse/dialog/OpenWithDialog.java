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
     * Both flags are constant true, so the entries they guard are always added.
     */
    private static final boolean IS_SUPPORT_POSTER = true;
    private static final boolean IS_SUPPORT_NAVIGATION = true;

    public interface OnOpenWithListener {
        void onOpenWith(FileItem fileItem, int mode);
    }

    private OnOpenWithListener mOnOpenWithListener;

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
        // The entries depend on the file type code, and each case adds them in the order shown. A
        // type not listed here gives an empty menu.
        switch (mItem.getFileTypeX()) {
            case 2 -> {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
            }
            case 1002000 -> {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                // This poster entry is added without checking IS_SUPPORT_POSTER.
                menus.add(MenuInfo.poster());
                menus.add(MenuInfo.dir());
            }
            case 2002000 -> {
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
            }
            case 4002002 -> {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
            }
            case 7001012 -> {
                menus.add(MenuInfo.txt());
                menus.add(MenuInfo.music());
            }
            case 9002000 -> {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                menus.add(MenuInfo.dir());
            }
            case 10002000 -> {
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
            }
        }
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // Translates the picked menu type into the open mode passed to the listener; for example,
        // type 10 becomes mode 1001. The listener must be set before an entry is picked, because
        // it is called without a null check. Unlisted types skip the listener but still close the
        // dialog.
        switch (menuInfo.getType()) {
            case 8 -> mOnOpenWithListener.onOpenWith(mItem, 0);
            case 9 -> mOnOpenWithListener.onOpenWith(mItem, 2);
            case 10 -> mOnOpenWithListener.onOpenWith(mItem, 1001);
            case 11 -> mOnOpenWithListener.onOpenWith(mItem, 1002);
            case 12 -> mOnOpenWithListener.onOpenWith(mItem, 1004);
            case 13 -> mOnOpenWithListener.onOpenWith(mItem, 4);
            case 14 -> mOnOpenWithListener.onOpenWith(mItem, 1003);
            case 15 -> mOnOpenWithListener.onOpenWith(mItem, 12001);
        }
        dismiss();
    }

    /**
     * This dialog loads no icon.
     */
    @Override
    protected void onLoadIcon(ImageView imageView) {

    }
}
