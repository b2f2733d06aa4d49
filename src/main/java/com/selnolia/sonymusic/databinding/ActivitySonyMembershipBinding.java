/*
 * Holds typed references to the root RelativeLayout and seventeen named views of one layout
 * resource. Both inflate overloads build the tree from that layout and pass its root to bind. bind
 * finds each view by ID once and hands them all to the private constructor. Callers then read the
 * public final fields instead of searching the tree again, and bind either returns a binding with
 * every field set or throws.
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

public final class ActivitySonyMembershipBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, so the layout's top element
   * must be a RelativeLayout or a subclass.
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
   * Declared as the library's RoundedImageView, so the view with ID iv_head must be that class or
   * a subclass, otherwise the assignment in bind throws ClassCastException.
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
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final RelativeLayout wechatLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null
   * there.
   */
  private ActivitySonyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aliLayout, @NonNull ImageView ivAlipay, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivVip, @NonNull ImageView ivWechat,
      @NonNull RecyclerView recyclerEquity, @NonNull RecyclerView recyclerPrice,
      @NonNull RecyclerView recyclerTab, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAlipay, @NonNull TextView tvDate, @NonNull TextView tvExplain,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvWechat,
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
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvWechat = tvWechat;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root itself, so adding it to a container shows every view this binding
    // refers to.
    return rootView;
  }

  @NonNull
  public static ActivitySonyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams, and the
    // new tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySonyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater.inflate returns parent
    // instead of the new root, and bind would then search and cast the wrong view. Passing parent
    // still lets the root get LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_sony_membership, parent, false);
    // Attaching by hand keeps root as the value bound below; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySonyMembershipBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still naming the
    // view that was not found.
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

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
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

      // Reached only when all seventeen lookups returned a view.
      return new ActivitySonyMembershipBinding((RelativeLayout) rootView, aliLayout, ivAlipay,
          ivBack, ivHead, ivVip, ivWechat, recyclerEquity, recyclerPrice, recyclerTab, titleLayout,
          tvAlipay, tvDate, tvExplain, tvName, tvPrice, tvWechat, wechatLayout);
    }
    // For example, if iv_vip is absent, the break there leaves id equal to R.id.iv_vip even when
    // later views are also missing, and the message ends in id/iv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
