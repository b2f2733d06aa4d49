/*
 * Bottom dialog that shows the play queue, 100 entries per page, as groups in an expandable
 * adapter. The SmartRefreshLayout listener turns pull-to-refresh into a request starting at 0 and
 * load-more into a request from the current group count. onPlayQueue replaces or appends the
 * groups based on the reply's start. List entries fetch their songs on first expand, and onSongs
 * attaches those songs. onStateChanged updates the loop-mode label, and a click on the label or
 * icon asks MusicManager for the next loop mode.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.music.adapter.QueueAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;
import com.selnolia.control.old.phone.tool.ListMultiPurposeListener;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;

public class PlayQueueDialog extends Dialog implements View.OnClickListener  {

    private QueueAdapter mAdapter = new QueueAdapter();
    private SmartRefreshLayout mRefreshLayout;
    private TextView mCount;
    private TextView mPlayMode;
    private ImageView mPlayModeIcon;

    /**
     * Starts as a fresh MusicState (loop mode 0), so a click before any state arrives requests
     * mode 1.
     */
    private MusicState mState = new MusicState();
    /**
     * -1 means no reply has given the total yet.
     */
    private int mTotal = -1;

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {

        @Override
        protected boolean hasMore() {
            // With total unknown, more is always allowed. With 100 groups of 250 it returns true,
            // and with 250 of 250 it returns false.
            return mTotal == -1 || mAdapter.getGroupCount() < mTotal;
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            loadMore();
        }

        // The release and state callbacks are left empty because only refresh and load-more matter
        // here.
        @Override
        public void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }

    };

    private ExpandableAdapter.OnGroupItemClickListener mOnItemClickListener = new ExpandableAdapter.OnGroupItemClickListener() {

        @Override
        public void onItemClick(View view, int flatPosition, int groupPosition, int childPosition) {
            Music music = mAdapter.getGroup(groupPosition);
            // childPosition -1 means the group row itself was clicked
            if(childPosition == -1){
                if(music.isList()){
                    // An expanded list group collapses. Otherwise, if expandGroup returns false,
                    // the songs are requested with the group position, and onSongs later hands
                    // that position to setChild.
                    if(mAdapter.isGroupExpanded(groupPosition)){
                        mAdapter.collapseGroup(groupPosition);
                    }else if(mAdapter.expandGroup(groupPosition) == false){
                        MusicManager.getAsync().getSongs(groupPosition, music.getType(), music.getId());
                    }
                }else{
                    // A plain entry plays from the queue by itself.
                    PlayHelper.helper(music).playQueue();
                }
            }else{
                // A child row plays that song within its parent group.
                PlayHelper.helper(music, mAdapter.getChild(groupPosition, childPosition)).playQueue();
            }
        }

    };

    public PlayQueueDialog(Context context) {
        super(context, R.style.Old_BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_play_queue);

        mCount = (TextView) findViewById(R.id.count);
        mPlayMode = (TextView) findViewById(R.id.play_mode);
        mPlayModeIcon = (ImageView) findViewById(R.id.play_mode_icon);
        mPlayMode.setOnClickListener(this);
        mPlayModeIcon.setOnClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        RecyclerView listView = (RecyclerView) findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        listView.setAdapter(mAdapter);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnMultiPurposeListener(mMultiPurposeListener);

        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // Attaches before the first request so the onPlayQueue reply reaches this dialog.
        MusicManager.getInstance().attach(this);
        refresh();
    }

    private void refresh(){
        // Resetting to -1 makes hasMore report true until the new total arrives.
        mTotal = -1;
        MusicManager.getAsync().getPlayQueue(0, 100);
    }

    private void loadMore(){
        // The next page starts at the current group count: with 100 entries shown it requests 100 to
        // 199.
        if(mAdapter.getGroupCount() < mTotal){
            MusicManager.getAsync().getPlayQueue(mAdapter.getGroupCount(), 100);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
        // Detaches first and then releases the adapter.
        mAdapter.release();
    }

    @MusicView
    public void onPlayQueue(ListResult<Music> list){
        List<Music> musics = list.getList();
        // A missing list is treated as an empty page, so the branches below never see null.
        if(musics == null){
            musics = Collections.emptyList();
        }
        // The reply's total replaces mTotal on every page, and the count label shows it, e.g.
        // "(250)".
        int total = mTotal = list.getTotal();
        mCount.setText(String.format("(%s)", total));
        // A page starting at 0 replaces all groups and ends the refresh. Any other start appends
        // and ends load-more.
        if(list.getStart() == 0){
            mAdapter.setGroups(musics);
            mRefreshLayout.finishRefresh();
        }else{
            mAdapter.addGroups(musics);
            mRefreshLayout.finishLoadMore();
        }
        for (Music music : musics){
            // query the MQA state of each entry (except type 1) after a short delay
            if(music.getType() != Music.TYPE_AUDIO){
                // Each qualifying entry gets its own main-thread post, so a page of 100 such
                // entries queues 100 requests that all fire after 100 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicManager.getAsync().getHistoryMusicIsMQA(music.getId());
                    }
                },100);
            }
        }
    }

    @MusicView
    public void updateMusicInfo(Music music){
        mAdapter.updateMusicInfo(music);
    }

    @MusicView
    public void onSongs(int position, List<Music> musics){
        mAdapter.setChild(position, musics);
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        mState = state;
        // Loop mode values outside 0 to 3 leave the icon and label unchanged, but the state still
        // reaches the adapter.
        switch (state.getLoopModel()){
            case MusicState.LOOP_MODE_LIST:
                mPlayModeIcon.setImageResource(R.drawable.old_app_st_mode_all_black);
                mPlayMode.setText(R.string.old_app_loop_mode_list);
                break;
            case MusicState.LOOP_MODE_SINGLE_CYCLE:
                mPlayModeIcon.setImageResource(R.drawable.old_app_st_mode_single_black);
                mPlayMode.setText(R.string.old_app_loop_mode_single_cycle);
                break;
            case MusicState.LOOP_MODE_SHUFFLE:
                mPlayModeIcon.setImageResource(R.drawable.old_app_st_mode_shuffle_black);
                mPlayMode.setText(R.string.old_app_loop_mode_shuffle);
                break;
            case MusicState.MODE_LIST:
                mPlayModeIcon.setImageResource(R.drawable.old_app_st_mode_list_black);
                mPlayMode.setText(R.string.old_app_loop_mode_list_over);
                break;
        }
        mAdapter.setMusicState(state);
    }

    @Override
    public void onClick(View v) {
        // Asks for (mode + 1) % 3, cycling 0→1→2→0. From MODE_LIST, (3 + 1) % 3 gives 1, so a
        // click never requests MODE_LIST.
        MusicManager.getAsync().setLoopModel(((mState.getLoopModel() + 1) % 3));
    }
}
