/*
 * Binds the views of the tunein_activity_search layout, whose root is a RelativeLayout. Both
 * inflate overloads create the tree and call bind, which resolves fourteen views by ID in a fixed
 * order. bind returns a binding holding all of them only when each is present. Otherwise it throws
 * a NullPointerException naming the first absent ID.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.google.android.material.tabs.TabLayout;

public final class TuneinActivitySearchBinding implements ViewBinding {
    /**
     * Exposed only via getRoot, which returns this RelativeLayout, the same object bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout back;

    @NonNull
    public final ImageView clear;

    @NonNull
    public final ImageView deleteHistory;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ImageView ivSearchIcon;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as Button, so bind rejects with ClassCastException any view under R.id.search that is
     * not a Button or a subclass.
     */
    @NonNull
    public final Button search;

    @NonNull
    public final EditText searchContent;

    @NonNull
    public final LinearLayout searchHistoryLayout;

    @NonNull
    public final LinearLayout searchResultLayout;

    /**
     * The Material Components TabLayout; bind needs the view under R.id.searchResultTabs to be
     * that class or a subclass.
     */
    @NonNull
    public final TabLayout searchResultTabs;

    /**
     * Plain View, so any view class under R.id.view_editBackground passes the lookup.
     */
    @NonNull
    public final View viewEditBackground;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; bind is its only caller and supplies every argument only after all fourteen lookups
     * returned non-null.
     */
    private TuneinActivitySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout back, @NonNull ImageView clear,
            @NonNull ImageView deleteHistory, @NonNull RecyclerView historyList,
            @NonNull ImageView ivSearchIcon, @NonNull TextView noResult,
            @NonNull ProgressBar progressBar, @NonNull Button search,
            @NonNull EditText searchContent, @NonNull LinearLayout searchHistoryLayout,
            @NonNull LinearLayout searchResultLayout, @NonNull TabLayout searchResultTabs,
            @NonNull View viewEditBackground, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.clear = clear;
        this.deleteHistory = deleteHistory;
        this.historyList = historyList;
        this.ivSearchIcon = ivSearchIcon;
        this.noResult = noResult;
        this.progressBar = progressBar;
        this.search = search;
        this.searchContent = searchContent;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchResultLayout = searchResultLayout;
        this.searchResultTabs = searchResultTabs;
        this.viewEditBackground = viewEditBackground;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TuneinActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller decides where the root goes and
        // what layout params it gets.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TuneinActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false for attachToRoot: true would return the parent rather than the new root,
        // and bind needs the root. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.tunein_activity_search, parent, false);
        // attachToParent true with a null parent makes this addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TuneinActivitySearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its ID for the error message.
        int id;
        // Each lookup sets id first, so when a break leaves this block, id names exactly the view
        // that was not found.
        missingId: {
            id = R.id.back;
            FrameLayout back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageView clear = rootView.findViewById(id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.deleteHistory;
            ImageView deleteHistory = rootView.findViewById(id);
            if (deleteHistory == null) {
                break missingId;
            }

            id = R.id.historyList;
            RecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.iv_searchIcon;
            ImageView ivSearchIcon = rootView.findViewById(id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.noResult;
            TextView noResult = rootView.findViewById(id);
            if (noResult == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // If several IDs are absent, only the earliest in this sequence is reported, e.g. a
            // layout missing both search and viewPager reports search.
            id = R.id.search;
            Button search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchContent;
            EditText searchContent = rootView.findViewById(id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.searchHistoryLayout;
            LinearLayout searchHistoryLayout = rootView.findViewById(id);
            if (searchHistoryLayout == null) {
                break missingId;
            }

            id = R.id.searchResultLayout;
            LinearLayout searchResultLayout = rootView.findViewById(id);
            if (searchResultLayout == null) {
                break missingId;
            }

            id = R.id.searchResultTabs;
            TabLayout searchResultTabs = rootView.findViewById(id);
            if (searchResultTabs == null) {
                break missingId;
            }

            id = R.id.view_editBackground;
            View viewEditBackground = rootView.findViewById(id);
            if (viewEditBackground == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All fourteen views were found; the root cast to RelativeLayout still throws
            // ClassCastException when the layout's top view is a different class.
            return new TuneinActivitySearchBinding((RelativeLayout) rootView, back, clear,
                    deleteHistory, historyList, ivSearchIcon, noResult, progressBar, search,
                    searchContent, searchHistoryLayout, searchResultLayout, searchResultTabs,
                    viewEditBackground, viewPager);
        }
        // Reached only via break; the resource name from getResources gives the message a readable
        // ID in place of the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
