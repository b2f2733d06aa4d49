/*
 * Turns each ItemDTO of a category screen into one of three row kinds, chosen by getItemViewType:
 * an image carousel, a tab strip, or a titled section of children. In a tab strip, picking a tab
 * loads more entries over the network. A titled section shows its children either as a vertical
 * list or as a horizontal strip that snaps. onCreateViewHolder inflates the layout for the kind,
 * onBindViewHolder hands the item to the holder's bind, and onViewRecycled calls the holder's
 * recycle so it can drop per-row state. Child clicks go to onCategoryItemChildrenClickListener and
 * "more" clicks to onCategoryItemMoreClickListener, both null-checked.
 */
package com.zalnorel.tunein.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.utils.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import rx.Subscriber;

public class TuneinCategoryItemAdapter extends BaseRecyclerAdapter<ItemDTO, TuneinCategoryItemAdapter.BaseViewHolder> {

    private static final String TAG = "TuneinCategoryItemAdapt";

    /**
     * LIST, CAROUSEL, LINK, REGIONS and CONTAINER are matched case-sensitively against the
     * presentation layout, type and container type fields of ItemDTO and ChildrenDTO to decide how
     * a row is drawn.
     */
    public static final String LIST = "List";

    public static final String CAROUSEL = "Carousel";

    public static final String LINK = "Link";

    public static final String REGIONS = "Regions";

    public static final String CONTAINER = "Container";

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; any code other
     * than 1 or 2 gets the common section layout.
     */
    public static final int VIEW_TYPE_COMMON = 0;
    public static final int VIEW_TYPE_BANNER = 1;
    public static final int VIEW_TYPE_TABS = 2;

    /**
     * Cap on children shown in a horizontal strip; the "more" link is shown only when a row has
     * more children than this, e.g. 20 children show 15 plus "more", 15 children show all 15
     * without it.
     */
    public static final int MAX_ITEM_SHOW_COUNT = 15;

    /**
     * Horizontal child adapters keyed by guide id concatenated with the title; each bind of such a
     * row puts again, so a repeated key replaces the earlier adapter.
     */
    private Map<String, BaseRecyclerAdapter> mAdapterMap = new HashMap<>();

    /**
     * Used to inflate rows, build child adapters and resolve colours, drawables and dp sizes.
     */
    private Context context;

    /**
     * Both listeners are optional; every call site checks for null, so clicks are dropped when
     * unset.
     */
    private onCategoryItemMoreClickListener onCategoryItemMoreClickListener;
    private onCategoryItemChildrenClickListener onCategoryItemChildrenClickListener;

    public TuneinCategoryItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Receives the section's item and the layout position captured when that row was last bound.
     */
    public interface onCategoryItemMoreClickListener {
        void onItemMoreClick(ItemDTO itemDTO, int position);
    }

    /**
     * Receives the row's item (null when the click comes from a tab row's list), the list the
     * clicked child belongs to and the child's index in that list.
     */
    public interface onCategoryItemChildrenClickListener {
        void onItemChildrenClick(ItemDTO itemDTO, List<ChildrenDTO> childrenDTOList, int position);
    }

    public void setOnCategoryItemMoreClickListener(onCategoryItemMoreClickListener onCategoryItemMoreClickListener) {
        this.onCategoryItemMoreClickListener = onCategoryItemMoreClickListener;
    }

    public void setOnCategoryItemChildrenClickListener(onCategoryItemChildrenClickListener onCategoryItemChildrenClickListener) {
        this.onCategoryItemChildrenClickListener = onCategoryItemChildrenClickListener;
    }

