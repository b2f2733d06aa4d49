/*
 * Lists the files of one directory on a remote device in a scrolling list, fetching them as JSON
 * over HTTP and adding pages of 50 as the user scrolls. The fragment runs either directly inside
 * UpnpActivity or inside a parent UpnpFragment, and every progress, menu, navigation and playback
 * call is sent to whichever of the two is the host. newInstance stores the arguments, onCreate
 * reads them back, initData requests the first page, and the attach listener calls loadMore when
 * the rows near the end come into view. Tapping a row either goes back, opens a subdirectory
 * through the host's intoItem, or hands a playable file to the host's playAudio. Per-row and
 * whole-directory menus open WebDiskMenuDialog and pass the chosen type to the host.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.UpnpActivity;
import com.selnolia.control.phone.online.activity.UpnpSearchActivity;
import com.selnolia.control.phone.online.adapter.UpnpFileItemAdapter;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.dialog.WebDiskMenuDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.widget.old.SnapRecyclerView;

/**
 * The type Upnp item fragment.
 */
public class UpnpItemFragment extends OnlineBaseFragment {
    private SnapRecyclerView recyclerView;
    private UpnpFileItemAdapter mUpnpDeviceListAdapter;
    /**
     * The last parsed server response; loadMore reads its nextLink to build the next request, and
     * each page that arrives replaces it.
     */
    private UpnpDeviceBean upnpItemBean;
    /**
     * Path of the directory being shown; when empty, initData sends no pathUrl and marks the
     * listing as root.
     */
    private String directoryUrl;
    private String url;
    private String label;
    private String title;
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * One more than the highest row tag seen attached so far. initData resets it to 0 so that a
     * reloaded list can trigger loadMore again.
     */
    private double focusPosition;
    private boolean isRoot;
    private SpaceItemDecoration spaceItemDecoration;
    private LinearLayout no_data;
    private int netType;
    private long mId;
    private String driveId;
    /**
     * Sort order sent with every request; initData loads it from preferences (default 0) and
     * setSort replaces it.
     */
    private int mSort;

    /**
     * New instance upnp item fragment.
     *
     * @param url      the url
     * @param title    the title
     * @param netType  the net type
     * @param id       id
     * @param driveId  driveId
     * @return the upnp item fragment
     */
    public static UpnpItemFragment newInstance(String url, String title, int netType, long id, String driveId) {
        // The bundle keys must match the ones onCreate reads back.
        UpnpItemFragment fragment = new UpnpItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("driveId", driveId);
        bundle.putInt("netType", netType);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults, so directoryUrl stays null and
        // initData builds a root request.
        if(arguments != null){
            directoryUrl = arguments.getString("url");
            driveId = arguments.getString("driveId");
            title = arguments.getString("title");
            netType = arguments.getInt("netType");
            mId = arguments.getLong("id");
        }
    }

