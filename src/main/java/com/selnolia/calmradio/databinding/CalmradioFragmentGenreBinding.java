/*
 * Gives typed access to the views of the calmradio_fragment_genre layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up seven child views by id in a fixed order and passes them, with the root, to the private
 * constructor. Because bind is the only way to get an instance, every public field is set once and
 * is non-null. A layout that lacks any of the ids makes bind throw rather than return a partly
 * filled object.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.calmradio.R;

public final class CalmradioFragmentGenreBinding implements ViewBinding {
    /**
     * Stored with its concrete RelativeLayout type so that getRoot can return that type instead of
     * the plain View that ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView genreList;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivMenu;

    /**
     * In this layout refresh_layout is a SmartRefreshLayout, but the same id is a RelativeLayout
     * in the channels layout. Each binding must therefore be given the root of its own layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    private CalmradioFragmentGenreBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView genreList, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
            @NonNull ImageView ivMenu, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.genreList = genreList;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivMenu = ivMenu;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params at this point. Attaching is done in
        // the next step so that bind always receives the inflated root and never the parent. With
        // attachToParent true, parent must be non-null, or the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.calmradio_fragment_genre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentGenreBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run top to bottom and stop at the first null, so only the first missing id is
        // reported. For example, if iv_back is absent, genre_list is found, id is left holding
        // R.id.iv_back, and iv_bg onward are never checked.
        missingId: {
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

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, so a root of another type fails
            // with ClassCastException only when every id was found.
            return new CalmradioFragmentGenreBinding((RelativeLayout) rootView, genreList, ivBack,
                    ivBg, ivMenu, refreshLayout, titleLayout, tvTitle);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with text
        // such as id/iv_back rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
