/*
 * Binds the netease_fragment_scence_radio layout, holding its RelativeLayout root, a ProgressBar,
 * a RecyclerView and a nested NeteaseIncludeTitleLayoutBinding. bind finds the progress bar and
 * the list by id. It then finds the titleLayout view and hands it to
 * NeteaseIncludeTitleLayoutBinding.bind, storing the returned object instead of the raw view.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

public final class NeteaseFragmentScenceRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView scenceTagList;

  /**
   * Holds the object returned by NeteaseIncludeTitleLayoutBinding.bind for the view under
   * R.id.titleLayout, not that view itself.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseFragmentScenceRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView scenceTagList,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scenceTagList = scenceTagList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseFragmentScenceRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentScenceRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_scence_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentScenceRadioBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scenceTagList;
      RecyclerView scenceTagList = (RecyclerView) rootView.findViewById(id);
      if (scenceTagList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Taken as a plain View with no cast, since it is only handed on to the nested binding's
      // bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Anything it throws passes out of this method unchanged, since nothing here catches it.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      return new NeteaseFragmentScenceRadioBinding((RelativeLayout) rootView, progressBar,
          scenceTagList, binding_titleLayout);
    }
    // Reached only from the three null checks; failures inside the nested bind do not come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
