/*
 * Binds the effect list item layout, a RelativeLayout holding a hook image and a title text.
 * inflate inflates it unattached, adds it to the parent only when asked, and calls bind, which
 * returns an instance only if both views are found and otherwise throws naming the missing id.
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

public final class OldAppEffectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView effectHook;

  @NonNull
  public final TextView effectTitle;

  private OldAppEffectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView effectHook,
      @NonNull TextView effectTitle) {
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
  public static OldAppEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the returned view is the item's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.old_app_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppEffectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // effect_hook is checked before effect_title, so when both are missing the thrown message
    // names effect_hook.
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

      // Reached only after both lookups returned non-null views, so the constructor never receives
      // null.
      return new OldAppEffectItemBinding((RelativeLayout) rootView, effectHook, effectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
