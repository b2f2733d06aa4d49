/*
 * Shows an online artist page: a header holding the name, cover and a transformed backdrop sits
 * above a list of entries, and the presenter's callbacks fill that list and the page's buttons.
 * Each request URL is stored in mRequestKeyMap under the name of the call that sent it, so
 * onForbidden can resend that call, up to ten times per resume. As rows attach, the attach
 * listener asks once for each row's detail and asks for the next page when the last row attaches.
 * Row, menu and grid clicks either start playback through AirAbleOnlinePlayTool or push another
 * page through switchFragment. initView needs the arguments set by newInstance, and onGetAlbum
 * sets mOnlineRootBean, which loadMore and the attach listener read.
 */
package com.selnolia.control.phone.online.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineAlbumActionsListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.online.utils.AlbumBgdTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineArtistFragment extends OnlineBaseFragment<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_album;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and the model before any request is made, then resets
        // MusicManager for the current device.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    protected void initData() {
    }

    /**
     * Stores the page URL and image under the keys "url" and "image", which initView reads back;
     * callers in this class pass an empty image when they have none.
     */
    public static OnlineArtistFragment newInstance(String url, String image) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("image", image);
        OnlineArtistFragment fragment = new OnlineArtistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page URL; onButtonSuccess compares a result's context URL with it to decide whether the
     * result belongs to the page or to a row.
     */
    private String url;
    private String mImage;
    TextView albumName;
    RoundedImageView albumCover;
    ImageView favorite;
    ImageView info;
    RecyclerView trackList;
    ImageView menu;
    private ImageView backdrop;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    private OnlineRootBean mOnlineRootBean;
    /**
     * Sum of all vertical scroll deltas in pixels, used to fade in the title bar.
     */
    private int mDistanceY;
    private ActionsBean mActions;
    /**
     * Re-read as albumName's bottom edge on every scroll event, so it follows the header layout.
     */
    private int toolbarHeight;
    /**
     * URLs already passed to getHomeDirectoryContent; entries are only added, so each row's detail
     * is fetched at most once while this fragment lives.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Copy of the page URL handed to playAirAbleMusicList when a track row is played.
     */
    private String artistUrl = "";
    /**
     * Number of onForbidden calls since the last onResume; retries stop once it passes 10.
     */
    private int errorCount = 0;

    @Override
    public void initView() {
        url = getArguments().getString("url");
        mImage = getArguments().getString("image");
        artistUrl = url;
        // The URL is mapped to "getAlbum" right after the call so a forbidden reply for it can be
        // resent by onForbidden.
        mPresenter.getAlbum(url);
        mRequestKeyMap.put(url, "getAlbum");
        trackList = mView.findViewById(R.id.trackList);
        mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
        // The header is inflated without a parent and added to the adapter as its first position,
        // which is why the click and detail code subtract one from adapter positions when
        // isHasHeader is true.
        View header = LayoutInflater.from(requireContext()).inflate(R.layout.activity_online_artist_header, null, false);
        albumName = header.findViewById(R.id.albumName);
        albumCover = header.findViewById(R.id.albumCover);
        albumCover.setTransitionName(url);
        favorite = mView.findViewById(R.id.favorite);
        info = mView.findViewById(R.id.info);
        menu = mView.findViewById(R.id.menu);
        backdrop = header.findViewById(R.id.backdrop);
        albumName.setSelected(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(layoutManager);
        MyListItemDecoration decoration = new MyListItemDecoration(requireContext());
        trackList.addItemDecoration(decoration);
        mEntriesAdapter = new OnlineHomeEntriesAdapter(requireActivity());
        mEntriesAdapter.addHeader(header);

        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);

        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);

        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);

        // Cover and backdrop first show the image passed in the arguments; onGetAlbum replaces
        // both when the response carries images.
        Glide.with(this).load(mImage)
                .placeholder(R.drawable.img_artist_bg)
                .into(albumCover);
        Glide.with(this).load(mImage)
                .transform(new AlbumBgdTransformation(requireContext()))
                .into(backdrop);
        // The tag holds the collection button URL set by setButton; if the actions have no
        // collection the button is hidden. The result comes back in onButtonSuccess.
        favorite.setOnClickListener(v -> {
            String url = (String) v.getTag();
            mPresenter.clickButton(url);
            mRequestKeyMap.put(url, "clickButton");
        });

        // Any choice in the album actions dialog resends clickButton for the page URL field, since
        // the url here is the field and not a local.
        menu.setOnClickListener(v -> {
            OnlineAlbumActionsListDialog actionListDialog = new OnlineAlbumActionsListDialog(requireContext(),
                    getDevice(), albumName.getText().toString(), mOnlineRootBean, mImage, mActions,
                    new OnlineAlbumActionsListDialog.OnSelectListener() {
                        @Override
                        public void onSelected(String playlistId, int type) {
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url, "clickButton");
                        }

                        @Override
                        public void onEdit(String title) {

                        }
                    });
            actionListDialog.setPadListener(OnlineArtistFragment.this::switchFragment);
            actionListDialog.show();
        });
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with toolbarHeight 200 and mDistanceY 100, scale is 0.5 and alpha
                // 127.5, cast to 127, so the bar is half transparent; past 200 it becomes the
                // solid color with the same RGB (33, 33, 37) and the title text appears.
                toolbarHeight = albumName.getBottom();
                mDistanceY += dy;
                // 当滑动高度<=标题栏高度时，颜色渐变
                if (mDistanceY <= toolbarHeight) {
                    mView.findViewById(R.id.title_text).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    mView.findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else { // 当滑动高度 > 标题栏高度时，保持标题栏的完全显示状态
                    mView.findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    mView.findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * mOnlineRootBean is replaced by each page onGetMoreAlbum receives, so next always points past
     * the newest page; without pagination nothing is requested.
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
     * Takes an adapter position and turns it into a list index. Example: with a header, position 3
     * becomes index 2; if the list holds only 2 entries, index 2 is out of range and that row is
     * marked as having no data.
     */
    private void loadItemDetail(int position) {
        if (mEntriesAdapter.isHasHeader()) {
            position = position - 1;
        }
        if (!(mEntriesAdapter.getList().size() > position)) {
            int finalPosition = position;
            // The adapter change is posted so it runs after the current attach callback returns
            // instead of inside it.
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                }
            });
            return;
        }
        OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
        if (!TextUtils.isEmpty(entriesBean.getUrl())) {
            if (!mLoadDetailUrls.contains(entriesBean.getUrl())) {
                // The position passed is the list index, and onGetHomeDirectoryContent gets it
                // back to know which row to fill. onForbidden has no case for this key, so these
                // requests are not resent.
                mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                mLoadDetailUrls.add(entriesBean.getUrl());
                mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
            }
        } else {
            // A row without a URL has no detail to fetch and is marked empty at once.
            int finalPosition1 = position;
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(finalPosition1);
                }
            });
        }
    }

    @Override
    public void showErrorTip(String rspInfo) {
        ToastUtil.showToast(requireContext(), rspInfo);
    }

    /**
     * A playlist-selection reply opens the add-to-playlist dialog; either choice resends
     * clickButton with an extra query parameter, and its reply returns to this method.
     */
    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean data) {
        showMessage(data);
        if (data.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = data.getFields();
            new OnlineAddToSongListDialog(requireContext(), fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    // The new title is URL-encoded before being appended, so spaces and symbols
                    // don't break the query; the playlist id is appended as given.
                    String url = data.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String playlistId) {
                    String url = data.getUrl() + "?playlist=" + playlistId;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else {
            // If the reply's context is the page itself, the header buttons are updated; otherwise
            // the row with that context URL gets the new actions.
            ActionsBean actions = data.getContext().getActions();
            if (data.getContext().getUrl().equals(url)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(data.getContext().getUrl(), actions);
            }
            // For these replies the whole page is requested again through getAlbum.
            if (data.isIdagio()) {
                mPresenter.getAlbum(url);
                mRequestKeyMap.put(url, "getAlbum");
            }
        }
    }

    /**
     * A redirect reply starts web playback of its URL instead of showing a page; a reply without
     * content leaves the page as it is.
     */
    @Override
    public void onGetAlbum(OnlineRootBean data) {
        showMessage(data);
        if (data.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(data.getUrl());
            return;
        }
        if (data.getContent() == null) {
            return;
        }
        mOnlineRootBean = data;
        mEntriesAdapter.setList(data.getContent().getEntries());
        String title = data.getTitle();
        data.getCaption();
        String description = data.getDescription();

        data.getReleased();
        data.getDuration();

        // The info button stays hidden unless there is a description; its click opens the
        // description page with the first element of the reply's id list.
        if (!TextUtils.isEmpty(description)) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(v -> {
                OnlineDescriptionFragment fragment = OnlineDescriptionFragment
                        .newInstance(title, description, mOnlineRootBean.getId().get(0));
                switchFragment(fragment);
            });
        }

        List<OnlineRootBean.ImagesBean> images = data.getImages();
        if (images != null && !images.isEmpty()) {
            // Both views load the same image chosen by findDirectoryImage with the arguments 500
            // and true.
            Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true))
                    .placeholder(R.drawable.img_artist_bg)
                    .into(albumCover);
            Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true))
                    .transform(new AlbumBgdTransformation(requireContext()))
                    .into(backdrop);
        }
        // Joins the non-empty genre titles with "/". Example: "Jazz", "" and "Blues" give
        // "Jazz/Blues".
        String genres = "";
        List<OnlineAlbumBean.GenresBean> genresBeanList = data.getGenres();
        if (genresBeanList != null) {
            for (OnlineAlbumBean.GenresBean bean : genresBeanList) {
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    if (TextUtils.isEmpty(genres)) {
                        genres = bean.getTitle();
                    } else {
                        genres = genres + "/" + bean.getTitle();
                    }
                }
            }
        }

        TextView titleTxt = mView.findViewById(R.id.title_text);
        titleTxt.setText(title);
        albumName.setText(title);
        // Header buttons are set from the page's actions, and the stored actions are what the menu
        // dialog later receives.
        setButton(data.getActions());
        // The adapter is attached only here, so no row can attach, and the attach listener cannot
        // read mOnlineRootBean, until the first page has been stored.
        trackList.setAdapter(mEntriesAdapter);
    }


    @Override
    public void onGetMoreAlbum(OnlineRootBean data) {
        // The whole bean is replaced so the next loadMore uses this page's pagination. Its entries
        // are appended after the existing ones. A page without content is ignored.
        if (data.getContent() == null)
            return;
        mOnlineRootBean = data;
        mEntriesAdapter.addAll(data.getContent().getEntries());
    }

    /**
     * A reply without a URL is dropped and its row is left as it is. The position is the list
     * index from loadItemDetail; the update is posted to run on the list's next message loop turn.
     */
    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean data) {
        if (data.getUrl() == null) {
            return;
        }
        trackList.post(() -> {
            if (data.getContent() != null) {
                mEntriesAdapter.setHomeAdapterData(position, data);
            } else {
                mEntriesAdapter.setHomeAdapterNullData(position);
            }
        });
    }

    /**
     * Receives the adapter position; with a header, position 0 is the header and is ignored. The
     * entry type chooses the page to open or how to play.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = (view, list, i) -> {
        // The header occupies position 0, so shift back to the list index
        if (mEntriesAdapter.isHasHeader()) {
            if (i == 0) {
                return;
            }
            i = i - 1;
        }

        OnlineRootBean.ContentBean.EntriesBean bean = list.get(i);

        if (bean.isDirectory()) {
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Fragment fragment = OnlineDirectoryFragment.newInstance("into", url)
                        .setFragmentManager(fragmentManager);
                switchFragment(fragment);
            }
        } else if (bean.isAlbum() || bean.isPlaylist()) {
            Fragment albumFragment = OnlineAlbumFragment.startOnlineAlbumFragment(bean.getUrl(),
                    OnlineUtils.findDirectoryImage(bean.getImages(), 500, true))
                    .setFragmentManager(fragmentManager);
            switchFragment(albumFragment);
        } else if (bean.isArtist()) {
            Fragment artistFragment = OnlineArtistFragment.newInstance(bean.getUrl(),
                    OnlineUtils.findDirectoryImage(bean.getImages(), 500, true))
                    .setFragmentManager(fragmentManager);
            switchFragment(artistFragment);
        } else if (bean.isTrack()) {
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsList = bean.getStreams();
            if (streamsList != null && !streamsList.isEmpty()) {
                if (bean.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getPagination(), bean, bean.getBehaviour(), bean.getMessage());
                } else {
                    // The page number is index / 20 + 1 in integer math. Example: list index 45
                    // gives 45 / 20 = 2, so page 3.
                    AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), i / 20
                            + 1, artistUrl, bean, streamsList, -1, false);
                }
            } else {
                // A track without streams shows its message and a cannot-be-played toast instead
                // of playing.
                showMessage(bean.getMessage());
                ToastUtil.showToast(requireContext(), getString(R.string.msg_current_music_cannot_be_played));
            }
        }
    };

    /**
     * currentPosition is used as a list index with no header shift. The mix check, pagination and
     * behaviour come from entriesBean while the streams come from the entry at currentPosition;
     * the page number is currentPosition / 20 + 1.
     */
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = (entriesBean, list, currentPosition) -> {
        String url = entriesBean.getUrl();
        Log.i("lgh", "艺术家歌曲列表url：" + url);
        OnlineRootBean.ContentBean.EntriesBean entries = list.get(currentPosition);
        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entries.getStreams();
        if (streams != null && !streams.isEmpty()) {
            if (entriesBean.isMix()) {
                AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entries, entriesBean.getBehaviour(), entriesBean.getMessage());
            } else {
                AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), currentPosition / 20 + 1, url, entries, streams, -1, false);
            }
        } else {
            showMessage(entries.getMessage());
            ToastUtil.showToast(requireContext(), getString(R.string.msg_current_music_cannot_be_played));
        }
    };

    /**
     * The dialog reports a URL and a type code: 0 resends clickButton, 2 opens an album page with
     * no image, 100 to 102 play the track with the code passed as the last argument, and any other
     * code opens an artist page for the URL.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = (t, url) -> {
        OnlineTrackActionsListDialog dialog = new OnlineTrackActionsListDialog(requireContext(),
                getDevice(), t.getTitle(), url, t, new OnlineTrackActionsListDialog.OnSelectListener() {
            @Override
            public void onSelected(String urlStr, int type) {
                switch (type) {
                    case 0:
                        mPresenter.clickButton(urlStr);
                        mRequestKeyMap.put(urlStr, "clickButton");
                        break;
                    case 2:
                        Fragment albumFragment = OnlineAlbumFragment.startOnlineAlbumFragment(urlStr, "")
                                .setFragmentManager(fragmentManager);
                        switchFragment(albumFragment);
                        break;
                    case 100:
                    case 101:
                    case 102:
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsList = t.getStreams();
                        if (streamsList != null && !streamsList.isEmpty()) {
                            AirAbleOnlinePlayTool.playAirAbleMusicList(requireContext(), 0,
                                    "", t, streamsList, false, type);
                        } else {
                            showMessage(t.getMessage());
                            ToastUtil.showToast(requireContext(), getString(R.string.msg_current_music_cannot_be_played));
                        }
                        break;
                    default:
                        Fragment fragment = OnlineArtistFragment.newInstance(urlStr, "")
                                .setFragmentManager(fragmentManager);
                        switchFragment(fragment);
                        break;
                }
            }

            @Override
            public void onEdit(String title) {

            }
        });
        dialog.setPadListener(OnlineArtistFragment.this::switchFragment);
        dialog.show();
    };

    /**
     * Highest i seen by the attach listener; the load-more check runs only when a row beyond it
     * attaches, so scrolling back up does not ask for another page.
     */
    private double focusPosition = 0;
    /**
     * Rows carry an int tag that the adapter's getItem takes; untagged views are skipped. Idagio
     * entries are marked empty at once and get no detail or paging check.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getTag() != null) {
                int finalPosition = (int) view.getTag();
                OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getItem(finalPosition);
                if (entriesBean.isIdagio()) {
                    trackList.post(new Runnable() {
                        @Override
                        public void run() {
                            mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                        }
                    });
                    return;
                }
                // Fetches the detail of the row after the attached one. For tag 0 with a header, i
                // becomes 2 and adapter positions 1 and 2 (list indices 0 and 1) are loaded;
                // without a header, positions 0 and 1 are loaded.
                int i = finalPosition + 1;
                if (i == 1) {
                    if (mEntriesAdapter.isHasHeader()) {
                        i = i + 1;
                        loadItemDetail(1);
                        loadItemDetail(2);
                    } else {
                        loadItemDetail(0);
                        loadItemDetail(1);
                    }
                } else {
                    loadItemDetail(i);
                }

                if (focusPosition < i) {
                    focusPosition = i;
                    if (mOnlineRootBean.getContent() == null || mOnlineRootBean.getContent().getCollection() == null) {
                        return;
                    }
                    // The header is left out of the count. If the collection size equals the
                    // count, every entry is loaded and no page is requested.
                    int itemCount = mEntriesAdapter.getItemCount();
                    if (mEntriesAdapter.isHasHeader()) {
                        itemCount = itemCount - 1;
                    }
                    if (mOnlineRootBean.getContent().getCollection().getSize() == itemCount) {
                        return;
                    }
                    if (view.getTag() != null) {
                        // Example: with a header and 21 adapter items, itemCount is 20, so the row
                        // tagged 18 gives i 19 and triggers loadMore.
                        if ((itemCount - 1) == i) {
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

    /**
     * Idagio and Deezer entries fetch the mix directory or fall through to onMoreClickListener
     * with the raw position, which does its own header shift. For other entries only a mix at list
     * index above 0 fetches its directory; index 0 and non-mix entries do nothing.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int i) {
            int finalV;
            // A header click gives index -1 and list.get throws; the catch prints the trace and
            // nothing else happens.
            try {
                if (mEntriesAdapter.isHasHeader()) {
                    finalV = i - 1;
                } else {
                    finalV = i;
                }
                OnlineRootBean.ContentBean.EntriesBean contentBean = list.get(finalV);
                if (list.get(finalV).isIdagio() || list.get(finalV).isDeezer()) {
                    if (contentBean.isMix()) {
                        mPresenter.getDirectoryContent(list.get(finalV).getUrl());
                        mRequestKeyMap.put(list.get(finalV).getUrl(), "getDirectoryContent");
                    } else {
                        onMoreClickListener.onMore(view, list, i);
                    }
                } else {
                    if (finalV > 0) {
                        if (list.size() > finalV) {
                            if (contentBean.isMix()) {
                                mPresenter.getDirectoryContent(list.get(finalV).getUrl());
                                mRequestKeyMap.put(list.get(finalV).getUrl(), "getDirectoryContent");
                            }
                        }
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The position is used without a header shift. Tracks do nothing here, and an unknown type
     * shows its id as a toast. switchFragment sets the fragment manager on the new page.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = (view, list, currentPosition) -> {
        OnlineRootBean.ContentBean.EntriesBean bean = list.get(currentPosition);
        if (bean.isDirectory()) {
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                OnlineDirectoryFragment fragment = OnlineDirectoryFragment
                        .newInstance("into", url);
                switchFragment(fragment);
            }
        } else if (bean.isAlbum() || bean.isPlaylist()) {
            OnlineAlbumFragment albumFragment = OnlineAlbumFragment.startOnlineAlbumFragment(
                    bean.getUrl(), OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
            switchFragment(albumFragment);
        } else if (bean.isArtist()) {
            OnlineArtistFragment artistFragment = OnlineArtistFragment.newInstance(bean.getUrl(),
                    OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
            switchFragment(artistFragment);
        } else if (bean.isTrack()) {

        } else {
            ToastUtil.showToast(requireContext(), bean.getId().toString());
        }
    };

    /**
     * Stores the actions for the menu dialog. Null actions leave the favorite button as it was;
     * otherwise it is hidden when there is no collection, takes the collection's button URL as its
     * tag, and shows the selected icon only when the status is true.
     */
    private void setButton(ActionsBean actions) {
        mActions = actions;
        if (actions != null) {
            ActionsBean.CollectionBean collection = actions.getCollection();
            actions.getPlaylist();

            favorite.setVisibility(collection == null ? View.GONE : View.VISIBLE);
            if (collection != null) {
                favorite.setTag(collection.getButtonUrl());
            }

            if (collection != null && collection.isStatus()) {
                favorite.setImageResource(R.drawable.tid_album_favourite_selected);
            } else {
                favorite.setImageResource(R.drawable.tid_album_favourite_default);
            }
        }
    }

    /**
     * Result of getDirectoryContent: a redirect plays the URL and a mix plays from its first
     * entry; any other reply is ignored.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {
        if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else if (bean.isMix()) {
            try {
                // A mix plays from its first entry along with the page's pagination. Empty or
                // missing content throws; the exception is printed and a toast says so.
                OnlineRootBean.ContentBean.EntriesBean entriesBean = bean.getContent().getEntries().get(0);
                AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(), entriesBean, bean.getBehaviour(), bean.getMessage());
                if (bean.getMessage() != null) {
                    showMessage(bean.getMessage());
                } else {
                    toast(R.string.operate_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(requireContext(), getString(R.string.msg_current_music_cannot_be_played));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the budget of ten retries in onForbidden.
        errorCount = 0;
    }

    /**
     * The counter is increased before the check, so the eleventh forbidden reply since resume and
     * every later one are not resent. Only "clickButton", "getAlbum" and "getMoreAlbum" are
     * resent; other keys and unknown URLs are not.
     */
    @Override
    public void onForbidden(long offset, String publicIP, String url) {
        super.onForbidden(offset, publicIP, url);
        String key = mRequestKeyMap.get(url);
        if ((++errorCount) > 10) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(url);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(url);
                    break;
            }
        }
    }

    /**
     * Stores the new playback state in the MusicManager instance and passes it to the adapter so
     * the rows can show it.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        mEntriesAdapter.setMusicState(musicState);
    }

    /**
     * Gives the new page this fragment's manager so it can navigate the same way. With that
     * manager and the inner container present, the page is added with a unique timestamp tag and
     * no back stack entry; otherwise the parent manager adds it to fl_content on the "myBackStack"
     * back stack. Pages are added, so earlier ones stay beneath.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment instanceof OnlineBaseFragment) {
            ((OnlineBaseFragment<?, ?>) fragment).setFragmentManager(fragmentManager);
        }
        if (fragmentManager != null && requireActivity().findViewById(R.id.fragment_container_inner) != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fragment_container_inner, fragment, "olFragment-" + System.currentTimeMillis())
                    .commitAllowingStateLoss();
        } else {
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                    .add(R.id.fl_content, fragment).addToBackStack("myBackStack")
                    .commit();
        }
    }

    @Override
    protected void remove() {
        // Hides the inside container when this manager holds a single fragment, or when it holds
        // at most two OnlineBaseFragment instances. Below Android N forEach is not run, the count
        // stays 0, and the container is always hidden.
        if (requireActivity().findViewById(R.id.fragment_container_inside) != null && fragmentManager != null) {
            List<Fragment> list = fragmentManager.getFragments();
            if (list.size() > 1) {
                AtomicInteger integer = new AtomicInteger();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    list.forEach(fragment -> {
                        if (fragment instanceof OnlineBaseFragment) {
                            integer.getAndIncrement();
                        }
                    });
                }
                if (integer.get() <= 2) {
                    requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
                }
            } else {
                requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
            }
        }
        super.remove();
    }
}
