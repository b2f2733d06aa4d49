/*
 * Binds a SearchSongsFragment's views at construction and releases them on unbind. The constructor
 * looks up the query EditText and the search RecyclerView in source and stores them on the
 * fragment. It then sends clicks on the back view to the fragment's onClick through a debouncing
 * listener. Butter Knife's required lookups throw when an id is missing, and a second unbind
 * throws because the target is already cleared.
 */
package com.selnolia.control.phone.module.music.phoneserver.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.phone.R;

public class SearchSongsFragment_ViewBinding implements Unbinder {
  private SearchSongsFragment target;

  /**
   * The back view is kept only so unbind can detach its click listener.
   */
  private View view7f090058;

  public SearchSongsFragment_ViewBinding(final SearchSongsFragment target, View source) {
    this.target = target;

    View view;
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSongsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above instead of clearing twice.
    this.target = null;

    target.editQuery = null;
    target.searchView = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
