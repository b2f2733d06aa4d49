/*
 * Binds the item_sound_track_comment layout to typed references for the comment text, avatar
 * image, time and user name. Each inflate overload inflates that layout and passes the result to
 * bind. bind checks the four children in order and builds the binding only when all exist. The
 * views are held in final fields, so a binding always refers to the same tree.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class ItemSoundTrackCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private ItemSoundTrackCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
      @NonNull RoundedImageView image, @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.image = image;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundTrackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundTrackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only; attaching is done separately, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sound_track_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundTrackCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // comment is resolved before image, so a layout missing both reports only the comment entry.
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout after the lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemSoundTrackCommentBinding((RelativeLayout) rootView, comment, image, time,
          userName);
    }
    // The resource name comes from the id captured just before the break; for example, with time
    // missing, the message ends in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
