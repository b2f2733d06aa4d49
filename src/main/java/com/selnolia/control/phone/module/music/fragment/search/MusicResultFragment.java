/*
 * Shows song search results as an expandable list of groups and turns clicks into playback. The
 * base class runs the paged search off the handler's thread and passes each page to onResult,
 * which replaces the groups for the first page and appends them for later ones. A header click on
 * a list-type group toggles it, or requests its songs when it cannot expand, and onSongs fills
 * them in; other clicks play the item. Long clicks open a menu dialog whose choices can remove a
 * row or add a fragment.
 */
package com.selnolia.control.phone.module.music.fragment.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.adapter.MusicResultAdapter;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;

import java.util.List;

import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.recycle.ExpandableAdapter;

public class MusicResultFragment extends MusicSearchResultFragment<Music> {
    /**
     * Created in onCreateAdapter, which the base class calls from onCreateView, so every method
     * here that uses it needs the view to exist first.
     */
    private MusicResultAdapter mAdapter;
    /**
     * Both listeners forward adapter clicks unchanged to the public methods below; onCreateAdapter
     * hands them to the adapter.
     */
    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public final void onItemClick(View view, int position, int groupPosition, int childPosition) {
            MusicResultFragment.this.onResultItemClick(view, position, groupPosition, childPosition);
        }
    };
    ExpandableAdapter.OnGroupItemLongClickListener onGroupItemLongClickListener = new ExpandableAdapter.OnGroupItemLongClickListener() {
        @Override
        public final boolean onItemLongClick(View view, int position, int groupPosition, int childPosition) {
            return MusicResultFragment.this.onResultItemLongClick(view, position, groupPosition, childPosition);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registers with MusicManager on each resume; the matching detach runs only in onDetach.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Each click first hides the keyboard, then reads the Music held by the clicked group. A
     * header click on a list toggles it or fetches its songs, a header click on a single item
     * plays it, and a child click plays that child together with its group item.
     */
    public void onResultItemClick(View view, int position, int groupPosition, int childPosition) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        MatchOptional group = (MatchOptional) this.mAdapter.getGroup(groupPosition);
        Music item = (Music) group.getResult();
        // -1 means the group header itself was clicked
        if (childPosition == -1) {
            if (item.isList()) {
                if (this.mAdapter.isGroupExpanded(groupPosition)) {
                    this.mAdapter.collapseGroup(groupPosition);
                } else if (!this.mAdapter.expandGroup(groupPosition)) {
                    // Reached only when expandGroup returns false. The group index goes as the
                    // first argument, and onSongs below passes its first argument to setChild as
                    // the group, so a reply keyed by that index fills this group.
                    MusicManager.getAsync().getSongs(groupPosition, item.getType(), item.getId());
                }
            } else {
                PlayHelper.helper(item).addAndPlay();
            }
        } else {
            PlayHelper.helper(item, this.mAdapter.getChild(groupPosition, childPosition)).addAndPlay();
        }
    }

    /**
     * Takes a group index and songs and hands the songs to the adapter as that group's children.
     */
    @MusicView
    public void onSongs(final int playPos, final List<Music> songs) {
        this.mAdapter.setChild(playPos, songs);
    }

    /**
     * Always consumes the long click. The dialog is built for the group's Music, but a menu choice
     * later uses the captured adapter position, not groupPosition.
     */
    public boolean onResultItemLongClick(View view, final int position, int groupPosition, int childPosition) {
        Context context = getContext();
        MatchOptional group = (MatchOptional) this.mAdapter.getGroup(groupPosition);
        Music item = (Music) group.getResult();
        new MusicMenuDialog(context, this, item).setOnDialogMenuListener(new MusicMenuDialog.OnDialogMenuListener() {
            @Override
            public final void onDialogMenu(MenuInfo menuInfo) {
                MusicResultFragment.this.onMenuSelected(position, menuInfo);
            }
        }).setFragmentListener(new MusicMenuDialog.OnFragmentListener() {
            @Override
            public final void toFragment(Fragment fragment) {
                MusicResultFragment.this.addFragment(fragment);
            }
        }).show();
        return true;
    }

    public void onMenuSelected(int position, MenuInfo info) {
        // Only menu type 7 changes this list, by removing the long-clicked row; every other type
        // is ignored here.
        if (info.getType() == 7) {
            this.mAdapter.removeItem(position);
        }
    }

    public void addFragment(Fragment fragment) {
        // Goes to the manager of the parent fragment's parent, and commitNow runs the transaction
        // at once instead of queuing it.
        getParentFragment().getParentFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    }

    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        this.mAdapter = new MusicResultAdapter(this);
        this.mAdapter.setOnItemClickListener(this.mOnItemClickListener);
        this.mAdapter.setOnItemLongClickListener(this.onGroupItemLongClickListener);
        return this.mAdapter;
    }

    @Override
    protected void onSetListManager(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        list.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
    }

    @Override
    protected ListResult<MatchOptional<Music>> doSearch(String key, int start, int qty) {
        return MusicManager.getInstance().searchMusic(key, start, qty);
    }

    @Override
    protected int getResultCount() {
        // Counts groups, not expanded children, so the base class's paging compares loaded groups
        // with mTotal.
        return this.mAdapter.getGroupCount();
    }

    @Override
    protected void onResult(ListResult<MatchOptional<Music>> result) {
        // The progress indicator is closed even for a null result, which then returns without
        // changing the list, the total or the refresh state.
        closeProgress();
        if (result == null || result.getList() == null) {
            return;
        }
        this.mTotal = result.getTotal();
        getParent().setNumber(0, this.mTotal);
        // Start 0 is a fresh search, so the groups are replaced and the refresh ends. Any other
        // start is a further page, for example start 100 after a first page of 100, and is
        // appended as the load-more ends.
        if (result.getStart() == 0) {
            this.mAdapter.setGroups(result.getList());
            this.mRefreshLayout.finishRefresh();
        } else {
            this.mAdapter.addGroups(result.getList());
            this.mRefreshLayout.finishLoadMore();
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty message shows only when the adapter
        // has no rows after this page.
        this.mReminds.setVisibility(this.mAdapter.getItemCount() == 0 ? 0 : 8);
    }

    @Override
    protected int getRemindTextId() {
        return R.string.msg_empty_song_result;
    }
}
