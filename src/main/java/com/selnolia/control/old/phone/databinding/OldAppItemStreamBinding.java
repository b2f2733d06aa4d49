/*
 * Holds typed references to the root RelativeLayout and the two TextViews of the
 * old_app_item_stream layout. Both inflate overloads end in bind. bind looks up each required
 * child by id and either builds the holder or throws, naming the first id it could not find.
 * Callers therefore get an object whose fields are all non-null, or no object at all.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView effectTitle;

  @NonNull
  public final TextView quality;

  /**
   * Private, so every instance comes from bind, which has already checked each view it is given.
   */
  private OldAppItemStreamBinding(@NonNull RelativeLayout rootView, @NonNull TextView effectTitle,
      @NonNull TextView quality) {
    this.rootView = rootView;
    this.effectTitle = effectTitle;
    this.quality = quality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately below.
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.old_app_item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemStreamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was null.
    // effect_title is checked before quality, so if both are absent the message names
    // effect_title.
    missingId: {
      id = R.id.effect_title;
      TextView effectTitle = rootView.findViewById(id);
      if (effectTitle == null) {
        break missingId;
      }

      id = R.id.quality;
      TextView quality = rootView.findViewById(id);
      if (quality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout; that failure
      // is separate from the missing-view exception.
      return new OldAppItemStreamBinding((RelativeLayout) rootView, effectTitle, quality);
    }
    // getResourceName turns the int id into a readable name of the form package:id/quality for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
