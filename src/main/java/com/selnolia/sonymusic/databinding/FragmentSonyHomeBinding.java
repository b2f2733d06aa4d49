/*
 * Inflates the fragment_sony_home layout and binds ten required child views: a BannerViewPager, a
 * CardView, two RelativeLayouts, four TextViews, a RecyclerView and a ProgressBar. Both inflate
 * overloads route to bind, which looks up each id in order and throws a NullPointerException
 * naming the first one missing, so a finished binding has every field set. The root view must be a
 * FrameLayout, since bind casts it.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.selnolia.sonymusic.R;

public final class FragmentSonyHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * BannerViewPager comes from an imported library; the element with id banner_view must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RelativeLayout cardCollect;

  @NonNull
  public final TextView cardCollectCount;

  @NonNull
  public final TextView cardCollectName;

  @NonNull
  public final RelativeLayout cardColumn;

  @NonNull
  public final TextView cardColumnName;

  @NonNull
  public final TextView cardColumnTime;

  /**
   * Typed as the androidx CardView; the view with id fl_banner must be a CardView or a subclass.
   */
  @NonNull
  public final CardView flBanner;

  @NonNull
  public final RecyclerView homeList;

  /**
   * R.id.pb_load is a single app-wide id that other bindings here also use; each binding finds it
   * only within its own root.
   */
  @NonNull
  public final ProgressBar pbLoad;

  private FragmentSonyHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull RelativeLayout cardCollect,
      @NonNull TextView cardCollectCount, @NonNull TextView cardCollectName,
      @NonNull RelativeLayout cardColumn, @NonNull TextView cardColumnName,
      @NonNull TextView cardColumnTime, @NonNull CardView flBanner, @NonNull RecyclerView homeList,
      @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cardCollect = cardCollect;
    this.cardCollectCount = cardCollectCount;
    this.cardCollectName = cardCollectName;
    this.cardColumn = cardColumn;
    this.cardColumnName = cardColumnName;
    this.cardColumnTime = cardColumnTime;
    this.flBanner = flBanner;
    this.homeList = homeList;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens afterwards
    // through addView, and a null parent with attach true throws.
    View root = inflater.inflate(R.layout.fragment_sony_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyHomeBinding bind(@NonNull View rootView) {
    // Records the id being tried so the error path can name it.
    int id;
    missingId: {
      // Lookups run in field order; for example, if both card_column and home_list are absent, the
      // message names card_column because it is tried first.
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.card_collect;
      RelativeLayout cardCollect = rootView.findViewById(id);
      if (cardCollect == null) {
        break missingId;
      }

      id = R.id.card_collect_count;
      TextView cardCollectCount = rootView.findViewById(id);
      if (cardCollectCount == null) {
        break missingId;
      }

      id = R.id.card_collect_name;
      TextView cardCollectName = rootView.findViewById(id);
      if (cardCollectName == null) {
        break missingId;
      }

      id = R.id.card_column;
      RelativeLayout cardColumn = rootView.findViewById(id);
      if (cardColumn == null) {
        break missingId;
      }

      id = R.id.card_column_name;
      TextView cardColumnName = rootView.findViewById(id);
      if (cardColumnName == null) {
        break missingId;
      }

      id = R.id.card_column_time;
      TextView cardColumnTime = rootView.findViewById(id);
      if (cardColumnTime == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      CardView flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.home_list;
      RecyclerView homeList = rootView.findViewById(id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the cast then requires a FrameLayout
      // root.
      return new FragmentSonyHomeBinding((FrameLayout) rootView, bannerView, cardCollect,
          cardCollectCount, cardCollectName, cardColumn, cardColumnName, cardColumnTime, flBanner,
          homeList, pbLoad);
    }
    // getResourceName gives the package:type/entry text of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
