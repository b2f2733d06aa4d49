/*
 * Inflates the fragment_sony_album layout resource and looks up twenty-six child views by id,
 * keeping each in a public final field so callers can reach them without searching the view tree
 * again. Both inflate overloads end in bind, which does all the lookups; bind can also be called
 * on a view that was inflated elsewhere. Every lookup is required: the first id that is not found
 * stops binding and raises a NullPointerException naming that id, so a binding object only exists
 * with all fields filled. The root view must be a ConstraintLayout, because bind casts it.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

/**
 * The class is final and its constructor private, so instances come only from bind; implementing
 * ViewBinding lets generic code reach the root through getRoot.
 */
public final class FragmentSonyAlbumBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailArtist;

  @NonNull
  public final ImageView detailBg;

  @NonNull
  public final ImageView detailClose;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final TextView detailInfo;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as RoundedImageView rather than ImageView, so the element with id iv_cover must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A ConstraintLayout found inside the hierarchy by id, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private FragmentSonyAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailArtist, @NonNull ImageView detailBg, @NonNull ImageView detailClose,
      @NonNull ImageView detailCover, @NonNull TextView detailDescription,
      @NonNull TextView detailInfo, @NonNull RelativeLayout detailLayout,
      @NonNull TextView detailTitle, @NonNull LinearLayout iconLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RoundedImageView ivCover, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLike, @NonNull LinearLayout llDetail, @NonNull LinearLayout llPlay,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvArtist, @NonNull TextView tvFormat,
      @NonNull TextView tvPlay, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.detailArtist = detailArtist;
    this.detailBg = detailBg;
    this.detailClose = detailClose;
    this.detailCover = detailCover;
    this.detailDescription = detailDescription;
    this.detailInfo = detailInfo;
    this.detailLayout = detailLayout;
    this.detailTitle = detailTitle;
    this.iconLayout = iconLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.llDetail = llDetail;
    this.llPlay = llPlay;
    this.pbLoad = pbLoad;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvArtist = tvArtist;
    this.tvFormat = tvFormat;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root element gets no layout parameters from a
   * container; the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentSonyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build matching layout parameters, with attach always
   * false, and addView is done here instead; with attach true the inflater would return the
   * parent, and bind would then search from the wrong root.
   */
  @NonNull
  public static FragmentSonyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sony_album, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order; that order decides which
   * id is reported when several are missing.
   */
  @NonNull
  public static FragmentSonyAlbumBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a single exit: every failed lookup breaks out to the shared error code
    // below instead of repeating the throw after each check.
    missingId: {
      id = R.id.detail_artist;
      // findViewById is generic, so its result is cast to the declared type; a view with this id
      // but of another class raises ClassCastException rather than yielding null.
      TextView detailArtist = rootView.findViewById(id);
      if (detailArtist == null) {
        break missingId;
      }

      // Trace: if detail_artist is found but detail_bg is not, id equals R.id.detail_bg at the
      // break, and the exception text names that entry.
      id = R.id.detail_bg;
      ImageView detailBg = rootView.findViewById(id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.detail_close;
      ImageView detailClose = rootView.findViewById(id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.detail_cover;
      ImageView detailCover = rootView.findViewById(id);
      if (detailCover == null) {
        break missingId;
      }

      id = R.id.detail_description;
      TextView detailDescription = rootView.findViewById(id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_info;
      TextView detailInfo = rootView.findViewById(id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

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
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = rootView.findViewById(id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty-six views were found.
      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Casts the root itself, so bind throws ClassCastException if the given view is not a
      // ConstraintLayout, even when every child id resolves.
      return new FragmentSonyAlbumBinding((ConstraintLayout) rootView, detailArtist, detailBg,
          detailClose, detailCover, detailDescription, detailInfo, detailLayout, detailTitle,
          iconLayout, ivBack, ivBg, ivCover, ivIcon, ivLike, llDetail, llPlay, pbLoad, recyclerView,
          scrollView, titleLayout, topLayout, tvArtist, tvFormat, tvPlay, tvTitle, tvTitle2);
    }
    // getResourceName turns the numeric id into its package:type/entry text so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, and the caller never receives
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
