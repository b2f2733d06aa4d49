/*
 * Inflates the old_app_activity_poster_directory layout and binds eleven child views to public
 * final fields on a LinearLayout-rooted instance. They are a Button, a RadioGroup, a path
 * TextView, and four RadioButtons (close, priority, spare, special), each with a matching _explain
 * TextView. Both inflate overloads pass the new root to bind. bind resolves every id in order and
 * throws on the first one absent, so a returned binding has no null fields.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityPosterDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button change;

  @NonNull
  public final RadioButton close;

  @NonNull
  public final TextView closeExplain;

  /**
   * group is held separately from the four RadioButtons; whether they sit inside it is decided by
   * the layout, not by this class.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final TextView path;

  @NonNull
  public final RadioButton priority;

  @NonNull
  public final TextView priorityExplain;

  @NonNull
  public final RadioButton spare;

  @NonNull
  public final TextView spareExplain;

  @NonNull
  public final RadioButton special;

  @NonNull
  public final TextView specialExplain;

  /**
   * Private; bind passes the views in the order it found them, and only after every lookup has
   * succeeded.
   */
  private OldAppActivityPosterDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button change, @NonNull RadioButton close, @NonNull TextView closeExplain,
      @NonNull RadioGroup group, @NonNull TextView path, @NonNull RadioButton priority,
      @NonNull TextView priorityExplain, @NonNull RadioButton spare, @NonNull TextView spareExplain,
      @NonNull RadioButton special, @NonNull TextView specialExplain) {
    this.rootView = rootView;
    this.change = change;
    this.close = close;
    this.closeExplain = closeExplain;
    this.group = group;
    this.path = path;
    this.priority = priority;
    this.priorityExplain = priorityExplain;
    this.spare = spare;
    this.spareExplain = spareExplain;
    this.special = special;
    this.specialExplain = specialExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityPosterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, which bind needs for its
    // LinearLayout cast; the parent, if any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.old_app_activity_poster_directory, parent, false);
    // The root is added to the parent only on request, and that needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block and skips the constructor call, so later
    // views are never looked up. With close absent, closeExplain through specialExplain go
    // unchecked.
    missingId: {
      id = R.id.change;
      Button change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      RadioButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_explain;
      TextView closeExplain = rootView.findViewById(id);
      if (closeExplain == null) {
        break missingId;
      }

      id = R.id.group;
      // The assignment casts, so a group view that is not a RadioGroup throws ClassCastException
      // rather than the missing-view error.
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.priority;
      RadioButton priority = rootView.findViewById(id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.priority_explain;
      TextView priorityExplain = rootView.findViewById(id);
      if (priorityExplain == null) {
        break missingId;
      }

      id = R.id.spare;
      RadioButton spare = rootView.findViewById(id);
      if (spare == null) {
        break missingId;
      }

      id = R.id.spare_explain;
      TextView spareExplain = rootView.findViewById(id);
      if (spareExplain == null) {
        break missingId;
      }

      id = R.id.special;
      RadioButton special = rootView.findViewById(id);
      if (special == null) {
        break missingId;
      }

      id = R.id.special_explain;
      TextView specialExplain = rootView.findViewById(id);
      if (specialExplain == null) {
        break missingId;
      }

      // All eleven views were found; the root must itself be a LinearLayout for this cast to hold.
      return new OldAppActivityPosterDirectoryBinding((LinearLayout) rootView, change, close,
          closeExplain, group, path, priority, priorityExplain, spare, spareExplain, special,
          specialExplain);
    }
    // id is the last one assigned, which is the one that failed. An absent path leaves id at
    // R.id.path, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
