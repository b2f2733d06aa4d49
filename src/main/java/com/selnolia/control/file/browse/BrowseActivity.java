/*
 * Lets the user pick a file or share on a remote device by browsing its directory tree, and
 * returns the chosen URL to the caller as the activity result. onCreate opens a root entry, and
 * every navigation goes through openItem. openItem either lists a directory on an IO thread
 * (openDir) or shows the SMB or NFS device lists, which background scanners fill through listener
 * callbacks. mFileStack holds the breadcrumb path shared by the path bar, the back handling and
 * openDir's push and truncate logic. mListType records which list is showing, so scanner callbacks
 * only touch the adapter while their own list is visible.
 */
package com.selnolia.control.file.browse;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.zalnorel.mylibrary.bean.filebean.bean.ItemResult;
import com.zalnorel.mylibrary.bean.filebean.bean.ResponseInfo;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.Optional;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.selnolia.control.file.R;
import com.selnolia.control.file.browse.adapter.BrowseAdapter;
import com.selnolia.control.file.browse.adapter.PathAdapter;
import com.selnolia.control.file.browse.dialog.EditDialog;
import com.selnolia.control.file.browse.dialog.NfsRescanDialog;
import com.selnolia.control.file.browse.dialog.PortScanDialog;
import com.selnolia.control.file.browse.dialog.SmbLoginDialog;
import com.selnolia.control.file.browse.dialog.SmbRescanDialog;
import com.selnolia.control.file.browse.nfs.CmdNfsScan;
import com.selnolia.control.file.browse.nfs.NfsScan;
import com.selnolia.control.file.browse.nfs.OnNfsListener;
import com.selnolia.control.file.browse.nfs.PortNfsScan;
import com.selnolia.control.file.browse.smb.OnSmbListener;
import com.selnolia.control.file.browse.smb.SmbScanner;
import com.selnolia.control.file.browse.tool.BrowseNetTool;
import com.selnolia.control.file.browse.tool.CompareTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Also serves as the check listener of BrowseAdapter: isCheckable decides which rows may be
 * ticked, and onCheck shows or hides the select button.
 */
