/*
 * Builds the item_setting_tip layout and binds it. The systemSettingRl field is the root view
 * itself, not a separate child, and title is the only child looked up by id. inflate creates the
 * tree and passes it to bind, which throws a NullPointerException naming the title id if that view
 * is absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemSettingTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout systemSettingRl;

  @NonNull
  public final TextView title;

  private ItemSettingTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout systemSettingRl, @NonNull TextView title) {
    this.rootView = rootView;
    this.systemSettingRl = systemSettingRl;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root to the parent only on request. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTipBinding bind(@NonNull View rootView) {
      // The root view itself is the system setting layout.
      RelativeLayout systemSettingRl = (RelativeLayout) rootView;

      // title is the only lookup, so a missing title is the only case that raises the
      // NullPointerException. A root that is not a RelativeLayout fails earlier, at the cast.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName( R.id.title)));
      }

    // rootView and systemSettingRl are the same object, so getRoot and the field return one view.
    return new ItemSettingTipBinding((RelativeLayout) rootView, systemSettingRl, title);
  }
}
