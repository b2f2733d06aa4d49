/*
 * Lets the user browse network storage from a phone by walking a folder hierarchy. It covers a
 * root listing, favorites, SMB and NFS device lists found by background scanners, UPnP results and
 * plain remote folders. The current folder chain lives in mFileStack; mPathAdapter renders that
 * same stack as a breadcrumb bar, so every push or truncate is followed by notifyDataSetChanged.
 * Folder contents are fetched page by page on an RxJava io thread and applied on the main thread,
 * where they update the stack and mFileAdapter. Scanner callbacks always fill their device caches
 * but only touch the visible list while mListType matches their root type (14 SMB, 15 NFS, 21
 * UPnP). Files are opened on a worker thread through BrowseApi, optionally after an open-with
 * choice.
 */
package com.selnolia.control.phone.module.file;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.DialogMenuItem;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.base.dialog.SortPopWindow;
import com.selnolia.control.phone.browse.BrowseHelper;
import com.selnolia.control.phone.browse.adapter.PathAdapter;
import com.selnolia.control.phone.browse.api.BrowseApi;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.bean.FileListItem;
import com.selnolia.control.phone.browse.bean.ItemResult;
import com.selnolia.control.phone.browse.bean.ResponseInfo;
import com.selnolia.control.phone.browse.dialog.NfsRescanDialog;
import com.selnolia.control.phone.browse.dialog.OpenWithDialog;
import com.selnolia.control.phone.browse.dialog.PortScanDialog;
import com.selnolia.control.phone.browse.dialog.SmbLoginDialog;
import com.selnolia.control.phone.browse.dialog.SmbRescanDialog;
import com.selnolia.control.phone.browse.favorites.FavoritesListener;
import com.selnolia.control.phone.browse.favorites.FavoritesScanner;
import com.selnolia.control.phone.browse.nfs.NfsDepthScanner;
import com.selnolia.control.phone.browse.nfs.NfsListener;
import com.selnolia.control.phone.browse.nfs.NfsPortScanner;
import com.selnolia.control.phone.browse.nfs.NfsScanner;
import com.selnolia.control.phone.browse.smb.SmbListener;
import com.selnolia.control.phone.browse.smb.SmbScanner;
import com.selnolia.control.phone.browse.upnp.UpnpListener;
import com.selnolia.control.phone.browse.upnp.UpnpScanner;
import com.selnolia.control.phone.module.file.adapter.FileAdapter;
import com.selnolia.control.phone.module.file.sort.SortComparators;
import com.selnolia.control.phone.tool.ListItemDecoration;
import com.selnolia.control.phone.tool.Optional;
import com.selnolia.control.phone.tool.SoftKeyBoardListener;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.recycle.FilterResult;

/**
 * Owns the navigation state (mFileStack, mListType, device caches) and routes every open request
 * through openItem, which picks a root-specific opener or the generic openDir.
 */
public class FileActivity extends BaseActivity implements View.OnClickListener {

    //实现目录进退功能(数据结构设计上符合先进后出)
    private final FileListStack mFileStack = new FileListStack();
    //目录栈的UI适配
    private final PathAdapter mPathAdapter = new PathAdapter();
    private RecyclerView mPathList;
    //文件列表的UI适配
    private final FileAdapter mFileAdapter = new FileAdapter();
    private RecyclerView mFileList;
    /**
     * Device caches that outlive a visit to the SMB or NFS root; reopening a root shows them at
     * once instead of waiting for a new scan.
     */
    private final List<FileItem> mSmbDevices = new ArrayList<>();
    private final List<FileItem> mNfsDevices = new ArrayList<>();

    private SmbScanner mSmbScanner = null;
    private NfsScanner mNfsScanner = null;
    private UpnpScanner mUpnpScanner = null;
    private FavoritesScanner mFavorWork = null;
    /**
     * Holds the latest openDir subscription; openItem reaches it before each new open, and it is
     * also registered through addDisposable.
     */
    private Disposable mDisposable;

    private ProgressBar mScanProgressBar;
    /**
     * Index of the active sort order, matching the ids 0–7 in the sort popup and the cases in
     * sort(List); the default 6 selects size ascending.
     */
    private int mSort = 6;
    /**
     * Type of the list currently shown, set by the root openers and by a successful openDir;
     * scanner callbacks compare against it before they modify the adapter, so results arriving
     * while another folder is open never overwrite that folder's list.
     */
    private int mListType = 0;
    private EditText mSearchTxt;
    /**
     * Snapshot of the unfiltered list taken by the first search keystroke; it is reset to null
     * when the keyboard hides, so the next search starts from whatever the adapter shows then.
     */
    private List<FileItem> mCurrentItems = null;
    /**
     * Page size for getFileList requests; a page of exactly this many entries makes openDir
     * request another page.
     */
    private final int loadCount = 500;
    private LinearLayout mSelectedTag;
    private ImageView mAddMenu;

