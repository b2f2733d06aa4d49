/*
 * Lets the user browse a remote device's file tree, its SMB, NFS and UPnP network shares, and a
 * favorites list, using a breadcrumb path bar above a file list. Navigation goes through openItem,
 * which cancels any pending folder load and dispatches by item type. Plain folders load on an io
 * thread through BrowseNetTool in 500-item pages and are posted back to the main thread; the SMB
 * and NFS views show cached devices at once and are then filled in by scanner callbacks. PathStack
 * holds one entry per opened level and backs the path bar, while mSelectPositionList keeps the
 * first visible row of each folder left so going back can restore it. mListType records which view
 * is showing, so late scanner callbacks change the list only when their view is current.
 */
package com.selnolia.control.file;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.zalnorel.mylibrary.bean.filebean.bean.ItemResult;
import com.zalnorel.mylibrary.bean.filebean.bean.ResponseInfo;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.Optional;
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

public class FileFragment extends Fragment implements View.OnClickListener {

    public static final String CDROM_PATH = "/dev/block/sr";

    private View mContentView;
    private ProgressBar mScanProgressBar;
    private LinearLayout mSelectedTag;
    private ImageView mAddMenu;
    private EditText mSearchTxt;
    private RecyclerView mPathList, mFileList;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Opened levels from the root upward; PathAdapter is given this same object, so changes appear
     * in the path bar after notifyDataSetChanged.
     */
    private PathStack mFileStack = new PathStack();

    private FileAdapter mFileAdapter;
    private PathAdapter mPathAdapter = new PathAdapter();
    /**
     * Devices found by SMB scans, kept across visits so that reopening the SMB view shows them
     * before any scan; only a rescan clears it.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    /**
     * Devices found by NFS scans or added by hand; emptied when a port or deep rescan starts.
     */
    private List<FileItem> mNfsDevices = new ArrayList<>();

    /**
     * Created on the first open of its view; the SMB and NFS scanners are replaced by rescans,
     * while the UPnP observer and FavorWork are made once.
     */
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;
    private UpnpObserver mUpnpScanner = null;
    private FavorWork mFavorWork = null;

