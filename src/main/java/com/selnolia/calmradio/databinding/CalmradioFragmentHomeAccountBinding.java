/*
 * Binds the calmradio_fragment_home_account layout, whose root is a RelativeLayout, to eight typed
 * view fields. The inflate overloads inflate the layout resource and route the root through bind.
 * bind resolves each required child by id and then builds the object through the private
 * constructor. Callers reach the views through the public fields and the top-level view through
 * getRoot. If any of the eight ids is absent from the tree, bind throws NullPointerException
 * naming that id.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioFragmentHomeAccountBinding implements ViewBinding {
    /**
     * Private and set only in the constructor; getRoot hands it out typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout logoutLayout;

    /**
     * Unlike the other container fields here, this one is a LinearLayout. The layout must declare
     * quality_layout with that class, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout qualityLayout;

    @NonNull
    public final RecyclerView recyclerQuality;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final RelativeLayout userLayout;

    private CalmradioFragmentHomeAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ImageView ivHead,
            @NonNull RelativeLayout logoutLayout, @NonNull LinearLayout qualityLayout,
            @NonNull RecyclerView recyclerQuality, @NonNull TextView tvName,
            @NonNull TextView tvVip, @NonNull RelativeLayout userLayout) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivHead = ivHead;
        this.logoutLayout = logoutLayout;
        this.qualityLayout = qualityLayout;
        this.recyclerQuality = recyclerQuality;
        this.tvName = tvName;
        this.tvVip = tvVip;
        this.userLayout = userLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentHomeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root view is returned without layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentHomeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call, so the inflater returns the layout's own
        // root. If it were true, the inflater would return the parent, and bind would then search
        // the wrong view. Attaching therefore happens in the separate addView step that follows.
        View root = inflater.inflate(R.layout.calmradio_fragment_home_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentHomeAccountBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The ids are checked in declaration order. The first null stops the checks and leaves id
        // holding that view's id. For example, a layout with iv_arrow and iv_head but no
        // logout_layout exits with id equal to R.id.logout_layout, and the later five views are
        // never searched for.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.logout_layout;
            RelativeLayout logoutLayout = rootView.findViewById(id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.quality_layout;
            LinearLayout qualityLayout = rootView.findViewById(id);
            if (qualityLayout == null) {
                break missingId;
            }

            id = R.id.recycler_quality;
            RecyclerView recyclerQuality = rootView.findViewById(id);
            if (recyclerQuality == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.user_layout;
            RelativeLayout userLayout = rootView.findViewById(id);
            if (userLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast requires the passed
            // view to be a RelativeLayout.
            return new CalmradioFragmentHomeAccountBinding((RelativeLayout) rootView, ivArrow,
                    ivHead, logoutLayout, qualityLayout, recyclerQuality, tvName, tvVip,
                    userLayout);
        }
        // The id is turned into its resource name, for example one ending in id/logout_layout, so
        // the exception text identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
