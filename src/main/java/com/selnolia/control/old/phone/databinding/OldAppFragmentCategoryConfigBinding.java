/*
 * Binds the category-configuration layout, a LinearLayout root with six RecyclerViews, to public
 * final fields. Either inflate overload creates the tree from old_app_fragment_category_config and
 * delegates to bind. bind can also be called on its own for a tree inflated elsewhere. It checks
 * the ids in a fixed order and stops at the first one not found, so a layout missing several lists
 * reports only the earliest.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentCategoryConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final RecyclerView genreList;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final RecyclerView sourcesList;

  @NonNull
  public final RecyclerView videoTypeList;

  @NonNull
  public final RecyclerView yearList;

  private OldAppFragmentCategoryConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaList, @NonNull RecyclerView genreList,
      @NonNull RecyclerView sortList, @NonNull RecyclerView sourcesList,
      @NonNull RecyclerView videoTypeList, @NonNull RecyclerView yearList) {
    this.rootView = rootView;
    this.areaList = areaList;
    this.genreList = genreList;
    this.sortList = sortList;
    this.sourcesList = sourcesList;
    this.videoTypeList = videoTypeList;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating with no container: no layout params are taken from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentCategoryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and addView below attaches it only on request; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.old_app_fragment_category_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentCategoryConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step reassigns id before searching, and a null result jumps past the return to the
    // throw. Example: if area_list and genre_list exist but sort_list does not, id equals
    // R.id.sort_list at the break, and the last three lists are never searched.
    missingId: {
      id = R.id.area_list;
      RecyclerView areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.genre_list;
      RecyclerView genreList = rootView.findViewById(id);
      if (genreList == null) {
        break missingId;
      }

      id = R.id.sort_list;
      RecyclerView sortList = rootView.findViewById(id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.sources_list;
      RecyclerView sourcesList = rootView.findViewById(id);
      if (sourcesList == null) {
        break missingId;
      }

      id = R.id.video_type_list;
      RecyclerView videoTypeList = rootView.findViewById(id);
      if (videoTypeList == null) {
        break missingId;
      }

      id = R.id.year_list;
      RecyclerView yearList = rootView.findViewById(id);
      if (yearList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new OldAppFragmentCategoryConfigBinding((LinearLayout) rootView, areaList, genreList,
          sortList, sourcesList, videoTypeList, yearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException that names the missing resource rather than returning a
    // holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
