/*
 * Binds layout old_app_activity_category, under a RelativeLayout root, to typed final fields: two
 * TextViews, a LinearLayout, a RecyclerView, an ImageView and two RelativeLayouts. The inflate
 * overloads create the tree and delegate to bind, which can also wrap a tree built elsewhere. bind
 * checks the seven ids in order and reaches the private constructor only if none is missing. That
 * makes bind the single point where a layout whose ids do not match these fields is detected.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout. bind's cast requires the inflated or supplied root to
   * be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout categoryNameLayout;

  @NonNull
  public final RelativeLayout configPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout categoryNameLayout,
      @NonNull RelativeLayout configPanel, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryNameLayout = categoryNameLayout;
    this.configPanel = configPanel;
    this.list = list;
    this.title = title;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left unattached and gets no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent supplies LayoutParams, and the addView
    // below attaches only on request, throwing NullPointerException if parent is null at that
    // point.
    View root = inflater.inflate(R.layout.old_app_activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.category_name;
      // Each lookup covers rootView itself and its descendants. A view found with the right id but
      // a different class throws ClassCastException at the assignment, because findViewById is
      // generic.
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_name_layout;
      LinearLayout categoryNameLayout = rootView.findViewById(id);
      if (categoryNameLayout == null) {
        break missingId;
      }

      id = R.id.config_panel;
      RelativeLayout configPanel = rootView.findViewById(id);
      if (configPanel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every local is non-null here, which is what the @NonNull fields promise.
      return new OldAppActivityCategoryBinding((RelativeLayout) rootView, categoryName,
          categoryNameLayout, configPanel, list, title, titleBack, titleLayout);
    }
    // For example, a tree lacking config_panel fails on the third lookup with id equal to
    // R.id.config_panel, so the message names config_panel even if list or title are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