    /**
     * The carousel check runs first, so an item with layout "Carousel" becomes a banner even if it
     * is also a Container of type Regions; only a non-carousel Container with container type
     * Regions becomes tabs, e.g. type "Container" with container type "Card" falls to the common
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        ItemDTO itemDTO = getItem(position);
        String presentationLayout = itemDTO.getPresentationLayout();
        if (CAROUSEL.equals(presentationLayout)) {
            return VIEW_TYPE_BANNER;
        } else if (CONTAINER.equals(itemDTO.getType()) && REGIONS.equals(itemDTO.getContainerType())) {
            return VIEW_TYPE_TABS;
        }
        return VIEW_TYPE_COMMON;
    }

    /**
     * Inflates with attachToRoot false and the parent for layout params, leaving the RecyclerView
     * to attach the view itself.
     */
    @Override
    public TuneinCategoryItemAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_category_banner, parent, false);
            return new TuneinBannerViewHolder(view);
        } else if (viewType == VIEW_TYPE_TABS) {
            View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_category_tabs, parent, false);
            return new TuneinTabsViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_category_entries, parent, false);
        return new TuneinCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TuneinCategoryItemAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }

    /**
     * Lets the holder release what bind set up, which matters for tab rows that hold a listener
     * and a running request.
     */
    @Override
    public void onViewRecycled(TuneinCategoryItemAdapter.BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    /**
     * Common base so the outer adapter can call bind and recycle without knowing the row kind;
     * recycle defaults to doing nothing.
     */
    static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(ItemDTO itemDTO);

        public void recycle() {

        }
    }

    /**
     * Shows one tab per child of the item. Selecting a tab fetches that child's browse URL and
     * shows the flattened result in an inner list. mBrowseSubscriber holds the running request, so
     * a newer selection or recycling cancels it.
     */
    class TuneinTabsViewHolder extends BaseViewHolder {

        private final TabLayout mTabLayout;
        private final Adapter mAdapter;
        private final ProgressBar mProgressBar;
        private ItemDTO mItemDTO;
        private TabLayout.OnTabSelectedListener mOnTabSelectedListener;
        private Subscriber<CategoryRootVo> mBrowseSubscriber;

        public TuneinTabsViewHolder(@NonNull View itemView) {
            super(itemView);
            mTabLayout = itemView.findViewById(R.id.tabLayout);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
            mAdapter = new Adapter();
            recyclerView.setAdapter(mAdapter);

            // Added here and again in bind after recycle. getOnTabSelectedListener returns the same
            // cached instance, so recycle can remove exactly this listener.
            mTabLayout.addOnTabSelectedListener(getOnTabSelectedListener());
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        /**
         * Sets mItemDTO and attaches the listener before adding tabs, so when the first tab
         * becomes selected the listener already has the item and starts its load. The old tabs are
         * cleared first. Expects a non-null children list.
         */
        @Override
        public void bind(ItemDTO itemDTO) {
            mItemDTO = itemDTO;
            mTabLayout.removeAllTabs();
            mTabLayout.addOnTabSelectedListener(getOnTabSelectedListener());
            List<ChildrenDTO> children = itemDTO.getChildren();
            for (ChildrenDTO child : children) {
                TabLayout.Tab tab = mTabLayout.newTab();
                // The tab count is read before addTab, so only the first tab, at count 0, gets the
                // selected colour.
                View tabView = getTabView(child, mTabLayout.getTabCount() == 0);
                tab.setCustomView(tabView);
                mTabLayout.addTab(tab);
            }
        }

        /**
         * Detaching the listener stops tab changes on a reused view from fetching, and the running
         * request is cancelled so its result cannot land on the wrong row. Tabs stay until the
         * next bind clears them.
         */
        @Override
        public void recycle() {
            super.recycle();
            mTabLayout.removeOnTabSelectedListener(getOnTabSelectedListener());
            if (mBrowseSubscriber != null) {
                mBrowseSubscriber.unsubscribe();
                mBrowseSubscriber = null;
            }
            mProgressBar.setVisibility(View.GONE);
        }

        /**
         * Created lazily once per holder; add and remove must receive this same instance for
         * removal to match.
         */
        public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
            if (mOnTabSelectedListener == null) {
                mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // No item has been bound yet, so there are no children to index.
                        if (mItemDTO == null) {
                            return;
                        }
                        setTabItemSelectedStyle(tab, true);
                        int position = tab.getPosition();
                        // Tab positions line up with child indexes because bind adds tabs in
                        // children order.
                        ChildrenDTO childrenDTO = mItemDTO.getChildren().get(position);
                        String browseUrl = childrenDTO.getBrowseUrl();

                        getTuneinBrowseData(browseUrl);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        setTabItemSelectedStyle(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                };
            }
            return mOnTabSelectedListener;
        }

        /**
         * Builds the custom tab view; the selected flag picks the same two colours that
         * setTabItemSelectedStyle later toggles between.
         */
        private View getTabView(ChildrenDTO childrenDTO, boolean selected) {
            Context context = itemView.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_category_tabs_tab, null);
            TextView textView = view.findViewById(R.id.tab_item_title);
            textView.setText(childrenDTO.getTitle());

            if (selected) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text2_selected));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.tunein_tab_text_normal));
            }
            return view;
        }

        /**
         * Recolours a tab's title on select or unselect; tabs without a custom view are left
         * alone.
         */
        private void setTabItemSelectedStyle(TabLayout.Tab tab, boolean selected) {
            View customView = tab.getCustomView();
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
         * Cancels the previous subscriber before replacing it, so a slower answer for an earlier
         * tab cannot overwrite the list of the tab now selected. onStart shows the progress bar,
         * and completion or error hides it; a null result is ignored.
         */
        private void getTuneinBrowseData(String browseUrl) {
            TuneinApi instance = TuneinApi.getInstance(itemView.getContext().getApplicationContext());
            if (mBrowseSubscriber != null) {
                mBrowseSubscriber.unsubscribe();
            }
            mBrowseSubscriber = new Subscriber<CategoryRootVo>() {
                @Override
                public void onCompleted() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable throwable) {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onNext(CategoryRootVo categoryRootVo) {
                    if (categoryRootVo == null) {
                        return;
                    }
                    setTuneinBrowseData(categoryRootVo);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            };
            instance.getTuneinCategoryBrowseResult(mBrowseSubscriber, browseUrl);
        }

        /**
         * Flattens the children of the returned items into one list, skipping items with container
         * type "Card" or null children. For example, items A with 3 children, B as Card with 2 and
         * C with null children give 3 entries. A null or empty result clears the list.
         */
        private void setTuneinBrowseData(CategoryRootVo categoryRootVo) {
            List<ItemDTO> items = categoryRootVo.getItems();
            if (items == null || items.isEmpty()) {
                mAdapter.setList(new ArrayList<>(0));
                return;
            }
            List<ChildrenDTO> childrenDTOList = new ArrayList<>();
            for (ItemDTO item : items) {
                if ("Card".equals(item.getContainerType()) || item.getChildren() == null) {
                    continue;
                }

                childrenDTOList.addAll(item.getChildren());
            }

            mAdapter.setList(childrenDTOList);
        }


        /**
         * Inner list of a tab row; each child shows only its title.
         */
        class Adapter extends BaseRecyclerAdapter<ChildrenDTO, Adapter.SubViewHolder> {

            @Override
            public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tunein_item_category_children_list2, parent, false);
                SubViewHolder viewHolder = new SubViewHolder(view);
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(SubViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ChildrenDTO itemDTO = getItem(position);
                holder.mTitleTextView.setText(itemDTO.getTitle());

                // The position is read from the holder at click time, so it stays correct after
                // items shift; the item argument is null because the list comes from a browse
                // result rather than the row's own item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCategoryItemChildrenClickListener != null) {
                            onCategoryItemChildrenClickListener.onItemChildrenClick(null, getList(), holder.getLayoutPosition());
                        }
                    }
                });
            }

            class SubViewHolder extends RecyclerView.ViewHolder {
                TextView mTitleTextView;

                public SubViewHolder(View itemView) {
                    super(itemView);
                    mTitleTextView = itemView.findViewById(R.id.title);
                }
            }
        }
    }


    /**
     * Section row with an optional title, a "more" link and a child list whose orientation, child
     * adapter and spacing depend on the presentation layout of the item or of its first child.
     */
    class TuneinCategoryViewHolder extends BaseViewHolder {

        private final TextView mTitleTextView;

        private final TextView mMoveTextView;

        private final RecyclerView mRecyclerView;

        private final View mTitleLayout;

        /**
         * One snap helper per holder; bind detaches it and attaches it again only for horizontal
         * strips.
         */
        private final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();

        /**
         * Created lazily and reused, so removeItemDecoration in bind removes the same instance
         * that was added earlier.
         */
        private DividerItemDecoration mItemDecoration;

        public TuneinCategoryViewHolder(View itemView) {
            super(itemView);

            mTitleTextView = itemView.findViewById(R.id.title);
            mMoveTextView = itemView.findViewById(R.id.more);
            mRecyclerView = itemView.findViewById(R.id.list);
            mTitleLayout = itemView.findViewById(R.id.titleLayout);
        }

        @Override
        public void bind(ItemDTO itemDTO) {
            // The row shows the item passed to bind, and the "more" callback reports the layout
            // position.
            final int position = getLayoutPosition();
            ItemDTO data = itemDTO;

            String title = data.getTitle();

            if (TextUtils.isEmpty(title)) {
                mTitleLayout.setVisibility(View.GONE);
            } else {
                mTitleLayout.setVisibility(View.VISIBLE);
                mTitleTextView.setText(title);
            }

            mMoveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCategoryItemMoreClickListener != null) {
                        onCategoryItemMoreClickListener.onItemMoreClick(data, position);
                    }
                }
            });

            // Resets padding, clipping, divider and snapping first, because a holder last bound as
            // a horizontal strip may now be used for a vertical list.
            mRecyclerView.setClipToPadding(true);
            mRecyclerView.setPadding(0, 0, 0, 0);
            mRecyclerView.removeItemDecoration(getItemDecoration());
            mLinearSnapHelper.attachToRecyclerView(null);

            List<ChildrenDTO> children = data.getChildren();
            // With null or empty children, bind stops after the reset; the title and "more"
            // listener are set but no new adapter is assigned.
            if (children == null || children.isEmpty()) {
                return;
            }
            // A non-empty presentation layout picks the branch from the item itself: "List" gives
            // a vertical list, and anything else gives a horizontal strip. When the layout is
            // empty, the first child decides.
            String presentationLayout = data.getPresentationLayout();
            if (!TextUtils.isEmpty(presentationLayout)) {
                if (LIST.equals(presentationLayout)) {
                    TuneinCategoryChildrenAdapter adapter = new TuneinCategoryChildrenAdapter(context, 2);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(adapter);
                    adapter.setList(children);
                    adapter.setOnItemClickListener(new OnItemClickListener<ChildrenDTO>() {
                        @Override
                        public void onItemClick(View view, List<ChildrenDTO> list, int position) {
                            if (onCategoryItemChildrenClickListener != null) {
                                onCategoryItemChildrenClickListener.onItemChildrenClick(data, list, position);
                            }
                        }
                    });

                    mMoveTextView.setVisibility(View.GONE);

                } else {
                    // Lists over 10 are cut to at most 15, and shorter lists are used as they are,
                    // so the shown count is min(size, 15); e.g. 12 stays 12 and 40 becomes 15.
                    List<ChildrenDTO> childrenDTOS = children.size() > 10 ? children.subList(0, Math.min(MAX_ITEM_SHOW_COUNT, children.size())) : children;

                    TuneinCategoryChildrenAdapter adapter = new TuneinCategoryChildrenAdapter(context, 1);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    mAdapterMap.put(data.getGuideId() + title, adapter);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addItemDecoration(getItemDecoration());

                    // A 15dp start inset and 6dp end inset; with clipToPadding off, items scroll
                    // through the padding instead of being cut at its edge.
                    int padding = Utils.dip2px(context, 15f);
                    int endPadding = Utils.dip2px(context, 6f);
                    mRecyclerView.setPadding(padding, 0, endPadding, 0);
                    mRecyclerView.setClipToPadding(false);
                    // Snaps the strip so an item settles in place when scrolling stops.
                    mLinearSnapHelper.attachToRecyclerView(mRecyclerView);

                    adapter.setList(childrenDTOS);
                    adapter.setOnItemClickListener(new OnItemClickListener<ChildrenDTO>() {
                        @Override
                        public void onItemClick(View view, List<ChildrenDTO> list, int position) {
                            if (onCategoryItemChildrenClickListener != null) {
                                onCategoryItemChildrenClickListener.onItemChildrenClick(data, list, position);
                            }
                        }
                    });

                    //限制显示数量
                    mMoveTextView.setVisibility(children.size() > MAX_ITEM_SHOW_COUNT ? View.VISIBLE : View.GONE);
                }
            } else {
                // The first child stands for the whole list: if its layout is "Link", the children
                // are shown vertically, otherwise as a horizontal strip.
                ChildrenDTO firstChildrenDTO = children.get(0);
                if (LINK.equals(firstChildrenDTO.getPresentationLayout())) {
                    TuneinCategoryChildrenAdapter adapter = new TuneinCategoryChildrenAdapter(context, 4);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(adapter);
                    adapter.setList(children);
                    adapter.setOnItemClickListener(new OnItemClickListener<ChildrenDTO>() {
                        @Override
                        public void onItemClick(View view, List<ChildrenDTO> list, int position) {
                            if (onCategoryItemChildrenClickListener != null) {
                                onCategoryItemChildrenClickListener.onItemChildrenClick(data, list, position);
                            }
                        }
                    });

                    mMoveTextView.setVisibility(View.GONE);
                } else {
                    // Same trimming, padding, snapping and "more" rule as the horizontal branch
                    // above, used when the item has no presentation layout.
                    List<ChildrenDTO> childrenDTOS = children.size() > 10 ? children.subList(0, Math.min(MAX_ITEM_SHOW_COUNT, children.size())) : children;

                    TuneinCategoryChildrenAdapter adapter = new TuneinCategoryChildrenAdapter(context, 1);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addItemDecoration(getItemDecoration());

                    int padding = Utils.dip2px(context, 15f);
                    int endPadding = Utils.dip2px(context, 6f);
                    mRecyclerView.setPadding(padding, 0, endPadding, 0);
                    mRecyclerView.setClipToPadding(false);
                    mLinearSnapHelper.attachToRecyclerView(mRecyclerView);

                    mAdapterMap.put(data.getGuideId() + title, adapter);
                    adapter.setList(childrenDTOS);
                    adapter.setOnItemClickListener(new OnItemClickListener<ChildrenDTO>() {
                        @Override
                        public void onItemClick(View view, List<ChildrenDTO> list, int position) {
                            if (onCategoryItemChildrenClickListener != null) {
                                onCategoryItemChildrenClickListener.onItemChildrenClick(data, list, position);
                            }
                        }
                    });

                    //限制显示数量
                    mMoveTextView.setVisibility(children.size() > MAX_ITEM_SHOW_COUNT ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Divider drawn between horizontal strip items using the tunein_divider_horizontal
         * drawable.
         */
        public DividerItemDecoration getItemDecoration() {
            if (mItemDecoration == null) {
                mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.tunein_divider_horizontal, null);
                mItemDecoration.setDrawable(drawable);
            }

            return mItemDecoration;

        }

    }

    /**
     * Carousel row showing each child's landscape image; every bind builds a new adapter and
     * indicator for the current item.
     */
    class TuneinBannerViewHolder extends BaseViewHolder {

        private final Banner<ChildrenDTO, ImageAdapter> mBanner;

        public TuneinBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);
        }

        @Override
        public void bind(ItemDTO itemDTO) {
            List<ChildrenDTO> childrenDTOList = itemDTO.getChildren();
            ImageAdapter adapter = new ImageAdapter(itemDTO, childrenDTOList);
            mBanner.setAdapter(adapter);
            mBanner.setIndicator(new RectangleIndicator(context));
        }

        /**
         * Keeps the row's item and the full child list so an image click can report them together
         * with the clicked index.
         */
        class ImageAdapter extends BannerAdapter<ChildrenDTO, ImageAdapter.BannerViewHolder> {

            private final ItemDTO mItemDTO;
            private final List<ChildrenDTO> mChildrenDTOList;

            public ImageAdapter(ItemDTO itemDTO, List<ChildrenDTO> datas) {
                super(datas);
                this.mItemDTO = itemDTO;
                this.mChildrenDTOList = datas;
            }

            @Override

            public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so match-parent params are set by hand to make each
                // image fill the banner page.
                ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tunein_item_category_banner_item, null, false);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new BannerViewHolder(imageView);
            }

            @Override
            public void onBindView(BannerViewHolder holder, ChildrenDTO data, int position, int size) {
                String imgUrl = data.getLancscapeImage();
                GlideApp.with(holder.imageView).load(imgUrl).into(holder.imageView);

                // The position captured here is the one the banner passes to onBindView and is
                // forwarded unchanged as the child index.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCategoryItemChildrenClickListener != null) {
                            onCategoryItemChildrenClickListener.onItemChildrenClick(mItemDTO, mChildrenDTOList, position);
                        }
                    }
                });
            }

            class BannerViewHolder extends RecyclerView.ViewHolder {
                ImageView imageView;

                public BannerViewHolder(ImageView imageView) {
                    super(imageView);
                    this.imageView = imageView;
                }
            }
        }

    }
}
