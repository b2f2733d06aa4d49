/*
 * Gathers the views of the activity_home_land layout into one object of typed final fields, so
 * callers can reach each child without calling findViewById themselves. The inflate overloads
 * inflate the layout, attach it to a parent only when asked, and pass the root to bind. bind can
 * also be called directly on a view that already holds this layout. bind looks up each id in a
 * fixed order and throws a NullPointerException naming the first required id it cannot find. The
 * four fields marked @Nullable get whatever their lookup returns, which may be null.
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

public final class ActivityHomeLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * background, backgroundPlayFragment, eq and musicControlTag are stored straight from
   * findViewById with no check, so each may be null and must be tested before use.
   */
  @Nullable
  public final RoundedImageView background;

  @Nullable
  public final RoundedImageView backgroundPlayFragment;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView dsp;

  @Nullable
  public final ImageView eq;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout lMenu;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ExpandableListView menuList;

  @NonNull
  public final ImageView mouse;

  @Nullable
  public final FrameLayout musicControlTag;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  private ActivityHomeLandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @Nullable RoundedImageView background, @Nullable RoundedImageView backgroundPlayFragment,
      @NonNull ShapeBlurView blurview, @NonNull FrameLayout content, @NonNull ImageView dsp,
      @Nullable ImageView eq, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout lMenu, @NonNull LinearLayout llTop, @NonNull ImageView menu,
      @NonNull ExpandableListView menuList, @NonNull ImageView mouse,
      @Nullable FrameLayout musicControlTag, @NonNull ImageView settings, @NonNull ImageView source,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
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
    this.mouse = mouse;
    this.musicControlTag = musicControlTag;
    this.settings = settings;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, already cast to ConstraintLayout; callers pass this
    // to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityHomeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for a container, so the root keeps
    // only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent, while leaving the attach step to the check below. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_home_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks as a direct bind call, so a layout missing a required
    // id fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // In this labelled block, each required lookup that returns null breaks out with id still
    // holding that lookup's resource id, so the code after the block can name it. Reaching the
    // return inside the block means every required view was found.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // No null check follows here or for background_play_fragment, eq and music_control_tag, so a
      // layout without these ids still binds.
      id = R.id.background;
      RoundedImageView background = rootView.findViewById(id);

      id = R.id.background_play_fragment;
      RoundedImageView backgroundPlayFragment = rootView.findViewById(id);

      id = R.id.blurview;
      ShapeBlurView blurview = rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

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

      id = R.id.eq;
      ImageView eq = rootView.findViewById(id);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.l_menu;
      ConstraintLayout lMenu = rootView.findViewById(id);
      if (lMenu == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ExpandableListView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.mouse;
      ImageView mouse = rootView.findViewById(id);
      if (mouse == null) {
        break missingId;
      }

      id = R.id.music_control_tag;
      FrameLayout musicControlTag = rootView.findViewById(id);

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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind needs
      // the root of this layout, not one of its children.
      return new ActivityHomeLandBinding((ConstraintLayout) rootView, back, background,
          backgroundPlayFragment, blurview, content, dsp, eq, fragmentContainer, lMenu, llTop, menu,
          menuList, mouse, musicControlTag, settings, source, title);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // dsp view gives a message ending in id/dsp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
