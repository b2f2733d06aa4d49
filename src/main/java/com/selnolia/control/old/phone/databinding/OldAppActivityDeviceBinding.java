/*
 * Binds the four child views of the old_app_activity_device layout, under a RelativeLayout root,
 * to typed fields. inflate builds the tree and passes its root to bind. bind looks up bt_back,
 * content, menu and rl_title in that order and either builds the instance or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout rlTitle;

  private OldAppActivityDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull FrameLayout content, @NonNull ImageView menu, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.content = content;
    this.menu = menu;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is the
    // view bind must receive. The optional addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.old_app_activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id the error names. With both menu and rl_title absent, the
    // break after menu fires first, so the message names menu.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast holds only when the root is a RelativeLayout; otherwise this line throws
      // ClassCastException instead of the NullPointerException below.
      return new OldAppActivityDeviceBinding((RelativeLayout) rootView, btBack, content, menu,
          rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
