/*
 * Binds the single RecyclerView of TidalCategoryMusicFragment by id, failing through Utils if it
 * is missing or not a RecyclerView. unbind clears the field and throws if it is called a second
 * time.
 */
package com.selnolia.tidalmusic.fragment.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class TidalCategoryMusicFragment_ViewBinding implements Unbinder {
    private TidalCategoryMusicFragment target;

    @UiThread
    public TidalCategoryMusicFragment_ViewBinding(TidalCategoryMusicFragment target, View source) {
        this.target = target;
        target.tidalCategoryList = Utils.findRequiredViewAsType(source, R.id.tidalCategoryList, "field 'tidalCategoryList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TidalCategoryMusicFragment _fragment = target;
        if (_fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        _fragment.tidalCategoryList = null;
    }
}
