/*
 * Gives typed access to the views of the fragment_about layout, whose root is a RelativeLayout.
 * inflate always passes the new tree to bind. bind looks up each view by id in a fixed order, then
 * either builds the binding from all of them or throws an exception that names the first id it
 * could not find. modelTitle and versionTitle are looked up without that check, so they may be
 * null while all other fields are non-null. The layout also has an inner view with the id
 * root_view, which is held apart from the actual root.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView apkVersion;

  @NonNull
  public final TextView changeDeviceName;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRam;

  @NonNull
  public final ImageView iconRom;

  @NonNull
  public final TextView ip;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ConstraintLayout llRam;

  @NonNull
  public final ConstraintLayout llRom;

  @NonNull
  public final TextView mac;

  @NonNull
  public final ImageView master;

  @NonNull
  public final TextView model;

  /**
   * This is null when the bound layout has no model_title view, so callers must check it before
   * use.
   */
  @Nullable
  public final TextView modelTitle;

  @NonNull
  public final TextView policy;

  /**
   * This is the inner LinearLayout with the id root_view, not the root of the tree; getRoot
   * returns the root field instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tRam;

  @NonNull
  public final TextView tRom;

  @NonNull
  public final TextView textRam;

  @NonNull
  public final TextView textRom;

  @NonNull
  public final TextView version;

  /**
   * Like modelTitle, this may be null, because bind does not require a version_title view.
   */
  @Nullable
  public final TextView versionTitle;

  @NonNull
  public final TextView web;

  private FragmentAboutBinding(@NonNull RelativeLayout root, @NonNull LinearLayout agreeLayout,
      @NonNull TextView agreement, @NonNull TextView apkVersion,
      @NonNull TextView changeDeviceName, @NonNull TextView deviceName, @NonNull ImageView icon,
      @NonNull ImageView iconRam, @NonNull ImageView iconRom, @NonNull TextView ip,
      @NonNull ImageView ivAbout, @NonNull ConstraintLayout llRam, @NonNull ConstraintLayout llRom,
      @NonNull TextView mac, @NonNull ImageView master, @NonNull TextView model,
      @Nullable TextView modelTitle, @NonNull TextView policy, @NonNull LinearLayout rootView,
      @NonNull TextView tRam, @NonNull TextView tRom, @NonNull TextView textRam,
      @NonNull TextView textRom, @NonNull TextView version, @Nullable TextView versionTitle,
      @NonNull TextView web) {
    this.root = root;
    this.agreeLayout = agreeLayout;
    this.agreement = agreement;
    this.apkVersion = apkVersion;
    this.changeDeviceName = changeDeviceName;
    this.deviceName = deviceName;
    this.icon = icon;
    this.iconRam = iconRam;
    this.iconRom = iconRom;
    this.ip = ip;
    this.ivAbout = ivAbout;
    this.llRam = llRam;
    this.llRom = llRom;
    this.mac = mac;
    this.master = master;
    this.model = model;
    this.modelTitle = modelTitle;
    this.policy = policy;
    this.rootView = rootView;
    this.tRam = tRam;
    this.tRom = tRom;
    this.textRam = textRam;
    this.textRom = textRom;
    this.version = version;
    this.versionTitle = versionTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout that inflate produced, not the inner rootView field.
    return root;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens by hand below. A null parent
    // with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup stores its id first, so the failure path after the block reports the
    // right view. The first missing view in this order is the one reported; for example, a layout
    // lacking both ip and mac reports ip.
    missingId: {
      id = R.id.agree_layout;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.apk_version;
      TextView apkVersion = rootView.findViewById(id);
      if (apkVersion == null) {
        break missingId;
      }

      id = R.id.change_device_name;
      TextView changeDeviceName = rootView.findViewById(id);
      if (changeDeviceName == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_ram;
      ImageView iconRam = rootView.findViewById(id);
      if (iconRam == null) {
        break missingId;
      }

      id = R.id.icon_rom;
      ImageView iconRom = rootView.findViewById(id);
      if (iconRom == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ll_ram;
      ConstraintLayout llRam = rootView.findViewById(id);
      if (llRam == null) {
        break missingId;
      }

      id = R.id.ll_rom;
      ConstraintLayout llRom = rootView.findViewById(id);
      if (llRom == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.master;
      ImageView master = rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      TextView modelTitle = rootView.findViewById(R.id.model_title);

      // The optional lookup above leaves id unchanged, so a missing model_title never reaches the
      // failure path. id is set again here before policy is looked up.
      id = R.id.policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore stops this local from shadowing the rootView parameter, which the
      // constructor call below still needs for the cast.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.t_ram;
      TextView tRam = rootView.findViewById(id);
      if (tRam == null) {
        break missingId;
      }

      id = R.id.t_rom;
      TextView tRom = rootView.findViewById(id);
      if (tRom == null) {
        break missingId;
      }

      id = R.id.text_ram;
      TextView textRam = rootView.findViewById(id);
      if (textRam == null) {
        break missingId;
      }

      id = R.id.text_rom;
      TextView textRom = rootView.findViewById(id);
      if (textRom == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      TextView versionTitle = rootView.findViewById(R.id.version_title);

      // The lookup of web comes after the optional version_title, so if web is missing, the
      // message names web and not version_title.
      id = R.id.web;
      TextView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. rootView is the bound root cast to
      // RelativeLayout, which throws ClassCastException for any other view type, while rootView_
      // is the inner root_view LinearLayout.
      return new FragmentAboutBinding((RelativeLayout) rootView, agreeLayout, agreement, apkVersion,
          changeDeviceName, deviceName, icon, iconRam, iconRom, ip, ivAbout, llRam, llRom, mac,
          master, model, modelTitle, policy, rootView_, tRam, tRom, textRam, textRom, version,
          versionTitle, web);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/agree_layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
