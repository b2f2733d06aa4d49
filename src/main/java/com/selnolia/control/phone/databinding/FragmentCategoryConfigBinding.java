/*
 * Gives typed access to six RecyclerView lists of the fragment_category_config layout under a
 * LinearLayout root. inflate builds the tree and calls bind; bind checks the ids in a fixed order
 * and either returns a binding with every list set or throws naming the first one absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentCategoryConfigBinding implements ViewBinding {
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

  private FragmentCategoryConfigBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCategoryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater derive layout parameters for the
    // root from that container; with a null parent, as in the one-argument overload, none are
    // derived.
    View root = inflater.inflate(R.layout.fragment_category_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup so the handler after the block knows which one
    // failed. Example: if area_list exists but genre_list does not, the block breaks at the second
    // check with id equal to R.id.genre_list, and the remaining four lists are never searched.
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

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentCategoryConfigBinding((LinearLayout) rootView, areaList, genreList,
          sortList, sourcesList, videoTypeList, yearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
