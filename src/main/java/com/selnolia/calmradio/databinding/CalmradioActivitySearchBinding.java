/*
 * Binds seven views of the calmradio_activity_search layout, including an EditText, a
 * RecyclerView, a ProgressBar and two TextViews, to typed final fields. inflate creates the view
 * tree unattached and passes its root to bind. bind resolves each id in a fixed order and builds
 * the object only when all of them resolve; the first missing id ends the lookup with a
 * NullPointerException naming it.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioActivitySearchBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same view that was given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearch;

  private CalmradioActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView genreList, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.genreList = genreList;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, which leaves the root detached.
   */
  @NonNull
  public static CalmradioActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only shapes the root's layout params,
    // and the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.calmradio_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_search, genre_list, iv_back, progressBar, title_layout, tv_empty and tv_search in
   * that order, so a root missing both iv_back and tv_empty reports iv_back.
   */
  @NonNull
  public static CalmradioActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.genre_list;
      RecyclerView genreList = rootView.findViewById(id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout must be a LinearLayout here; a layout declaring it as another type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CalmradioActivitySearchBinding((RelativeLayout) rootView, etSearch, genreList,
          ivBack, progressBar, titleLayout, tvEmpty, tvSearch);
    }
    // id still has the failed lookup's value; getResourceName gives it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
