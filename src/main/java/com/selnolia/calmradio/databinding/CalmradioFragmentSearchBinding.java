/*
 * Wraps the calmradio_fragment_search layout, whose root is a RelativeLayout, and exposes seven of
 * its child views as typed public fields. The inflate overloads inflate the layout resource and
 * pass the root to bind. bind looks up each view by id in order, then builds the binding through
 * the private constructor. If an id is not found under the root, bind stops and throws
 * NullPointerException carrying that id's resource name.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioFragmentSearchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the layout's RelativeLayout root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * Uses the same genre_list id as the genre layout. The lookup is confined to this binding's
     * root, so the two never clash.
     */
    @NonNull
    public final RecyclerView genreList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Here title_layout is a LinearLayout, while the genre and home layouts use the same id for a
     * RelativeLayout. The class declared in this layout must match.
     */
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSearch;

    private CalmradioFragmentSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etSearch, @NonNull RecyclerView genreList, @NonNull ImageView ivBack,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout titleLayout,
            @NonNull TextView tvEmpty, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.genreList = genreList;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.tvEmpty = tvEmpty;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching. The root is returned without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attachToRoot stays false. This keeps the
        // inflated root as the value passed to bind. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.calmradio_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentSearchBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Stops at the first id not found. For instance, if et_search is present but genre_list is
        // missing, id holds R.id.genre_list and the remaining five views are not looked up.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.genre_list;
            RecyclerView genreList = rootView.findViewById(id);
            if (genreList == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only after all seven lookups return views. The RelativeLayout cast throws
            // ClassCastException if bind was given a different root type.
            return new CalmradioFragmentSearchBinding((RelativeLayout) rootView, etSearch, genreList,
                    ivBack, progressBar, titleLayout, tvEmpty, tvSearch);
        }
        // The missing id is reported by its full package:type/entry name, for example one ending
        // in id/genre_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
