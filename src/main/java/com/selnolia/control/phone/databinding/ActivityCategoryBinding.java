/*
 * Binds the category screen layout to typed fields: a title bar, a category name with its
 * LinearLayout holder, a config panel and a RecyclerView list. Both inflate overloads end in bind.
 * bind finds each id below the root and stops at the first missing one with a NullPointerException
 * naming it. Otherwise it casts the root to RelativeLayout and builds the binding. The final
 * fields point at the live views, so text or adapters set through them act on the screen directly.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * RelativeLayout because bind casts the root to that class; getRoot returns the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout categoryNameLayout;

  @NonNull
  public final RelativeLayout configPanel;

  /**
   * bind only looks this view up; any adapter or layout setup beyond the XML comes from the
   * caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityCategoryBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, when given, only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_name;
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

      // findViewById returns the first match in a depth-first search, so if a second view inside
      // this layout had the id title, it would never be the one bound.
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

      // A root of any other class fails this cast with ClassCastException, after all lookups have
      // passed.
      return new ActivityCategoryBinding((RelativeLayout) rootView, categoryName,
          categoryNameLayout, configPanel, list, title, titleBack, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
