/*
 * Binds the views of the old_app_fragment_my_music layout into one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind finds every required child by id, stops at the first
 * absent one and reports it, and otherwise passes all of them to the private constructor. The root
 * LinearLayout is held privately and returned by getRoot. The included progress layout is exposed
 * as its own nested binding rather than as a raw view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentMyMusicBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout favoriteAlbum;

  @NonNull
  public final LinearLayout favoriteAlbumLayout;

  @NonNull
  public final LinearLayout favoriteArtistLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout favoriteTrackLayout;

  @NonNull
  public final TextView myAlbumSize;

  @NonNull
  public final TextView myArtistSize;

  @NonNull
  public final TextView myCollectionSize;

  @NonNull
  public final TextView myHint;

  /**
   * Holds the binding of the included progress layout rather than the raw view, so its children
   * are reached through that nested object.
   */
  @NonNull
  public final OldAppIncludeProgressBinding myProgress;

  @NonNull
  public final RecyclerView mySheetView;

  @NonNull
  public final TextView myTrackSize;

  @NonNull
  public final ImageView songListIcon;

  @NonNull
  public final LinearLayout tidalMusic;

  @NonNull
  public final RelativeLayout tidalMusicBt;

  @NonNull
  public final ImageView tidalMusicIcon;

  @NonNull
  public final ImageView tidalMusicSort;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * as non-null before it is stored.
   */
  private OldAppFragmentMyMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout favoriteAlbum, @NonNull LinearLayout favoriteAlbumLayout,
      @NonNull LinearLayout favoriteArtistLayout, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout favoriteTrackLayout, @NonNull TextView myAlbumSize,
      @NonNull TextView myArtistSize, @NonNull TextView myCollectionSize, @NonNull TextView myHint,
      @NonNull OldAppIncludeProgressBinding myProgress, @NonNull RecyclerView mySheetView,
      @NonNull TextView myTrackSize, @NonNull ImageView songListIcon,
      @NonNull LinearLayout tidalMusic, @NonNull RelativeLayout tidalMusicBt,
      @NonNull ImageView tidalMusicIcon, @NonNull ImageView tidalMusicSort) {
    this.rootView = rootView;
    this.add = add;
    this.favoriteAlbum = favoriteAlbum;
    this.favoriteAlbumLayout = favoriteAlbumLayout;
    this.favoriteArtistLayout = favoriteArtistLayout;
    this.favoriteLayout = favoriteLayout;
    this.favoriteTrackLayout = favoriteTrackLayout;
    this.myAlbumSize = myAlbumSize;
    this.myArtistSize = myArtistSize;
    this.myCollectionSize = myCollectionSize;
    this.myHint = myHint;
    this.myProgress = myProgress;
    this.mySheetView = mySheetView;
    this.myTrackSize = myTrackSize;
    this.songListIcon = songListIcon;
    this.tidalMusic = tidalMusic;
    this.tidalMusicBt = tidalMusicBt;
    this.tidalMusicIcon = tidalMusicIcon;
    this.tidalMusicSort = tidalMusicSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. Passing parent still lets the inflater build layout
    // params that suit that container, and attaching is done by hand below so the same root then
    // goes through bind.
    View root = inflater.inflate(R.layout.old_app_fragment_my_music, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentMyMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If several views are missing, the exception
      // names only the first in that order; for example, add is reported before favorite_album.
      id = R.id.add;
      // The cast means a view that carries this id but is not an ImageView fails with
      // ClassCastException, not with the missing-view exception below.
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.favorite_album;
      LinearLayout favoriteAlbum = (LinearLayout) rootView.findViewById(id);
      if (favoriteAlbum == null) {
        break missingId;
      }

      id = R.id.favorite_album_layout;
      LinearLayout favoriteAlbumLayout = (LinearLayout) rootView.findViewById(id);
      if (favoriteAlbumLayout == null) {
        break missingId;
      }

      id = R.id.favorite_artist_layout;
      LinearLayout favoriteArtistLayout = (LinearLayout) rootView.findViewById(id);
      if (favoriteArtistLayout == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = (LinearLayout) rootView.findViewById(id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_track_layout;
      LinearLayout favoriteTrackLayout = (LinearLayout) rootView.findViewById(id);
      if (favoriteTrackLayout == null) {
        break missingId;
      }

      id = R.id.my_album_size;
      TextView myAlbumSize = (TextView) rootView.findViewById(id);
      if (myAlbumSize == null) {
        break missingId;
      }

      id = R.id.my_artist_size;
      TextView myArtistSize = (TextView) rootView.findViewById(id);
      if (myArtistSize == null) {
        break missingId;
      }

      id = R.id.my_collection_size;
      TextView myCollectionSize = (TextView) rootView.findViewById(id);
      if (myCollectionSize == null) {
        break missingId;
      }

      id = R.id.my_hint;
      TextView myHint = (TextView) rootView.findViewById(id);
      if (myHint == null) {
        break missingId;
      }

      id = R.id.my_progress;
      // Fetched as a plain View because it is the root of an included layout, which is wrapped by
      // OldAppIncludeProgressBinding.bind on the next step.
      View myProgress = rootView.findViewById(id);
      if (myProgress == null) {
        break missingId;
      }
      OldAppIncludeProgressBinding binding_myProgress = OldAppIncludeProgressBinding.bind(myProgress);

      id = R.id.my_sheet_view;
      RecyclerView mySheetView = (RecyclerView) rootView.findViewById(id);
      if (mySheetView == null) {
        break missingId;
      }

      id = R.id.my_track_size;
      TextView myTrackSize = (TextView) rootView.findViewById(id);
      if (myTrackSize == null) {
        break missingId;
      }

      id = R.id.song_list_icon;
      ImageView songListIcon = (ImageView) rootView.findViewById(id);
      if (songListIcon == null) {
        break missingId;
      }

      id = R.id.tidal_music;
      LinearLayout tidalMusic = (LinearLayout) rootView.findViewById(id);
      if (tidalMusic == null) {
        break missingId;
      }

      id = R.id.tidal_music_bt;
      RelativeLayout tidalMusicBt = (RelativeLayout) rootView.findViewById(id);
      if (tidalMusicBt == null) {
        break missingId;
      }

      id = R.id.tidal_music_icon;
      ImageView tidalMusicIcon = (ImageView) rootView.findViewById(id);
      if (tidalMusicIcon == null) {
        break missingId;
      }

      id = R.id.tidal_music_sort;
      ImageView tidalMusicSort = (ImageView) rootView.findViewById(id);
      if (tidalMusicSort == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the rootView cast matches the field
      // and getRoot return type.
      return new OldAppFragmentMyMusicBinding((LinearLayout) rootView, add, favoriteAlbum,
          favoriteAlbumLayout, favoriteArtistLayout, favoriteLayout, favoriteTrackLayout,
          myAlbumSize, myArtistSize, myCollectionSize, myHint, binding_myProgress, mySheetView,
          myTrackSize, songListIcon, tidalMusic, tidalMusicBt, tidalMusicIcon, tidalMusicSort);
    }
    // Reached only through a break, while id still holds the lookup that failed. getResourceName
    // turns it into package:type/entry form, so a missing favorite_album yields a message ending
    // in id/favorite_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
