/*
 * Abstract base fragment that shows a pageable list of Music tracks under a header with title,
 * track count, date and artist, plus play-all, shuffle, favorite, queue, sort and menu actions.
 * onViewCreated finds the views, picks the adapter, shows a progress dialog and calls the
 * subclass's refresh(); results come back through the inner MyView object, which is attached to
 * MusicManager in onResume and detached in onPause. Each list result goes to setupList, which
 * replaces the adapter contents when the page starts at 0 and appends otherwise. More pages are
 * requested either by the refresh layout's footer or when a row ten positions before the end is
 * attached. A scroll listener fades in the coloured title bar as the list scrolls.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.selnolia.control.phone.tool.Utils;

import java.util.List;
import java.util.Objects;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Subclasses supply the data and the hooks: refresh and loadMore fetch pages, getTitle and the is*
 * flags shape the layout, and the on* methods handle the header buttons.
 */
public abstract class SubFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemLongClickListener<Music> {
    private TextView headerTitle;
    /**
     * Measured on the first scroll event that shows the colour title; a value of 0 or less means
     * it has not been measured yet.
     */
    private float toolbarHeight;
    protected TextView mGenreTitle, mSubTitle, mArtist, mDate;
    private TextView mTitle;
    protected ImageView mSort, mHint, mBackgroundImg, addToQueue, mIcon, ivFavor, menu, mBack, mHeaderMore;
    protected SmartRefreshLayout mRefreshLayout;
    protected MusicAdapterV2 mAdapter;
    private MyView mView;
    protected RecyclerView mList;
    protected View mPlayAllView, mBackground;
    private View mFileTitleLayout, mColorTitleLayout;
    protected View header;
    /**
     * Total reported by the last result; -1 until the first result arrives, so hasMoreItem()
     * returns false before then.
     */
    protected int mTotal = -1;
    /**
     * Id of the first result accepted by setupList; later results with a different id still update
     * the counters but are not put in the list.
     */
    private int mId = -1;
    private ProgressDialog progressDialog;


