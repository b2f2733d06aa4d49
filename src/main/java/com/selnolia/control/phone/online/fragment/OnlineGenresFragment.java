/*
 * Shows a grid of online music entries for one directory URL and lets the user filter, sort, page
 * through and open them. onCreate reads the label and URL from the arguments. initData asks the
 * presenter for the directory only when the label is "into", and records each request URL in
 * mRequestKeyMap. The presenter answers through the OnlineIView callbacks, which fill the adapter
 * and show the filter and sort bars. The filter and sort dialogs rewrite url and call initData
 * again, and the child-attach listener asks for the next page near the end of the list.
 * onForbidden uses mRequestKeyMap to resend failed requests, up to a limit that onResume resets.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.online.activity.OnlineRootActivity;
import com.selnolia.control.phone.online.activity.OnlineSearchActivity;
import com.selnolia.control.phone.online.adapter.OnlineHomeGenresAdapter;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.dialog.BottomMusicFilterDialog;
import com.selnolia.control.phone.online.dialog.BottomMusicSortDialog;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class OnlineGenresFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView {

    /**
     * label decides whether initData loads anything, url is the current request URL that filter
     * and sort rewrite, and genresUrl keeps the URL first passed in, which track playback uses.
     */
    private String label, url, genresUrl;
    private SnapRecyclerView recyclerView;
    private RelativeLayout filter;
    private RelativeLayout sort;
    private LinearLayout no_data;
    private OnlineHomeGenresAdapter mEntriesAdapter;
    private OnlineRootBean mOnlineRootBean;
    /**
     * Each URL that initData loads with the "into" label is appended here.
     */
    private List<String> mBackStack = new ArrayList<>();
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Holds the highest one-based position seen attached so far, so paging is checked only when
     * the list scrolls past it; initData sets it back to 0.
     */
    private double focusPosition;

    private OnlineRootBean.ContentBean.FilterBean mFilterBean;
    private OnlineRootBean.ContentBean.SortBean mSortBean;

    /**
     * Counts forbidden responses since the last onResume; retries stop once it passes 10.
     */
    private int errorCount = 0;


    /**
     * The same URL is stored under "url" and "genresUrl" so that the original stays in genresUrl
     * after filter or sort replace url.
     */
    public static OnlineGenresFragment newInstance(String label, String url) {
        Bundle args = new Bundle();
        OnlineGenresFragment fragment = new OnlineGenresFragment();
        args.putString("label", label);
        args.putString("url", url);
        args.putString("genresUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            label = bundle.getString("label");
            url = bundle.getString("url");
            genresUrl = bundle.getString("genresUrl");
        }
    }

    @Override
    protected void initData() {
        // Clears paging and request-key state so that a reload after a filter or sort change
        // starts from the first page.
        focusPosition = 0;
        mRequestKeyMap.clear();
        mLoadDetailUrls.clear();
        if (label.equals("into")) {
            mPresenter.getDirectoryContent(url);
            // Maps the request URL to the presenter method name so that onForbidden can send the
            // same request again.
            mRequestKeyMap.put(url, "getDirectoryContent");
            mBackStack.add(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tidal_genres;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        filter = mView.findViewById(R.id.filter);
        sort = mView.findViewById(R.id.sort);
        no_data = mView.findViewById(R.id.no_data);
        // Uses 2 columns when OrientationUtil.getOrientation() returns true, otherwise 3.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, OrientationUtil.getOrientation() ? 2 : 3, RecyclerView.VERTICAL, false));
        mEntriesAdapter = new OnlineHomeGenresAdapter();
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        // This listener drives paging: loadMore is called from it as items near the end attach.
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        recyclerView.setAdapter(mEntriesAdapter);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFilterBean is set only by onGetDirectoryContent, so the dialog cannot open
                // before a response offered a filter.
                if (mFilterBean != null) {
                    TextView filter_title = filter.findViewById(R.id.filter_title);
                    filter_title.setTextColor(getResources().getColor(R.color.online_press_color));
                    ImageView filter_image = filter.findViewById(R.id.filter_image);
                    filter_image.setImageResource(R.drawable.tid_icon_list_selected);
                    // The dialog is as wide as this fragment's root view, and the header is
                    // highlighted while it is open.
                    BottomMusicFilterDialog dialog = new BottomMusicFilterDialog(getView().getWidth(), getContext(), mFilterBean, new BottomMusicFilterDialog.OnFilterConfirmListener() {
                        @Override
                        public void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map) {
                            // Strips the bean's replace part from its URL template, then appends
                            // the chosen selection to what remains.
                            String currUrl = mFilterBean.getUrl();
                            String replace = mFilterBean.getReplace();
                            currUrl = currUrl.replace(replace, "");
                            int len1 = 0;
                            String finalUrl = "";
                            Set<String> keySet = map.keySet();
                            // Builds "key:id,id" per key, joined by ";". For example {genre:[a,b],
                            // year:[c]} gives "genre:a,b;year:c", in HashMap iteration order; a
                            // key with an empty list adds just "key:".
                            for (String key : keySet) {
                                len1++;
                                StringBuilder builder = new StringBuilder();
                                builder.append(key);
                                builder.append(":");
                                List<OnlineFilterBean> filterBeanList = map.get(key);
                                for (int i = 0; i < filterBeanList.size(); i++) {
                                    OnlineFilterBean onlineFilterBean = filterBeanList.get(i);
                                    builder.append(onlineFilterBean.getId());
                                    // A comma goes after every id except the last, so a single id
                                    // gets none.
                                    if (filterBeanList.size() > 1 && filterBeanList.size() - 1 != i) {
                                        builder.append(",");
                                    }
                                }
                                // The semicolon goes after every key except the last, counted by
                                // len1.
                                if (keySet.size() > 1) {
                                    if (keySet.size() != len1) {
                                        builder.append(";");
                                    }
                                }
                                finalUrl += builder;
                            }
                            // Only url changes; genresUrl keeps the unfiltered URL. initData then
                            // resets paging and loads the filtered directory.
                            url = currUrl + finalUrl;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(filter);
                    // Puts the header's colour and icon back when the dropdown closes, whether or
                    // not a filter was confirmed.
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView filter_title = filter.findViewById(R.id.filter_title);
                            filter_title.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView filter_image = filter.findViewById(R.id.filter_image);
                            filter_image.setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSortBean != null) {
                    TextView sort_title = sort.findViewById(R.id.sort_title);
                    sort_title.setTextColor(getResources().getColor(R.color.online_press_color));
                    ImageView sort_image = sort.findViewById(R.id.sort_image);
                    sort_image.setImageResource(R.drawable.tid_icon_list_selected);
                    BottomMusicSortDialog dialog = new BottomMusicSortDialog(getContext(), mSortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String u) {
                            // The sort dialog hands back a complete URL, which replaces url
                            // directly before the reload.
                            url = u;
                            initData();
                        }
                    });
                    dialog.showAsDropDown(sort);
                    dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            TextView sort_title = sort.findViewById(R.id.sort_title);
                            sort_title.setTextColor(getResources().getColor(R.color.tidal_subtitle));
                            ImageView sort_image = sort.findViewById(R.id.sort_image);
                            sort_image.setImageResource(R.drawable.tid_icon_list_default);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the next-page link from the latest response; when pagination or its next link is
     * missing or empty, nothing is requested.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            if (!TextUtils.isEmpty(next)) {
                mPresenter.getDirectoryMoreContent(next);
                mRequestKeyMap.put(next, "getDirectoryMoreContent");
            }
        }
    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean rootBean) {

    }

    @Override
    public void onGetAccount(OnlineRootBean moduleRootBean) {
        // The account counts as logged in when the authentication actions offer a logout action;
        // only then are its entries shown.
        boolean isLogin = moduleRootBean.getActions().getAuthentication().getActions().getLogout() != null;
        if (isLogin) {
            mOnlineRootBean = moduleRootBean;
            mEntriesAdapter.setList(moduleRootBean.getContent().getEntries());
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        TidalLoginBean.OauthBean oauth = tidalLoginBean.getOauth();
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = oauth.getButtons();
        TidalLoginBean.OauthBean.ButtonsBean buttonsBean = buttons.get(0);
        // Puts a fixed return address in place of the %return% placeholder in the first OAuth
        // button's URL before asking for the login page.
        String url = buttonsBean.getUrl().replace("%return%", "http://return.example");
        mPresenter.getLoginWebUrl(url);
        mRequestKeyMap.put(url, "getLoginWebUrl");
        Log.i("OnlineGenres", "onLogin: " + tidalLoginBean.toString());
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {
        // Inside the root or search activity the login page opens as an activity with request code
        // 100; elsewhere it is pushed as a fragment.
        if (isActivity()) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", onlineWebLoginUrlBean.getUrl());
            startActivityForResult(intent, 100);
        } else {
            switchFragment(OnlineLoginWebFragment.newInstance(onlineWebLoginUrlBean.getUrl()));
        }
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean tidalRootBean) {
        // A response whose id contains "redirect" is played through MusicManager and leaves the
        // list as it was.
        if (tidalRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(tidalRootBean.getUrl());
        } else {
            // The filter and sort bars are shown only when this response's content carries them;
            // otherwise they are hidden.
            no_data.setVisibility(View.GONE);
            showMessage(tidalRootBean);
            if (tidalRootBean.getContent() != null && tidalRootBean.getContent().getFilter() != null) {
                mFilterBean = tidalRootBean.getContent().getFilter();
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }

            if (tidalRootBean.getContent() != null && tidalRootBean.getContent().getSort() != null) {
                mSortBean = tidalRootBean.getContent().getSort();
                TextView sort_title = sort.findViewById(R.id.sort_title);
                // The sort header shows the title the response gives for the current sort.
                sort_title.setText(mSortBean.getTitle());
                sort.setVisibility(View.VISIBLE);
            } else {
                sort.setVisibility(View.GONE);
            }
            if (tidalRootBean.getContent() != null && tidalRootBean.getContent().getEntries() != null) {
                // Replaces the list and the root bean, so later paging and track playback use this
                // response.
                mOnlineRootBean = tidalRootBean;
                mEntriesAdapter.setList(tidalRootBean.getContent().getEntries());
            }

        }
    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean tidalRootBean) {
        // Keeps the newest page as the root bean so that loadMore follows its next link, while its
        // entries are appended to the list.
        mOnlineRootBean = tidalRootBean;
        mEntriesAdapter.addAll(tidalRootBean.getContent().getEntries());
    }

    /**
     * 发射按钮点击事件
     */
    @Override
    public void onClickButton(OnlineAlbumButtonBean buttonBean) {
        showMessage(buttonBean);
        // For a playlist selection the dialog either adds to an existing playlist or creates one
        // under a typed title.
        if (buttonBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = buttonBean.getFields();
            new OnlineAddToSongListDialog(mContext, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onSelected(String selectPlaylist) {
                    // The chosen playlist goes in as a query parameter on the button's URL.
                    String url = buttonBean.getUrl() + "?playlist=" + selectPlaylist;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onEdit(String text) {
                    // The typed title is URL-encoded so that spaces and reserved characters
                    // survive in the query string.
                    String url = buttonBean.getUrl() + "?title=" + Uri.encode(text);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            buttonBean.getContext().getActions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives each return to the screen a fresh retry budget.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long error_type, String errorMsg, String url) {
        super.onForbidden(error_type, errorMsg, url);
        // The failed URL finds the presenter method that first sent it; the count goes up even for
        // URLs with no stored key.
        String reqKey = mRequestKeyMap.get(url);
        errorCount++;
        // After more than 10 failures since the last onResume the request is dropped instead of
        // sent again.
        if (errorCount > 10) {
            return;
        }
        if (!TextUtils.isEmpty(reqKey)) {
            switch (reqKey) {
                case "getDirectoryContent":
                    mPresenter.getDirectoryContent(url);
                    break;
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                case "getHomeDirectoryContent":
                    // The home-directory request is sent again with position 0.
                    mPresenter.getHomeDirectoryContent(0, url);
                    break;
                case "getDirectoryMoreContent":
                    mPresenter.getDirectoryMoreContent(url);
                    break;
                case "getLoginWebUrl":
                    mPresenter.getLoginWebUrl(url);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showErrorTip(String text) {
        ToastUtil.showToast(mContext, text);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the fragment leaves the foreground.
        MusicManager.stop();
    }

    /**
     * Under OnlineRootActivity or OnlineSearchActivity, navigation starts new activities; under
     * any other host it pushes fragments with switchFragment.
     */
    private boolean isActivity() {
        return requireActivity() instanceof OnlineRootActivity || requireActivity() instanceof OnlineSearchActivity;
    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Each item view's tag must hold its int adapter position; adding 1 makes it
            // one-based.
            int tag = (int) view.getTag();
            tag += 1;
            // Only views beyond the furthest one seen go on, so scrolling back up never asks for a
            // page again.
            if (focusPosition < tag) {
                focusPosition = tag;
                // Paging runs only when the response reports a collection, and stops once the
                // adapter holds as many items as its size.
                if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                    if (mOnlineRootBean.getContent().getCollection().getSize() == mEntriesAdapter.getItemCount()) {
                        return;
                    }
                    if (view.getTag() != null) {
                        // Fires when the second-to-last item attaches. With 20 items, tag 18
                        // becomes 19, equal to 20 - 1, so loadMore runs.
                        if (mEntriesAdapter.getItemCount() - 1 == tag) {
                            loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> data, int position) {
            // The entry's type decides the target: directory, album or playlist, artist, or a
            // track to play.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = data.get(position);
            if (entriesBean.isDirectory()) {
                String key = entriesBean.getUrl();
                if (!TextUtils.isEmpty(key)) {
                    if (isActivity()) {
                        Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                        intent.putExtra("title", entriesBean.getTitle());
                        intent.putExtra("label", "into");
                        intent.putExtra("url", key);
                        startActivity(intent);
                    } else {
                        // The new directory fragment gets the "into" label, so its initData loads
                        // the clicked URL at once.
                        switchFragment(OnlineDirectoryFragment.newInstance("into", key, entriesBean.getTitle(), fragmentManager));
                    }
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (isActivity()) {
                        // The item's image view and an image picked from the entry's images with
                        // size 500 are passed on to the album screen.
                        startOnlineAlbumActivity(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                    } else {
                        switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(view.findViewById(R.id.image), entriesBean.isAlbum(), entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }
                }
            } else if (entriesBean.isArtist()) {
                if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                    if (isActivity()) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", entriesBean.getUrl());
                        intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                        startActivity(intent);
                    } else {
                        switchFragment(OnlineArtistFragment.newInstance(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true)));
                    }

                }
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Mixes play through their pagination, behaviour and message; other tracks
                    // play by page from the original genresUrl.
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        // Assumes 20 entries per page: position 45 gives 45 / 20 = 2, so page 3 is
                        // requested.
                        int i = position / 20;
                        AirAbleOnlinePlayTool.playAirAbleMusicList(getActivity(), i + 1, genresUrl, entriesBean, streams, -1, false);
                    }
                } else {
                    // A track with no streams shows its own message and a toast that it cannot be
                    // played.
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(getActivity(), getString(R.string.msg_current_music_cannot_be_played));
                }
            }
        }
    };

    /**
     * Gives the new fragment the same fragmentManager and adds it over fl_content with a random
     * tag, so pages stack; any exception is logged instead of thrown.
     */
    private void switchFragment(Fragment fragment) {
        try {
            if (fragment instanceof OnlineBaseFragment)
                ((OnlineBaseFragment) fragment).setFragmentManager(fragmentManager);
            fragmentManager.beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fl_content, fragment, "olFragment" + UUID.randomUUID())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "switchFragment: e." + e.getMessage());
        }
    }

}
