/*
 * Binds the dialog_online_search layout, whose RelativeLayout root holds six child views looked up
 * by id and is also returned as windowBackground. inflate builds the tree, attaches it only on
 * request, and delegates to bind. bind either throws a NullPointerException naming the first
 * absent id or returns a binding whose final fields all point into that one tree.
 */
package com.selnolia.control.phone.online.databinding;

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

import com.selnolia.control.phone.online.R;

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
   * Not a child view: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout windowBackground;

  private DialogOnlineSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btSearch,
      @NonNull LinearLayout dialogTag, @NonNull EditText etSearch, @NonNull RadioGroup labelItems,
      @NonNull TextView playMode, @NonNull RadioGroup typeItems,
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
    // parent is used only to derive the root's layout params; false keeps the inflater from
    // attaching, and the addView below does that instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_online_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Checks follow field order, and the first failing lookup ends the block, so later views are
    // not searched.
    missingId: {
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

      // The root is reused here rather than found with findViewById, so windowBackground and
      // getRoot return the same RelativeLayout; a root of any other type throws ClassCastException
      // at this cast.
      RelativeLayout windowBackground = (RelativeLayout) rootView;

      return new DialogOnlineSearchBinding((RelativeLayout) rootView, btSearch, dialogTag, etSearch,
          labelItems, playMode, typeItems, windowBackground);
    }
    // For example, if bt_search and dialog_tag are found but et_search is not, id holds
    // R.id.et_search and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
