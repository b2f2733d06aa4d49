/*
 * Shows the aggregations in one collection. The Aggregation passed in the intent supplies the
 * title, the backdrop and the id used to fetch the collection on the io scheduler. The fetched
 * list is handed to the adapter. Tapping an item opens it through PosterTool, and the back view
 * closes the screen.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.adapter.CollectionAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.CollectionInfo;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.old.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity
        implements CollectionAdapter.OnCollectionItemListener, View.OnClickListener {
    private CollectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_collection);
        // The caller must put a Serializable Aggregation under "aggregation", since its name and
        // id are used directly below.
        Aggregation aggregation = (Aggregation) getIntent().getSerializableExtra("aggregation");
        mAdapter = new CollectionAdapter(this, getDevice(), aggregation);
        mAdapter.setOnCollectionItemListener(this);
        RecyclerView rc = findViewById(R.id.list);
        rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rc.addItemDecoration(new CollectionItemDecoration());
        rc.setAdapter(mAdapter);
        TextView txt = findViewById(R.id.title);
        txt.setText(aggregation.getName());
        findViewById(R.id.back).setOnClickListener(this);
        loadPosters(aggregation.getId());
        loadBackdrop(aggregation);
    }

    private void loadPosters(int id) {
        // The fetched info is wrapped in Optional so a missing result reaches the main-thread
        // subscriber as empty instead of as a null, which RxJava 2 does not allow.
        Disposable d = Observable.just(id).map(new Function<Integer, Optional<CollectionInfo>>() {
            @Override
            public Optional<CollectionInfo> apply(Integer integer) throws Exception {
                PosterTool tool = new PosterTool(getDevice());
                CollectionInfo info = tool.getCollection(integer);
                return new Optional<>(info);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CollectionInfo>>() {
                    @Override
                    public void accept(Optional<CollectionInfo> collectionInfo) throws Exception {
                        // An empty result shows the load-failure toast and a null list shows the
                        // no-data toast. A non-null list, even an empty one, goes to the adapter.
                        if (collectionInfo.isEmpty()) {
                            toast(R.string.old_app_load_fail);
                        } else if (collectionInfo.get().getList() == null) {
                            toast(R.string.old_app_no_data);
                        } else {
                            mAdapter.setAggregations(collectionInfo.get().getList());
                        }
                    }
                });
        addDisposable(d);
    }

    private void loadBackdrop(Aggregation aggregation) {
        // The backdrop is requested at full screen width and the fixed backdrop height from
        // dimens.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDimensionPixelOffset(R.dimen.old_app_detail_backdrop_height);
        ImageView backdrop = findViewById(R.id.backdrop);
        Utils.loadPosterBackdrop(this, getDevice(), aggregation.getId(), backdrop, width, height);
    }

    @Override
    public void onItem(Aggregation aggregation) {
        PosterTool.openAggregation(this, aggregation);
    }

    @Override
    public void onClick(View view) {
            // Only the back view registers this listener, so any click here closes the screen.
            finish();
    }

    /**
     * Puts 14dp above the first item and below the last. Because space is 0, the items in between
     * touch. In a single-item list, only the top border applies.
     */
    private class CollectionItemDecoration extends RecyclerView.ItemDecoration {

        private int bord;
        private int space;

        private CollectionItemDecoration() {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            float density = dm.density;
            bord = (int) ((14) * density);
            space = (int) ((0) * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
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