    //目录项点击事件
    private final BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener =
            new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {

                @Override
                public void onItemClick(View v, List<FileListItem> list, int position) {
                    hideSoft();
                    // Breadcrumb entries alternate folder, arrow, folder, so only even positions
                    // are folders and position / 2 is the index in the stack-backed list.
                    if (position % 2 == 0) {
                        int i = position / 2;
                        // With three stacked folders, position 2 gives i = 1 and opens that
                        // ancestor, while position 4 gives i = 2, the current folder, which only
                        // scrolls the file list back to the top.
                        if (i < list.size() - 1) {
                            openItem(list.get(i));
                        } else {
                            mFileList.scrollToPosition(0);
                        }
                    }
                }
            };


    /**
     * True while the soft keyboard is up; the TextWatcher filters only in this mode, so
     * programmatic setText("") calls outside it do not trigger a search.
     */
    private boolean mIsSearchMode = false;


    //Smb事件
    private SmbListener mSmbListener = new SmbListener() {
        @Override
        public void onProgress(int max) {
            // Forwards scanner progress straight to the bar; onStart and onComplete reset it to 0.
            mScanProgressBar.setProgress(max);
        }

        @Override
        public void onDeviceFound(FileItem item) {
            // The device is cached whatever is shown, but appended to the adapter only while the
            // SMB root (type 14) is displayed.
            mSmbDevices.add(item);
            if (mListType == 14) {
                mFileAdapter.add(item);
            }
        }

        @Override
        public void onDevicesFound(List<FileItem> list) {
            mSmbDevices.addAll(list);
            if (mListType == 14) {
                // Batch results rebuild the whole list from the cache with the ".." head instead
                // of appending, so the adapter shows each cached device once.
                mFileAdapter.setList(addBackHead(mSmbDevices));
            }
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            // The rescan entry (type 141102) is appended only after a scan finishes; openSmbRoot
            // adds the same entry itself when it reopens an idle scanner.
            if (mListType == 14) {
                //刷新smb (appen rescanning item after list)
                mFileAdapter.add(new FileItem(141102, getString(R.string.browse_rescan_smb)));
            }

        }

        @Override
        public void onStart() {
            mScanProgressBar.setProgress(0);
        }
    };

    /**
     * 额外添加一个项，用"..”代表返回到上一级目录
     *
     * @param infos 原始项列表
     * @return 添加了后退项的列表
     */
    private List<FileItem> addBackHead(List<FileItem> infos) {

        // Capacity leaves room for the ".." entry and a trailing rescan entry such as the one
        // addNfs appends. The ".." item uses type 141101, which the file click listener routes to
        // backup().
        List<FileItem> list = new ArrayList<>(infos.size() + 2);
        list.add(new FileItem(141101, ".."));
        list.addAll(infos);

        return list;
    }

