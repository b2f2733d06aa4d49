/*
 * Binds the old_app_layout_fragment_search_songs layout under a RelativeLayout root: a
 * RelativeLayout, an EditText, a RecyclerView and an ImageView, all looked up by id. The inflate
 * overloads produce the view tree and delegate to bind. bind either returns a holder with all four
 * non-null references or throws, naming the first id that was not found.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppLayoutFragmentSearchSongsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by id, held separately from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout back;

  /**
   * The EditText field; this class only holds the reference and attaches no listeners to it.
   */
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView titleBack;

  private OldAppLayoutFragmentSearchSongsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull EditText editQuery, @NonNull RecyclerView searchList,
      @NonNull ImageView titleBack) {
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
  public static OldAppLayoutFragmentSearchSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppLayoutFragmentSearchSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches separately; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.old_app_layout_fragment_search_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppLayoutFragmentSearchSongsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks go back, edit_query, searchList, title_back. Because id is updated before each
    // findViewById, a break leaves the id of the first null result; with edit_query and title_back
    // both absent, edit_query is reported.
    missingId: {
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new OldAppLayoutFragmentSearchSongsBinding((RelativeLayout) rootView, back, editQuery,
          searchList, titleBack);
    }
    // Resolves the id to a name such as package:id/edit_query for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
