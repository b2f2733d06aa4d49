/*
 * Binds the old_app_item_queue_child layout, a LinearLayout root with artist, pre and title
 * children held in final fields. inflate creates the tree and hands it to bind. bind searches the
 * three ids in order and builds the binding only when each is found; otherwise it throws with the
 * name of the first missing id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemQueueChildBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView title;

  private OldAppItemQueueChildBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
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
  public static OldAppItemQueueChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemQueueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a later addView on parent does that, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_item_queue_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemQueueChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id left on that view. For example, if artist exists
    // but pre does not, id is R.id.pre and title is not searched.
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

      return new OldAppItemQueueChildBinding((LinearLayout) rootView, artist, pre, title);
    }
    // Turns the failed id into its resource name so the thrown message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
