/*
 * Gives typed access to the icon, path, state and title views of the item_plex_device_mapping
 * layout, together with its RelativeLayout root. inflate creates the tree and then delegates to
 * bind. bind searches for each id in order and builds the binding only when all four are found;
 * otherwise it throws, naming the first absent id.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlexDeviceMappingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView path;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ItemPlexDeviceMappingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView icon, @NonNull TextView path, @NonNull TextView state,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.path = path;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlexDeviceMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching. The caller is responsible for placing the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlexDeviceMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. A
    // non-null parent contributes only matching layout params.
    View root = inflater.inflate(R.layout.item_plex_device_mapping, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. Calling with null and true reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlexDeviceMappingBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run icon, path, state, title. Whichever fails first sets the id used in the
    // exception; a later missing view is not reported in the same failure.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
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

      // This cast succeeds only if the inflated or supplied root is a RelativeLayout. Any other
      // type throws ClassCastException.
      return new ItemPlexDeviceMappingBinding((RelativeLayout) rootView, icon, path, state, title);
    }
    // Resolves the failing id to its resource name. An id unknown to these resources makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
