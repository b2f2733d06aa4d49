/*
 * Inflates or wraps the fragment_online_search layout and exposes its LinearLayout root plus six
 * child views as typed final fields. Both inflate overloads lead into bind. bind looks up each
 * child by ID in a fixed order. It then either builds the holder through the private constructor
 * or throws an exception naming the first missing ID. Callers therefore get a fully populated
 * holder or an exception, never a partly filled one.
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

public final class FragmentOnlineSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentOnlineSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llEdit, @NonNull ImageButton search,
      @NonNull EditText searchText, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the layout root's XML layout params have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_online_search, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; if attachToParent is true while parent
      // is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still
    // holding the failing ID; if search_text is absent, fl_content, ll_edit and search have passed
    // and id equals R.id.search_text on exit.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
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

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentOnlineSearchBinding((LinearLayout) rootView, flContent, llEdit, search,
          searchText, titleBack, titleLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
