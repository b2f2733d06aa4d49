/*
 * Drives a file browser over a remote device: a breadcrumb stack of opened levels is shown in a
 * horizontal path list above a vertical list of entries for the current level. Taps on entries or
 * on the path go through openItem. It sends SMB, NFS, UPnP and favorites roots to their scanners
 * and every other item to openDir, which pages a listing from BrowseNetTool on an IO thread and
 * then pushes or trims the stack on the main thread. Scanner callbacks keep their device lists
 * filled even while another list is shown, and only touch the screen when mListType matches. A
 * parallel list of scroll positions is pushed on each descent and popped on back, and a search box
 * filters a snapshot of the current list while the soft keyboard is up.
 */
package com.selnolia.control.file;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.zalnorel.mylibrary.bean.filebean.bean.ItemResult;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.Optional;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.selnolia.control.file.adapter.FileAdapter;
import com.selnolia.control.file.browse.BrowseConfig;
import com.selnolia.control.file.browse.adapter.PathAdapter;
import com.selnolia.control.file.browse.dialog.EditDialog;
import com.selnolia.control.file.browse.dialog.NfsRescanDialog;
import com.selnolia.control.file.browse.dialog.OpenWithDialog;
import com.selnolia.control.file.browse.dialog.PortScanDialog;
import com.selnolia.control.file.browse.dialog.SmbLoginDialog;
import com.selnolia.control.file.browse.dialog.SmbRescanDialog;
import com.selnolia.control.file.browse.favorites.FavorWork;
import com.selnolia.control.file.browse.favorites.OnFavoritesListener;
import com.selnolia.control.file.browse.nfs.CmdNfsScan;
import com.selnolia.control.file.browse.nfs.NfsScan;
import com.selnolia.control.file.browse.nfs.OnNfsListener;
import com.selnolia.control.file.browse.nfs.PortNfsScan;
import com.selnolia.control.file.browse.smb.OnSmbListener;
import com.selnolia.control.file.browse.smb.SmbScanner;
import com.selnolia.control.file.browse.tool.BrowseNetTool;
import com.selnolia.control.file.browse.upnp.OnUpnpListener;
import com.selnolia.control.file.browse.upnp.UpnpObserver;
import com.selnolia.control.file.dialog.SortPopWindow;
import com.selnolia.control.file.tool.FileSortTool;
import com.selnolia.control.file.tool.SoftKeyBoardListener;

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

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.tool.recycle.FilterResult;

/**
 * Activity that owns every list and scanner for the browser. Adapter and stack changes happen on
 * the main thread, while network listings and file opening run on RxJava IO threads or on
 * FileOpenThread.
 */