    @Override
    public void initData() {
        try {
            focusPosition = 0;
            // Resetting startCount makes loadMore's duplicate check start over, for example after
            // setSort reloads the list.
            startCount = -1;
            if(requireActivity() instanceof UpnpActivity){
                ((UpnpActivity)requireActivity()).showProgress();
            }else {
                ((UpnpFragment) getParentFragment()).showProgress();
            }
            mSort = (int) SPUtil.get(getContext(), "config", "baidu_sort", 0);
            // The first page always starts at offset 0 with 50 entries; loadMore continues from
            // the adapter count.
            url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/getWebServerFileInfoList?netType=" + netType + "&isRoot=false&start=0&count=50");
            if (!TextUtils.isEmpty(directoryUrl)) {
                String encode = null;
                try {
                    // The path is sent as a query parameter, so it is URL-encoded: "/a b" becomes
                    // "%2Fa+b".
                    encode = URLEncoder.encode(directoryUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                isRoot = false;
                url = url + "&pathUrl=" + encode + "&isNewVersion=1&&driveId=" + driveId;
            } else {
                isRoot = true;
            }
            // The mode is read from the host again on every request, so a change in the host takes
            // effect on the next load.
            if (getActivity() instanceof UpnpActivity)
                url = url + "&mode=" + ((UpnpActivity) getActivity()).mode + "&sort=" + mSort;
            else
                url = url + "&mode=" + ((UpnpFragment) getParentFragment()).mode + "&sort=" + mSort;
            // The id is added here only for netType 5, while loadMore adds it for every type.
            if (netType == 5) {
                url = url + "&id=" + mId;
            }
            Log.i("zxs", "initData: url = " + url);
            OkGo.get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(String response, Call call, Response response2) {
                    if (response2.isSuccessful()) {
                        upnpItemBean = new Gson().fromJson(response, UpnpDeviceBean.class);
                        // On status -2 the list is left untouched; the menu is hidden and the
                        // no_data panel shows the login_on_device message.
                        if (upnpItemBean.getStatus() == -2) {
                            if (getActivity() instanceof UpnpActivity)
                                ((UpnpActivity) getActivity()).showMenu(false);
                            else
                                ((UpnpFragment) getParentFragment()).showMenu(false);
                            mView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                            ((TextView) mView.findViewById(R.id.error)).setText(R.string.login_on_device);
                        } else {
                            List<UpnpDeviceBean.FileListBean> list = upnpItemBean.getFileList();
                            if(list == null) list = new ArrayList<>();
                            // An extra entry built with FileListBean(true) goes in at index 0, so
                            // the adapter always holds one more row than the server returned. A
                            // size above 1 therefore means at least one real file.
                            UpnpDeviceBean.FileListBean fileListBea = new UpnpDeviceBean.FileListBean(true);
                            list.add(0, fileListBea);
                            mUpnpDeviceListAdapter.setList(list);

                            if (list.size() > 1) {
                                no_data.setVisibility(View.GONE);
                                // The host menu appears only below the root, and only under the
                                // same appCode and netType test used in initView.
                                if (getActivity() instanceof UpnpActivity)
                                    ((UpnpActivity) getActivity()).showMenu(!isRoot && getDevice().getAppCode() > 135 && (4 == netType || 7 == netType));
                                else
                                    ((UpnpFragment) getParentFragment()).showMenu(!isRoot && getDevice().getAppCode() > 135 && (4 == netType || 7 == netType));
                            } else {
                                if (getActivity() instanceof UpnpActivity)
                                    ((UpnpActivity) getActivity()).showMenu(false);
                                else
                                    ((UpnpFragment) getParentFragment()).showMenu(false);
                                no_data.setVisibility(View.VISIBLE);
                                ((TextView) mView.findViewById(R.id.error)).setText(R.string.online_no_data);
                            }
                        }
                    }
                    // The progress indicator is hidden whether or not the response succeeded. The
                    // try block catches failures such as a host that is no longer attached.
                    try {
                        if (getActivity() instanceof UpnpActivity) ((UpnpActivity) getActivity()).hideProgress();
                        else ((UpnpFragment) getParentFragment()).hideProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    try {
                        if (getActivity() instanceof UpnpActivity) ((UpnpActivity) getActivity()).hideProgress();
                        else ((UpnpFragment) getParentFragment()).hideProgress();
                        // An error without a message hides the progress but shows no toast.
                        if (e != null && e.getMessage() != null) showErrorTip(e.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upnp_device;
    }

    @Override
    public void initPresenter() {
        // Resets the shared MusicManager for the current device before the view is built.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        ((TextView) mView.findViewById(R.id.title_text)).setText(title);
        // Back finishes the activity when hosted by UpnpActivity; otherwise the fragment removes
        // itself from its parent.
        mView.findViewById(R.id.title_back).setOnClickListener(v -> {
            if (getActivity() instanceof UpnpActivity) {
                getActivity().finish();
            } else {
                remove();
            }
        });
        // The mode is captured once for the search intent, with 0 used when there is neither an
        // UpnpActivity nor a parent fragment.
        int mode = requireActivity() instanceof UpnpActivity ? ((UpnpActivity)requireActivity()).mode : (getParentFragment()!= null ? ((UpnpFragment)getParentFragment()).mode : 0);
        View view = mView.findViewById(R.id.edit_search);
        // The search bar is hidden when the activity is already showing search results.
        if(requireActivity() instanceof UpnpActivity && ((UpnpActivity)requireActivity()).isInSearch()){
            mView.findViewById(R.id.search_layout).setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives the same directory, drive, id and mode parameters
                // this listing uses.
                Intent intent = new Intent(requireActivity(), UpnpSearchActivity.class);
                intent.putExtra("directoryUrl", directoryUrl);
                intent.putExtra("netType", netType);
                intent.putExtra("driveId", driveId);
                intent.putExtra("mId", mId);
                intent.putExtra("mode", mode);
                requireActivity().startActivity(intent);
            }
        });
        recyclerView = mView.findViewById(R.id.rv_list);
        no_data = mView.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The previous decoration is removed first so that running initView again does not stack
        // extra spacing.
        if (spaceItemDecoration != null) {
            recyclerView.removeItemDecoration(spaceItemDecoration);
        }
        spaceItemDecoration = new SpaceItemDecoration(getContext(), 0, 5, 0, 0, R.color.transparent);
        recyclerView.addItemDecoration(spaceItemDecoration);
        mUpnpDeviceListAdapter = new UpnpFileItemAdapter();
        // The checks run in order: the back row, then a directory, then a supported file; anything
        // else shows the not_support toast. Exceptions are printed and swallowed.
        mUpnpDeviceListAdapter.setOnItemClickListener((view1, adapter, position) -> {
            try {
                if (adapter.get(position).isBack()) {
                    if (getActivity() instanceof UpnpActivity) {
                        ((UpnpActivity) getActivity()).onBackPressed();
                    } else {
                        remove();
                    }
                } else if (adapter.get(position).isIsDir()) {
                    if (getActivity() instanceof UpnpActivity) {
                        ((UpnpActivity) getActivity()).intoItem(adapter.get(position));
                    } else if (getParentFragment() instanceof UpnpFragment) {
                        ((UpnpFragment) getParentFragment()).intoItem(adapter.get(position));
                    }
                } else if (adapter.get(position).isSupported()) {
                    UpnpDeviceBean.FileListBean fileListBean = adapter.get(position);
                    if (getActivity() instanceof UpnpActivity) {
                        ((UpnpActivity) getActivity()).playAudio(directoryUrl, fileListBean);
                    } else if (getParentFragment() instanceof UpnpFragment) {
                        ((UpnpFragment) getParentFragment()).playAudio(directoryUrl, fileListBean);
                    }
                } else {
                    toast(com.zalnorel.mylibrary.R.string.not_support);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // This listener is what drives paging through loadMore.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mUpnpDeviceListAdapter);
        mUpnpDeviceListAdapter.setOnMenuClickListener(new UpnpFileItemAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(UpnpDeviceBean.FileListBean fileListBean) {
                // The per-row menu passes the chosen menu type, together with the directory and
                // file, to the host's addPlayAudio.
                WebDiskMenuDialog dialog = new WebDiskMenuDialog(getContext(), fileListBean.getName(), true);
                dialog.setOnDialogMenuListener(new WebDiskMenuDialog.OnDialogMenuListener() {
                    @Override
                    public void onDialogMenu(MenuInfo bean) {
                        if (getActivity() instanceof UpnpActivity)
                            ((UpnpActivity) getActivity()).addPlayAudio(directoryUrl, fileListBean, bean.getType());
                        else if (getParentFragment() instanceof UpnpFragment)
                            ((UpnpFragment) getParentFragment()).addPlayAudio(directoryUrl, fileListBean, bean.getType());
                    }
                }).show();
            }
        });
        // The same flag controls both the host menu and the per-row menu buttons in the adapter.
        boolean showMenu = false;
        if (getDevice().getAppCode() > 135 && (4 == netType || 7 == netType)) {
            showMenu =true;
        }
        if (getActivity() instanceof UpnpActivity)
            ((UpnpActivity) getActivity()).showMenu(showMenu);
        else if (getParentFragment() instanceof UpnpFragment)
            ((UpnpFragment) getParentFragment()).showMenu(showMenu);
        mUpnpDeviceListAdapter.setShowMenu(showMenu);
    }

    /**
     * The adapter count at the time of the last loadMore request; -1 means no request has been
     * made since initData.
     */
    private int startCount = -1;

    private void loadMore() {
        try {
            // If the adapter has not grown since the last request, the same page would be asked
            // for again, so skip. startCount stays at the adapter count of the last request until
            // new rows arrive.
            if (startCount != -1 && startCount == mUpnpDeviceListAdapter.getItemCount()) {
                return;
            }
            // startCount is the adapter count, which includes the back row at index 0, so the
            // offset sent is one less. After the first page of 50 files, it is 50.
            startCount = mUpnpDeviceListAdapter.getItemCount();

            url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/getWebServerFileInfoList?netType=" + netType + "&isRoot=false&start=" + (startCount - 1) + "&count=50&driveId=&isNewVersion=1");
            if (!TextUtils.isEmpty(directoryUrl)) {
                String encode = null;
                try {
                    encode = URLEncoder.encode(directoryUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                url = url + "&pathUrl=" + encode + "&isNewVersion=1&driveId=" + driveId;
            }
            // The previous response's nextLink is passed on when present. Without it, paging stops
            // except for netType 4 and 1, which still request by start offset.
            if (upnpItemBean != null && !TextUtils.isEmpty(upnpItemBean.getNextLink())) {
                url = url + "&nextLink=" + upnpItemBean.getNextLink();
            } else {
                Log.i("zxs", "loadMore: 下一页为空");
                if (!(netType == 4 || netType == 1)) {
                    return;
                }
            }
            if (getActivity() instanceof UpnpActivity)
                url = url + "&mode=" + ((UpnpActivity) getActivity()).mode + "&sort=" + mSort;
            else
                url = url + "&mode=" + ((UpnpFragment) getParentFragment()).mode + "&sort=" + mSort;
            // Unlike initData, the id is added here for every netType.
            url = url + "&id=" + mId;
            OkGo.get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(String response, Call call, Response response2) {
                    if (response2.isSuccessful()) {
                        // Storing the new response means the next loadMore uses its nextLink. No
                        // back row is added here, so new entries are appended after the existing
                        // rows.
                        upnpItemBean = new Gson().fromJson(response, UpnpDeviceBean.class);
                        List<UpnpDeviceBean.FileListBean> list = upnpItemBean.getFileList();
                        if (list != null) {
                            mUpnpDeviceListAdapter.addAll(list);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The view tag is read as an int and moved one ahead. Because focusPosition only
            // grows, each position can trigger paging at most once.
            int newPosition = ((int) view.getTag()) + 1;
            if (focusPosition < newPosition) {
                focusPosition = newPosition;
                // The load fires when newPosition equals the item count minus 2. With 51 rows (the
                // back row plus 50 files), attaching the child tagged 48 gives 49 == 51 - 2, so
                // loadMore runs.
                if (view.getTag() != null && mUpnpDeviceListAdapter.getItemCount() - 1 - 1 == newPosition) {
                    loadMore();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    @Override
    public void showErrorTip(String val) {
        ToastUtil.showToast(mContext, val);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters this fragment from MusicManager whenever it leaves the foreground.
        MusicManager.getInstance().detach(this);
    }

    /**
     * Changing the sort reloads from the first page, because initData resets the paging state and
     * replaces the adapter list.
     */
    public void setSort(int sort) {
        this.mSort = sort;
        initData();
    }

    public void onMenuClick() {
        // This menu acts on the whole current directory (titled by title) rather than on one file,
        // and hands directoryUrl, the chosen type and driveId to the host's addAndPlay.
        WebDiskMenuDialog dialog = new WebDiskMenuDialog(getContext(), title, false);
        dialog.setOnDialogMenuListener(new WebDiskMenuDialog.OnDialogMenuListener() {
            @Override
            public void onDialogMenu(MenuInfo bean) {
                if (getActivity() instanceof UpnpActivity)
                    ((UpnpActivity) getActivity()).addAndPlay(directoryUrl, "", -1, bean.getType(), 1, driveId);
                else
                    ((UpnpFragment) getParentFragment()).addAndPlay(directoryUrl, "", -1, bean.getType(), 1, driveId);
            }
        }).show();
    }
}