    /**
     * Does nothing by default; it is read once in onViewCreated, so a subclass must replace it
     * before then.
     */
    MusicAdapterV2.OnMenuClickListener onMenuClickListener = music -> {
    };


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub, container, false);
        Utils.breakEvent(v);
        // Created with the view so that onResume always has an object to attach.
        mView = new MyView();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull final View v, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mList = v.findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header is inflated without a parent and only goes into the adapter when
        // isHasHeader() is true, but its views are used in either case.
        header = LayoutInflater.from(getContext()).inflate(isDialog() ? R.layout.fragment_sub_small_header : R.layout.fragment_sub_header, null, false);
        mTitle = v.findViewById(R.id.title_bar_text);
        TextView textView = v.findViewById(R.id.title_text);
        textView.setText(getTitle());
        mTitle.setText(getTitle());
        mSubTitle = header.findViewById(R.id.subtitle);
        mDate = header.findViewById(R.id.date);
        mArtist = header.findViewById(R.id.artist);
        final String data = getData();
        // The separator is always prepended; an empty getData() hides the field, which is the
        // default.
        mDate.setText("  ・  " + data);
        mDate.setVisibility(TextUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        mGenreTitle = header.findViewById(R.id.genre_title);
        // When getOrientation() is true, the sort and more controls come from the list header and
        // no refresh layout is set up, so mRefreshLayout stays null and paging depends only on the
        // child-attach listener.
        if (OrientationUtil.getOrientation()) {
            mSort = header.findViewById(R.id.sort);
            mHeaderMore = header.findViewById(R.id.header_more);

        } else {
            mSort = v.findViewById(R.id.sort);
            mHeaderMore = v.findViewById(R.id.header_more);
            mRefreshLayout = v.findViewById(R.id.refresh_layout);
            initRefreshLayout();

        }
        mSort.setOnClickListener(this);
        mHint = v.findViewById(R.id.hint);
        mIcon = header.findViewById(R.id.icon);
        mBackgroundImg = header.findViewById(R.id.background_img);
        View back = v.findViewById(R.id.back);
        back.setOnClickListener(this);
        mBack = v.findViewById(R.id.title_back);
        mBack.setOnClickListener(this);
        v.findViewById(R.id.viewport).setOnClickListener(this);
        ivFavor = v.findViewById(R.id.favor);
        addToQueue = v.findViewById(R.id.add_to_queue);
        menu = v.findViewById(R.id.menu);
        menu.setOnClickListener(this);
        ivFavor.setOnClickListener(this);
        addToQueue.setOnClickListener(this);
        mPlayAllView = header.findViewById(R.id.play_all);
        View shuffle = header.findViewById(R.id.shufflePlayAll);
        shuffle.setOnClickListener(this);
        mPlayAllView.setOnClickListener(this);
        mBackground = header.findViewById(R.id.background);
        mBackground.setOnClickListener(this);

        // A subclass adapter comes with its own optional decoration; otherwise the default adapter
        // gets a fixed spacing decoration.
        MusicAdapterV2 adapter = getAdapter();
        SpaceItemDecoration itemDecoration = getItemDecoration();
        if (null == adapter) {
            mList.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 10, 0, 0, 1));
            mAdapter = new MusicAdapterV2(this);

        } else {
            if (null != itemDecoration) {
                mList.addItemDecoration(itemDecoration);
            }
            mAdapter = adapter;
        }
        // Listeners are set before setAdapter so that the first bound rows already respond.
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnMenuClickListener(onMenuClickListener);
        if (isHasHeader()) {
            mAdapter.addHeader(header);
        }
        mFileTitleLayout = v.findViewById(R.id.file_title_layout);
        mFileTitleLayout.setVisibility(isNeedNormalTitle() ? View.VISIBLE : View.GONE);
        mColorTitleLayout = v.findViewById(R.id.title_layout);
        mColorTitleLayout.setVisibility(isNeedColorTitle() ? View.VISIBLE : View.GONE);
        mList.setAdapter(mAdapter);
        mList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        // Subclass hook that runs after every view is found but before the first load, so it can
        // adjust views that refresh() relies on.
        onCreateView(v);
        // The dialog stays open until setupList receives the first result.
        openProgress();
        refresh();
        onLoadIcon();
        setFavor(ivFavor);
        headerTitle = header.findViewById(R.id.header).findViewById(R.id.header_title);
        headerTitle.setText(getTitle());
        headerTitle.setVisibility(View.VISIBLE);
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (isNeedColorTitle()) {
                    // Lazily derives the fade distance from where the header title sits in the
                    // window, e.g. title top at 400 px and height 50 gives 400 − 100 = 300.
                    if (toolbarHeight <= 0) {
                        int[] location = new int[2];
                        headerTitle.getLocationInWindow(location);
                        toolbarHeight = location[1] - headerTitle.getHeight() * 2;
                    }

                    // Net scroll distance accumulated from every dy since the view was created.
                    mDistanceY += dy;
                    if (mDistanceY <= toolbarHeight) {
                        mTitle.setVisibility(View.GONE);
                        // Example: toolbarHeight 300 and mDistanceY 150 give scale 0.5 and alpha
                        // 127, a half-transparent bar in the same RGB as the solid colour used
                        // once the distance is passed.
                        float scale = (float) mDistanceY / toolbarHeight;
                        float alpha = (255 * scale);
                        v.findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                    } else {
                        v.findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                        mTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the text's space in the bar, so the layout does not shift.
     */
    protected void setColorTitleLayout(boolean visibility) {
        mColorTitleLayout.findViewById(R.id.title_bar_text).setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    protected void setTitleColor() {
        mColorTitleLayout.setBackgroundColor(App.context.getColor(R.color.bg_color));
    }

    protected abstract void onLoadIcon();

    protected void setFavor(@NonNull ImageView view) {
    }

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract String getTitle();

    public String getData() {
        return "";
    }

    protected abstract boolean isNeedNormalTitle();

    protected abstract boolean isNeedColorTitle();

    public MusicAdapterV2 getAdapter() {
        return null;
    }

    public boolean isDialog() {
        return false;
    }

    protected abstract boolean isHasHeader();

    public SpaceItemDecoration getItemDecoration() {
        return null;
    }

    protected abstract int getEmptyHint();

    public boolean isShowDiskNumber() {
        return true;
    }

    public void setFileTitleLayoutVisibility(boolean visibility) {
        mFileTitleLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public boolean back() {
        return false;
    }

    public AlbumInfo getAlbumInfo() {
        return null;
    }

    public String getClassName() {
        return null;
    }

    protected void onCreateView(final View v) {

    }

    protected void onSort(final View v) {

    }

    protected void onMenu(final View v) {

    }

    protected void onViewport() {

    }

    public int getAdapterItemCount() {
        return mAdapter.getItemCount();
    }

    /**
     * The adapter count includes the header row when there is one, so with a header one fewer
     * track is needed to reach mTotal.
     */
    protected boolean hasMoreItem() {
        return getAdapterItemCount() < mTotal;
    }

    protected abstract void onPlay(PlayHelper item);

    protected abstract void onPlayAll();

    protected abstract void onShufflePlayAll();

    public void addToQueue() {
    }

    protected void onListSongs(final int type, final List<Music> list) {
    }

    private class MyView {
        @MusicView
        public void onSongs(final int ret, final List<Music> list) {
            onListSongs(ret, list);
        }

        @MusicView
        public void onFavorite(final ListResult<Music> r) {
            // The class-name check matches FavoriteFragment exactly, not its subclasses; otherwise
            // favourites are shown only when getOrientation() is true.
            if (OrientationUtil.getOrientation() || FavoriteFragment.class.getName().equals(SubFragment.this.getClass().getName())) {
                setupList(r);
            }

        }

        @MusicView
        public void onMusics(final ListResult<Music> r) {
            setupList(r);
        }

        @MusicView
        public void onComposerTrack(final ListResult<Music> r) {
            setupList(r);
        }

        @MusicView
        public void onSingleMusics(final ListResult<Music> r) {
            setupList(r);
        }

        @MusicView
        public void onStateChanged(final MusicState state) {
            // The state is stored in the manager and in the adapter, so the playing row can be
            // marked.
            MusicManager.getInstance().setMusicState(state);
            mAdapter.setMusicState(state);

        }

    }


    /**
     * Receives one page of results: it updates the counters and refresh state, then either
     * replaces or appends the rows.
     */
    void setupList(final ListResult<Music> r) {
        closeProgress();
        mTotal = r.getTotal();
        mSubTitle.setText(getString(R.string.music_count_size, r.getTotal()));
        if (mRefreshLayout != null) {
            // The count is taken before this page is added; if it is still below the total, both
            // refresh and load-more are finished and loading stays open.
            if (Objects.requireNonNull(mList.getAdapter()).getItemCount() < mTotal) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
                // In the else branch, loading is closed when the page is not the first or the
                // first page already holds the whole total.
                mRefreshLayout.setNoMoreData(r.getStart() != 0 || r.getList().size() >= mTotal);
            }
        }
        // The first id seen becomes the one this fragment accepts; the refresh state above is
        // updated even for results that are then ignored.
        if (mId == -1) {
            mId = r.getId();
        }

        if (mId != r.getId()) {
            return;
        }
        Log.d("sub---", "setupList: " + getClass().getName());
        // An empty first page swaps the list for the hint and shows the bar title, since the
        // fading title would never show without scrolling.
        if (r.getStart() == 0) {
            if (r.getList().isEmpty()) {
                mHint.setVisibility(View.VISIBLE);
                mList.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
            } else {
                mHint.setVisibility(View.GONE);
                mList.setVisibility(View.VISIBLE);
            }
        }
        // Empty pages stop here, so an empty later page leaves the current rows in place.
        if (r.getList().size() == 0) {
            return;
        }
        if (r.getStart() == 0) {
            // Rows are split by disc only if the first page holds more than one disc number, e.g.
            // discs 1,1,2 stop at the third track with multiDisk true.
            boolean multiDisk = false;
            int disk = -1;
            for (Music music : r.getList()) {
                if (disk == -1) {
                    disk = music.getDiskNumber();
                } else if (disk != music.getDiskNumber()) {
                    multiDisk = true;
                    break;
                }
            }
            mAdapter.setShowDisk(isShowDiskNumber() && multiDisk);
            // Resetting the furthest-attached position lets the attach listener trigger loadMore
            // again for the new list.
            focusPosition = 0;
            mAdapter.setList(r.getList());
            // The artist header is optional; any exception while filling it is only printed, and
            // the list is already set.
            try {
                AlbumInfo info = getAlbumInfo();
                if (info != null) {
                    String artist = info.getArtist();
                    final Music music = r.getList().get(0);
                    if (!TextUtils.isEmpty(artist) && null != music) {
                        String artistIds = music.getArtistIds();
                        // The artist becomes clickable only when a music state exists, the feature
                        // is supported, the first track has artist ids and
                        // MusicMenuDialog.hasVaArtist rejects them; otherwise it is plain text.
                        if (MusicManager.getInstance().getMusicState() != null && SupportedFeaturesUtil.isSeeAlbumAndArtist(getContext()) && !TextUtils.isEmpty(artistIds) && !MusicMenuDialog.hasVaArtist(artistIds)) {
                            mArtist.setText(artist);
                            if (!isDialog()) {
                                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.img_right);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mArtist.setCompoundDrawables(null, null, drawable, null);
                                mArtist.setOnClickListener(v -> {
                                    // A new progress dialog is made for each click and handed to
                                    // intoArtist, which runs with a main-thread Handler.
                                    progressDialog = new ProgressDialog(getContext());
                                    if (null != music) {
                                        MusicMenuDialog.intoArtist(progressDialog, music, new Handler(Looper.getMainLooper()), this);
                                    }


                                });
                            }


                        } else {
                            mArtist.setText(artist);
                        }
                        mArtist.setVisibility(View.VISIBLE);
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            mAdapter.addAll(r.getList());
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Callbacks arrive only between onResume and onPause; results delivered while paused never
        // reach setupList.
        MusicManager.getInstance().attach(mView);

    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(mView);

    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.back:
                // back() lets a subclass consume the press; otherwise the action depends on the
                // host activity, and other activities get nothing.
                if (!back()) {
                    final FragmentActivity activity = requireActivity();
                    if (activity instanceof MusicActivity) {
                        ((MusicActivity) activity).exitSublist();
                    } else if (activity instanceof AlbumActivity) {
                        activity.onBackPressed();

                    } else if (activity instanceof HomeLandActivity) {
                        Fragment fragment = SubFragment.this;
                        // This removes only this fragment, with an exit animation;
                        // commitAllowingStateLoss lets it run even after the state is saved.
                        getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(fragment).commitAllowingStateLoss();

                    }

                }
                break;
            case R.id.add_to_queue:
                addToQueue();
                break;
            case R.id.viewport:
                onViewport();
                break;
            case R.id.favor:
                // favor() gets the selection from before the click, so true means the item was a
                // favourite when tapped; the icon flips afterwards.
                favor(ivFavor.isSelected());
                ivFavor.setSelected(!ivFavor.isSelected());
                break;
            case R.id.menu:
                onMenu(v);
                break;
            case R.id.sort:
                onSort(v);
                break;
            case R.id.play_all:
                onPlayAll();
                break;
            case R.id.shufflePlayAll:
                onShufflePlayAll();
                break;
            case R.id.background:
                mList.scrollToPosition(0);
                break;

            default:
                break;
        }
    }

    protected void favor(boolean isFavor) {

    }

    @Override
    public boolean onItemLongClick(View view, List<Music> list, int position) {
        // The header shifts adapter positions by one; Math.max keeps a long press on the header
        // itself at index 0.
        final Music item = list.get(Math.max(0, mAdapter.isHasHeader() ? position - 1 : position));
        new MusicMenuDialog(getContext(), this, item, getClassName()).setOnDialogMenuListener(info -> {
            // When the dialog reports type 7, the row is removed by its adapter position, which
            // includes the header.
            if (info.getType() == 7) {
                mAdapter.removeItem(position);
            }

        }).setFragmentListener(fragment -> {
            // commitNow adds the fragment at once instead of queuing the transaction.
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();

        }).show();
        return true;
    }

    private int mDistanceY;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Rows carry their adapter position as an Integer tag; untagged views such as the
            // header are ignored.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                // Only positions beyond the furthest seen count, so scrolling back never triggers
                // loads. With 50 items, attaching position 40 calls loadMore once.
                if (focusPosition < position) {
                    focusPosition = position;
                    if (view.getTag() != null && getAdapterItemCount() - 10 == ((int) view.getTag())) {
                        loadMore();
                    }

                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };
    /**
     * The furthest attached row position, reset to 0 whenever a first page is shown.
     */
    public double focusPosition = 0;

    BaseRecyclerAdapter.OnItemClickListener<Music> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<Music>() {
        @Override
        public void onItemClick(View view, List<Music> list, int position) {
            // The header offset is skipped for position 0, so index 0 maps to the first track.
            int index = mAdapter.isHasHeader && position != 0 ? position - 1 : position;
            Music item = list.get(index);
            onPlay(PlayHelper.helper(item));
        }
    };

    /**
     * Called only when the refresh layout exists; pull-down calls refresh() and pull-up calls
     * loadMore(), and both end up in setupList.
     */
    protected void initRefreshLayout() {
        final ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        final ClassicsFooter classicsFooter = new ClassicsFooter(requireContext());

        // The footer scales in with 14-size title text and is inset 76 from the start edge.
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setFooterInsetStart(76f);
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // The header and footer are shown only during their own drag or load phases and
                // hidden once any refresh or load finishes.
                switch (newState) {
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        classicsHeader.setVisibility(View.VISIBLE);
                        break;
                    case RefreshFinish:
                    case LoadFinish:
                    case None:
                        classicsHeader.setVisibility(View.INVISIBLE);
                        classicsFooter.setVisibility(View.INVISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        classicsFooter.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
