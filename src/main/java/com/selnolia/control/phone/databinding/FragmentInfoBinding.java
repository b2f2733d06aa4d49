/*
 * Binds the views of the fragment_info layout, rooted in a NestedScrollView, into one object with
 * a typed field per view. The inflate overloads inflate that layout and pass its root to bind.
 * bind looks up eleven child views by ID in alphabetical order and calls the private constructor
 * only after every lookup succeeds. Among them are two RecyclerViews and three LinearLayout
 * containers; bind only finds them, so adapters, layout managers and text are left to the caller.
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

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final LinearLayout artistLayout;

  @NonNull
  public final TextView bitRate;

  @NonNull
  public final TextView channels;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final LinearLayout pathLayout;

  /**
   * Found but not configured here: a RecyclerView shows nothing until the caller gives it a layout
   * manager and an adapter; the same applies to rlArtist.
   */
  @NonNull
  public final RecyclerView rlAlbum;

  @NonNull
  public final RecyclerView rlArtist;

  @NonNull
  public final TextView samplingRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies every argument non-null.
   */
  private FragmentInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout albumLayout, @NonNull LinearLayout artistLayout,
      @NonNull TextView bitRate, @NonNull TextView channels, @NonNull TextView filePath,
      @NonNull TextView fileSize, @NonNull LinearLayout pathLayout, @NonNull RecyclerView rlAlbum,
      @NonNull RecyclerView rlArtist, @NonNull TextView samplingRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.artistLayout = artistLayout;
    this.bitRate = bitRate;
    this.channels = channels;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.pathLayout = pathLayout;
    this.rlAlbum = rlAlbum;
    this.rlArtist = rlArtist;
    this.samplingRate = samplingRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root, not the parent. A
    // parent, if given, only lends layout params, and a true attachToParent requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out here, skipping the return. id then holds the failed ID: for
    // example, it is R.id.rl_album when the album and artist layouts exist but rl_album does not.
    missingId: {
      id = R.id.album_layout;
      LinearLayout albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.artist_layout;
      LinearLayout artistLayout = rootView.findViewById(id);
      if (artistLayout == null) {
        break missingId;
      }

      id = R.id.bit_rate;
      TextView bitRate = rootView.findViewById(id);
      if (bitRate == null) {
        break missingId;
      }

      id = R.id.channels;
      TextView channels = rootView.findViewById(id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.path_layout;
      LinearLayout pathLayout = rootView.findViewById(id);
      if (pathLayout == null) {
        break missingId;
      }

      id = R.id.rl_album;
      RecyclerView rlAlbum = rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_artist;
      RecyclerView rlArtist = rootView.findViewById(id);
      if (rlArtist == null) {
        break missingId;
      }

      id = R.id.sampling_rate;
      TextView samplingRate = rootView.findViewById(id);
      if (samplingRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, which is a different class from the
      // ScrollView that FragmentInfo2Binding expects.
      return new FragmentInfoBinding((NestedScrollView) rootView, albumLayout, artistLayout,
          bitRate, channels, filePath, fileSize, pathLayout, rlAlbum, rlArtist, samplingRate,
          tvTitle);
    }
    // Resolves the number to its resource name, so the message reads as package:id/entry instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
