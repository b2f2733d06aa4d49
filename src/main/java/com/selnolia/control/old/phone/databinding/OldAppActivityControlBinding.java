/*
 * Gives typed access to the views of the old_app_activity_control layout: a LinearLayout root
 * holding 46 required children, of which 38 are ImageView, plus one EditText, five LinearLayout,
 * one RelativeLayout and one TextView. Callers get an instance from either inflate method, which
 * builds the tree and passes its root to bind, or they call bind directly on a tree they already
 * have. bind looks up every child id in a fixed order. It then either passes all of them to the
 * private constructor or throws a NullPointerException naming the first id not found. Each field
 * is final and is set only in that constructor.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppActivityControlBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. It is not looked up by id: bind casts the view it
   * is given to LinearLayout, which throws ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView controlBack;

  @NonNull
  public final ImageView controlCenter;

  @NonNull
  public final ImageView controlDelete;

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
   * The only EditText in this binding. bind assigns the control_input lookup to an EditText
   * variable, so a view of another class under that id throws ClassCastException there instead of
   * reaching the missing-view message.
   */
  @NonNull
  public final EditText controlInput;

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
   * A LinearLayout, unlike the ImageView digit fields around it, so the control_number_tag id must
   * belong to a LinearLayout or a subclass.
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

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view; no field of a built binding is null. Most parameters share the type
   * ImageView, so two of them passed in swapped order would still compile and would wire each
   * field to the other view. The argument list in bind must keep this exact order.
   */
  private OldAppActivityControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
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
    // Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static OldAppActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than parent, which is the view bind needs. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.old_app_activity_control, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. parent must be non-null whenever attachToParent is true,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup and read only after the block, so a break leaves it holding the
    // id that was not found; a fully successful run returns from inside the block. Example: if
    // bottom and control_back are found but control_center is not, the break skips every later
    // lookup and the constructor call, and the message names control_center.
    missingId: {
      id = R.id.bottom;
      // findViewById checks rootView itself and then its descendants, and returns the first view
      // whose id matches. If the layout repeats an id, only that first match is bound.
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.control_back;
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
      // The four feature views are checked a to d, so when several are absent, the lowest letter
      // is the one reported.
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
      // control_number is an id of its own, separate from the ten digit ids below, and it is
      // checked before them.
      ImageView controlNumber = rootView.findViewById(id);
      if (controlNumber == null) {
        break missingId;
      }

      id = R.id.control_number_0;
      // Digits are checked 0 to 9. Example: with 0, 1 and 2 present and 3 absent, the lookup for 3
      // returns null and the break fires. Digits 4 to 9 are never searched, and the message names
      // control_number_3.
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
      // The add and remove views on each side have separate ids: the left pair was checked earlier
      // and the right pair is checked here, and each can fail on its own.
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
      // left, right, top and bottom are all LinearLayout, and each lookup assigns to that type, so
      // any of these ids on a view of another class throws ClassCastException.
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title_back;
      // The same R.id.title_back constant is used by another binding in this package. The search
      // is confined to rootView, so only the view inside this layout is bound.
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
      // This is the last lookup; getting past it means all 46 children were found.
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only here, after every lookup has succeeded. A
      // wrong root class therefore fails with ClassCastException only when all child ids are
      // present; otherwise the missing-view message comes first.
      return new OldAppActivityControlBinding((LinearLayout) rootView, bottom, controlBack,
          controlCenter, controlDelete, controlFeaturesA, controlFeaturesB, controlFeaturesC,
          controlFeaturesD, controlFile, controlHome, controlImage, controlInput, controlLeftAdd,
          controlLeftRemove, controlMenu, controlMovie, controlMsg, controlMusic, controlMute,
          controlNumber, controlNumber0, controlNumber1, controlNumber2, controlNumber3,
          controlNumber4, controlNumber5, controlNumber6, controlNumber7, controlNumber8,
          controlNumber9, controlNumberTag, controlOk, controlPip, controlPop, controlPower,
          controlRecord, controlRightAdd, controlRightRemove, controlScreen, controlShare, left,
          right, titleBack, titleLayout, titleText, top);
    }
    // getResourceName returns the id's name in package:type/entry form, so for the example above
    // the message ends in id/control_center. The label and this local are both called missingId,
    // which is legal because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
