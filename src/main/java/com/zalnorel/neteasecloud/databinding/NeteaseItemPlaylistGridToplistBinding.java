/*
 * Holds final, typed references to the netease_item_playlist_grid_toplist layout's root and four
 * required children: coverImage, playCount, title and updateFrequency. inflate creates the view
 * tree and forwards the root to bind. bind either builds the binding or throws a
 * NullPointerException naming the first child ID it could not resolve.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseItemPlaylistGridToplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateFrequency;

  private NeteaseItemPlaylistGridToplistBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView playCount, @NonNull TextView title,
      @NonNull TextView updateFrequency) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playCount = playCount;
    this.title = title;
    this.updateFrequency = updateFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseItemPlaylistGridToplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseItemPlaylistGridToplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is deferred to addView so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.netease_item_playlist_grid_toplist, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseItemPlaylistGridToplistBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.coverImage;
      RoundedImageView coverImage = (RoundedImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = (TextView) rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateFrequency;
      TextView updateFrequency = (TextView) rootView.findViewById(id);
      if (updateFrequency == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four lookups, so a wrong root type
      // surfaces as ClassCastException only once no child is missing.
      return new NeteaseItemPlaylistGridToplistBinding((LinearLayout) rootView, coverImage, playCount,
          title, updateFrequency);
    }
    // getResourceName maps id to its resource name for the message, and throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
