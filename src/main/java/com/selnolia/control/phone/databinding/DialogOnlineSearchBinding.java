/*
 * Binds the online search dialog layout, whose root is a RelativeLayout, to typed references for
 * six child views plus the root. inflate builds the layout and hands its root to bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first
 * missing id, so every field of a returned binding is non-null. windowBackground is not a separate
 * child but the root cast to RelativeLayout, so it and getRoot() refer to the same object.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class DialogOnlineSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final LinearLayout dialogTag;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RadioGroup labelItems;

  @NonNull
  public final TextView playMode;

  @NonNull
  public final RadioGroup typeItems;

  /**
   * Same object as rootView, set from the cast root in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogOnlineSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btSearch,
      @NonNull LinearLayout dialogTag, @NonNull EditText etSearch,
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
  public static DialogOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root's layout_ attributes. Attaching happens
    // below, so the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.dialog_online_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block past the return, leaving id set to the id that
    // failed.
    missingId: {
      // Lookups stop at the first null. For example, if both bt_search and et_search were absent,
      // only bt_search would be named.
      id = R.id.bt_search;
      Button btSearch = rootView.findViewById(id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.dialog_tag;
      LinearLayout dialogTag = rootView.findViewById(id);
      if (dialogTag == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.label_items;
      RadioGroup labelItems = rootView.findViewById(id);
      if (labelItems == null) {
        break missingId;
      }

      id = R.id.play_mode;
      TextView playMode = rootView.findViewById(id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.type_items;
      RadioGroup typeItems = rootView.findViewById(id);
      if (typeItems == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as windowBackground, so no findViewById call can
      // fail for it. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new DialogOnlineSearchBinding((RelativeLayout) rootView, btSearch, dialogTag, etSearch,
          labelItems, playMode, typeItems, windowBackground);
    }
    // The id is turned into its resource name so the exception message shows the layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
