/*
 * Binds the activity_box_settings layout, exposing eleven of its views and its RelativeLayout root
 * as typed fields. inflate builds the tree from the layout and calls bind, which walks a fixed
 * list of IDs. At the first view that cannot be found, bind throws a NullPointerException carrying
 * that ID's resource name. If all eleven are found, the private constructor stores them, and the
 * binding keeps them for its whole life.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ActivityBoxSettingsBinding implements ViewBinding {

    /**
     * Only getRoot exposes this; it is the view given to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView back;

    public final ImageView ivArrow;

    /**
     * Must be a RoundedImageView from the roundedimageview library in the layout; any other class
     * under iv_head fails the cast in bind.
     */
    public final RoundedImageView ivHead;

    public final RelativeLayout logoutLayout;

    public final LinearLayout qualityLayout;

    public final RecyclerView recyclerQuality;

    public final TextView titleBarText;

    public final RelativeLayout titleLayout;

    public final TextView tvName;

    public final TextView tvVip;

    public final RelativeLayout userLayout;

    /**
     * Only bind calls this, and it does so only after all eleven lookups succeed, so no field can
     * be null.
     */
    private ActivityBoxSettingsBinding(RelativeLayout rootView, ImageView back, ImageView ivArrow,
            RoundedImageView ivHead, RelativeLayout logoutLayout, LinearLayout qualityLayout,
            RecyclerView recyclerQuality, TextView titleBarText, RelativeLayout titleLayout,
            TextView tvName, TextView tvVip, RelativeLayout userLayout) {
        this.rootView = rootView;
        this.back = back;
        this.ivArrow = ivArrow;
        this.ivHead = ivHead;
        this.logoutLayout = logoutLayout;
        this.qualityLayout = qualityLayout;
        this.recyclerQuality = recyclerQuality;
        this.titleBarText = titleBarText;
        this.titleLayout = titleLayout;
        this.tvName = tvName;
        this.tvVip = tvVip;
        this.userLayout = userLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached nor given LayoutParams from a
     * container.
     */
    public static ActivityBoxSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the inflater returns the layout root itself and not the
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_box_settings, parent, false);
        // Requires a non-null parent when true; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxSettingsBinding bind(View rootView) {
        // Assigned before each lookup, so that on failure it names the view that was not found.
        int id;
        // A break from this labeled block skips the return; lookups follow a fixed order, so when
        // several views are absent only the first is reported.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = (RoundedImageView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.logout_layout;
            RelativeLayout logoutLayout = (RelativeLayout) rootView.findViewById(id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.quality_layout;
            LinearLayout qualityLayout = (LinearLayout) rootView.findViewById(id);
            if (qualityLayout == null) {
                break missingId;
            }

            id = R.id.recycler_quality;
            RecyclerView recyclerQuality = (RecyclerView) rootView.findViewById(id);
            if (recyclerQuality == null) {
                break missingId;
            }

            id = R.id.title_bar_text;
            TextView titleBarText = (TextView) rootView.findViewById(id);
            if (titleBarText == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.user_layout;
            RelativeLayout userLayout = (RelativeLayout) rootView.findViewById(id);
            if (userLayout == null) {
                break missingId;
            }

            // This cast, like each lookup cast above, throws ClassCastException when the view
            // found has another type.
            return new ActivityBoxSettingsBinding((RelativeLayout) rootView, back, ivArrow, ivHead,
                    logoutLayout, qualityLayout, recyclerQuality, titleBarText, titleLayout, tvName,
                    tvVip, userLayout);
        }
        // If back, iv_arrow and iv_head exist but logout_layout does not, the fourth lookup breaks
        // and the message ends with a name of the form package:id/logout_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
