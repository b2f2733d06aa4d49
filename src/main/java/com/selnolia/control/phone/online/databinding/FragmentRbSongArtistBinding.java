/*
 * Binds the fragment_rb_song_artist layout, a ScrollView root with one required WebView, into a
 * holder. Because there is only one child, bind checks that single lookup directly, with no
 * labelled block, before building the holder.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class FragmentRbSongArtistBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView wvArtist;

  private FragmentRbSongArtistBinding(@NonNull ScrollView rootView, @NonNull WebView wvArtist) {
    this.rootView = rootView;
    this.wvArtist = wvArtist;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbSongArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbSongArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rb_song_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbSongArtistBinding bind(@NonNull View rootView) {
    int id = R.id.wv_artist;
    WebView wvArtist = rootView.findViewById(id);
    // A null result means no view with wv_artist exists in this subtree; the exception text
    // carries the ID's resource name.
    if (wvArtist == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top element to be a ScrollView.
    return new FragmentRbSongArtistBinding((ScrollView) rootView, wvArtist);
  }
}
