/*
 * Binds the fragment_sub layout, the widest binding here, with sixteen fields. bind visits the ids
 * in a fixed order; twelve are required and stop binding when absent. headerMore, refreshLayout
 * and sort are looked up without a check and may stay null. The included title layout is wrapped
 * in an IncludeTitleBinding, while titleLayout is kept as a plain View of any type. inflate only
 * inflates the layout and delegates to bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToQueue;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView favor;

  /**
   * An IncludeTitleBinding built over the view under R.id.file_title_layout, not the view itself.
   */
  @NonNull
  public final IncludeTitleBinding fileTitleLayout;

  /**
   * Null when the bound layout has no R.id.header_more view.
   */
  @Nullable
  public final ImageView headerMore;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView pathList;

  /**
   * A SmartRefreshLayout from the smart refresh library, or null when the layout has none.
   */
  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final ImageView sort;

  @NonNull
  public final TextView titleBarText;

  /**
   * Typed as plain View, so any view class under R.id.title_layout binds without a cast check.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final ImageView viewport;

  private FragmentSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToQueue,
      @NonNull ImageView back, @NonNull ImageView favor,
      @NonNull IncludeTitleBinding fileTitleLayout, @Nullable ImageView headerMore,
      @NonNull ImageView hint, @NonNull RecyclerView list, @NonNull LinearLayout llContent,
      @NonNull ImageView menu, @NonNull RecyclerView pathList,
      @Nullable SmartRefreshLayout refreshLayout, @Nullable ImageView sort,
      @NonNull TextView titleBarText, @NonNull View titleLayout, @NonNull ImageView viewport) {
    this.rootView = rootView;
    this.addToQueue = addToQueue;
    this.back = back;
    this.favor = favor;
    this.fileTitleLayout = fileTitleLayout;
    this.headerMore = headerMore;
    this.hint = hint;
    this.list = list;
    this.llContent = llContent;
    this.menu = menu;
    this.pathList = pathList;
    this.refreshLayout = refreshLayout;
    this.sort = sort;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
    this.viewport = viewport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_to_queue;
      ImageView addToQueue = rootView.findViewById(id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.favor;
      ImageView favor = rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.file_title_layout;
      View fileTitleLayout = rootView.findViewById(id);
      if (fileTitleLayout == null) {
        break missingId;
      }
      // Built only after the null check above, so IncludeTitleBinding.bind gets a non-null view.
      IncludeTitleBinding binding_fileTitleLayout = IncludeTitleBinding.bind(fileTitleLayout);

      id = R.id.header_more;
      // Optional: a missing header_more leaves null here and binding continues to hint.
      ImageView headerMore = rootView.findViewById(id);

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.path_list;
      RecyclerView pathList = rootView.findViewById(id);
      if (pathList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Optional like sort below. Assigning id here does not affect errors, because the next break
      // can only follow a later required lookup that sets id again.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);

      id = R.id.title_bar_text;
      TextView titleBarText = rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewport;
      ImageView viewport = rootView.findViewById(id);
      if (viewport == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The three optional fields pass through as
      // whatever findViewById returned, null included.
      return new FragmentSubBinding((ConstraintLayout) rootView, addToQueue, back, favor,
          binding_fileTitleLayout, headerMore, hint, list, llContent, menu, pathList, refreshLayout,
          sort, titleBarText, titleLayout, viewport);
    }
    // id always names a required view here. For example, if header_more and hint are both absent,
    // the message names R.id.hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
