/*
 * Wraps the fragment_online_album layout, whose root must be a FrameLayout, and holds eleven child
 * views in final fields. These include a RecyclerView, a ConstraintLayout, a LinearLayout and
 * several ImageViews and TextViews. inflate produces the root and hands it to bind. bind checks
 * each ID in a fixed order and returns a complete instance or throws on the first missing one, so
 * no field of a returned binding is null.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class FragmentOnlineAlbumBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, distinct from titleLayout, which is a ConstraintLayout found inside this
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView trackList;

  /**
   * Private, taking the views bind found in the same order they are looked up; the signature, the
   * fields and the call in bind must stay aligned.
   */
  private FragmentOnlineAlbumBinding(@NonNull FrameLayout rootView, @NonNull TextView error,
      @NonNull ImageView errorIcon, @NonNull ImageView favorite, @NonNull ImageView info,
      @NonNull ImageView menu, @NonNull LinearLayout noData, @NonNull ImageView sort,
      @NonNull ImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleText, @NonNull RecyclerView trackList) {
    this.rootView = rootView;
    this.error = error;
    this.errorIcon = errorIcon;
    this.favorite = favorite;
    this.info = info;
    this.menu = menu;
    this.noData = noData;
    this.sort = sort;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.trackList = trackList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, which then requires it
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_online_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any step below jumps straight to the throw with id holding the failed lookup.
    // Example: if error and error_icon are found but favorite is not, the exception names favorite
    // and the later IDs are never searched.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // findViewById casts to ConstraintLayout, so the title_layout element must be one or a
      // subclass; a different layout type there throws ClassCastException on this line.
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trackList;
      // The field takes its name from the ID exactly as written, so this binding's trackList field
      // corresponds to R.id.trackList.
      RecyclerView trackList = rootView.findViewById(id);
      if (trackList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not itself a FrameLayout, even when all eleven
      // views were found.
      return new FragmentOnlineAlbumBinding((FrameLayout) rootView, error, errorIcon, favorite,
          info, menu, noData, sort, titleBack, titleLayout, titleText, trackList);
    }
    // Resolves the failed numeric ID to its package:type/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
