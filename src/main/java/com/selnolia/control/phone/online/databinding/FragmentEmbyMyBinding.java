/*
 * Binds the four required children of the fragment_emby_my layout, whose root is a
 * NestedScrollView, to typed final fields. The inflate overloads inflate the layout and give the
 * root to bind. bind looks up each id in turn and builds the object only when all four are
 * present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class FragmentEmbyMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerFavorite;

  @NonNull
  public final LinearLayout settingLayout;

  private FragmentEmbyMyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerFavorite, @NonNull LinearLayout settingLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.recyclerFavorite = recyclerFavorite;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root as NestedScrollView rather than plain View, so scroll calls need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentEmbyMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbyMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching is left to the explicit addView so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_emby_my, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbyMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Because id is set before each search, breaking out leaves it on the first missing view; for
    // example, if iv_icon is absent, recycler_favorite and setting_layout are never looked up.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_favorite;
      RecyclerView recyclerFavorite = rootView.findViewById(id);
      if (recyclerFavorite == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, so binding another view type throws
      // ClassCastException here.
      return new FragmentEmbyMyBinding((NestedScrollView) rootView, contentLayout, ivIcon,
          recyclerFavorite, settingLayout);
    }
    // The full resource name, ending in ":id/" and the view's id name, is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
