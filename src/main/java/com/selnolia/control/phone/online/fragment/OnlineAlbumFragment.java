/*
 * Shows one online album or playlist page: a track list whose header carries cover art or cover
 * video, title, release year, track count and play buttons, plus favorite, menu and sort buttons
 * in the title bar. initView reads the arguments, asks the presenter for the album and wires every
 * view. The presenter answers through onGetAlbum, onGetMoreAlbum and onButtonSuccess, which fill
 * the adapter and set the button states. Each request URL is stored in mRequestKeyMap with the
 * name of the call that made it, so onForbidden can repeat that call until a counter that onResume
 * resets runs out. Paging is driven by the list's child-attach listener, and other pages open
 * through switchFragment on the shared fragmentManager.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MySurfaceView;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.TextureVideoViewOutlineProvider;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.dialog.BottomMusicSortDialog;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineAlbumActionsListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * mPresenter, mModel, mView, mRequestKeyMap and fragmentManager are used here but not declared in
 * this class, so they come from OnlineBaseFragment.
 */
public class OnlineAlbumFragment extends OnlineBaseFragment<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {
    private static final String TAG = "OnlineAlbumFragment";
    ImageView favorite, menu, sort;
    TextView albumName, releaseYear, count;
    RecyclerView trackList;
    LinearLayout playAll, shufflePlayAll, playAddLayout;
    RoundedImageView albumCover;
    View notData;
    /**
     * Inflated on its own and given to the adapter as its header row; it stays GONE until
     * onGetAlbum receives content.
     */
    private View header;
    private ImageView backdrop;
    /**
     * Video views for cover art that comes as a video; the cover one is shown only while its play
     * listener reports playing.
     */
    private MySurfaceView albumCover_video, backdrop_video;
    /**
     * url is the URL of the current request and is replaced when a sort option is picked, while
     * albumUrl keeps the URL first passed in and is the one handed to playback calls.
     */
    private String title, url, albumUrl;
    /**
     * Falls back to true when the argument is missing, and picks both the placeholder image and
     * the view that gets the shared transition name.
     */
    private boolean isAlbum;
    private String mImage;
    private String transitionName;
    private int defImage;
    /**
     * Latest response bean; onGetMoreAlbum replaces it with each later page, so after paging it
     * holds the last page received, which loadMore and the isMix checks read.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * URL of the album bean; onButtonSuccess compares a button response's context URL with it to
     * tell album buttons from track buttons.
     */
    private String mAlbumBeanUrl;
    /**
     * Stays null until a response carries sort options; while null, a tap on the sort button does
     * nothing.
     */
    private OnlineRootBean.ContentBean.SortBean sortBean;
    /**
     * Built anew in onGetAlbum; before the first response the menu button has nothing to show.
     */
    private OnlineAlbumActionsListDialog onlineAlbumActionsListDialog;
    private OnlineEntriesAdapter mEntriesAdapter;
    private ActionsBean mActions;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment; it posts
     * the transition start and the delayed video path.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts onForbidden callbacks since the last onResume; once it passes 10, forbidden requests
     * are no longer repeated.
     */
    private int errorCount = 0;

