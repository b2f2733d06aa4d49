/*
 * Bottom sheet for adding one Music to a song list. On creation it registers with MusicManager and
 * asks for the favourite count and the song lists. The @MusicView replies fill
 * FavoriteSongListAdapter. Row 0 creates a new list through an EditDialog, row 1 favours the
 * track, and every later row maps to a song list two positions earlier. Any row click dismisses
 * the sheet, and dismiss detaches it from MusicManager.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseFragment;
import com.selnolia.control.old.phone.module.music.adapter.FavoriteSongListAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.mvp.IMusicPresenter;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;

import java.util.List;

public class AddToSongListDialog extends Dialog {

    private FavoriteSongListAdapter mAdapter;
    private RecyclerView mListView;

    private Music mMusic;

    /**
     * Adapter rows are offset by two fixed entries. Row 0 makes a new list and row 1 marks a
     * favourite. Row n (n ≥ 2) uses list.get(n - 2), so row 3 adds to the second song list.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SongList> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SongList>() {

        @Override
        public void onItemClick(View view, List<SongList> list, int position) {
            if(position == 0){
                final EditDialog<Music> dialog = new EditDialog<Music>(getContext(), mMusic);
                dialog.setTitleRes(R.string.old_app_song_list_name)
                        .setOnEditListener(new EditDialog.OnEditListener<Music>() {
                            @Override
                            public boolean onEdit(Music item, String string) {
                                // The typed name is passed straight to addToNewSongList, and
                                // nothing here checks it for being empty or a duplicate.
                                MusicManager.getAsync().addToNewSongList(mMusic, string);
                                return true;
                            }
                        })
                        .show();
            }else if(position == 1){
                MusicManager.getAsync().favor(mMusic, true);
            }else{
                MusicManager.getAsync().addToSongList(mMusic, list.get(position - 2));
            }
            // Runs after every branch, so for row 0 this sheet closes while the new EditDialog
            // stays open. The edit callback still reaches mMusic through the enclosing instance.
            dismiss();
        }

    };

    /**
     * The layout is set here rather than in onCreate, and the adapter is built from the fragment.
     * The Music to add is kept until a row is chosen.
     */
    public AddToSongListDialog(OnlineBaseFragment fragment, Music music){
        super(fragment.requireActivity(), R.style.Old_BottomDialog);
        setContentView(R.layout.old_app_dialog_add_to_song_list);
        mAdapter = new FavoriteSongListAdapter(fragment);
        mMusic = music;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list view is only found after onCreate, so the click listener and adapter are bound
        // here and not in the constructor.
        mListView = (RecyclerView) findViewById(R.id.list);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mListView.setAdapter(mAdapter);

        Window window = getWindow();
        // Full width and wrapped height, pinned to the bottom centre with a translucent navigation
        // bar, so the dialog shows as a bottom sheet.
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // Registration comes before the two requests, so the dialog is already attached when their
        // replies arrive.
        MusicManager.getInstance().attach(this);
        IMusicPresenter musicPresenter = MusicManager.getAsync();
        musicPresenter.getFavoriteCount();
        musicPresenter.getSongLists();
    }

    @MusicView
    public void onFavoriteCount(int count){
        // The count goes to the adapter, which can show it on the favourite row.
        mAdapter.setFavoriteCount(count);
    }

    @MusicView
    public void onSongLists(List<SongList> list){
        mAdapter.setList(list);
    }

    /**
     * Runs super.dismiss before detaching, so replies still pending after this point no longer
     * reach the adapter.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MusicManager.getInstance().detach(this);
    }
}
