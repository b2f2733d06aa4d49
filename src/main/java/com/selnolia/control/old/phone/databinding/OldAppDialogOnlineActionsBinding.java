/*
 * Binds the online actions dialog layout to typed fields. Its LinearLayout root must contain a
 * rounded album cover image, title, subtitle and description labels, a "more" label, a divider, a
 * content container, a RecyclerView and a cancel button. The inflate methods inflate the layout
 * and pass its root to bind. bind runs nine lookups in alphabetical order of id and builds the
 * binding only when all nine succeed. Otherwise it throws an exception that names the first id it
 * could not find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppDialogOnlineActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the RoundedImageView class from the roundedimageview library, so the view with this
   * id must be that class or a subclass; a plain ImageView would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  /**
   * A plain View field, so no cast can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OldAppDialogOnlineActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull Button cancel, @NonNull LinearLayout content,
      @NonNull TextView description, @NonNull View line, @NonNull RecyclerView list,
      @NonNull TextView more, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.cancel = cancel;
    this.content = content;
    this.description = description;
    this.line = line;
    this.list = list;
    this.more = more;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogOnlineActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogOnlineActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root itself; a non-null parent only
    // lends layout params, and attaching follows by hand.
    View root = inflater.inflate(R.layout.old_app_dialog_online_actions, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogOnlineActionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run album_cover, cancel, content, description, line, list, more, subtitle, title,
    // and the first null breaks out with id holding that id. For example, a layout lacking both
    // more and title is reported as missing more.
    missingId: {
      id = R.id.album_cover;
      // A view with this id that is not a RoundedImageView throws ClassCastException here, not the
      // NullPointerException below.
      RoundedImageView albumCover = (RoundedImageView) rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = (TextView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views of the expected types; the root
      // must still be a LinearLayout.
      return new OldAppDialogOnlineActionsBinding((LinearLayout) rootView, albumCover, cancel,
          content, description, line, list, more, subtitle, title);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
