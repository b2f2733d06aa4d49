/*
 * Shows a row of tabs built from the bound item's tab list and, under them, a list of child
 * entries fetched for whichever tab is selected. Binding rebuilds the tabs, and one shared tab
 * listener, registered in the constructor, recolours tab titles and starts a browse request for
 * the selected tab's URL. Each request replaces the previous subscriber and shows the progress bar
 * until it finishes. Its result is flattened from the response items into the inner adapter, whose
 * rows pass taps to that adapter's click listener together with the tapped entry.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.LocationItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import rx.Subscriber;

public class TuneinLocationViewHolder extends TuneinBaseViewHolder {
    private final TabLayout mTabLayout;
    private final Adapter mAdapter;
    private final ProgressBar mProgressBar;
    /**
     * Tabs from the last bind, in the same order as the tabs added, so a tab's position indexes
     * this list; null until the first bind, and the listener ignores selections until then.
     */
    private List<LocationItemVo.TabVo> mTabVoList;
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    /**
     * The request in flight, kept so the next tab selection can unsubscribe it and a late response
     * cannot overwrite the new tab's entries.
     */
    private Subscriber<CategoryRootVo> mBrowseSubscriber;

    class Adapter extends BaseRecyclerAdapter<ChildrenDTO, Adapter.SubViewHolder> {
        @Override
        public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tunein_item_category_children_list2, parent, false);
            return new SubViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SubViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            final ChildrenDTO childrenDTO = getItem(position);
            holder.mTitleTextView.setText(childrenDTO.getTitle());
            // The listener captures the entry bound now, but reports the layout position at the
            // moment of the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(v, getLayoutPosition(), childrenDTO);
                }
            });
        }

        class SubViewHolder extends RecyclerView.ViewHolder {
            TextView mTitleTextView;

            public SubViewHolder(@NonNull View itemView) {
                super(itemView);
                mTitleTextView = itemView.findViewById(R.id.title);
            }
        }
    }

    public TuneinLocationViewHolder(@NonNull View itemView) {
        super(itemView);
        mTabLayout = itemView.findViewById(R.id.tabLayout);
        //分隔符
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setDividerDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.tunein_location_tab_divider_horizontal, null));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Registered once per holder rather than on each bind, so rebinding never stacks
        // listeners; the getter also reuses one lazily created instance.
        mTabLayout.addOnTabSelectedListener(getOnTabSelectedListener());
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        mAdapter = new Adapter();
        recyclerView.setAdapter(mAdapter);
        mProgressBar = itemView.findViewById(R.id.progressBar);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        LocationItemVo locationItemVo = tuneinItemVo.castLocationItemVo();
        // Assigned before tabs are added because TabLayout selects the first tab added to an empty
        // layout, which calls onTabSelected and indexes into this list.
        mTabVoList = locationItemVo.getTabVoList();
        mTabLayout.removeAllTabs();
        for (LocationItemVo.TabVo tabVo : mTabVoList) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Only the tab created while the count is still 0 gets the selected colour; with three
            // tabs, index 0 starts highlighted and indexes 1 and 2 use the normal colour.
            View tabView = getTabView(tabVo, mTabLayout.getTabCount() == 0);
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
    }

    public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        if (mOnTabSelectedListener == null) {
            mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (mTabVoList == null) {
                        return;
                    }
                    setTabItemSelectedStyle(tab, true);
                    int position = tab.getPosition();
                    // Positions line up with mTabVoList because the bind adds one tab per entry in
                    // list order.
                    LocationItemVo.TabVo tabVo = mTabVoList.get(position);
                    getTuneinBrowseData(tabVo.getUrl());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabItemSelectedStyle(tab, false);
                }

                // Reselecting the current tab deliberately triggers no new fetch.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
        }

        return mOnTabSelectedListener;

    }

    /**
     * init chooses the starting colour, because the first tab is selected without onTabSelected
     * having coloured its freshly inflated view.
     */
    private View getTabView(LocationItemVo.TabVo topVo, boolean init) {
        Context context = itemView.getContext();
        View tabView = LayoutInflater.from(context).inflate(R.layout.tunein_item_category_tabs_tab, null);
        TextView textView = tabView.findViewById(R.id.tab_item_title);
        textView.setText(topVo.getTitle());
        if (init) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text2_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text_normal));
        }
        return tabView;
    }

    private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left unstyled; the two colours match those used in
        // getTabView.
        if (customView == null) {
            return;
        }
        Context context = itemView.getContext();
        TextView textView = customView.findViewById(R.id.tab_item_title);

        if (selected) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text2_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text_normal));
        }

    }

    /**
     * Cancels any earlier request first, so only the latest tab's response reaches the adapter.
     */
    private void getTuneinBrowseData(String url) {
        if (mBrowseSubscriber != null) {
            mBrowseSubscriber.unsubscribe();
        }
        mBrowseSubscriber = new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                // onCompleted and onError both hide the progress bar, so it never stays visible
                // after the request ends.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                // A null result leaves the current list unchanged.
                if (categoryRootVo != null) {
                    setTuneinBrowseData(categoryRootVo);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mProgressBar.setVisibility(View.VISIBLE);
            }

        };
        TuneinApi.getInstance(itemView.getContext().getApplicationContext()).getTuneinCategoryBrowseResult(mBrowseSubscriber, url);
    }

    /**
     * Flattens the children of each item into one list. For example, items A (3 children), B with
     * container type "Card" (2 children) and C (null children) produce A's 3 entries only.
     */
    private void setTuneinBrowseData(CategoryRootVo categoryRootVo) {
        List<ItemDTO> items = categoryRootVo.getItems();
        if (items == null || items.isEmpty()) {
            // An empty or missing item list clears the entries instead of leaving the previous
            // tab's entries on screen.
            mAdapter.setList(new ArrayList<ChildrenDTO>(0));
            return;
        }

        List<ChildrenDTO> childrenDTOList = new ArrayList<>();
        for (ItemDTO item : items) {
            // Card containers are left out of the list
            if ("Card".equals(item.getContainerType()) || item.getChildren() == null) {
                continue;
            }
            // Children are appended in response order, item by item.
            childrenDTOList.addAll(item.getChildren());
        }

        mAdapter.setList(childrenDTOList);

    }


}
