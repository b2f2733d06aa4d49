/*
 * Provides typed references to nine child views of the calmradio_fragment_home_favorites layout,
 * whose root is a NestedScrollView. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves every view by id in a fixed order and calls the private constructor, which
 * only stores the references. The views form two parallel groups, each made of a LinearLayout, an
 * ImageView, a RecyclerView and a TextView. A single ProgressBar sits alongside them. A layout
 * missing any of the nine ids makes bind throw NullPointerException with that id's name.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.calmradio.R;

public final class CalmradioFragmentHomeFavoritesBinding implements ViewBinding {
    /**
     * Private, typed as NestedScrollView, and handed out unchanged by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout favoriteLayout;

    @NonNull
    public final ImageView ivFavoriteArrow;

    @NonNull
    public final ImageView ivPlayedArrow;

    @NonNull
    public final LinearLayout playedLayout;

    /**
     * The progressBar id is also bound by the channels and search layouts. Each binding resolves
     * it only inside the root it is given, so the three instances never mix.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerFavorite;

    @NonNull
    public final RecyclerView recyclerPlayed;

    @NonNull
    public final TextView tvFavoriteMore;

    @NonNull
    public final TextView tvPlayedMore;

    private CalmradioFragmentHomeFavoritesBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout favoriteLayout, @NonNull ImageView ivFavoriteArrow,
            @NonNull ImageView ivPlayedArrow, @NonNull LinearLayout playedLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerFavorite,
            @NonNull RecyclerView recyclerPlayed, @NonNull TextView tvFavoriteMore,
            @NonNull TextView tvPlayedMore) {
        this.rootView = rootView;
        this.favoriteLayout = favoriteLayout;
        this.ivFavoriteArrow = ivFavoriteArrow;
        this.ivPlayedArrow = ivPlayedArrow;
        this.playedLayout = playedLayout;
        this.progressBar = progressBar;
        this.recyclerFavorite = recyclerFavorite;
        this.recyclerPlayed = recyclerPlayed;
        this.tvFavoriteMore = tvFavoriteMore;
        this.tvPlayedMore = tvPlayedMore;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentHomeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach. The resulting root carries no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentHomeFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root instead of the
        // parent. If attachToParent is true, the root is added next, and a null parent would then
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.calmradio_fragment_home_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentHomeFavoritesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Nine lookups run in order, and each stores its id in id before searching. For example,
        // if recycler_favorite is missing, the first five lookups succeed, the sixth breaks with
        // id equal to R.id.recycler_favorite, and recycler_played and the two TextViews are not
        // checked. A second missing view further down would not appear in the message.
        missingId: {
            id = R.id.favorite_layout;
            LinearLayout favoriteLayout = rootView.findViewById(id);
            if (favoriteLayout == null) {
                break missingId;
            }

            // findViewById searches the whole subtree under rootView, including rootView itself. A
            // view with this id may therefore sit at any depth in the layout.
            id = R.id.iv_favorite_arrow;
            ImageView ivFavoriteArrow = rootView.findViewById(id);
            if (ivFavoriteArrow == null) {
                break missingId;
            }

            id = R.id.iv_played_arrow;
            ImageView ivPlayedArrow = rootView.findViewById(id);
            if (ivPlayedArrow == null) {
                break missingId;
            }

            id = R.id.played_layout;
            LinearLayout playedLayout = rootView.findViewById(id);
            if (playedLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_favorite;
            RecyclerView recyclerFavorite = rootView.findViewById(id);
            if (recyclerFavorite == null) {
                break missingId;
            }

            id = R.id.recycler_played;
            RecyclerView recyclerPlayed = rootView.findViewById(id);
            if (recyclerPlayed == null) {
                break missingId;
            }

            id = R.id.tv_favorite_more;
            TextView tvFavoriteMore = rootView.findViewById(id);
            if (tvFavoriteMore == null) {
                break missingId;
            }

            id = R.id.tv_played_more;
            TextView tvPlayedMore = rootView.findViewById(id);
            if (tvPlayedMore == null) {
                break missingId;
            }

            // Runs only when all nine references are non-null. The NestedScrollView cast also
            // requires that the root passed to bind is of that type.
            return new CalmradioFragmentHomeFavoritesBinding((NestedScrollView) rootView,
                    favoriteLayout, ivFavoriteArrow, ivPlayedArrow, playedLayout, progressBar,
                    recyclerFavorite, recyclerPlayed, tvFavoriteMore, tvPlayedMore);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
