/*
 * Binds the old_app_item_queue layout, whose root is a RelativeLayout, exposing its artist,
 * expand_collapse, extension and title children as final fields. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in a fixed order, then either builds the
 * binding through the private constructor or throws naming the first missing id. Code that already
 * has the inflated view can call bind alone.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemQueueBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to RelativeLayout; a root of another type raises
   * ClassCastException during bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView title;

  private OldAppItemQueueBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView expandCollapse, @NonNull TextView extension, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.expandCollapse = expandCollapse;
    this.extension = extension;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_item_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemQueueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order artist, expand_collapse, extension, title. If extension is absent,
    // the block exits with id equal to R.id.extension and title is never searched.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemQueueBinding((RelativeLayout) rootView, artist, expandCollapse,
          extension, title);
    }
    // Maps the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
