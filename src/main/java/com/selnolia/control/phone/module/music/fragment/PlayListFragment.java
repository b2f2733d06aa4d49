/*
 * Shows the user's song lists as a grid and lets them open, create and manage them. onCreateView
 * builds the view once, shows a progress panel and starts a fetch through refresh(), and the reply
 * comes back through the @MusicView callbacks. The fragment registers with MusicManager in
 * onAttach and unregisters in onDetach. Creating, renaming and removing lists are requested
 * through the manager or the menu dialog, and the matching callbacks then update the adapter or
 * show a toast. Tapping a list opens its songs, and the screen uses
 * OrientationUtil.getOrientation() to choose how.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.SongListAdapter;
import com.selnolia.control.phone.module.music.dialog.SongListMenuDialog;
import com.selnolia.control.phone.module.music.fragment.sub.SongListFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

/**
 * 我的歌单
 */

    public class PlayListFragment extends BaseFragment implements OnBackTopListener,
        View.OnClickListener, BaseRecyclerAdapter.OnItemLongClickListener<SongList> {

    private View mContentView;
    private SongListAdapter mAdapter;
    private RecyclerView mList;
    private ImageView mHint;
    private LinearLayout mProgress;
    private ListItemDecoration listItemDecoration;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Known total number of song lists, or -1 when it is not known; refresh() resets it to -1.
     */
    private int mTotal = -1;
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {

        @Override
        protected boolean hasMore() {
            // Reports more data while the total is unknown or the adapter holds fewer items than
            // the total, for example 12 shown of 20 gives true.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            loadMore();
        }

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
    /**
     * If getOrientation() is true, the activity shows the chosen list through enterSublist.
     * Otherwise a SongListFragment is added over this one in fragment_container.
     * commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
     * state.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SongList> mOnItemClickListener = (view, list, pos) -> {
        if (OrientationUtil.getOrientation()){
            ((MusicActivity) requireActivity()).enterSublist(SongListFragment.newInstance(list.get(pos)));
        } else {
            getParentFragmentManager().beginTransaction().add(R.id.fragment_container, SongListFragment.newInstance(list.get(pos)), "SongListFragment").commitAllowingStateLoss();
        }
    };

    /**
     * Shows the landscape title as the song sheet label plus the current item count, for example
     * "(4)" for four lists; only onSongLists calls it, and only when getOrientation() is false.
     */
    private void setTitle() {
        TextView mTitle = mContentView.findViewById(R.id.title_text_land);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(requireContext().getResources().getText(R.string.song_sheet) + "(" + mList.getAdapter().getItemCount() + ")");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SPUtil.getAlbumViewMode(getContext());
        // The inflated view is kept in a field, so a recreated view hierarchy reuses it and does
        // not start another fetch or add the listeners again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_favorite_album, container, false);

            mProgress = mContentView.findViewById(R.id.album_progress);

            mAdapter = new SongListAdapter(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mAdapter.setOnItemLongClickListener(this);

            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            // Columns come from the screen size: below 7 gives 3, below 9 gives 5, below 12 gives
            // 6, and otherwise 7. For example, a size of 8 falls in the second band and gives 5
            // columns.
            int count = OrientationUtil.getPhoneSize(requireActivity()) < 7 ? 3 : OrientationUtil.getPhoneSize(requireActivity()) < 9 ? 5 : OrientationUtil.getPhoneSize(requireActivity()) < 12 ? 6 : 7;
            mList.setLayoutManager(new GridLayoutManager(requireContext(), count, LinearLayoutManager.VERTICAL, false));
            mList.setAdapter(mAdapter);

            listItemDecoration = new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line);
            if (!OrientationUtil.getOrientation()) {
                mContentView.setBackgroundResource(0);
            }
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiListener(mMultiPurposeListener);
            // When getOrientation() is false the back button and the normal title are hidden, and
            // setTitle fills the landscape title instead. Otherwise the back button goes to
            // onClick.
            if (!OrientationUtil.getOrientation()) {
                mContentView.findViewById(R.id.title_back).setVisibility(View.GONE);
                ((TextView)mContentView.findViewById(R.id.title_text)).setVisibility(View.INVISIBLE);
            } else {
                mContentView.findViewById(R.id.title_back).setOnClickListener(this);
                TextView txtTitle = mContentView.findViewById(R.id.title_text);
                txtTitle.setText(R.string.song_sheet);
            }
            ImageView imgMenu = mContentView.findViewById(R.id.title_menu);
            imgMenu.setImageResource(R.drawable.st_add_to_song_list);
            imgMenu.setOnClickListener(view -> addSongList());
            imgMenu.setVisibility(View.VISIBLE);

            // The list stays hidden behind the progress panel until onSongLists calls
            // closeProgress.
            openProgress();
            refresh();
        }
        return mContentView;
    }

    private void addSongList() {
        new EditDialog<>(requireActivity()).setTitleRes(R.string.song_sheet_create)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object object, String s) {
                        // A name is rejected with a toast and false if it is empty or longer than
                        // 15 characters.
                        if (s.isEmpty()) {
                            toast(R.string.msg_song_list_name_empty);
                            return false;
                        } else if (s.length() > 15) {
                            toast(R.string.cannot_exceed_fifteen_characters);
                            return false;
                        }
                        // Also rejected if it exactly matches, case-sensitively, the name of a
                        // list already in the adapter.
                        for (SongList list : mAdapter.getList()) {
                            if (list.getName().equals(s)) {
                                toast(R.string.msg_song_list_exist);
                                return false;
                            }
                        }
                        // Creation is asynchronous; the grid changes only after onAddSongList
                        // reports state 0.
                        MusicManager.getAsync().addSongList(s);
                        return true;
                    }
                }).show();
    }

    @MusicView
    public void onAddSongList(int state, SongList songList) {
        // State 0 means the list was created, and the whole set is fetched again. Any other state,
        // 1 included, shows the generic failure toast.
        switch (state) {
            case 0:
                refresh();
                break;
            default:
                toast(R.string.operate_fail);
                break;
            case 1:
                toast(R.string.operate_fail);
                break;
        }
    }

    @MusicView
    public void onSongListRemoved(SongList l) {
        // The removal is applied only to the adapter, with no new fetch, so the list count in the
        // title is not updated.
        mAdapter.remove(l);
    }

    @MusicView
    public void onSongListRenamed(int state, SongList l, String newName) {
        // State 0 renames the entry in the adapter by id, -2 means the name is already taken, and
        // any other state shows rename failed.
        switch (state) {
            case 0:
                mAdapter.rename(l.getId(), newName);
                break;
            case -2:
                toast(R.string.msg_song_list_exist);
                break;
            default:
                toast(R.string.rename_failed);
                break;
        }
    }

    private void refresh() {
        // Clears the known total before asking for the lists, so hasMore stays true until a total
        // is known; the reply arrives in onSongLists.
        mTotal = -1;
        MusicManager.getAsync().getSongLists();
    }

    private void loadMore() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here lets MusicManager deliver the @MusicView callbacks to this fragment;
        // onDetach undoes it.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onSongLists(List<SongList> result) {
        // Shows the list again and shows the empty hint only when no lists came back. It then
        // replaces the adapter contents and ends any pull-to-refresh in progress, marking it
        // successful.
        closeProgress();
        if (result.size() > 0) {
            mHint.setVisibility(View.GONE);
        } else {
            mHint.setVisibility(View.VISIBLE);
        }
        mAdapter.setList(result);
        mRefreshLayout.finishRefresh(true);
        if (!OrientationUtil.getOrientation()) {
            setTitle();
        }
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
    public void onBackTop() {
        // Jumps straight to the first item, with no smooth scroll.
        mList.scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // Only the title back button uses this listener, and only when getOrientation() is true.
        getActivity().onBackPressed();
    }

    @Override
    public boolean onItemLongClick(View v, List<SongList> obj, int posion) {
        // Opens the action menu for the long-pressed list on the current device; returning true
        // consumes the press so no normal click follows.
        SongListMenuDialog menuDialog = new SongListMenuDialog(getContext(), getDevice(), obj.get(posion));
        menuDialog.show();
        return true;
    }
}
