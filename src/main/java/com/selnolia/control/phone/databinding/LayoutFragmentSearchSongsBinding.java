/*
 * Gives the search-songs screen typed access to four views: a back container, the query field, the
 * results list and a back icon. Either inflate overload creates the tree and delegates to bind.
 * bind resolves every id before the private constructor stores the views, and a missing id aborts
 * with a NullPointerException instead of a half-filled binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new bind call.
 */
public final class LayoutFragmentSearchSongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView titleBack;

  private LayoutFragmentSearchSongsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull EditText editQuery,
      @NonNull RecyclerView searchList, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.back = back;
    this.editQuery = editQuery;
    this.searchList = searchList;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSearchSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not turned into layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSearchSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_search_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSearchSongsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.back;
      // The cast throws ClassCastException if the view with this id is not a RelativeLayout,
      // before the null check runs; a null result casts without error.
      RelativeLayout back = (RelativeLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = (EditText) rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = (RecyclerView) rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      return new LayoutFragmentSearchSongsBinding((RelativeLayout) rootView, back, editQuery,
          searchList, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
