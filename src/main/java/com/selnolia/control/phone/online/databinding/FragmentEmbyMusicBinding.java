/*
 * Binds the views of the fragment_emby_music layout to typed final fields: a RecyclerView list
 * inside a SmartRefreshLayout, three progress bars and the text and image views around them. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each required id in
 * order and constructs the object only once all nine children are found, so no field of an
 * instance is null. A missing child raises a NullPointerException naming its id.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.online.R;

public final class FragmentEmbyMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final ProgressBar footProgress;

  @NonNull
  public final ProgressBar headProgress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView refresh;

  /**
   * The refresh container, distinct from the refresh field above, which is a TextView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar songProgress;

  @NonNull
  public final TextView tvEmpty;

  private FragmentEmbyMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyReminds, @NonNull ProgressBar footProgress,
      @NonNull ProgressBar headProgress, @NonNull RecyclerView list, @NonNull TextView loadMore,
      @NonNull TextView refresh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ProgressBar songProgress, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyReminds = emptyReminds;
    this.footProgress = footProgress;
    this.headProgress = headProgress;
    this.list = list;
    this.loadMore = loadMore;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.songProgress = songProgress;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root as RelativeLayout; it is the same view bind received.
    return rootView;
  }

  @NonNull
  public static FragmentEmbyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's XML layout attributes are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; if it were true, inflate
    // would return the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_emby_music, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly and needs a non-null parent; a null parent with
      // attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbyMusicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // id is updated before every lookup, so leaving this labeled block early keeps the id of the
    // first missing view. Lookups after it are skipped, so one failure hides any others.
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

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The assignment casts the found view to SmartRefreshLayout, so a refresh_layout view of
      // another type fails with ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.song_progress;
      ProgressBar songProgress = rootView.findViewById(id);
      if (songProgress == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast then requires the root itself
      // to be a RelativeLayout.
      return new FragmentEmbyMusicBinding((RelativeLayout) rootView, emptyReminds, footProgress,
          headProgress, list, loadMore, refresh, refreshLayout, songProgress, tvEmpty);
    }
    // The resource name, for example one ending in ":id/tv_empty" when tv_empty is missing, makes
    // the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
