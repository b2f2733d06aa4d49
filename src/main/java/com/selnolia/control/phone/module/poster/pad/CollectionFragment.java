/*
 * Shows the list of collections that belong to one aggregation, passed in as the "aggregation"
 * argument, with its name as the title and its backdrop image behind it. On creation the
 * RecyclerView and adapter are built first, then a background load asks PosterTool for the
 * collection and hands its list to that same adapter on the main thread. Tapping a row opens that
 * aggregation through PosterTool, and the back button removes the fragment. The subscription goes
 * through addDisposable, so its lifetime follows the base fragment.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.CollectionInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityCollectionBinding;
import com.selnolia.control.phone.module.poster.adapter.CollectionAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as its own row listener and back-button listener, so the adapter and the back view both
 * call back into this instance.
 */
public class CollectionFragment extends BaseFragment implements CollectionAdapter.OnCollectionItemListener, View.OnClickListener {

    private ActivityCollectionBinding binding;

    private CollectionAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityCollectionBinding.inflate(inflater, container, false);
        // The fragment needs a Serializable under the key "aggregation" in its arguments; without
        // arguments or that entry this line or the getName call below fails.
        Aggregation aggregation = (Aggregation) getArguments().getSerializable("aggregation");
        // The adapter starts without rows; loadPosters fills it later, so the list can show empty
        // until the load returns.
        mAdapter = new CollectionAdapter(requireContext(), getDevice(), aggregation);
        mAdapter.setOnCollectionItemListener(CollectionFragment.this);
        RecyclerView list = binding.list;
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        list.addItemDecoration(new CollectionItemDecoration());
        list.setAdapter(mAdapter);
        binding.title.setText(aggregation.getName());
        binding.back.setOnClickListener(this);

        // Both loads start while the view is still being built; only loadPosters is asynchronous
        // here and writes into mAdapter, which already exists.
        loadPosters(aggregation.getId());
        loadBackdrop(aggregation);
        return binding.getRoot();
    }

    private void loadPosters(int aggregationId) {
        // Runs PosterTool.getCollection on the io scheduler and delivers on the main thread, so
        // the adapter and toasts are only touched from the UI thread.
        Disposable disposable = Observable.just(aggregationId)
                .map(new Function<Integer, Optional<CollectionInfo>>() {
                    @Override
                    public Optional<CollectionInfo> apply(Integer aggregationId) throws Exception {
                        // A null result is wrapped rather than returned, so it reaches the
                        // subscriber as an empty Optional and is not dropped by the stream.
                        return new Optional<>(new PosterTool(getDevice()).getCollection(aggregationId));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CollectionInfo>>() {
                    @Override
                    public void accept(Optional<CollectionInfo> collection) {
                        // An empty Optional means the collection could not be fetched, while a
                        // collection whose list is null is reported as no data instead.
                        if (collection.isEmpty()) {
                            toast(R.string.load_fail);
                        } else {
                            if (collection.get().getList() == null) {
                                toast(R.string.no_data);
                            } else {
                                mAdapter.setAggregations(collection.get().getList());
                            }
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Load backdrop
     *
     * @param aggregation aggregation
     */
    private void loadBackdrop(Aggregation aggregation) {
        // The backdrop spans the full screen width but uses a fixed height from dimens rather than
        // the screen height.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDimensionPixelOffset(R.dimen.detail_backdrop_height);
        ImageView backdrop = binding.backdrop;
        Utils.loadPosterBackdrop(requireContext(), getDevice(), aggregation.getId(), backdrop, width, height);
    }

    @Override
    public void onItem(Aggregation aggregation) {
        // Opens the tapped aggregation through the parent fragment manager, so the new screen sits
        // next to this one and not inside it.
        PosterTool.openAggregation(getParentFragmentManager(), aggregation);
    }

    @Override
    public void onClick(View v) {
        remove();
    }

    private class CollectionItemDecoration extends RecyclerView.ItemDecoration {

        private int bord;
        private int space;

        /**
         * Converts dp to pixels with the screen density: at density 3.0, 14 dp gives a 42 px edge
         * gap and the in-between gap stays 0.
         */
        private CollectionItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            bord = (int) (14 * density);
            space = (int) (0 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first row gets the top edge gap and the last row the bottom edge gap; with a
            // single row only the first branch runs, so that row has no bottom gap.
            if (position == 0) {
                outRect.set(0, bord, 0, space);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, space, 0, bord);
            } else {
                outRect.set(0, space, 0, space);
            }
        }
    }
}
