/*
 * Finds each view by id in the given root, stores it in the matching fragment field and routes
 * clicks on the clear button to the fragment's onClick. unbind undoes this by nulling every field
 * it set and removing the click listener, and it may run only once.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.tidalmusic.R;

public class TidalSearchFragment_ViewBinding implements Unbinder {
  private TidalSearchFragment target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View clearView;

  @UiThread
  public TidalSearchFragment_ViewBinding(final TidalSearchFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field text when the view is missing or of another
    // type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // The debouncing listener drops a click that follows another too closely, then calls the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", LinearLayout.class);
    target.searchTitleList = Utils.findRequiredViewAsType(source, R.id.searchTitleList, "field 'searchTitleList'", RecyclerView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchList'", RecyclerView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noSearchResult'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshCategoryLayout = Utils.findRequiredViewAsType(source, R.id.refreshCategoryLayout, "field 'refreshCategoryLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalSearchFragment target = this.target;
    // A second unbind fails here because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.clear = null;
    target.searchBar = null;
    target.searchTitleList = null;
    target.searchList = null;
    target.categoryList = null;
    target.searchLayout = null;
    target.progressBar = null;
    target.noSearchResult = null;
    target.refreshLayout = null;
    target.refreshCategoryLayout = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
