/*
 * Binds the old_app_item_setting_tip layout, a RelativeLayout root with a title TextView. inflate
 * builds the tree and calls bind. bind exposes the root twice, as the root and as systemSettingRl,
 * and looks up title by id, throwing with that id's name if it is absent.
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

public final class OldAppItemSettingTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object that getRoot returns, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout systemSettingRl;

  @NonNull
  public final TextView title;

  private OldAppItemSettingTipBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppItemSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.old_app_item_setting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSettingTipBinding bind(@NonNull View rootView) {
    // The root view itself is the system setting layout.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before title is searched.
      RelativeLayout systemSettingRl = (RelativeLayout) rootView;

      // title is the only lookup that can fail, so a break always leaves id at R.id.title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemSettingTipBinding((RelativeLayout) rootView, systemSettingRl, title);
    }
    // Resolves R.id.title to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
