/*
 * Gives typed access to the views of the fragment_my_music layout, whose root must be a
 * NestedScrollView. The inflate overloads create the tree and delegate to bind, and bind is also
 * usable on a tree inflated elsewhere. bind resolves each view by ID in a single pass and throws
 * with the name of the first ID it cannot find. One entry is an included layout: bind locates its
 * root view and wraps it in its own IncludeProgressBinding, so callers reach those inner views
 * through a nested binding object rather than a plain view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentMyMusicBinding implements ViewBinding {
  /**
   * Private, and exposed only via getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout favoriteAlbumLayout;

  @NonNull
  public final LinearLayout favoriteArtistLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout favoriteSongListLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView myAlbumSize;

  @NonNull
  public final TextView myArtistSize;

  @NonNull
  public final TextView myCollectionSize;

  @NonNull
  public final TextView myHint;

  /**
   * A nested binding object, not a view. Its views are reached through its own fields, and its
   * root is the view that carries the my_progress ID in this layout.
   */
  @NonNull
  public final IncludeProgressBinding myProgress;

  @NonNull
  public final RecyclerView mySheetView;

  @NonNull
  public final TextView mySongListSize;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView viewAll;

  /**
   * Private constructor, so every instance comes from bind, which checks each reference before
   * passing it in.
   */
  private FragmentMyMusicBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout favoriteAlbumLayout, @NonNull LinearLayout favoriteArtistLayout,
      @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout favoriteSongListLayout,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout llTop,
      @NonNull TextView myAlbumSize, @NonNull TextView myArtistSize,
      @NonNull TextView myCollectionSize, @NonNull TextView myHint,
      @NonNull IncludeProgressBinding myProgress, @NonNull RecyclerView mySheetView,
      @NonNull TextView mySongListSize, @NonNull TextView tvHistory,
      @NonNull TextView tvHistoryCount, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.favoriteAlbumLayout = favoriteAlbumLayout;
    this.favoriteArtistLayout = favoriteArtistLayout;
    this.favoriteLayout = favoriteLayout;
    this.favoriteSongListLayout = favoriteSongListLayout;
    this.historyLayout = historyLayout;
    this.llTop = llTop;
    this.myAlbumSize = myAlbumSize;
    this.myArtistSize = myArtistSize;
    this.myCollectionSize = myCollectionSize;
    this.myHint = myHint;
    this.myProgress = myProgress;
    this.mySheetView = mySheetView;
    this.mySongListSize = mySongListSize;
    this.tvHistory = tvHistory;
    this.tvHistoryCount = tvHistoryCount;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container, and the caller must attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. This way the parent only supplies layout parameters and the
    // returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. id is updated before each
    // search, so after a break it names the missing view, for example my_hint if every earlier
    // lookup succeeded.
    missingId: {
      id = R.id.favorite_album_layout;
      LinearLayout favoriteAlbumLayout = rootView.findViewById(id);
      if (favoriteAlbumLayout == null) {
        break missingId;
      }

      id = R.id.favorite_artist_layout;
      LinearLayout favoriteArtistLayout = rootView.findViewById(id);
      if (favoriteArtistLayout == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_song_list_layout;
      LinearLayout favoriteSongListLayout = rootView.findViewById(id);
      if (favoriteSongListLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.my_album_size;
      TextView myAlbumSize = rootView.findViewById(id);
      if (myAlbumSize == null) {
        break missingId;
      }

      id = R.id.my_artist_size;
      TextView myArtistSize = rootView.findViewById(id);
      if (myArtistSize == null) {
        break missingId;
      }

      id = R.id.my_collection_size;
      TextView myCollectionSize = rootView.findViewById(id);
      if (myCollectionSize == null) {
        break missingId;
      }

      id = R.id.my_hint;
      TextView myHint = rootView.findViewById(id);
      if (myHint == null) {
        break missingId;
      }

      id = R.id.my_progress;
      // Looked up as a plain View because the included layout's root type is handled by the nested
      // binding, not by this class.
      View myProgress = rootView.findViewById(id);
      if (myProgress == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Any
      // missing inner view is reported by that nested bind, not by this method.
      IncludeProgressBinding binding_myProgress = IncludeProgressBinding.bind(myProgress);

      id = R.id.my_sheet_view;
      RecyclerView mySheetView = rootView.findViewById(id);
      if (mySheetView == null) {
        break missingId;
      }

      id = R.id.my_song_list_size;
      TextView mySongListSize = rootView.findViewById(id);
      if (mySongListSize == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_count;
      TextView tvHistoryCount = rootView.findViewById(id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // NestedScrollView.
      return new FragmentMyMusicBinding((NestedScrollView) rootView, favoriteAlbumLayout,
          favoriteArtistLayout, favoriteLayout, favoriteSongListLayout, historyLayout, llTop,
          myAlbumSize, myArtistSize, myCollectionSize, myHint, binding_myProgress, mySheetView,
          mySongListSize, tvHistory, tvHistoryCount, viewAll);
    }
    // Reached only via a break, when id holds the missing ID. getResourceName gives a
    // package:type/entry string and throws Resources.NotFoundException for an ID unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
