/*
 * Gives typed access to the views of the dialog_scan layout, either by inflating that layout or by
 * wrapping a view tree that is already inflated. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, so a
 * returned binding always holds all twenty-one children plus the root. The scrap_setting_tv_line
 * child is kept as a GrayLineDialogBinding rather than as a plain view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class DialogScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final RelativeLayout filterSetting;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RelativeLayout localImageSetting;

  @NonNull
  public final Switch localImageSwitch;

  @NonNull
  public final TextView nfo;

  @NonNull
  public final RelativeLayout nfoSetting;

  @NonNull
  public final TextView nfoTitle;

  @NonNull
  public final Button scan;

  @NonNull
  public final TextView scrap;

  @NonNull
  public final RelativeLayout scrapSetting;

  @NonNull
  public final RelativeLayout scrapSettingTv;

  /**
   * Holds the result of GrayLineDialogBinding.bind on the view with id scrap_setting_tv_line, not
   * that view itself.
   */
  @NonNull
  public final GrayLineDialogBinding scrapSettingTvLine;

  @NonNull
  public final TextView scrapTitle;

  @NonNull
  public final TextView scrapTitleTv;

  @NonNull
  public final TextView scrapTv;

  @NonNull
  public final ImageView setFilter;

  @NonNull
  public final ImageView setNfo;

  @NonNull
  public final ImageView setScrap;

  @NonNull
  public final ImageView setScrapTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private DialogScanBinding(@NonNull LinearLayout rootView, @NonNull TextView filter,
      @NonNull RelativeLayout filterSetting, @NonNull TextView filterTitle,
      @NonNull RelativeLayout localImageSetting, @NonNull Switch localImageSwitch,
      @NonNull TextView nfo, @NonNull RelativeLayout nfoSetting, @NonNull TextView nfoTitle,
      @NonNull Button scan, @NonNull TextView scrap, @NonNull RelativeLayout scrapSetting,
      @NonNull RelativeLayout scrapSettingTv, @NonNull GrayLineDialogBinding scrapSettingTvLine,
      @NonNull TextView scrapTitle, @NonNull TextView scrapTitleTv, @NonNull TextView scrapTv,
      @NonNull ImageView setFilter, @NonNull ImageView setNfo, @NonNull ImageView setScrap,
      @NonNull ImageView setScrapTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterSetting = filterSetting;
    this.filterTitle = filterTitle;
    this.localImageSetting = localImageSetting;
    this.localImageSwitch = localImageSwitch;
    this.nfo = nfo;
    this.nfoSetting = nfoSetting;
    this.nfoTitle = nfoTitle;
    this.scan = scan;
    this.scrap = scrap;
    this.scrapSetting = scrapSetting;
    this.scrapSettingTv = scrapSettingTv;
    this.scrapSettingTvLine = scrapSettingTvLine;
    this.scrapTitle = scrapTitle;
    this.scrapTitleTv = scrapTitleTv;
    this.scrapTv = scrapTv;
    this.setFilter = setFilter;
    this.setNfo = setNfo;
    this.setScrap = setScrap;
    this.setScrapTv = setScrapTv;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied; the caller
   * must place getRoot() in a container or dialog itself.
   */
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root itself, so bind receives the
   * inflated root and not the parent. The parent is still passed so that the root's layout params
   * are generated from it. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a dialog_scan tree; findViewById searches it and all its
   * descendants. Each id is assigned before its lookup, so a null result breaks out with id naming
   * exactly that view. For example, if filter and filter_setting are found but filter_title is
   * not, the block exits with id equal to R.id.filter_title. When several views are absent, only
   * the first in this order is reported.
   */
  @NonNull
  public static DialogScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.filter;
      TextView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_setting;
      RelativeLayout filterSetting = rootView.findViewById(id);
      if (filterSetting == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.local_image_setting;
      RelativeLayout localImageSetting = rootView.findViewById(id);
      if (localImageSetting == null) {
        break missingId;
      }

      id = R.id.local_image_switch;
      Switch localImageSwitch = rootView.findViewById(id);
      if (localImageSwitch == null) {
        break missingId;
      }

      id = R.id.nfo;
      TextView nfo = rootView.findViewById(id);
      if (nfo == null) {
        break missingId;
      }

      id = R.id.nfo_setting;
      RelativeLayout nfoSetting = rootView.findViewById(id);
      if (nfoSetting == null) {
        break missingId;
      }

      id = R.id.nfo_title;
      TextView nfoTitle = rootView.findViewById(id);
      if (nfoTitle == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scrap;
      TextView scrap = rootView.findViewById(id);
      if (scrap == null) {
        break missingId;
      }

      id = R.id.scrap_setting;
      RelativeLayout scrapSetting = rootView.findViewById(id);
      if (scrapSetting == null) {
        break missingId;
      }

      id = R.id.scrap_setting_tv;
      RelativeLayout scrapSettingTv = rootView.findViewById(id);
      if (scrapSettingTv == null) {
        break missingId;
      }

      id = R.id.scrap_setting_tv_line;
      // Looked up as a plain View and null-checked here, before the nested binding ever sees it.
      View scrapSettingTvLine = rootView.findViewById(id);
      if (scrapSettingTvLine == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method.
      GrayLineDialogBinding binding_scrapSettingTvLine = GrayLineDialogBinding.bind(scrapSettingTvLine);

      id = R.id.scrap_title;
      TextView scrapTitle = rootView.findViewById(id);
      if (scrapTitle == null) {
        break missingId;
      }

      id = R.id.scrap_title_tv;
      TextView scrapTitleTv = rootView.findViewById(id);
      if (scrapTitleTv == null) {
        break missingId;
      }

      id = R.id.scrap_tv;
      TextView scrapTv = rootView.findViewById(id);
      if (scrapTv == null) {
        break missingId;
      }

      id = R.id.set_filter;
      ImageView setFilter = rootView.findViewById(id);
      if (setFilter == null) {
        break missingId;
      }

      id = R.id.set_nfo;
      ImageView setNfo = rootView.findViewById(id);
      if (setNfo == null) {
        break missingId;
      }

      id = R.id.set_scrap;
      ImageView setScrap = rootView.findViewById(id);
      if (setScrap == null) {
        break missingId;
      }

      id = R.id.set_scrap_tv;
      ImageView setScrapTv = rootView.findViewById(id);
      if (setScrapTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded.
      return new DialogScanBinding((LinearLayout) rootView, filter, filterSetting, filterTitle,
          localImageSetting, localImageSwitch, nfo, nfoSetting, nfoTitle, scan, scrap,
          scrapSetting, scrapSettingTv, binding_scrapSettingTvLine, scrapTitle, scrapTitleTv,
          scrapTv, setFilter, setNfo, setScrap, setScrapTv, title);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
