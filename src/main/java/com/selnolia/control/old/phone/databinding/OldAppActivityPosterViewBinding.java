/*
 * Binds the poster view settings screen, whose root is a RelativeLayout. Its final fields expose
 * the poster size radio buttons, the show check boxes, the preview containers, the labels, title,
 * rating and watched views, and two plain View fields, line and line1. inflate builds the layout
 * and passes its root to bind. bind finds each required child in a fixed order and returns the
 * filled binding when all are present; otherwise it throws, naming the first absent id. No state
 * beyond these references is kept, and no listener is set.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

/**
 * Created only through bind, so a live instance never holds a null field.
 */
public final class OldAppActivityPosterViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the preference and search bindings, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labels;

  @NonNull
  public final TextView labelsAndTitle;

  @NonNull
  public final RadioButton largePosterSize;

  /**
   * Kept as the base View type, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final RadioButton middlePosterSize;

  @NonNull
  public final RadioButton overspreadPoster;

  @NonNull
  public final TextView posterSize;

  @NonNull
  public final TextView preview;

  @NonNull
  public final LinearLayout previewFrame;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RelativeLayout previewLayoutOverspread;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RelativeLayout rlLabelsTitle;

  @NonNull
  public final CheckBox showLabels;

  @NonNull
  public final CheckBox showTitle;

  @NonNull
  public final CheckBox showWatched;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final RadioButton smallPosterSize;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView watched;

  /**
   * Stores the views that bind found and checks nothing itself, so this parameter order and bind's
   * argument list must stay in step.
   */
  private OldAppActivityPosterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labels, @NonNull TextView labelsAndTitle,
      @NonNull RadioButton largePosterSize, @NonNull View line, @NonNull View line1,
      @NonNull ImageView lock, @NonNull RadioButton middlePosterSize,
      @NonNull RadioButton overspreadPoster, @NonNull TextView posterSize, @NonNull TextView preview,
      @NonNull LinearLayout previewFrame, @NonNull RelativeLayout previewLayout,
      @NonNull RelativeLayout previewLayoutOverspread, @NonNull TextView rating,
      @NonNull RelativeLayout rlLabelsTitle, @NonNull CheckBox showLabels,
      @NonNull CheckBox showTitle, @NonNull CheckBox showWatched,
      @NonNull RelativeLayout sizeLayout, @NonNull RadioButton smallPosterSize,
      @NonNull TextView title, @NonNull ImageView watched) {
    this.rootView = rootView;
    this.labels = labels;
    this.labelsAndTitle = labelsAndTitle;
    this.largePosterSize = largePosterSize;
    this.line = line;
    this.line1 = line1;
    this.lock = lock;
    this.middlePosterSize = middlePosterSize;
    this.overspreadPoster = overspreadPoster;
    this.posterSize = posterSize;
    this.preview = preview;
    this.previewFrame = previewFrame;
    this.previewLayout = previewLayout;
    this.previewLayoutOverspread = previewLayoutOverspread;
    this.rating = rating;
    this.rlLabelsTitle = rlLabelsTitle;
    this.showLabels = showLabels;
    this.showTitle = showTitle;
    this.showWatched = showWatched;
    this.sizeLayout = sizeLayout;
    this.smallPosterSize = smallPosterSize;
    this.title = title;
    this.watched = watched;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityPosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the root element are not applied, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. Passing true would return
    // parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.old_app_activity_poster_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterViewBinding bind(@NonNull View rootView) {
    // Holds the last id tried. For example, if preview_frame is missing, the checks from labels
    // through preview succeed, id becomes R.id.preview_frame, the break runs, and the message
    // names preview_frame.
    int id;
    missingId: {
      id = R.id.labels;
      ImageView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_and_title;
      TextView labelsAndTitle = rootView.findViewById(id);
      if (labelsAndTitle == null) {
        break missingId;
      }

      id = R.id.large_poster_size;
      RadioButton largePosterSize = rootView.findViewById(id);
      if (largePosterSize == null) {
        break missingId;
      }

      id = R.id.line;
      // The target type View accepts any widget with this id, so unlike the typed lookups these
      // two cannot fail with a ClassCastException.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.middle_poster_size;
      RadioButton middlePosterSize = rootView.findViewById(id);
      if (middlePosterSize == null) {
        break missingId;
      }

      id = R.id.overspread_poster;
      RadioButton overspreadPoster = rootView.findViewById(id);
      if (overspreadPoster == null) {
        break missingId;
      }

      id = R.id.poster_size;
      TextView posterSize = rootView.findViewById(id);
      if (posterSize == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_frame;
      LinearLayout previewFrame = rootView.findViewById(id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_layout_overspread;
      RelativeLayout previewLayoutOverspread = rootView.findViewById(id);
      if (previewLayoutOverspread == null) {
        break missingId;
      }

      // R.id.rating is also looked up by the preference binding. Each search is scoped to its own
      // rootView, so the two lookups do not interfere.
      id = R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rl_labels_title;
      RelativeLayout rlLabelsTitle = rootView.findViewById(id);
      if (rlLabelsTitle == null) {
        break missingId;
      }

      id = R.id.show_labels;
      CheckBox showLabels = rootView.findViewById(id);
      if (showLabels == null) {
        break missingId;
      }

      id = R.id.show_title;
      CheckBox showTitle = rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.show_watched;
      CheckBox showWatched = rootView.findViewById(id);
      if (showWatched == null) {
        break missingId;
      }

      id = R.id.size_layout;
      RelativeLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.small_poster_size;
      RadioButton smallPosterSize = rootView.findViewById(id);
      if (smallPosterSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watched;
      ImageView watched = rootView.findViewById(id);
      if (watched == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails with a ClassCastException at this
      // cast.
      return new OldAppActivityPosterViewBinding((RelativeLayout) rootView, labels, labelsAndTitle,
          largePosterSize, line, line1, lock, middlePosterSize, overspreadPoster, posterSize,
          preview, previewFrame, previewLayout, previewLayoutOverspread, rating, rlLabelsTitle,
          showLabels, showTitle, showWatched, sizeLayout, smallPosterSize, title, watched);
    }
    // Reached only by a break; names the absent view so the layout can be checked against the ids
    // listed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
