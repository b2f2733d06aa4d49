/*
 * Binds and releases the category fragment's categoryList field: the constructor looks up the
 * RecyclerView by id in the given source view and assigns it, and unbind sets it back to null.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalCategoryFragment_ViewBinding implements Unbinder {
  private TidalCategoryFragment target;

  @UiThread
  public TidalCategoryFragment_ViewBinding(TidalCategoryFragment target, View source) {
    this.target = target;

    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryList = null;
  }
}
