/*
 * Binds the mouse control dialog layout to typed references for twelve child views and its
 * LinearLayout root. Callers get an instance from inflate, which builds the layout and passes the
 * new root to bind, or from bind on a view that is already inflated. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view. All fields are final and set once in the private
 * constructor, so the binding reflects the view tree as it was when bind ran.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.widget.WaveView;

public final class DialogMouseControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton controlHome;

  @NonNull
  public final ImageButton controlMenu;

  @NonNull
  public final ImageView screenShot;

  @NonNull
  public final SwitchMaterial switchRight;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final ImageView titleRight;

  @NonNull
  public final ImageButton volDown;

  @NonNull
  public final ImageButton volMute;

  @NonNull
  public final ImageButton volUp;

  @NonNull
  public final WaveView waveview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogMouseControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton controlHome, @NonNull ImageButton controlMenu,
      @NonNull ImageView screenShot, @NonNull SwitchMaterial switchRight,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleLeft,
      @NonNull ImageView titleRight, @NonNull ImageButton volDown, @NonNull ImageButton volMute,
      @NonNull ImageButton volUp, @NonNull WaveView waveview) {
    this.rootView = rootView;
    this.back = back;
    this.controlHome = controlHome;
    this.controlMenu = controlMenu;
    this.screenShot = screenShot;
    this.switchRight = switchRight;
    this.titleLayout = titleLayout;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.volDown = volDown;
    this.volMute = volMute;
    this.volUp = volUp;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMouseControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMouseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams from the root's
    // layout_ attributes. Attaching is left to the addView below, because inflating with attach
    // set to true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_mouse_control, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMouseControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the error code with id still holding the id that failed. The label shares its
    // name with the String declared after the block, which Java allows because labels have their
    // own namespace.
    missingId: {
      // Lookups stop at the first null, so the order decides which id is reported. For example, if
      // both vol_down and waveview were absent, the exception would name only vol_down.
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

      id = R.id.screen_shot;
      ImageView screenShot = rootView.findViewById(id);
      if (screenShot == null) {
        break missingId;
      }

      id = R.id.switch_right;
      SwitchMaterial switchRight = rootView.findViewById(id);
      if (switchRight == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      ImageView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.vol_down;
      ImageButton volDown = rootView.findViewById(id);
      if (volDown == null) {
        break missingId;
      }

      id = R.id.vol_mute;
      ImageButton volMute = rootView.findViewById(id);
      if (volMute == null) {
        break missingId;
      }

      id = R.id.vol_up;
      ImageButton volUp = rootView.findViewById(id);
      if (volUp == null) {
        break missingId;
      }

      id = R.id.waveview;
      // findViewById searches rootView and its descendants. Assigning its generic result to a
      // WaveView throws ClassCastException if the view with this id is of another type.
      WaveView waveview = rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout.
      return new DialogMouseControlBinding((LinearLayout) rootView, back, controlHome, controlMenu,
          screenShot, switchRight, titleLayout, titleLeft, titleRight, volDown, volMute, volUp,
          waveview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
