/*
 * Wraps the inflated include_title layout and keeps direct references to its title-bar views, so
 * callers avoid repeated findViewById lookups. Both inflate overloads produce the view tree and
 * pass it to bind. bind resolves each required child by id and stops at the first one that is
 * absent. bind can also be called on a tree inflated elsewhere. Every field is set once in the
 * private constructor and never changes.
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

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView titleAddQueue;

  @NonNull
  public final ImageView titleBack;

  /**
   * Not looked up by id: bind passes the root view itself here, so titleLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final ImageView titleMenu;

  @NonNull
  public final ImageView titleSort;

  @NonNull
  public final TextView titleText;

  private IncludeTitleBinding(@NonNull View rootView, @NonNull ImageView titleAddQueue,
      @NonNull ImageView titleBack, @NonNull View titleLayout, @NonNull ImageView titleMenu,
      @NonNull ImageView titleSort, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleAddQueue = titleAddQueue;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleMenu = titleMenu;
    this.titleSort = titleSort;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. Attachment, if requested, is done by the addView below, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. On the first null result the labeled block
    // is left, so the exception names exactly that first missing view and the later ones are never
    // checked.
    missingId: {
      id = R.id.title_add_queue;
      ImageView titleAddQueue = (ImageView) rootView.findViewById(id);
      if (titleAddQueue == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_menu;
      ImageView titleMenu = (ImageView) rootView.findViewById(id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_sort;
      ImageView titleSort = (ImageView) rootView.findViewById(id);
      if (titleSort == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludeTitleBinding(rootView, titleAddQueue, titleBack, rootView, titleMenu,
          titleSort, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
