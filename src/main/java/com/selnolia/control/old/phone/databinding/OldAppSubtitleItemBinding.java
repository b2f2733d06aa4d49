/*
 * Holds typed references to an ImageView and a TextView inside a RelativeLayout item. `inflate`
 * builds the view tree and hands it to `bind`. `bind` finds each required child by id and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class OldAppSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView subtitleHook;

  @NonNull
  public final TextView subtitleTitle;

  private OldAppSubtitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView subtitleHook, @NonNull TextView subtitleTitle) {
    this.rootView = rootView;
    this.subtitleHook = subtitleHook;
    this.subtitleTitle = subtitleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppSubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed only for layout params; the view is added to it separately, and only when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.old_app_subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppSubtitleItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out and reports the id that was last looked up.
    int id;
    missingId: {
      // Ids are looked up in a fixed order, so if both views are absent, `subtitle_hook` is the
      // one reported.
      id = R.id.subtitle_hook;
      ImageView subtitleHook = rootView.findViewById(id);
      if (subtitleHook == null) {
        break missingId;
      }

      id = R.id.subtitle_title;
      TextView subtitleTitle = rootView.findViewById(id);
      if (subtitleTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws even though both children
      // were found.
      return new OldAppSubtitleItemBinding((RelativeLayout) rootView, subtitleHook, subtitleTitle);
    }
    // The resource name gives a readable id in the message, for example the full name of
    // `subtitle_title` when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
