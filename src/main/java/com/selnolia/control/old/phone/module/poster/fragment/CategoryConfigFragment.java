/*
 * Shows six horizontal choice rows of a category filter, each bound to a CategoryConfigAdapter
 * built from one list of a CategoryConfig. setConfig also stores the config in the fragment
 * arguments, so onCreate can read it back when the fragment is recreated; the rows are then built
 * by initLists, from onCreateView or directly from setConfig. A choice made in any row comes back
 * through onCategory and is passed on to the outer listener, which is set with setListener or
 * taken from a host that implements the interface. setCategory moves the selected entry of one row
 * from outside.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.old.phone.module.poster.bean.CategoryConfig;

import java.util.Collections;
import java.util.List;

/**
 * 分类配置
 */
public class CategoryConfigFragment extends Fragment implements CategoryConfigAdapter.OnCategoryConfigListener {
    /**
     * Argument key under which setConfig saves the config and onCreate reads it back.
     */
    public static final String KEY_CONFIG = "config";
    private CategoryConfig mConfig;
    private CategoryConfigAdapter.OnCategoryConfigListener mListener = null;

    /**
     * Works before or after the view exists: without a view the rows are built later in
     * onCreateView, and with one they are rebuilt at once.
     */
    public void setConfig(CategoryConfig config) {
        this.mConfig = config;
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONFIG, config);
        this.setArguments(args);
        if (getView() != null) {
            initLists(getView(), config);
        }
    }

    public void setListener(CategoryConfigAdapter.OnCategoryConfigListener listener) {
        this.mListener = listener;
    }

    /**
     * The type numbers 0 to 5 are the ones initLists gives each row, so type 2 with position 3
     * selects the fourth entry of the genre row. Any other type, or a call before the view exists,
     * does nothing.
     */
    public void setCategory(int type, int position) {
        View v = getView();
        if (v == null) return;
        RecyclerView list;
        switch (type) {
            default:
                return;
            case 0:
                list = v.findViewById(R.id.sources_list);
                break;
            case 1:
                list = v.findViewById(R.id.video_type_list);
                break;
            case 2:
                list = v.findViewById(R.id.genre_list);
                break;
            case 3:
                list = v.findViewById(R.id.area_list);
                break;
            case 4:
                list = v.findViewById(R.id.year_list);
                break;
            case 5:
                list = v.findViewById(R.id.sort_list);
                break;
        }

        // The instanceof check also skips a row that has no adapter yet.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof CategoryConfigAdapter) {
            ((CategoryConfigAdapter) adapter).setSelection(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the config saved by setConfig, so a recreated fragment rebuilds the same rows.
        if (getArguments() != null) {
            mConfig = (CategoryConfig) getArguments().get(KEY_CONFIG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_category_config, container, false);
        if (mConfig != null) {
            initLists(view, mConfig);
        }
        return view;
    }

    /**
     * Each row gets a fresh adapter, so calling this again drops earlier selections.
     */
    private void initLists(View v, CategoryConfig config) {
        addCategory(v, R.id.sources_list, 0, config.getSources());
        addCategory(v, R.id.video_type_list, 1, config.getVideoTypes());
        addCategory(v, R.id.genre_list, 2, config.getGenres());
        addCategory(v, R.id.area_list, 3, config.getAreas());
        addCategory(v, R.id.year_list, 4, config.getYears());
        addCategory(v, R.id.sort_list, 5, config.getSorts());
    }

    private void addCategory(View v, int listId, int type, List<?> list) {
        // A null list is shown as an empty row.
        List<?> lists = list == null ? Collections.emptyList() : list;
        CategoryConfigAdapter adapter = new CategoryConfigAdapter(type, lists);
        adapter.setOnCategoryListener(this);
        RecyclerView recyclerView = v.findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
        // initLists can run more than once on the same view through setConfig, and the count check
        // keeps the spacing from being added again each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CategoryItemDecoration(v.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that implements the listener replaces one given through setListener, and onDetach
        // clears it either way.
        if (context instanceof CategoryConfigAdapter.OnCategoryConfigListener) {
            mListener = (CategoryConfigAdapter.OnCategoryConfigListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCategory(int type, List<?> list, int current) {
        if (mListener != null) {
            mListener.onCategory(type, list, current);
        }
    }

    /**
     * Adds 4dp before the first item and after the last one, and nothing between items; at density
     * 2 that is 8px. A single-item row only gets the leading gap, because the first-item branch is
     * tested first.
     */
    private class CategoryItemDecoration extends RecyclerView.ItemDecoration {
        private final int bord;

        CategoryItemDecoration(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            bord = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(bord, 0, 0, 0);
            } else if (position == state.getItemCount() - 1) { // 最后一项
                outRect.set(0, 0, bord, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
