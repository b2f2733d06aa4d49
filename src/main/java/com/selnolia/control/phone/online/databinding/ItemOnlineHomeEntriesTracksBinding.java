/*
 * Binds the item_online_home_entries_tracks layout, rooted in a LinearLayout, to six typed child
 * views: a rounded image, a more container, a RecyclerView and three text views, one of them
 * tvMore. Either inflate overload inflates the layout and then calls bind. bind resolves every id
 * in turn and throws on the first one it cannot find. Callers get either a complete binding or an
 * exception, never one with some fields unset.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemOnlineHomeEntriesTracksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView url;

  private ItemOnlineHomeEntriesTracksBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull LinearLayout more,
      @NonNull RecyclerView rlContent, @NonNull TextView title, @NonNull TextView tvMore,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
    this.rlContent = rlContent;
    this.title = title;
    this.tvMore = tvMore;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHomeEntriesTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is left detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHomeEntriesTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below does it, so passing
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_online_home_entries_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHomeEntriesTracksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RecyclerView rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // tv_more is looked up separately from the more container above. Both must exist, or bind
      // stops at whichever comes first in this order.
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Requires a LinearLayout root. A root of another type passes every lookup and then fails
      // here with ClassCastException.
      return new ItemOnlineHomeEntriesTracksBinding((LinearLayout) rootView, image, more, rlContent,
          title, tvMore, url);
    }
    // Example: a layout lacking only tv_more leaves id at R.id.tv_more, so the exception names
    // tv_more and not url, which is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