    /**
     * Packs url, image and the album flag into the arguments read by initView.
     */
    public static OnlineAlbumFragment startOnlineAlbumFragment(View albumCover, boolean album, String url, String image) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("image", image);
        bundle.putBoolean("isAlbum", album);
        OnlineAlbumFragment onlineAlbumFragment = new OnlineAlbumFragment();
        onlineAlbumFragment.setArguments(bundle);
        return onlineAlbumFragment;
    }

    /**
     * Leaves out "isAlbum", so initView falls back to true and treats the target as an album.
     */
    public static OnlineAlbumFragment startOnlineAlbumFragment(String url, String image) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("image", image);
        OnlineAlbumFragment onlineAlbumFragment = new OnlineAlbumFragment();
        onlineAlbumFragment.setArguments(bundle);
        return onlineAlbumFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_album;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
    }


    /**
     * Sum of every dy the scroll listener has seen, i.e. how far the list has moved from its top.
     */
    private int mDistanceY;
    /**
     * Scroll distance over which the title bar fades in; measured on the first scroll and measured
     * again while it is not positive.
     */
    private int toolbarHeight;

    @Override
    public void initView() {
        Log.d(TAG, "initView: ");
        title = getArguments().getString("title");
        url = getArguments().getString("url");
        mImage = getArguments().getString("image");
        // Missing flag means album, so the album placeholder and the cover transition name are
        // used.
        isAlbum = getArguments().getBoolean("isAlbum", true);
        transitionName = getArguments().getString("transitionName");
        // Kept apart from url because the sort dialog replaces url, while playback should still
        // get the URL the page was opened with.
        albumUrl = url;
        Log.i("lgh", "专辑歌曲列表Url:" + albumUrl);
        // With no URL no request is made, and the no-data view is shown further down instead.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.getAlbum(url);
            // Stored so onForbidden can tell which presenter call to repeat for this URL.
            mRequestKeyMap.put(url, "getAlbum");
        }
        if (isAlbum) {
            defImage = R.drawable.img_album_bg;
        } else {
            defImage = R.drawable.img_playlist_bg;
        }
        trackList = mView.findViewById(R.id.trackList);
        // The transition name joins url and title so it matches the name given to albumName once
        // the data arrives.
        mView.findViewById(R.id.title_text).setTransitionName(url + title);
        ((TextView) mView.findViewById(R.id.title_text)).setText(title);
        mView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(layoutManager);
        header = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_online_album_header, null, false);
        header.setVisibility(View.GONE);
        albumName = header.findViewById(R.id.albumName);
        albumCover = header.findViewById(R.id.albumCover);
        releaseYear = header.findViewById(R.id.releaseYear);
        count = header.findViewById(R.id.count);
        backdrop = header.findViewById(R.id.backdrop);
        playAll = header.findViewById(R.id.playAll);
        favorite = mView.findViewById(R.id.favorite);
        menu = mView.findViewById(R.id.menu);
        sort = mView.findViewById(R.id.sort);
        notData = mView.findViewById(R.id.no_data);
        sort.setOnClickListener(v -> {
            if (sortBean == null) {
                return;
            }
            // The dialog hands back the URL of the chosen order; it becomes the current url and is
            // fetched again, and onGetAlbum then replaces the list with the result.
            BottomMusicSortDialog musicSortPopup = new BottomMusicSortDialog(App.context, sortBean, str -> {
                url = str;
                mPresenter.getAlbum(str);
                mRequestKeyMap.put(str, "getAlbum");
            });
            musicSortPopup.showAsDropDown(sort);
        });
        albumCover_video = header.findViewById(R.id.albumCover_video);
        backdrop_video = header.findViewById(R.id.backdrop_video);
        // The cover video is clipped to the outline that the provider builds from 10f, so it takes
        // the same shape as the rounded cover image.
        albumCover_video.setOutlineProvider(new TextureVideoViewOutlineProvider(10f));
        albumCover_video.setClipToOutline(true);
        albumCover_video.setOnPlayStartListener(isPlay -> albumCover_video.setVisibility(isPlay ? View.VISIBLE : View.GONE));
        if (TextUtils.isEmpty(url)) {
            notData.setVisibility(View.VISIBLE);
        }
        shufflePlayAll = header.findViewById(R.id.shufflePlayAll);
        playAddLayout = header.findViewById(R.id.playAddLayout);
        albumName.setSelected(true);
        // An album animates its cover into place, a playlist its backdrop, under the name passed
        // in the arguments.
        if (isAlbum) {
            albumCover.setTransitionName(transitionName);
        } else {
            backdrop.setTransitionName(transitionName);
        }
        mEntriesAdapter = new OnlineEntriesAdapter();
        // With a header in the adapter, adapter positions are one higher than entry indexes, which
        // onItemClick corrects.
        mEntriesAdapter.addHeader(header);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        trackList.setAdapter(mEntriesAdapter);
        // This listener, not the scroll listener, decides when the next page is fetched.
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        // Both the success and the failure callback post startPostponedEnterTransition, so the
        // postponed shared-element transition starts whether or not the image loads; returning
        // false lets Glide set the image or error drawable on the view itself.
        Glide.with(this)
                .load(mImage)
                .timeout(3000)
                .placeholder(defImage)
                .error(defImage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPostponedEnterTransition();
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPostponedEnterTransition();
                            }
                        });
                        return false;
                    }
                })
                .into(albumCover);
        // Same image for the backdrop, center-cropped, with no listener because the transition
        // waits only on the cover.
        Glide.with(this)
                .load(mImage)
                .placeholder(defImage)
                .error(defImage)
                .centerCrop()
                .into(backdrop);
        // Plays from the first entry only; if that entry has no streams it shows its message and a
        // toast, even when later entries could play.
        playAll.setOnClickListener(v -> {
            List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
            if (list.isEmpty()) {
                return;
            }
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(0);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                int cannotPlay = R.string.msg_current_music_cannot_be_played;
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(requireContext(), getString(cannotPlay));
                return;
            }
            // Mix content is played from the bean's pagination and behaviour; any other list is
            // played from page 1 of albumUrl.
            if (mOnlineRootBean.isMix()) {
                AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
            } else {
                AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), 1, albumUrl, entriesBean, streams, 3, false);
            }
        });
        shufflePlayAll.setOnClickListener(v -> {
            List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
            if (list.isEmpty()) {
                return;
            }
            // Picks an entry index from 0 to size-1 and passes page index/20+1; index 45 gives
            // 45/20 = 2 in integer division, so page 3.
            int index = new Random().nextInt(list.size());
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(index);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                int cannotPlay = R.string.msg_current_music_cannot_be_played;
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(requireContext(), getString(cannotPlay));
                return;
            }
            if (mOnlineRootBean.isMix()) {
                AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
            } else {
                AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), index / 20 + 1, albumUrl, entriesBean, streams, 2, true);
            }
        });
        // The view's tag holds the button URL that setButton stored, so the click sends that URL
        // to the presenter.
        favorite.setOnClickListener(v -> {
            String url = (String) v.getTag();
            mPresenter.clickButton(url);
            mRequestKeyMap.put(url, "clickButton");
        });
        menu.setOnClickListener(v -> {
            if (onlineAlbumActionsListDialog != null) {
                onlineAlbumActionsListDialog.show();
            }
        });
        // On the first scroll the fade distance becomes albumName's y in the window minus twice
        // its height, e.g. 400 - 2*50 = 300. While the scrolled distance stays within it, the
        // title is hidden and the bar's alpha grows with it: 150 of 300 gives 0.5 * 255 = 127.5,
        // cast to 127. Past it the bar is the opaque #212125, the same 33,33,37 color, and the
        // title shows.
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    albumName.getLocationInWindow(location);
                    toolbarHeight = location[1] - albumName.getHeight() * 2;
                }
                mDistanceY += dy;
                if (mDistanceY <= toolbarHeight) {
                    mView.findViewById(R.id.title_text).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    mView.findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    mView.findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    mView.findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(requireContext(), msg);
    }

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean bean) {
        showMessage(bean);
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> list = bean.getFields();
            OnlineAddToSongListDialog addToSongListDialog = new OnlineAddToSongListDialog(requireContext(), list, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    // A new playlist name is URL-encoded into the query, so "My Mix" becomes
                    // "My%20Mix".
                    String playlistUrl = bean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(playlistUrl);
                    mRequestKeyMap.put(playlistUrl, "clickButton");
                }

                @Override
                public void onSelected(String playlist) {
                    // A chosen playlist value is appended to the query as it is, without encoding.
                    String url = bean.getUrl() + "?playlist=" + playlist;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            });
            addToSongListDialog.show();
        } else {
            ActionsBean actions = bean.getContext().getActions();
            // A context URL equal to the album's URL means the album's own buttons changed; any
            // other URL names one track whose row the adapter updates.
            if (bean.getContext().getUrl().equals(mAlbumBeanUrl)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actions);
            }
        }
    }

    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        try {
            showMessage(bean);
            mOnlineRootBean = bean;
            mAlbumBeanUrl = bean.getUrl();
            // A redirect response is handed to the player as web music and fills nothing on this
            // page.
            if (bean.getId().contains("redirect")) {
                MusicManager.getAsync().playWebMusic(bean.getUrl());
            } else {
                if (bean.getContent() != null) {
                    // Assigns sortBean and shows the sort button in one step; nothing here hides
                    // the button again.
                    if ((sortBean = bean.getContent().getSort()) != null) {
                        sort.setVisibility(View.VISIBLE);
                    }
                }
                ActionsBean actions = bean.getActions();
                setButton(actions);
                // A new menu dialog is built for each response from the response's title, actions
                // and this page's image.
                OnlineAlbumActionsListDialog onlineAlbumActionsListDialog = new OnlineAlbumActionsListDialog(requireContext(), getDevice(), bean.getTitle(), mOnlineRootBean, mImage, actions, new OnlineAlbumActionsListDialog.OnSelectListener() {
                    @Override
                    public void onEdit(String title) {
                    }

                    @Override
                    public void onSelected(String url, int action) {
                        // Action 1 opens the artist page, actions 100 to 102 start playback with
                        // that action code, and any other code sends the URL to the presenter as a
                        // button click.
                        switch (action) {
                            case 1:
                                switchFragment(OnlineArtistFragment.newInstance(url, "").setFragmentManager(fragmentManager));
                                break;
                            case 100:
                            case 101:
                            case 102: {
                                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                                if (list.isEmpty()) {
                                    return;
                                }
                                boolean hasStream = false;
                                // Plays from the first entry that has streams, so unplayable
                                // entries at the top are skipped; only when none has streams is
                                // the first entry's message shown.
                                for (OnlineRootBean.ContentBean.EntriesBean entriesBean : list) {
                                    List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                                    if (streams != null && !streams.isEmpty()) {
                                        AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), 0, albumUrl, entriesBean, streams, false, action);
                                        hasStream = true;
                                        break;
                                    }
                                }
                                if (!hasStream) {
                                    int cannotPlay = R.string.msg_current_music_cannot_be_played;
                                    showMessage(list.get(0).getMessage());
                                    ToastUtil.showToast(requireContext(), getString(cannotPlay));
                                    return;
                                }
                                break;
                            }
                            default:
                                mPresenter.clickButton(url);
                                mRequestKeyMap.put(url, "clickButton");
                                break;
                        }
                    }
                });
                // The dialog returned by setPadListener is what the menu button later shows.
                this.onlineAlbumActionsListDialog = onlineAlbumActionsListDialog.setPadListener(fragment -> switchFragment(fragment));
                List<SelectBean> list = this.onlineAlbumActionsListDialog.getSelectBeans();
                // Runs after setButton, so the number of menu entries decides the final visibility
                // of the menu button.
                menu.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                // Without content the header is hidden only when no rows are loaded yet, the
                // no-data view is shown, and the return skips filling the list.
                if (bean.getContent() == null) {
                    if (header != null && mEntriesAdapter.getList().size() == 0) {
                        header.setVisibility(View.GONE);
                    }
                    if (notData != null) {
                        notData.setVisibility(View.VISIBLE);
                    }
                    return;
                } else if (header != null) {
                    header.setVisibility(View.VISIBLE);
                }
                // Resetting the highest attached position lets the child-attach listener page
                // through the new list from its top, e.g. after a sort.
                focusPosition = 0;
                mEntriesAdapter.setList(bean.getContent().getEntries());
                String title = bean.getTitle();
                bean.getArtist();
                bean.getDescription();
                String released = bean.getReleased();
                bean.getDuration();
                List<OnlineRootBean.ImagesBean> images = bean.getImages();
                // A cover video is set after 500 ms; otherwise the video view is hidden and, only
                // when no image was passed in, an image picked from the response with 500 and true
                // is loaded into both backdrop and cover.
                String video = OnlineUtils.findVideo(images);
                if (video != null) {
                    mHandler.postDelayed(() -> albumCover_video.setDataPath(video), 500);
                } else {
                    albumCover_video.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mImage) && images != null) {
                        Glide.with(this)
                                .load(OnlineUtils.findDirectoryImage(images, 500, true))
                                .placeholder(defImage)
                                .error(defImage)
                                .centerCrop()
                                .into(backdrop);
                        Glide.with(this)
                                .load(OnlineUtils.findDirectoryImage(images, 500, true))
                                .placeholder(defImage)
                                .error(defImage)
                                .centerCrop()
                                .into(albumCover);
                    }
                }
                // Names are set again with the response title so the title bar and albumName share
                // one transition name.
                mView.findViewById(R.id.title_text).setTransitionName(url + title);
                albumName.setTransitionName(url + title);
                ((TextView) mView.findViewById(R.id.title_text)).setText(title);
                albumName.setText(title);
                if (!TextUtils.isEmpty(released)) {
                    releaseYear.setText(" • " + released);
                }
                if (bean.getContent().getCollection() != null) {
                    // The track count shown is the collection's total size, not the number of rows
                    // loaded so far.
                    count.setText(String.format(getString(R.string.music_count_size), bean.getContent().getCollection().getSize()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorTip(e.getMessage());
        }
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean moreBean) {
        // Keeps the latest page's bean so the next loadMore follows that page's pagination. A page
        // without content is ignored.
        if (moreBean.getContent() == null) {
            return;
        }
        mOnlineRootBean = moreBean;
        // New rows go after the existing ones; the attach listener then compares the larger row
        // count with the collection size to decide whether to fetch again.
        mEntriesAdapter.addAll(moreBean.getContent().getEntries());

    }

    /**
     * Opens the action menu of one track row. Action 0 sends the URL as a button click, 1 opens
     * the artist, 2 opens the album with no image, and 100 to 102 play this track with an empty
     * list URL when it has streams; any other code does nothing.
     */
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = (entriesBean, v) -> {
        OnlineTrackActionsListDialog onlineTrackActionsListDialog = new OnlineTrackActionsListDialog(requireActivity(), getDevice(), entriesBean.getTitle(), v, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
            @Override
            public void onEdit(String title) {

            }

            @Override
            public void onSelected(String url, int action) {
                switch (action) {
                    case 0:
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                        break;
                    case 1:
                        switchFragment(OnlineArtistFragment.newInstance(url, ""));
                        break;
                    case 2:
                        switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(url, ""));
                        break;
                    case 100:
                    case 101:
                    case 102: {
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                        if (streams == null || streams.isEmpty()) {
                            int cannotPlay = R.string.msg_current_music_cannot_be_played;
                            showMessage(entriesBean.getMessage());
                            ToastUtil.showToast(requireContext(), getString(cannotPlay));
                            return;
                        }
                        AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), 0, "", entriesBean, streams, false, action);
                        break;
                    }
                }
            }
        });
        onlineTrackActionsListDialog.setPadListener(fragment -> switchFragment(fragment)).show();
    };


    /**
     * Adapter positions count the header, so position 0 is ignored and others drop by one to index
     * the entry list, e.g. position 41 becomes entry 40. The entry's type then picks a directory,
     * album or playlist, artist, or track page; a track plays from page 40/20+1 = 3 of albumUrl,
     * or through mix playback when the bean is a mix.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            if (mEntriesAdapter.isHasHeader()) {
                if (position == 0) {
                    return;
                } else {
                    position = position - 1;
                }
            }
            OnlineRootBean.ContentBean.EntriesBean t = list.get(position);
            if (t.isDirectory()) {
                String url = t.getUrl();
                // A directory entry with an empty URL is ignored.
                if (!TextUtils.isEmpty(url)) {
                    switchFragment(OnlineDirectoryFragment.newInstance("into", url, t.getTitle(), fragmentManager));
                }
            } else if (t.isAlbum() || t.isPlaylist()) {
                switchFragment(OnlineAlbumFragment.startOnlineAlbumFragment(t.getUrl(), OnlineUtils.findDirectoryImage(t.getImages(), 500, true)));
            } else if (t.isArtist()) {
                switchFragment(OnlineArtistFragment.newInstance(t.getUrl(), OnlineUtils.findDirectoryImage(t.getImages(), 500, true)));
            } else if (t.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = t.getStreams();
                if (streams == null || streams.isEmpty()) {
                    int cannotPlay = R.string.msg_current_music_cannot_be_played;
                    showMessage(t.getMessage());
                    ToastUtil.showToast(requireContext(), getString(cannotPlay));
                    return;
                }
                if (mOnlineRootBean.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), t, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), position / 20 + 1, albumUrl, t, streams, -1, false);
                }
            }
        }
    };

    /**
     * Null actions hide the adapter's header row. Otherwise the menu shows, the favorite shows
     * only when the collection has a button URL, which is stored as its tag, and its icon is the
     * selected one when the collection status is true.
     */
    private void setButton(ActionsBean actions) {
        mActions = actions;
        if (actions != null) {
            ActionsBean.CollectionBean collectionBean = actions.getCollection();
            actions.getPlaylist();
            favorite.setVisibility(collectionBean == null ? View.GONE : View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
            if (collectionBean != null && collectionBean.getButtonUrl() != null) {
                favorite.setTag(collectionBean.getButtonUrl());
            } else {
                favorite.setVisibility(View.GONE);
            }
            if (collectionBean != null && collectionBean.isStatus()) {
                favorite.setImageResource(R.drawable.tid_album_favourite_selected);
            } else {
                favorite.setImageResource(R.drawable.tid_album_favourite_default);
            }
        } else {
            mEntriesAdapter.hideHeader();
        }
    }

    /**
     * Reads pagination from the last page received, so each call asks for the page after it;
     * without pagination nothing is requested.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String url = pagination.getNext();
            mPresenter.getMoreAlbum(url);
            mRequestKeyMap.put(url, "getMoreAlbum");
        }
    }

    /**
     * Highest row tag seen attached since the last onGetAlbum; it only grows in between, so each
     * row can start at most one page load.
     */
    private double focusPosition = 0;
    /**
     * When a row whose tag is higher than any seen before attaches, the entry count is taken
     * without the header. Nothing happens if there is no collection or all its items are loaded;
     * otherwise a tag equal to the last index, counting from 0, calls loadMore. With 20 of 55
     * loaded, tag 19 fetches the next page; the cast requires the tag to be an Integer.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getTag() != null) {
                int p = (int) view.getTag();
                if (focusPosition < p) {
                    focusPosition = p;
                    if (mOnlineRootBean.getContent() == null || mOnlineRootBean.getContent().getCollection() == null) {
                        return;
                    }
                    int count = mEntriesAdapter.getItemCount();
                    if (mEntriesAdapter.isHasHeader()) {
                        --count;
                    }
                    if (mOnlineRootBean.getContent().getCollection().getSize() == count) {
                        return;
                    }
                    // load the next page once the last loaded item is attached
                    if (view.getTag() != null) {
                        if (--count == p) {
                            loadMore();
                        }
                    }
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
        errorCount = 0;
        Log.d(TAG, "onResume: " + isVisible());
    }

    @Override
    public void onForbidden(long l, String ip, String url) {
        super.onForbidden(l, ip, url);
        String key = mRequestKeyMap.get(url);
        if ((errorCount = errorCount + 1) > 10) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "getAlbum":
                    mPresenter.getAlbum(url);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(url);
                    break;
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
            }
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (mEntriesAdapter.getItemCount() > 0) {
            mEntriesAdapter.setMusicState(musicState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: " + hidden);
    }

    /**
     * Any OnlineBaseFragment gets this page's fragmentManager before the commit; with no manager
     * nothing happens. The new page is added, not replaced, into fragment_container_inner when the
     * activity has it, else into fl_content, under a tag built from the current time.
     * commitAllowingStateLoss avoids the exception after state saving, at the cost that this
     * commit may be lost on restore.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment instanceof OnlineBaseFragment) {
            ((OnlineBaseFragment) fragment).setFragmentManager(fragmentManager);
        }
        if (fragmentManager == null) {
            return;
        }
        if (requireActivity().findViewById(R.id.fragment_container_inner) != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fragment_container_inner, fragment, "olFragment-" + System.currentTimeMillis())
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fl_content, fragment, "olFragment-" + System.currentTimeMillis())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void remove() {
        if (requireActivity().findViewById(R.id.fragment_container_inside) != null && fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments.size() > 1) {
                AtomicInteger fontFragmentSize = new AtomicInteger();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fragments.forEach(fragment -> {
                        if (fragment instanceof OnlineBaseFragment) {
                            fontFragmentSize.getAndIncrement();
                        }
                    });
                }
                if (fontFragmentSize.get() <= 2) {
                    requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                }

            } else {
                requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
            }
        }
        super.remove();
    }

    @Override
    public void onGetHomeDirectoryContent(int id, OnlineRootBean bean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {

    }
}
