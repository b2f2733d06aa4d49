/*
 * Inflates the fragment_sony_genre layout and binds its two RecyclerViews, both required. Unlike
 * the other bindings here, it keeps the root as a plain View with no cast, so the layout's top
 * element can be of any view type. Either inflate overload goes through bind, which throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class FragmentSonyGenreBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View, and callers that need a container type must cast it
   * themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerGroup;

  private FragmentSonyGenreBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerCategory, @NonNull RecyclerView recyclerGroup) {
    this.rootView = rootView;
    this.recyclerCategory = recyclerCategory;
    this.recyclerGroup = recyclerGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sony_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyGenreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_category;
      RecyclerView recyclerCategory = rootView.findViewById(id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = rootView.findViewById(id);
      if (recyclerGroup == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the root's class can never cause a
      // ClassCastException in this binding.
      return new FragmentSonyGenreBinding(rootView, recyclerCategory, recyclerGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
