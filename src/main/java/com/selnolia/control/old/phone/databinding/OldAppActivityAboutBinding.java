/*
 * Binds the about-screen layout to typed fields. inflate() builds old_app_activity_about and hands
 * it to bind(). bind() looks up each required child by id in a fixed order, then either constructs
 * the binding or throws a NullPointerException naming the first id it could not find. The root
 * returned by getRoot() is a RelativeLayout, while the public field rootView is a separate
 * LinearLayout child with id root_view.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView firmware;

  @NonNull
  public final TextView flash;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView netMac;

  @NonNull
  public final LinearLayout oldView;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView ram;

  @NonNull
  public final LinearLayout rootView;

  private OldAppActivityAboutBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout agreeLayout, @NonNull TextView agreement,
      @NonNull TextView androidVersion, @NonNull TextView firmware, @NonNull TextView flash,
      @NonNull TextView ip, @NonNull TextView model, @NonNull TextView netMac,
      @NonNull LinearLayout oldView, @NonNull TextView policy, @NonNull TextView ram,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.agreeLayout = agreeLayout;
    this.agreement = agreement;
    this.androidVersion = androidVersion;
    this.firmware = firmware;
    this.flash = flash;
    this.ip = ip;
    this.model = model;
    this.netMac = netMac;
    this.oldView = oldView;
    this.policy = policy;
    this.ram = ram;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OldAppActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so bind() receives the layout
    // root rather than the parent. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.old_app_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, skipping the return. A layout missing firmware, for example, never reaches the
    // constructor.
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

      id = R.id.android_version;
      TextView androidVersion = rootView.findViewById(id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.firmware;
      TextView firmware = rootView.findViewById(id);
      if (firmware == null) {
        break missingId;
      }

      id = R.id.flash;
      TextView flash = rootView.findViewById(id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = rootView.findViewById(id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.net_mac;
      TextView netMac = rootView.findViewById(id);
      if (netMac == null) {
        break missingId;
      }

      id = R.id.old_view;
      LinearLayout oldView = rootView.findViewById(id);
      if (oldView == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.ram;
      TextView ram = rootView.findViewById(id);
      if (ram == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new OldAppActivityAboutBinding((RelativeLayout) rootView, agreeLayout, agreement,
          androidVersion, firmware, flash, ip, model, netMac, oldView, policy, ram, rootView_);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
