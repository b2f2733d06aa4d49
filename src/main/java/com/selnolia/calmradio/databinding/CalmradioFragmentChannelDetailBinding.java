/*
 * Binds the views of the calmradio_fragment_channel_detail layout to typed final fields; it uses
 * the same eleven ids and view types as the activity channel detail binding. inflate produces the
 * root and passes it to bind, and bind can also be called on a root inflated elsewhere. Lookups
 * run in a fixed order, and the object is built only when every id resolves; otherwise a
 * NullPointerException names the first id that was absent.
 */
package com.selnolia.calmradio.databinding;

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
import com.selnolia.calmradio.R;

public final class CalmradioFragmentChannelDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the very view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlay;

  private CalmradioFragmentChannelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLike, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout textLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llPlay = llPlay;
    this.textLayout = textLayout;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment; the returned root is not in any hierarchy yet.
   */
  @NonNull
  public static CalmradioFragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalmradioFragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attachment happens below through addView.
    View root = inflater.inflate(R.layout.calmradio_fragment_channel_detail, parent, false);
    // With attachToParent true, a null parent would make the addView call throw, so callers must
    // pass one in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere; if tv_content and tv_play are both missing, only
   * tv_content is reported, because it is checked first.
   */
  @NonNull
  public static CalmradioFragmentChannelDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // A plain ImageView under iv_cover would fail this typed lookup with ClassCastException
      // rather than the missing-view error.
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new CalmradioFragmentChannelDetailBinding((RelativeLayout) rootView, ivBack, ivBg,
          ivCover, ivDelete, ivLike, llPlay, textLayout, titleLayout, tvContent, tvName, tvPlay);
    }
    // id is left at the failed lookup's value, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
