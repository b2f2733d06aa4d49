/*
 * Holds typed references to the tunein_dialog_stream_list layout: a LinearLayout root with a
 * cancel image and a RecyclerView list. inflate builds the views and delegates to bind. bind
 * resolves cancel and then list, and returns a binding only when both exist.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;

public final class TuneinDialogStreamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView list;

  private TuneinDialogStreamListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
  }

  /**
   * Returns the root that was passed to bind, the same object on every call; this is the view to
   * show or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinDialogStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinDialogStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tunein_dialog_stream_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinDialogStreamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // findViewById also checks the root itself, so a root that carries the cancel id would be
      // returned here; the search is not limited to children.
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new TuneinDialogStreamListBinding((LinearLayout) rootView, cancel, list);
    }
    // If cancel is present but list is absent, id still holds R.id.list when the break happens, so
    // the error names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
