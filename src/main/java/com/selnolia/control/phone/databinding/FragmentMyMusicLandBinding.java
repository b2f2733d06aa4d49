/*
 * Gives typed access to the views of the fragment_my_music_land layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind, or a caller can hand
 * bind a tree it inflated itself. bind finds every view by ID, stops at the first missing one, and
 * throws an exception naming that ID. It then builds the instance, so all public fields are
 * non-null. The my_progress entry is wrapped in a nested IncludeProgressBinding, not kept as a
 * bare view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentMyMusicLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView in this layout, although the search layout uses a TextView under the same
   * empty_reminds ID. Code that is shared between the two must not assume one type.
   */
  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final ProgressBar footProgress;

  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RelativeLayout historyTitle;

  @NonNull
  public final TextView loadMore;

  /**
   * Nested binding for the included layout whose root carries the my_progress ID.
   */
  @NonNull
  public final IncludeProgressBinding myProgress;

  @NonNull
  public final RecyclerView mySheetView;

  @NonNull
  public final TextView refresh;

  /**
   * Typed as SmartRefreshLayout, so bind fails with ClassCastException if the view with this ID is
   * of another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView viewAll;

  /**
   * Private, so only bind creates instances after confirming each view exists.
   */
  private FragmentMyMusicLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyReminds, @NonNull ProgressBar footProgress,
      @NonNull ProgressBar headProgress, @NonNull LinearLayout historyLayout,
      @NonNull RelativeLayout historyTitle, @NonNull TextView loadMore,
      @NonNull IncludeProgressBinding myProgress, @NonNull RecyclerView mySheetView,
      @NonNull TextView refresh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvHistory, @NonNull TextView tvHistoryCount, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.emptyReminds = emptyReminds;
    this.footProgress = footProgress;
    this.headProgress = headProgress;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.loadMore = loadMore;
    this.myProgress = myProgress;
    this.mySheetView = mySheetView;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.tvHistory = tvHistory;
    this.tvHistoryCount = tvHistoryCount;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and its layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. That keeps the return value this layout's root, and the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_music_land, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicLandBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out of this block leaves id set to the ID that
    // could not be found. Later lookups are skipped.
    missingId: {
      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.foot_progress;
      ProgressBar footProgress = rootView.findViewById(id);
      if (footProgress == null) {
        break missingId;
      }

      id = R.id.head_progress;
      ProgressBar headProgress = rootView.findViewById(id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      RelativeLayout historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.my_progress;
      View myProgress = rootView.findViewById(id);
      if (myProgress == null) {
        break missingId;
      }
      // Binding the included layout happens only after the null check, and its own missing views
      // are reported by that nested bind.
      IncludeProgressBinding binding_myProgress = IncludeProgressBinding.bind(myProgress);

      id = R.id.my_sheet_view;
      RecyclerView mySheetView = rootView.findViewById(id);
      if (mySheetView == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_count;
      TextView tvHistoryCount = rootView.findViewById(id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentMyMusicLandBinding((ConstraintLayout) rootView, emptyReminds, footProgress,
          headProgress, historyLayout, historyTitle, loadMore, binding_myProgress, mySheetView,
          refresh, refreshLayout, tvHistory, tvHistoryCount, viewAll);
    }
    // Converts the missing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
