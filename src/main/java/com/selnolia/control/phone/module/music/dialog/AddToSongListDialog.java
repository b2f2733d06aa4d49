/*
 * Bottom dialog that adds something to a song list, or creates a new song list, through the async
 * music presenter. The constructor used fixes the target: one Music, an album or artist by id, or
 * the whole play queue. onCreate sets the title for that mode, binds the list, sizes the window,
 * attaches the dialog to MusicManager and calls refresh(), whose answers reach the @MusicView
 * methods that fill the adapter. Picking a song list runs the matching add call, shows a success
 * toast and dismisses, and dismiss() detaches the dialog again.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.musicmvp.IMusicPresenter;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.music.adapter.FavoriteSongListAdapter;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.util.List;

public class AddToSongListDialog extends Dialog {
  /**
   * -1 means no album or artist; any id of 0 or more puts the dialog in album/artist mode.
   */
  private long mId = -1L;
  private long artistId = -1;
  private boolean isAlbum;//true为专辑，false为艺术家
  private RecyclerView mListView;
  private FavoriteSongListAdapter mAdapter;
  private Music mMusic;
  /**
   * Set only by the single-argument constructor, so that a pick adds the whole play queue instead
   * of mMusic.
   */
  private boolean addQueueToPlaylist;

  /**
   * Row 0 is handled apart from the song lists and opens an EditDialog to name a new list, so the
   * row at position p maps to list index p - 1 (position 3 reads list.get(2)).
   */
  private BaseRecyclerAdapter.OnItemClickListener<SongList> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SongList>() {
    @Override public void onItemClick(View v, List<SongList> list, int position) {
      if (position == 0) {
        new EditDialog<>(getContext(), mMusic).setTitleRes(R.string.song_list_name)
            .setOnEditListener(new EditDialog.OnEditListener<Music>() {
              @Override public boolean onEdit(Music music, String s) {
                // An empty name shows a toast and returns false; returning true after addSongList
                // accepts the edit.
                if (TextUtils.isEmpty(s)) {
                  ToastUtil.showToast(getContext(), R.string.msg_song_list_name_empty);
                  return false;
                }
                MusicManager.getAsync().addSongList(s);
                return true;
              }
            })
            .show();
      } else {
        // A non-negative mId wins over the other flags. Otherwise the queue flag is checked, and
        // mMusic is added only when neither is set.
        if (mId > -1L) {
          if (isAlbum) {
            MusicManager.getAsync().addAlbumToSongList(mId, artistId, list.get(position - 1));
          } else {
            MusicManager.getAsync().addArtistToSongList(mId, list.get(position - 1));
          }
        } else {
          if (addQueueToPlaylist) {
            MusicManager.getAsync().addPlayQueueToSongList(list.get(position - 1));
          } else {
            MusicManager.getAsync().addToSongList(mMusic, list.get(position - 1));
          }
        }
        // The toast and dismiss follow the call at once; no result from the presenter is awaited
        // here.
        ToastUtil.showToast(getContext(), R.string.operate_success);
        dismiss();
      }
    }
  };

  /**
   * Single-song mode: mId stays -1 and addQueueToPlaylist stays false, so a pick adds mMusic.
   */
  public AddToSongListDialog(Fragment fragment, Music music) {
    super(fragment.requireActivity(), R.style.BottomDialog);
    setContentView(R.layout.dialog_add_to_song_list);
    mAdapter = new FavoriteSongListAdapter(fragment);
    mMusic = music;
  }

  /**
   * isAlbum chooses both the title and which add call runs; artistId is passed on only for albums.
   */
  public AddToSongListDialog(Fragment fragment, long id,long artistId, boolean isAlbum) {
    super(fragment.requireActivity(), R.style.BottomDialog);
    setContentView(R.layout.dialog_add_to_song_list);
    mAdapter = new FavoriteSongListAdapter(fragment);
    //加入专辑or歌手需要分开写
    mId = id;
    this.artistId = artistId;
    this.isAlbum = isAlbum;
  }
  public AddToSongListDialog(Fragment fragment) {
    super(fragment.requireActivity(), R.style.BottomDialog);
    setContentView(R.layout.dialog_add_to_song_list);
    mAdapter = new FavoriteSongListAdapter(fragment);
    this.addQueueToPlaylist=true;
  }


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView title = (TextView) findViewById(R.id.title);
    // In single-song mode no title is set here, so the layout's own text stays.
    if (mId>-1L) {
     if(isAlbum){
       title.setText(R.string.add_album_to_song_list);
     }else {
       title.setText(R.string.add_artist_to_song_list);
     }
   }else if (addQueueToPlaylist){
      title.setText(R.string.add_queue_to_song_list);
    }
    mListView = (RecyclerView) findViewById(R.id.list);
    findViewById(R.id.cancel).setOnClickListener(view -> {
      dismiss();
    });
    mAdapter.setOnItemClickListener(mOnItemClickListener);
    mListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    mListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    mListView.setAdapter(mAdapter);

    // When getOrientation() is true the dialog spans the full width, otherwise it wraps its
    // content; either way it sits at the bottom centre.
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      if(OrientationUtil.getOrientation()){
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }else{
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
      window.setAttributes(layoutParams);
    }
    // Attaching before refresh() lets the @MusicView methods below receive the answers to the two
    // requests; dismiss() undoes it.
    MusicManager.getInstance().attach(this);
    refresh();
  }

  /**
   * The favourite count and the song lists are requested separately, and each answer updates the
   * adapter on its own.
   */
  private void refresh() {
    IMusicPresenter presenter = MusicManager.getAsync();
    presenter.getFavoriteCount();
    presenter.getSongLists();
  }

  @MusicView public void onFavoriteCount(int count) {
    mAdapter.setFavoriteCount(count);
  }

  @MusicView public void onSongLists(List<SongList> list) {
    mAdapter.setList(list);
  }

  /**
   * Status 0 reloads the lists so a newly created one appears; any other status shows only the
   * failure toast.
   */
  @MusicView public void onAddSongList(int status, SongList songList) {
    switch (status) {
      case 0:
        refresh();
        break;
      case 1:
        ToastUtil.showToast(getContext(), R.string.operate_fail);
        break;
      default:
        ToastUtil.showToast(getContext(), R.string.operate_fail);
        break;
    }
  }

  /**
   * The cancel button, a song-list pick and a back-key cancel all close through here, so the
   * registration from onCreate is released however the dialog closes.
   */
  @Override public void dismiss() {
    super.dismiss();
    MusicManager.getInstance().detach(this);
  }
}
