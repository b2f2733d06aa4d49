/*
 * Connects a DetailCategoryViewHolder's four view fields to views in an inflated item layout, and
 * later clears them. The constructor looks up each view by resource id in the source view and
 * stores it in the holder. unbind releases those references once and refuses a second call.
 */
package com.selnolia.tidalmusic.adapter.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class DetailCategoryMusicAdapter$DetailCategoryViewHolder_ViewBinding implements Unbinder {
    private DetailCategoryMusicAdapter.DetailCategoryViewHolder target;

    @UiThread
    public DetailCategoryMusicAdapter$DetailCategoryViewHolder_ViewBinding(DetailCategoryMusicAdapter.DetailCategoryViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class makes binding
        // fail. The quoted field name identifies the failing field in that error.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", TextView.class);
        target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailCategoryMusicAdapter.DetailCategoryViewHolder target = this.target;
        // Because target is cleared right after this check, a second unbind fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.categoryName = null;
        target.viewAll = null;
        target.categoryList = null;
    }
}
