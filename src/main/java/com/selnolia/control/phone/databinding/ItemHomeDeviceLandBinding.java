/*
 * Binds item_home_device_land, which carries the same twelve child ids as the item_home_device
 * binding but with concrete container types and no optional children. Both inflate overloads load
 * that layout and hand it to bind. bind checks the ids in field order and throws on the first one
 * absent, so here addIv and llDesc are never null and the root must be a FrameLayout.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ItemHomeDeviceLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout add;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnRename;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView mac;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView master;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  private ItemHomeDeviceLandBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout add,
      @NonNull ImageView addIv, @NonNull ImageView btnDel, @NonNull ImageView btnRename,
      @NonNull ImageView icon, @NonNull ConstraintLayout iconLayout, @NonNull LinearLayout llDesc,
      @NonNull TextView mac, @NonNull ConstraintLayout main, @NonNull ImageView master,
      @NonNull TextView name, @NonNull ImageView right) {
    this.rootView = rootView;
    this.add = add;
    this.addIv = addIv;
    this.btnDel = btnDel;
    this.btnRename = btnRename;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.llDesc = llDesc;
    this.mac = mac;
    this.main = main;
    this.master = master;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, not the item root, so the view is
    // added to the parent by hand after inflation.
    View root = inflater.inflate(R.layout.item_home_device_land, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With every child required, the error names the first absent id in this order; for example,
    // if only ll_desc and right were missing, id stops at R.id.ll_desc, the lookups after it never
    // run, and right goes unreported.
    missingId: {
      id = R.id.add;
      // The generic findViewById result is cast to the variable's type, so a view with this id
      // that is not a FrameLayout throws ClassCastException here instead of reaching the null
      // check.
      FrameLayout add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.btn_del;
      ImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      ImageView btnRename = rootView.findViewById(id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      // The same cast rule applies: icon_layout must be a ConstraintLayout here, while the
      // item_home_device binding accepts any View for it.
      ConstraintLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemHomeDeviceLandBinding((FrameLayout) rootView, add, addIv, btnDel, btnRename,
          icon, iconLayout, llDesc, mac, main, master, name, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