    /**
     * The folder load started by openDir; openItem disposes it so that a slow earlier load can't
     * replace the list of a level opened later.
     */
    private Disposable mDisposable;
    /**
     * Current sort order, applied locally by sort(List) and also passed to getItems.
     */
    private int mSort = FileSortTool.TYPE_UP;
    /**
     * Type of the view on screen (SMB, NFS, UPnP, or the opened folder's type), checked by scanner
     * callbacks before they touch the adapter.
     */
    private int mListType = 0;
    /**
     * Unfiltered list captured by the first keystroke of a search; null outside a search so that
     * the next search captures again.
     */
    private List<FileItem> mCurrentItems = null;
    /**
     * True while the soft keyboard is shown; text changes filter the list only while it is set.
     */
    private boolean mIsSearchMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls; initView runs only when it is
        // first inflated and opens the root.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_file, container, false);
            initView();
        }
        return mContentView;
    }

    private void initView() {
        ((TextView) mContentView.findViewById(R.id.title)).setText(R.string.file);
        mScanProgressBar = mContentView.findViewById(R.id.scan_progress);
        mSelectedTag = mContentView.findViewById(R.id.selected_tag);
        mAddMenu = mContentView.findViewById(R.id.menu);
        mSearchTxt = mContentView.findViewById(R.id.et_search);

        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = mContentView.findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mFileAdapter = new FileAdapter(getDevice());
        mFileAdapter.setOnItemClickListener(mFileClickListener);
        mFileList = mContentView.findViewById(R.id.file_list);
        mLinearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        mFileList.setLayoutManager(mLinearLayoutManager);
        mFileList.addItemDecoration(new SpaceItemDecoration(requireActivity(), 0, 10, 0, 0, R.color.transparent));
        mFileList.setAdapter(mFileAdapter);
        mAddMenu.setOnClickListener(this);

        mContentView.findViewById(R.id.back).setOnClickListener(this);

        // The root is a TYPE_ROOT item at "/" with list index 0, so openItem falls through to
        // openDir, which pushes it onto the empty stack and adds the favorites entry; -1 means
        // there is no row to restore.
        FileItem diskItem = new FileItem();
        diskItem.setType(FileItem.TYPE_ROOT);
        diskItem.setName(getString(R.string.master_directory));
        diskItem.setUrl("/");
        openItem(new FileListItem(diskItem, 0), -1);

        mContentView.findViewById(R.id.cancel).setOnClickListener(this);
        // Keyboard visibility switches search on and off: showing it hides the title and path bar
        // and shows cancel; hiding it undoes that.
        SoftKeyBoardListener.setListener(requireActivity().getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mIsSearchMode = true;
                mContentView.findViewById(R.id.title_layout).setVisibility(View.INVISIBLE);
                mContentView.findViewById(R.id.path_list).setVisibility(View.GONE);
                mContentView.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                mIsSearchMode = false;
                // Dropping the captured list makes the next search capture whatever list is shown
                // then.
                mCurrentItems = null;
                mContentView.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                mContentView.findViewById(R.id.path_list).setVisibility(View.VISIBLE);
                mContentView.findViewById(R.id.cancel).setVisibility(View.GONE);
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
                // hideSoft clears this box; if the keyboard has not yet reported hiding, that
                // empty search puts the full captured list back.
                if (mIsSearchMode) {
                    search(s.toString());
                }
            }
        });
    }


    /**
     * Sort
     */
    private void sort(View v) {
        // Shows the sort menu as a popup 136dp wide, dropped from the menu button and shifted
        // 103dp left and 9dp down, with the current mSort passed in.
        float density = getResources().getDisplayMetrics().density;
        new SortPopWindow(requireActivity(), (int) (density * 136),
                mSort) {

            @Override
            protected List<MenuInfo> onCreateMenus() {
                List<MenuInfo> infoList = new ArrayList<>();
                infoList.add(new MenuInfo(FileSortTool.NAME_AZ, R.string.file_name_az));
                infoList.add(new MenuInfo(FileSortTool.NAME_ZA, R.string.file_name_za));
                infoList.add(new MenuInfo(FileSortTool.SIZE_UP, R.string.file_size_up));
                infoList.add(new MenuInfo(FileSortTool.SIZE_DOWN, R.string.file_size_down));
                infoList.add(new MenuInfo(FileSortTool.DATE_UP, R.string.file_date_up));
                infoList.add(new MenuInfo(FileSortTool.DATE_DOWN, R.string.file_date_down));
                infoList.add(new MenuInfo(FileSortTool.TYPE_UP, R.string.file_type_up));
                infoList.add(new MenuInfo(FileSortTool.TYPE_DOWN, R.string.file_type_down));
                return infoList;
            }

            @Override
            protected void onMenu(MenuInfo info) {
                // The chosen order is stored for later loads, then the shown list is re-sorted:
                // its first entry is taken off as the ".." head, the rest is sorted, and a fresh
                // head is added.
                mSort = info.getType();
                if (mFileAdapter != null) {
                    List<FileItem> list = mFileAdapter.getList();
                    list.remove(0);
                    sort(list);
                    List<FileItem> items = addBackHead(list);
                    mFileAdapter.setList(items);
                }
            }
        }.showAsDropDown(v, (int) (-density * 103), (int) (density * 9));
    }

    /**
     * Case-insensitive substring filter on names over mCurrentItems. The first call captures that
     * list from the adapter, so each key filters the full list rather than the earlier results.
     * Example: key "MOV" keeps "movies" and "Remove.txt"; an empty key shows the captured list
     * unchanged.
     */
    private void search(String key) {
        if (mCurrentItems == null) {
            mCurrentItems = mFileAdapter.getList();
        }
        List<FileItem> resultList = new ArrayList<>();
        if (!Utils.isEmpty(key)) {
            for (int i = 0; i < mCurrentItems.size(); i++) {
                FileItem item = mCurrentItems.get(i);
                if (item.getName().toLowerCase().contains(key.toLowerCase())) {
                    resultList.add(item);
                }
            }
        } else {
            resultList = mCurrentItems;
        }
        mFileAdapter.setList(resultList);
    }

    /**
     * Path bar taps. Only even adapter positions are handled, and position / 2 is the stack index
     * of the tapped level.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View v, List<FileListItem> list, int position) {
            hideSoft();
            // Example: with stack [root, A, B, C], tapping position 2 reopens A (index 1), scrolls
            // to mSelectPositionList[1] (the row saved when A was left) and keeps only the root's
            // row. Tapping position 6, which is C, the last entry, only scrolls to the top.
            if (position % 2 == 0) {
                // Any entry but the last reopens that level and restores the scroll position saved
                // when it was left. The selection list is then cut to at most position / 2 entries, one
                // per level still open. Tapping the last entry only scrolls back to the top.
                if (position / 2 < list.size() - 1) {
                    try {
                        openItem(list.get(position / 2), position / 2 < mSelectPositionList.size() ? mSelectPositionList.get(position / 2) : -1);
                        mSelectPositionList = mSelectPositionList.subList(0, Math.min(position / 2, mSelectPositionList.size()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    /**
     * Cancels any folder load still running, then dispatches by type. Only plain folders use
     * selectPosition; the SMB, NFS, favorites and UPnP views ignore it.
     */
    private void openItem(FileListItem item, int selectPosition) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        switch (item.getItem().getType()) {
            case FileItem.TYPE_SMB:
                openSmbRoot(item);
                break;
            case FileItem.TYPE_NFS:
                openNfsRoot(item);
                break;
            case FileItem.TYPE_FAVORITES:
                openFavorites(item);
                break;
            case FileItem.TYPE_UPNP:
                openUpnp(item);
                break;
            default:
                openDir(item, false, selectPosition);
                break;
        }
    }

    /**
     * Loads a folder off the main thread and shows it. forceHeader is true only after an SMB
     * login: it skips Utils.checkSavedSmb before the request and calls Utils.savedSmb after
     * success. The progress bar is hidden because folder loads report no progress.
     */
    private void openDir(FileListItem item, boolean forceHeader, int selectPosition) {
        if (mFileList != null) {
            mFileList.scrollToPosition(0);
        }
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // combineLatest over two single-value sources emits once, so apply runs exactly once per
        // call, on an io thread because of subscribeOn.
        addDisposable(mDisposable = Observable.combineLatest(
                Observable.just(item),
                Observable.just(forceHeader),
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean forceHeader) {
                        try {
                            if (!forceHeader) {
                                Utils.checkSavedSmb(item.getItem());
                            }
                            BrowseNetTool browseNetTool = new BrowseNetTool(getDevice());

                            // Pages of 500 starting at offset 0, and each later page starts at the
                            // count already collected. Example: 1200 items arrive as 500, 500 and
                            // 200, and the loop stops on the short page; exactly 500 items costs
                            // one more request. Each extra page waits 200 ms first.
                            ResponseInfo info = browseNetTool.getItems(item.getItem(), 0, 500, mSort);
                            switch (info.getCode()) {
                                case 0:
                                    List<FileItem> items = new ArrayList<>();
                                    List<FileItem> itemsTemp = info.getData().getList();
                                    items.addAll(itemsTemp);
                                    // A full page means more items may follow
                                    while (itemsTemp.size() == 500) {
                                        try {
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        itemsTemp = browseNetTool.getItems(item.getItem(), items.size(), 500, mSort).getData().getList();
                                        items.addAll(itemsTemp);
                                    }

                                    if (forceHeader) {
                                        Utils.savedSmb(item.getItem());
                                    }
                                    // At the root a favorites entry is put first and the list is
                                    // not re-sorted here; deeper folders are sorted locally by
                                    // mSort.
                                    if (item.getItem().getUrl().equals("/")) {
                                        FileItem favor = new FileItem();
                                        favor.setName(requireActivity().getString(R.string.favor));
                                        favor.setType(FileItem.TYPE_FAVORITES);
                                        items.add(0, favor);
                                    } else {
                                        sort(items);
                                    }
                                    return new ItemResult(item, items);
                                default:
                                    // A non-zero code is passed on with the server's message for
                                    // the main thread to act on.
                                    return new ItemResult(info.getCode(), info.getMsg(), item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Built with an error code, so a failure shows an error toast
                            // rather than an empty folder.
                            return new ItemResult(-1, e.getMessage(), item);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult info) {
                        // 0 shows the list. 401 opens the SMB login dialog for the same item, and
                        // its login reloads with forceHeader. 402 and 403 show the server's
                        // message. Any other code, including -1 from an exception, shows a generic
                        // error.
                        switch (info.getCode()) {
                            case 0:
                                // A folder has loaded, so UPnP watching, which openUpnp or the end
                                // of a UPnP scan starts, is stopped.
                                stopWatchUpnp();
                                FileListItem parent = info.getParent();
                                mListType = parent.getItem().getType();
                                int listIndex = parent.getListIndex();
                                // Stack update from the item's list index. Example: stack [root,
                                // A, B, C] has size 4. Going back to B (index 2): 2 < 3, so C is
                                // removed and the size becomes 3. Opening a child of C (index 4):
                                // 4 is not < 3, so it is pushed and the size becomes 5.
                                if (listIndex < mFileStack.size() - 1) {
                                    mFileStack.removeAllFrom(listIndex + 1);
                                } else {
                                    mFileStack.add(parent);
                                }
                                List<FileItem> items = info.getItems();
                                // Only the root list has no ".." head, and the sort menu is hidden
                                // there.
                                if (listIndex == 0) {
                                    mFileAdapter.setList(items);
                                } else {
                                    List<FileItem> tempList = addBackHead(items);
                                    mFileAdapter.setList(tempList);
                                }
                                mPathAdapter.notifyDataSetChanged();
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                mAddMenu.setVisibility(listIndex == 0 ? View.GONE : View.VISIBLE);

                                // -1 keeps the top position that openDir scrolled to before
                                // loading.
                                if (selectPosition != -1) {
                                    mFileList.scrollToPosition(selectPosition);
                                }
                                break;
                            case 401:
                                loginSmb(info.getParent());
                                toast(R.string.msg_smb_auth_exception);
                                break;
                            case 402:
                            case 403:
                                toast(info.getMsg());
                                break;
                            default:
                                toast(R.string.error);
                                break;
                        }
                    }
                }));
    }

    /**
     * Sorts in place with the comparator chosen by mSort; a value outside these cases leaves the
     * order unchanged.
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
     * File list taps. Containers open as the next level, with a list index equal to the current
     * stack size, so openDir pushes them. Only the default branch (plain folders) saves the first
     * visible row for backup to restore.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View v, List<FileItem> list, int position) {
            FileItem item = list.get(position);
            hideSoft();
            switch (item.getType()) {
                case FileItem.TYPE_SMB:
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    break;
                case FileItem.TYPE_NFS:
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    break;
                case FileItem.TYPE_FAVORITES:
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    break;
                case FileItem.TYPE_FILE:
                    openFileItem(item);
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
                // Same as the back key: leave editor mode or go up one level.
                case FileItem.TYPE_BACK:
                    backup();
                    break;
                default:
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    mSelectPositionList.add(mLinearLayoutManager.findFirstVisibleItemPosition());
                    break;
            }
        }
    };

    ///////////////////////
    ///  SMB BEGIN
    ///////////////////////

    private OnSmbListener mSmbListener = new OnSmbListener() {

        // Scanner callbacks drive the progress bar and the device cache. Devices always go into
        // mSmbDevices but reach the adapter only while the SMB view is showing.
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
            // When the scan ends, a rescan entry is appended to the SMB list if that list is on
            // screen.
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
        public void onSavedSmbDevices(List<FileItem> savedDevices) {
            // Saved devices join the cache, and the whole SMB list is redrawn with its ".." head.
            mSmbDevices.addAll(savedDevices);
            if (mListType == FileItem.TYPE_SMB) {
                mFileAdapter.setList(addBackHead(mSmbDevices));
            }

        }

    };

    /**
     * One saved first-visible row per folder level left, oldest first. getSelectPosition pops the
     * newest on back, and the path bar cuts the list to the level it reopens.
     */
    private List<Integer> mSelectPositionList = new ArrayList<>();

    /**
     * Shows the SMB view. Opened from the root (a stack of one) it pushes itself; from deeper
     * levels it trims the stack to its first two entries. Cached devices appear at once. The first
     * open starts a scanner. Later opens start none, and if the last scan has finished they
     * re-append the rescan entry that setList just dropped.
     */
    private void openSmbRoot(FileListItem item) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_SMB;
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mSmbDevices));
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.getInstance(requireActivity(), getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else if (!mSmbScanner.isScanning()) {
            mFileAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
        }
    }

    ///////////////////////
    ///  SMB END
    ///////////////////////

    ///////////////////////
    ///  NFS BEGIN
    ///////////////////////

    private OnNfsListener mNfsListener = new OnNfsListener() {
        // Same pattern as the SMB callbacks, but each device arrives as a bare IP string.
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


    /**
     * 打开 NFS 网络设备
     */
    private void openNfsRoot(FileListItem item) {
        // Mirrors openSmbRoot; the first scan probes the device's host on the port stored by
        // BrowseConfig.
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_NFS;
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        mFileAdapter.setList(addBackHead(mNfsDevices));

        if (mNfsScanner == null) {
            mNfsScanner = new PortNfsScan(getDevice().getHost(), BrowseConfig.getPresetNfsPort(requireActivity()));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else if (!mNfsScanner.isScanning()) {
            mFileAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
        }
    }

    ///////////////////////
    ///  NFS END
    ///////////////////////

    ///////////////////////
    ///  UPNP BEGIN
    ///////////////////////

    private final OnUpnpListener mUpnpListener = new OnUpnpListener() {

        // The bar is shown only if the UPnP view is current. On completion, watching starts only
        // in that view, and list updates replace the adapter contents only there, with no ".."
        // head.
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
            if (mListType == FileItem.TYPE_UPNP) {
                mFileAdapter.setList(list);
            }
        }
    };

    /**
     * 显示 UPNP 设备
     */
    public void openUpnp(FileListItem item) {
        // Same stack handling as the other network views. The first open creates the observer and
        // searches; later opens show the bar if a search is still running, or else resume
        // watching, which any folder load stops. Either way the observer's current items are
        // shown.
        mListType = FileItem.TYPE_UPNP;
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mAddMenu.setVisibility(View.GONE);
        if (mUpnpScanner == null) {
            mUpnpScanner = new UpnpObserver(requireActivity(), getDevice());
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

    /**
     * Does nothing until the UPnP view has been opened once and the observer exists.
     */
    private void stopWatchUpnp() {
        if (mUpnpScanner != null) {
            mUpnpScanner.stopWatching();
        }
    }


    ///////////////////////
    ///  UPNP END
    ///////////////////////

    ///////////////////////
    ///  FAVORITES BEGIN
    ///////////////////////

    private OnFavoritesListener mFavoritesListener = new OnFavoritesListener() {

        // Favorites are sorted by mSort and given a ".." head.
        @Override
        public void onComplete(List<FileItem> list) {
            sort(list);
            List<FileItem> items = addBackHead(list);
            mFileAdapter.setList(items);
        }
    };

    /**
     * 显示收藏
     */
    private void openFavorites(FileListItem item) {
        // Favorites keep no cache: FavorWork is created once but started on every open, and the
        // sort menu stays visible here.
        mScanProgressBar.setVisibility(View.INVISIBLE);
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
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

    ///////////////////////
    ///  FAVORITES END
    ///////////////////////

    private void loginSmb(FileListItem item) {
        // Login reloads the same item through openDir with forceHeader true and no row to restore,
        // so Utils.savedSmb runs once the load succeeds.
        SmbLoginDialog dialog = new SmbLoginDialog(requireActivity(), item, false);
        dialog.setOnSmbLoginListener(new SmbLoginDialog.OnSmbLoginListener() {
            @Override
            public void onLogin(FileListItem item, boolean savedPassword) {
                openDir(item, true, -1);
            }
        });
        dialog.show();
    }

    /**
     * Port rescan: the NFS cache and list are emptied, and a new PortNfsScan on the chosen port
     * replaces the scanner field.
     */
    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(requireActivity());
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
     * Same reset as the port rescan, but with a CmdNfsScan for the device instead of a port probe.
     */
    private void depthScanNfs() {
        mNfsDevices.clear();
        mFileAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void showManuallyAddDialog() {
        new EditDialog<>(requireActivity()).setTitleRes(R.string.nfs_manually_add)
                .setHint(R.string.hint_addr)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object smbFileItem, String ip) {
                        if (ip.matches("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")) {
                            addNfs(ip);
                            return true;
                        } else {
                            Toast.makeText(requireActivity(), R.string.msg_invalid_ip, Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Checks reachability with BrowseNetTool.isNfsConnect on an io thread and wraps the answer in
     * an Optional that is empty when the address is unreachable. Back on the main thread, a name
     * already in mNfsDevices is reported rather than added. A new one is appended, and the list is
     * redrawn with a ".." head first and a rescan entry last.
     */
    private void addNfs(String ip) {
        addDisposable(Observable.just(ip).map(new Function<String, Optional<String>>() {
            @Override
            public Optional<String> apply(String ip) {
                if (new BrowseNetTool(getDevice()).isNfsConnect(ip)) {
                    return new Optional<>(ip);
                }
                return new Optional<>(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> optional) {
                        if (optional.isEmpty()) {
                            toast(R.string.msg_add_nfs_fail);
                        } else {
                            String nfs = optional.get();
                            boolean exist = false;
                            for (FileItem item : mNfsDevices) {
                                if (item.getName().equals(nfs)) {
                                    exist = true;
                                }
                            }
                            if (exist) {
                                toast(R.string.msg_nfs_ip_exist);
                            } else {
                                FileItem item = new FileItem();
                                item.setType(FileItem.TYPE_NFS_DEVICE);
                                item.setName(nfs);
                                item.setUrl(String.format("nfs://%s", nfs));
                                mNfsDevices.add(item);
                                List<FileItem> items = addBackHead(mNfsDevices);
                                items.add(new FileItem(141103, getString(R.string.rescan_nfs)));
                                mFileAdapter.setList(items);
                            }
                        }
                    }
                }));

    }

    /**
     * Returns a new list with a ".." entry first and the given items after. The input is not
     * changed, so caches such as mSmbDevices stay free of heads.
     */
    private List<FileItem> addBackHead(List<FileItem> list) {
        List<FileItem> items = new ArrayList<>(list.size() + 2);
        items.add(new FileItem(141101, ".."));
        items.addAll(list);
        return items;
    }

    /**
     * Stack whose removeAllFrom truncates in place by clearing the slots from index onward and
     * lowering elementCount; for example, size 4 and index 2 keep the first two entries. An index
     * at or past the size throws IllegalArgumentException.
     */
    private static class PathStack extends Stack<FileListItem> {
        /**
         * 删除指定索引开始的列表
         *
         * @param index 指定索引
         */
        void removeAllFrom(int index) {
            if (index >= elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            } else {
                for (int i = index; i < elementCount; i++) {
                    elementData[i] = null;
                }
                elementCount = index;
            }
        }
    }

    /**
     * Horizontal gaps in the path bar: 10dp before the first item and 30dp after the last. Other
     * positions get no gap, since space is 0dp. With a single item, the first-item rule wins, so
     * the 30dp is not applied.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {

        private final int left;
        private final int right;
        private final int space;

        PathItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            left = (int) (density * 10);
            right = (int) (density * 30);
            space = (int) (density * 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(left, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, 0, right, 0);
            } else if (position % 2 == 0) {
                outRect.set(space, 0, space, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    //////////////////// OPEN FILE BEGIN ////////////////////
    private void openFileItem(FileItem item) {
        // Disc and video types ask how to open the item. OPEN_WITH_DIR browses into it as a folder
        // and saves the scroll row; any other choice sends an open request with that way. Other
        // folders open as the next level, and other files are opened with their file type as the
        // way.
        switch (item.getFileTypeX()) {
            case FileItem.FILE_TYPE_MOVIE:
            case FileItem.FILE_TYPE_BLU_RAY:
            case FileItem.FILE_TYPE_DVD:
            case FileItem.FILE_TYPE_ISO_MOVIE:
            case FileItem.FILE_TYPE_CD_ROM_BDMV:
            case FileItem.FILE_TYPE_CD_ROM_DVD:
                OpenWithDialog dialog = new OpenWithDialog(requireActivity(), item);
                dialog.setOnOpenWithListener(new OpenWithDialog.OnOpenWithListener() {
                    @Override
                    public void onOpenWith(FileItem item, int way) {
                        if (way == FileItem.OPEN_WITH_DIR) {
                            FileFragment.this.openItem(new FileListItem(item, mFileStack.size()));
                            mSelectPositionList.add(mLinearLayoutManager.findFirstVisibleItemPosition());
                        } else {
                            new FileOpenThread(item, way).start();
                        }
                    }
                });
                dialog.show();
                break;
            default:
                if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
                    openItem(new FileListItem(item, mFileStack.size()), -1);
                    mSelectPositionList.add(mLinearLayoutManager.findFirstVisibleItemPosition());
                } else {
                    new FileOpenThread(item).start();
                }
                break;
        }
    }

    /**
     * Runs BrowseNetTool.openFile on its own thread; nothing is reported back to the UI.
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
            BrowseNetTool tool = new BrowseNetTool(getDevice());
            tool.openFile(item, way);
        }
    }

    //////////////////// OPEN FILE END ////////////////////

    private void openItem(FileListItem item) {
        // Same dispatch as openItem(item, selectPosition) with no row to restore; the open-with
        // dialog uses this form.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        switch (item.getItem().getType()) {
            case FileItem.TYPE_SMB:
                openSmbRoot(item);
                break;
            case FileItem.TYPE_NFS:
                openNfsRoot(item);
                break;
            case FileItem.TYPE_FAVORITES:
                openFavorites(item);
                break;
            case FileItem.TYPE_UPNP:
                openUpnp(item);
                break;
            default:
                openDir(item, false, -1);
                break;
        }
    }

    /**
     * After the cache and list are emptied, the dialog's type is passed to SmbScanner.getInstance
     * for a fresh scan.
     */
    private void rescanSmb() {
        SmbRescanDialog dialog = new SmbRescanDialog(requireActivity());
        dialog.setOnSmbRescanListener(new SmbRescanDialog.OnSmbRescanListener() {
            @Override
            public void onRescan(int type) {
                mSmbDevices.clear();
                mFileAdapter.setList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.getInstance(requireActivity(), getDevice(), type);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }

        });
        dialog.show();
    }

    /**
     * The hosting activity must be a BaseActivity; its device is the target of every browse, scan
     * and open.
     */
    private ZcpDevice getDevice() {
        BaseActivity activity = (BaseActivity) requireActivity();
        if (activity == null) return null;
        return activity.getDevice();
    }

    /**
     * Maps the dialog's choice: 0 is a port scan, 1 a deep scan and 2 a manual add; other values
     * do nothing.
     */
    private void rescanNfs() {
        NfsRescanDialog dialog = new NfsRescanDialog(requireActivity());
        dialog.setOnNfsRescanListener(new NfsRescanDialog.OnNfsRescanListener() {
            @Override
            public void onRescan(int type) {
                switch (type) {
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
     * Restarts the UPnP search and shows the observer's current items.
     */
    private void rescanUpnp() {
        mUpnpScanner.search();
        mFileAdapter.setList(mUpnpScanner.getItems());
    }

    /**
     * The back key is handled on release through the fragment's root view when
     * OrientationUtil.getOrientation() is false. Returning backup's result lets the press go on at
     * the root.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!OrientationUtil.getOrientation()) {
                    return backup();
                }
            }
            return false;
        });
    }

    /**
     * The UPnP observer is stopped together with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUpnpScanner != null) {
            mUpnpScanner.stop();
        }
    }

    /**
     * The title's back button closes the whole activity; going up one level is left to the ".."
     * entry and the back key.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            requireActivity().finish();
        } else if (id == R.id.menu) {
            sort(v);
        } else if (id == R.id.cancel) {
            hideSoft();
        }
    }

    public void toast(int id) {
        Toast.makeText(requireActivity(), getString(id), Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard and empties the search box. It runs before every list or path tap, so a
     * filter never outlives the tap.
     */
    private void hideSoft() {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        mSearchTxt.setText("");
    }

    /**
     * Subscriptions join the hosting BaseActivity's mCompositeDisposable rather than anything this
     * fragment owns.
     */
    public void addDisposable(Disposable disposable) {
        ((BaseActivity) requireActivity()).mCompositeDisposable.add(disposable);
    }

    /**
     * Pops the newest saved row, or returns -1 when none is saved. Example: [3, 12] returns 12 and
     * leaves [3].
     */
    public int getSelectPosition() {
        int index = mSelectPositionList.size() - 1;
        int pos = -1;
        if (mSelectPositionList.size() > 0) {
            pos = mSelectPositionList.get(index);
            mSelectPositionList.remove(index);
        }
        return pos;
    }

    /**
     * Back handling. It first leaves editor mode, hiding the selection tag and showing the menu;
     * otherwise it reopens the level below the top with its saved row. It returns false only at
     * the root with editor mode off. Example: with stack [root, A, B], A is reopened, and its list
     * index 1 makes openDir cut B.
     */
    private boolean backup() {
        if (mFileAdapter.isEditorMode()) {
            mFileAdapter.setEditorMode(false);
            mSelectedTag.setVisibility(View.GONE);
            mAddMenu.setVisibility(View.VISIBLE);
            return true;
        }
        final int size = mFileStack.size();
        if (size > 1) {
            openItem(mFileStack.get(size - 2), getSelectPosition());
            return true;
        }
        return false;
    }
}
