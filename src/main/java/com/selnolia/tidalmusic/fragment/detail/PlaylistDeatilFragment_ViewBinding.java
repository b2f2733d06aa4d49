/*
 * Connects PlaylistDeatilFragment's view fields to the views of its inflated layout, and routes
 * clicks on the favorite and playAll views to its onClick; unbind undoes both. Each lookup goes
 * through Utils, which fails when a required id is missing or has the wrong type, with a message
 * that names the field.
 */
package com.selnolia.tidalmusic.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.tidalmusic.R;

public class PlaylistDeatilFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private PlaylistDeatilFragment target;
    /**
     * The favorite and playAll views are kept so unbind can detach the click listeners set on
     * them.
     */
    private View viewFavorite;
    private View viewPlayAll;

    @UiThread
    public PlaylistDeatilFragment_ViewBinding(final PlaylistDeatilFragment target, View source) {
        this.target = target;
        View view;
        // The cover, name, creator, count, duration and heart views are found by id and cast to
        // the field's type in one step.
        target.playlistCover = Utils.findRequiredViewAsType(source, R.id.playlistCover, "field 'playlistCover'", RoundedImageView.class);
        target.playlistName = Utils.findRequiredViewAsType(source, R.id.playlistName, "field 'playlistName'", TextView.class);
        target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
        target.trackCount = Utils.findRequiredViewAsType(source, R.id.trackCount, "field 'trackCount'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.favoritePic = Utils.findRequiredViewAsType(source, R.id.favoritePic, "field 'favoritePic'", ImageView.class);
        target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.favoriteTxt, "field 'favoriteTxt'", TextView.class);
        // Favorite and playAll are looked up as plain views first, so the same view can both fill
        // the field and receive a click listener.
        view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClick'");
        target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", LinearLayout.class);
        viewFavorite = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so one quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.playAll, "field 'playAll' and method 'onClick'");
        target.playAll = Utils.castView(view, R.id.playAll, "field 'playAll'", LinearLayout.class);
        this.viewPlayAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
        target.playAddLayout = Utils.findRequiredViewAsType(source, R.id.playAddLayout, "field 'playAddLayout'", LinearLayout.class);
    }

    /**
     * Target is cleared first, so a second call throws. All fields are nulled and both listeners
     * removed, so the fragment no longer holds its old views.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlaylistDeatilFragment _fragment = target;
        if (_fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        _fragment.playlistCover = null;
        _fragment.playlistName = null;
        _fragment.creator = null;
        _fragment.trackCount = null;
        _fragment.duration = null;
        _fragment.favoritePic = null;
        _fragment.favoriteTxt = null;
        _fragment.favorite = null;
        _fragment.playAll = null;
        _fragment.refreshLayout = null;
        _fragment.trackList = null;
        _fragment.playAddLayout = null;
        this.viewFavorite.setOnClickListener(null);
        this.viewFavorite = null;
        this.viewPlayAll.setOnClickListener(null);
        this.viewPlayAll = null;
    }
}
