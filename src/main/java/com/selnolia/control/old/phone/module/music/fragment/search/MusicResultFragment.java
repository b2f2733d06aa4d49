/*
 * The song tab of the music search, shown as expandable groups. Each top-level result is a
 * MatchOptional<Music>, and list-type results expand into child songs. While the fragment is
 * attached to MusicManager, between onResume and onDetach, a songs request is answered through
 * onSongs. Paging and empty-hint handling follow the base class, with the total reported under
 * index 0.
 */
package com.selnolia.control.old.phone.module.music.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.adapter.MusicResultAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

import java.util.List;

import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.recycle.ExpandableAdapter;

/**
 * 歌曲搜索
 */
public class MusicResultFragment extends MusicSearchResultFragment<Music> {


    /**
     * Created with the fragment, not per view, so onCreateAdapter hands the same instance and its
     * groups to every new list view.
     */
    private MusicResultAdapter mAdapter = new MusicResultAdapter();


    @Override
    protected RecyclerView.Adapter onCreateAdapter() {
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on each resume and detaching in onDetach sets the span in which MusicManager
        // can deliver onSongs to this fragment.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected ListResult<MatchOptional<Music>> doSearch(String keyword, int start, int count) {
        return MusicManager.getInstance().searchMusic(keyword, start, count);
    }

    @Override
    protected int getResultCount() {
        // Counts top-level groups only, so expanded child songs don't shift the offset of the next
        // page.
        return mAdapter.getGroupCount();
    }

    @Override
    protected int getRemindTextId() {
        return R.string.old_app_msg_empty_song_result;
    }

    @Override
    protected void onResult(ListResult<MatchOptional<Music>> result) {
        closeProgress();
        if (result == null || result.getList() == null) {
            return;
        }
        mTotal = result.getTotal();
        // Index 0 is the song slot in the parent's counters.
        getParent().setNumber(0, mTotal);
        if (result.getStart() == 0) {
            mAdapter.setGroups(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addGroups(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        mReminds.setVisibility((mAdapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
    }

    @MusicView
    public void onSongs(int groupPosition, List<Music> songs) {
        mAdapter.setChild(groupPosition, songs);
    }

    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {
        @Override
        public void onItemClick(View view, int position, int groupPosition, int childPosition) {
            Music item = mAdapter.getGroup(groupPosition).getResult();
            // childPosition -1 means the group row itself was tapped, not one of its child songs.
            if(childPosition == -1){
                if(item.isList()){
                    if(mAdapter.isGroupExpanded(groupPosition)){
                        mAdapter.collapseGroup(groupPosition);
                    }else{
                        // When expandGroup returns false, the group's songs are requested by
                        // position, type and id; onSongs later fills in the children.
                        if(!mAdapter.expandGroup(groupPosition)){
                            MusicManager.getAsync().getSongs(groupPosition, item.getType(), item.getId());
                        }
                    }
                }else{
                    // A result that is not a list is played on its own.
                    PlayHelper.helper(item).addAndPlay();
                }
            }else{
                Music sot = mAdapter.getChild(groupPosition, childPosition);
                // A tapped child is played together with its group item.
                PlayHelper.helper(item,sot).addAndPlay();
            }
        }
    };
}
