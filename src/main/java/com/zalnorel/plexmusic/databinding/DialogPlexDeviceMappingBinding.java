/*
 * Gives direct access to the views of the dialog_plex_device_mapping layout: the plexDirectory
 * RecyclerView and the title TextView under a LinearLayout root. inflate builds the view tree and
 * delegates to bind, while bind alone wraps a tree inflated elsewhere. A binding is created only
 * once every required view has been found.
 */
package com.zalnorel.plexmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class DialogPlexDeviceMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView plexDirectory;

  @NonNull
  public final TextView title;

  private DialogPlexDeviceMappingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView plexDirectory, @NonNull TextView title) {
    this.rootView = rootView;
    this.plexDirectory = plexDirectory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlexDeviceMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlexDeviceMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plex_device_mapping, parent, false);
    // Attaching after inflation, rather than through the inflater, means the returned binding
    // wraps the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlexDeviceMappingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor call.
    missingId: {
      id = R.id.plexDirectory;
      RecyclerView plexDirectory = rootView.findViewById(id);
      if (plexDirectory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // plexDirectory is looked up first, so when both views are absent the exception names
      // plexDirectory.
      return new DialogPlexDeviceMappingBinding((LinearLayout) rootView, plexDirectory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
