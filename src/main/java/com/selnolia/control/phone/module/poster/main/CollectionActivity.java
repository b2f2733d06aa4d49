/*
 * Shows one collection of posters. The Aggregation passed in the intent under "aggregation" is
 * read in onCreate, and it must be present because its name and id are used at once. The
 * collection's items are fetched on an IO thread and handed to the adapter, while the backdrop
 * image is loaded at screen width and a fixed dimension height. Tapping an item opens it through
 * PosterTool, and any click routed to this activity closes it.
 */
package com.selnolia.control.phone.module.poster.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.CollectionInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.CollectionAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity implements CollectionAdapter.OnCollectionItemListener, View.OnClickListener {

    private CollectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        Aggregation aggregation = (Aggregation) getIntent().getSerializableExtra("aggregation");
        mAdapter = new CollectionAdapter(this, getDevice(), aggregation);
        mAdapter.setOnCollectionItemListener(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new CollectionItemDecoration());
        list.setAdapter(mAdapter);
        TextView title = findViewById(R.id.title);
        title.setText(aggregation.getName());
        findViewById(R.id.back).setOnClickListener(this);
        loadPosters(aggregation.getId());
        loadBackdrop(aggregation);
    }

    private void loadPosters(int id) {
        // The collection is wrapped in Optional because RxJava 2 does not let map return null. An
        // empty result is reported as a load failure.
        addDisposable(Observable.just(id)
                .map(new Function<Integer, Optional<CollectionInfo>>() {
                    @Override
                    public Optional<CollectionInfo> apply(Integer id) {
                        PosterTool tool = new PosterTool(getDevice());
                        return new Optional<>(tool.getCollection(id));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CollectionInfo>>() {
                    @Override
                    public void accept(Optional<CollectionInfo> collection) {
                        if (collection.isEmpty()) {
                            toast(R.string.load_fail);
                        } else if (collection.get().getList() == null) {
                            toast(R.string.no_data);
                        } else {
                            mAdapter.setAggregations(collection.get().getList());
                        }
                    }
                }));
    }

    private void loadBackdrop(Aggregation aggregation) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = getResources().getDimensionPixelOffset(R.dimen.detail_backdrop_height);
        ImageView backdrop = findViewById(R.id.backdrop);
        Utils.loadPosterBackdrop(this, getDevice(), aggregation.getId(), backdrop, w, h);
    }

    @Override
    public void onItem(Aggregation item) {
        PosterTool.openAggregation(this, item);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so every click finishes the
        // activity.
        finish();
    }

    private class CollectionItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * space is always 0 here, so items touch each other. Only the top of the first item and
         * the bottom of the last get bord.
         */
        private int space;
        private int bord;

        private CollectionItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            // bord is 14dp, truncated to whole pixels; at density 3 that is 42px.
            this.bord = (int) (density * 14);
            this.space = (int) (density * 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // A lone item takes this branch, so it gets bord only above it.
            if (pos == 0) {
                outRect.set(0, bord, 0, space);
            } else if (pos == state.getItemCount() - 1) {
                outRect.set(0, space, 0, bord);
            } else {
                outRect.set(0, space, 0, space);
            }
        }
    }
}
