/*
 * Lets the user browse files on a remote device and open them, with extra views for SMB shares,
 * NFS exports, UPnP servers and favorites. A click on a list row or a breadcrumb goes through
 * openItem, which either starts openDir (a paged listing fetched on an IO thread and applied on
 * the main thread) or one of the scanner-backed openers. mFileStack holds the breadcrumb trail
 * that mPathAdapter draws, and each FileListItem carries its own index in that stack. mListType
 * records which view is on screen, so scanner callbacks that arrive later only touch the list when
 * their view is still showing. mCurrentItems keeps the full listing so that typing in the search
 * box can filter it and clearing the box can restore it.
 */
package com.selnolia.control.old.phone.module.file;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.base.dialog.SortPopWindow;
import com.selnolia.control.old.phone.browse.BrowseConfig;
import com.selnolia.control.old.phone.browse.adapter.PathAdapter;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.bean.FileListItem;
import com.selnolia.control.old.phone.browse.bean.ItemResult;
import com.selnolia.control.old.phone.browse.bean.ResponseInfo;
import com.selnolia.control.old.phone.browse.dialog.NfsRescanDialog;
import com.selnolia.control.old.phone.browse.dialog.OpenWithDialog;
import com.selnolia.control.old.phone.browse.dialog.PortScanDialog;
import com.selnolia.control.old.phone.browse.dialog.SmbLoginDialog;
import com.selnolia.control.old.phone.browse.dialog.SmbRescanDialog;
import com.selnolia.control.old.phone.browse.favorites.FavorWork;
import com.selnolia.control.old.phone.browse.favorites.OnFavoritesListener;
import com.selnolia.control.old.phone.browse.nfs.CmdNfsScan;
import com.selnolia.control.old.phone.browse.nfs.NfsScan;
import com.selnolia.control.old.phone.browse.nfs.OnNfsListener;
import com.selnolia.control.old.phone.browse.nfs.PortNfsScan;
import com.selnolia.control.old.phone.browse.smb.OnSmbListener;
import com.selnolia.control.old.phone.browse.smb.SmbScanner;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.old.phone.browse.upnp.OnUpnpListener;
import com.selnolia.control.old.phone.browse.upnp.UpnpObserver;
import com.selnolia.control.old.phone.module.file.adapter.FileAdapter;
import com.selnolia.control.old.phone.module.file.tool.FileSortTool;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.file.tool.SoftKeyBoardListener;
import com.selnolia.control.old.phone.tool.Utils;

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
import java.util.regex.Pattern;

import org.garrotec.tool.recycle.FilterResult;

public class FileActivity extends BaseActivity implements View.OnClickListener{
    public static final String CDROM_PATH = "/dev/block/sr";

