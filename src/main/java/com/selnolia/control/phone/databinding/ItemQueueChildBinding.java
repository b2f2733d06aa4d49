/*
 * Builds the item_queue_child layout and binds its three required children, artist, pre and title,
 * to final fields under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemQueueChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView title;

  private ItemQueueChildBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull ImageView pre, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.pre = pre;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_queue_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is artist, pre, title, so if both pre and title are absent, pre is the id that
    // gets reported.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemQueueChildBinding((LinearLayout) rootView, artist, pre, title);
    }
    // The numeric id is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
