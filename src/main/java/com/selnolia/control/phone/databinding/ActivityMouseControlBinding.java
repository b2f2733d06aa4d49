/*
 * Binds the views of the activity_mouse_control layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also take a root that
 * was inflated elsewhere. The constructor is private and bind only calls it after eleven lookups
 * succeed, so every field of an instance is non-null. A root lacking any of those ids makes bind
 * throw rather than return a partial binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.widget.WaveView;

public final class ActivityMouseControlBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and returned as is by getRoot; every child
   * field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton controlHome;

  @NonNull
  public final ImageButton controlMenu;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton volDown;

  @NonNull
  public final ImageButton volUp;

  @NonNull
  public final WaveView waveview;

  /**
   * Stores its arguments without checking them, since bind only gets here once every lookup has
   * returned a view.
   */
  private ActivityMouseControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton controlHome, @NonNull ImageButton controlMenu, @NonNull TextView tips,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView titleRight, @NonNull TextView titleText, @NonNull ImageButton volDown,
      @NonNull ImageButton volUp, @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.back = back;
    this.controlHome = controlHome;
    this.controlMenu = controlMenu;
    this.tips = tips;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleRight = titleRight;
    this.titleText = titleText;
    this.volDown = volDown;
    this.volUp = volUp;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMouseControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gives the root no container layout parameters and attaches it
    // nowhere, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMouseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the check below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_mouse_control, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMouseControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so the first absent id in that order is the one reported; with
    // both tips and vol_up absent, the block breaks at the fourth lookup and the message names
    // tips.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.control_home;
      ImageButton controlHome = rootView.findViewById(id);
      if (controlHome == null) {
        break missingId;
      }

      id = R.id.control_menu;
      ImageButton controlMenu = rootView.findViewById(id);
      if (controlMenu == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_right;
      ImageView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vol_down;
      ImageButton volDown = rootView.findViewById(id);
      if (volDown == null) {
        break missingId;
      }

      id = R.id.vol_up;
      ImageButton volUp = rootView.findViewById(id);
      if (volUp == null) {
        break missingId;
      }

      id = R.id.waveview;
      WaveView waveview = rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityMouseControlBinding((LinearLayout) rootView, back, controlHome,
          controlMenu, tips, titleBack, titleLayout, titleRight, titleText, volDown, volUp,
          waveview);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
