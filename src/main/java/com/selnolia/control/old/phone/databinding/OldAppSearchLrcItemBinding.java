/*
 * Wraps the old_app_search_lrc_item layout, exposing a hook image and a title text under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the image and then the
 * title and throws naming whichever is missing first; a root inflated elsewhere can be passed to
 * bind directly.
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

public final class OldAppSearchLrcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The effect fields keep the names of their layout IDs, effect_hook and effect_title.
   */
  @NonNull
  public final ImageView effectHook;

  @NonNull
  public final TextView effectTitle;

  private OldAppSearchLrcItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView effectHook, @NonNull TextView effectTitle) {
    this.rootView = rootView;
    this.effectHook = effectHook;
    this.effectTitle = effectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppSearchLrcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppSearchLrcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_search_lrc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppSearchLrcItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break the code below knows which ID to report; for
    // example, a missing effect_title leaves id at R.id.effect_title.
    missingId: {
      id = R.id.effect_hook;
      ImageView effectHook = rootView.findViewById(id);
      if (effectHook == null) {
        break missingId;
      }

      id = R.id.effect_title;
      TextView effectTitle = rootView.findViewById(id);
      if (effectTitle == null) {
        break missingId;
      }

      return new OldAppSearchLrcItemBinding((RelativeLayout) rootView, effectHook, effectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
