/*
 * Shows a filterable list of poster aggregations and lets the user change source, video type,
 * genre, area, year and sort order. At start the category config is fetched on the io scheduler.
 * If that fails, a dialog closes the screen. If it succeeds, the list, the summary text and the
 * first poster load are set up. Each selection, whether it comes from the adapter or the config
 * fragment, arrives in onCategory. That method updates both the shared FilterInfo and the
 * mCategoryNames slots, collapses the panel, reloads posters and rebuilds the summary. A scroll
 * listener fades the summary bar in and out, and any vertical scroll hides the panel.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.adapter.CategoryAdapter;
import com.selnolia.control.old.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.selnolia.control.old.phone.module.poster.bean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.zalnorel.mylibrary.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.anim.AnimationHelper;

public class CategoryActivity extends BaseActivity implements View.OnClickListener, CategoryAdapter.OnCategoryListener, CategoryConfigAdapter.OnCategoryConfigListener {
    private CategoryAdapter mAdapter;
    private LinearLayout mCategoryLayout;
    private TextView mCategoryName;
    /**
     * Filter state shared by onCategory, which edits it, and loadPosters, which sends it whole on
     * every reload.
     */
    private FilterInfo mFilter = new FilterInfo();
    /**
     * Slots 0 to 4 hold the labels for source, video type, genre, area and year, where null means
     * no filter. Slot 5 holds the sort label.
     */
    private String[] mCategoryNames = new String[6];
    /**
     * Guards the panel animations so repeated show or hide calls don't restart them; onCategory
     * clears it directly when it collapses the panel without animation.
     */
    private boolean mIsPanelShow = false;
    private CategoryConfigFragment mConfigFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_category);

        mCategoryName = findViewById(R.id.category_name);
        mCategoryLayout = findViewById(R.id.category_name_layout);
        mCategoryName.setOnClickListener(this);
        mCategoryLayout.setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        // Taken from the layout because setupList calls setConfig on it once the config arrives.
        mConfigFragment = (CategoryConfigFragment) getSupportFragmentManager().findFragmentById(R.id.config_fragment);
        loadCategoryConfig();
    }

    private void loadCategoryConfig() {
        // map runs on the io scheduler and the result is delivered on the main thread. RxJava 2
        // rejects null from map, so wrapping in Optional lets a missing config reach the
        // subscriber as empty.
        Disposable disposable = Observable
                .just(0).map(new Function<Integer, Optional<CategoryConfig>>() {
                    @Override
                    public Optional<CategoryConfig> apply(Integer integer) {
                        PosterTool tool = new PosterTool(getDevice());
                        CategoryConfig config = tool.getCategoryConfig();
                        return new Optional<>(config);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CategoryConfig>>() {
                    @Override
                    public void accept(Optional<CategoryConfig> categoryConfig) {
                        // The dialog can't be cancelled, so the OK button, which finishes the
                        // activity, is the only way out.
                        if (categoryConfig.isEmpty()) {
                            new AlertDialog.Builder(CategoryActivity.this)
                                    .setTitle(R.string.old_app_tip)
                                    .setMessage(R.string.old_app_load_fail)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.old_app_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // The list and the initial sort label are built before the first
                            // poster load, which uses the default filter.
                            setupList(categoryConfig.get());
                            loadPosters();
                        }
                    }
                });
        addDisposable(disposable);
    }

    private void setupList(CategoryConfig config) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        int width = metrics.widthPixels;
        int item = (int) (2 * density);
        int leftRight = (int) (4 * density);
        // Subtracts six 2dp item gaps and two 4dp side margins, then divides by three columns. At
        // density 3 and 1080px wide: item 6, leftRight 12, (1080 - 36 - 24) / 3 = 340, and height
        // 340 * 1.56 = 530.
        width = (width - item * 6 - leftRight * 2) / 3;
        int height = (int) (width * 1.56f);
        mAdapter = new CategoryAdapter(this, getDevice(), config, width, height);
        mAdapter.setOnCategoryListener(this);
        RecyclerView rc = findViewById(R.id.list);
        rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 3dp goes around the rows and 12dp below the last one.
        rc.addItemDecoration(new ListItemDecoration(
                (int) (3 * density), (int) (12 * density)));
        rc.setAdapter(mAdapter);
        rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fade the category bar in as the second item scrolls towards the top
                float alpha = 1;
                // With density 2, start is 20 and end is 204. A second item whose top is at 112
                // gives alpha (204 - 112) / 184 = 0.5. A top at 204 or lower on screen gives 0 or
                // less, which hides the bar. Fewer than two items always hides it.
                if (mAdapter.getItemCount() > 1) {
                    View v = recyclerView.getLayoutManager().findViewByPosition(1);
                    // If item 1 is not laid out, for example after scrolling far past it, alpha
                    // stays 1 and the bar stays visible.
                    if (v != null) {
                        int top = v.getTop();
                        float density = getResources().getDisplayMetrics().density;
                        float start = (density * 10);
                        if (top < start) {
                            alpha = 1;
                        } else {
                            float end = (density * 102);
                            alpha = (end - top) / (end - start);
                        }
                    }
                } else {
                    alpha = 0;
                }
                if (alpha > 0) {
                    mCategoryLayout.setAlpha(alpha);
                    mCategoryLayout.setVisibility(View.VISIBLE);
                } else {
                    mCategoryLayout.setVisibility(View.GONE);
                }
                if (dy != 0 ){
                    hideCategoryPanel();
                }
            }
        });
        mConfigFragment.setConfig(config);
        // With no sorts, slot 5 is an empty string rather than null, so the summary still ends
        // with " / ".
        if (Toolc.isEmpty(config.getSorts())){
            mCategoryNames[5] = "";
        } else {
            mCategoryNames[5] = config.getSorts().get(0);
        }
        updateCategoryTxt();
    }

    private void loadPosters() {
        PosterPresenter presenter = new PosterPresenter(getDevice());
        // A new presenter is created for each load and is given the current mFilter.
        presenter.getFilterAggregations(mFilter, 0, 100);
    }

    @Override
    public void onPoster(Aggregation aggregation) {
        PosterTool.openAggregation(this, aggregation);
    }

    /**
     * The first item gets no top offset, the last gets bord below it, and every other side gets
     * space. Neighbouring rows are therefore 2 * space apart. In a single-item list, position 0
     * takes the first branch, so that item gets no bord below it.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;
        private final int bord;

        private ListItemDecoration(int space, int bord) {
            this.space = space;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int top = 0, bottom = 0;
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                top = 0;
                bottom = space;
            } else if (pos == state.getItemCount() - 1) {
                top = space;
                bottom = bord;
            } else {
                top = space;
                bottom = space;
            }
            outRect.set(0, top, 0, bottom);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.category_name || id == R.id.category_name_layout) {
            showCategoryPanel();
        }
    }

    private void showCategoryPanel() {
        // Already shown, so the slide-in is not restarted.
        if (mIsPanelShow) return;
        mIsPanelShow = true;
        final View panel = findViewById(R.id.config_panel);
        // Slides the panel down from one panel-height above its place to its place over 160 ms.
        AnimationHelper.create(panel)
                .ofFloat("translationY", -panel.getHeight(), 0)
                .setAutoCancel(true).setDuration(160).autoVisible().start();

    }

    private void hideCategoryPanel() {
        // Already hidden, so the slide-out is not restarted.
        if (!mIsPanelShow) return;
        mIsPanelShow = false;
        final View panel = findViewById(R.id.config_panel);
        AnimationHelper.create(panel)
                .ofFloat("translationY", -panel.getHeight())
                .setAutoCancel(true).setDuration(160).autoGone().start();
    }


    @Override
    public void onCategory(int type, List<?> list, int position) {
        // Both views are told about the selection so their highlighted choices stay in step.
        mConfigFragment.setCategory(type, position);
        mAdapter.setCategory(type, position);
        switch (type) {
            case 0:
                if (position == 0) {
                    mFilter.setSource(-1);
                    mCategoryNames[0] = null;
                } else {
                    SourceInfo source = (SourceInfo) list.get(position - 1);
                    mFilter.setSource(source.getId());
                    mCategoryNames[0] = source.getName();
                }
                break;
            case 1:
                if (position == 0) {
                    mFilter.setVideoType(-1);
                    mCategoryNames[1] = null;
                } else {
                    // Video type is stored as the list index rather than an id.
                    mFilter.setVideoType(position - 1);
                    String vType = (String) list.get(position - 1);
                    mCategoryNames[1] = vType;
                }
                break;
            case 2:
                if (position == 0) {
                    mFilter.setGenre(-1);
                    mCategoryNames[2] = null;
                } else {
                    GenreInfo genre = (GenreInfo) list.get(position - 1);
                    mFilter.setGenre(genre.getId());
                    mCategoryNames[2] = genre.getName();
                }
                break;
            case 3:
                if (position == 0) {
                    mFilter.setArea(-1);
                    mCategoryNames[3] = null;
                } else {
                    AppArea area = (AppArea) list.get(position - 1);
                    mFilter.setArea(area.getArea());
                    mCategoryNames[3] = area.getName();
                }
                break;
            case 4:
                if (position == 0) {
                    // Year is a String, so "no filter" is an empty string here instead of -1.
                    mFilter.setYear("");
                    mCategoryNames[4] = null;
                } else {
                    String year = (String) list.get(position - 1);
                    mFilter.setYear(year);
                    mCategoryNames[4] = year;
                }
                break;
            case 5:
                String order = (String) list.get(position);
                // Sort is stored as its position in the sort list.
                mFilter.setSort(position);
                mCategoryNames[5] = order;
                break;
        }
        // Jumps back to the top before the reload so the new results are seen from their start.
        RecyclerView rc = findViewById(R.id.list);
        rc.scrollToPosition(0);
        // Collapses the panel instantly, without the hide animation, by resetting the flag and
        // moving it one panel-height up.
        mIsPanelShow = false;
        final View panel = findViewById(R.id.config_panel);
        panel.setTranslationY(-panel.getHeight());
        panel.setVisibility(View.GONE);
        loadPosters();
        updateCategoryTxt();
    }

    /**
     * Joins the non-null labels from slots 0 to 4 with " / ", uses the old_app_all string if none
     * are set, and always appends the sort label. For example, null, "Movie", null, null, "Drama",
     * "Hot" gives "Movie / Drama / Hot".
     */
    private void updateCategoryTxt() {
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            String tag = mCategoryNames[i];
            if (tag != null){
                if (sBuilder.length() > 0) {
                    sBuilder.append(" / ");
                }
                sBuilder.append(tag);
            }
        }
        if (sBuilder.length() == 0) {
            sBuilder = new StringBuilder(getString(R.string.old_app_all));

        }
        sBuilder.append(" / ").append(mCategoryNames[5]);
        mCategoryName.setText(sBuilder.toString());
    }
}
