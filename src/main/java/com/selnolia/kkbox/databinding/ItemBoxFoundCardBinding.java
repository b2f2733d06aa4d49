/*
 * Collects the seventeen child views of the item_box_found_card layout into one object: images,
 * text views and nested layouts. Either inflate overload creates the layout from its resource and
 * passes the new root to bind, which is also the entry point for a view inflated elsewhere. bind
 * searches for each child in turn and builds the object only if all are present. Otherwise it
 * throws with the resource name of the first missing ID. After construction the fields are final
 * and hold only references to views owned by the inflated hierarchy.
 */
package com.selnolia.kkbox.databinding;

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
import com.selnolia.kkbox.R;

/**
 * getRoot returns the RelativeLayout that encloses every other field, so it is the view to add to
 * a list row or container.
 */
public final class ItemBoxFoundCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bg;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final RoundedImageView play;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, where each argument has passed a null check.
   */
  private ItemBoxFoundCardBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView bg,
      @NonNull RelativeLayout collectLayout, @NonNull TextView description,
      @NonNull RoundedImageView head, @NonNull LinearLayout headLayout,
      @NonNull RoundedImageView image, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RelativeLayout imagesLayout, @NonNull ImageView ivPlaying,
      @NonNull LinearLayout layoutOne, @NonNull RelativeLayout layoutTwo, @NonNull TextView name,
      @NonNull TextView number, @NonNull RoundedImageView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.collectLayout = collectLayout;
    this.description = description;
    this.head = head;
    this.headLayout = headLayout;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imagesLayout = imagesLayout;
    this.ivPlaying = ivPlaying;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.name = name;
    this.number = number;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxFoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxFoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout parameters; attaching is done separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_found_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxFoundCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    // The lookups run in field order and the first one that returns null ends the search. If both
    // head and play were missing, only head would be reported.
    missingId: {
      id = R.id.bg;
      // findViewById searches rootView and all its descendants. A view with this ID but of an
      // unrelated class throws ClassCastException at this assignment instead of reaching the null
      // check.
      RoundedImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // image1, image2 and image3 are separate required views; each has its own lookup and null
      // check, and any one of them missing fails the whole bind.
      id = R.id.image1;
      RoundedImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundedImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.images_layout;
      RelativeLayout imagesLayout = rootView.findViewById(id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = rootView.findViewById(id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.play;
      RoundedImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ItemBoxFoundCardBinding((RelativeLayout) rootView, bg, collectLayout, description,
          head, headLayout, image, image1, image2, image3, imagesLayout, ivPlaying, layoutOne,
          layoutTwo, name, number, play, title);
    }
    // Reached only through a break, so id is the ID whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example a missing title gives a name
    // ending in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
