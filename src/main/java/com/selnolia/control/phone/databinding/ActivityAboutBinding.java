/*
 * Holds typed references to the views of the activity_about layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout and passes its top view
 * to bind. bind finds every required child by ID, wraps the include_title child with
 * IncludeTitleBinding.bind, and builds the instance through the private constructor. All fields
 * are final and set once, so the binding reflects the tree it was built from. If any required view
 * is missing, bind throws instead of returning a partial binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. It is private and is a different view from
   * the public rootView field, which is a LinearLayout child with ID root_view.
   */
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
  public final Button checkUpgrade;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconRam;

  @NonNull
  public final ImageView iconRom;

  /**
   * Nested binding for the included title section, built from the view with ID include_title
   * rather than a plain widget reference.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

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

  @NonNull
  public final TextView policy;

  /**
   * Despite its name this is not the binding root but the descendant with ID root_view; use
   * getRoot for the top-level RelativeLayout.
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

  @NonNull
  public final TextView web;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout root, @NonNull LinearLayout agreeLayout,
      @NonNull TextView agreement, @NonNull TextView apkVersion,
      @NonNull TextView changeDeviceName, @NonNull Button checkUpgrade,
      @NonNull TextView deviceName, @NonNull ImageView icon, @NonNull ImageView iconRam,
      @NonNull ImageView iconRom, @NonNull IncludeTitleBinding includeTitle, @NonNull TextView ip,
      @NonNull ImageView ivAbout, @NonNull ConstraintLayout llRam, @NonNull ConstraintLayout llRom,
      @NonNull TextView mac, @NonNull ImageView master, @NonNull TextView model,
      @NonNull TextView policy, @NonNull LinearLayout rootView, @NonNull TextView tRam,
      @NonNull TextView tRom, @NonNull TextView textRam, @NonNull TextView textRom,
      @NonNull TextView version, @NonNull TextView web) {
    this.root = root;
    this.agreeLayout = agreeLayout;
    this.agreement = agreement;
    this.apkVersion = apkVersion;
    this.changeDeviceName = changeDeviceName;
    this.checkUpgrade = checkUpgrade;
    this.deviceName = deviceName;
    this.icon = icon;
    this.iconRam = iconRam;
    this.iconRom = iconRom;
    this.includeTitle = includeTitle;
    this.ip = ip;
    this.ivAbout = ivAbout;
    this.llRam = llRam;
    this.llRom = llRom;
    this.mac = mac;
    this.master = master;
    this.model = model;
    this.policy = policy;
    this.rootView = rootView;
    this.tRam = tRam;
    this.tRom = tRom;
    this.textRam = textRam;
    this.textRom = textRom;
    this.version = version;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is left for the caller to
    // place, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned View is the layout's own root rather than
    // the parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Attaching here, rather than in inflate, keeps bind working on the layout root; parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id first, so a break out of this labeled block skips the return
    // and leaves id naming the view that was not found.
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

      id = R.id.check_upgrade;
      Button checkUpgrade = rootView.findViewById(id);
      if (checkUpgrade == null) {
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

      id = R.id.include_title;
      // Found as a plain View because it is handed to IncludeTitleBinding.bind instead of being
      // cast to a widget type.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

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

      id = R.id.policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore separates this child from the rootView parameter, which is the
      // top-level view being bound.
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

      id = R.id.web;
      TextView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the top-level view is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityAboutBinding((RelativeLayout) rootView, agreeLayout, agreement, apkVersion,
          changeDeviceName, checkUpgrade, deviceName, icon, iconRam, iconRom, binding_includeTitle,
          ip, ivAbout, llRam, llRom, mac, master, model, policy, rootView_, tRam, tRom, textRam,
          textRom, version, web);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, a
    // missing web view gives a message ending in com.selnolia.control.phone:id/web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
