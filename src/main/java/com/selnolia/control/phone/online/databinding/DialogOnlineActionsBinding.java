/*
 * Wraps the inflated dialog_online_actions layout, whose root is a LinearLayout, and exposes ten
 * child views as typed fields so callers need no lookups of their own. Both inflate overloads
 * build the view tree and pass it to bind. bind finds every child by id and constructs the binding
 * only when all ten are present. The fields are final and set once in the private constructor, so
 * a binding stays tied to the single tree it was built from.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

import net.center.blurview.ShapeBlurView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogOnlineActionsBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView albumCover;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HtmlTextView description;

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

  /**
   * Private, so the only way in is bind, which has already checked that no argument is null.
   */
  private DialogOnlineActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView albumCover, @NonNull ShapeBlurView blurview, @NonNull Button cancel,
      @NonNull LinearLayout content, @NonNull HtmlTextView description, @NonNull View line,
      @NonNull RecyclerView list, @NonNull TextView more, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.blurview = blurview;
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
  public static DialogOnlineActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false stops the inflater from attaching it; attaching is done below by hand when asked.
    View root = inflater.inflate(R.layout.dialog_online_actions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineActionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order, so if several views are missing, only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.album_cover;
      RoundedImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.blurview;
      ShapeBlurView blurview = rootView.findViewById(id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout; by
      // this point every child lookup has succeeded.
      return new DialogOnlineActionsBinding((LinearLayout) rootView, albumCover, blurview, cancel,
          content, description, line, list, more, subtitle, title);
    }
    // getResourceName turns the numeric id back into a package:type/entry name. For example, if
    // album_cover and blurview are found but cancel is absent, id still holds R.id.cancel and the
    // exception message ends in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
