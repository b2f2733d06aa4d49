/*
 * Lets the user browse local folders, samba shares and NFS exports through a remote device, and
 * returns one chosen entry to the caller as an activity result. Every navigation goes through
 * openItem. The virtual roots of types 14 and 15 show device lists that long-running scanners fill
 * in. Any other item is listed in pages through BrowseApi on an io thread, and the result is
 * handled on the main thread. FileStack records the opened path, and each FileListItem carries the
 * stack depth it should occupy, so the path bar, the back entry and the back key all work by
 * reopening an earlier stack entry. Intent bitmasks decide which files are listed and which may be
 * picked.
 */
package com.selnolia.control.phone.browse;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.browse.adapter.BrowseAdapter;
import com.selnolia.control.phone.browse.adapter.PathAdapter;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.bean.FileListItem;
import com.selnolia.control.phone.browse.bean.ItemResult;
import com.selnolia.control.phone.browse.bean.ResponseInfo;
import com.selnolia.control.phone.browse.data.BrowseApi;
import com.selnolia.control.phone.browse.data.FileSorter;
import com.selnolia.control.phone.browse.dialog.NfsRescanDialog;
import com.selnolia.control.phone.browse.dialog.PortScanDialog;
import com.selnolia.control.phone.browse.dialog.SmbLoginDialog;
import com.selnolia.control.phone.browse.dialog.SmbRescanDialog;
import com.selnolia.control.phone.browse.nfs.NfsDepthScanner;
import com.selnolia.control.phone.browse.nfs.NfsListener;
import com.selnolia.control.phone.browse.nfs.NfsPortScanner;
import com.selnolia.control.phone.browse.nfs.NfsScanner;
import com.selnolia.control.phone.browse.smb.SmbListener;
import com.selnolia.control.phone.browse.smb.SmbScanner;
import com.selnolia.control.phone.tool.ListItemDecoration;
import com.selnolia.control.phone.tool.Optional;
import com.selnolia.control.phone.tool.Utils;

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

public class BrowseActivity extends BaseActivity implements View.OnClickListener, BrowseAdapter.ItemCheckListener {

    /**
     * Shows the current listing; its click and check callbacks are wired to this activity in
     * onCreate.
     */
    private BrowseAdapter mBrowseAdapter = new BrowseAdapter();
    /**
     * Renders mFileStack directly, so it must be notified after every push or truncate of the
     * stack.
     */
    private PathAdapter mPathAdapter = new PathAdapter();
    private RecyclerView mPathList;
    private RecyclerView mFileList;
    private ProgressBar mScanProgressBar;
    /**
     * The opened path, with the local root at position 0. An entry's position is meant to equal
     * its FileListItem list index.
     */
    private FileStack mFileStack = new FileStack();
    /**
     * Samba devices found so far. The list outlives leaving the samba root, so a later visit shows
     * them at once without scanning again.
     */
    private List<FileItem> mSmbDevices = new ArrayList<>();
    private List<FileItem> mNfsDevices = new ArrayList<>();
    /**
     * Created lazily on the first visit to the samba root with depth 1, and replaced on every
     * rescan.
     */
    private SmbScanner mSmbScanner = null;
    private NfsScanner mNfsScanner = null;
    private Button mSelectBtn;
    /**
     * Bitmask from the "filter" extra: bit n lets file type n be listed, 0x100000 lets custom
     * extensions through, and 0 lists everything.
     */
    private int mFilters;
    /**
     * Bitmask from the "target" extra, defaulting to 1. It uses the same bits as mFilters but
     * decides what may be selected; 0 lets a click select any non-folder file.
     */
    private int mTargets;
    /**
     * Page size for listFiles. A page shorter than this ends the paging loop in openDir.
     */
    private final int loadCount = 500;
    /**
     * Lower-case extensions without the dot, from the "customExtras" extra. isCustomFile
     * lower-cases the file's extension before the lookup, so upper-case entries here never match.
     */
    private HashSet<String> mCustomExtras = new HashSet<>();
    /**
     * Type of the item whose listing is shown. Scanner callbacks compare it with 14 or 15 so that
     * devices found in the background are stored but not added to an unrelated listing.
     */
    private int mListType = 0;

