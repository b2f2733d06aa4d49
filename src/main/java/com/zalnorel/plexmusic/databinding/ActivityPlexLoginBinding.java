/*
 * Holds typed references to the nine views of the activity_plex_login layout, under a
 * RelativeLayout root. inflate creates the layout and hands it to bind. bind looks up each view by
 * id, and it builds the binding only when all are present; otherwise it throws naming the first
 * missing id. The fields include the noLoginTips block, the title bar and the progress bar.
 */
package com.zalnorel.plexmusic.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.zalnorel.plexmusic.R;

public final class ActivityPlexLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout noLoginTips;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLibrary;

  @NonNull
  public final TextView tvLibrary;

  /**
   * Private, so instances come only from bind once all nine views are found.
   */
  private ActivityPlexLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout noLoginTips, @NonNull RelativeLayout playbackLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView sort, @NonNull ImageView titleBack,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLibrary,
      @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.logo = logo;
    this.noLoginTips = noLoginTips;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.sort = sort;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleLibrary = titleLibrary;
    this.tvLibrary = tvLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlexLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params from the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlexLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the explicit addView below decides
    // attachment, so bind gets this root.
    View root = inflater.inflate(R.layout.activity_plex_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlexLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for reporting: logo is checked first, and the first null stops the lookups.
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noLoginTips;
      LinearLayout noLoginTips = rootView.findViewById(id);
      if (noLoginTips == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_library;
      LinearLayout titleLibrary = rootView.findViewById(id);
      if (titleLibrary == null) {
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPlexLoginBinding((RelativeLayout) rootView, logo, noLoginTips,
          playbackLayout, progressBar, sort, titleBack, titleLayout, titleLibrary, tvLibrary);
    }
    // Maps the id that failed to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
