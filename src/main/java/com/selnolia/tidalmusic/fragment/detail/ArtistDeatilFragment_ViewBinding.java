/*
 * Binds the fragment's view fields from an inflated layout and routes clicks on the favorite and
 * playAll views to its onClick. The constructor looks up each view by id and checks its type,
 * failing when one is missing or of the wrong type. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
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
import com.selnolia.tidalmusic.R;

public class ArtistDeatilFragment_ViewBinding implements Unbinder {
    private ArtistDeatilFragment target;

    /**
     * Held so unbind can detach the click listeners attached here.
     */
    private View view1;
    private View view2;

    @UiThread
    public ArtistDeatilFragment_ViewBinding(final ArtistDeatilFragment target, View source) {
        this.target = target;

        target.artistCover = Utils.findRequiredViewAsType(source, R.id.artistCover, "field 'artistCover'", RoundedImageView.class);
        target.artistName = Utils.findRequiredViewAsType(source, R.id.artistName, "field 'artistName'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        view1 = Utils.findRequiredView(source, R.id.playAll, "field 'playAll' and method 'onClick'");
        target.playAll = Utils.castView(view1, R.id.playAll, "field 'playAll'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid taps reach onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.favoritePic = Utils.findRequiredViewAsType(source, R.id.favoritePic, "field 'favoritePic'", ImageView.class);
        target.favoriteTxt = Utils.findRequiredViewAsType(source, R.id.favoriteTxt, "field 'favoriteTxt'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onClick'");
        target.favorite = Utils.castView(view2, R.id.favorite, "field 'favorite'", LinearLayout.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.playAddLayout = Utils.findRequiredViewAsType(source, R.id.playAddLayout, "field 'playAddLayout'", LinearLayout.class);
        target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtistDeatilFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.artistCover = null;
        target.artistName = null;
        target.description = null;
        target.playAll = null;
        target.favoritePic = null;
        target.favoriteTxt = null;
        target.favorite = null;
        target.playAddLayout = null;
        target.trackList = null;

        // Removing the listeners drops the views' references to the fragment.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
