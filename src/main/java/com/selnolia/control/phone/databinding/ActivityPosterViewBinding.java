/*
 * Holds typed references to the twenty-two child views of the activity_poster_view layout and to
 * its RelativeLayout root, so callers use final fields instead of repeated findViewById calls.
 * Both inflate overloads build the layout and hand its root to bind, and bind alone can wrap a
 * view tree built elsewhere. bind looks the ids up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a binding object exists only when
 * every view was found.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class ActivityPosterViewBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot; its type matches the RelativeLayout cast in bind.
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
   * Typed as plain View because bind stores the lookups for line and line1 without a cast, so any
   * view class with these ids is accepted.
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

  private ActivityPosterViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView labels,
      @NonNull TextView labelsAndTitle, @NonNull RadioButton largePosterSize, @NonNull View line,
      @NonNull View line1, @NonNull ImageView lock, @NonNull RadioButton middlePosterSize,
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

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element produce no
   * LayoutParams and the root is not attached; the caller places it, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityPosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent it would return
    // when attaching, so bind always receives the root; a non-null parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_poster_view, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants, returning the first match. Each
   * id is stored before its lookup, so a break leaves id holding the missing view. Example: with
   * no view with id lock, the five earlier checks pass, id becomes R.id.lock, the lookup returns
   * null, and the message ends with id/lock. A found view of the wrong class makes its cast throw
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityPosterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.labels;
      ImageView labels = (ImageView) rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_and_title;
      TextView labelsAndTitle = (TextView) rootView.findViewById(id);
      if (labelsAndTitle == null) {
        break missingId;
      }

      id = R.id.large_poster_size;
      RadioButton largePosterSize = (RadioButton) rootView.findViewById(id);
      if (largePosterSize == null) {
        break missingId;
      }

      id = R.id.line;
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
      ImageView lock = (ImageView) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.middle_poster_size;
      RadioButton middlePosterSize = (RadioButton) rootView.findViewById(id);
      if (middlePosterSize == null) {
        break missingId;
      }

      id = R.id.overspread_poster;
      RadioButton overspreadPoster = (RadioButton) rootView.findViewById(id);
      if (overspreadPoster == null) {
        break missingId;
      }

      id = R.id.poster_size;
      TextView posterSize = (TextView) rootView.findViewById(id);
      if (posterSize == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = (TextView) rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_frame;
      LinearLayout previewFrame = (LinearLayout) rootView.findViewById(id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = (RelativeLayout) rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_layout_overspread;
      RelativeLayout previewLayoutOverspread = (RelativeLayout) rootView.findViewById(id);
      if (previewLayoutOverspread == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rl_labels_title;
      RelativeLayout rlLabelsTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlLabelsTitle == null) {
        break missingId;
      }

      id = R.id.show_labels;
      CheckBox showLabels = (CheckBox) rootView.findViewById(id);
      if (showLabels == null) {
        break missingId;
      }

      id = R.id.show_title;
      CheckBox showTitle = (CheckBox) rootView.findViewById(id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.show_watched;
      CheckBox showWatched = (CheckBox) rootView.findViewById(id);
      if (showWatched == null) {
        break missingId;
      }

      id = R.id.size_layout;
      RelativeLayout sizeLayout = (RelativeLayout) rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.small_poster_size;
      RadioButton smallPosterSize = (RadioButton) rootView.findViewById(id);
      if (smallPosterSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watched;
      ImageView watched = (ImageView) rootView.findViewById(id);
      if (watched == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityPosterViewBinding((RelativeLayout) rootView, labels, labelsAndTitle,
          largePosterSize, line, line1, lock, middlePosterSize, overspreadPoster, posterSize,
          preview, previewFrame, previewLayout, previewLayoutOverspread, rating, rlLabelsTitle,
          showLabels, showTitle, showWatched, sizeLayout, smallPosterSize, title, watched);
    }
    // getResourceName turns the integer into a package:type/entry name that is easier to trace; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
