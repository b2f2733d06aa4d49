package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

/**
 * A view binding for the {@code old_app_activity_online_search.xml} layout resource. This is a
 * generated view binding class used to bind views defined in a specific layout resource with their
 * IDs.
 *
 * @see ViewBinding
 */
public final class OldAppActivityOnlineSearchBinding implements ViewBinding {
  /**
   * The root view of the {@code old_app_activity_online_search.xml} layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID {@code fl_content}.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * A view with ID {@code ll_edit}.
   */
  @NonNull
  public final LinearLayout llEdit;

  /**
   * A view with ID {@code search}.
   */
  @NonNull
  public final ImageButton search;

  /**
   * A view with ID {@code search_text}.
   */
  @NonNull
  public final EditText searchText;

  /**
   * A view with ID {@code title_back}.
   */
  @NonNull
  public final ImageView titleBack;

  /**
   * A view with ID {@code title_layout}.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which never passes null for any view.
   */
  private OldAppActivityOnlineSearchBinding(@NonNull LinearLayout rootView,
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
  public static OldAppActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout params are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through the explicit addView
    // below, if at all.
    View root = inflater.inflate(R.layout.old_app_activity_online_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The first missing ID ends the search and is the only one reported.
   */
  @NonNull
  public static OldAppActivityOnlineSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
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

      // Throws ClassCastException if the root is not a LinearLayout, but only after all six
      // lookups have passed.
      return new OldAppActivityOnlineSearchBinding((LinearLayout) rootView, flContent, llEdit,
          search, searchText, titleBack, titleLayout);
    }
    // id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