    /**
     * Checks an NFS host given by hand through BrowseApi.checkNfs on an io thread, then on the
     * main thread either shows a toast or adds it to the NFS cache and redraws the NFS list.
     */
    private void addNfs(String ip) {

        addDisposable(
                Observable
                        .just(ip)
                        .map(new Function<String, Optional<String>>() {
                            @Override
                            public Optional<String> apply(String s) {
                                BrowseApi api = new BrowseApi(getDevice());
                                if (api.checkNfs(s)) {
                                    return new Optional<String>(s);
                                }
                                return new Optional<String>(null);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Optional<String>>() {
                            @Override
                            public void accept(Optional<String> result) {
                                // An empty Optional means checkNfs rejected the host; mapping to
                                // Optional(null) rather than null keeps the Rx stream from
                                // carrying a null value.
                                if (result.isEmpty()) {
                                    toast(R.string.browse_toast_auto_scan_nfs_failed);
                                    return;
                                }
                                String s = result.get();
                                boolean isHas = false;
                                // Duplicates are detected by comparing the entered string against
                                // each cached item's name, which holds the bare host for NFS
                                // entries.
                                for (FileItem item : mNfsDevices) {
                                    if (item.getName().equals(s)) {
                                        isHas = true;
                                    }
                                }
                                if (isHas) {
                                    toast(R.string.browse_toast_ip_exits);
                                    return;
                                }
                                FileItem item = new FileItem();
                                item.setType(17);
                                item.setName(s);
                                item.setUrl(String.format("nfs://%s", s));
                                mNfsDevices.add(item);
                                List<FileItem> list = addBackHead(mNfsDevices);
                                // The list is rebuilt rather than appended so the rescan entry
                                // (type 141103) stays last after the new device.
                                list.add(new FileItem(141103, getString(R.string.browse_rescan_nfs)));
                                mFileAdapter.setList(list);
                            }
                        }));
    }


    /**
     * 返回键
     *
     * @return 是否消费
     */
    private boolean backup() {
        // Back handling in priority order: first leave the adapter's editor mode, then move to the
        // parent folder; returning false at the root lets the system close the activity.
        if (mFileAdapter.isEditorMode()) {
            mFileAdapter.setEditorMode(false);
            mSelectedTag.setVisibility(View.GONE);
            mAddMenu.setVisibility(View.VISIBLE);
            return true;
        } else {
            // The parent is the second-to-last stack entry. With stack [root, A, B], A is
            // reopened; its list index 1 is below the top index, so openDir truncates the stack to
            // [root, A].
            if (mFileStack.size() > 1) {
                openItem(mFileStack.get(mFileStack.size() - 2));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Pending search text is cleared before navigating so the filter does not carry over to
        // the parent's listing.
        String string = mSearchTxt.getText().toString();
        if (!string.isEmpty()) {
            mSearchTxt.setText("");
        }
        //如果没消费“后退”就交给系统处理
        if (!backup()) {
            super.onBackPressed();
        }
    }


    //Upnp事件
    private final UpnpListener mUpnpListener = new UpnpListener() {
        @Override
        public void onProgress(int count) {
            mScanProgressBar.setProgress(count);
        }

        @Override
        public void onResult(FilterResult<FileItem> result) {
            // UPnP results replace the list only while the UPnP root (type 21) is showing;
            // otherwise they wait in the scanner and openUpnp reads them later through getResult.
            if (mListType == 21) {
                mFileAdapter.setList(result);
            }
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            mScanProgressBar.setVisibility(View.GONE);
            // Polling starts only after a full scan and only if the UPnP list is still on screen;
            // stopWatchUpnp ends it when a folder loads.
            if (mListType == 21) {
                mUpnpScanner.startWatch();
            }
        }

        @Override
        public void onStart() {
            // The bar is shown only for a visible UPnP list, while onComplete hides it
            // unconditionally.
            if (mListType == 21) {
                mScanProgressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    //删除目录栈(即删除顶部数据)
    private static class FileListStack extends Stack<FileListItem> {

        /**
         * 删除剩下几个目录
         *
         * @param size 大小(剩下目录栈长度)
         */
        void truncate(int size) {
            // Shrinks the stack to its first size entries; size must be below the current count or
            // an IllegalArgumentException is thrown, so truncating to the current size is rejected
            // too.
            if (size >= elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
            // Nulling the dropped slots of Vector's backing array releases those entries. Example:
            // count 4, truncate(2) clears slots 2 and 3 and sets the count to 2.
            for (int i = size; i < elementCount; i++) {
                elementData[i] = null;
            }
            elementCount = size;
        }
    }

    /**
     * Runs BrowseApi.openFile off the main thread; nothing reports its outcome back to the UI.
     */
    private class FileOpenThread extends Thread {

        private FileItem item;
        private int type;


        private FileOpenThread(FileItem item, int type) {
            this.item = item;
            this.type = type;
        }


        /**
         * Used when no open-with choice was made, so the item's own file type decides how it
         * opens.
         */
        private FileOpenThread(FileItem item) {
            this.item = item;
            type = item.getFileType();
        }


        @Override
        public void run() {
            // The api is built per run from the current getDevice() value.
            final BrowseApi api = new BrowseApi(getDevice());
            api.openFile(item, type);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.browse_file_activity);
        ((TextView) findViewById(butterknife.R.id.title)).setText(R.string.delivery_media_library);

        mScanProgressBar = findViewById(R.id.progress_bar);
        mSelectedTag = findViewById(R.id.checked_info_layout);

        mAddMenu = findViewById(R.id.add_menu);
        mSearchTxt = findViewById(R.id.search_edit);

        // The breadcrumb adapter gets mFileStack itself, so it renders stack changes after each
        // notifyDataSetChanged.
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // PathItemDecoration spaces folders but not the arrows between them.
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mFileAdapter.setOnItemClickListener(mFileClickListener);
        mFileList = findViewById(R.id.file_recycler);
        mFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mFileList.addItemDecoration(new ListItemDecoration(this, RecyclerView.VERTICAL, 2131099758));
        mFileList.setAdapter(mFileAdapter);


        mAddMenu.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        // default
        FileItem item = new FileItem();
        // The initial root is type 0 with url "/", which openItem passes to openDir; openDir
        // prepends the favorites entry for that url.
        item.setType(0);
        item.setName(getString(R.string.browse_network));
        item.setUrl("/");
        // List index 0 marks the root: openDir pushes it on the empty stack, shows its list
        // without a ".." head and hides the sort button.
        openItem(new FileListItem(item, 0));


        //隐藏搜索栏功能
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Keyboard visibility drives search mode: showing it hides the search bar and breadcrumbs
        // and enables filtering; hiding restores them and drops the search snapshot.
        SoftKeyBoardListener.setListener(getWindow().getDecorView(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        mIsSearchMode = true;
                        findViewById(R.id.search_view).setVisibility(View.GONE);
                        findViewById(R.id.path_list).setVisibility(View.GONE);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        // Clearing the snapshot means a later search filters the list as it stands
                        // after navigation, not a stale one.
                        mIsSearchMode = false;
                        mCurrentItems = null;
                        findViewById(R.id.search_view).setVisibility(View.VISIBLE);
                        findViewById(R.id.path_list).setVisibility(View.VISIBLE);
                    }
                });

        mSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters from the snapshot, so deleting characters widens the
                // results again.
                if (mIsSearchMode) {
                    search(s.toString());
                }
            }
        });
    }


    //搜索功能
    private void search(String key) {
        // The first call in a session keeps the adapter's current list as the base all later keys
        // filter against.
        if (mCurrentItems == null) {
            mCurrentItems = mFileAdapter.getList();
        }
        List<FileItem> results = new ArrayList<>();
        if (!Utils.isEmpty(key)) {
            for (int i = 0; i < mCurrentItems.size(); i++) {
                FileItem item = mCurrentItems.get(i);
                if (item.getName().toLowerCase().contains(key.toLowerCase())) {
                    results.add(item);
                }
            }
        } else {
            // An empty key restores the full snapshot, which is how clearing the field undoes the
            // filter.
            results = mCurrentItems;
        }
        mFileAdapter.setList(results);
    }

    /**
     * 关闭虚拟键盘
     */
    private void hideSoft() {
        // Hides the keyboard and empties the search field; called before every item click so a
        // filtered list never stays active after navigation.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // If search mode is still on, this empty text passes through the watcher and restores the
        // unfiltered snapshot.
        mSearchTxt.setText("");
    }

    //目录栏项分割样式
    private class PathItemDecoration extends RecyclerView.ItemDecoration {

        private final int edgeOffset;
        private final int middleOffset;
        private final int endOffset;

        /**
         * Offsets are given in dp and converted with the display density; at density 2.0 the left
         * edge is 20 px and the trailing space 60 px.
         */
        PathItemDecoration() {
            float scale = getResources().getDisplayMetrics().density;
            edgeOffset = (int) (10 * scale);//左侧偏移
            endOffset = (int) (30 * scale);//右侧偏移
            middleOffset = (int) (0 * scale);//中侧偏移
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The first item gets the left margin and the last gets extra right space so the
            // newest folder is not flush against the edge.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(edgeOffset, 0, middleOffset, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, 0, endOffset, 0);
            } else {
                // Even positions are folder names and odd ones are arrows; the arrow case gets no
                // offset at all.
                if (position % 2 == 0) {
                    outRect.set(middleOffset, 0, middleOffset, 0);
                } else {
                    //箭头不需要分割线
                    outRect.set(0, 0, 0, 0);
                }
            }

        }

    }

    /**
     * 点击文件或者文件夹
     */
    private final BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener =
            new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {

                @Override
                public void onItemClick(View v, List<FileItem> list, int position) {
                    FileItem item = list.get(position);
                    hideSoft();
                    // Synthetic entries use types 141101 (".."), 141102, 141103 and 141104 (rescan
                    // SMB, NFS, UPnP); 14, 15 and 9 open the SMB, NFS and favorites roots, 18 is a
                    // file, and all other types open as folders.
                    switch (item.getType()) {
                        case 141104://refresh upnp
                            rescanUpnp();
                            break;
                        case 14:
                            openSmbRoot(new FileListItem(item, mFileStack.size()));
                            break;
                        case 141102://refresh smb
                            rescanSmb();
                            break;
                        case 15:
                            openNfsRoot(new FileListItem(item, mFileStack.size()));
                            break;
                        case 141103://refresh nfs
                            rescanNfs();
                            break;
                        // Same path as the system back key, so ".." also leaves editor mode before
                        // going up.
                        case 141101:
                            backup();
                            break;
                        case 9:
                            openFavorites(new FileListItem(item, mFileStack.size()));
                            break;
                        case 18:
                            //点击文件的反应
                            openFileItem(item);
                            break;
                        default:
                            openItem(new FileListItem(item, mFileStack.size()));
                            break;
                    }
                }
            };


    /**
     * 打开文件，部分类型先选择打开方式
     *
     * @param item 文件
     */

    private void openFileItem(FileItem item) {
        // The listed extended file types offer an open-with dialog; all others open directly.
        switch (item.getFileTypeX()) {
            case 2:
            case 1002000:
            case 2002000:
            case 4002002:
            case 7001012:
            case 9002000:
            case 10002000:
                OpenWithDialog dialog = new OpenWithDialog(this, item);
                dialog.setOnOpenWithListener(new OpenWithDialog.OpenWithListener() {
                    @Override
                    public void onOpenWith(FileItem item, int with) {
                        // Choice 0 browses the item like a folder; any other value is passed to
                        // FileOpenThread as the open type.
                        if (with == 0) {
                            openItem(new FileListItem(item, mFileStack.size()));
                        } else {
                            new FileOpenThread(item, with).start();
                        }
                    }
                });
                dialog.show();
                break;
            default:
                // File type 0 is treated as a folder and loaded with openDir through openItem; any
                // other type is sent to the device to open.
                if (item.getFileType() == 0) {
                    openItem(new FileListItem(item, mFileStack.size()));
                } else {
                    new FileOpenThread(item).start();
                }
                break;
        }
    }


    private void openItem(FileListItem item) {
        // A still-running folder load is handed to its a() call before another item is opened.
        if (mDisposable != null) mDisposable.a();
        int type = item.getItem().getType();
        // Root types 14, 15, 9 and 21 have their own openers; every other type loads as a plain
        // folder without SMB login.
        switch (type) {
            case 14:
                openSmbRoot(item);
                break;
            case 15:
                openNfsRoot(item);
                break;
            case 9:
                openFavorites(item);
                break;
            case 21:
                openUpnp(item);
                break;
            default:
                openDir(item, false);
                break;
        }
    }


    private void openFavorites(FileListItem folderItem) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // Special roots sit at stack index 1 under the network root: the entry is pushed only when
        // the stack holds fewer than two items, otherwise truncate(2) is applied.
        if (mFileStack.size() < 2) {
            mFileStack.add(folderItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.VISIBLE);
        if (mFavorWork == null) {
            mFavorWork = new FavoritesScanner(getDevice());
            mFavorWork.setOnFavoritesListener(mFavoritesListener);
        }
        // The scanner is created once and reused; its results arrive in mFavoritesListener.
        mFavorWork.load();
    }

    //收藏接口
    private final FavoritesListener mFavoritesListener = new FavoritesListener() {
        @Override
        public void onLoaded(List<FileItem> list) {
            // Favorites follow the current sort order and get a ".." head like any non-root
            // folder.
            sort(list);
            List<FileItem> favors = addBackHead(list);
            mFileAdapter.setList(favors);
        }
    };


    /**
     * 在网络中查看设备
     *
     * @param folderItem device
     */
    private void openNfsRoot(FileListItem folderItem) {
        // Unlike openSmbRoot, the progress bar here is left visible after onComplete; only its
        // value is reset.
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = 15;
        if (mFileStack.size() < 2) {
            mFileStack.add(folderItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mNfsDevices));
        // The first visit starts a port scan against the connected device's host using the
        // configured NFS port; later visits reuse the existing scanner and its cached devices.
        if (mNfsScanner == null) {
            String ip = getDevice().getHost();
            int port = BrowseHelper.getNfsPort(this);
            mNfsScanner = new NfsPortScanner(ip, port);
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else {
            // A running scanner will add the rescan entry in onComplete, so it is added here only
            // for an idle scanner to avoid two of them.
            boolean scanning = mNfsScanner.isScanning();
            if (!scanning) {
                mFileAdapter.add(new FileItem(141103, getString(R.string.browse_rescan_nfs)));
            }
        }
    }

    /**
     * 在网络中查看设备
     *
     * @param folderItem device
     */
    private void openSmbRoot(FileListItem folderItem) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = 14;
        if (mFileStack.size() < 2) {
            mFileStack.add(folderItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mSmbDevices));
        // The first SMB scan uses one pass; rescanSmb lets the user pick the pass count for new
        // scans.
        if (mSmbScanner == null) {
            int sacnTimes = 1;
            mSmbScanner = SmbScanner.create(this, getDevice(), sacnTimes);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else {
            boolean scanning = mSmbScanner.isScanning();
            if (!scanning) {
                mFileAdapter.add(new FileItem(141102, getString(R.string.browse_rescan_smb)));
            }
        }
    }


    public void openUpnp(FileListItem folderItem) {

        // No progress bar change here; UpnpListener.onStart shows it once scanning begins and this
        // root is visible.
        mListType = 21;
        if (mFileStack.size() < 2) {
            mFileStack.add(folderItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);

        // An existing idle scanner only resumes polling; a running one just has its progress bar
        // shown again.
        if (mUpnpScanner == null) {
            mUpnpScanner = new UpnpScanner(this, getDevice());
            mUpnpScanner.setOnUpnpListener(mUpnpListener);
            mUpnpScanner.scan();
        } else {
            if (mUpnpScanner.isScanning()) {
                mScanProgressBar.setVisibility(View.VISIBLE);
            } else {
                //非扫描状态时，才开启轮询
                mUpnpScanner.startWatch();
            }
        }
        // The list shows the scanner's current result immediately, even if empty, and onResult
        // replaces it as scanning proceeds.
        FilterResult<FileItem> result = mUpnpScanner.getResult();
        mFileAdapter.setList(result);
    }

    private void depthScanNfs() {

        // The cache and visible list are cleared first, so devices from the earlier port scan do
        // not mix with the depth scan's results.
        mNfsDevices.clear();
        mFileAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new NfsDepthScanner(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void openDir(FileListItem folderItem, boolean isLogin) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // Both sources are single just() values, so combineLatest emits exactly once and the
        // BiFunction runs once on the io thread.
        Observable<FileListItem> folderObservable = Observable.just(folderItem);
        Observable<Boolean> needLoginObservable = Observable.just(isLogin);
        mDisposable = Observable.combineLatest(folderObservable, needLoginObservable,
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean needLogin) {
                        try {
                            // Before a normal open the saved SMB data for the item is checked; the
                            // call is skipped on the login path, which passes true.
                            if (!needLogin) {
                                Utils.checkSavedSmb(item.getItem());
                            }
                            BrowseApi api = new BrowseApi(getDevice());
                            // The first page starts at offset 0; loadIndex then tracks how many
                            // entries are already collected and is the next offset.
                            ResponseInfo responseInfo = api.getFileList(item.getItem(), 0, loadCount);
                            if (responseInfo.getCode() == 0) {
                                List<FileItem> items = new ArrayList<>();
                                List<FileItem> current = responseInfo.getData().getList();
                                items.addAll(current);
                                int loadIndex = items.size();
                                // 分页加载，直到某一页不满
                                while (current.size() == loadCount) {
                                    try {
                                        // A 200 ms pause separates page requests; an interrupt is
                                        // only logged and does not end the loop.
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    responseInfo = api.getFileList(item.getItem(), loadIndex, loadCount);
                                    current = responseInfo.getData().getList();
                                    items.addAll(current);
                                    loadIndex = items.size();
                                }

                                // Only a listing that succeeded after the login dialog stores the
                                // item through Utils.savedSmb.
                                if (needLogin) {
                                    Utils.savedSmb(item.getItem());

                                }
                                // The root listing keeps the server's order with a favorites entry
                                // (type 9) first; every other folder is sorted by mSort.
                                if (item.getItem().getUrl().equals("/")) {
                                    FileItem header = new FileItem();
                                    header.setName(getString(R.string.browse_favorites));
                                    header.setType(9);
                                    items.add(0, header);
                                } else {
                                    sort(items);
                                }

                                return new ItemResult(item, items);
                            }
                            return new ItemResult(responseInfo.getCode(), responseInfo.getMsg(), item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any exception, including a null response or data, ends as code 400,
                        // which falls to the network-error toast.
                        return new ItemResult(400, "error", item);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult result) {
                        int code = result.getCode();
                        switch (code) {
                            case 0:
                                // A successful folder listing replaces whatever root was shown, so
                                // UPnP polling is stopped.
                                stopWatchUpnp();
                                FileListItem folder = result.getParent();
                                mListType = folder.getItem().getType();
                                int index = folder.getListIndex();
                                // A list index below the top means an ancestor was reopened: the
                                // stack is cut to end at that entry instead of pushing a
                                // duplicate. Stack [root, A, B] reopening A (index 1) becomes
                                // [root, A]; a new child is pushed on top.
                                if (index < mFileStack.size() - 1) {
                                    mFileStack.truncate(index + 1);
                                } else {
                                    mFileStack.add(folder);
                                }
                                List<FileItem> items = result.getItems();
                                // Only the root (index 0) is shown without a ".." entry, since
                                // there is no parent to go back to.
                                if (index == 0) {
                                    mFileAdapter.setList(items);
                                } else {
                                    mFileAdapter.setList(addBackHead(items));
                                }
                                mPathAdapter.notifyDataSetChanged();
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                // The sort button is hidden at the root, which keeps the favorites
                                // header at the top of the root list.
                                mAddMenu.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                                break;
                            // Code 401 asks for SMB credentials for the same folder; a successful
                            // login calls openDir again with isLogin true.
                            case 401://“无权限”时（当网络盘被设置为禁止访问时）
                                loginSmb(result.getParent());
                                toast(R.string.browse_toast_no_permissions);
                                break;
                            case 402:
                            case 403:
                                toast(result.getMsg());
                                break;
                            // Codes other than 0, 401, 402 and 403, including the 400 from an
                            // exception, show one generic network error.
                            default:
                                toast(R.string.browse_toast_net_error);
                                break;
                        }
                    }
                });
        addDisposable(mDisposable);
    }

    private void loginSmb(final FileListItem folderItem) {
        // The dialog's result reopens the folder it returns through openDir with isLogin true, so
        // the credentials are saved once that listing succeeds.
        final SmbLoginDialog dialog = new SmbLoginDialog(this, folderItem, false);
        dialog.setOnSmbLoginListener(new SmbLoginDialog.SmbLoginListener() {
            @Override
            public void onLogin(FileListItem item, boolean login) {
                openDir(item, true);
            }
        });
        dialog.show();
    }

    private void stopWatchUpnp() {
        // The scanner exists only after the UPnP root was opened once, so this guard covers
        // folders opened before that.
        if (mUpnpScanner != null) {
            mUpnpScanner.stopWatch();
        }
    }

    private void rescanSmb() {
        SmbRescanDialog dialog = new SmbRescanDialog(this);
        dialog.setOnSmbRescanListener(new SmbRescanDialog.SmbRescanListener() {
            @Override
            public void onSmbRescan(int times) {
                // A rescan clears the cache and list and replaces the scanner with one using the
                // chosen pass count; the shared listener keeps feeding the same cache.
                mSmbDevices.clear();
                mFileAdapter.setList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.create(FileActivity.this, getDevice(), times);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }
        });
        dialog.show();
    }

    //重新扫面upnp
    private void rescanUpnp() {
        // Reached only from the UPnP rescan entry, which appears after openUpnp has created
        // mUpnpScanner.
        mUpnpScanner.scan();
        mFileAdapter.setList(mUpnpScanner.getResult());
    }

    private void rescanNfs() {
        NfsRescanDialog dialog = new NfsRescanDialog(this);
        dialog.setOnNfsRescanListener(new NfsRescanDialog.NfsRescanListener() {
            @Override
            public void onNfsRescan(int which) {
                // Dialog choices: 0 port scan with a user-chosen port, 1 depth scan, 2 manual host
                // entry through addNfs.
                switch (which) {
                    case 0:
                        showPortScanDialog();
                        break;
                    case 1:
                        depthScanNfs();
                        break;
                    case 2:
                        showManuallyAddDialog();
                        break;
                }
            }
        });
        dialog.show();
    }

    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(this);
        dialog.setOnPortListener(new PortScanDialog.PortListener() {
            @Override
            public void onPortSelected(int port) {
                // Like depthScanNfs, this clears old results before replacing mNfsScanner, so only
                // devices found on the new port remain.
                mNfsDevices.clear();
                mFileAdapter.setList(addBackHead(mNfsDevices));
                mNfsScanner = new NfsPortScanner(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.start();
            }
        });
        dialog.show();
    }

    private void showManuallyAddDialog() {
        EditDialog<Object> dialog = new EditDialog<>(this);
        dialog.setTitleText(R.string.browse_input_ip);
        dialog.setCancelText(R.string.cancel);
        dialog.setOnEditListener(new EditDialog.EditListener<Object>() {
            @Override
            public boolean onEdit(Object o, String s) {
                // Accepts four dot-separated decimal octets from 0 to 255; an octet of 256 fails
                // all three alternatives and the input is refused with a toast.
                if (!s.matches("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")) {
                    Toast.makeText(FileActivity.this, R.string.browse_toast_wrong_ip, Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Returning true after addNfs reports acceptance to the dialog; the reachability
                // check itself completes asynchronously.
                addNfs(s);
                return true;
            }
        });
        dialog.show();
    }

    private final NfsListener mNfsListener = new NfsListener() {
        @Override
        public void onProgress(int count) {
            mScanProgressBar.setProgress(count);
        }

        @Override
        public void onDeviceFound(String ip) {
            FileItem item = new FileItem();
            item.setType(17);
            item.setName(ip);
            item.setUrl(String.format("nfs://%s", ip));
            mNfsDevices.add(item);
            // The device is always cached but appended to the adapter only while the NFS root
            // (type 15) is shown.
            if (mListType == 15) {
                mFileAdapter.add(item);
            }
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            // Mirrors the SMB listener: the rescan entry is appended after the scan, only when the
            // NFS list is visible.
            if (mListType == 15) {
                //刷新nfs
                mFileAdapter.add(new FileItem(141103, getString(R.string.browse_rescan_nfs)));
            }
        }

        @Override
        public void onStart() {
            mScanProgressBar.setProgress(0);
        }
    };

    private void sort(View view) {
        // The popup is 136 dp wide and anchored 103 dp left and 9 dp below the sort button,
        // converted with the screen density.
        float density = getResources().getDisplayMetrics().density;
        final int width = (int) (136 * density);
        SortPopWindow popWindow = new SortPopWindow(this, width) {
            @Override
            protected List<DialogMenuItem> onCreateMenus() {
                List<DialogMenuItem> menus = new ArrayList<>();
                menus.add(new DialogMenuItem(0, R.string.browse_name_sort_asc));
                menus.add(new DialogMenuItem(1, R.string.browse_name_sort_desc));
                menus.add(new DialogMenuItem(2, R.string.created_time_sort_asc));
                menus.add(new DialogMenuItem(3, R.string.created_time_sort_desc));
                menus.add(new DialogMenuItem(4, R.string.modify_sort_asc));
                menus.add(new DialogMenuItem(5, R.string.modify_sort_desc));
                menus.add(new DialogMenuItem(6, R.string.browse_size_sort_asc));
                menus.add(new DialogMenuItem(7, R.string.browse_size_sort_desc));
                return menus;
            }

            @Override
            protected void onMenu(DialogMenuItem item) {
                // The chosen menu id becomes mSort, which also applies to later listings loaded by
                // openDir and favorites.
                mSort = item.getId();
                if (mFileAdapter != null) {
                    List<FileItem> items = mFileAdapter.getList();
                    // Index 0 holds the ".." entry that addBackHead put there; it is removed so
                    // sorting covers only real items, then a fresh head is added.
                    items.remove(0);
                    sort(items);
                    List<FileItem> result = addBackHead(items);
                    mFileAdapter.setList(result);
                }
            }
        };
        popWindow.showAsDropDown(view, (int) (-103 * density), (int) (9 * density));
    }

    private void sort(List<FileItem> items) {
        // Sorts in place with Collections.sort; a value outside 0–7 leaves the order unchanged.
        switch (mSort) {
            case 0:
                Collections.sort(items, SortComparators.nameAsc());
                break;
            case 1:
                Collections.sort(items, SortComparators.nameDesc());
                break;
            case 2:
                Collections.sort(items, SortComparators.createdTimeAsc());
                break;
            case 3:
                Collections.sort(items, SortComparators.createdTimeDesc());
                break;
            case 4:
                Collections.sort(items, SortComparators.modifyTimeAsc());
                break;
            case 5:
                Collections.sort(items, SortComparators.modifyTimeDesc());
                break;
            case 6:
                Collections.sort(items, SortComparators.sizeAsc());
                break;
            case 7:
                Collections.sort(items, SortComparators.sizeDesc());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The cancel button leaves search by hiding the keyboard, add_menu opens the sort popup,
        // and btn_back closes the screen without walking the folder stack.
        switch (v.getId()) {
            case R.id.btn_cancel:
                hideSoft();
                break;
            case R.id.add_menu:
                sort(v);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the UPnP scanner is released here; it is null unless the UPnP root was opened at
        // least once.
        if (mUpnpScanner != null) {
            mUpnpScanner.release();
        }
    }

    public static final String CDROM_PATH = "/dev/block/sr";
}
