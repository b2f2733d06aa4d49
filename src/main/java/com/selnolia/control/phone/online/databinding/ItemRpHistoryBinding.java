/*
 * Binds the item_rp_history layout, rooted in a RelativeLayout, to ten typed fields: album,
 * artist, title and vote text views, a favorite image, a rounded icon image, icon, main and vote
 * layouts, and stationForeground. Both inflate overloads end in bind. bind resolves nine child ids
 * in order and fails on the first missing one. stationForeground is not looked up; it is the root
 * view itself, so getRoot and stationForeground return the same object. A returned binding always
 * has every field set, and the constructor only stores what bind found.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemRpHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RoundedImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Holds the same object as rootView, assigned in bind from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout stationForeground;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vote;

  @NonNull
  public final LinearLayout voteLayout;

  private ItemRpHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView album,
      @NonNull TextView artist, @NonNull ImageView favorite, @NonNull RelativeLayout iconLayout,
      @NonNull RoundedImageView imageViewIcon, @NonNull LinearLayout layoutMain,
      @NonNull RelativeLayout stationForeground, @NonNull TextView title, @NonNull TextView vote,
      @NonNull LinearLayout voteLayout) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.favorite = favorite;
    this.iconLayout = iconLayout;
    this.imageViewIcon = imageViewIcon;
    this.layoutMain = layoutMain;
    this.stationForeground = stationForeground;
    this.title = title;
    this.vote = vote;
    this.voteLayout = voteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_rp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRpHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // imageViewIcon and iconLayout are separate lookups. The icon image is required even when
      // icon_layout is present.
      id = R.id.imageViewIcon;
      RoundedImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root itself serves as stationForeground, so no lookup is made and id is not updated.
      // This step can never be named in the error message, but the cast fails with
      // ClassCastException for a non-RelativeLayout root before title is checked.
      RelativeLayout stationForeground = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vote;
      TextView vote = rootView.findViewById(id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.vote_layout;
      LinearLayout voteLayout = rootView.findViewById(id);
      if (voteLayout == null) {
        break missingId;
      }

      // The root appears twice here, as rootView and as stationForeground. Changing one of these
      // in the layout changes both fields.
      return new ItemRpHistoryBinding((RelativeLayout) rootView, album, artist, favorite,
          iconLayout, imageViewIcon, layoutMain, stationForeground, title, vote, voteLayout);
    }
    // Example: if favorite and vote are both missing, album and artist pass, the break happens at
    // favorite, and only favorite is named, since vote is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
