/*
 * Shows a music "my page": counts of favorite tracks, artists, albums and playlists, a short
 * recently played list, and taps that open sub-pages. While the fragment is resumed and visible, a
 * main-thread runnable asks the presenter for page info every five seconds. The answer arrives in
 * onGetMusicPlayerMyPageInfo, which closes any progress dialog, fills the counters and swaps the
 * recent list only when its head changes. Visibility changes and lifecycle callbacks attach or
 * detach the fragment from MusicManager and start or cancel the polling together, so the runnable
 * must be removed whenever the fragment leaves view.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicbean.FavorRecentBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.IMusicPresenter;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.fragment.sub.FavoriteFragment;
import com.selnolia.control.phone.module.music.fragment.sub.RecentPlayFragment;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.util.List;
import java.util.Objects;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MyMusicFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once and then kept, so later onCreateView calls reuse the same views and adapter.
     */
    private View mContentView;
    private TextView mHint;
    private LinearLayout mProgress;
    private RecyclerView mListView;
    private MusicAdapterV2 mAdapter;
    private TextView mViewAll;
    private LinearLayout mHistoryLayout;
    private TextView tvHistoryCount;
    private IMusicPresenter presenter;
    /**
     * Bound to the main looper, so the polling runnable and the view updates it leads to run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    /**
     * The list the adapter currently shows; null means no page info has arrived yet, so the first
     * response is taken as it comes.
     */
    private List<Music> recenltPlayMusics;
    // Reloads the page info every five seconds
    Runnable runnable = new Runnable() {
        // Reschedules itself after each request, so one post keeps it running until
        // removeCallbacks cancels it; posting again without removing first would start a second
        // loop.
        public void run() {
            presenter.getMusicPlayerMyPageInfo();
            mHandler.postDelayed(this, 5 * 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views; later calls return the cached tree, so
        // listeners and the item decoration are not added twice.
        if (mContentView == null) {
            // A true result picks fragment_my_music; otherwise the _land layout is used.
            if (OrientationUtil.getOrientation()) {
                mContentView = inflater.inflate(R.layout.fragment_my_music, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_my_music_land, container, false);
            }
            mHint = mContentView.findViewById(R.id.my_hint);
            mProgress = mContentView.findViewById(R.id.my_progress);
            mListView = mContentView.findViewById(R.id.my_sheet_view);
            mHistoryLayout = mContentView.findViewById(R.id.history_layout);
            tvHistoryCount = mContentView.findViewById(R.id.tv_history_count);
            mAdapter = new MusicAdapterV2(this);
            mAdapter.setOnItemClickListener(onItemClickListener);
            mAdapter.setOnItemLongClickListener(onItemLongClickListener);
            mListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            mListView.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
            mListView.setAdapter(mAdapter);
            mViewAll = mContentView.findViewById(R.id.view_all);
            mViewAll.setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_album_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_artist_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_song_list_layout).setOnClickListener(this);
        }
        // Set on every call, so the presenter exists before onResume posts the polling runnable
        // that calls it.
        presenter = MusicManager.getAsync();
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
        // Cancels any pending run first so the post below never starts a second loop; polling
        // starts only if the fragment is marked visible to the user.
        mHandler.removeCallbacks(runnable);
        if (getUserVisibleHint()) {
            mHandler.post(runnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible attaches for callbacks and restarts polling at once; becoming hidden
        // detaches and stops it.
        if (isVisibleToUser) {
            MusicManager.getInstance().attach(this);
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
        } else {
            MusicManager.getInstance().detach(this);
            if (mHandler != null) {
                mHandler.removeCallbacks(runnable);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @MusicView
    public void onGetMusicPlayerMyPageInfo(FavorRecentBean bean) {
        // Dismissed before the null check, so a null response still closes the dialog.
        closeProgress();
        if (bean == null) return;
        try {
            // The font is loaded from assets on every response; any exception here or below is
            // printed and the remaining views keep their old values.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Bebas-Regular.otf");
            ((TextView) mContentView.findViewById(R.id.my_collection_size)).setText(bean.getFavoriteTrackCount() + "");
            ((TextView) mContentView.findViewById(R.id.my_collection_size)).setTypeface(typeface);
            ((TextView) mContentView.findViewById(R.id.my_artist_size)).setText(bean.getFavoriteArtistCount() + "");
            ((TextView) mContentView.findViewById(R.id.my_artist_size)).setTypeface(typeface);
            ((TextView) mContentView.findViewById(R.id.my_album_size)).setText(bean.getFavoriteAlbumCount() + "");
            ((TextView) mContentView.findViewById(R.id.my_album_size)).setTypeface(typeface);
            ((TextView) mContentView.findViewById(R.id.my_song_list_size)).setText(bean.getPlaylistCount() + "");
            ((TextView) mContentView.findViewById(R.id.my_song_list_size)).setTypeface(typeface);
            if(recenltPlayMusics == null){
                recenltPlayMusics = bean.getRecenltPlayMusics();
                mAdapter.setList(recenltPlayMusics);
            }else if(recenltPlayMusics.size() > 0){
                // Items of the list that is kept are marked type 1 before the comparison; a list
                // taken from the bean is shown as delivered.
                for(Music music : recenltPlayMusics){
                    music.setType(1);
                }
                // Replaces the shown list only if the new one is empty or its first id differs.
                // With shown ids [A, B, …] and new ids [A, C, …] the old list stays; with new ids
                // [B, A, …] it is replaced. Objects.equals also handles null ids.
                if(bean.getRecenltPlayMusics().size() == 0 || !Objects.equals(recenltPlayMusics.get(0).getId(), bean.getRecenltPlayMusics().get(0).getId())){
                    recenltPlayMusics=bean.getRecenltPlayMusics();
                    mAdapter.setList(recenltPlayMusics);
                }
            }else{
                // The shown list is empty, so any new list replaces it.
                recenltPlayMusics = bean.getRecenltPlayMusics();
                mAdapter.setList(recenltPlayMusics);
            }


            // Shows the reported count in brackets, e.g. "(42)", which can be larger than the
            // number of rows listed.
            tvHistoryCount.setText("("+bean.getRecntlyPlayedCount()+")");
            // "View all" appears only when exactly five recent items are shown and the orientation
            // check returns true; four items, or the other layout, hide it.
            mViewAll.setVisibility(recenltPlayMusics != null && recenltPlayMusics.size() == 5
                    && OrientationUtil.getOrientation() ? View.VISIBLE : View.GONE);

            // Decided by the list in the bean, so an empty response hides the history section.
            if (bean.getRecenltPlayMusics().isEmpty()) {
                mHistoryLayout.setVisibility(View.GONE);
            } else {
                mHistoryLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State has changed
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new state in MusicManager and passes it to the adapter.
        MusicManager.getInstance().setMusicState(state);
        mAdapter.setMusicState(state);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
        // Removes the runnable from both the view and the handler queue; detaching first stops
        // further callbacks into this fragment.
        if(mContentView != null) {
            mContentView.removeCallbacks(runnable);
        }
        mHandler.removeCallbacks(runnable);
    }

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<Music>() {
        @Override
        public void onItemClick(View view, List<Music> list, int position) {
            // Plays the tapped item through PlayHelper's recent-music path.
            PlayHelper.helper(list.get(position)).playRecentMusic();
        }
    };

    BaseRecyclerAdapter.OnItemLongClickListener onItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<Music>() {
        @Override
        public boolean onItemLongClick(View view, List<Music> list, int position) {
            new MusicMenuDialog(getContext(), MyMusicFragment.this, list.get(position))
                    .setOnDialogMenuListener(item -> {
                        // Menu item type 7 removes the row at the position captured when the long
                        // press began. Fragments the dialog asks for are added to
                        // fragment_container by the parent fragment manager, and commitNow applies
                        // that synchronously.
                        if (item.getType() == 7) {
                            mAdapter.removeItem(position);
                        }
                    }).setFragmentListener(fragment -> getParentFragmentManager().beginTransaction()
                            .add(R.id.fragment_container, fragment).commitNow()).show();
            // Returning true consumes the long press.
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        // Each area opens a sub-page through the host activity; the cast requires the host to be a
        // MusicActivity.
        switch (view.getId()) {
            case R.id.view_all:
                ((MusicActivity) requireActivity()).enterSublist(new RecentPlayFragment());
                break;
            case R.id.favorite_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteFragment());
                break;
            case R.id.favorite_album_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteAlbumFragment());
                break;
            case R.id.favorite_artist_layout:
                ((MusicActivity) requireActivity()).enterSublist(new FavoriteArtistFragment());
                break;
            case R.id.favorite_song_list_layout:
                ((MusicActivity) requireActivity()).enterSublist(new PlayListFragment());
                break;
        }
    }

    /**
     * Asks for a new playlist name; returning false rejects the input. Empty names and names over
     * 15 characters (16 letters, say) are rejected with a toast; a 15-letter name passes and goes
     * to MusicManager's async presenter.
     */
    private void addSongList() {
        new EditDialog<>(requireActivity()).setTitleRes(R.string.song_sheet_create)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object data, String string) {
                        if (string.isEmpty()) {
                            toast(R.string.msg_song_list_name_empty);
                            return false;
                        }
                        if (string.length() > 15) {
                            toast(R.string.cannot_exceed_fifteen_characters);
                            return false;
                        }
                        MusicManager.getAsync().addSongList(string);
                        return true;
                    }
                }).show();
    }

    @Override
    public void openProgress() {
        // Hides the hint while loading. The dialog is created once, reused, and shown only if it
        // is not already showing, so repeated calls keep a single dialog.
        if(mHint != null) {
            mHint.setVisibility(View.GONE);
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void closeProgress() {
        // Does nothing if no dialog was created yet or it is already dismissed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