    // 141101: back entry, 141102: smb rescan entry, 141103: nfs rescan entry
    private final BaseRecyclerAdapter.OnItemClickListener<FileItem> mFileClickListener
            = new BaseRecyclerAdapter.OnItemClickListener<FileItem>() {

        // Dispatches on item type. Roots and listed entries are opened with the current stack size
        // as their list index, which makes openDir push them one level deeper.
        @Override
        public void onItemClick(View view, List<FileItem> list, int pos) {
            FileItem item = list.get(pos);
            switch (item.getType()) {
                case 14:
                    // Type 14 shows the samba device list instead of a server listing.
                    openSmbRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case 15:
                    openNfsRoot(new FileListItem(item, mFileStack.size()));
                    break;
                case 141102:
                    rescanSmb();
                    break;
                case 141103:
                    rescanNfs();
                    break;
                case 141101:
                    backup();
                    break;
                // For type 18, file type 0 is navigated into. Other files are returned straight
                // away, skipping the checkbox, when the target mask allows them: mask 0, their own
                // bit, or the custom-extension bit with a matching extension.
                case 18:
                    if (item.getFileType() == 0) {
                        openItem(new FileListItem(item, mFileStack.size()));
                    } else if (mTargets == 0 || (mTargets & 1 << item.getFileType()) != 0
                            || ((mTargets & 0x100000) != 0 && isCustomFile(item))) {
                        select(item);
                    }
                    break;
                default:
                    openItem(new FileListItem(item, mFileStack.size()));
                    break;
            }
        }
    };
    /**
     * Only even adapter positions map to stack entries, at pos / 2. For example, pos 4 gives stack
     * index 2. Tapping the last entry, the current folder, only scrolls the file list back to the
     * top.
     */
    private final BaseRecyclerAdapter.OnItemClickListener<FileListItem> mPathClickListener
            = new BaseRecyclerAdapter.OnItemClickListener<FileListItem>() {
        @Override
        public void onItemClick(View view, List<FileListItem> list, int pos) {
            if (pos % 2 == 0) {
                int index = pos / 2;
                if (index < list.size() - 1) {
                    openItem(list.get(index));
                } else {
                    mFileList.scrollToPosition(0);
                }
            }
        }
    };
    /**
     * Every callback writes to the shared progress bar. Devices always go into mSmbDevices, but
     * reach the adapter only while the samba root (type 14) is on screen.
     */
    private final SmbListener mSmbListener = new SmbListener() {
        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        @Override
        public void onDevice(FileItem item) {
            mSmbDevices.add(item);
            if (mListType == 14) {
                mBrowseAdapter.add(item);
            }
        }

        // Replaces the whole visible list rather than appending, so the back entry stays first.
        @Override
        public void onDevices(List<FileItem> list) {
            mSmbDevices.addAll(list);
            if (mListType == 14) {
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
            }
        }


        @Override
        public void onStart() {
            mScanProgressBar.setProgress(0);
        }

        // Resets the bar and appends the rescan entry, which is only added once a scan has
        // finished.
        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            if (mListType == 14) {
                mBrowseAdapter.add(new FileItem(141102, getString(R.string.smb_rescan)));
            }
        }
    };
    /**
     * Mirrors mSmbListener for NFS, with type 15 as the visible root.
     */
    private final NfsListener mNfsListener = new NfsListener() {
        @Override
        public void onProgress(int progress) {
            mScanProgressBar.setProgress(progress);
        }

        @Override
        public void onDevice(String ip) {
            FileItem item = new FileItem();
            item.setType(17);
            item.setName(ip);
            item.setUrl(String.format("nfs://%s", ip));
            mNfsDevices.add(item);
            if (mListType == 15) {
                mBrowseAdapter.add(item);
            }
        }

        @Override
        public void onComplete() {
            mScanProgressBar.setProgress(0);
            if (mListType == 15) {
                mBrowseAdapter.add(new FileItem(141103, getString(R.string.nfs_rescan)));
            }
        }

        @Override
        public void onStart() {
            mScanProgressBar.setProgress(0);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        Intent intent = getIntent();
        // A missing "filter" extra means 0, so nothing is filtered out.
        mFilters = intent.getIntExtra("filter", 0);
        // A missing "target" extra means 1, i.e. only file type 0 passes the target checks.
        mTargets = intent.getIntExtra("target", 1);
        // Optional extension list for the 0x100000 bit; without it isCustomFile finds no match.
        String[] customExtras = intent.getStringArrayExtra("customExtras");
        if (customExtras != null) {
            Collections.addAll(mCustomExtras, customExtras);
        }
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(R.string.browse);
        } else {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        findViewById(R.id.close).setOnClickListener(this);
        mSelectBtn = findViewById(R.id.select);
        mSelectBtn.setOnClickListener(this);
        mScanProgressBar = findViewById(R.id.scan_progress);
        mPathAdapter.setList(mFileStack);
        mPathAdapter.setOnItemClickListener(mPathClickListener);
        mPathList = findViewById(R.id.path_list);
        mPathList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPathList.addItemDecoration(new PathSpacingDecoration());
        mPathList.setAdapter(mPathAdapter);
        mBrowseAdapter.setOnItemClickListener(mFileClickListener);
        mBrowseAdapter.setOnItemCheckListener(this);
        mFileList = findViewById(R.id.file_list);
        mFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mFileList.addItemDecoration(new ListItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.color.white_10p));
        mFileList.setAdapter(mBrowseAdapter);

        FileItem item = new FileItem();
        item.setType(0);
        item.setName(getString(R.string.browse_local));
        item.setUrl("/");
        openItem(new FileListItem(item, 0));
    }

    @Override
    public void onBackPressed() {
        if (!backup()) {
            super.onBackPressed();
        }
    }

    /**
     * Reopens the second-to-last stack entry. Its list index is size - 2, so openDir truncates the
     * stack to size - 1 and drops the current folder. Returns false when only the root is left,
     * which does nothing.
     */
    private boolean backup() {
        if (mFileStack.size() > 1) {
            openItem(mFileStack.get(mFileStack.size() - 2));
            return true;
        }
        return false;
    }

    /**
     * Hands the chosen entry back as both the intent data Uri and the "url" and "name" extras,
     * with RESULT_OK, then closes.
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
     * Every navigation path, including the back entry, path taps and the first listing, ends here.
     * Virtual roots need scanners; everything else is a server listing.
     */
    private void openItem(FileListItem item) {
        switch (item.getItem().getType()) {
            case 14:
                openSmbRoot(item);
                break;
            case 15:
                openNfsRoot(item);
                break;
            default:
                openDir(item, false);
                break;
        }
    }

    /**
     * Show the root directory of samba.
     *
     * @param rootItem the virtual root directory item.
     */
    private void openSmbRoot(FileListItem rootItem) {
        // Unlike openDir, which hides the bar, the root views keep it visible because scanner
        // progress is drawn on it.
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = rootItem.getItem().getType();
        // Roots always sit at stack position 1. From the local root the entry is pushed; from
        // deeper levels the stack is cut back so the root is again the top.
        if (mFileStack.size() < 2) {
            mFileStack.add(rootItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        // Shows the devices already known at once, behind the back entry, while any scan keeps
        // adding to the list.
        mBrowseAdapter.setList(addBackHead(mSmbDevices));
        // Only the first visit starts a scan. Later visits reuse the list and offer the rescan
        // entry if the scanner has finished, because onComplete only appended it to the list shown
        // at that time.
        if (mSmbScanner == null) {
            mSmbScanner = SmbScanner.create(this, getDevice(), 1);
            mSmbScanner.setOnSmbListener(mSmbListener);
            mSmbScanner.scan();
        } else if (!mSmbScanner.isScanning()) {
            mBrowseAdapter.add(new FileItem(141102, getString(R.string.smb_rescan)));
        }
    }

    /**
     * Open nfs root directory.
     *
     * @param rootItem the virtual root directory item.
     */
    private void openNfsRoot(FileListItem rootItem) {
        // Same flow as openSmbRoot, with the NFS device list and the NFS rescan entry.
        mScanProgressBar.setVisibility(View.VISIBLE);
        mListType = rootItem.getItem().getType();
        if (mFileStack.size() < 2) {
            mFileStack.add(rootItem);
        } else {
            mFileStack.truncate(2);
        }
        mPathAdapter.notifyDataSetChanged();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        if (mNfsScanner == null) {
            // The first NFS scan uses the port from BrowseHelper. Later port scans take the port
            // the user chooses in showPortScanDialog.
            int port = BrowseHelper.getNfsPort(this);
            mNfsScanner = new NfsPortScanner(getDevice().getHost(), port);
            mNfsScanner.setOnNfsListener(mNfsListener);
            mNfsScanner.scan();
        } else if (!mNfsScanner.isScanning()) {
            mBrowseAdapter.add(new FileItem(141103, getString(R.string.nfs_rescan)));
        }
    }

    /**
     * Open the files of directory.
     */
    private void openDir(FileListItem item, boolean savedSmb) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        // combineLatest over two single-value sources emits exactly one (item, savedSmb) pair, so
        // apply runs once per call.
        addDisposable(Observable.combineLatest(Observable.just(item), Observable.just(savedSmb),
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean savedSmb) {
                        try {
                            if (!savedSmb) {
                                System.currentTimeMillis();
                                Utils.checkSavedSmb(item.getItem());
                            }
                            BrowseApi api = new BrowseApi(getDevice());
                            // The first page starts at offset 0. A non-zero code skips paging and
                            // is turned into an error result for the subscriber.
                            ResponseInfo response = new BrowseApi(getDevice()).listFiles(item.getItem(), 0, loadCount);
                            if (response.getCode() == 0) {
                                List<FileItem> all = new ArrayList<>();
                                List<FileItem> list = response.getData().getList();
                                all.addAll(list);
                                // keep loading pages while the last one was full
                                while (list.size() == loadCount) {
                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    ResponseInfo responseInfo = api.listFiles(item.getItem(), all.size(), loadCount);
                                    list = responseInfo.getData().getList();
                                    all.addAll(list);
                                }
                                if (savedSmb) {
                                    Utils.savedSmb(item.getItem());
                                }
                                List<FileItem> listData = new ArrayList<>();
                                for (FileItem fileItem : all) {
                                    // Type 21 entries are never shown. File type 0 always passes,
                                    // so filtering never hides folders; other files need mask 0,
                                    // their own bit, or the custom-extension bit with a matching
                                    // extension.
                                    if (fileItem.getType() != 21) {
                                        if (mFilters == 0 || fileItem.getFileType() == 0 || (mFilters & 1 << fileItem.getFileType()) != 0
                                                || ((mFilters & 0x100000) != 0 && isCustomFile(fileItem))) {
                                            listData.add(fileItem);
                                        }
                                    }
                                }
                                // Sorts with FileSorter mode 0 before the list leaves the io
                                // thread.
                                FileSorter.sort(listData, 0);
                                return new ItemResult(item, listData);
                            } else {
                                return new ItemResult(response.getCode(), response.getMsg(), item);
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
                    public void accept(ItemResult item) {
                        switch (item.getCode()) {
                            // Aligns the stack with the opened item's list index. A smaller index
                            // truncates to index + 1, for example [root, A, B] and index 1 gives
                            // [root, A]. An index equal to the size pushes the item. An index
                            // equal to size - 1 leaves the stack as it is.
                            case 0:
                                FileListItem listItem = item.getParent();
                                mListType = listItem.getItem().getType();
                                int index = listItem.getListIndex();
                                if (index < mFileStack.size() - 1) {
                                    mFileStack.truncate(index + 1);
                                } else if (index >= mFileStack.size()) {
                                    mFileStack.add(listItem);
                                }
                                // The local root gets no back entry and loses its type 19 entries;
                                // every deeper level gets the ".." entry first.
                                if (index == 0) {
                                    mBrowseAdapter.setList(removeCD(item.getItems()));
                                } else {
                                    mBrowseAdapter.setList(addBackHead(item.getItems()));
                                }
                                mPathAdapter.notifyDataSetChanged();
                                // Keeps the newest path segment visible in the horizontal path
                                // bar.
                                mPathList.scrollToPosition(mPathAdapter.getItemCount() - 1);
                                // Any previous checkbox selection refers to the old list, so the
                                // select button is disabled until a new check.
                                checkSelectable();
                                break;
                            // 401 asks for credentials. After a login, openDir runs again with
                            // savedSmb true.
                            case 401:
                                loginSmb(item.getParent(), false);
                                toast(R.string.smb_login_tips);
                                break;
                            case 402:
                            // For 402 and 403 the server's own message is shown.
                            case 403:
                                toast(item.getMsg());
                                break;
                            default:
                                toast(R.string.operation_failed);
                                break;
                        }
                    }
                }));
    }

    /**
     * Copies the list without type 19 entries and leaves the input untouched. Used only for the
     * stack-root listing.
     */
    private List<FileItem> removeCD(List<FileItem> list) {
        List<FileItem> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 19) {
                continue;
            }
            data.add(list.get(i));
        }
        return data;
    }

    /**
     * Returns a new list with the ".." back entry (type 141101) first. The two spare slots leave
     * room for that entry and for a trailing rescan entry.
     */
    private List<FileItem> addBackHead(List<FileItem> list) {
        List<FileItem> data = new ArrayList<>(list.size() + 2);
        data.add(new FileItem(141101, ".."));
        data.addAll(list);
        return data;
    }

    @Override
    public void onCheck(int position) {
        mSelectBtn.setEnabled(position != -1);
    }

    private void checkSelectable() {
        mSelectBtn.setEnabled(false);
    }

    @Override
    public boolean isCheckable(FileItem item) {
        if ((mTargets & (1 << item.getFileType())) != 0) {
            return !(item.getFileType() == 0 && item.getType() != 18 && item.getType() != 12
                    && item.getType() != 13 && item.getType() != 11 && item.getType() != 10);
        } else {
            return (mTargets & 0x100000) != 0 && isCustomFile(item);
        }
    }

    /**
     * Takes the text after the last dot, after cutting any query at '?', and lower-cases it before
     * the set lookup. For example, ".../Movie.MKV?x=1" gives "mkv". File type 0 and items without
     * a url never match.
     */
    private boolean isCustomFile(FileItem item) {
        if (mCustomExtras != null && item.getFileType() != 0
                && item.getUrl() != null) {
            String url = item.getUrl();
            int index = url.indexOf('?');
            if (index != -1) {
                url = url.substring(0, index);
            }
            int dotIndex = url.lastIndexOf('.');
            if (dotIndex != -1) {
                String ext = url.substring(dotIndex + 1).toLowerCase();
                return mCustomExtras.contains(ext);
            }
        }
        return false;
    }

    /**
     * Show the verify dialog.
     */
    private void loginSmb(FileListItem item, boolean select) {
        SmbLoginDialog dialog = new SmbLoginDialog(this, item, select);
        dialog.setOnSmbLoginListener(new SmbLoginDialog.SmbLoginListener() {
            @Override
            public void onLogin(FileListItem item, boolean select) {
                if (select) {
                    selectSmbShare(item, true);
                } else {
                    openDir(item, true);
                }
            }
        });
        dialog.show();
    }

    /**
     * Checks a samba share before returning it: listing up to 10 entries proves access, and the
     * listed items are discarded. On success the share itself is handed to select.
     */
    private void selectSmbShare(FileListItem item, boolean savedSmb) {
        mScanProgressBar.setVisibility(View.INVISIBLE);
        addDisposable(Observable.combineLatest(Observable.just(item), Observable.just(savedSmb),
                new BiFunction<FileListItem, Boolean, ItemResult>() {
                    @Override
                    public ItemResult apply(FileListItem item, Boolean savedSmb) {
                        try {
                            if (!savedSmb) {
                                System.currentTimeMillis();
                                Utils.checkSavedSmb(item.getItem());
                            }
                            ResponseInfo response = new BrowseApi(getDevice()).listFiles(item.getItem(), 0, 10);
                            if (response.getCode() == 0) {
                                if (savedSmb) {
                                    Utils.savedSmb(item.getItem());
                                }
                                // A null item list is enough, because the subscriber only uses the
                                // parent on code 0.
                                return new ItemResult(item, null);
                            }
                            return new ItemResult(response.getCode(), response.getMsg(), item);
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
                    public void accept(ItemResult item) {
                        switch (item.getCode()) {
                            case 0:
                                select(item.getParent().getItem());
                                break;
                            case 401:
                                // After a login the dialog calls back into this method rather than
                                // openDir, so the selection still completes.
                                loginSmb(item.getParent(), true);
                                toast(R.string.smb_login_tips);
                                break;
                            case 402:
                            case 403:
                                toast(item.getMsg());
                                break;
                            default:
                                toast(R.string.operation_failed);
                                break;
                        }
                    }
                }));
    }

    /**
     * rescan smb devices.
     */
    private void rescanSmb() {
        // The chosen depth is passed to SmbScanner.create. The device list and visible list are
        // emptied first, so devices found earlier are not shown twice when the new scan reports
        // them again.
        SmbRescanDialog dialog = new SmbRescanDialog(this);
        dialog.setOnSmbRescanListener(new SmbRescanDialog.SmbRescanListener() {
            @Override
            public void onSmbRescan(int depth) {
                mSmbDevices.clear();
                mBrowseAdapter.setList(addBackHead(mSmbDevices));
                mSmbScanner = SmbScanner.create(BrowseActivity.this, getDevice(), depth);
                mSmbScanner.setOnSmbListener(mSmbListener);
                mSmbScanner.scan();
            }
        });
        dialog.show();
    }

    /**
     * Rescan nfs devices.
     */
    private void rescanNfs() {
        NfsRescanDialog dialog = new NfsRescanDialog(this);
        dialog.setOnNfsRescanListener(new NfsRescanDialog.NfsRescanListener() {
            @Override
            public void onNfsRescan(int option) {
                switch (option) {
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
     * Clears the known devices and starts an NfsDepthScanner that reports through the same
     * listener as the port scanner.
     */
    private void depthScanNfs() {
        mNfsDevices.clear();
        mBrowseAdapter.setList(addBackHead(mNfsDevices));
        mNfsScanner = new NfsDepthScanner(getDevice());
        mNfsScanner.setOnNfsListener(mNfsListener);
        mNfsScanner.scan();
    }

    /**
     * Scans the device host on the port the user enters, after clearing the known devices like the
     * other rescans.
     */
    private void showPortScanDialog() {
        PortScanDialog dialog = new PortScanDialog(this);
        dialog.setOnPortListener(new PortScanDialog.PortListener() {
            @Override
            public void onPort(int port) {
                mNfsDevices.clear();
                mBrowseAdapter.setList(addBackHead(mNfsDevices));
                mNfsScanner = new NfsPortScanner(getDevice().getHost(), port);
                mNfsScanner.setOnNfsListener(mNfsListener);
                mNfsScanner.scan();
            }
        });
        dialog.show();
    }

    /**
     * Show the dialog to add nfs manually.
     */
    private void showManuallyAddDialog() {
        EditDialog<Object> editDialog = new EditDialog<>(BrowseActivity.this);
        editDialog.setDialogTitle(R.string.title_add_nfs_device);
        editDialog.setHint(R.string.input_nfs_device_ip);
        editDialog.setOnEditListener(new EditDialog.EditListener<Object>() {
            @Override
            public boolean onEdit(Object o, String text) {
                // Accepts only dotted-quad IPv4 text with each part from 0 to 255. Returning false
                // keeps the dialog open after the toast.
                if (!text.matches("(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")) {
                    Toast.makeText(BrowseActivity.this, R.string.input_enter_nfs_invalid, Toast.LENGTH_SHORT).show();
                    return false;
                }
                addNfs(text);
                return true;
            }
        });
        editDialog.show();

    }

    /**
     * Asks the device through BrowseApi.checkNfs on an io thread whether the address serves NFS.
     * Optional carries a failure as an empty value, because the map step cannot return null.
     */
    private void addNfs(String ip) {
        addDisposable(Observable.just(ip).map(new Function<String, Optional<String>>() {
            @Override
            public Optional<String> apply(String ip) {
                BrowseApi api = new BrowseApi(getDevice());
                if (api.checkNfs(ip)) {
                    return new Optional<>(ip);
                } else {
                    return new Optional<>(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<String>>() {
                    @Override
                    public void accept(Optional<String> op) {
                        if (op.isEmpty()) {
                            toast(R.string.input_nfs_invalid);
                        } else {
                            String ip = op.get();
                            boolean exists = false;
                            // Compares against device names, which hold the bare address for both
                            // scanned and manually added devices.
                            for (FileItem device : mNfsDevices) {
                                if (device.getName().equals(ip)) {
                                    exists = true;
                                }
                            }
                            if (exists) {
                                toast(R.string.nfs_already_exists);
                            } else {
                                FileItem item = new FileItem();
                                item.setType(17);
                                item.setName(ip);
                                item.setUrl(String.format("nfs://%s", ip));
                                mNfsDevices.add(item);
                                // The list is rebuilt with the rescan entry appended by hand,
                                // because no scanner onComplete will add it for a manual entry.
                                List<FileItem> list = addBackHead(mNfsDevices);
                                list.add(new FileItem(141103, getString(R.string.nfs_rescan)));
                                mBrowseAdapter.setList(list);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.select:
                trySelect();
                break;
        }
    }

    /**
     * Returns the checked item. When the current folder is of type 16, the pick is first verified
     * through selectSmbShare, which may show the login dialog; other picks finish at once.
     */
    private void trySelect() {
        FileItem item = mBrowseAdapter.getItem(mBrowseAdapter.getSelection());
        if (mFileStack.lastElement().getItem().getType() == 16) {
            selectSmbShare(new FileListItem(item, mFileStack.size()), false);
        } else {
            select(item);
        }
    }

    /**
     * Horizontal padding for the path bar, given in dp and converted with the screen density. For
     * example, density 2.0 gives 20 px before the first item, 60 px after the last item and 8 px
     * between neighbours. A single item takes the first-item branch, so its right gap is only the
     * item spacing.
     */
    private class PathSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int edgeStart;
        private final int edgeEnd;
        private final int itemSpacing;

        PathSpacingDecoration() {
            float density = getResources().getDisplayMetrics().density;
            edgeStart = (int) (density * 10);
            edgeEnd = (int) (density * 30);
            itemSpacing = (int) (density * 4);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(edgeStart, 0, itemSpacing, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(itemSpacing, 0, edgeEnd, 0);
            } else {
                outRect.set(itemSpacing, 0, itemSpacing, 0);
            }
        }
    }


    /**
     * A stack that stores the last browsed path.
     */
    private class FileStack extends Stack<FileListItem> {

        /**
         * truncate the stack until it's element count equals the index.
         *
         * @param index the given index.
         */
        void truncate(int index) {
            // Writes the protected Vector fields directly: references at and past index are nulled
            // and the count is set to index, so the first index entries stay. An index equal to or
            // above the current size throws, for example truncate(2) on a stack of 2.
            if (index >= this.elementCount) {
                throw new IllegalArgumentException("The index of the element to delete exceeds the total number of lists!");
            }
            for (int i = index; i < this.elementCount; i++) {
                this.elementData[i] = null;
            }
            this.elementCount = index;
        }
    }
}
