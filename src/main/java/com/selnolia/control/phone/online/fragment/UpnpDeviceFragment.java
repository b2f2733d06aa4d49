/*
 * Shows a browsable list of files and devices that a remote device's web server returns as JSON,
 * for the network type given at creation. initData builds a first-page URL, parses the reply into
 * UpnpDeviceBean, and then fills the adapter or shows the no-data view. A child-attach listener
 * tracks the furthest row reached and calls loadMore near the end of the list, which appends
 * further pages while the last reply carried a nextLink. The fragment can be hosted by
 * UpnpActivity or by a parent UpnpFragment, and it forwards menu visibility, navigation and
 * playback to whichever one hosts it. For netType 1 on app code 146 or above, a Handler message
 * re-runs initData one second after each successful load while the fragment is resumed.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.UpnpActivity;
import com.selnolia.control.phone.online.activity.UpnpSearchActivity;
import com.selnolia.control.phone.online.adapter.UpnpDeviceListAdapter;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.selnolia.control.phone.online.dialog.WebDiskMenuDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class UpnpDeviceFragment extends OnlineBaseFragment {
    private SnapRecyclerView recyclerView;
    private ProgressDialog progressDialog;

    /**
     * Stores netType and title in the arguments bundle, and onCreate reads them back, so both
     * values survive fragment recreation.
     */
    public static UpnpDeviceFragment newInstance(String title, int netType) {
        UpnpDeviceFragment fragment = new UpnpDeviceFragment();
        Bundle args = new Bundle();
        args.putInt("netType", netType);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    private UpnpDeviceListAdapter mUpnpDeviceListAdapter;
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * One-shot flag set by the rescan button; initData appends isRescan=1 and clears the flag, so
     * only the next request asks for a rescan.
     */
    private boolean isRescan = false;
    /**
     * Sort value sent with the first-page request and with paged requests; nothing in this class
     * changes it from 0.
     */
    private int mSort = 0;
    /**
     * Item count at which the last page request started, or -1 when none has started; loadMore
     * compares it with the current count so one offset is not requested twice, and initData resets
     * it.
     */
    private int startCount = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            netType = getArguments().getInt("netType");
            title = getArguments().getString("title");
        }
    }

    /**
     * Message 111 is the delayed reload posted by initData's success callback; handling it calls
     * initData, which clears pending messages first, so only one reload is ever queued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                initData();
            }
        }
    };

    private String url;
    private String title;
    /**
     * Shared request prefix without start, count or sort; initData and loadMore each append their
     * own paging parameters to it.
     */
    private String baseUrl;
    private int netType;
    private ImageView title_menu;
    /**
     * Latest parsed reply, whether from initData or loadMore; loadMore reads its nextLink to
     * decide whether another page exists.
     */
    private UpnpDeviceBean upnpDeviceBean;
    private LinearLayout no_data;
    /**
     * Passed to search, playback and the menu action, and URL-encoded as pathUrl in page requests
     * when it is not empty.
     */
    private String directoryUrl;
    private String label;
    /**
     * Starts true and is cleared once the dialog shows, so the first load, refresh and rescan show
     * progress but the timed reloads do not.
     */
    private boolean needProgressDialog = true;
    /**
     * Highest 1-based row position attached so far; it only grows, and initData resets it to 0 for
     * a fresh list.
     */
    private double focusPosition;
    /**
     * Last computed host menu visibility, re-applied in onResume so returning to this fragment
     * restores its own menu state.
     */
    private boolean isShowMenu;

    @Override
    public void initData() {
        // Drops any queued reload so that a manual refresh and the timer cannot run two reload
        // loops at once.
        mHandler.removeCallbacksAndMessages(null);
        focusPosition = 0;
        startCount = -1;
        // For netType 4 the query is "netType=4&isRoot=true&driveId=&isNewVersion=1", and the next
        // line adds "&start=0&count=50&sort=0" for the first page.
        baseUrl = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/getWebServerFileInfoList?netType=" + netType + "&isRoot=true&driveId=&isNewVersion=1");
        url = baseUrl + "&start=0&count=50" + "&sort=" + mSort;

        // The mode parameter comes from whichever host is present; when the activity is not
        // UpnpActivity, the parent fragment is assumed to be UpnpFragment.
        if (getActivity() instanceof UpnpActivity) {
            url = url + "&mode=" + ((UpnpActivity) getActivity()).mode;
        } else {
            url = url + "&mode=" + ((UpnpFragment) getParentFragment()).mode;
        }
        if (isRescan) {
            url = url + "&isRescan=1";
            isRescan = false;
        }
        Log.i("zxs", "initData: url = " + url);

        if (needProgressDialog) {
            needProgressDialog = false;
            progressDialog.show();
        }
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed before the status check, so it closes on unsuccessful
                // responses as well, and onError dismisses it for failures.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        upnpDeviceBean = new Gson().fromJson(s, UpnpDeviceBean.class);
                        // Status -2 shows the no-data area with a refresh button and the
                        // login_on_device message, and hides the host menu.
                        if (upnpDeviceBean.getStatus() == -2) {
                            mView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                            mView.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
                            ((TextView) mView.findViewById(R.id.error)).setText(R.string.login_on_device);
                            isShowMenu = false;
                            if (getActivity() instanceof UpnpActivity) {
                                ((UpnpActivity) getActivity()).showMenu(false);
                            } else {
                                ((UpnpFragment) getParentFragment()).showMenu(false);
                            }
                        } else {
                            List<UpnpDeviceBean.FileListBean> fileList = upnpDeviceBean.getFileList();
                            // An empty or missing list hides both search and refresh; refresh is
                            // offered only for status -2 and for the exception path below.
                            if (fileList == null || fileList.size() <= 0) {
                                //目录列表文件为空，没有数据
                                isShowMenu = false;
                                if (getActivity() instanceof UpnpActivity) {
                                    ((UpnpActivity) getActivity()).showMenu(false);
                                } else {
                                    ((UpnpFragment) getParentFragment()).showMenu(false);
                                }
                                no_data.setVisibility(View.VISIBLE);
                                searchLayout.setVisibility(View.GONE);
                                mView.findViewById(R.id.refresh).setVisibility(View.GONE);
                                ((TextView) mView.findViewById(R.id.error)).setText(R.string.online_no_data);
                            } else {
                                no_data.setVisibility(View.GONE);
                                // Search stays hidden for netType 7, which onResume enforces too.
                                searchLayout.setVisibility(netType == 7 ? View.GONE : View.VISIBLE);
                                mView.findViewById(R.id.refresh).setVisibility(View.GONE);
                                // setList replaces the adapter contents, so every reload or rescan
                                // starts again from the first 50 items; focusPosition and
                                // startCount were reset above to match.
                                mUpnpDeviceListAdapter.setList(fileList);
                                // Same rule as initView: the menu shows only for netType 4 on a
                                // device whose app code is above 135.
                                isShowMenu = (getDevice().getAppCode() > 135 && 4 == netType);
                                if (getActivity() instanceof UpnpActivity) {
                                    ((UpnpActivity) getActivity()).showMenu(isShowMenu);
                                } else {
                                    ((UpnpFragment) getParentFragment()).showMenu(isShowMenu);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or updating the views falls back to the
                        // no-data message with the refresh button visible.
                        e.printStackTrace();
                        no_data.setVisibility(View.VISIBLE);
                        mView.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
                        ((TextView) mView.findViewById(R.id.error)).setText(R.string.online_no_data);
                    }
                    // Evaluated only after a successful response, so the one-second loop stops as
                    // soon as a reply fails, onError fires, or the fragment is no longer resumed.
                    if (getDevice().getAppCode() >= 146 && netType == 1 && isResumed()) {
                        // Reload the list again after a second
                        mHandler.sendEmptyMessageDelayed(111, 1000L);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the dialog is dismissed; the list and empty views keep whatever they showed
                // before.
                super.onError(call, response, e);
                progressDialog.dismiss();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_upnp_device;
    }

    private View searchLayout;

    @Override
    public void initPresenter() {
        MusicManager.reset(getDevice());
    }
    @Override
    public void initView() {
        progressDialog = new ProgressDialog(mContext);
        View v_title_back = mView.findViewById(R.id.title_back);
        // The back button is shown only when UpnpActivity hosts the fragment directly, where
        // clicking it finishes that activity.
        if (getActivity() instanceof UpnpActivity) {
            v_title_back.setVisibility(View.VISIBLE);
        } else {
            v_title_back.setVisibility(View.GONE);
        }
        searchLayout = mView.findViewById(R.id.search_layout);
        v_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mView.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before initData makes a manual refresh show the progress
                // dialog.
                needProgressDialog = true;
                initData();
            }
        });
        TextView title_text = mView.findViewById(R.id.title_text);
        title_text.setText(title);
        recyclerView = mView.findViewById(R.id.rv_list);
        no_data = mView.findViewById(R.id.no_data);
        title_menu = mView.findViewById(R.id.title_menu);
        // For netType 1, the title menu icon becomes the rescan drawable, and it is the only type
        // for which that button is made visible below.
        if (netType == 1) { // rescan button
            title_menu.setImageResource(com.zalnorel.mylibrary.R.drawable.st_rescan);
        }
        // On app code 135 or lower, isShowMenu keeps its previous value and the host menu is not
        // updated here.
        if (getDevice().getAppCode() > 135) {
            if (4 == netType) {
                isShowMenu = true;
            } else {
                isShowMenu = false;
            }
            if (getActivity() instanceof UpnpActivity) {
                ((UpnpActivity) getActivity()).showMenu(isShowMenu);
            } else {
                ((UpnpFragment) getParentFragment()).showMenu(isShowMenu);
            }
        }

        title_menu.setVisibility(netType == 1 ? View.VISIBLE : View.GONE);

        title_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(netType == 1) {
                    // The rescan flag is read and cleared by initData, so exactly this one request
                    // carries isRescan=1.
                    isRescan = true;
                    needProgressDialog = true;
                    initData();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 5, 0, 0, R.color.transparent));
        mUpnpDeviceListAdapter = new UpnpDeviceListAdapter();
        // Directories and device entries open through the host's intoItem, supported files play
        // through the host's playAudio with the current directoryUrl, and anything else shows a
        // not-supported toast.
        mUpnpDeviceListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UpnpDeviceBean.FileListBean>() {
            @Override
            public void onItemClick(View view, List<UpnpDeviceBean.FileListBean> list, int i) {
                if (list.get(i).isIsDir()) {
                    if (getActivity() instanceof UpnpActivity) {
                        ((UpnpActivity) getActivity()).intoItem(list.get(i));
                    } else {
                        ((UpnpFragment) getParentFragment()).intoItem(list.get(i));
                    }
                } else {
                    if (list.get(i).isIsDevice()) {
                        if (getActivity() instanceof UpnpActivity) {
                            ((UpnpActivity) getActivity()).intoItem(list.get(i));
                        } else {
                            ((UpnpFragment) getParentFragment()).intoItem(list.get(i));
                        }
                    } else if (list.get(i).isSupported()) {
                        UpnpDeviceBean.FileListBean fileListBean = list.get(i);
                        if (getActivity() instanceof UpnpActivity) {
                            ((UpnpActivity) getActivity()).playAudio(directoryUrl, fileListBean);
                        } else {
                            ((UpnpFragment) getParentFragment()).playAudio(directoryUrl, fileListBean);
                        }
                    } else {
                        toast(com.zalnorel.mylibrary.R.string.not_support);
                    }
                }
            }
        });
        // The listener is registered before the adapter is attached, so the first rows laid out
        // are tracked as well.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mUpnpDeviceListAdapter);

    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // The row tag is read as its 0-based adapter index; with 50 items, tag 47 gives
            // position 48, which equals 50 - 1 - 1, so paging starts when the third-last row
            // appears.
            int position = (int) view.getTag() + 1;
            // Because focusPosition only grows, scrolling back up and down again does not trigger
            // another load, and netType 1 lists never page.
            if (focusPosition < position && netType != 1) { // no paging for netType 1
                focusPosition = position;
                if (view.getTag() != null && (mUpnpDeviceListAdapter.getItemCount() - 1 - 1) == position) {
                    loadMore();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes it re-applies its menu visibility, shows the add button
        // for netType 5, and always hides the sort menu.
        if (getActivity() instanceof UpnpActivity) {
            ((UpnpActivity) getActivity()).showMenu(isShowMenu);
        } else {
            ((UpnpFragment) getParentFragment()).showMenu(isShowMenu);
        }
        if (netType == 5) {
            if (getActivity() instanceof UpnpActivity) {
                ((UpnpActivity) getActivity()).mMenuAdd.setVisibility(View.VISIBLE);
            } else {
                ((UpnpFragment) getParentFragment()).mMenuAdd.setVisibility(View.VISIBLE);
            }
        }
        if (getActivity() instanceof UpnpActivity) {
            ((UpnpActivity) getActivity()).mMenuSort.setVisibility(View.GONE);
        } else {
            ((UpnpFragment) getParentFragment()).mMenuSort.setVisibility(View.GONE);
        }

        View edit_search = mView.findViewById(R.id.edit_search);
        if (netType == 7) {
            searchLayout.setVisibility(View.GONE);
        }

        // The search screen opens only when OrientationUtil.getOrientation() returns true, and it
        // receives the current directoryUrl and netType.
        edit_search.setOnClickListener(v -> {
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(requireActivity(), UpnpSearchActivity.class);
                intent.putExtra("directoryUrl", directoryUrl);
                intent.putExtra("netType", netType);
                requireActivity().startActivity(intent);
            }
        });
    }

    private void loadMore() {
        // After a 50-item first page, startCount becomes 50 and start=50 is requested; if another
        // row attaches before that page arrives, the count is still 50, so the call returns here.
        // Once 100 items are present, the next page is allowed.
        if (startCount != -1 && startCount == (mUpnpDeviceListAdapter.getItemCount())) {
            return;
        }
        // startCount is recorded even when no nextLink exists, so later calls at the same count
        // return early without rebuilding the URL.
        startCount = mUpnpDeviceListAdapter.getItemCount();
        // The start offset is the current item count; mode and sort are appended only on the
        // branch that actually sends a request.
        String pageUrl = baseUrl + "&start=" + mUpnpDeviceListAdapter.getItemCount() + "&count=50";
        if (!TextUtils.isEmpty(directoryUrl)) {
            String encode = null;
            try {
                // The directory URL is encoded as UTF-8, so characters such as "/" and "?" inside
                // it do not break the query string.
                encode = URLEncoder.encode(directoryUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            pageUrl += "&pathUrl=" + encode;
        }
        // The next page is requested only when the last reply carried a nextLink. Each page reply
        // below replaces the field, so the next request uses the newest link.
        if (upnpDeviceBean != null && !TextUtils.isEmpty(upnpDeviceBean.getNextLink())) {
            pageUrl += "&nextLink=" + upnpDeviceBean.getNextLink();
            if (getActivity() instanceof UpnpActivity) {
                pageUrl += "&mode=" + ((UpnpActivity) getActivity()).mode + "&sort=" + mSort;
            } else {
                pageUrl += "&mode=" + ((UpnpFragment) getParentFragment()).mode + "&sort=" + mSort;
            }
            // Paged requests always show the progress dialog, unlike timed reloads.
            progressDialog.show();
            OkGo.get(pageUrl).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        upnpDeviceBean = new Gson().fromJson(s, UpnpDeviceBean.class);
                        List<UpnpDeviceBean.FileListBean> fileList = upnpDeviceBean.getFileList();
                        if (fileList != null) {
                            // Pages are appended rather than replacing the list; a reply whose
                            // file list is null adds nothing but still replaces upnpDeviceBean.
                            mUpnpDeviceListAdapter.addAll(fileList);
                        }
                    }
                }
            });

        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDestroy() {
        // Removes any queued reload so that initData cannot run after the fragment is destroyed.
        mHandler.removeMessages(111);
        super.onDestroy();
    }

    public void onMenuClick() {
        // Opens the menu dialog; the chosen menu type is passed with directoryUrl and fixed
        // arguments to the host's addAndPlay.
        new WebDiskMenuDialog(getContext(), title, false)
                .setOnDialogMenuListener(new WebDiskMenuDialog.OnDialogMenuListener() {
                    @Override
                    public void onDialogMenu(MenuInfo menu) {
                        if (getActivity() instanceof UpnpActivity) {
                            ((UpnpActivity) getActivity()).addAndPlay(directoryUrl, "", -1L, menu.getType(), 1, "");
                        } else {
                            ((UpnpFragment) getParentFragment()).addAndPlay(directoryUrl, "", -1L, menu.getType(), 1, "");
                        }
                    }
                }).show();
    }
}
