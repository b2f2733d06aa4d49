/*
 * Binds the poster directory layout, with a LinearLayout root, to eleven typed final fields so
 * callers can use its views without looking each one up. The inflate overloads build the tree from
 * the layout resource and always finish in bind. bind looks up each id in order and fails on the
 * first one that is absent, so a returned object holds every view. getRoot hands back the
 * LinearLayout for use as screen content.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

/**
 * Created only through bind, so each field holds a view found in the bound tree and never changes
 * afterward.
 */
public final class ActivityPosterDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button change;

  @NonNull
  public final RadioButton close;

  @NonNull
  public final TextView closeExplain;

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
   * Private so that no instance can exist with a view that bind did not find.
   */
  private ActivityPosterDirectoryBinding(@NonNull LinearLayout rootView, @NonNull Button change,
      @NonNull RadioButton close, @NonNull TextView closeExplain, @NonNull RadioGroup group,
      @NonNull TextView path, @NonNull RadioButton priority, @NonNull TextView priorityExplain,
      @NonNull RadioButton spare, @NonNull TextView spareExplain, @NonNull RadioButton special,
      @NonNull TextView specialExplain) {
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
  public static ActivityPosterDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false yields layout params fitted to that
    // parent without attaching; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_poster_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterDirectoryBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id for the error message.
    int id;
    // id is reassigned before each lookup; if group is the first missing view, id equals
    // R.id.group when control leaves the block.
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

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // eleven lookups have passed.
      return new ActivityPosterDirectoryBinding((LinearLayout) rootView, change, close, closeExplain,
          group, path, priority, priorityExplain, spare, spareExplain, special, specialExplain);
    }
    // The failing id is converted to its resource name so the thrown message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
