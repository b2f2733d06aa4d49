/*
 * Holds the twelve children of the list_item_station layout that code needs, alongside the
 * RelativeLayout root. These are four status icons (delete, edit, starred and trend), an icon
 * container with a rounded image, two LinearLayout containers, three text views and a foreground
 * layout. Both inflate methods create the view tree and pass its root to bind, which is the only
 * way to get an instance. bind looks up eleven children by id in a fixed order and takes the
 * foreground from the root itself, so a wrapper exists only when every lookup succeeded.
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

public final class ListItemStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteStatusIcon;

  @NonNull
  public final ImageView editStatusIcon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RoundedImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final ImageView starredStatusIcon;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by finding an
   * id.
   */
  @NonNull
  public final RelativeLayout stationForeground;

  @NonNull
  public final TextView textViewShortDescription;

  @NonNull
  public final TextView textViewTags;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ImageView trendStatusIcon;

  /**
   * Private constructor that only stores values bind has already checked for null.
   */
  private ListItemStationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteStatusIcon, @NonNull ImageView editStatusIcon,
      @NonNull RelativeLayout iconLayout, @NonNull RoundedImageView imageViewIcon,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout llBt,
      @NonNull ImageView starredStatusIcon, @NonNull RelativeLayout stationForeground,
      @NonNull TextView textViewShortDescription, @NonNull TextView textViewTags,
      @NonNull TextView textViewTitle, @NonNull ImageView trendStatusIcon) {
    this.rootView = rootView;
    this.deleteStatusIcon = deleteStatusIcon;
    this.editStatusIcon = editStatusIcon;
    this.iconLayout = iconLayout;
    this.imageViewIcon = imageViewIcon;
    this.layoutMain = layoutMain;
    this.llBt = llBt;
    this.starredStatusIcon = starredStatusIcon;
    this.stationForeground = stationForeground;
    this.textViewShortDescription = textViewShortDescription;
    this.textViewTags = textViewTags;
    this.textViewTitle = textViewTitle;
    this.trendStatusIcon = trendStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root for bind. addView then
    // attaches it only when asked and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.list_item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStationBinding bind(@NonNull View rootView) {
    // id is set before each lookup and still holds that value after a break, so the exception
    // names the first child found missing in the order below.
    int id;
    missingId: {
      id = R.id.deleteStatusIcon;
      ImageView deleteStatusIcon = rootView.findViewById(id);
      if (deleteStatusIcon == null) {
        break missingId;
      }

      id = R.id.editStatusIcon;
      ImageView editStatusIcon = rootView.findViewById(id);
      if (editStatusIcon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.starredStatusIcon;
      ImageView starredStatusIcon = rootView.findViewById(id);
      if (starredStatusIcon == null) {
        break missingId;
      }

      // This root cast sits between the lookups. If any of the first seven children is missing,
      // the block breaks before this line and a NullPointerException is thrown. Only when all
      // seven exist does a non-RelativeLayout root reach this cast and throw ClassCastException.
      RelativeLayout stationForeground = (RelativeLayout) rootView;

      id = R.id.textViewShortDescription;
      TextView textViewShortDescription = rootView.findViewById(id);
      if (textViewShortDescription == null) {
        break missingId;
      }

      id = R.id.textViewTags;
      TextView textViewTags = rootView.findViewById(id);
      if (textViewTags == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.trendStatusIcon;
      ImageView trendStatusIcon = rootView.findViewById(id);
      if (trendStatusIcon == null) {
        break missingId;
      }

      // rootView and stationForeground are passed as the same RelativeLayout, so code using either
      // field changes the one view.
      return new ListItemStationBinding((RelativeLayout) rootView, deleteStatusIcon,
          editStatusIcon, iconLayout, imageViewIcon, layoutMain, llBt, starredStatusIcon,
          stationForeground, textViewShortDescription, textViewTags, textViewTitle,
          trendStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
