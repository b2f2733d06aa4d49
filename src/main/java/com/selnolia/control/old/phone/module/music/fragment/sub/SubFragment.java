/*
 * Base for the sublist screens: it builds the shared header, empty hint and refreshable list, and
 * leaves the title, hint text, page loads and play actions to subclasses. onCreateView runs the
 * subclass hook, shows progress, calls refresh and loads the icon, in that order. Results come
 * back through a private receiver that is registered with MusicManager between onAttach and
 * onDetach. Its onMusics and onFavorite go to setupList, and its onSongs fills expanded groups.
 * mTotal links these steps: -1 until a page arrives, then the total used by hasMoreItem and
 * loadMore.
 */
package com.selnolia.control.old.phone.module.music.fragment.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.MusicAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;

public abstract class SubFragment extends BaseFragment implements View.OnClickListener {
    protected MusicAdapter mAdapter = new MusicAdapter();
    protected TextView mSubTitle, mHint;
    protected ImageView mFavor, mBackgroundImg;
    protected RecyclerView mList;
    protected RelativeLayout mIconLayout;
    protected ImageView mIcon;
    protected View mBackground;
    protected SmartRefreshLayout mRefreshLayout;
    private MyView mView = new MyView();
    /**
     * Total reported by the last result; -1 means no page has arrived since the last refresh.
     */
    protected int mTotal = -1;
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // An unknown total counts as more, so load-more stays available before the first
            // result.
            return mTotal == -1 || hasMoreItem();
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            loadMore();
        }

        // Drag releases and state changes need no handling here.
        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_sub, container, false);
        Utils.breakEvent(view);
        mIconLayout = view.findViewById(R.id.icon_layout);
        TextView title = view.findViewById(R.id.title);
        title.setText(getTitle());
        mSubTitle = view.findViewById(R.id.subtitle);
        mHint = view.findViewById(R.id.hint);
        mHint.setText(getEmptyHint());
        mIcon = view.findViewById(R.id.icon);
        mFavor = view.findViewById(R.id.favor);
        mBackgroundImg = view.findViewById(R.id.background_img);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.viewport).setOnClickListener(this);
        view.findViewById(R.id.play_all).setOnClickListener(this);
        mBackground = view.findViewById(R.id.background);
        mBackground.setOnClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mList = view.findViewById(R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mList.addItemDecoration(new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.old_app_gray_line));
        mList.setAdapter(mAdapter);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
        // The subclass sets up its views and state before the first refresh, so refresh can read
        // them.
        onCreateView(view);
        openProgress();
        refresh();
        onLoadIcon();
        return view;
    }

    protected void onCreateView(@NonNull View view) {
    }

    /**
     * Default paging test over the flat adapter; subclasses showing another adapter override it.
     */
    protected boolean hasMoreItem() {
        return mAdapter.getItemCount() < mTotal;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The receiver object is registered, not the fragment, so only MyView's @MusicView methods
        // get results from here.
        MusicManager.getInstance().attach(mView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(mView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button needs the host to be a MusicActivity; the cast throws otherwise.
        if (id == R.id.back)
            ((MusicActivity) requireActivity()).exitSublist();
        else if (id == R.id.viewport)
            onViewport();
        else if (id == R.id.menu)
            onMenu();
        else if (id == R.id.play_all)
            onPlayAll();
        else if (id == R.id.background)
            mList.scrollToPosition(0);
    }

    protected void onMenu() {
    }

    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public void onItemClick(View v, int group, int groupPosition, int childPosition) {
            Music item = mAdapter.getGroup(groupPosition);
            // childPosition -1 is a group row: list groups toggle, fetching their songs when
            // expandGroup returns false, and other rows play through a helper built from that
            // music. A child row builds the helper from both group and child, and the subclass's
            // onPlay decides what to play with it.
            if (childPosition == -1) {
                if (item.isList()) {
                    if (mAdapter.isGroupExpanded(groupPosition))
                        mAdapter.collapseGroup(groupPosition);
                    else if (!mAdapter.expandGroup(groupPosition))
                        MusicManager.getAsync().getSongs(groupPosition, item.getType(), item.getId());
                } else {
                    onPlay(PlayHelper.helper(item));
                }
            } else {
                Music child = mAdapter.getChild(groupPosition, childPosition);
                onPlay(PlayHelper.helper(item, child));
            }
        }
    };

    protected void onViewport() {
    }

    protected abstract void onPlay(PlayHelper helper);

    protected abstract void onPlayAll();

    protected abstract String getTitle();

    protected abstract int getEmptyHint();

    protected abstract void refresh();

    protected abstract void loadMore();

    protected void onListSongs(int groupPosition, List<Music> musics) {
        mAdapter.setChild(groupPosition, musics);
    }

    protected abstract void onLoadIcon();

    /**
     * Receives MusicManager callbacks; onFavorite and onMusics share setupList, and onSongs goes
     * through onListSongs so subclasses can send songs to their own adapter.
     */
    private class MyView {
        @MusicView
        public void onSongs(int groupPosition, List<Music> musics) {
            onListSongs(groupPosition, musics);
        }

        @MusicView
        public void onFavorite(ListResult<Music> result) {
            setupList(result);
        }

        @MusicView
        public void onMusics(ListResult<Music> result) {
            setupList(result);
        }

        @MusicView
        public void onStateChanged(MusicState state) {
            mAdapter.setMusicState(state);
        }
    }

    /**
     * Start 0 replaces the rows and ends a refresh; any other start appends and ends a load-more,
     * so each request stops its own spinner. The subtitle shows the reported total, not the rows
     * held, and the hint replaces the list when no rows remain.
     */
    void setupList(ListResult<Music> result) {
        closeProgress();
        mTotal = result.getTotal();
        mSubTitle.setText(getString(R.string.old_app_music_count_size, result.getTotal()));
        if (result.getStart() == 0) {
            mAdapter.setGroups(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addGroups(result.getList());
            mRefreshLayout.finishLoadMore();
        }

        if (mAdapter.getItemCount() == 0) {
            mHint.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
        }
    }
}