public class FileActivity extends BaseActivity implements View.OnClickListener {
    public static final String CDROM_PATH = "/dev/block/sr";
    /**
     * Page size for directory listings. A page of exactly this many entries makes openDir request
     * another page, starting at the number of entries already collected.
     */
    private final int loadCount = 500;
    /**
     * Breadcrumb of opened levels, with the root "/" at index 0. Each entry's list index equals
     * its position, and openDir compares that index with the stack size to decide between pushing
     * and trimming.
     */
    private PathStack mFileStack = new PathStack();
    private PathAdapter mPathAdapter = new PathAdapter();
    /**
     * Devices reported by SMB scans. They are kept across visits so that reopening the SMB root
     * shows them at once, and they are cleared only when a rescan starts.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    /**
     * Devices reported by NFS scans or added by hand. A port or depth rescan clears them, and a
     * manual add appends to them.
     */
    private List<FileItem> mNfsDevices = new ArrayList<>();
    private RecyclerView mPathList;
    private LinearLayout mSelectedTag;
    private RecyclerView mFileList;
    private ProgressBar mScanProgressBar;
    private LinearLayoutManager mLinearLayoutManager;
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;
    private UpnpObserver mUpnpScanner = null;
    private FavorWork mFavorWork = null;
    /**
     * Current sort mode. It is loaded from preferences in onCreate, saved whenever the sort menu
     * changes it, and passed to the server listing call as well as to the local sort.
     */
    private int mSort = FileSortTool.TYPE_UP;
    /**
     * Type of the item whose list is on screen. Scanner callbacks compare against it, so results
     * for a list the user has left only update the cached device lists.
     */
    private int mListType = 0;
    private FileAdapter mFileAdapter;
    private ImageView mAddMenu;
    /**
     * Subscription of the latest openDir call. openItem disposes it first so that a slow listing
     * cannot overwrite a newer one.
     */
    private Disposable mDisposable;
    /**
     * Unfiltered snapshot of the shown list. search filters it, and it is restored when the search
     * text becomes empty.
     */
    private List<FileItem> mCurrentItems = null;
    /**
     * True only while the soft keyboard is shown, as set by the keyboard listener in onCreate; the
     * text watcher filters only in this state.
     */
    private boolean mIsSearchMode = false;
    private EditText mSearchTxt;
    /**
     * Last visible adapter position saved at each descent, used as a stack. backup pops the latest
     * entry to restore scrolling on return, and a path tap trims the list to the levels above the
     * target.
     */
    private List<Integer> mSelectPositionList = new ArrayList<>();
    /**
     * Only even adapter positions are acted on, and position / 2 is the stack index, so position 4
     * opens level 2. Tapping the last level, which is the one already shown, scrolls its list to
     * the top instead of reopening it.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View view, List<FileListItem> list, int position) {
            hideSoft();
            if (position % 2 == 0) {
                if (position / 2 < list.size() - 1) {
                    try {
                        // The saved scroll position for that level is read before openItem runs;
                        // a level without one gets -1. Afterwards only the positions of the
                        // levels above it are kept.
                        int index = position / 2;
                        openItem(list.get(index), index < mSelectPositionList.size() ? mSelectPositionList.get(index) : -1);
                        mSelectPositionList = mSelectPositionList.subList(0, Math.min(index, mSelectPositionList.size()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        // The saved sort must be read before the root is opened below, because openDir passes it
        // to the listing call and sorts with it.
        mSort = SPUtil.getFileSort(this, FileSortTool.TYPE_UP);
        ((TextView) findViewById(R.id.title)).setText(R.string.file);
        mScanProgressBar = findViewById(R.id.scan_progress);
        mSelectedTag = findViewById(R.id.selected_tag);
        mAddMenu = findViewById(R.id.menu);
        mSearchTxt = findViewById(R.id.et_search);
        // The path adapter is given the stack object itself, so stack edits appear after
        // notifyDataSetChanged without another setList.
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mFileAdapter = new FileAdapter(getDevice());
        mFileAdapter.setOnItemClickListener(mFileClickListener);
        mFileList = findViewById(R.id.file_list);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mFileList.setLayoutManager(mLinearLayoutManager);
        mFileList.addItemDecoration(new SpaceItemDecoration(this, 0, 10, 0, 0, R.color.transparent));
        mFileList.setAdapter(mFileAdapter);

        mAddMenu.setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(this);
        // The root is a synthetic item with url "/"; openDir checks that url to add the favorites
        // entry. It is opened with list index 0, so it becomes the stack base and gets no back
        // entry.
        FileItem mediaRoot = new FileItem();
        mediaRoot.setType(FileItem.TYPE_ROOT);
        mediaRoot.setName(getString(R.string.master_directory));
        mediaRoot.setUrl("/");
        openItem(new FileListItem(mediaRoot, 0), -1);

        findViewById(R.id.cancel).setOnClickListener(this);
        // The keyboard listener switches search mode. While the keyboard is shown the title and
        // path list are hidden and cancel appears; when it hides, the normal layout returns.
        SoftKeyBoardListener.setListener(getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mIsSearchMode = true;
                findViewById(R.id.title_layout).setVisibility(View.GONE);
                findViewById(R.id.path_list).setVisibility(View.GONE);
                findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mIsSearchMode = false;
                findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.path_list).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel).setVisibility(View.GONE);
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
                // Outside search mode, text changes are not applied to the list. In search mode,
                // empty text restores the full snapshot instead of filtering.
                if (mIsSearchMode) {
                    if (s == null || s.toString().isEmpty()) {
                        mFileAdapter.setList(mCurrentItems);
                        return;
                    }
                    search(s.toString());
                }
            }
        });
    }

    /**
     * Closes the keyboard and clears the search text. Every navigation calls it first, so a
     * filtered list is never carried into the next level.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mSearchTxt.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the UPnP observer is stopped here. It is created lazily, which is why it is checked
        // for null.
        if (mUpnpScanner != null) mUpnpScanner.stop();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.menu) {
            sort(view);
        } else if (viewId == R.id.cancel) {
            hideSoft();
        }
    }

    /**
     * Builds the sort menu under the menu icon, converting its width and offsets from dp through
     * the display density; at density 2, for example, the 136 dp width becomes 272 px.
     */
    private void sort(View view) {
        float density = getResources().getDisplayMetrics().density;
        SortPopWindow mSortPopWin = new SortPopWindow(this, (int) (136 * density), mSort) {
            @Override
            protected List<MenuInfo> onCreateMenus() {
                List<MenuInfo> menus = new ArrayList<>();
                menus.add(new MenuInfo(FileSortTool.NAME_AZ, R.string.file_name_az));
                menus.add(new MenuInfo(FileSortTool.NAME_ZA, R.string.file_name_za));
                menus.add(new MenuInfo(FileSortTool.SIZE_UP, R.string.file_size_up));
                menus.add(new MenuInfo(FileSortTool.SIZE_DOWN, R.string.file_size_down));
                menus.add(new MenuInfo(FileSortTool.DATE_UP, R.string.file_date_up));
                menus.add(new MenuInfo(FileSortTool.DATE_DOWN, R.string.file_date_down));
                menus.add(new MenuInfo(FileSortTool.TYPE_UP, R.string.file_type_up));
                menus.add(new MenuInfo(FileSortTool.TYPE_DOWN, R.string.file_type_down));
                return menus;
            }

            @Override
            protected void onMenu(MenuInfo menu) {
                // The new mode is stored before the list is re-sorted, so that later listings use
                // it too.
                mSort = menu.getType();
                SPUtil.saveFileSort(FileActivity.this, mSort);
                if (mFileAdapter != null) {
                    List<FileItem> itemList = mFileAdapter.getList();
                    // Entry 0 is treated as the ".." back entry. It is removed so that sorting
                    // cannot move it, and addBackHead puts a fresh one back at the top.
                    itemList.remove(0);
                    sort(itemList);
                    List<FileItem> list = addBackHead(itemList);
                    mFileAdapter.setList(list);
                }
            }
        };
        mSortPopWin.showAsDropDown(view, (int) (-103 * density), (int) (9 * density));
    }

