/*
 * Browses a remote device's storage, SMB hosts and NFS hosts, then hands a chosen entry's url and
 * name to the activity-scoped BrowserVM and removes itself. Directory listings run through
 * BrowseNetTool on an io thread, and their results are applied on the main thread. mFileStack
 * holds the breadcrumb path and also backs the path adapter. Each FileListItem carries the stack
 * depth at which it was opened, and a successful listing uses that depth to push, truncate or keep
 * the stack. SMB and NFS scanners run in the background. Their listeners always cache found
 * devices, but they only touch the visible list while mListType still matches.
 */
package com.selnolia.control.file.browse;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseFragment;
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
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.file.databinding.ActivityBrowseBinding;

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

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Also acts as the adapter's check listener: isCheckable decides which rows can be ticked, and
 * onCheck shows or hides the select button.
 */
public class BrowseFragment extends BaseFragment implements View.OnClickListener, BrowseAdapter.OnItemCheckListener {
    private BrowserVM vm;
    private BrowseAdapter mBrowseAdapter = new BrowseAdapter();
    private PathAdapter mPathAdapter = new PathAdapter();
    private RecyclerView mFileList;
    private RecyclerView mPathList;
    private Button mSelectBtn;
    private ProgressBar mScanProgressBar;

    /**
     * 过滤类型
     */
    private int mFilters;
    /**
     * 选择类型
     */
    private int mTargets;
    /**
     * Sort mode forwarded to every getItems call; nothing here assigns it, so it stays at its
     * default of 0.
     */
    private int mSort;
    /**
     * Breadcrumb path. Index 0 is the root entry, and the top is the directory currently listed.
     */
    private PathStack mFileStack = new PathStack();
    /**
     * Discovered SMB hosts, kept across visits so that reopening the SMB root shows them at once
     * without waiting for a scan.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    private List<FileItem> mNfsDevices = new ArrayList<>();
    /**
     * Both scanners stay null until their root is first opened. After that they are only replaced
     * by a rescan, never reset to null.
     */
    private SmbScanner mSmbScanner = null;
    private NfsScan mNfsScanner = null;

    /**
     * Lowercase extensions without the dot. They are matched only when bit 0x100000 is set in
     * mFilters or mTargets.
     */
    private HashSet<String> mCustomExtras = new HashSet<>();

