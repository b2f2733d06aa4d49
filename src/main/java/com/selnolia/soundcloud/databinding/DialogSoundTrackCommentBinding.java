/*
 * Holds typed references to the views of the dialog_sound_track_comment layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, and so does a caller that already has the
 * inflated tree. bind looks up each child by id and calls the private constructor only once all
 * ten are found. The fields are final, so a binding keeps pointing at the same views for its whole
 * lifetime.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.soundcloud.R;

public final class DialogSoundTrackCommentBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot. bind casts the passed view to LinearLayout, so a tree
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView playlistList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvWrite;

  private DialogSoundTrackCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RoundedImageView icon, @NonNull LinearLayout infoLayout,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView playlistList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView subInfo, @NonNull TextView title,
      @NonNull TextView tvEmpty, @NonNull TextView tvWrite) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.pbLoad = pbLoad;
    this.playlistList = playlistList;
    this.refreshLayout = refreshLayout;
    this.subInfo = subInfo;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.tvWrite = tvWrite;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundTrackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout_
    // attributes, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundTrackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; attaching is then done by hand. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sound_track_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundTrackCommentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed. If
    // pb_load and title are both absent, pb_load is reported, because it is checked fourth and
    // title eighth.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.playlistList;
      RecyclerView playlistList = rootView.findViewById(id);
      if (playlistList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = rootView.findViewById(id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      return new DialogSoundTrackCommentBinding((LinearLayout) rootView, cancel, icon, infoLayout,
          pbLoad, playlistList, refreshLayout, subInfo, title, tvEmpty, tvWrite);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
