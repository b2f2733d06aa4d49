/*
 * Binds the chooser's list and add button into the fragment's fields and routes clicks on the
 * button to the fragment's onClick. unbind clears the fields and detaches the listener.
 */
package com.selnolia.tidalmusic.fragment.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolia.tidalmusic.R;

public class SelectPlaylistFragment_ViewBinding implements Unbinder {
    private SelectPlaylistFragment target;

    /**
     * Kept so unbind can still reach the button and remove its listener after the fragment's field
     * is nulled.
     */
    private View addPlaylistView;

    @UiThread
    public SelectPlaylistFragment_ViewBinding(final SelectPlaylistFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this view; the message names the field and the method that
        // depend on it.
        view = Utils.findRequiredView(source, R.id.addPlaylist, "field 'addPlaylist' and method 'onClick'");
        target.addPlaylist = Utils.castView(view, R.id.addPlaylist, "field 'addPlaylist'", LinearLayout.class);
        addPlaylistView = view;
        // The debouncing listener ignores clicks that follow each other too closely, so a quick
        // double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.choosePlaylist = Utils.findRequiredViewAsType(source, R.id.choosePlaylist, "field 'choosePlaylist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPlaylistFragment target = this.target;
        // Unbinding works only once; a second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addPlaylist = null;
        target.choosePlaylist = null;

        addPlaylistView.setOnClickListener(null);
        addPlaylistView = null;
    }
}
