/*
 * Gives typed access to the views of the activity_home layout, whose root is a ConstraintLayout.
 * Some views are required and some may be absent, so bind checks only the required ids and stores
 * whatever the optional lookups return, including null. inflate creates the view tree and forwards
 * it to bind. The private constructor receives the results. A missing required view stops binding
 * with a NullPointerException naming its id; missing optional views leave their fields null
 * instead.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

import net.center.blurview.ShapeBlurView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @Nullable
  public final RoundedImageView backgroundPlayFragment;

  @Nullable
  public final ShapeBlurView blurview;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView dsp;

  @Nullable
  public final ImageView eq;

  @Nullable
  public final FrameLayout fragmentContainer;

  @Nullable
  public final ConstraintLayout lMenu;

  @Nullable
  public final LinearLayout llTop;

  @NonNull
  public final ImageView menu;

  @Nullable
  public final ExpandableListView menuList;

  @Nullable
  public final FrameLayout musicControlTag;

  @Nullable
  public final FrameLayout musicControlTagLayout;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  @Nullable
  public final ConstraintLayout titleLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @Nullable RoundedImageView backgroundPlayFragment, @Nullable ShapeBlurView blurview,
      @NonNull FrameLayout content, @NonNull ImageView dsp, @Nullable ImageView eq,
      @Nullable FrameLayout fragmentContainer, @Nullable ConstraintLayout lMenu,
      @Nullable LinearLayout llTop, @NonNull ImageView menu, @Nullable ExpandableListView menuList,
      @Nullable FrameLayout musicControlTag, @Nullable FrameLayout musicControlTagLayout,
      @NonNull ImageView settings, @NonNull ImageView source, @NonNull TextView title,
      @Nullable ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundPlayFragment = backgroundPlayFragment;
    this.blurview = blurview;
    this.content = content;
    this.dsp = dsp;
    this.eq = eq;
    this.fragmentContainer = fragmentContainer;
    this.lMenu = lMenu;
    this.llTop = llTop;
    this.menu = menu;
    this.menuList = menuList;
    this.musicControlTag = musicControlTag;
    this.musicControlTagLayout = musicControlTagLayout;
    this.settings = settings;
    this.source = source;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; attachment follows by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are looked up without a check.
    int id;
    // Only required lookups assign id, and optional lookups pass their id straight to
    // findViewById, so when the error path runs, id names a required view.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // A null result here does not leave the block; the field is simply null in a layout that
      // lacks this view.
      RoundedImageView backgroundPlayFragment = rootView.findViewById(R.id.background_play_fragment);

      ShapeBlurView blurview = rootView.findViewById(R.id.blurview);

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dsp;
      ImageView dsp = rootView.findViewById(id);
      if (dsp == null) {
        break missingId;
      }

      ImageView eq = rootView.findViewById(R.id.eq);

      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);

      ConstraintLayout lMenu = rootView.findViewById(R.id.l_menu);

      LinearLayout llTop = rootView.findViewById(R.id.ll_top);

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      ExpandableListView menuList = rootView.findViewById(R.id.menu_list);

      FrameLayout musicControlTag = rootView.findViewById(R.id.music_control_tag);

      FrameLayout musicControlTagLayout = rootView.findViewById(R.id.music_control_tag_layout);

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.source;
      ImageView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout titleLayout = rootView.findViewById(R.id.title_layout);

      // The cast requires the layout root to be a ConstraintLayout; several arguments are
      // ImageViews or FrameLayouts, so their order must match the constructor exactly.
      return new ActivityHomeBinding((ConstraintLayout) rootView, back, backgroundPlayFragment,
          blurview, content, dsp, eq, fragmentContainer, lMenu, llTop, menu, menuList,
          musicControlTag, musicControlTagLayout, settings, source, title, titleLayout);
    }
    // Example: a layout variant without eq but with every required view binds, leaving eq null;
    // one without settings fails here with a message naming settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
