/*
 * Binds fragment_favorite_album, keeping its root as a plain View without a cast, to a nested
 * progress binding, an ImageView and two nullable title views. bind requires album_progress and
 * hint and throws with the first one absent. title_layout and title_text_land may be missing,
 * which leaves those fields null, so callers must check them before use.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentFavoriteAlbumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncludeProgressBinding albumProgress;

  @NonNull
  public final ImageView hint;

  /**
   * Null when bind finds no title_layout; in that case no nested binding is built.
   */
  @Nullable
  public final IncludeTitleBinding titleLayout;

  @Nullable
  public final TextView titleTextLand;

  private FragmentFavoriteAlbumBinding(@NonNull View rootView,
      @NonNull IncludeProgressBinding albumProgress, @NonNull ImageView hint,
      @Nullable IncludeTitleBinding titleLayout, @Nullable TextView titleTextLand) {
    this.rootView = rootView;
    this.albumProgress = albumProgress;
    this.hint = hint;
    this.titleLayout = titleLayout;
    this.titleTextLand = titleTextLand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_progress;
      // The progress include is fetched as a View and wrapped by IncludeProgressBinding.bind on
      // the next line.
      View albumProgress = rootView.findViewById(id);
      if (albumProgress == null) {
        break missingId;
      }
      IncludeProgressBinding binding_albumProgress = IncludeProgressBinding.bind(albumProgress);

      id = R.id.hint;
      ImageView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The title views exist only in some layout variants, so they are optional.
      id = R.id.title_layout;
      // No break follows this lookup, so a missing title_layout only yields a null binding.
      View titleLayout = rootView.findViewById(id);
      IncludeTitleBinding binding_titleLayout;
      if (titleLayout != null) {
        binding_titleLayout = IncludeTitleBinding.bind(titleLayout);
      } else {
        binding_titleLayout = null;
      }

      id = R.id.title_text_land;
      // Passed on as null when absent; id is reassigned here, but no break can follow, so the
      // error path only ever reports album_progress or hint.
      TextView titleTextLand = rootView.findViewById(id);

      // No cast is needed because the root field is typed View, so a root element of any type is
      // accepted.
      return new FragmentFavoriteAlbumBinding(rootView, binding_albumProgress, hint,
          binding_titleLayout, titleTextLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
