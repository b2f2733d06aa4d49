/*
 * Binds the online search dialog layout to typed fields. Under a RelativeLayout root it holds a
 * search button and text field, two RadioGroups, a play mode label and a tag container. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up six children in
 * order and reports the first missing one by resource name. The root itself is stored twice, as
 * rootView and as windowBackground.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogOnlineSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final EditText etSearch;

  /**
   * A RadioGroup, so selection among its buttons is exclusive; the same holds for typeItems.
   */
  @NonNull
  public final RadioGroup labelItems;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final RadioGroup typeItems;

  /**
   * The same object as rootView, because bind assigns it from the root and does not look it up.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private OldAppDialogOnlineSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSearch, @NonNull LinearLayout dialogTag, @NonNull EditText etSearch,
      @NonNull RadioGroup labelItems, @NonNull TextView playMode, @NonNull RadioGroup typeItems,
      @NonNull RelativeLayout windowBackground) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.dialogTag = dialogTag;
    this.etSearch = etSearch;
    this.labelItems = labelItems;
    this.playMode = playMode;
    this.typeItems = typeItems;
    this.windowBackground = windowBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root for bind; the parent, if any,
    // only shapes layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_online_search, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogOnlineSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run bt_search, dialog_tag, et_search, label_items, play_mode, type_items. If
    // label_items and type_items are both missing, the break happens at label_items, so the
    // message names it.
    missingId: {
      id = R.id.bt_search;
      Button btSearch = (Button) rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.dialog_tag;
      LinearLayout dialogTag = (LinearLayout) rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.et_search;
      // A view with this id that is not an EditText throws ClassCastException at this cast.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.label_items;
      RadioGroup labelItems = (RadioGroup) rootView.findViewById(id);
      if (labelItems == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = (TextView) rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.type_items;
      RadioGroup typeItems = (RadioGroup) rootView.findViewById(id);
      if (typeItems == null) {
        break missingId;
      }

      // The root cannot be missing, so this step has no null check; a non-RelativeLayout root
      // throws ClassCastException here.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new OldAppDialogOnlineSearchBinding((RelativeLayout) rootView, btSearch, dialogTag,
          etSearch, labelItems, playMode, typeItems, windowBackground);
    }
    // Builds the message from the resource name of the id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
