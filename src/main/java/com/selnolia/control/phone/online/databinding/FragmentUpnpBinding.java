/*
 * Binds the fragment_upnp layout, a RelativeLayout holding a FrameLayout, a
 * ContentLoadingProgressBar and three ImageViews, plus a playback container that is optional. bind
 * checks the required views in order and throws on the first one that is missing. It accepts a
 * layout without playback and stores null for that field. The inflate overloads build the tree and
 * pass its root to bind.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class FragmentUpnpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The only nullable field. Callers must check it before use, because bind stores whatever the
   * lookup returns, including null.
   */
  @Nullable
  public final RelativeLayout playback;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ImageView titleMenuAdd;

  @NonNull
  public final ImageView titleMenuMore;

  @NonNull
  public final ImageView titleMenuSort;

  private FragmentUpnpBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @Nullable RelativeLayout playback, @NonNull ContentLoadingProgressBar progress,
      @NonNull ImageView titleMenuAdd, @NonNull ImageView titleMenuMore,
      @NonNull ImageView titleMenuSort) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.playback = playback;
    this.progress = progress;
    this.titleMenuAdd = titleMenuAdd;
    this.titleMenuMore = titleMenuMore;
    this.titleMenuSort = titleMenuSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpnpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpnpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root. The parent only lends layout
    // params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upnp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpnpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      RelativeLayout playback = rootView.findViewById(R.id.playback);

      // The optional playback lookup above never assigns id. A later failure therefore still
      // reports the correct required view.
      id = R.id.progress;
      ContentLoadingProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_menu_add;
      ImageView titleMenuAdd = rootView.findViewById(id);
      if (titleMenuAdd == null) {
        break missingId;
      }

      id = R.id.title_menu_more;
      ImageView titleMenuMore = rootView.findViewById(id);
      if (titleMenuMore == null) {
        break missingId;
      }

      id = R.id.title_menu_sort;
      ImageView titleMenuSort = rootView.findViewById(id);
      if (titleMenuSort == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout. playback may be null at
      // this point.
      return new FragmentUpnpBinding((RelativeLayout) rootView, flContent, playback, progress,
          titleMenuAdd, titleMenuMore, titleMenuSort);
    }
    // Reached only through a break. It names the first required id that was not found, by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
