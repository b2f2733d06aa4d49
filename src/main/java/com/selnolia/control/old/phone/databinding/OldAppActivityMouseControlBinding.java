/*
 * Binds the old_app_activity_mouse_control layout, with a LinearLayout root, to eleven required
 * views, one of which is the project's own WaveView. The inflate overloads create the tree and
 * route it through bind. bind finds each view by ID in declaration order, returning a fully
 * populated binding or throwing an exception that names the first ID it could not find. All
 * references are final, so one binding stays tied to the one tree it was built from.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.control.widget.WaveView;

public final class OldAppActivityMouseControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton, so the view with this ID must be an ImageButton or a subclass; the
   * lookup in bind casts to this type.
   */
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
   * Reached only from bind once all eleven lookups are non-null; storing them here is the single
   * point where the binding's fields are set.
   */
  private OldAppActivityMouseControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull ImageButton controlHome, @NonNull ImageButton controlMenu,
      @NonNull TextView tips, @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout,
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
  public static OldAppActivityMouseControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityMouseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, not the parent, so bind receives
    // the view whose children it searches.
    View root = inflater.inflate(R.layout.old_app_activity_mouse_control, parent, false);
    // Attaching is a separate explicit step, and with the flag set, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityMouseControlBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so the last assigned value names the view that was missing.
    int id;
    // The order of steps fixes which ID is reported. For example, with both vol_down and waveview
    // absent, the break happens at vol_down, so only that ID appears in the message.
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
      // findViewById casts its result to WaveView; a view with this ID of another class throws
      // ClassCastException here rather than a null result.
      WaveView waveview = rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the layout's outer element or a
      // ClassCastException follows.
      return new OldAppActivityMouseControlBinding((LinearLayout) rootView, back, controlHome,
          controlMenu, tips, titleBack, titleLayout, titleRight, titleText, volDown, volUp,
          waveview);
    }
    // Resolves the int ID into its resource name, so the exception says which view is missing
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