    /**
     * Breadcrumb trail from the root down to the folder on screen. Index 0 is always the root item
     * opened in onCreate, and an item's listIndex must equal its position here for openDir's
     * truncate-or-push logic to work.
     */
    private PathStack mFileStack = new PathStack();
    private PathAdapter mPathAdapter = new PathAdapter();
    private FileAdapter mFileAdapter = new FileAdapter();
    private RecyclerView mPathList;
    private RecyclerView mFileList;
    private ProgressBar mScanProgressBar;
    /**
     * Devices found by SMB scans. The list grows across callbacks whether or not the SMB view is
     * showing, and is cleared only when a rescan starts.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    /**
     * NFS devices found by scans or added by hand. The manual add path checks this list for
     * duplicate names.
     */
    private List<FileItem> mNfsDevices = new ArrayList<>();
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;
    private UpnpObserver mUpnpScanner = null;
    private FavorWork mFavorWork = null;
    private ImageView mAddMenu;
    /**
     * Subscription of the latest openDir request. openItem disposes it before the next navigation,
     * so a slow earlier listing cannot land on screen after a newer one.
     */
    private Disposable mDisposable;
    /**
     * Current sort key, applied by sort(List) to every non-root listing and to favorites.
     */
    private int mSort = FileSortTool.TYPE_UP;
    /**
     * Type of the view on screen. It is set by openDir on success and by the SMB, NFS and UPnP
     * openers, and every scanner listener checks it before it changes the adapter.
     */
    private int mListType = 0;
    /**
     * Full listing on screen, set after each successful openDir and when the keyboard opens on an
     * empty search. Search filters this list.
     */
    private List<FileItem> mCurrentItems = null;
    private EditText mSearchTxt;
    private boolean mIsSearchMode = false;
    private LinearLayout mSelectedTag;
    /**
     * Page size for directory listings. A page that comes back with exactly this many entries
     * makes openDir ask for another page.
     */
    private final int loadCount = 500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_file);
        TextView title = findViewById(R.id.title);
        title.setText(R.string.old_app_file);
        mScanProgressBar = findViewById(R.id.scan_progress);
        mSelectedTag = findViewById(R.id.selected_tag);
        mAddMenu = findViewById(R.id.menu);
        mSearchTxt = findViewById(R.id.et_search);
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);
        mFileAdapter.setOnItemClickListener(mFileClickListener);
        mFileList = findViewById(R.id.file_list);
        mFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mFileList.addItemDecoration(new ListItemDecoration(this, 1, R.color.old_app_gray_line));
        mFileList.setAdapter(mFileAdapter);
        mAddMenu.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Opens a synthetic root with url "/" at stack index 0. openDir treats that index as the
        // top level: no ".." head is added, the sort menu is hidden, and the root gets a Favorites
        // entry.
        FileItem root = new FileItem();
        root.setType(FileItem.TYPE_ROOT);
        root.setName(getString(R.string.old_app_master_directory));
        root.setUrl("/");
        openItem(new FileListItem(root, 0));
        findViewById(R.id.cancel).setOnClickListener(this);
        SoftKeyBoardListener.setListener(getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Takes a snapshot of the full list only when search mode starts with an empty
                // field. Later keyboard shows during a search therefore cannot overwrite the
                // snapshot with an already filtered list.
                if (!mIsSearchMode && mSearchTxt.getText().toString().isEmpty()) {
                    mCurrentItems = mFileAdapter.getList();
                }
                mIsSearchMode = true;
                findViewById(R.id.title_layout).setVisibility(View.GONE);
                findViewById(R.id.path_list).setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mIsSearchMode = false;
                findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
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
                // Text changes count only while search mode is on. An empty field puts the
                // snapshot back, so clearing the text restores the full listing.
                if (mIsSearchMode) {
                    if (s != null && !s.toString().isEmpty()) {
                        search(s.toString());
                    } else {
                        mFileAdapter.setList(mCurrentItems);
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard and then clears the search text. If search mode is still on when the text
     * clears, afterTextChanged restores mCurrentItems.
     */
    private void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mSearchTxt.setText("");
    }

    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View view, List<FileListItem> list, int position) {
            hideSoft();
            // even positions are path entries, odd positions are separators
            if (position % 2 == 0) {
                // Each entry takes two adapter slots, so dividing by two gives the stack index:
                // position 4 maps to entry 2. A tap on the last entry, the folder already on
                // screen, only scrolls the file list to the top.
                int pos = position / 2;
                if (pos < list.size() - 1) {
                    openItem(list.get(pos));
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    /**
     * Reports progress from the SMB scanner. Found devices are always recorded, but they only
     * reach the adapter while mListType is still SMB.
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
            // When a scan finishes, an entry labelled with the SMB rescan string is added to the
            // end of the list, so the user can start another scan.
            mScanProgressBar.setProgress(0);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.add(new FileItem(141102, getString(R.string.old_app_rescan_smb)));
            }
        }

        @Override
        public void onAdd(FileItem item) {
            mSmbDevices.add(item);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.add(item);
            }
        }

        @Override
        public void onSavedSmbDevices(List<FileItem> devices) {
            mSmbDevices.addAll(devices);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.setList(addBackHead(mSmbDevices));
            }
        }

    };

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
                mFileAdapter.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
            }
        }

        @Override
        public void onAdd(String ip) {
            FileItem item = new FileItem();
            item.setType(FileItem.TYPE_NFS_DEVICE);
            item.setName(ip);
            item.setUrl(String.format("nfs://%s", ip));
            mNfsDevices.add(item);
            if (mListType == FileItem.TYPE_NFS) {
                mFileAdapter.add(item);
            }
        }
    };

    private final OnUpnpListener mUpnpListener = new OnUpnpListener() {
        @Override
        public void onStart() {
            // The progress bar is only shown if the user is still in the UPnP view when the search
            // starts.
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
            // When a search finishes, the bar is reset and hidden, and the scanner starts watching
            // for further changes only while the UPnP view is showing.
            mScanProgressBar.setProgress(0);
            mScanProgressBar.setVisibility(View.GONE);
            if (mListType == FileItem.TYPE_UPNP) {
                mUpnpScanner.startWatching();
            }
        }

        @Override
        public void onUpnpList(FilterResult<FileItem> list) {
            // Each update replaces the whole adapter list, and only while UPnP is the current
            // view.
            if (mListType == FileItem.TYPE_UPNP) {
                mFileAdapter.setList(list);
            }
        }
    };

    private OnFavoritesListener mFavoritesListener = new OnFavoritesListener() {
        @Override
        public void onComplete(List<FileItem> items) {
            // Favorites are sorted with the current key and given a ".." head, like a normal
            // subfolder.
            sort(items);
            List<FileItem> list = addBackHead(items);
            mFileAdapter.setList(list);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The UPnP scanner is created lazily by openUpnp, so it may be null here if that view was
        // never opened.
        if (mUpnpScanner != null) {
            mUpnpScanner.stop();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.menu) {
            sort(view);
        }else if (id == R.id.cancel){
            hideSoft();
        }
    }

    /**
     * Shows the sort menu as a drop-down anchored to the menu icon. Sizes are in dp and scaled by
     * density: at density 2.0 the menu is 272 px wide and sits 206 px left of and 18 px below the
     * anchor.
     */
    private void sort(View parent) {
        float density = getResources().getDisplayMetrics().density;
        float width = 136 * density;
        new SortPopWindow(this, (int) width) {
            @Override
            protected List<MenuInfo> onCreateMenus() {
                List<MenuInfo> menus = new ArrayList<>();
                menus.add(new MenuInfo(FileSortTool.NAME_AZ, R.string.old_app_file_name_az));
                menus.add(new MenuInfo(FileSortTool.NAME_ZA, R.string.old_app_file_name_za));
                menus.add(new MenuInfo(FileSortTool.SIZE_UP, R.string.old_app_file_size_up));
                menus.add(new MenuInfo(FileSortTool.SIZE_DOWN, R.string.old_app_file_size_down));
                menus.add(new MenuInfo(FileSortTool.DATE_UP, R.string.old_app_file_date_up));
                menus.add(new MenuInfo(FileSortTool.DATE_DOWN, R.string.old_app_file_date_down));
                menus.add(new MenuInfo(FileSortTool.TYPE_UP, R.string.old_app_file_type_up));
                menus.add(new MenuInfo(FileSortTool.TYPE_DOWN, R.string.old_app_file_type_down));
                return menus;
            }

            @Override
            protected void onMenu(MenuInfo menuInfo) {
                int type = menuInfo.getType();
                // Stores the new key so later listings use it too, then re-sorts the list on
                // screen. The first row is taken off before sorting and a fresh ".." head is put
                // back, so the back entry stays on top.
                mSort = type;
                if (mFileAdapter != null) {
                    List<FileItem> items = mFileAdapter.getList();
                    items.remove(0);
                    sort(items);
                    items = addBackHead(items);
                    mFileAdapter.setList(items);
                }
            }
        }.showAsDropDown(parent, (int) (-103 * density), (int) (9 * density));
    }

    /**
     * Matches names case-insensitively as substrings against the snapshot, not the adapter's
     * current list. Each keystroke therefore filters from the full listing, and a deleted
     * character can bring rows back. The ".." head is also a candidate: typing "." keeps it.
     */
    private void search(String text) {
        if (mCurrentItems == null) {
            return;
        }
        List<FileItem> list = new ArrayList<>();
        if (!Utils.isEmpty(text)) {
            for (int i = 0; i < mCurrentItems.size(); i++) {
                FileItem item = mCurrentItems.get(i);
                if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                    list.add(item);
                }
            }
        } else {
            list = mCurrentItems;
        }
        mFileAdapter.setList(list);
    }

    /**
     * Routes by item type. SMB, NFS, UPnP and favorites go to their own openers, and every other
     * type is listed through openDir.
     */
    private void openItem(FileListItem fileItem) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        switch (fileItem.getItem().getType()) {
            case FileItem.TYPE_SMB:
                openSmbRoot(fileItem);
                break;
            case FileItem.TYPE_NFS:
                openNfsRoot(fileItem);
                break;
            case FileItem.TYPE_UPNP:
                openUpnp(fileItem);
                break;
            case FileItem.TYPE_FAVORITES:
                openFavorites(fileItem);
                break;
            default:
                openDir(fileItem, false);
                break;
        }
    }


    /**
     * Fetches a listing off the main thread and applies it on the main thread. combineLatest over
     * two single-value sources emits exactly once, so apply runs once per call. autoLogin is true
     * only when openDir is called again after the SMB login dialog.
     */
    private void openDir(final FileListItem fileItem, final boolean autoLogin) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        mDisposable = Observable.combineLatest(Observable.just(fileItem), Observable.just(autoLogin), new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem fileItem, Boolean autoLogin) {
                        try {
                            if (!autoLogin) {
                                // A normal open first checks for saved SMB credentials. After a
                                // login, the credentials are saved only once the listing has
                                // succeeded.
                                Utils.checkSavedSmb(fileItem.getItem());
                            }
                            BrowseNetTool netTool = new BrowseNetTool(getDevice());
                            // Asks for the first page at offset 0 with room for loadCount entries.
                            // Later pages use the count already collected as their offset.
                            ResponseInfo info = netTool.getItems(fileItem.getItem(), 0, loadCount);
                            if (info.getCode() == 0) {
                                List<FileItem> items = new ArrayList<>();
                                List<FileItem> list = info.getData().getList();
                                items.addAll(list);
                                // keep loading pages until a page comes back short
                                while (list.size() == loadCount) {
                                    try {
                                        // Waits 200 ms between page requests. An interrupt stops
                                        // loading.
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        return new ItemResult(-1, null, fileItem);
                                    }
                                    info = netTool.getItems(fileItem.getItem(), items.size(), loadCount);
                                    list = info.getData().getList();
                                    items.addAll(list);
                                }
                                if (autoLogin) {
                                    Utils.savedSmb(fileItem.getItem());
                                }
                                // The root listing keeps the server's order and gets a Favorites
                                // entry at index 0. Every other folder is sorted with mSort.
                                if (fileItem.getItem().getUrl().equals("/")) {
                                    FileItem favor = new FileItem();
                                    favor.setName(getString(R.string.old_app_favor));
                                    favor.setType(FileItem.TYPE_FAVORITES);
                                    items.add(0, favor);
                                } else {
                                    sort(items);
                                }
                                return new ItemResult(fileItem, items);
                            } else {
                                // A non-zero server code is passed back as it is so the main
                                // thread can choose a reaction. 401 asks for login, 402 and 403
                                // show the server message, and any other code shows a generic
                                // error.
                                return new ItemResult(info.getCode(), info.getMsg(), fileItem);
                            }
                        } catch (Exception e) {
                            // Any exception yields an error result, shown as a generic error.
                            e.printStackTrace();
                        }
                        return new ItemResult(-1, null, fileItem);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult itemResult) {
                        switch (itemResult.getCode()) {
                            case 0:
                                // Opening any directory leaves the UPnP view, so UPnP watching
                                // stops before the list is replaced.
                                stopWatchUpnp();
                                FileListItem fileListItem = itemResult.getParent();
                                mListType = fileListItem.getItem().getType();
                                int postion = fileListItem.getListIndex();
                                // An index below the top means the user went back to an ancestor,
                                // and the stack is cut to end at it. With [root, A, B], reopening
                                // root (index 0) leaves [root]. A new child of B carries index 3,
                                // which is not below 2, so it is pushed.
                                if (postion < mFileStack.size() - 1) {
                                    mFileStack.removeAllFrom(postion + 1);
                                } else {
                                    mFileStack.add(fileListItem);
                                }
                                List<FileItem> list = itemResult.getItems();
                                // Only the top level (index 0) has no ".." head. Every deeper
                                // listing starts with the back entry.
                                if (postion == 0) {
                                    mFileAdapter.setList(list);
                                } else {
                                    mFileAdapter.setList(addBackHead(list));
                                }
                                mPathAdapter.notifyDataSetChanged();
                                // The snapshot used by search is reset to the new listing,
                                // including its head.
                                mCurrentItems = mFileAdapter.getList();
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                mAddMenu.setVisibility(postion == 0 ? View.GONE : View.VISIBLE);
                                break;
                            case 401:
                                // Authentication failure opens the login dialog for the same item.
                                // A successful login calls openDir again with autoLogin set.
                                loginSmb(itemResult.getParent());
                                toast(R.string.old_app_msg_smb_auth_exception);
                                break;
                            case 402:
                            case 403:
                                toast(itemResult.getMsg());
                                break;
                            default:
                                toast(R.string.old_app_error);
                                break;
                        }
                    }
                });
        addDisposable(mDisposable);
    }

    /**
     * Sorts the list in place using the comparator chosen by mSort. A value that matches no case
     * leaves the order unchanged.
     */
    private void sort(List<FileItem> items) {
        switch (mSort) {
            case FileSortTool.NAME_AZ:
                Collections.sort(items, FileSortTool.NameAZComparator());
                break;
            case FileSortTool.NAME_ZA:
                Collections.sort(items, FileSortTool.NameZAComparator());
                break;
            case FileSortTool.SIZE_UP:
                Collections.sort(items, FileSortTool.FileSizeUpComparator());
                break;
            case FileSortTool.SIZE_DOWN:
                Collections.sort(items, FileSortTool.FileSizeDownComparator());
                break;
            case FileSortTool.DATE_UP:
                Collections.sort(items, FileSortTool.DateUpComparator());
                break;
            case FileSortTool.DATE_DOWN:
                Collections.sort(items, FileSortTool.DateDownComparator());
                break;
            case FileSortTool.TYPE_UP:
                Collections.sort(items, FileSortTool.TypeUpComparator());
                break;
            case FileSortTool.TYPE_DOWN:
                Collections.sort(items, FileSortTool.TypeDownComparator());
                break;
        }
    }

    /**
     * Shows the cached SMB devices at once, so earlier results appear without waiting. The first
     * visit starts a scan with way 1, and later visits add the rescan entry only when no scan is
     * running.
     */
    private void openSmbRoot(FileListItem fileItem) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_SMB;
        // These root-level views sit at stack index 1. Only the root is present on a first visit,
        // so the entry is pushed. When coming back from deeper, the stack is cut to root plus
        // index 1, which is this same entry.
        if (mFileStack.size() < 2) {
            mFileStack.add(fileItem);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mSmbDevices));
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.getInstance(this, getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else {
            if (!mSmbScanner.isScanning()) {
                mFileAdapter.add(new FileItem(141102, getString(R.string.old_app_rescan_smb)));
            }
        }
    }

    /**
     * Works like openSmbRoot for NFS. The first visit creates a port scanner on the device host
     * with the preset NFS port from BrowseConfig, and later visits reuse the scanner and its
     * device list.
     */
    private void openNfsRoot(FileListItem fileItem) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_NFS;
        if (mFileStack.size() < 2) {
            mFileStack.add(fileItem);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            mNfsScanner = new PortNfsScan(getDevice().getHost(), BrowseConfig.getPresetNfsPort(this));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else {
            if (!mNfsScanner.isScanning()) {
                mFileAdapter.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
            }
        }
    }

    /**
     * Favorites are loaded again on every visit. FavorWork is created once, and its listener sorts
     * the result and fills the adapter.
     */
    private void openFavorites(FileListItem fileItem) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        if (mFileStack.size() < 2) {
            mFileStack.add(fileItem);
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
     * The scanner is created and a search started only on the first visit. Later visits show
     * progress if a search is still running, otherwise they go back to watching. Either way the
     * scanner's current items are shown right away.
     */
    public void openUpnp(FileListItem upnpItem) {
        mListType = FileItem.TYPE_UPNP;
        if (mFileStack.size() < 2) {
            mFileStack.add(upnpItem);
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
        mFileAdapter.setList(mUpnpScanner.getItems());
    }

    private void stopWatchUpnp() {
        if (mUpnpScanner != null) {
            mUpnpScanner.stopWatching();
        }
    }


    /**
     * The login dialog passes an updated item to openDir with autoLogin true, which skips the
     * saved-credential check and saves the credentials once the listing succeeds.
     */
    private void loginSmb(FileListItem fileItem) {
        SmbLoginDialog dialog = new SmbLoginDialog(this, fileItem, false);
        dialog.setOnSmbLoginListener(new SmbLoginDialog.OnSmbLoginListener() {
            @Override
            public void onLogin(FileListItem fileItem, boolean remember) {
                openDir(fileItem, true);
            }
        });
        dialog.show();
    }

    /**
     * A port scan drops the known NFS devices, shows an empty list with only the ".." head, and
     * replaces the current scanner with a new port scanner on the chosen port.
     */
    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(this);
        dialog.setOnPortListener(new PortScanDialog.OnPortListener() {
            @Override
            public void onPort(int port) {
                mNfsDevices.clear();
                mFileAdapter.setList(addBackHead(mNfsDevices));
                mNfsScanner = new PortNfsScan(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.start();
            }
        });
        dialog.show();
    }

    /**
     * A depth scan clears the known devices the same way, then swaps in a command-based scanner
     * built from the current device.
     */
    private void depthScanNfs() {
        mNfsDevices.clear();
        mFileAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void showManuallyAddDialog() {
        EditDialog<Object> dialog = new EditDialog<>(this);
        dialog.setTitleRes(R.string.old_app_nfs_manually_add).setHint(R.string.old_app_hint_addr);
        dialog.setOnEditListener(new EditDialog.OnEditListener<Object>() {
            @Override
            public boolean onEdit(Object object, String text) {
                // Accepts only a full dotted quad whose four parts are each 0 to 255. A part of
                // 255 passes and 256 fails. Anything that matches is then checked for connectivity
                // by addNfs.
                Pattern pattern = Pattern.compile("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");
                if (pattern.matcher(text).matches()) {
                    addNfs(text);
                    return true;
                } else {
                    Toast.makeText(FileActivity.this, R.string.old_app_msg_invalid_ip, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        });
        dialog.show();
    }

    private void addNfs(String addr) {
        // Tests the NFS connection on an IO thread and wraps the result in an Optional, which is
        // empty when the connection fails. The main thread then either reports the failure or adds
        // the device.
        addDisposable(Observable.just(addr)
                .map(new Function<String, Optional<String>>() {
                    @Override
                    public Optional<String> apply(String s) {
                        BrowseNetTool netTool = new BrowseNetTool(getDevice());
                        boolean connect = netTool.isNfsConnect(s);
                        if (connect) {
                            return new Optional<>(s);
                        } else {
                            return new Optional<String>(null);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> optional) {
                        if (optional.isEmpty()) {
                            toast(R.string.old_app_msg_add_nfs_fail);
                        } else {
                            String ip = optional.get();
                            boolean exist = false;
                            // A device counts as a duplicate when its name equals the new address.
                            // Names of scanned NFS devices are their bare addresses, so an export
                            // that a scan already found is rejected.
                            for (FileItem item : mNfsDevices) {
                                if (item.getName().equals(ip)) {
                                    exist = true;
                                }
                            }
                            if (exist) {
                                toast(R.string.old_app_msg_nfs_ip_exist);
                            } else {
                                FileItem item = new FileItem();
                                item.setType(FileItem.TYPE_NFS_DEVICE);
                                item.setName(ip);
                                item.setUrl(String.format("nfs://%s", ip));
                                mNfsDevices.add(item);
                                // The whole NFS list is rebuilt with the ".." head and the rescan
                                // entry at the end, so further scans are still offered after a
                                // manual add.
                                List<FileItem> list = addBackHead(mNfsDevices);
                                list.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
                                mFileAdapter.setList(list);
                            }
                        }
                    }
                }));
    }

    /**
     * Returns a new list with a ".." entry at index 0 and the given items after it. The input list
     * is left as it was.
     */
    private List<FileItem> addBackHead(List<FileItem> items) {
        List<FileItem> list = new ArrayList<>(items.size() + 2);
        list.add(new FileItem(141101, ".."));
        list.addAll(items);
        return list;
    }


    private void openFileItem(FileItem item) {
        // Media types that can be browsed or played ask the user how to open them. Choosing the
        // directory option browses the item like a folder at the next stack index, and any other
        // choice is sent to the device with that option.
        switch (item.getFileTypeX()) {
            case FileItem.FILE_TYPE_MOVIE:
            case FileItem.FILE_TYPE_BLU_RAY:
            case FileItem.FILE_TYPE_DVD:
            case FileItem.FILE_TYPE_ISO_MOVIE:
            case FileItem.FILE_TYPE_CUE_MUSIC:
            case FileItem.FILE_TYPE_CD_ROM_BDMV:
            case FileItem.FILE_TYPE_CD_ROM_DVD:
                OpenWithDialog dialog = new OpenWithDialog(this, item);
                dialog.setOnOpenWithListener(new OpenWithDialog.OnOpenWithListener() {
                    @Override
                    public void onOpenWith(FileItem item, int way) {
                        if (way == FileItem.OPEN_WITH_DIR) {
                            int pos = mFileStack.size();
                            openItem(new FileListItem(item, pos));
                        } else {
                            new FileOpenThread(item, way).start();
                        }
                    }
                });
                dialog.show();
                break;
            default:
                // Plain folders are browsed at the next stack index. Other files are opened on the
                // device, with their file type used as the open mode.
                if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
                    int pos = mFileStack.size();
                    openItem(new FileListItem(item, pos));
                } else {
                    new FileOpenThread(item).start();
                }
                break;
        }
    }

    /**
     * The chosen scan way replaces the SMB scanner and clears the known devices, so the list
     * refills from empty as the new scan reports.
     */
    private void rescanSmb() {
        SmbRescanDialog dialog = new SmbRescanDialog(this);
        dialog.setOnSmbRescanListener(new SmbRescanDialog.OnSmbRescanListener() {
            @Override
            public void onRescan(int way) {
                mSmbDevices.clear();
                mFileAdapter.setList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.getInstance(FileActivity.this, getDevice(), way);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }
        });
        dialog.show();
    }


    private void rescanNfs() {
        NfsRescanDialog dialog = new NfsRescanDialog(this);
        dialog.setOnNfsRescanListener(new NfsRescanDialog.OnNfsRescanListener() {
            @Override
            public void onRescan(int way) {
                // Option 0 asks for a port and scans it, option 1 runs a depth scan, and option 2
                // opens the manual address dialog.
                switch (way) {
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

    /**
     * Relies on mUpnpScanner having been created by openUpnp. Starts a new search and shows the
     * scanner's current items straight away.
     */
    private void rescanUpnp() {
        mUpnpScanner.search();
        mFileAdapter.setList(mUpnpScanner.getItems());
    }

    @Override
    public void onBackPressed() {
        // Clears any search text first, and then runs the same back logic as the ".." entry.
        if (!mSearchTxt.getText().toString().isEmpty()) {
            mSearchTxt.setText("");
        }
        if (!backup()) {
            super.onBackPressed();
        }
    }

    /**
     * Back is handled in a fixed order. It first leaves editor mode if that is on, then opens the
     * parent folder, the stack entry just below the top. It returns false only at the root, so the
     * activity closes.
     */
    private boolean backup() {
        if (mFileAdapter.isEditorMode()) {
            mFileAdapter.setEditorMode(false);
            mSelectedTag.setVisibility(View.GONE);
            mAddMenu.setVisibility(View.VISIBLE);
            return true;
        } else {
            if (mFileStack.size() > 1) {
                FileListItem fileItem = mFileStack.get(mFileStack.size() - 2);
                // The parent's listIndex is below the top of the stack, so a successful openDir
                // cuts the stack back to end at the parent.
                openItem(fileItem);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sends an open request to the device on its own thread, because BrowseNetTool talks to the
     * network. way is the open mode passed to openFile.
     */
    private class FileOpenThread extends Thread {
        private FileItem item;
        private int way;

        private FileOpenThread(FileItem item) {
            this.item = item;
            this.way = item.getFileType();
        }

        private FileOpenThread(FileItem item, int way) {
            this.item = item;
            this.way = way;
        }

        @Override
        public void run() {
            BrowseNetTool netTool = new BrowseNetTool(getDevice());
            netTool.openFile(item, way);
        }
    }

    private BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View view, List<FileItem> list, int pos) {
            // Hides the keyboard and clears the search before navigating. The root-level openers
            // are called directly here, and every other navigating type gets the current stack
            // size as its index, so a successful open pushes it.
            FileItem item = list.get(pos);
            hideSoft();
            switch (item.getType()) {
                case FileItem.TYPE_FAVORITES:
                    openFavorites(new FileListItem(item, mFileStack.size()));
                    break;
                case FileItem.TYPE_FILE:
                    openFileItem(item);
                    break;
                case FileItem.TYPE_SMB:
                    openSmbRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case FileItem.TYPE_NFS:
                    openNfsRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case FileItem.TYPE_BACK:
                    backup();
                    break;
                case FileItem.TYPE_RESCAN_SMB:
                    rescanSmb();
                    break;
                case FileItem.TYPE_RESCAN_NFS:
                    rescanNfs();
                    break;
                case FileItem.TYPE_RESCAN_UPNP:
                    rescanUpnp();
                    break;
                default:
                    openItem(new FileListItem(item, mFileStack.size()));
                    break;
            }
        }
    };

    /**
     * Lets the stack drop every entry from an index upward in one step by working on the Vector
     * fields directly. On a stack of size 4, removeAllFrom(2) clears slots 2 and 3 and leaves size
     * 2. An index at or beyond the size throws IllegalArgumentException.
     */
    private static class PathStack extends Stack<FileListItem> {
        void removeAllFrom(int index) {
            if (index < elementCount) {
                for (int i = index; i < elementCount; i++) {
                    elementData[i] = null;
                }
                elementCount = index;
            } else {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
        }
    }

    /**
     * Spacing for the breadcrumb row: 10 dp before the first entry, 30 dp after the last one, and
     * no gap between entries, because space works out to 0.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {
        private final int left;
        private final int right;
        private final int space;

        PathItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            left = (int) (10 * density);
            right = (int) (30 * density);
            space = (int) (0 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int index = parent.getChildAdapterPosition(view);
            if (index == 0) {
                outRect.set(left, 0, space, 0);
            } else if (index == state.getItemCount() - 1) {
                outRect.set(0, 0, right, 0);
            } else {
                // Within the row, even positions are path entries and odd positions are
                // separators. Both currently get zero offsets, because space is 0.
                if (index % 2 == 0) {
                    outRect.set(space, 0, space, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