public class BrowseActivity extends BaseActivity implements View.OnClickListener, BrowseAdapter.OnItemCheckListener {
    private BrowseAdapter mBrowseAdapter = new BrowseAdapter();
    private PathAdapter mPathAdapter = new PathAdapter();
    /**
     * Breadcrumb of opened entries, shared with mPathAdapter. Each FileListItem carries its
     * intended depth (listIndex), and openDir uses that depth to decide whether to push or
     * truncate.
     */
    private PathStack mFileStack = new PathStack();
    /**
     * Device lists outlive navigation: scanner results accumulate here even while another list is
     * showing, and are shown again when the SMB or NFS root is reopened.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    private List<FileItem> mNfsDevices = new ArrayList<>();
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;
    /**
     * Holds the file extensions accepted when bit 0x100000 is set in mFilters or mTargets.
     * isCustomFile compares them against a lowercased extension, so only lowercase entries can
     * ever match.
     */
    private HashSet<String> mCustomExtras = new HashSet<>();
    /**
     * Type of the list currently shown. Scanner listeners compare it with 14 or 15 before changing
     * the adapter.
     */
    private int mListType = 0;
    /**
     * Bit mask over FileItem.getFileType() values, used to hide listed files. 0 means no
     * filtering.
     */
    private int mFilters;
    /**
     * Bit mask over file types that may be selected. It defaults to 1 when the caller passes no
     * "target" extra.
     */
    private int mTargets;
    private int mSort;
    private RecyclerView mPathList;
    private RecyclerView mFileList;
    private Button mSelectBtn;
    private ProgressBar mScanProgressBar;
    /**
     * Page size for directory listings. A page of exactly this many items makes openDir request
     * another page.
     */
    private final int loadCount = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate. finish() sets the matching exit
        // animation.
        overridePendingTransition(R.anim.details_show, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        Intent intent = getIntent();
        mFilters = intent.getIntExtra("filter", 0);
        mTargets = intent.getIntExtra("target", 1);
        String[] customExtras = intent.getStringArrayExtra("customExtras");
        if (customExtras != null) {
            // Entries are copied into the set, so duplicates collapse.
            Collections.addAll(mCustomExtras, customExtras);
        }
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(R.string.file_browse);
        } else {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        findViewById(R.id.back).setOnClickListener(this);
        mSelectBtn = findViewById(R.id.bt_select);
        mSelectBtn.setOnClickListener(this);
        mScanProgressBar = findViewById(R.id.scan_progress);
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);
        mBrowseAdapter.setOnItemClickListener(mFileClickListener);
        mBrowseAdapter.setOnItemCheckListener(this);
        mFileList = findViewById(R.id.file_list);
        mFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFileList.addItemDecoration(new SpaceItemDecoration(this, 10, 0, 0, 0, 1));
        mFileList.setAdapter(mBrowseAdapter);
        // The starting entry has type 0, URL "/" and depth 0. openItem sends it to openDir, and
        // since the stack is empty (0 >= 0), the success handler pushes it as the first
        // breadcrumb.
        FileItem item = new FileItem();
        item.setType(0);
        item.setName(getString(R.string.master_directory));
        item.setUrl("/");
        openItem(new FileListItem(item, 0));
    }

    /**
     * Single entry point for navigation. Types 14 and 15 show the scanned SMB and NFS device
     * lists, and every other type is listed as a directory without an explicit login.
     */
    private void openItem(FileListItem fileItem) {
        switch (fileItem.getItem().getType()) {
            case 14:
                openSmbRoot(fileItem);
                break;
            case 15:
                openNfsRoot(fileItem);
                break;
            default:
                openDir(fileItem, false);
                break;
        }
    }

    /**
     * Lists a directory off the main thread and, on success, updates the breadcrumb and the file
     * list. auth is true only when called from the login dialog, in which case the entry is saved
     * with Utils.savedSmb after a successful listing. Otherwise Utils.checkSavedSmb runs before
     * the first request.
     */
    private void openDir(final FileListItem dirItem, final boolean auth) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // combineLatest over two just() sources runs the BiFunction once, on the IO scheduler set
        // by subscribeOn. This keeps the network calls and the blocking sleeps below off the UI
        // thread.
        addDisposable(Observable.combineLatest(Observable.just(dirItem), Observable.just(auth),
                        (BiFunction<FileListItem, Boolean, ItemResult>) (item, b) -> {
                            try {
                                if (!b) {
                                    System.currentTimeMillis();
                                    Utils.checkSavedSmb(item.getItem());
                                }
                                // 验证和获取目录下项目都不能在主线程中
                                BrowseNetTool browseTool = new BrowseNetTool(getDevice());
                                ResponseInfo info = browseTool.getItems(item.getItem(), 0, loadCount, mSort);
                                if (info.getCode() == 0) {
                                    // 分页加载，直到取完目录下全部项目
                                    List<FileItem> dataList = new ArrayList<>();
                                    List<FileItem> items = info.getData().getList();
                                    dataList.addAll(items);
                                    // Stops at the first short page. For example, 1200 items
                                    // arrive as 500, 500 and 200, while exactly 1000 items take a
                                    // third request that returns 0. Each later request starts at
                                    // dataList.size(), so offsets advance by whatever was actually
                                    // received.
                                    while (items.size() == loadCount) {
                                        try {
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        items = browseTool.getItems(item.getItem(), dataList.size(), loadCount, mSort)
                                                .getData().getList();
                                        dataList.addAll(items);
                                    }

                                    if (b) {
                                        Utils.savedSmb(item.getItem());
                                    }
                                    List<FileItem> list = new ArrayList<>();
                                    for (FileItem i : dataList) {
                                        // Type 21 entries are always dropped. Otherwise an entry
                                        // is kept when no filter is set, when its file type is 0,
                                        // when its type bit is in mFilters, or when the
                                        // custom-extension bit is set and its extension is listed.
                                        // For example, file type 3 passes with mFilters = 8, since
                                        // 1 << 3 & 8 is non-zero.
                                        if (i.getType() != 21 &&
                                                (mFilters == 0
                                                        || i.getFileType() == 0
                                                        || (1 << i.getFileType() & mFilters) != 0
                                                        || (mFilters & 0x100000) != 0 && isCustomFile(i))) {
                                            list.add(i);
                                        }
                                    }
                                    CompareTool.compare(list, 0);
                                    return new ItemResult(item, list);
                                }
                                return new ItemResult(info.getCode(), info.getMsg(), item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An exception is delivered as error code 400, which is shown as a
                            // toast below.
                            return new ItemResult(400, "error", item);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemResult -> {
                    switch (itemResult.getCode()) {
                        case 0: {
                            FileListItem listItem = itemResult.getParent();
                            // mListType only changes once the listing succeeds, so a failed open
                            // leaves the current list and its type as they were.
                            mListType = listItem.getItem().getType();
                            int index = listItem.getListIndex();
                            // Three depth cases keep the stack consistent. For a stack [root, A,
                            // B] of size 3, reopening root (index 0) truncates it to [root]. A new
                            // child carries index 3 and is pushed. Reopening B (index 2) leaves
                            // the stack unchanged.
                            if (index < mFileStack.size() - 1) {
                                mFileStack.removeAllFrom(index + 1);
                            } else if (index >= mFileStack.size()) {
                                mFileStack.add(listItem);
                            }
                            // The root listing gets no ".." row and has its type 19 entries
                            // removed. Deeper listings get the ".." row first.
                            if (index == 0) {
                                mBrowseAdapter.setList(removeCD(itemResult.getItems()));
                            } else {
                                mBrowseAdapter.setList(addBackHead(itemResult.getItems()));
                            }
                            mPathAdapter.notifyDataSetChanged();
                            // Keeps the newest breadcrumb in view when the path bar is wider than
                            // the screen.
                            mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                            checkSelectable();
                        }
                        break;
                        // Passing browse as false makes a successful login re-run openDir for the
                        // same entry. Codes other than 0 and 400 to 403 are ignored here.
                        case 401:
                            loginSmb(itemResult.getParent(), false);
                            toast(R.string.msg_smb_auth_exception);
                            break;
                        case 400:
                        case 402:
                        case 403:
                            toast(itemResult.getMsg());
                            break;
                    }
                }));
    }

    /**
     * Returns a new list with every type 19 entry removed. The input list is left untouched.
     */
    private List<FileItem> removeCD(List<FileItem> list) {
        List<FileItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() != 19) {
                items.add(list.get(i));
            }
        }
        return items;
    }

    /**
     * Checks that an SMB share can be listed (fetching at most 10 items) and, if so, returns it as
     * the result. No listing is shown. After a 401 the login dialog is opened with browse set to
     * true, so a successful login calls back into this method with auth true.
     */
    private void selectSmbShare(final FileListItem smbItem, final boolean auth) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        addDisposable(Observable.combineLatest(Observable.just(smbItem), Observable.just(auth),
                        (BiFunction<FileListItem, Boolean, ItemResult>) (item, b) -> {
                            try {
                                if (!b) {
                                    System.currentTimeMillis();
                                    Utils.checkSavedSmb(item.getItem());
                                }
                                ResponseInfo info = new BrowseNetTool(getDevice()).getItems(item.getItem(), 0, 10, mSort);
                                if (info.getCode() == 0) {
                                    if (b) {
                                        Utils.savedSmb(item.getItem());
                                    }
                                    // Success carries no items, because the subscriber only needs
                                    // the parent entry to call select.
                                    return new ItemResult(item, null);
                                }
                                return new ItemResult(info.getCode(), info.getMsg(), item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return new ItemResult(400, "error", item);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemResult -> {
                    switch (itemResult.getCode()) {
                        case 0:
                            select(itemResult.getParent().getItem());
                            break;
                        case 401:
                            loginSmb(itemResult.getParent(), true);
                            toast(R.string.msg_smb_auth_exception);
                            break;
                        case 402:
                        case 403:
                            toast(itemResult.getMsg());
                            break;
                        // Covers 400 and any other code, which all show the same share-selection
                        // error.
                        default:
                            toast(R.string.msg_selec_smb_share_error);
                            break;
                    }
                }));
    }

    /**
     * Matches an item's extension against mCustomExtras. Folders (file type 0) and items without a
     * URL never match.
     */
    private boolean isCustomFile(FileItem item) {
        if (mCustomExtras != null
                && item.getFileType() != 0
                && item.getUrl() != null) {
            String url = item.getUrl();
            int quetionIndex = url.indexOf('?');
            if (quetionIndex != -1) {
                url = url.substring(0, quetionIndex);
            }
            int dotIndex = url.lastIndexOf('.');
            if (dotIndex != -1) {
                String extra = url.substring(dotIndex + 1).toLowerCase();
                return mCustomExtras.contains(extra);
            }
        }
        return false;
    }

    /**
     * Prepends the synthetic ".." row (type 141101), which the file click listener turns into
     * backup().
     */
    private List<FileItem> addBackHead(List<FileItem> list) {
        // The two spare slots leave room for the ".." row plus a trailing rescan row, as addNfs
        // appends one.
        List<FileItem> items = new ArrayList<>(list.size() + 2);
        items.add(new FileItem(141101, ".."));
        items.addAll(list);
        return items;
    }

    /**
     * Shows the SMB device list and starts the first scan, using way 1, on the first visit only.
     * The list shows immediately from mSmbDevices, and new devices arrive through mSmbListener.
     */
    private void openSmbRoot(final FileListItem smbRoot) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = 14;
        // On a stack of depth one the root entry is pushed, and on a deeper stack the entries
        // above the first two are dropped.
        if (mFileStack.size() < 2) {
            mFileStack.add(smbRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mBrowseAdapter.setList(addBackHead(mSmbDevices));
        // Later visits reuse the scanner. If it has finished, a rescan row is appended, because
        // onComplete only adds that row while this list was visible.
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.getInstance(this, getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else {
            if (!mSmbScanner.isScanning()) {
                mBrowseAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
            }
        }
    }

    /**
     * NFS counterpart of openSmbRoot. The first scan probes the device host on the preset port
     * from BrowseConfig, and later visits add the rescan row once scanning is over.
     */
    private void openNfsRoot(final FileListItem nfsRoot) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = 15;
        if (mFileStack.size() < 2) {
            mFileStack.add(nfsRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            mNfsScanner = new PortNfsScan(getDevice().getHost(), BrowseConfig.getPresetNfsPort(this));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else {
            if (!mNfsScanner.isScanning()) {
                mBrowseAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
            }
        }
    }

    /**
     * Reopens the second-to-last breadcrumb. Its depth is below size - 1, so openDir truncates the
     * stack once the listing succeeds. It returns false at the root, which lets onBackPressed
     * leave the activity.
     */
    private boolean backup() {
        if (mFileStack.size() > 1) {
            openItem(mFileStack.get(mFileStack.size() - 2));
            return true;
        }
        return false;
    }

    /**
     * The chosen way is passed to SmbScanner.getInstance. The device list is cleared first, so the
     * adapter shows only ".." until new results arrive.
     */
    private void rescanSmb() {
        SmbRescanDialog dialog = new SmbRescanDialog(this);
        dialog.setOnSmbRescanListener(way -> {
            mSmbDevices.clear();
            mBrowseAdapter.setList(addBackHead(mSmbDevices));
            mSmbScanner = SmbScanner.getInstance(this, getDevice(), way);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        });
        dialog.show();
    }

    private void rescanNfs() {
        NfsRescanDialog dialog = new NfsRescanDialog(this);
        dialog.setOnNfsRescanListener(way -> {
            // Way 0 scans a user-chosen port, 1 runs a command-based scan on the device, and 2
            // asks for an address. Other values do nothing.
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
        });
        dialog.show();
    }

    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(this);
        dialog.setOnPortListener(port -> {
            mNfsDevices.clear();
            mBrowseAdapter.setList(addBackHead(mNfsDevices));
            // Replaces the previous scanner with one that probes the device host on the port
            // entered in the dialog.
            mNfsScanner = new PortNfsScan(getDevice().getHost(), port);
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        });
        dialog.show();
    }

    /**
     * The browse flag returns through the listener: true re-runs selectSmbShare and false re-runs
     * openDir, both with auth true, so the entry is saved once it succeeds.
     */
    private void loginSmb(FileListItem item, boolean browse) {
        SmbLoginDialog dialog = new SmbLoginDialog(this, item, browse);
        dialog.setOnSmbLoginListener((fileListItem, isBrowse) -> {
            if (isBrowse) {
                selectSmbShare(fileListItem, true);
            } else {
                openDir(fileListItem, true);
            }
        });
        dialog.show();
    }

    private void depthScanNfs() {
        mNfsDevices.clear();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        // Deep scan uses CmdNfsScan with the whole device rather than a host and port pair.
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void showManuallyAddDialog() {
        new EditDialog<>(this)
                .setTitleRes(R.string.nfs_manually_add)
                .setHint(R.string.hint_addr)
                .setOnEditListener((o, ip) -> {
                    if (ip.matches("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")) {
                        addNfs(ip);
                        return true;
                    } else {
                        Toast.makeText(this, R.string.msg_invalid_ip, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                })
                .show();
    }

    /**
     * Tests the NFS address on an IO thread. A reachable address travels as a filled Optional and
     * an unreachable one as an empty Optional, since the stream cannot carry null. The list is
     * only changed back on the main thread.
     */
    private void addNfs(String ip) {
        addDisposable(Observable.just(ip)
                .map(addr -> {
                    BrowseNetTool netTool = new BrowseNetTool(getDevice());
                    if (netTool.isNfsConnect(addr)) {
                        return new Optional<>(addr);
                    }
                    return new Optional<String>(null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    if (optional.isEmpty()) {
                        toast(R.string.msg_add_nfs_fail);
                    } else {
                        String addr = optional.get();
                        // Duplicates are detected by name, which holds the bare address for NFS
                        // entries, so the same IP is never added twice.
                        boolean have = false;
                        for (FileItem item : mNfsDevices) {
                            if (item.getName().equals(addr)) {
                                have = true;
                            }
                        }
                        if (have) {
                            toast(R.string.msg_nfs_ip_exist);
                        } else {
                            FileItem item = new FileItem();
                            item.setType(17);
                            item.setName(addr);
                            item.setUrl(String.format("nfs://%s", addr));
                            mNfsDevices.add(item);
                            List<FileItem> list = addBackHead(mNfsDevices);
                            // The rescan row is appended by hand here, because no scan completion
                            // follows a manual add.
                            list.add(new FileItem(141103, this.getString(R.string.rescan_nfs)));
                            mBrowseAdapter.setList(list);
                        }
                    }
                }));
    }

    /**
     * Rows of type 141101, 141102 and 141103 are the synthetic ".." and rescan rows built in this
     * file. New entries get depth mFileStack.size(), so openDir pushes them on top.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View view, List<FileItem> list, int position) {
            FileItem item = list.get(position);
            switch (item.getType()) {
                case 141101:
                    backup();
                    break;
                case 141102:
                    rescanSmb();
                    break;
                case 141103:
                    rescanNfs();
                    break;
                case 14:
                    openSmbRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case 15:
                    openNfsRoot(new FileListItem(item, mFileStack.size()));
                    break;
                // A type 18 entry with file type 0 is opened as a folder. Other type 18 entries
                // are returned directly when mTargets allows their type or custom extension, and
                // otherwise the click does nothing.
                case 18:
                    if (item.getFileType() == 0) {
                        openItem(new FileListItem(item, mFileStack.size()));
                    } else if (mTargets == 0
                            || (1 << item.getFileType() & mTargets) != 0
                            || (mTargets & 0x100000) != 0 && isCustomFile(item)) {
                        select(item);
                    }
                    break;
                default:
                    openItem(new FileListItem(item, mFileStack.size()));
                    break;
            }
        }
    };

    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View view, List<FileListItem> list, int position) {
            // Only even adapter positions map to breadcrumb entries, entry i sitting at position 2
            // * i. For example, position 4 is entry 2. Tapping the last entry only scrolls the
            // file list to the top instead of reloading it.
            if (position % 2 == 0) {
                int i = position / 2;
                if (i < list.size() - 1) {
                    openItem(list.get(i));
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    /**
     * Always hides the button. onCheck shows it again once a row is ticked.
     */
    private void checkSelectable() {
        mSelectBtn.setVisibility(View.GONE);
    }

    /**
     * Returns the URL both as the intent data and as the "url" extra, along with the "name" extra,
     * then closes the activity.
     */
    private void select(FileItem item) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(item.getUrl()));
        intent.putExtra("url", item.getUrl());
        intent.putExtra("name", item.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Scan results always go into mSmbDevices, but they reach the adapter only while the SMB list
     * (type 14) is showing.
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
            if (mListType == 14) {
                mBrowseAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
            }
        }

        @Override
        public void onAdd(FileItem item) {
            mSmbDevices.add(item);
            if (mListType == 14) {
                mBrowseAdapter.add(item);
            }
        }

        // Saved devices are appended to mSmbDevices, and the visible list is rebuilt from it with
        // the ".." row first.
        @Override
        public void onSavedSmbDevices(List<FileItem> list) {
            mSmbDevices.addAll(list);
            if (mListType == 14) {
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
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
            if (mListType == 15) {
                mBrowseAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
            }
        }

        @Override
        public void onAdd(String addr) {
            FileItem item = new FileItem();
            item.setType(17);
            item.setName(addr);
            item.setUrl(String.format("nfs://%s", addr));
            mNfsDevices.add(item);
            if (mListType == 15) {
                mBrowseAdapter.add(item);
            }
        }
    };


    /**
     * Back walks up the breadcrumb first, and only leaves the activity at the root.
     */
    @Override
    public void onBackPressed() {
        if (!backup()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_select) {
            trySelect();
        }
    }

    /**
     * Inside a type 16 listing the ticked entry is first checked with selectSmbShare, which may
     * ask for a login. Anywhere else it is returned at once.
     */
    private void trySelect() {
        FileItem fileItem = mBrowseAdapter.getItem(mBrowseAdapter.getSelection());
        if (mFileStack.lastElement().getItem().getType() == 16) {
            selectSmbShare(new FileListItem(fileItem, mFileStack.size()), false);
        } else {
            select(fileItem);
        }
    }

    @Override
    public boolean isCheckable(FileItem item) {
        // When the type bit is in mTargets, any non-folder is checkable, and folders only when
        // their type is 10, 11, 12, 13 or 18. For example, the default mTargets of 1 admits only
        // such folders. Without the bit, only custom extensions qualify, and only when bit
        // 0x100000 is set.
        if ((mTargets & (1 << item.getFileType())) != 0) {
            return item.getFileType() != 0 || item.getType() == 18
                    || item.getType() == 12
                    || item.getType() == 13
                    || item.getType() == 11
                    || item.getType() == 10;
        } else {
            return (mTargets & 0x100000) != 0 && isCustomFile(item);
        }
    }

    /**
     * Position -1 means nothing is ticked, which hides and disables the select button.
     */
    @Override
    public void onCheck(int position) {
        mSelectBtn.setVisibility(position != -1 ? View.VISIBLE : View.GONE);
        mSelectBtn.setEnabled(position != -1);
    }

    /**
     * The exit animation must be set after super.finish() to take effect.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.details_gone);
    }

    /**
     * Stack with a truncating method that writes Vector's protected storage directly.
     */
    private class PathStack extends Stack<FileListItem> {
        /**
         * Keeps entries 0 to index - 1. index must be below the current size, otherwise it throws.
         * Slots are nulled so that dropped entries are not kept reachable.
         */
        void removeAllFrom(int index) {
            if (index >= this.elementCount)
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            for (int i = index; i < this.elementCount; i++) {
                this.elementData[i] = null;
            }
            this.elementCount = index;
        }
    }

    /**
     * Spacing for the horizontal path bar, converted from dp using the screen density. At density
     * 2.0 this gives 20 px at the left edge, 60 px at the right and 8 px between items.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {
        private final int left;
        private final int right;
        private final int space;

        PathItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            left = (int) (density * 10);
            right = (int) (density * 30);
            space = (int) (density * 4);
        }

        /**
         * The first item gets the left margin and the last one the right margin. With a single
         * item, position 0 takes the first branch, so only the left margin is applied.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(left, 0, space, 0);
            } else if (position == (state.getItemCount() - 1)) {
                outRect.set(space, 0, right, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }

    }
}
