/*
 * Shows the device's single-song list in a pull-to-refresh RecyclerView and loads it in pages. A
 * refresh, or the first build of the view, clears mTotal and asks MusicManager for the list from
 * offset 0, while loading more asks from the current row count. onSingleMusics takes each page:
 * start 0 replaces the rows and ends the refresh, and any other start appends them and ends the
 * load-more. The fragment registers with MusicManager while attached, and play-state updates reach
 * the adapter through onStateChanged.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.selnolia.control.old.phone.module.music.adapter.MusicAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;
import com.selnolia.control.old.phone.module.music.view.MusicSortWindow;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;

import org.garrotec.tool.recycle.ExpandableAdapter;

public class SongFragment extends BaseFragment implements View.OnClickListener,
    OnBackTopListener {

  private View mContentView;
  private RecyclerView mList;
  private MusicAdapter mAdapter;
  private SmartRefreshLayout mRefreshLayout;
  private LinearLayout mProgress;
  /**
   * Song count reported by the last page, or -1 while unknown; -1 makes hasMore true, so the
   * footer keeps offering to load.
   */
  private int mTotal = -1;
  private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {

    @Override
    protected boolean hasMore() {
      // Example: with a total of 250 and 200 rows, more is offered; at 250 rows it stops.
      return mTotal == -1 || mAdapter.getGroupCount() < mTotal;
    }

    @Override
    protected void onRefresh() {
      loadMusics();
    }

    @Override
    protected void onLoadMore() {
      loadMoreMusic();
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState,
        RefreshState newState) {
    }
  };
  private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
    @Override
    public void onItemClick(View view, int position, int groupPosition, int childPosition) {
      // Only the group is played and childPosition and position are ignored, so a tap anywhere in
      // a group plays that group's song.
      PlayHelper.helper(mAdapter.getGroup(groupPosition)).playMusic();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is built once and kept in mContentView, so when the fragment's view is recreated
    // the same list, adapter and loaded rows come back and no new first load is made.
    if (mContentView == null) {
      mContentView = inflater.inflate(R.layout.old_app_fragment_song, container, false);
      mProgress = mContentView.findViewById(R.id.song_progress);
      mAdapter = new MusicAdapter();
      mAdapter.setOnItemClickListener(mOnItemClickListener);
      mList = mContentView.findViewById(R.id.list);
      mList.setLayoutManager(
          new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
      mList.addItemDecoration(
          new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.old_app_gray_line));
      mList.setAdapter(mAdapter);
      mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
      mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);
      mContentView.findViewById(R.id.song_sort).setOnClickListener(this);
      mContentView.findViewById(R.id.play_all_song).setOnClickListener(this);
      // The spinner replaces the list until a page arrives and closeProgress runs.
      openProgress();
      loadMusics();
    }
    return mContentView;
  }

  @MusicView
  public void onStateChanged(MusicState musicState) {
    // Registration happens in onAttach, before onCreateView has made the adapter, so updates that
    // arrive earlier are dropped.
    if (mAdapter != null) {
      mAdapter.setMusicState(musicState);
    }
  }

  @MusicView
  public void onSingleMusics(ListResult<Music> result) {
    closeProgress();
    // The total is taken from every page, so a later page can change when hasMore stops.
    mTotal = result.getTotal();
    if (result.getStart() == 0) {
      mAdapter.setGroups(result.getList());
      mRefreshLayout.finishRefresh();
    } else {
      mAdapter.addGroups(result.getList());
      mRefreshLayout.finishLoadMore();
    }
  }

  private void loadMusics() {
    mTotal = -1;
    // -1 is set before the request, so hasMore reports more until a reply sets the real total; the
    // request starts at offset 0 with 100 as its second argument.
    MusicManager.getAsync().getSingleMusics(0, 100);
  }

  private void loadMoreMusic() {
    // Before the first reply the total is -1, so this is false, nothing is requested and the
    // load-more is ended. Example:
    // with 100 loaded and a total of 250, the next request starts at 100.
    if (mAdapter.getGroupCount() < mTotal) {
      MusicManager.getAsync().getSingleMusics(mAdapter.getGroupCount(), 100);
    } else {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    MusicManager.getInstance().attach(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    MusicManager.getInstance().detach(this);
  }

  @Override
  public void openProgress() {
    mProgress.setVisibility(View.VISIBLE);
    mList.setVisibility(View.GONE);
  }

  @Override
  public void closeProgress() {
    mProgress.setVisibility(View.GONE);
    mList.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.play_all_song) {
      PlayHelper.helper().playMusic();
    } else if (id == R.id.song_sort) {
      // The sort popup is anchored below the button, shifted 0 horizontally and 30 vertically.
      new MusicSortWindow(requireActivity()).showAsDropDown(v, 0, 30);
    }
  }

  @Override
  public void onBackTop() {
    // Jumps straight to the first row without a smooth scroll.
    mList.scrollToPosition(0);
  }
}
