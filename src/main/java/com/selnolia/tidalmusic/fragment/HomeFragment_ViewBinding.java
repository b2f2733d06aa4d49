/*
 * Connects a HomeFragment to its layout. The constructor finds the title bar, the content area,
 * and the four tab rows with their icons by id in source, and writes them into the fragment's
 * fields. Back, more and the four tab rows each get a debounced click listener that forwards to
 * HomeFragment.onClick. Those six clickable views are also held here so unbind() can detach their
 * listeners. The constructor must run before the fragment's updateTabs or onEvent touch any view,
 * and unbind() may run only once; after it, the fragment's view fields are null.
 */
package com.selnolia.tidalmusic.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a repeated unbind() throw.
   */
  private HomeFragment target;

  /**
   * The six views with listeners are held only for unbind(); fields without a click handler are
   * not kept here.
   */
  private View backView;

  private View moreView;

  private View homeMenuView;

  private View categoryMenuView;

  private View searchMenuView;

  private View collectionMenuView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first and then cast, because the view is stored both as target.back and as
    // backView. A missing id or wrong type throws, naming the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Routes to the fragment's single onClick, which compares view ids to decide the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // titleLayout is a plain View in the fragment, so no cast is needed.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // content_layout is the container that every page from HomeFragment.showFragment is placed in.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.homeMenu, "field 'homeMenu' and method 'onClick'");
    target.homeMenu = Utils.castView(view, R.id.homeMenu, "field 'homeMenu'", LinearLayout.class);
    homeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.categoryMenu, "field 'categoryMenu' and method 'onClick'");
    target.categoryMenu = Utils.castView(view, R.id.categoryMenu, "field 'categoryMenu'", LinearLayout.class);
    categoryMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchMenu, "field 'searchMenu' and method 'onClick'");
    target.searchMenu = Utils.castView(view, R.id.searchMenu, "field 'searchMenu'", LinearLayout.class);
    searchMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionMenu, "field 'collectionMenu' and method 'onClick'");
    target.collectionMenu = Utils.castView(view, R.id.collectionMenu, "field 'collectionMenu'", LinearLayout.class);
    collectionMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tab icons and texts have no listeners; clicks arrive on the enclosing menu rows.
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.homeIcon, "field 'homeIcon'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.homeText, "field 'homeText'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.categoryIcon, "field 'categoryIcon'", ImageView.class);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.categoryText, "field 'categoryText'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.collectionIcon = Utils.findRequiredViewAsType(source, R.id.collectionIcon, "field 'collectionIcon'", ImageView.class);
    target.collectionText = Utils.findRequiredViewAsType(source, R.id.collectionText, "field 'collectionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the old view tree; any later code that
    // touches these fields will find null.
    target.back = null;
    target.title = null;
    target.titleLayout = null;
    target.search = null;
    target.more = null;
    target.contentLayout = null;
    target.homeMenu = null;
    target.categoryMenu = null;
    target.searchMenu = null;
    target.collectionMenu = null;
    target.homeIcon = null;
    target.homeText = null;
    target.categoryIcon = null;
    target.categoryText = null;
    target.searchIcon = null;
    target.searchText = null;
    target.collectionIcon = null;
    target.collectionText = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views stop
    // calling into the fragment.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
    categoryMenuView.setOnClickListener(null);
    categoryMenuView = null;
    searchMenuView.setOnClickListener(null);
    searchMenuView = null;
    collectionMenuView.setOnClickListener(null);
    collectionMenuView = null;
  }
}
