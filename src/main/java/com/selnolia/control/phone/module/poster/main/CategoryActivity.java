/*
 * Shows a filterable poster grid. The category configuration is loaded on an IO thread, and then
 * the list and the config fragment are built from it. If the load fails, a blocking dialog closes
 * the screen. Each pick in the adapter or the fragment arrives in onCategory. That method updates
 * mFilter and mCategoryNames, puts the list and panel back to their start state, reloads posters
 * and rebuilds the summary text. The summary row fades in as the list scrolls, and any vertical
 * scroll closes the config panel.
 */
package com.selnolia.control.phone.module.poster.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.CategoryAdapter;
import com.selnolia.control.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.anim.AnimationHelper;

public class CategoryActivity extends BaseActivity implements View.OnClickListener, CategoryAdapter.OnCategoryListener, CategoryConfigAdapter.OnCategoryConfigListener {

    private CategoryAdapter mAdapter;
    private TextView mCategoryName;
    private LinearLayout mCategoryLayout;
    private CategoryConfigFragment mConfigFragment;
    /**
     * Filter sent with each poster request; onCategory writes one field per pick and uses -1 or ""
     * to mean no restriction.
     */
    private FilterInfo mFilter = new FilterInfo();
    /**
     * One display name per category type, indexed 0 source, 1 video type, 2 genre, 3 area, 4 year,
     * 5 sort. A null entry means "all" and is left out of the summary.
     */
    private String[] mCategoryNames = new String[6];
    /**
     * Tracks the panel's logical state, so repeated show or hide calls do not restart the slide
     * animation.
     */
    private boolean mIsPanelShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        mCategoryName = findViewById(R.id.category_name);
        mCategoryLayout = findViewById(R.id.category_name_layout);
        mCategoryName.setOnClickListener(this);
        mCategoryLayout.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        // The fragment must be found here, before loadCategoryConfig, because setupList passes the
        // config to it.
        mConfigFragment = (CategoryConfigFragment) getSupportFragmentManager().findFragmentById(R.id.config_fragment);
        loadCategoryConfig();
    }

    private void loadCategoryConfig() {
        // The config is wrapped in Optional because RxJava 2 does not let map return null. An
        // empty result is treated as a load failure.
        addDisposable(Observable.just(0)
                .map(new Function<Integer, Optional<CategoryConfig>>() {
                    @Override
                    public Optional<CategoryConfig> apply(Integer integer) {
                        PosterTool tool = new PosterTool(getDevice());
                        return new Optional<>(tool.getCategoryConfig());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CategoryConfig>>() {
                    @Override
                    public void accept(Optional<CategoryConfig> configOptional) {
                        if (configOptional.isEmpty()) {
                            // The dialog cannot be cancelled, so its button is the only way out,
                            // and that button finishes the activity; the screen cannot stay
                            // without a config.
                            new AlertDialog.Builder(CategoryActivity.this).setTitle(R.string.tip)
                                    .setMessage(R.string.load_fail).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            CategoryActivity.this.finish();
                                        }
                                    }).show();
                        } else {
                            // The list must exist before loadPosters, because mAdapter is built in
                            // setupList.
                            setupList(configOptional.get());
                            loadPosters();
                        }
                    }
                }));
    }

    private void setupList(CategoryConfig config) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int width = dm.widthPixels;
        // Screen width minus 6 gaps of 2dp and 2 edges of 4dp, split into three columns. Each dp
        // term is truncated before it is multiplied. Example: width 1080, density 3 gives (1080 -
        // 36 - 24) / 3 = 340.
        int itemW = (width - (int) (2 * density) * 6 - (int) (4 * density) * 2) / 3;
        // The height keeps a 1:1.56 ratio, so 340 becomes 530 after truncation.
        int itemH = (int) (itemW * 1.56f);
        mAdapter = new CategoryAdapter(this, getDevice(), config, itemW, itemH);
        mAdapter.setOnCategoryListener(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new ListItemDecoration((int) (3 * density), (int) (12 * density)));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float alpha;
                int count = mAdapter.getItemCount();
                // With one item or none, alpha stays 0 and the summary row is hidden.
                if (count > 1) {
                    // If item 1 is not laid out, it has scrolled off the top (or is not yet
                    // attached), so the row is shown fully.
                    View item1 = recyclerView.getLayoutManager().findViewByPosition(1);
                    if (item1 != null) {
                        int top1 = item1.getTop();
                        float density = getResources().getDisplayMetrics().density;
                        float base = 10 * density;
                        if (top1 < base) {
                            alpha = 1.0f;
                        } else {
                            float max = 102 * density;
                            // Alpha falls linearly as item 1's top moves from 10dp to 102dp. At
                            // density 3, top 168 gives (306 - 168) / 276 = 0.5. At or below 0 (top
                            // at or beyond 102dp), the row is set GONE below.
                            alpha = (max - top1) / (max - base);
                        }
                    } else {
                        alpha = 1.0f;
                    }
                } else {
                    alpha = 0.0f;
                }
                if (alpha > 0) {
                    mCategoryLayout.setAlpha(alpha);
                    mCategoryLayout.setVisibility(View.VISIBLE);
                } else {
                    mCategoryLayout.setVisibility(View.GONE);
                }
                if (dy != 0) {
                    hideCategoryPanel();
                }
            }
        });
        mConfigFragment.setConfig(config);
        // The sort slot has no "all" option, so it defaults to the first sort name, or "" when
        // there are none.
        if (Toolc.isEmpty(config.getSorts())) {
            mCategoryNames[5] = "";
        } else {
            mCategoryNames[5] = config.getSorts().get(0);
        }
        updateCategoryTxt();
    }

    private void loadPosters() {
        // A new presenter is built on each call and is sent the current filter with the arguments
        // 0 and 100.
        PosterPresenter presenter = new PosterPresenter(getDevice());
        presenter.getFilterAggregations(mFilter, 0, 100);
    }

    @Override
    public void onPoster(Aggregation item) {
        PosterTool.openAggregation(this, item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.category_name:
            case R.id.category_name_layout:
                showCategoryPanel();
                break;
        }
    }

    /**
     * Slides the panel down from one panel height above its place to 0 over 160 ms, making it
     * visible first.
     */
    private void showCategoryPanel() {
        if (mIsPanelShow) {
            return;
        }
        mIsPanelShow = true;
        View panel = findViewById(R.id.config_panel);
        AnimationHelper.create(panel).ofFloat("translationY", -panel.getHeight(), 0)
                .setAutoCancel(true).setDuration(160).autoVisible().start();
    }

    /**
     * Reverses showCategoryPanel, sliding the panel up by its height and hiding it when the
     * animation ends.
     */
    private void hideCategoryPanel() {
        if (!mIsPanelShow) {
            return;
        }
        mIsPanelShow = false;
        View panel = findViewById(R.id.config_panel);
        AnimationHelper.create(panel).ofFloat("translationY", -panel.getHeight())
                .setAutoCancel(true).setDuration(160).autoGone().start();
    }

    @Override
    public void onCategory(int type, List<?> list, int index) {
        // Both the fragment and the adapter get the selection, so their highlighted entries stay
        // in step.
        mConfigFragment.setCategory(type, index);
        mAdapter.setCategory(type, index);
        // type: 0 source, 1 video type, 2 genre, 3 area, 4 year, 5 sort
        switch (type) {
            case 0:
                // For types 0 to 4, index 0 is the "all" entry, so real list items are read at
                // index - 1.
                if (index == 0) {
                    mFilter.setSource(-1);
                    mCategoryNames[0] = null;
                } else {
                    SourceInfo source = (SourceInfo) list.get(index - 1);
                    mFilter.setSource(source.getId());
                    mCategoryNames[0] = source.getName();
                }
                break;
            case 1:
                if (index == 0) {
                    mFilter.setVideoType(-1);
                    mCategoryNames[1] = null;
                } else {
                    // For video type, the filter stores the position (index - 1), not an id from
                    // the item.
                    mFilter.setVideoType(index - 1);
                    String type1 = (String) list.get(index - 1);
                    mCategoryNames[1] = type1;
                }
                break;
            case 2:
                if (index == 0) {
                    mFilter.setGenre(-1);
                    mCategoryNames[2] = null;
                } else {
                    GenreInfo genre = (GenreInfo) list.get(index - 1);
                    mFilter.setGenre(genre.getId());
                    mCategoryNames[2] = genre.getName();
                }
                break;
            case 3:
                if (index == 0) {
                    mFilter.setArea(-1);
                    mCategoryNames[3] = null;
                } else {
                    AppArea area = (AppArea) list.get(index - 1);
                    mFilter.setArea(area.getArea());
                    mCategoryNames[3] = area.getName();
                }
                break;
            case 4:
                if (index == 0) {
                    mFilter.setYear("");
                    mCategoryNames[4] = null;
                } else {
                    String year = (String) list.get(index - 1);
                    mFilter.setYear(year);
                    mCategoryNames[4] = year;
                }
                break;
            case 5:
                // The sort type has no "all" entry, so index maps straight onto the list and onto
                // the sort value.
                String sort = (String) list.get(index);
                mFilter.setSort(index);
                mCategoryNames[5] = sort;
                break;
        }
        RecyclerView list1 = findViewById(R.id.list);
        // The list scrolls back to the top because its contents are about to be reloaded for the
        // new filter.
        list1.scrollToPosition(0);
        // The panel is closed at once, with no animation, and mIsPanelShow is reset so the next
        // tap can open it again.
        mIsPanelShow = false;
        View config = findViewById(R.id.config_panel);
        config.setTranslationY(-config.getHeight());
        config.setVisibility(View.GONE);
        loadPosters();
        updateCategoryTxt();
    }

    private void updateCategoryTxt() {
        StringBuilder builder = new StringBuilder();
        // Joins the non-null names of types 0 to 4 with " / ", falling back to the "all" string.
        // The sort name is always appended. Example: genre "Drama", others null, sort "Hot" gives
        // "Drama / Hot".
        for (int i = 0; i < 5; i++) {
            String str = mCategoryNames[i];
            if (str != null) {
                if (builder.length() > 0) {
                    builder.append(" / ");
                }
                builder.append(str);
            }
        }
        if (builder.length() == 0) {
            builder = new StringBuilder(getString(R.string.all));
        }
        builder.append(" / ").append(mCategoryNames[5]);
        mCategoryName.setText(builder.toString());
    }

    /**
     * Adds vertical gaps only. Adjacent items are 2 × verticalSpace apart, the first item has no
     * top gap, and the last item gets bord below it.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpace;
        private final int bord;

        private ListItemDecoration(int verticalSpace, int bord) {
            this.verticalSpace = verticalSpace;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int top, bottom;
            // A single item hits this branch first, so it gets no bord at the bottom.
            if (pos == 0) {
                top = 0;
                bottom = verticalSpace;
            } else if (pos == state.getItemCount() - 1) {
                top = verticalSpace;
                bottom = bord;
            } else {
                top = verticalSpace;
                bottom = verticalSpace;
            }
            outRect.set(0, top, 0, bottom);
        }
    }
}