    /**
     * Shows the list and keeps it as the snapshot that the search filters.
     */
    private void showList(List<FileItem> items) {
        mFileAdapter.setList(items);
        // The snapshot is read back from the adapter, so it is whatever list the adapter holds
        // after setList.
        mCurrentItems = mFileAdapter.getList();
    }

    /**
     * Does a case-insensitive substring match over the snapshot and keeps the original order, so
     * "MOV" keeps both "movie.mkv" and "Movies". A key that Utils.isEmpty accepts shows the whole
     * snapshot.
     */
    private void search(String key) {
        List<FileItem> searchResult = new ArrayList<>();
        if (!Utils.isEmpty(key)) {
            for (int i = 0; i < mCurrentItems.size(); i++) {
                FileItem fileItem = mCurrentItems.get(i);
                if (fileItem.getName().toLowerCase().contains(key.toLowerCase())) {
                    searchResult.add(fileItem);
                }
            }
        } else {
            searchResult = mCurrentItems;
        }
        mFileAdapter.setList(searchResult);
    }

    /**
     * Routes a tapped row by its type. SMB, NFS and favorites roots record the scroll position
     * before they open. Rescan and back rows trigger actions without navigating, files go to
     * openFileItem, and anything else is opened as a directory level.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View v, List<FileItem> fileItems, int position) {
            FileItem file = fileItems.get(position);
            hideSoft();
            switch (file.getType()) {
                case FileItem.TYPE_FAVORITES -> {
                    mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                    openFavorites(new FileListItem(file, mFileStack.size()));
                }
                case FileItem.TYPE_SMB -> {
                    mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                    openSmbRoot(new FileListItem(file, mFileStack.size()));
                }
                case FileItem.TYPE_NFS -> {
                    mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                    openNfsRoot(new FileListItem(file, mFileStack.size()));
                }
                case FileItem.TYPE_RESCAN_SMB -> rescanSmb();
                case FileItem.TYPE_RESCAN_NFS -> rescanNfs();
                case FileItem.TYPE_BACK -> backup();
                case FileItem.TYPE_RESCAN_UPNP -> rescanUpnp();
                case FileItem.TYPE_FILE -> openFileItem(file);
                default -> {
                    // The position is read after openItem returns; openDir loads asynchronously,
                    // so the adapter still holds the current level's entries at that point.
                    openItem(new FileListItem(file, mFileStack.size()), -1);
                    mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }
        }
    };

    /**
     * SMB scanner callbacks. Found devices are always cached in mSmbDevices, but the adapter only
     * changes while the SMB list is shown, and on completion a rescan row is appended after the
     * devices.
     */
    private OnSmbListener mSmbListener = new OnSmbListener() {
        @Override
        public void onStartScan() {
            mScanProgressBar.setProgress(0);
        }

        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
            }
        }

        @Override
        public void onAdd(FileItem device) {
            mSmbDevices.add(device);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.add(device);
            }
        }

        @Override
        public void onSavedSmbDevices(List<FileItem> savedSmbs) {
            // Saved devices are added to the cache; if the SMB list is shown, the whole list is
            // redrawn with its back entry.
            mSmbDevices.addAll(savedSmbs);
            if (mListType == FileItem.TYPE_SMB) {
                showList(addBackHead(mSmbDevices));
            }
        }
    };
    /**
     * NFS scanner callbacks, following the same rule as the SMB ones: the cache always grows, and
     * the adapter only changes while the NFS list is shown.
     */
    private OnNfsListener mNfsListener = new OnNfsListener() {
        @Override
        public void onStart() {
            mScanProgressBar.setProgress(0);
        }

        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            if (mListType == FileItem.TYPE_NFS) {
                mFileAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
            }
        }

        @Override
        public void onAdd(String ip) {
            FileItem nfs = new FileItem();
            nfs.setType(FileItem.TYPE_NFS_DEVICE);
            nfs.setName(ip);
            nfs.setUrl(String.format("nfs://%s", ip));
            mNfsDevices.add(nfs);
            if (mListType == FileItem.TYPE_NFS) {
                mFileAdapter.add(nfs);
            }
        }
    };
    /**
     * UPnP callbacks. Progress is shown only when the UPnP list is current, but it is hidden on
     * completion in every case. After a search, watching starts only if the UPnP list is still on
     * screen.
     */
    private final OnUpnpListener mUpnpListener = new OnUpnpListener() {
        @Override
        public void onStart() {
            if (mListType == FileItem.TYPE_UPNP) {
                mScanProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            mScanProgressBar.setVisibility(View.GONE);
            if (mListType == FileItem.TYPE_UPNP) {
                mUpnpScanner.startWatching();
            }
        }

        @Override
        public void onUpnpList(FilterResult<FileItem> list) {
            // Results replace both the adapter list and the search snapshot, without adding a back
            // entry here.
            if (mListType == FileItem.TYPE_UPNP) {
                mFileAdapter.setList(list);
                mCurrentItems = mFileAdapter.getList();
            }
        }
    };
    /**
     * Favorites arrive from FavorWork. A result is dropped unless the top of the stack is still
     * the favorites level, so a late reply cannot replace another list.
     */
    private OnFavoritesListener mFavoritesListener = new OnFavoritesListener() {
        @Override
        public void onComplete(List<FileItem> favorites) {
            if (mFileStack.peek().getItem().getType() != FileItem.TYPE_FAVORITES) {
                return;
            }
            sort(favorites);
            List<FileItem> fileItems = addBackHead(favorites);
            showList(fileItems);
        }
    };

    /**
     * Cancels any listing in flight, then dispatches by item type. Only plain directories go
     * through openDir and use currentPosition, which is the adapter position to scroll to after
     * loading, or -1 for none.
     */
    private void openItem(FileListItem favRootItem, int currentPosition) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        switch (favRootItem.getItem().getType()) {
            case FileItem.TYPE_FAVORITES -> openFavorites(favRootItem);
            case FileItem.TYPE_SMB -> openSmbRoot(favRootItem);
            case FileItem.TYPE_NFS -> openNfsRoot(favRootItem);
            case FileItem.TYPE_UPNP -> openUpnp(favRootItem);
            default -> openDir(favRootItem, false, currentPosition);
        }
    }

    /**
     * Loads a directory level off the main thread and shows it. isReconnect marks a retry after
     * SMB login: the retry skips the saved-credential check before listing and saves the
     * credentials once the listing succeeds.
     */
    private void openDir(FileListItem parent, boolean isReconnect, int currentPosition) {
        if (mFileList != null) {
            mFileList.scrollToPosition(0);
        }
        // The bar is made INVISIBLE, not GONE, so the layout keeps its space.
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // combineLatest over two single-value sources yields exactly one pair, so apply runs once
        // with the parent and the flag.
        mDisposable = Observable.combineLatest(Observable.just(parent), Observable.just(isReconnect), new BiFunction<FileListItem, Boolean, ItemResult>() {
            @Override
            public ItemResult apply(FileListItem fileItem, Boolean reconnect) {
                try {
                    if (!reconnect) {
                        Utils.checkSavedSmb(fileItem.getItem());
                    }
                    BrowseNetTool netTool = new BrowseNetTool(getDevice());
                    // The first page starts at offset 0. A non-zero code skips paging and becomes
                    // an error result that carries the server's code and message.
                    var responseInfo = netTool.getItems(fileItem.getItem(), 0, loadCount, mSort);
                    if (responseInfo.getCode() == 0) {
                        List<FileItem> result = new ArrayList<>();
                        List<FileItem> items = responseInfo.getData().getList();
                        result.addAll(items);

                        // a full page means more items may follow; pause briefly between page requests
                        while (items.size() == loadCount) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Later pages start at the count already gathered. With 1200 entries
                            // the offsets are 0, 500 and 1000, and the 200-entry third page ends
                            // the loop. With exactly 1000 entries a third request is still made,
                            // and the loop ends once a page has fewer than 500.
                            items = netTool.getItems(fileItem.getItem(), result.size(), loadCount, mSort).getData().getList();
                            result.addAll(items);
                        }

                        if (reconnect) {
                            Utils.savedSmb(fileItem.getItem());
                        }

                        // The root keeps the order returned by the listing call and gets the
                        // favorites entry at index 0. Deeper levels are re-sorted locally with the
                        // current mode.
                        if (fileItem.getItem().getUrl().equals("/")) {
                            FileItem favor = new FileItem();
                            favor.setName(getString(R.string.favor));
                            favor.setType(FileItem.TYPE_FAVORITES);
                            result.add(0, favor);
                        } else {
                            sort(result);
                        }

                        return new ItemResult(fileItem, result);
                    }
                    return new ItemResult(responseInfo.getCode(), responseInfo.getMsg(), fileItem);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception is reported as a failed listing.
                    return new ItemResult(-1, e.getMessage(), fileItem);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ItemResult>() {
            @Override
            public void accept(ItemResult itemResult) {
                // Code 0 commits the level. 401 opens the SMB login dialog, which retries through
                // openDir with isReconnect set; 402 and 403 show the server's message; any other
                // code, including -1 from an exception, shows a generic error.
                switch (itemResult.getCode()) {
                    case 0 -> {
                        // Opening a listed directory stops UPnP watching; openUpnp resumes it when
                        // that level is reopened.
                        stopWatchUpnp();
                        FileListItem fileItem = itemResult.getParent();
                        mListType = fileItem.getItem().getType();
                        int listIndex = fileItem.getListIndex();
                        // A level opened from the file list carries the stack size as its index
                        // and is pushed. A lower index means going back, so every level above it
                        // is dropped and its existing entry stays; with stack size 4, reopening
                        // index 1 leaves two entries.
                        if (listIndex < mFileStack.size() - 1) {
                            mFileStack.removeAllFrom(listIndex + 1);
                        } else {
                            mFileStack.add(fileItem);
                        }
                        List<FileItem> data = itemResult.getItems();
                        // The root list gets no back entry and hides the sort menu, because it has
                        // no parent to return to.
                        if (listIndex == 0) {
                            mFileAdapter.setList(data);
                        } else {
                            mFileAdapter.setList(addBackHead(data));
                        }
                        mPathAdapter.notifyDataSetChanged();
                        mCurrentItems = mFileAdapter.getList();
                        // Scrolls the path bar to its end so that the newest level is visible.
                        mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                        mAddMenu.setVisibility(listIndex == 0 ? View.GONE : View.VISIBLE);
                        // A saved position from back navigation or a path tap is restored after
                        // the list is set; -1 keeps the top position set at the start of openDir.
                        if (currentPosition != -1) {
                            mFileList.scrollToPosition(currentPosition);
                        }
                    }
                    case 401 -> {
                        loginSmb(itemResult.getParent());
                        toast(R.string.msg_smb_auth_exception);
                    }
                    case 402, 403 -> toast(itemResult.getMsg());
                    default -> toast(R.string.error);
                }
            }
        });
        addDisposable(mDisposable);
    }

    /**
     * Sorts in place with the comparator for mSort; a value that matches no case leaves the order
     * unchanged.
     */
    private void sort(List<FileItem> list) {
        switch (mSort) {
            case FileSortTool.NAME_AZ ->
                    Collections.sort(list, FileSortTool.NameAZComparator());
            case FileSortTool.NAME_ZA ->
                    Collections.sort(list, FileSortTool.NameZAComparator());
            case FileSortTool.SIZE_DOWN ->
                    Collections.sort(list, FileSortTool.FileSizeDownComparator());
            case FileSortTool.SIZE_UP ->
                    Collections.sort(list, FileSortTool.FileSizeUpComparator());
            case FileSortTool.DATE_DOWN ->
                    Collections.sort(list, FileSortTool.DateDownComparator());
            case FileSortTool.DATE_UP ->
                    Collections.sort(list, FileSortTool.DateUpComparator());
            case FileSortTool.TYPE_DOWN ->
                    Collections.sort(list, FileSortTool.TypeDownComparator());
            case FileSortTool.TYPE_UP ->
                    Collections.sort(list, FileSortTool.TypeUpComparator());
        }

    }

    /**
     * Shows the SMB device level under the root. Below two levels the item is pushed; otherwise
     * the levels from index 2 up are removed. Cached devices appear at once. The scanner is
     * created and started only on the first visit, and later visits add the rescan row if no scan
     * is running.
     */
    private void openSmbRoot(FileListItem smbRoot) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_SMB;
        if (mFileStack.size() < 2) {
            mFileStack.add(smbRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        showList(addBackHead(mSmbDevices));
        if (mSmbScanner == null) {
            // The first scan uses way 1, while a rescan passes the way chosen in its dialog.
            mSmbScanner = SmbScanner.getInstance(this, getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else if (!mSmbScanner.isScanning()) {
            mFileAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
        }
    }

    /**
     * NFS device level, following the same stack and caching rules as openSmbRoot. The first scan
     * is a PortNfsScan on the device host with the preset port from BrowseConfig.
     */
    private void openNfsRoot(FileListItem nfsRoot) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_NFS;
        if (mFileStack.size() < 2) {
            mFileStack.add(nfsRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        showList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            mNfsScanner = new PortNfsScan(getDevice().getHost(), BrowseConfig.getPresetNfsPort(this));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else if (!mNfsScanner.isScanning()) {
            mFileAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
        }
    }

    /**
     * Favorites level, following the same stack rule as the other roots. FavorWork is created once
     * and started on every visit, and the list appears when mFavoritesListener receives the
     * result.
     */
    private void openFavorites(FileListItem favorRoot) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        if (mFileStack.size() < 2) {
            mFileStack.add(favorRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.VISIBLE);
        if (mFavorWork == null) {
            mFavorWork = new FavorWork(getDevice());
            mFavorWork.setOnFavoritesListener(mFavoritesListener);
        }
        mFavorWork.start();
    }

    /**
     * UPnP level. The first visit creates the observer and starts a search; later visits show
     * progress if a search is still running, and otherwise resume watching. Either way the
     * observer's current items are shown right away.
     */
    public void openUpnp(FileListItem upnpRoot) {
        mListType = FileItem.TYPE_UPNP;
        if (mFileStack.size() < 2) {
            mFileStack.add(upnpRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        if (mUpnpScanner == null) {
            mUpnpScanner = new UpnpObserver(this, getDevice());
            mUpnpScanner.setOnUpnpListener(mUpnpListener);
            mUpnpScanner.search();
        } else {
            if (mUpnpScanner.isSearching()) {
                mScanProgressBar.setVisibility(View.VISIBLE);
            } else {
                mUpnpScanner.startWatching();
            }
        }
        showList(mUpnpScanner.getItems());
    }

    private void stopWatchUpnp() {
        if (mUpnpScanner != null) {
            mUpnpScanner.stopWatching();
        }
    }

    /**
     * Opens the login dialog for a level that answered 401. On login the same item is listed again
     * with isReconnect true and no scroll position.
     */
    private void loginSmb(FileListItem fileItem) {
        SmbLoginDialog smbLoginDialog = new SmbLoginDialog(this, fileItem, false);
        smbLoginDialog.setOnSmbLoginListener(new SmbLoginDialog.OnSmbLoginListener() {
            @Override
            public void onLogin(FileListItem fileItem, boolean browse) {
                openDir(fileItem, true, -1);
            }
        });
        smbLoginDialog.show();
    }

    /**
     * Port rescan: clears the cached NFS devices, shows the empty list with its back entry, and
     * replaces the scanner with a port scan on the chosen port.
     */
    private void showPortScanDialog() {
        PortScanDialog portScanDialog = new PortScanDialog(this);
        portScanDialog.setOnPortListener(new PortScanDialog.OnPortListener() {
            @Override
            public void onPort(int port) {
                mNfsDevices.clear();
                showList(addBackHead(mNfsDevices));
                mNfsScanner = new PortNfsScan(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.start();
            }
        });
        portScanDialog.show();
    }

    /**
     * Depth rescan: clears the cache the same way, then replaces the scanner with a CmdNfsScan.
     */
    private void depthScanNfs() {
        mNfsDevices.clear();
        showList(addBackHead(mNfsDevices));
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void showManuallyAddDialog() {
        EditDialog<Object> addDialog = new EditDialog<>(this);
        addDialog.setTitleRes(R.string.nfs_manually_add)
                .setHint(R.string.hint_addr)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object tag, String key) {
                        String regex = "(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";
                        if (!key.matches(regex)) {
                            Toast.makeText(FileActivity.this, R.string.msg_invalid_ip, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        addNfs(key);
                        return true;
                    }
                }).show();
    }

    /**
     * Checks the address with isNfsConnect on an IO thread and reports through an Optional that is
     * empty when the check fails. On the main thread, a name already in mNfsDevices is refused;
     * otherwise the device is cached and the list is redrawn with the back entry and a rescan row.
     */
    private void addNfs(String ip) {
        addDisposable(Observable.just(ip).map(new Function<String, Optional<String>>() {

            @Override
            public Optional<String> apply(String s) throws Exception {
                BrowseNetTool browseNetTool = new BrowseNetTool(getDevice());
                boolean nfsConnect = browseNetTool.isNfsConnect(s);
                if (nfsConnect) {
                    return new Optional<>(s);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> stringOptional) {
                        if (stringOptional.isEmpty()) {
                            toast(R.string.msg_add_nfs_fail);
                        } else {
                            String key = stringOptional.get();
                            boolean flag = false;
                            for (FileItem nfsDevice : mNfsDevices)
                                if (nfsDevice.getName().equals(key)) flag = true;
                            if (flag) {
                                toast(R.string.msg_nfs_ip_exist);
                            } else {
                                FileItem nfs = new FileItem();
                                nfs.setType(FileItem.TYPE_NFS_DEVICE);
                                nfs.setName(key);
                                nfs.setUrl(String.format("nfs://%s", key));
                                mNfsDevices.add(nfs);
                                List<FileItem> list = addBackHead(mNfsDevices);
                                list.add(new FileItem(141103, getString(R.string.rescan_nfs)));
                                showList(list);
                            }
                        }
                    }
                }));
    }

    /**
     * Returns a new list with the ".." back entry first and the given items after it. The argument
     * is not modified, so the cached device lists never hold the back entry, and the capacity
     * leaves room for a trailing rescan row.
     */
    private List<FileItem> addBackHead(List<FileItem> mSmbDevices) {
        List<FileItem> smbList = new ArrayList<>(mSmbDevices.size() + 2);
        smbList.add(new FileItem(141101, ".."));
        smbList.addAll(mSmbDevices);
        return smbList;
    }

    /**
     * Video and disc types open a dialog to choose how to open them, while other entries are
     * opened directly.
     */
    private void openFileItem(FileItem item) {
        switch (item.getFileTypeX()) {//需要弹出选项框来选择播放器
            case FileItem.FILE_TYPE_MOVIE:
            case FileItem.FILE_TYPE_BLU_RAY:
            case FileItem.FILE_TYPE_DVD:
            case FileItem.FILE_TYPE_ISO_MOVIE:
            case FileItem.FILE_TYPE_CD_ROM_BDMV:
            case FileItem.FILE_TYPE_CD_ROM_DVD:
                OpenWithDialog dialog = new OpenWithDialog(this, item);
                dialog.setOnOpenWithListener(new OpenWithDialog.OnOpenWithListener() {
                    @Override
                    public void onOpenWith(FileItem item, int way) {
                        if (way == FileItem.OPEN_WITH_DIR) {//本地挂载
                            // This overload restores no scroll position; the position is recorded
                            // after it.
                            openItem(new FileListItem(item, mFileStack.size()));
                            mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                        } else {//使用第三方播放器打开
                            new FileOpenThread(item, way).start();
                        }
                    }
                });
                dialog.show();
                break;
            default://不需要弹出选项框，自动打开播放
                if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    mSelectPositionList.add(mLinearLayoutManager.findLastVisibleItemPosition());
                } else {//自动打开
                    // For a file opened directly, the file's own type is passed as the way.
                    FileOpenThread fileOpenThread = new FileOpenThread(item);
                    fileOpenThread.start();
                }
                break;
        }
    }

    /**
     * Same dispatch as the two-argument openItem, but with no scroll position to restore.
     */
    private void openItem(FileListItem favRootItem) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        switch (favRootItem.getItem().getType()) {
            case FileItem.TYPE_FAVORITES -> openFavorites(favRootItem);
            case FileItem.TYPE_SMB -> openSmbRoot(favRootItem);
            case FileItem.TYPE_NFS -> openNfsRoot(favRootItem);
            case FileItem.TYPE_UPNP -> openUpnp(favRootItem);
            default -> openDir(favRootItem, false, -1);
        }
    }

    /**
     * Clears the cached SMB devices and starts a new scanner with the way picked in the dialog;
     * results refill the list through mSmbListener.
     */
    private void rescanSmb() {
        SmbRescanDialog smbRescanDialog = new SmbRescanDialog(this);
        smbRescanDialog.setOnSmbRescanListener(new SmbRescanDialog.OnSmbRescanListener() {
            @Override
            public void onRescan(int way) {
                mSmbDevices.clear();
                showList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.getInstance(FileActivity.this, getDevice(), way);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }
        });
        smbRescanDialog.show();
    }

    private void rescanNfs() {
        NfsRescanDialog nfsRescanDialog = new NfsRescanDialog(this);
        nfsRescanDialog.setOnNfsRescanListener(new NfsRescanDialog.OnNfsRescanListener() {
            @Override
            public void onRescan(int way) {
                // Way 0 asks for a port, 1 runs a depth scan and 2 adds an address by hand; any
                // other value does nothing.
                switch (way) {
                    case 0 -> showPortScanDialog();
                    case 1 -> depthScanNfs();
                    case 2 -> showManuallyAddDialog();
                }
            }
        });
        nfsRescanDialog.show();
    }

    private void rescanUpnp() {
        // Restarts the UPnP search and shows the observer's current items in the meantime.
        mUpnpScanner.search();
        showList(mUpnpScanner.getItems());
    }

    @Override
    public void onBackPressed() {
        // Any search text is cleared first. The press then goes to leaving editor mode or going up
        // a level, and the default handling runs only at the root with editor mode off.
        if (!mSearchTxt.getText().toString().isEmpty()) {
            mSearchTxt.setText("");
        }
        if (!backup()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when it has handled the press. Editor mode is left first; otherwise the parent
     * level, second from the top of the stack, is reopened with the scroll position popped from
     * mSelectPositionList.
     */
    private boolean backup() {
        if (mFileAdapter.isEditorMode()) {//退出编辑模式
            mFileAdapter.setEditorMode(false);
            mSelectedTag.setVisibility(View.GONE);
            mAddMenu.setVisibility(View.VISIBLE);
            return true;
        } else if (mFileStack.size() > 1) {
            openItem(mFileStack.get(mFileStack.size() - 2), getSelectPosition());
            return true;
        }
        return false;
    }

    /**
     * 获取文件列表选择位置
     */
    public int getSelectPosition() {
        // Returns -1 when no position is saved, which openDir treats as nothing to restore.
        int selectPosition = -1;
        if (mSelectPositionList.size() > 0) {
            selectPosition = mSelectPositionList.get(mSelectPositionList.size() - 1);
            mSelectPositionList.remove(mSelectPositionList.size() - 1);
        }
        return selectPosition;
    }

    /**
     * Spacing for the path bar: 10 dp before the first item, 30 dp after the last, and none
     * elsewhere, since space is 0.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {
        private final int left;
        private final int space;
        private final int right;

        PathItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            left = (int) (10 * density);
            right = (int) (30 * density);
            space = (int) (0 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position == 0) {
                outRect.set(left, 0, space, 0);
            } else if (position == count - 1) {
                outRect.set(0, 0, right, 0);
            } else {
                if (position % 2 == 0) {
                    outRect.set(space, 0, space, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Stack that drops every entry from an index upward in one step by editing Vector's protected
     * fields. Cleared slots are set to null so the removed items are no longer held.
     */
    private static class PathStack extends Stack<FileListItem> {
        void removeAllFrom(int from) {
            // It can only shrink the stack: an index at or past the size throws, so
            // removeAllFrom(2) needs at least three entries.
            if (from >= elementCount)
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            for (int i = from; i < elementCount; i++) {
                elementData[i] = null;
            }
            elementCount = from;
        }
    }

    /**
     * Opens a file through BrowseNetTool on its own thread, keeping the call off the main thread.
     */
    private class FileOpenThread extends Thread {
        private FileItem item;
        private int way;

        private FileOpenThread(FileItem item) {
            this.item = item;
            // Without an explicit way, the item's file type is passed as the way.
            this.way = item.getFileType();
        }

        private FileOpenThread(FileItem item, int way) {
            this.item = item;
            this.way = way;
        }

        @Override
        public void run() {
            BrowseNetTool browseNetTool = new BrowseNetTool(getDevice());
            browseNetTool.openFile(item, way);
        }
    }
}
