/*
 * Shows six horizontal filter rows (sources, video types, genres, areas, years and sorts) built
 * from a CategoryConfig, and forwards each row's selection to a listener. The config can arrive
 * before or after the view exists. setConfig keeps it both in a field and in the arguments bundle,
 * onCreate restores it from the arguments, and onCreateView builds the rows when it is present.
 * setConfig also rebuilds them at once if the view already exists. Each row's adapter is tagged
 * with an index from 0 to 5; setCategory uses the same index to find a row, and onCategory passes
 * it on so the listener knows which row changed.
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.phone.module.poster.adapter.CategoryConfigAdapter.OnCategoryConfigListener;

import java.util.Collections;
import java.util.List;

public class CategoryConfigFragment extends Fragment implements OnCategoryConfigListener {
    /**
     * Bundle key for the serialized config, read back in onCreate when the fragment is recreated.
     */
    public static final String KEY_CONFIG = "config";
    private OnCategoryConfigListener mListener = null;
    private CategoryConfig mConfig;

    public void setConfig(CategoryConfig config) {
        this.mConfig = config;
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_CONFIG, config);
        setArguments(arguments);
        // Without a view, nothing is built here; onCreateView builds the rows later from mConfig.
        if (getView() != null) {
            initLists(getView(), config);
        }
    }

    public void setListener(OnCategoryConfigListener listener) {
        this.mListener = listener;
    }

    /**
     * Moves the highlighted item of one row without rebuilding it. type uses the same 0–5 indices
     * as initLists, so type 2 with position 3 selects the fourth genre. Before the view exists, or
     * for a type outside 0–5, it does nothing.
     */
    public void setCategory(int type, int position) {
        View view = getView();
        if (view == null) return;
        RecyclerView recyclerView;
        switch (type) {
            case 0:
                recyclerView = view.findViewById(R.id.sources_list);
                break;
            case 1:
                recyclerView = view.findViewById(R.id.video_type_list);
                break;
            case 2:
                recyclerView = view.findViewById(R.id.genre_list);
                break;
            case 3:
                recyclerView = view.findViewById(R.id.area_list);
                break;
            case 4:
                recyclerView = view.findViewById(R.id.year_list);
                break;
            case 5:
                recyclerView = view.findViewById(R.id.sort_list);
                break;
            default:
                return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A row whose adapter has not been set yet is null and fails the instanceof check, so it
        // is skipped.
        if (adapter instanceof CategoryConfigAdapter) {
            ((CategoryConfigAdapter) adapter).setSelection(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the config that setConfig saved, so a recreated fragment can build its rows
            // without another setConfig call.
            mConfig = (CategoryConfig) getArguments().get(KEY_CONFIG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_category_config, container, false);
        if (mConfig != null) {
            initLists(view, mConfig);
        }
        return view;
    }

    /**
     * The order and indices of these rows must match the switch in setCategory.
     */
    private void initLists(View view, CategoryConfig config) {
        addCategory(view, R.id.sources_list, 0, config.getSources());
        addCategory(view, R.id.video_type_list, 1, config.getVideoTypes());
        addCategory(view, R.id.genre_list, 2, config.getGenres());
        addCategory(view, R.id.area_list, 3, config.getAreas());
        addCategory(view, R.id.year_list, 4, config.getYears());
        addCategory(view, R.id.sort_list, 5, config.getSorts());
    }

    private void addCategory(View view, @IdRes int id, int type, List<?> items) {
        // A null list becomes an empty row, so the adapter always receives a list.
        if (items == null) items = Collections.emptyList();
        CategoryConfigAdapter adapter = new CategoryConfigAdapter(type, items);
        // The fragment listens to every adapter and relays through onCategory. A listener replaced
        // later therefore takes effect without rebuilding the rows.
        adapter.setOnCategoryListener(this);
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // addCategory runs again on every setConfig that finds a view. This check stops the
        // decoration from stacking, which would add more padding on each rebuild.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CategoryItemDecoration(view.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity that implements the interface replaces any listener set earlier through
        // setListener.
        if (context instanceof CategoryConfigAdapter.OnCategoryConfigListener) {
            mListener = (OnCategoryConfigListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onCategory drops selections until a new listener is set.
        mListener = null;
    }

    @Override
    public void onCategory(int type, @NonNull List<?> options, int index) {
        if (mListener != null) {
            mListener.onCategory(type, options, index);
        }
    }

    /**
     * Adds 4dp before the first item and after the last, so a row's ends keep a margin from its
     * edges; middle items get no offset. At density 2.75 this is (int) 11.0 = 11 px.
     */
    private class CategoryItemDecoration extends RecyclerView.ItemDecoration {
        private final int bord;

        CategoryItemDecoration(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            this.bord = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int count = parent.getChildAdapterPosition(view);
            // With a single item, position 0 takes this first branch, so it gets only the leading
            // offset.
            if (count == 0) {
                outRect.set(bord, 0, 0, 0);
            } else if (count == state.getItemCount() - 1) {
                outRect.set(0, 0, bord, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
