/*
 * Wires a SearchSongsFragment to its inflated layout: the constructor looks up the query input and
 * the result list by id, stores them in the fragment's fields, and gives the back button a
 * debounced click listener that forwards to the fragment's onClick. unbind is meant to be called
 * once afterwards; it clears those fields and the listener.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.control.old.phone.R;

public class SearchSongsFragment_ViewBinding implements Unbinder {
  private SearchSongsFragment target;

  private View backView;

  public SearchSongsFragment_ViewBinding(final SearchSongsFragment target, View source) {
    this.target = target;

    target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", RecyclerView.class);

    backView = Utils.findRequiredView(source, R.id.searchBack, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSongsFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the released views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.searchView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