    private ActivityBrowseBinding binding;
    /**
     * Page size for listings. A page that comes back exactly this full causes another page to be
     * requested.
     */
    private final int loadCount = 500;
    /**
     * Type of the list currently on screen. The scanner callbacks compare against it so that a
     * scan finishing late does not inject rows into an unrelated directory.
     */
    private int mListType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityBrowseBinding.inflate(inflater, container, false);
        // Scoped to the activity rather than this fragment, so the host can still read the
        // selection after remove().
        vm = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
        initView();
        return binding.getRoot();
    }
    /**
     * Defaults when arguments are absent: filter 0 shows every type, and target 1 makes only file
     * type 0 selectable, since the target bit for type t is 1 << t.
     */
    protected void initView() {
        String title = "";
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mFilters = bundle.getInt("filter", 0);
            mTargets = bundle.getInt("target", 1);
            String[] customExtras = bundle.getStringArray("customExtras");
            if (customExtras != null) {
                Collections.addAll(mCustomExtras, customExtras);
            }
            title = bundle.getString("title");
        }
        if (TextUtils.isEmpty(title)) {
            binding.title.setText(R.string.file_browse);
        } else {
            binding.title.setText(title);
        }

        mSelectBtn = binding.btSelect;
        mSelectBtn.setOnClickListener(this);
        mScanProgressBar = binding.scanProgress;

        binding.back.setOnClickListener(v -> remove());

        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = binding.pathList;
        mPathList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathItemDecoration());
        mPathList.setAdapter(mPathAdapter);

        mBrowseAdapter.setOnItemClickListener(mFileClickListener);
        mBrowseAdapter.setOnItemCheckListener(this);
        mFileList = binding.fileList;
        mFileList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mFileList.addItemDecoration(new SpaceItemDecoration(requireContext(), 10, 0,0, 0, 1));
        mFileList.setAdapter(mBrowseAdapter);

        FileItem browseItem = new FileItem();
        browseItem.setType(FileItem.TYPE_ROOT);
        browseItem.setName(getString(R.string.master_directory));
        browseItem.setUrl("/");

        // The stack is still empty here and listIndex is 0, so a successful openDir pushes this
        // root as entry 0.
        openItem(new FileListItem(browseItem, 0));
    }

    /**
     * Each opened child gets listIndex = current stack size, so a successful open pushes it as the
     * new top.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {
        @Override
        public void onItemClick(View v, List<FileItem> list, int position) {
            FileItem fileItem = list.get(position);
            switch (fileItem.getType()) {
                case FileItem.TYPE_BACK -> backup();
                case FileItem.TYPE_SMB -> openSmbRoot(new FileListItem(fileItem, mFileStack.size()));
                case FileItem.TYPE_RESCAN_SMB -> rescanSmb();
                case FileItem.TYPE_NFS -> openNfsRoot(new FileListItem(fileItem, mFileStack.size()));
                case FileItem.TYPE_RESCAN_NFS -> rescanNfs();
                case FileItem.TYPE_FILE -> {
                    if (fileItem.getFileType() == FileItem.FILE_TYPE_DIR) {
                        openItem(new FileListItem(fileItem, mFileStack.size()));
                    } else if ((mTargets == 0) || ((1 << fileItem.getFileType()) & mTargets) != 0 || (mTargets & 0x100000) != 0 && isCustomFile(fileItem)) {
                        select(fileItem);
                    }
                }
                default -> openItem(new FileListItem(fileItem, mFileStack.size()));
            }
        }
    };

    /**
     * Only even adapter positions are handled, and stack entry i sits at position 2 * i. Example:
     * position 4 gives index 2; with a stack of size 3 that is the current top, so the list just
     * scrolls to its start instead of reloading.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View v, List<FileListItem> list, int position) {
            if (position % 2 == 0) {
                int index = position / 2;
                if (index < list.size() - 1) {
                    openItem(list.get(index));
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };

    /**
     * Single entry point used by the root, the path bar and backup. Hosts of type SMB or NFS go to
     * their scanner views; everything else is listed with openDir.
     */
    private void openItem(FileListItem fileItem) {
        switch (fileItem.getItem().getType()) {
            case FileItem.TYPE_SMB -> openSmbRoot(fileItem);
            case FileItem.TYPE_NFS -> openNfsRoot(fileItem);
            default -> openDir(fileItem, false);
        }
    }

    /**
     * auth is true only when called from the SMB login dialog. The progress bar is hidden because
     * listings report no progress. combineLatest of two single-value sources emits exactly once
     * with both values.
     */
    private void openDir(FileListItem parent, boolean auth) {
        mScanProgressBar.setVisibility(ProgressBar.INVISIBLE);
        addDisposable(Observable.combineLatest(
                Observable.just(parent),
                Observable.just(auth),
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem parent, Boolean auth) {
                        try {
                            // Without auth, Utils.checkSavedSmb is consulted first. After a login,
                            // credentials are instead saved below, only once the listing has
                            // succeeded.
                            if (!auth) {
                                long startTime = System.currentTimeMillis();
                                Utils.checkSavedSmb(parent.getItem());
                            }
                            BrowseNetTool browseNetTool1 = new BrowseNetTool(getDevice());
                            ResponseInfo itemResult = browseNetTool1.getItems(parent.getItem(), 0,loadCount, mSort);
                            if (itemResult.getCode() == 0) {
                                List<FileItem> data = new ArrayList<>();
                                BrowseNetTool browseNetTool = new BrowseNetTool(getDevice());
                                List<FileItem> items = itemResult.getData().getList();
                                data.addAll(items);
                                //可能没有加载完毕，需要等待一定时间
                                while (items.size() == loadCount) {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    items = browseNetTool.getItems(parent.getItem(), data.size(), loadCount, mSort).getData().getList();
                                    data.addAll(items);
                                }

                                if (auth) {
                                    Utils.savedSmb(parent.getItem());
                                }
                                List<FileItem> data1 = new ArrayList<>();
                                for (FileItem fileItem : data) {
                                    // UPNP items are always dropped and directories are always
                                    // kept, so filtering never hides navigation. Other items pass
                                    // if mFilters is 0, if their type bit is set, or if the custom
                                    // bit is set and the extension matches.
                                    if (fileItem.getType() != FileItem.TYPE_UPNP &&
                                            (mFilters == 0 || //所有
                                                    fileItem.getFileType() == FileItem.FILE_TYPE_DIR || //目录
                                                    ((1 << fileItem.getFileType()) & mFilters) != 0 || //匹配到的类型
                                                    (mFilters & 0x100000) != 0 && isCustomFile(fileItem))) {
                                        data1.add(fileItem);
                                    }
                                }
                                CompareTool.compare(data1, 0);
                                return new ItemResult(parent, data1);
                            }else {
                                return new ItemResult(itemResult.getCode(), itemResult.getMsg(), parent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An exception during listing yields an error code for parent instead of
                        // an empty result.
                        return new ItemResult(400, "error", parent);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult itemResult) {
                        // Runs on the main thread. Code 0 applies the listing. 401 asks for SMB
                        // login. 400, 402 and 403 show the message. Any other code is ignored
                        // silently.
                        switch (itemResult.getCode()) {
                            case 0:
                                FileListItem parent = itemResult.getParent();
                                mListType = parent.getItem().getType();
                                // Stack reconciliation by depth. Example: with [root, A, B],
                                // reopening A (listIndex 1) truncates to [root, A]; a child of B
                                // (listIndex 3) is pushed; refreshing B (listIndex 2) leaves the
                                // stack as it is.
                                int listIndex = parent.getListIndex();
                                if (listIndex < mFileStack.size() - 1) {
                                    mFileStack.removeAllFrom(listIndex + 1);
                                } else if (listIndex >= mFileStack.size()) {
                                    mFileStack.add(parent);
                                }
                                // The root list loses CD entries and gets no ".." row. Deeper
                                // lists get a ".." row in front.
                                if (listIndex == 0) {
                                    mBrowseAdapter.setList(removeCD(itemResult.getItems()));
                                } else {
                                    mBrowseAdapter.setList(addBackHead(itemResult.getItems()));
                                }
                                mPathAdapter.notifyDataSetChanged();
                                // Keeps the newest breadcrumb in view when the path grows wider
                                // than the bar.
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                checkSelectable();
                                break;
                            case 401:
                                // Passes browse = false, so a successful login reopens the
                                // directory through openDir with auth set.
                                loginSmb(itemResult.getParent(), false);
                                toast(R.string.msg_smb_auth_exception);
                                break;
                            case 400:
                            case 403:
                            case 402:
                                toast(itemResult.getMsg());
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Returns a new list without TYPE_CD items and leaves the input untouched.
     */
    private List<FileItem> removeCD(List<FileItem> data) {
        List<FileItem> listItems = new ArrayList<>();
        int length = data.size();
        for (int i = 0; i < length; i++) {
            if (data.get(i).getType() != FileItem.TYPE_CD) {
                listItems.add(data.get(i));
            }
        }
        return listItems;
    }

    /**
     * Verifies access to an SMB share before selecting it. A 10-item listing is requested only to
     * read the response code, and the listed items are discarded. On success the share itself, not
     * a file in it, is passed to select.
     */
    private void selectSmbShare(FileListItem parent, boolean auth) {
        mScanProgressBar.setVisibility(ProgressBar.INVISIBLE);
        addDisposable(Observable.combineLatest(
                Observable.just(parent),
                Observable.just(auth),
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem parent, Boolean auth) {
                        try {
                            if (!auth) {
                                long startTime = System.currentTimeMillis();
                                Utils.checkSavedSmb(parent.getItem());
                            }

                            BrowseNetTool browseNetTool = new BrowseNetTool(getDevice());
                            ResponseInfo data = browseNetTool.getItems(parent.getItem(), 0, 10, mSort);
                            if (data.getCode() == 0) {
                                if (auth) {
                                    Utils.savedSmb(parent.getItem());
                                }
                                return new ItemResult(parent, null);
                            }else {
                                return new ItemResult(data.getCode(), data.getMsg(), parent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return new ItemResult(400, "error", parent);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ItemResult>() {
                    @Override
                    public void accept(ItemResult itemResult) {
                        switch (itemResult.getCode()) {
                            case 0 -> select(itemResult.getParent().getItem());
                            case 401 -> {
                                loginSmb(itemResult.getParent(), true);
                                toast(R.string.msg_smb_auth_exception);
                            }
                            case 402, 403 -> toast(itemResult.getMsg());
                            // Unlike openDir, any unlisted code, including the 400 from an
                            // exception, shows a generic share-selection error.
                            default -> toast(R.string.msg_selec_smb_share_error);
                        }
                    }
                }));
    }

    private boolean isCustomFile(FileItem fileItem) {
        if (mCustomExtras != null && fileItem.getFileType() != FileItem.FILE_TYPE_DIR && fileItem.getUrl() != null) {
            String url = fileItem.getUrl();
            int queryIndex = url.indexOf('?');
            if (queryIndex != -1) {
                url = url.substring(0, queryIndex);
            }
            int nameIndex = url.lastIndexOf('.');
            if (nameIndex != -1) {
                String extra = url.substring(nameIndex + 1).toLowerCase();
                return mCustomExtras.contains(extra);
            }
        }
        return false;
    }

    /**
     * Copies the list and puts a ".." item built with code 141101 in front. The caller's list,
     * such as a device cache, is not modified.
     */
    private List<FileItem> addBackHead(List<FileItem> files) {
        List<FileItem> list = new ArrayList<>(files.size() + 2);
        list.add(new FileItem(141101, ".."));
        list.addAll(files);
        return list;
    }

    /**
     * Coming from the root (stack size 1), this pushes the SMB root as entry 1. From deeper levels
     * it cuts the stack back to its first two entries. removeAllFrom throws if the size is already
     * exactly 2, so that case must not reach here.
     */
    private void openSmbRoot(FileListItem item) {
        mScanProgressBar.setVisibility(ProgressBar.VISIBLE);
        mListType = FileItem.TYPE_SMB;
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        // Cached hosts appear immediately. The scanner is created and started only on the first
        // visit; later visits just offer a rescan row once the scan is idle.
        mBrowseAdapter.setList(addBackHead(mSmbDevices));
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.getInstance(requireContext(), getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.start();
        } else if (!mSmbScanner.isScanning()) {
            mBrowseAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
        }
    }

    private OnSmbListener mSmbListener = new OnSmbListener() {
        @Override
        public void onStartScan() {
            mScanProgressBar.setProgress(0);
        }

        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        // The rescan row is added only if the SMB list is still on screen. If not, the next
        // openSmbRoot adds it, because the scanner is then idle.
        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.add(new FileItem(141102, getString(R.string.rescan_smb)));
            }
        }

        @Override
        public void onAdd(FileItem device) {
            // Devices are cached even when another list is visible, so they show up on the next
            // visit.
            mSmbDevices.add(device);
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.add(device);
            }
        }

        @Override
        public void onSavedSmbDevices(List<FileItem> devices) {
            // Saved hosts are appended to the cache, and the whole list is redrawn with its ".."
            // header.
            mSmbDevices.addAll(devices);
            if (mListType == FileItem.TYPE_SMB) {
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
            }
        }
    };

    /**
     * Same stack handling as openSmbRoot. The first NFS scan probes the device's host on the
     * preset port from BrowseConfig.
     */
    private void openNfsRoot(FileListItem item) {
        mScanProgressBar.setVisibility(ProgressBar.VISIBLE);
        mListType = FileItem.TYPE_NFS;
        if (mFileStack.size() < 2) {
            mFileStack.add(item);
        } else {
            mFileStack.removeAllFrom(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            String ip = getDevice().getHost();
            mNfsScanner = new PortNfsScan(ip, BrowseConfig.getPresetNfsPort(requireContext()));
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.start();
        } else if (!mNfsScanner.isScanning()) {
            mBrowseAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
        }
    }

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
                mBrowseAdapter.add(new FileItem(141103, getString(R.string.rescan_nfs)));
            }
        }

        @Override
        public void onAdd(String ip) {
            FileItem fileItem = new FileItem();
            fileItem.setType(FileItem.TYPE_NFS_DEVICE);
            fileItem.setName(ip);
            fileItem.setUrl(String.format("nfs://%s", ip));
            mNfsDevices.add(fileItem);
            if (mListType == FileItem.TYPE_NFS) {
                mBrowseAdapter.add(fileItem);
            }
        }
    };

    //返回上一级
    private boolean backup() {
        if (mFileStack.size() > 1) {
            openItem(mFileStack.get(mFileStack.size() -2 ));
            return true;
        }
        return false;
    }

    //重新扫描samba
    private void rescanSmb() {
        SmbRescanDialog smbRescanDialog = new SmbRescanDialog(requireContext());
        smbRescanDialog.setOnSmbRescanListener(new SmbRescanDialog.OnSmbRescanListener() {
            @Override
            public void onRescan(int scanType) {
                // The cache is cleared and the list redrawn before the new scan starts, so results
                // from the earlier scan are not mixed in.
                mSmbDevices.clear();
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
                // A new scanner is created with the chosen scan type instead of reusing the one
                // built with type 1.
                mSmbScanner = SmbScanner.getInstance(requireActivity(), getDevice(), scanType);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.start();
            }
        });
        smbRescanDialog.show();
    }

    //重新扫描nfs
    private void rescanNfs() {
        NfsRescanDialog nfsRescanDialog = new NfsRescanDialog(requireContext());
        nfsRescanDialog.setOnNfsRescanListener(new NfsRescanDialog.OnNfsRescanListener() {
            @Override
            public void onRescan(int scanType) {
                // 0 runs a port scan, 1 a command-based scan of the device, 2 a manual address
                // entry. Any other value does nothing.
                switch (scanType) {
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
        nfsRescanDialog.show();
    }

    private void showPortScanDialog() {
        PortScanDialog portScanDialog = new PortScanDialog(requireContext());
        portScanDialog.setOnPortListener(new PortScanDialog.OnPortListener() {
            @Override
            public void onPort(int port) {
                // Replaces the NFS scanner with one that probes the user's port, after clearing
                // the cached hosts.
                mNfsDevices.clear();
                mBrowseAdapter.setList(addBackHead(mNfsDevices));
                mNfsScanner = new PortNfsScan(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.start();
            }
        });
        portScanDialog.show();
    }

    /**
     * browse selects the retry path: true re-verifies a share for selection, false reopens the
     * directory listing.
     */
    private void loginSmb(FileListItem scanFileItem, boolean browse) {
        SmbLoginDialog smbLoginDialog = new SmbLoginDialog(requireContext(), scanFileItem, browse);
        smbLoginDialog.setOnSmbLoginListener(new SmbLoginDialog.OnSmbLoginListener() {
            @Override
            public void onLogin(FileListItem item, boolean browse) {
                if (browse) {
                    selectSmbShare(item, true);
                } else {
                    openDir(item, true);
                }
            }
        });
        smbLoginDialog.show();
    }

    //深度扫描
    private void depthScanNfs() {
        mNfsDevices.clear();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new CmdNfsScan(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.start();
    }

    //手动添加
    private void showManuallyAddDialog() {
        new EditDialog<>(requireActivity())
                .setTitleRes(R.string.nfs_manually_add)
                .setHint(R.string.hint_addr)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object obj, String s) {
                        String ip_regex = "(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";
                        if (s.matches(ip_regex)) {
                            addNfs(s);
                            return true;
                        } else {
                            Toast.makeText(requireContext(), R.string.msg_invalid_ip, Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                }).show();
    }

    //验证并添加nfs
    private void addNfs(String s) {
        // The reachability check runs on an io thread. An empty Optional means the address did not
        // answer as NFS.
        addDisposable(Observable.just(s)
                .map(new Function<String, Optional<String>>() {
                    @Override
                    public Optional<String> apply(String s) {
                        if (new BrowseNetTool(getDevice()).isNfsConnect(s)) {
                            return new Optional<>(s);
                        }
                        return new Optional<>(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> s) {
                        if (s.isEmpty()) {
                            toast(R.string.msg_add_nfs_fail);
                        } else {
                            String ip = s.get();
                            boolean exist = false;
                            // Duplicates are detected by comparing against cached device names,
                            // which hold the address.
                            for (FileItem item : mNfsDevices) {
                                if (item.getName().equals(ip)) {
                                    exist = true;
                                }
                            }
                            if (exist) {
                                toast(R.string.msg_nfs_ip_exist);
                            } else {
                                FileItem fileItem = new FileItem();
                                fileItem.setType(FileItem.TYPE_NFS_DEVICE);
                                fileItem.setName(ip);
                                fileItem.setUrl(String.format("nfs://%s", ip));
                                mNfsDevices.add(fileItem);
                                // Rebuilds the whole list, ending with the rescan row, because
                                // this path runs after a scan and that row would otherwise
                                // disappear.
                                List<FileItem> data = addBackHead(mNfsDevices);
                                data.add(new FileItem(141103, getString(R.string.rescan_nfs)));
                                mBrowseAdapter.setList(data);
                            }
                        }
                    }
                }));
    }

    /**
     * Called after every successful listing, so a selection button left over from the previous
     * directory is hidden. onCheck shows it again.
     */
    private void checkSelectable() {
        mSelectBtn.setVisibility(View.GONE);
    }

    // 选择文件
    private void select(FileItem fileItem) {
        // The url goes to the live data after a round trip through Uri, and the raw url and name
        // travel in the bundle. remove() follows only after both are set.
        vm.setLiveData(Uri.parse(fileItem.getUrl()).toString());
        Bundle bundle = new Bundle();
        bundle.putString("url", fileItem.getUrl());
        bundle.putString("name", fileItem.getName());
        vm.setBundle(bundle);
        remove();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.bt_select) {
            trySelect();
        }
    }

    /**
     * The button is visible only when onCheck saw a valid position, so getSelection is expected to
     * be valid here. Inside an SMB host the selected row is a share, which must first pass
     * selectSmbShare.
     */
    private void trySelect() {
        FileItem selection = mBrowseAdapter.getItem(mBrowseAdapter.getSelection());
        if (mFileStack.lastElement().getItem().getType() == FileItem.TYPE_SMB_DEVICE) {
            // listIndex is the stack size, matching how a child of the top entry would be pushed.
            selectSmbShare(new FileListItem(selection, mFileStack.size()), false);
        } else {
            select(selection);
        }
    }

    @Override
    public boolean isCheckable(FileItem item) {
        if (((1 << item.getFileType()) & mTargets) != 0) {
            return item.getFileType() != FileItem.FILE_TYPE_DIR ||
                    item.getType() == FileItem.TYPE_FILE ||
                    item.getType() == FileItem.TYPE_SMB_MOUNT ||
                    item.getType() == FileItem.TYPE_NFS_MOUNT ||
                    item.getType() == FileItem.TYPE_USB ||
                    item.getType() == FileItem.TYPE_FLASH;
        } else if ((mTargets & 0x100000) != 0 && isCustomFile(item)) {
            return true;
        }
        return false;
    }

    @Override
    public void onCheck(int pos) {
        // NO_POSITION means the check was cleared, so the button is hidden and disabled.
        mSelectBtn.setVisibility(pos != RecyclerView.NO_POSITION ? View.VISIBLE : View.GONE);
        mSelectBtn.setEnabled(pos != RecyclerView.NO_POSITION);
    }

    /**
     * Truncates in place through Vector's protected fields. Example: with size 3, removeAllFrom(1)
     * leaves only entry 0. The dropped slots are nulled so their items can be collected. index
     * must be below the size; equal to the size is rejected rather than treated as a no-op.
     */
    private class PathStack extends Stack<FileListItem> {
        void removeAllFrom(int index) {
            if (index >= elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
            for (int i = index; i < elementCount; i++) {
                elementData[i] = null;
            }
            elementCount = index;
        }
    }

    /**
     * Converts dp to pixels using the screen density. Example: at density 2, left is 20, right 60
     * and space 8. The first breadcrumb gets the wider left margin, the last one the wider right
     * margin. A single item takes only the first-item branch.
     */
    private class PathItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int right;
        private final int left;

        PathItemDecoration() {
            float scale = getResources().getDisplayMetrics().density;
            left = (int) (10 * scale);
            right = (int) (30 * scale);
            space = (int) (4 * scale);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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
}
