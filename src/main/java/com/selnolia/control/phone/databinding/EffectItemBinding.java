/*
 * Gives typed access to the two children of the effect_item layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and then hand the new tree to bind,
 * and bind can also wrap a view that was inflated elsewhere. bind looks up each child by id and
 * throws if one is missing, so every binding it returns holds non-null children.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class EffectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView effectHook;

  @NonNull
  public final TextView effectTitle;

  private EffectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView effectHook,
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
  public static EffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. Passing attachToParent true with a null parent fails on
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving the block early lets the code after
    // it name the view that was not found. For example, if effect_hook is present but effect_title
    // is absent, the message ends in id/effect_title.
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

      // The cast assumes the bound view is the layout's RelativeLayout root; a view of any other
      // type throws ClassCastException here.
      return new EffectItemBinding((RelativeLayout) rootView, effectHook, effectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
