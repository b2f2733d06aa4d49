/*
 * Binds the three child views of R.layout.netease_fragment_artist_album to final fields. inflate
 * builds the tree and passes the RelativeLayout root to bind, which finds each child by id in
 * order and throws an exception naming the first one missing. A returned instance therefore always
 * holds non-null views.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseFragmentArtistAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only by bind, once all three lookups have succeeded.
   */
  private NeteaseFragmentArtistAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView albumList, @NonNull TextView noResult,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.noResult = noResult;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params; attaching is done by addView, so passing
   * true needs a non-null parent.
   */
  @NonNull
  public static NeteaseFragmentArtistAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_artist_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentArtistAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first view not found. For example, if albumList exists but noResult
    // does not, id is R.id.noResult and refreshLayout is never searched.
    missingId: {
      id = R.id.albumList;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new NeteaseFragmentArtistAlbumBinding((RelativeLayout) rootView, albumList, noResult,
          refreshLayout);
    }
    // Turns the integer id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
