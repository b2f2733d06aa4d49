/*
 * Lets the user pick a file, directory or network share on a remote device and hands the choice
 * back to the caller as the activity result. Each level that is opened is pushed onto mFileStack,
 * which also backs the horizontal path bar, while mBrowseAdapter shows the entries of the top
 * level. Directory listings are fetched on an I/O thread and applied on the main thread. SMB and
 * NFS roots instead show device lists cached in mSmbDevices and mNfsDevices, which background
 * scanners fill through listener callbacks. Failed SMB authentication opens a login dialog, and
 * the dialog's callback resumes either directory browsing or share selection.
 */
package com.selnolia.control.old.phone.browse;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.browse.adapter.BrowseAdapter;
import com.selnolia.control.old.phone.browse.adapter.PathAdapter;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.bean.FileListItem;
import com.selnolia.control.old.phone.browse.bean.ItemResult;
import com.selnolia.control.old.phone.browse.bean.ResponseInfo;
import com.selnolia.control.old.phone.browse.dialog.NfsRescanDialog;
import com.selnolia.control.old.phone.browse.dialog.PortScanDialog;
import com.selnolia.control.old.phone.browse.dialog.SmbLoginDialog;
import com.selnolia.control.old.phone.browse.dialog.SmbRescanDialog;
import com.selnolia.control.old.phone.browse.nfs.CmdNfsScan;
import com.selnolia.control.old.phone.browse.nfs.NfsScan;
import com.selnolia.control.old.phone.browse.nfs.OnNfsListener;
import com.selnolia.control.old.phone.browse.nfs.PortNfsScan;
import com.selnolia.control.old.phone.browse.smb.OnSmbListener;
import com.selnolia.control.old.phone.browse.smb.SmbScanner;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.old.phone.browse.tool.CompareTool;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.old.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

/**
 * Acts as its own click handler for the title-bar buttons and as the check listener that decides
 * which rows may be ticked, which in turn enables the select button.
 */
public class BrowseActivity extends BaseActivity implements View.OnClickListener, BrowseAdapter.OnItemCheckListener {

