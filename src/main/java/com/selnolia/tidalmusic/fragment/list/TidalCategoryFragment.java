/*
 * Shows a two-column grid of fixed categories built from two parallel string-array resources and
 * turns a tap into an event. onCreateView inflates and initialises the view only on its first
 * call, keeping it in rootView, but posts title and mode events on the default EventBus on every
 * call. initView fills the adapter once, and onItemClick reads the tapped entry and posts a
 * goCategoryPage event carrying its title and path.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.adapter.list.TidalCategoryMusicChildAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TidalCategoryFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<CategoryItem2> {
    @BindView(R2.id.categoryList)
    RecyclerView categoryList;

    /**
     * Filled only by initView, and the rootView guard in onCreateView keeps that to one run per
     * instance, so entries are not duplicated when the view is shown again.
     */
    private List<CategoryItem2> categories = new ArrayList<>();
    private TidalCategoryMusicChildAdapter categoryAdapter;
    private View rootView = null;

    public static TidalCategoryFragment newInstance() {
        return new TidalCategoryFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        categoryAdapter = new TidalCategoryMusicChildAdapter(activity, 4);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(categoryAdapter);
        // Titles and paths are matched by index, so the path array needs at least as many entries
        // as the title array or the loop throws ArrayIndexOutOfBoundsException; any extra paths
        // are ignored.
        String[] titles = getResources().getStringArray(R.array.tidal_category_list);
        String[] paths = getResources().getStringArray(R.array.tidal_path_list);
        for (int i = 0; i < titles.length; i++) {
            CategoryItem2 categoryItem = new CategoryItem2();
            categoryItem.setTitle(titles[i]);
            categoryItem.setPath(paths[i]);
            categories.add(categoryItem);
        }
        categoryAdapter.setList(categories);
        categoryAdapter.setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached rootView keeps the same adapter and category list across repeated
        // onCreateView calls instead of rebuilding them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_category, container, false);
            initView(rootView);
        }
        // Posted on every call, not only the first, so the host updates its title and mode each
        // time this screen is shown.
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_menu_categorys)));
        EventBus.getDefault().post(new AnyEventType("isChild", false));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Override
    public void onItemClick(View view, List<CategoryItem2> data, int position) {
        // The adapter hands back its own list, so position indexes the same entries built in
        // initView.
        CategoryItem2 categoryItem = data.get(position);
        EventBus.getDefault().post(new AnyEventType("goCategoryPage", categoryItem.getTitle(), categoryItem.getPath(), ""));
    }
}
