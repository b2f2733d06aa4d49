/*
 * Binds the item_plex_device_list layout to four typed child views plus its RelativeLayout root.
 * inflate builds the view tree and always ends in bind. bind resolves icon, more, state and title
 * in that order and fails fast, naming the first id it cannot find.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlexDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ItemPlexDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView icon, @NonNull ImageView more, @NonNull TextView state,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.more = more;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and does not attach. The returned root therefore
    // has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The parent, when
    // given, only shapes the layout params. Adding the view to the parent happens after inflation.
    View root = inflater.inflate(R.layout.item_plex_device_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexDeviceListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path. The id
    // at that moment is whichever lookup failed first.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Otherwise ClassCastException
      // is thrown, not the missing-view NullPointerException.
      return new ItemPlexDeviceListBinding((RelativeLayout) rootView, icon, more, state, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of the missing id, which makes a mismatch
    // between the layout file and the bound views easy to spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
