/*
 * Binds the netease_activity_scence_radio layout: a RelativeLayout root with three direct views
 * and an included title layout. inflate builds the layout and calls bind. bind finds the views by
 * id and wraps the include's root in its own NeteaseIncludeTitleLayoutBinding. If a required view
 * is absent, bind throws with its resource name instead of returning a partial binding.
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

public final class NeteaseActivityScenceRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView scenceTagList;

  /**
   * A nested binding for the included title layout rather than a single view, so its own children
   * are reached through this object.
   */
  @NonNull
  public final NeteaseIncludeTitleLayoutBinding titleLayout;

  private NeteaseActivityScenceRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView scenceTagList,
      @NonNull NeteaseIncludeTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.playbackLayout = playbackLayout;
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
  public static NeteaseActivityScenceRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityScenceRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_scence_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityScenceRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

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
      // The include is fetched as a plain View, since its root type is decided by the included
      // layout, and it is checked for presence before being passed on.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the include's root is known to exist, and binds the title layout's own
      // children from that root.
      NeteaseIncludeTitleLayoutBinding binding_titleLayout = NeteaseIncludeTitleLayoutBinding.bind(titleLayout);

      return new NeteaseActivityScenceRadioBinding((RelativeLayout) rootView, playbackLayout,
          progressBar, scenceTagList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
