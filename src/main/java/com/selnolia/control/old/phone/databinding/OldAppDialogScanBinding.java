/*
 * Binds the scan settings dialog layout. inflate builds the tree from R.layout.old_app_dialog_scan
 * and hands it to bind. bind resolves twenty-one child views by ID and stores them with the
 * LinearLayout root in final public fields. Views with the prefixes filter, nfo, scrap and
 * scrap…Tv come in four groups, each a RelativeLayout, two TextViews and an ImageView. Alongside
 * them are a Switch, a scan Button and a title TextView. One child is exposed as an
 * OldAppGrayLineDialogBinding instead of a plain View. A missing ID ends bind with a
 * NullPointerException naming the first one not found.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppDialogScanBinding implements ViewBinding {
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
   * This field is built by passing the view found under scrap_setting_tv_line to
   * OldAppGrayLineDialogBinding.bind; it is a binding object, not the view itself.
   */
  @NonNull
  public final OldAppGrayLineDialogBinding scrapSettingTvLine;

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
   * The constructor is private, so instances come only from bind, which has already checked every
   * looked-up view for null.
   */
  private OldAppDialogScanBinding(@NonNull LinearLayout rootView, @NonNull TextView filter,
      @NonNull RelativeLayout filterSetting, @NonNull TextView filterTitle,
      @NonNull RelativeLayout localImageSetting, @NonNull Switch localImageSwitch,
      @NonNull TextView nfo, @NonNull RelativeLayout nfoSetting, @NonNull TextView nfoTitle,
      @NonNull Button scan, @NonNull TextView scrap, @NonNull RelativeLayout scrapSetting,
      @NonNull RelativeLayout scrapSettingTv, @NonNull OldAppGrayLineDialogBinding scrapSettingTvLine,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is left to the flag
    // check, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.old_app_dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding its ID. The
    // error path therefore reports the first missing view in this order: a layout lacking both nfo
    // and title reports nfo.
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
      // findViewById's generic result is cast to Switch at this assignment. A view of another
      // class under this ID fails here with ClassCastException, not as a missing view.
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
      // This ID is first located as a plain View, with the same null check as the others, before
      // the nested binding is built from it.
      View scrapSettingTvLine = rootView.findViewById(id);
      if (scrapSettingTvLine == null) {
        break missingId;
      }
      // The nested bind runs inside this block, so any exception it throws propagates as is and
      // does not reach the message below. Later lookups run only after it returns.
      OldAppGrayLineDialogBinding binding_scrapSettingTvLine = OldAppGrayLineDialogBinding.bind(scrapSettingTvLine);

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

      // Argument order must match the constructor's parameter list. The nested binding, not the
      // raw view, goes in the scrapSettingTvLine slot, and the cast requires a LinearLayout root.
      return new OldAppDialogScanBinding((LinearLayout) rootView, filter, filterSetting, filterTitle,
          localImageSetting, localImageSwitch, nfo, nfoSetting, nfoTitle, scan, scrap,
          scrapSetting, scrapSettingTv, binding_scrapSettingTvLine, scrapTitle, scrapTitleTv,
          scrapTv, setFilter, setNfo, setScrap, setScrapTv, title);
    }
    // This is reachable only through a break, so id is always the failing ID. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