    private final BrowseAdapter mBrowseAdapter = new BrowseAdapter();
    private final PathAdapter mPathAdapter = new PathAdapter();
    /**
     * Each entry's listIndex matches its own position in the stack, because every FileListItem is
     * created with the stack size at the moment it is opened; openDir relies on this to decide
     * whether to push or to truncate.
     */
    private final PathStack mFileStack = new PathStack();
    /**
     * Device caches outlive leaving the SMB or NFS root, so returning there redraws them without
     * rescanning.
     */
    private final List<FileItem> mSmbDevices = new ArrayList<>();
    private final List<FileItem> mNfsDevices = new ArrayList<>();
    private RecyclerView mPathList;
    private RecyclerView mFileList;
    private Button mSelectBtn;
    private ProgressBar mScanProgressBar;
    /**
     * Bitmask with bit (1 << fileType) per allowed file type, plus bit 0x100000 for files whose
     * extension is in mCustomExtras; 0 disables filtering. Directories always pass.
     */
    private int mFilters;
    /**
     * Bitmask of the types that may be returned, using the same layout as mFilters; 0 lets any
     * plain file be returned by a tap.
     */
    private int mTargets;
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;
    private final HashSet<String> mCustomExtras = new HashSet<>();
    /**
     * Type of the list currently on screen; the scan listeners only touch the adapter when this
     * matches their own protocol.
     */
    private int mListType = 0;
    /**
     * Page size for directory requests; a page of exactly this size makes openDir ask for another
     * page.
     */
    private final int loadCount = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_browse);
        Intent intent = getIntent();
        mFilters = intent.getIntExtra("filter", 0);
        // Defaults to bit 0 only, that is, file type 0.
        mTargets = intent.getIntExtra("target", 1);
        String[] extras = intent.getStringArrayExtra("customExtras");
        if (extras != null) {
            Collections.addAll(mCustomExtras, extras);
        }
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(R.string.old_app_file_browse);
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
        mPathList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mBrowseAdapter.setOnItemClickListener(mFileClickListener);
        mBrowseAdapter.setOnItemCheckListener(this);
        mFileList = findViewById(R.id.file_list);
        mFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mFileList.addItemDecoration(new ListItemDecoration(this, RecyclerView.VERTICAL, R.color.old_app_gray_line));
        mFileList.setAdapter(mBrowseAdapter);

        // The root entry is opened with listIndex 0, so openDir pushes it as the first stack entry
        // and shows its listing without a ".." row.
        FileItem rootItem = new FileItem();
        rootItem.setType(FileItem.TYPE_ROOT);
        rootItem.setName(getString(R.string.old_app_master_directory));
        rootItem.setUrl("/");
        openItem(new FileListItem(rootItem, 0));
    }

    private final BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View view, List<FileItem> list, int position) {
            FileItem item = list.get(position);
            switch (item.getType()) {
                case FileItem.TYPE_FILE:
                    if (item.getFileType() == FileItem.FILE_TYPE_DIR) {
                        // Passing the current stack size as listIndex makes the new level be
                        // pushed on top once its listing loads.
                        openItem(new FileListItem(item, mFileStack.size()));
                    } else if (mTargets == 0 ||
                            (mTargets & 1 << item.getFileType()) != 0 ||
                            ((mTargets & 0x100000) != 0 && isCustomFile(item))) {
                        // Plain files are returned directly when mTargets is 0, when their type
                        // bit is set (file type 3 needs mask bit 8), or when the custom-extension
                        // bit is set and the extension matches. Any other file ignores the tap.
                        select(item);
                    }
                    break;
                case FileItem.TYPE_SMB:
                    openSmbRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case FileItem.TYPE_NFS:
                    openNfsRoot(new FileListItem(item, mFileStack.size()));
                    break;
                // ".." entry
                case FileItem.TYPE_BACK:
                    backup();
                    break;
                // rescan SMB entry
                case FileItem.TYPE_RESCAN_SMB:
                    rescanSmb();
                    break;
                // rescan NFS entry
                case FileItem.TYPE_RESCAN_NFS:
                    rescanNfs();
                    break;
                default:
                    openItem(new FileListItem(item, mFileStack.size()));
                    break;
            }

        }
    };

    /**
     * Routes SMB and NFS roots to their device-list views; everything else, including SMB devices
     * and mounts, is listed through openDir as an unauthenticated request.
     */
    private void openItem(FileListItem path) {
        switch (path.getItem().getType()) {
            case FileItem.TYPE_SMB:
                openSmbRoot(path);
                break;
            case FileItem.TYPE_NFS:
                openNfsRoot(path);
                break;
            default:
                openDir(path, false);
                break;

        }
    }

    /**
     * Loads every entry of a directory in pages and applies the filters on an I/O thread, then
     * updates the stack and the lists on the main thread. The authenticated flag is true only when
     * called back from the SMB login dialog.
     */
    private void openDir(FileListItem file, boolean authenticated) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // combineLatest over two single-value sources emits exactly once, so the BiFunction runs
        // one time per call with the item and the flag.
        addDisposable(Observable.combineLatest(Observable.just(file), Observable.just(authenticated), new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean aBoolean) {
                        try {
                            // Without fresh credentials, Utils.checkSavedSmb is given the item
                            // before the request is made.
                            if (!aBoolean) {
                                long timeMillis = System.currentTimeMillis();
                                Utils.checkSavedSmb(item.getItem());
                            }
                            BrowseNetTool tool = new BrowseNetTool(getDevice());
                            ResponseInfo responseInfo = tool.getItems(item.getItem(), 0, loadCount);
                            if (responseInfo.getCode() == 0) {
                                List<FileItem> fileList = new ArrayList<>();
                                List<FileItem> responseList = responseInfo.getData().getList();
                                fileList.addAll(responseList);
                                // Keeps fetching while the last page came back full. With 1200
                                // entries the pages are 500, 500 and 200, and the loop stops after
                                // the third. With exactly 1000, a third, empty page ends the loop.
                                while (responseList.size() == loadCount) {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // The offset is the number of entries collected so far, so the
                                    // pages follow on one another without overlap.
                                    responseInfo = tool.getItems(item.getItem(), fileList.size(), loadCount);
                                    responseList = responseInfo.getData().getList();
                                    fileList.addAll(responseList);
                                }
                                // Credentials are stored through Utils.savedSmb only after a
                                // successful listing made with dialog-supplied login data.
                                if (authenticated) {
                                    Utils.savedSmb(item.getItem());
                                }
                                List<FileItem> list = new ArrayList<>();
                                for (FileItem fileItem : fileList) {
                                    // UPnP entries are always dropped. Others stay if filtering is
                                    // off, if they are directories, if their type bit is set in
                                    // mFilters, or if the custom-extension bit is set and their
                                    // extension matches.
                                    if (fileItem.getType() != FileItem.TYPE_UPNP &&
                                            (mFilters == 0 ||
                                                    fileItem.getFileType() == FileItem.FILE_TYPE_DIR ||
                                                    (mFilters & (1 << fileItem.getFileType())) != 0 ||
                                                    (mFilters & 0x100000) != 0 && isCustomFile(fileItem))) {
                                        list.add(fileItem);
                                    }
                                }
                                // The filtered list is handed to CompareTool.compare before it is
                                // returned.
                                CompareTool.compare(list, 0);
                                return new ItemResult(item, list);
                            } else {
                                return new ItemResult(responseInfo.getCode(), responseInfo.getMsg(), item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception becomes code 400. The subscriber has no case for 400,
                            // so the screen stays unchanged.
                            return new ItemResult(400, "error", item);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult itemResult) {
                        switch (itemResult.getCode()) {
                            case 0:
                                FileListItem parent = itemResult.getParent();
                                mListType = parent.getItem().getType();
                                // Worked example: the stack holds [root, A, B]. Reopening A
                                // (listIndex 1) truncates it to [root, A]. Opening a child of B
                                // (listIndex 3) pushes it. Reloading B (listIndex 2) leaves the
                                // stack alone.
                                int fileLayer = parent.getListIndex();
                                if (fileLayer < mFileStack.size() - 1) {
                                    mFileStack.removeAllFrom(fileLayer + 1);
                                } else if (fileLayer >= mFileStack.size()) {
                                    mFileStack.add(parent);
                                }
                                // Level 0 gets no ".." row, and CD entries are removed from it.
                                if (fileLayer == 0) {
                                    mBrowseAdapter.setList(removeCD(itemResult.getItems()));
                                } else {
                                    mBrowseAdapter.setList(addBackHead(itemResult.getItems()));
                                }
                                mPathAdapter.notifyDataSetChanged();
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                checkSelectable();
                                break;
                            // 401 means SMB authentication failed. The login dialog is opened with
                            // false so that its callback resumes browsing through openDir.
                            case 401:
                                loginSmb(itemResult.getParent(), false);
                                toast(R.string.old_app_msg_smb_auth_exception);
                                break;
                            // Codes 402 and 403 show the server's message; other non-zero codes
                            // are ignored here.
                            case 402:
                            case 403:
                                toast(itemResult.getMsg());
                                break;
                        }
                    }
                }));
    }

    /**
     * Returns a new list without entries of type TYPE_CD; the input list is not modified.
     */
    private List<FileItem> removeCD(List<FileItem> items) {
        List<FileItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() != FileItem.TYPE_CD) {
                list.add(items.get(i));
            }
        }
        return list;
    }

    /**
     * Checks that an SMB share can be read by requesting at most 10 entries, and returns the share
     * as the result if the request succeeds. The entries themselves are discarded.
     */
    private void selectSmbShare(final FileListItem smbShare, final boolean authenticated) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        addDisposable(Observable.combineLatest(Observable.just(smbShare), Observable.just(authenticated), new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean aBoolean) {
                        try {
                            if (!aBoolean) {
                                long timeMillis = System.currentTimeMillis();
                                Utils.checkSavedSmb(item.getItem());
                            }

                            BrowseNetTool tool = new BrowseNetTool(getDevice());
                            ResponseInfo responseInfo = tool.getItems(item.getItem(), 0, 10);
                            if (responseInfo.getCode() == 0) {
                                if (aBoolean) {
                                    Utils.savedSmb(item.getItem());
                                }
                                // A null item list is enough here, because only the parent is used
                                // on success.
                                return new ItemResult(item, null);
                            } else {
                                return new ItemResult(responseInfo.getCode(), responseInfo.getMsg(), item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return new ItemResult(400, "error", item);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult itemResult) {
                        switch (itemResult.getCode()) {
                            case 0:
                                select(itemResult.getParent().getItem());
                                break;
                            case 401:
                                // Passing true makes the login dialog's callback retry through
                                // selectSmbShare instead of openDir.
                                loginSmb(itemResult.getParent(), true);
                                toast(R.string.old_app_msg_smb_auth_exception);
                                break;
                            case 402:
                            case 403:
                                toast(itemResult.getMsg());
                                break;
                            default:
                                toast(R.string.old_app_msg_selec_smb_share_error);
                                break;
                        }
                    }
                }));
    }

    /**
     * Matches the lowercased text after the last dot of the URL, with any query string removed,
     * against mCustomExtras. For example, "…/Movie.MKV?x=1" yields "mkv". Directories and items
     * without a URL never match.
     */
    private boolean isCustomFile(FileItem item) {
        if (mCustomExtras != null && item.getFileType() != FileItem.FILE_TYPE_DIR && item.getUrl() != null) {
            String url = item.getUrl();
            int questionIndex = url.indexOf('?');
            if (questionIndex != -1) {
                url = url.substring(0, questionIndex);
            }
            int index = url.lastIndexOf('.');
            if (index != -1) {
                String extra = url.substring(index + 1).toLowerCase();
                return mCustomExtras.contains(extra);
            }
        }
        return false;
    }

    /**
     * Returns a new list whose first row is a ".." entry, followed by the given items; the source
     * list is left unchanged.
     */
    private List<FileItem> addBackHead(List<FileItem> items) {
        List<FileItem> list = new ArrayList<>(items.size() + 2);
        list.add(new FileItem(141101, ".."));
        list.addAll(items);
        return list;
    }

    /**
     * Shows the cached SMB devices under a ".." row and starts a scan the first time the root is
     * opened.
     */
    private void openSmbRoot(FileListItem smbRoot) {
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = FileItem.TYPE_SMB;
        // The SMB root always sits at stack index 1. It is pushed while only the root level
        // exists; otherwise the stack is cut back to two entries.
        if (mFileStack.size() < 2) {
            mFileStack.add(smbRoot);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mBrowseAdapter.setList(addBackHead(mSmbDevices));
        // The scanner is created and started only once (way 1). Later visits add a rescan row if
        // no scan is running; during a running scan, onComplete adds that row.
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.getInstance(this, getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else if (!mSmbScanner.isScanning()) {
            // The rescan row is appended after the cached devices, so it is always the last row.
            mBrowseAdapter.add(new FileItem(141102, getString(R.string.old_app_rescan_smb)));
        }
    }

    /**
     * Shows the cached NFS devices under a ".." row, follows the same stack rule as openSmbRoot,
     * and starts a port scan on first use.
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
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            // The first NFS scan probes the device's host on the preset port from BrowseConfig.
            mNfsScanner = new PortNfsScan(getDevice().getHost(), BrowseConfig.getPresetNfsPort(this));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else if (!mNfsScanner.isScanning()) {
            mBrowseAdapter.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
        }
    }

    /**
     * Scan callbacks always add to the SMB device cache but change the adapter only while the SMB
     * list is on screen.
     */
    private final OnSmbListener mSmbListener = new OnSmbListener() {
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
            // A rescan row is appended only while the SMB list is visible; otherwise it is added
            // when openSmbRoot next runs.
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.add(new FileItem(141102, getString(R.string.old_app_rescan_smb)));
            }
        }

        @Override
        public void onAdd(FileItem smbDevice) {
            mSmbDevices.add(smbDevice);
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.add(smbDevice);
            }
        }

        @Override
        public void onSavedSmbDevices(List<FileItem> saved) {
            // Saved devices are appended to the cache, and the visible list is rebuilt from the
            // whole cache with its ".." head.
            mSmbDevices.addAll(saved);
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
            }
        }
    };

    /**
     * NFS counterpart of mSmbListener. Every found address is turned into a FileItem and cached,
     * but the adapter changes only while the NFS list is shown.
     */
    private final OnNfsListener mNfsListener = new OnNfsListener() {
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
                mBrowseAdapter.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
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
                mBrowseAdapter.add(item);
            }
        }
    };


    /**
     * Goes up one level by reopening the entry below the top of the stack. Because that entry's
     * listIndex is size - 2, openDir truncates the stack after it loads. Returns false at the root
     * so that the caller can fall back to the default action.
     */
    private boolean backup() {
        if (mFileStack.size() > 1) {
            openItem(mFileStack.get(mFileStack.size() - 2));
            return true;
        } else {
            return false;
        }
    }

    private void rescanSmb() {
        SmbRescanDialog mSmbDialog = new SmbRescanDialog(this);
        mSmbDialog.setOnSmbRescanListener(new SmbRescanDialog.OnSmbRescanListener() {
            @Override
            public void onRescan(int way) {
                // The device cache is cleared and the list reset to just ".." before the new
                // scanner starts, so its results replace the old ones. The rescan way chosen in
                // the dialog is passed to the scanner.
                mSmbDevices.clear();
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.getInstance(BrowseActivity.this, getDevice(), way);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }
        });
        mSmbDialog.show();
    }

    private void rescanNfs() {
        NfsRescanDialog mNfsDialog = new NfsRescanDialog(this);
        mNfsDialog.setOnNfsRescanListener(new NfsRescanDialog.OnNfsRescanListener() {
            @Override
            public void onRescan(int way) {
                // Option 0 asks for a port and rescans the host, 1 runs CmdNfsScan against the
                // device, and 2 asks for an address to add by hand.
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
        mNfsDialog.show();
    }

    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(this);
        dialog.setOnPortListener(new PortScanDialog.OnPortListener() {
            @Override
            public void onPort(int port) {
                // Clears cached NFS devices and starts a port scan of the device's host on the
                // entered port.
                mNfsDevices.clear();
                mBrowseAdapter.setList(addBackHead(mNfsDevices));
                mNfsScanner = new PortNfsScan(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.start();
            }
        });
        dialog.show();
    }

    /**
     * The authenticated flag records which flow failed and is handed back by the dialog. True
     * retries share selection, false retries the directory listing; both then run with
     * authenticated set to true.
     */
    private void loginSmb(FileListItem item, boolean authenticated) {
        SmbLoginDialog dialog = new SmbLoginDialog(this, item, authenticated);
        dialog.setOnSmbLoginListener(new SmbLoginDialog.OnSmbLoginListener() {
            @Override
            public void onLogin(FileListItem item, boolean authenticated) {
                if (authenticated) {
                    selectSmbShare(item, true);
                } else {
                    openDir(item, true);
                }
            }
        });
        dialog.show();
    }

    /**
     * Replaces the NFS cache with the results of a CmdNfsScan run against the device.
     */
    private void depthScanNfs() {
        mNfsDevices.clear();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    private void showManuallyAddDialog() {
        new EditDialog<>(this)
                .setTitleRes(R.string.old_app_nfs_manually_add)
                .setHint(R.string.old_app_hint_addr)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object item, String content) {
                        if (!content.matches("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")) {
                            Toast.makeText(BrowseActivity.this, R.string.old_app_msg_invalid_ip, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        addNfs(content);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Checks on an I/O thread whether the address answers as NFS. On the main thread it then adds
     * the address as a device unless one with the same name is already cached.
     */
    private void addNfs(String ip) {
        addDisposable(Observable.just(ip)
                .map(new Function<String, Optional<String>>() {
                    @Override
                    public Optional<String> apply(String s) {
                        BrowseNetTool tool = new BrowseNetTool(getDevice());
                        // An unreachable address is carried as an empty Optional, and the
                        // subscriber turns that into a failure toast.
                        boolean isConnect = tool.isNfsConnect(s);
                        if (isConnect) {
                            return new Optional<>(s);
                        } else {
                            return new Optional<>(null);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> o) {
                        if (o.isEmpty()) {
                            toast(R.string.old_app_msg_add_nfs_fail);
                        } else {
                            String ip = o.get();
                            boolean isExist = false;
                            // Duplicates are found by comparing names, which for NFS devices hold
                            // the bare IP address.
                            for (FileItem item : mNfsDevices) {
                                if (item.getName().equals(ip)) {
                                    isExist = true;
                                }
                            }
                            if (isExist) {
                                toast(R.string.old_app_msg_nfs_ip_exist);
                            } else {
                                FileItem nfsItem = new FileItem();
                                nfsItem.setType(FileItem.TYPE_NFS_DEVICE);
                                nfsItem.setName(ip);
                                nfsItem.setUrl(String.format("nfs://%s", ip));
                                mNfsDevices.add(nfsItem);
                                // The NFS list is rebuilt as ".." followed by the devices and a
                                // trailing rescan row, so that the row stays last.
                                List<FileItem> items = addBackHead(mNfsDevices);
                                items.add(new FileItem(141103, getString(R.string.old_app_rescan_nfs)));
                                mBrowseAdapter.setList(items);
                            }
                        }
                    }
                }));
    }

    /**
     * Called after each directory load, this leaves the select button disabled until onCheck
     * reports a selection.
     */
    private void checkSelectable() {
        mSelectBtn.setEnabled(false);
    }

    /**
     * Returns the item's URL both as the intent data URI and as the "url" extra, together with its
     * name, then closes the activity.
     */
    private void select(FileItem item) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(item.getUrl()));
        intent.putExtra("url", item.getUrl());
        intent.putExtra("name", item.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!backup()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_select) {
            trySelect();
        }
    }

    private void trySelect() {
        FileItem item = mBrowseAdapter.getItem(mBrowseAdapter.getSelection());
        // When the top level is an SMB device, the checked row is a share and is first probed
        // through selectSmbShare. Any other checked row is returned directly.
        if (mFileStack.lastElement().getItem().getType() == FileItem.TYPE_SMB_DEVICE) {
            selectSmbShare(new FileListItem(item, mFileStack.size()), false);
        } else {
            select(item);
        }
    }


    /**
     * A row can be checked if its type bit is set in mTargets. Directories with that bit qualify
     * only when they are plain files, SMB or NFS mounts, USB or flash entries, which excludes
     * device and root rows. Otherwise only a custom-extension match with bit 0x100000 qualifies.
     */
    @Override
    public boolean isCheckable(FileItem item) {
        if ((mTargets & (1 << item.getFileType())) != 0) {
            if (item.getFileType() == FileItem.FILE_TYPE_DIR &&
                    item.getType() != FileItem.TYPE_FILE &&
                    item.getType() != FileItem.TYPE_SMB_MOUNT &&
                    item.getType() != FileItem.TYPE_NFS_MOUNT &&
                    item.getType() != FileItem.TYPE_USB &&
                    item.getType() != FileItem.TYPE_FLASH) {
                return false;
            }
            return true;
        } else {
            return (mTargets & 0x100000) != 0 && isCustomFile(item);
        }
    }

    /**
     * A selection of -1 means no row is checked, which disables the select button.
     */
    @Override
    public void onCheck(int selection) {
        mSelectBtn.setEnabled(selection != -1);
    }

    private final BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View view, List<FileListItem> list, int position) {
            // Path-bar rows at even adapter positions map to stack entries at position / 2, so
            // position 4 is entry 2. Odd positions do not react.
            if (position % 2 == 0) {
                // Tapping an earlier level reopens it. Tapping the last one just scrolls the file
                // list to the top.
                if (position / 2 < list.size() - 1) {
                    openItem(list.get(position / 2));
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    /**
     * Spaces the path-bar rows with a 10 dp lead-in before the first, 30 dp after the last and 4
     * dp between the others.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {

        private final int left;
        private final int right;
        private final int space;

        PathItemDecoration() {
            // Dp values are converted with the display density. At density 2.0 this gives 20, 60
            // and 8 pixels.
            float scale = getResources().getDisplayMetrics().density;
            left = (int) (10 * scale);
            right = (int) (30 * scale);
            space = (int) (4 * scale);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(left, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(space, 0, right, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    /**
     * Stack subclass that can drop every entry from a given index upward in one step by working on
     * Vector's protected storage directly.
     */
    private class PathStack extends Stack<FileListItem> {
        void removeAllFrom(int index) {
            // The index must be below the current size, or IllegalArgumentException is thrown.
            if (index >= elementCount)
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            // Clearing the slots releases the removed entries. Setting elementCount then shrinks
            // the stack, so removeAllFrom(2) on five entries keeps entries 0 and 1.
            for (int i = index; i < elementCount; i++) {
                elementData[i] = null;
            }
            elementCount = index;
        }
    }

}
