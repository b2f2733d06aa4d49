/*
 * Menu dialog listing the ways a file can be opened, chosen from its full encoded file type. Each
 * chosen menu is turned into an OPEN_WITH_ code and passed, with the item, to OnOpenWithListener,
 * and then the dialog closes. The fixed IS_SUPPORT_ flags decide whether the navigation and poster
 * entries are added.
 */
package com.selnolia.control.old.phone.browse.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.selnolia.control.old.phone.browse.bean.FileItem;

import java.util.ArrayList;
import java.util.List;

public class OpenWithDialog extends MenuDialog {

    /**
     * Compile-time switches; with navigation and poster on, the code paths guarded by them always
     * run.
     */
    private static final boolean IS_SUPPORT_NAVIGATION = true;
    private static final boolean IS_SUPPORT_THIRD_PARTY_APP = false;
    private static final boolean IS_SUPPORT_POSTER = true;

    private FileItem mItem;
    private OnOpenWithListener mOnOpenWithListener;

    public OpenWithDialog(Context context, FileItem item) {
        super(context);
        mItem = item;
    }

    public void setOnOpenWithListener(OnOpenWithListener onOpenWithListener) {
        mOnOpenWithListener = onOpenWithListener;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(R.string.old_app_open_width);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        // Switches on the raw encoded value, not on getFileType, so a DVD and a Blu-ray folder get
        // different menus even though both reduce to 0. Any other type gives an empty menu.
        switch (mItem.getFileTypeX()) {
            case FileItem.FILE_TYPE_CUE_MUSIC: {
                menus.add(MenuInfo.txt());
                menus.add(MenuInfo.music());
                break;
            }
            // Example: a Blu-ray folder gets, in order, Blu-ray, navigation, poster and folder.
            case FileItem.FILE_TYPE_BLU_RAY: {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                menus.add(MenuInfo.dir());
                break;
            }
            case FileItem.FILE_TYPE_DVD: {
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
                break;
            }
            // An ISO movie gets no folder entry, unlike the disc types.
            case FileItem.FILE_TYPE_ISO_MOVIE: {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                break;
            }
            case FileItem.FILE_TYPE_CD_ROM_BDMV: {
                menus.add(MenuInfo.bluRay());
                if (IS_SUPPORT_NAVIGATION) {
                    menus.add(MenuInfo.navigation());
                }
                menus.add(MenuInfo.dir());
                break;
            }
            case FileItem.FILE_TYPE_MOVIE: {
                menus.add(MenuInfo.movie());
                if (IS_SUPPORT_POSTER) {
                    menus.add(MenuInfo.poster());
                }
                break;
            }
            case FileItem.FILE_TYPE_CD_ROM_DVD: {
                menus.add(MenuInfo.movie());
                menus.add(MenuInfo.dir());
                break;
            }
        }
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // The listener is called without a null check, so setOnOpenWithListener must be called
        // before the user can pick a menu.
        switch (menu.getType()) {
            case MenuInfo.TYPE_OPEN_WITH_DIR:
                //以文件夹打开
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_DIR);
                break;
            case MenuInfo.TYPE_OPEN_WITH_MOVIE:
                //以电影打开文件
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_MOVIE);
                break;
            case MenuInfo.TYPE_OPEN_WITH_BLU_RAY:
                //以DVD、BDMV原盘电影打开文件
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_BLU_RAY);
                break;
            case MenuInfo.TYPE_OPEN_WITH_NAVIGATION:
                //以导航打开
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_NAVIGATION);
                break;
            case MenuInfo.TYPE_OPEN_POSTER_WALL:
                //以海报墙打开
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_WALL);
                break;
            case MenuInfo.TYPE_OPEN_TXT:
                //以TXT打开
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_TXT);
                break;
            case MenuInfo.TYPE_OPEN_CUE_MUSIC:
                //以CUE音乐打开
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_CUE_MUSIC);
                break;
            case MenuInfo.TYPE_OPEN_THIRD_PARTY:
                //第三方APP播放
                mOnOpenWithListener.onOpenWith(mItem, FileItem.OPEN_WITH_POSTER_THIRD_PARTY);
                break;
            default:
                break;
        }
        // Closes the dialog after any choice, including types that match no case.
        dismiss();
    }

    public interface OnOpenWithListener {

        void onOpenWith(FileItem item, int openType);
    }
}
