/*
 * Connects a SearchResultTypeViewHolder to the typeName and typeLayout views of its item view, and
 * later disconnects them. The constructor looks up each view by id and casts it to the field's
 * type. If the view is missing or of another class, the lookup throws. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class SearchResultTypeAdapter$SearchResultTypeViewHolder_ViewBinding implements Unbinder {
  private SearchResultTypeAdapter.SearchResultTypeViewHolder target;

  @UiThread
  public SearchResultTypeAdapter$SearchResultTypeViewHolder_ViewBinding(
      SearchResultTypeAdapter.SearchResultTypeViewHolder target, View source) {
    this.target = target;

    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultTypeAdapter.SearchResultTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails the check above.
    this.target = null;

    target.typeName = null;
    target.typeLayout = null;
  }
}
