/*
 * Looks up the title, view-all label and nested list of a TidalCategoryMusicViewHolder and assigns
 * them to the holder, then sets them back to null on unbind. Each lookup throws if its id is
 * missing or has the wrong view type, and a second unbind throws because the target has already
 * been cleared.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalCategoryMusicAdapter$TidalCategoryMusicViewHolder_ViewBinding implements Unbinder {
  private TidalCategoryMusicAdapter.TidalCategoryMusicViewHolder target;

  @UiThread
  public TidalCategoryMusicAdapter$TidalCategoryMusicViewHolder_ViewBinding(
      TidalCategoryMusicAdapter.TidalCategoryMusicViewHolder target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", TextView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalCategoryMusicAdapter.TidalCategoryMusicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above.
    this.target = null;

    target.categoryName = null;
    target.viewAll = null;
    target.categoryList = null;
  }
}
