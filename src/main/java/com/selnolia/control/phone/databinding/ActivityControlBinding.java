/*
 * Gives typed access to the activity_control layout: a LinearLayout root holding 46 required
 * views. Most are ImageViews, with one EditText, one TextView, one RelativeLayout and five
 * LinearLayouts. The inflate overloads create the root and pass it to bind. bind alone calls the
 * private constructor, and only after every one of the 46 lookups has returned a view. An instance
 * is therefore complete, and its references never change since all fields are final. A layout that
 * lacks any required id makes bind throw a NullPointerException naming that id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, typed
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottom, left, right and top are LinearLayout children fetched like any other view, so a layout
   * without any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView controlBack;

  @NonNull
  public final ImageView controlCenter;

  @NonNull
  public final ImageView controlDelete;

  /**
   * controlFeaturesA to controlFeaturesD are bound from control_features_a to control_features_d,
   * and each of the four is looked up and required on its own.
   */
  @NonNull
  public final ImageView controlFeaturesA;

  @NonNull
  public final ImageView controlFeaturesB;

  @NonNull
  public final ImageView controlFeaturesC;

  @NonNull
  public final ImageView controlFeaturesD;

  @NonNull
  public final ImageView controlFile;

  @NonNull
  public final ImageView controlHome;

  @NonNull
  public final ImageView controlImage;

  /**
   * The one EditText among the fields. The view under control_input must be an EditText or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText controlInput;

  /**
   * controlLeftAdd, controlLeftRemove, controlRightAdd and controlRightRemove are each required
   * separately, so removing one of them from the layout breaks bind even if its partner is
   * present.
   */
  @NonNull
  public final ImageView controlLeftAdd;

  @NonNull
  public final ImageView controlLeftRemove;

  @NonNull
  public final ImageView controlMenu;

  @NonNull
  public final ImageView controlMovie;

  @NonNull
  public final ImageView controlMsg;

  @NonNull
  public final ImageView controlMusic;

  @NonNull
  public final ImageView controlMute;

  @NonNull
  public final ImageView controlNumber;

  /**
   * controlNumber0 to controlNumber9 map one-to-one to control_number_0 to control_number_9; for
   * example controlNumber7 is bound from R.id.control_number_7.
   */
  @NonNull
  public final ImageView controlNumber0;

  @NonNull
  public final ImageView controlNumber1;

  @NonNull
  public final ImageView controlNumber2;

  @NonNull
  public final ImageView controlNumber3;

  @NonNull
  public final ImageView controlNumber4;

  @NonNull
  public final ImageView controlNumber5;

  @NonNull
  public final ImageView controlNumber6;

  @NonNull
  public final ImageView controlNumber7;

  @NonNull
  public final ImageView controlNumber8;

  @NonNull
  public final ImageView controlNumber9;

  /**
   * A LinearLayout, unlike the image fields around it, so the id control_number_tag must resolve
   * to a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout controlNumberTag;

  @NonNull
  public final ImageView controlOk;

  @NonNull
  public final ImageView controlPip;

  @NonNull
  public final ImageView controlPop;

  @NonNull
  public final ImageView controlPower;

  @NonNull
  public final ImageView controlRecord;

  @NonNull
  public final ImageView controlRightAdd;

  @NonNull
  public final ImageView controlRightRemove;

  @NonNull
  public final ImageView controlScreen;

  @NonNull
  public final ImageView controlShare;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout right;

  /**
   * ActivityCombineBinding also uses the ids title_back and title_layout. Lookups search only
   * inside this root, so views with the same ids in another layout do not interfere.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout top;

  /**
   * Private and called only from bind after all 46 lookups succeed, so every public field of an
   * instance is non-null. Arguments must follow the parameter order exactly: many neighbouring
   * parameters share the type ImageView, so a swap would still compile but bind the wrong view.
   */
  private ActivityControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ImageView controlBack, @NonNull ImageView controlCenter,
      @NonNull ImageView controlDelete, @NonNull ImageView controlFeaturesA,
      @NonNull ImageView controlFeaturesB, @NonNull ImageView controlFeaturesC,
      @NonNull ImageView controlFeaturesD, @NonNull ImageView controlFile,
      @NonNull ImageView controlHome, @NonNull ImageView controlImage,
      @NonNull EditText controlInput, @NonNull ImageView controlLeftAdd,
      @NonNull ImageView controlLeftRemove, @NonNull ImageView controlMenu,
      @NonNull ImageView controlMovie, @NonNull ImageView controlMsg,
      @NonNull ImageView controlMusic, @NonNull ImageView controlMute,
      @NonNull ImageView controlNumber, @NonNull ImageView controlNumber0,
      @NonNull ImageView controlNumber1, @NonNull ImageView controlNumber2,
      @NonNull ImageView controlNumber3, @NonNull ImageView controlNumber4,
      @NonNull ImageView controlNumber5, @NonNull ImageView controlNumber6,
      @NonNull ImageView controlNumber7, @NonNull ImageView controlNumber8,
      @NonNull ImageView controlNumber9, @NonNull LinearLayout controlNumberTag,
      @NonNull ImageView controlOk, @NonNull ImageView controlPip, @NonNull ImageView controlPop,
      @NonNull ImageView controlPower, @NonNull ImageView controlRecord,
      @NonNull ImageView controlRightAdd, @NonNull ImageView controlRightRemove,
      @NonNull ImageView controlScreen, @NonNull ImageView controlShare,
      @NonNull LinearLayout left, @NonNull LinearLayout right, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.controlBack = controlBack;
    this.controlCenter = controlCenter;
    this.controlDelete = controlDelete;
    this.controlFeaturesA = controlFeaturesA;
    this.controlFeaturesB = controlFeaturesB;
    this.controlFeaturesC = controlFeaturesC;
    this.controlFeaturesD = controlFeaturesD;
    this.controlFile = controlFile;
    this.controlHome = controlHome;
    this.controlImage = controlImage;
    this.controlInput = controlInput;
    this.controlLeftAdd = controlLeftAdd;
    this.controlLeftRemove = controlLeftRemove;
    this.controlMenu = controlMenu;
    this.controlMovie = controlMovie;
    this.controlMsg = controlMsg;
    this.controlMusic = controlMusic;
    this.controlMute = controlMute;
    this.controlNumber = controlNumber;
    this.controlNumber0 = controlNumber0;
    this.controlNumber1 = controlNumber1;
    this.controlNumber2 = controlNumber2;
    this.controlNumber3 = controlNumber3;
    this.controlNumber4 = controlNumber4;
    this.controlNumber5 = controlNumber5;
    this.controlNumber6 = controlNumber6;
    this.controlNumber7 = controlNumber7;
    this.controlNumber8 = controlNumber8;
    this.controlNumber9 = controlNumber9;
    this.controlNumberTag = controlNumberTag;
    this.controlOk = controlOk;
    this.controlPip = controlPip;
    this.controlPop = controlPop;
    this.controlPower = controlPower;
    this.controlRecord = controlRecord;
    this.controlRightAdd = controlRightAdd;
    this.controlRightRemove = controlRightRemove;
    this.controlScreen = controlScreen;
    this.controlShare = controlShare;
    this.left = left;
    this.right = right;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than plain View, so callers can use the root as a
    // LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is passed only so LayoutInflater can make fitting
    // layout params for the root. Attaching afterwards with addView keeps the inflated view as the
    // binding's root, because inflating with attach set to true would return the parent instead.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, the same checks in bind run on the new root before the binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the lookup that failed rather than
    // the last one that succeeded.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so every failure
    // ends at the error path below. The block never ends normally, because its last statement
    // returns.
    missingId: {
      // Lookups follow the field names in alphabetical order and stop at the first miss, so only
      // one missing view is ever reported. Example: if both control_pip and top are absent, the
      // break happens at control_pip and top is never searched.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.control_back;
      // findViewById's result is cast to the declared type on assignment. A view with this id but
      // of another class fails with ClassCastException, not with the missing-id error.
      ImageView controlBack = rootView.findViewById(id);
      if (controlBack == null) {
        break missingId;
      }

      id = R.id.control_center;
      ImageView controlCenter = rootView.findViewById(id);
      if (controlCenter == null) {
        break missingId;
      }

      id = R.id.control_delete;
      ImageView controlDelete = rootView.findViewById(id);
      if (controlDelete == null) {
        break missingId;
      }

      id = R.id.control_features_a;
      ImageView controlFeaturesA = rootView.findViewById(id);
      if (controlFeaturesA == null) {
        break missingId;
      }

      id = R.id.control_features_b;
      ImageView controlFeaturesB = rootView.findViewById(id);
      if (controlFeaturesB == null) {
        break missingId;
      }

      id = R.id.control_features_c;
      ImageView controlFeaturesC = rootView.findViewById(id);
      if (controlFeaturesC == null) {
        break missingId;
      }

      id = R.id.control_features_d;
      ImageView controlFeaturesD = rootView.findViewById(id);
      if (controlFeaturesD == null) {
        break missingId;
      }

      id = R.id.control_file;
      ImageView controlFile = rootView.findViewById(id);
      if (controlFile == null) {
        break missingId;
      }

      id = R.id.control_home;
      ImageView controlHome = rootView.findViewById(id);
      if (controlHome == null) {
        break missingId;
      }

      id = R.id.control_image;
      ImageView controlImage = rootView.findViewById(id);
      if (controlImage == null) {
        break missingId;
      }

      id = R.id.control_input;
      EditText controlInput = rootView.findViewById(id);
      if (controlInput == null) {
        break missingId;
      }

      id = R.id.control_left_add;
      ImageView controlLeftAdd = rootView.findViewById(id);
      if (controlLeftAdd == null) {
        break missingId;
      }

      id = R.id.control_left_remove;
      ImageView controlLeftRemove = rootView.findViewById(id);
      if (controlLeftRemove == null) {
        break missingId;
      }

      id = R.id.control_menu;
      ImageView controlMenu = rootView.findViewById(id);
      if (controlMenu == null) {
        break missingId;
      }

      id = R.id.control_movie;
      ImageView controlMovie = rootView.findViewById(id);
      if (controlMovie == null) {
        break missingId;
      }

      id = R.id.control_msg;
      ImageView controlMsg = rootView.findViewById(id);
      if (controlMsg == null) {
        break missingId;
      }

      id = R.id.control_music;
      ImageView controlMusic = rootView.findViewById(id);
      if (controlMusic == null) {
        break missingId;
      }

      id = R.id.control_mute;
      ImageView controlMute = rootView.findViewById(id);
      if (controlMute == null) {
        break missingId;
      }

      id = R.id.control_number;
      ImageView controlNumber = rootView.findViewById(id);
      if (controlNumber == null) {
        break missingId;
      }

      id = R.id.control_number_0;
      ImageView controlNumber0 = rootView.findViewById(id);
      if (controlNumber0 == null) {
        break missingId;
      }

      id = R.id.control_number_1;
      ImageView controlNumber1 = rootView.findViewById(id);
      if (controlNumber1 == null) {
        break missingId;
      }

      id = R.id.control_number_2;
      ImageView controlNumber2 = rootView.findViewById(id);
      if (controlNumber2 == null) {
        break missingId;
      }

      id = R.id.control_number_3;
      ImageView controlNumber3 = rootView.findViewById(id);
      if (controlNumber3 == null) {
        break missingId;
      }

      id = R.id.control_number_4;
      ImageView controlNumber4 = rootView.findViewById(id);
      if (controlNumber4 == null) {
        break missingId;
      }

      id = R.id.control_number_5;
      ImageView controlNumber5 = rootView.findViewById(id);
      if (controlNumber5 == null) {
        break missingId;
      }

      id = R.id.control_number_6;
      ImageView controlNumber6 = rootView.findViewById(id);
      if (controlNumber6 == null) {
        break missingId;
      }

      id = R.id.control_number_7;
      ImageView controlNumber7 = rootView.findViewById(id);
      if (controlNumber7 == null) {
        break missingId;
      }

      id = R.id.control_number_8;
      ImageView controlNumber8 = rootView.findViewById(id);
      if (controlNumber8 == null) {
        break missingId;
      }

      id = R.id.control_number_9;
      ImageView controlNumber9 = rootView.findViewById(id);
      if (controlNumber9 == null) {
        break missingId;
      }

      id = R.id.control_number_tag;
      LinearLayout controlNumberTag = rootView.findViewById(id);
      if (controlNumberTag == null) {
        break missingId;
      }

      id = R.id.control_ok;
      ImageView controlOk = rootView.findViewById(id);
      if (controlOk == null) {
        break missingId;
      }

      id = R.id.control_pip;
      ImageView controlPip = rootView.findViewById(id);
      if (controlPip == null) {
        break missingId;
      }

      id = R.id.control_pop;
      ImageView controlPop = rootView.findViewById(id);
      if (controlPop == null) {
        break missingId;
      }

      id = R.id.control_power;
      ImageView controlPower = rootView.findViewById(id);
      if (controlPower == null) {
        break missingId;
      }

      id = R.id.control_record;
      ImageView controlRecord = rootView.findViewById(id);
      if (controlRecord == null) {
        break missingId;
      }

      id = R.id.control_right_add;
      ImageView controlRightAdd = rootView.findViewById(id);
      if (controlRightAdd == null) {
        break missingId;
      }

      id = R.id.control_right_remove;
      ImageView controlRightRemove = rootView.findViewById(id);
      if (controlRightRemove == null) {
        break missingId;
      }

      id = R.id.control_screen;
      ImageView controlScreen = rootView.findViewById(id);
      if (controlScreen == null) {
        break missingId;
      }

      id = R.id.control_share;
      ImageView controlShare = rootView.findViewById(id);
      if (controlShare == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // findViewById searches rootView itself and its descendants. If several views share an id,
      // whichever it finds first is bound.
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

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is the last check: a root of another class passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityControlBinding((LinearLayout) rootView, bottom, controlBack, controlCenter,
          controlDelete, controlFeaturesA, controlFeaturesB, controlFeaturesC, controlFeaturesD,
          controlFile, controlHome, controlImage, controlInput, controlLeftAdd, controlLeftRemove,
          controlMenu, controlMovie, controlMsg, controlMusic, controlMute, controlNumber,
          controlNumber0, controlNumber1, controlNumber2, controlNumber3, controlNumber4,
          controlNumber5, controlNumber6, controlNumber7, controlNumber8, controlNumber9,
          controlNumberTag, controlOk, controlPip, controlPop, controlPower, controlRecord,
          controlRightAdd, controlRightRemove, controlScreen, controlShare, left, right, titleBack,
          titleLayout, titleText, top);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full name, so a
    // missing control_ok gives a message ending in package:id/control_ok instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
