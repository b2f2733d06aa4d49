/*
 * Binds the activity_online_search layout: a title bar with a back button, a search text box with
 * its button, and a FrameLayout content area. inflate builds the tree and passes it to bind. bind
 * looks up each of the six views and either returns a complete binding or throws, naming the first
 * one that is missing.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityOnlineSearchBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, so this binding accepts any root element type, unlike
   * the sibling bindings that require a specific layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private: instances come only from bind, after all six lookups succeed.
   */
  private ActivityOnlineSearchBinding(@NonNull View rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llEdit, @NonNull ImageButton search, @NonNull EditText searchText,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llEdit = llEdit;
    this.search = search;
    this.searchText = searchText;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attachment happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_online_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.search;
      // This search view is an ImageButton; the cast throws ClassCastException if the layout uses
      // another widget class for this id.
      ImageButton search = (ImageButton) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = (EditText) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View type of the field.
      return new ActivityOnlineSearchBinding(rootView, flContent, llEdit, search, searchText,
          titleBack, titleLayout);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
