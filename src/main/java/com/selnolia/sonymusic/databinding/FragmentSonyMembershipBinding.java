/*
 * Gives typed access to the views of the fragment_sony_membership layout, which holds a title bar,
 * a header image, three RecyclerViews, several text views and two payment option rows. inflate
 * inflates the layout detached, attaches it to the parent only when asked, and passes the root to
 * bind. bind resolves every child by id, stopping at the first one that is absent and throwing
 * with that view's resource name. The binding therefore holds either a complete set of non-null
 * views or is never created.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class FragmentSonyMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, which matches the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aliLayout;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundedImageView, so the view under iv_head in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RecyclerView recyclerEquity;

  @NonNull
  public final RecyclerView recyclerPrice;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final RelativeLayout wechatLayout;

  private FragmentSonyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aliLayout, @NonNull ImageView ivAlipay, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivVip, @NonNull ImageView ivWechat,
      @NonNull RecyclerView recyclerEquity, @NonNull RecyclerView recyclerPrice,
      @NonNull RecyclerView recyclerTab, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAlipay, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvWechat,
      @NonNull RelativeLayout wechatLayout) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.ivAlipay = ivAlipay;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.ivWechat = ivWechat;
    this.recyclerEquity = recyclerEquity;
    this.recyclerPrice = recyclerPrice;
    this.recyclerTab = recyclerTab;
    this.titleLayout = titleLayout;
    this.tvAlipay = tvAlipay;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvWechat = tvWechat;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and attachment is done afterwards, so bind receives the layout
    // root in both cases; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sony_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyMembershipBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so when a lookup returns null the break leaves
    // this pointing at the missing view.
    int id;
    missingId: {
      id = R.id.ali_layout;
      RelativeLayout aliLayout = rootView.findViewById(id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findViewById is generic, so the declared type here acts as an unchecked cast; a different
      // view class under this id fails at this assignment rather than later.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.recycler_equity;
      RecyclerView recyclerEquity = rootView.findViewById(id);
      if (recyclerEquity == null) {
        break missingId;
      }

      id = R.id.recycler_price;
      RecyclerView recyclerPrice = rootView.findViewById(id);
      if (recyclerPrice == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = rootView.findViewById(id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentSonyMembershipBinding((RelativeLayout) rootView, aliLayout, ivAlipay,
          ivBack, ivHead, ivVip, ivWechat, recyclerEquity, recyclerPrice, recyclerTab, titleLayout,
          tvAlipay, tvDate, tvName, tvPrice, tvWechat, wechatLayout);
    }
    // Converts the recorded id into its resource name, e.g. one ending in id/recycler_price if
    // that list is missing, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
