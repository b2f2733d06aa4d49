/*
 * Gathers the views of the activity_home_p layout into typed final fields. inflate inflates the
 * layout, attaches it only when asked, and hands the root to bind, which looks up thirteen ids in
 * order. All thirteen are required, so bind either returns a binding whose fields are all non-null
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityHomePBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView dsp;

  @NonNull
  public final ImageView eq;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView mouse;

  @NonNull
  public final RelativeLayout musicControlTagLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private; reached only from bind after all thirteen lookups have succeeded.
   */
  private ActivityHomePBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btLayout, @NonNull FrameLayout content, @NonNull ImageView dsp,
      @NonNull ImageView eq, @NonNull ImageView menu, @NonNull ImageView mouse,
      @NonNull RelativeLayout musicControlTagLayout, @NonNull RelativeLayout searchLayout,
      @NonNull ImageView settings, @NonNull ImageView source, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btLayout = btLayout;
    this.content = content;
    this.dsp = dsp;
    this.eq = eq;
    this.menu = menu;
    this.mouse = mouse;
    this.musicControlTagLayout = musicControlTagLayout;
    this.searchLayout = searchLayout;
    this.settings = settings;
    this.source = source;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHomePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. If attachToParent is true, parent must not
    // be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_home_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each failed lookup breaks out of this block with id set to the resource id that was not
    // found; the thrown message is built from that id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_layout;
      LinearLayout btLayout = rootView.findViewById(id);
      if (btLayout == null) {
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

      // eq is required here, unlike in ActivityHomeLandBinding, where the same id is allowed to be
      // absent. A layout without it makes this bind throw.
      id = R.id.eq;
      ImageView eq = rootView.findViewById(id);
      if (eq == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mouse;
      ImageView mouse = rootView.findViewById(id);
      if (mouse == null) {
        break missingId;
      }

      id = R.id.music_control_tag_layout;
      RelativeLayout musicControlTagLayout = rootView.findViewById(id);
      if (musicControlTagLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must
      // receive the layout's root.
      return new ActivityHomePBinding((ConstraintLayout) rootView, back, btLayout, content, dsp, eq,
          menu, mouse, musicControlTagLayout, searchLayout, settings, source, title, titleLayout);
    }
    // Produces a package:type/entry name, for example one ending in id/title_layout when only the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
