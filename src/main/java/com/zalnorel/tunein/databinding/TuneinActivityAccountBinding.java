/*
 * View binding for the account screen layout. Inflate builds the views from the layout, and bind
 * looks up every required child by id, failing fast if any is absent, then keeps them as final
 * fields beside the ConstraintLayout root. The title layout gets its own binding object, built
 * from the view found under titleLayout.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TuneinActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TuneinIncludeTitleLayoutBinding titleLayout;

  private TuneinActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView coverImage, @NonNull TextView email, @NonNull LinearLayout layoutInfo,
      @NonNull Button logout, @NonNull TextView name, @NonNull FrameLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView subTitle,
      @NonNull TuneinIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.email = email;
    this.layoutInfo = layoutInfo;
    this.logout = logout;
    this.name = name;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subTitle = subTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the caller must attach it, for example
    // with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params, and it keeps bind's input
    // equal to the layout's own root. Attaching happens below only on request, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tunein_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all the lookups. Any miss leaves it with break while id still holds
    // the failing id, which the code after the block turns into a resource name for the error.
    missingId: {
      id = R.id.coverImage;
      ImageFilterView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      FrameLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because it is the root of an included layout, and that layout's
      // own binding class wraps it next.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TuneinIncludeTitleLayoutBinding binding_titleLayout = TuneinIncludeTitleLayoutBinding.bind(titleLayout);

      // The cast assumes the layout root is a ConstraintLayout; a different view holding these ids
      // would throw ClassCastException.
      return new TuneinActivityAccountBinding((ConstraintLayout) rootView, coverImage, email,
          layoutInfo, logout, name, playbackLayout, progressBar, recyclerView, refreshLayout,
          subTitle, binding_titleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so a missing logout button gives a message ending in id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
