/*
 * Binds the fragment_box_my layout: a rounded avatar, a name, a logout label, a user panel and a
 * list of favourites. inflate creates the views and passes the root to bind, which requires five
 * ids in order and throws on the first missing one. This binding keeps its root as a plain View,
 * so bind accepts whatever root type the layout declares.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class FragmentBoxMyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * RoundedImageView comes from the makeramen library. The layout must use that class under
   * iv_head.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerFavorite;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Private, reached only through bind after all five lookups succeed.
   */
  private FragmentBoxMyBinding(@NonNull View rootView, @NonNull RoundedImageView ivHead,
      @NonNull RecyclerView recyclerFavorite, @NonNull TextView tvLogout,
      @NonNull TextView tvName, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.recyclerFavorite = recyclerFavorite;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_box_my, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out here, skipping construction and reaching the throw.
    missingId: {
      id = R.id.iv_head;
      // The generic lookup result is cast on assignment, so a different view type under iv_head
      // throws a ClassCastException rather than breaking.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recycler_favorite;
      RecyclerView recyclerFavorite = rootView.findViewById(id);
      if (recyclerFavorite == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // rootView is passed through uncast, so no ClassCastException can come from the root itself.
      return new FragmentBoxMyBinding(rootView, ivHead, recyclerFavorite, tvLogout, tvName,
          userLayout);
    }
    // id holds the last id tried, for example R.id.user_layout when only that panel is missing, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
