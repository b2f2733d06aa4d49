/*
 * Shows one directory of a device's media source as a vertical list. The device id, uri and title
 * come from the fragment arguments, and the listing is fetched through PosterTool on the io
 * scheduler and shown on the main thread. Clicking a directory opens another SourceDirFragment for
 * that entry with the same device id, so each nesting level is its own fragment. Clicking a file
 * starts playback of its video on a separate thread, and the back button removes this fragment.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SourceVideoBean;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.databinding.ActivityPosterSourceBinding;
import com.selnolia.control.phone.module.poster.adapter.PosterDirectoryAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SourceDirFragment extends BaseFragment implements View.OnClickListener {

    private ActivityPosterSourceBinding binding;

    private PosterDirectoryAdapter mAdapter;

    /**
     * Read from the arguments (-1 when the key is missing) and passed unchanged to child
     * directories.
     */
    private int deviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityPosterSourceBinding.inflate(inflater, container, false);
        // Arguments are required: without them the next line throws NullPointerException. The keys
        // match those written by onItemClickListener.
        Bundle arguments = getArguments();
        deviceId = arguments.getInt("key_source_data_device_id", -1);
        String uri = arguments.getString("key_source_data_uri");
        String title = arguments.getString("key_source_data_title");

        mAdapter = new PosterDirectoryAdapter();
        mAdapter.setOnItemClickListener(onItemClickListener);
        RecyclerView list = binding.list;
        list.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new CollectionItemDecoration());
        list.setAdapter(mAdapter);
        binding.title.setText(title);
        binding.titleBack.setOnClickListener(this);
        loadPosters(deviceId, uri);
        return binding.getRoot();
    }

    private void loadPosters(int deviceId, String uri) {
        // The listing is wrapped in Optional so that a null result, which an RxJava map may not
        // emit, still reaches the subscriber; an empty Optional is shown as a load failure.
        addDisposable(Observable.just(deviceId).map(new Function<Integer, Optional<SourceVideoBean>>() {
            @Override
            public Optional<SourceVideoBean> apply(Integer integer) {
                Log.i("zxs", "apply: id= " + integer + "    uri = " + uri);
                return new Optional<>(new PosterTool(getDevice()).getVideoListOfSource(integer, uri));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<SourceVideoBean>>() {
                    @Override
                    public void accept(Optional<SourceVideoBean> sourceVideoBeans) {
                        // Three outcomes: an empty Optional toasts load_fail, a bean with null
                        // data toasts no_data and leaves the list as it was, and anything else
                        // replaces the adapter's list.
                        if (sourceVideoBeans.isEmpty()) {
                            toast(R.string.load_fail);
                        } else {
                            if (null == sourceVideoBeans.get().getData()) {
                                toast(R.string.no_data);
                                return;
                            }
                            mAdapter.setList(sourceVideoBeans.get().getData());
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        remove();
    }

    /**
     * Vertical spacing in pixels scaled from dp: density 2 gives bord 28 and space 10.
     * Neighbouring items are separated by space twice, and the list ends get bord.
     */
    private class CollectionItemDecoration extends RecyclerView.ItemDecoration {
        private int bord;
        private int space;

        private CollectionItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            bord = (int) (14 * density);
            space = (int) (5 * density);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A single-item list takes this first branch, so it gets bord on top but only space
            // below.
            if (position == 0) {
                outRect.set(0, bord, 0, space);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, space, 0, bord);
            } else {
                outRect.set(0, space, 0, space);
            }
        }
    }

    BaseRecyclerAdapter.OnItemClickListener<SourceVideoBean.DataBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SourceVideoBean.DataBean>() {

        @Override
        public void onItemClick(View v, List<SourceVideoBean.DataBean> list, int position) {
            // Directories open a new SourceDirFragment with this entry's uri and name as title,
            // keeping the same device id.
            if (list.get(position).isDirectory) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_source_data_device_id", deviceId);
                bundle.putString("key_source_data_uri", list.get(position).getUri());
                bundle.putString("key_source_data_title", list.get(position).getName());
                SourceDirFragment fragment = new SourceDirFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
            } else {
                // Playback is started on a new plain thread so the PosterTool call stays off the
                // main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SourceVideoBean.DataBean vdata = list.get(position);
                        new PosterTool(getDevice()).play(vdata.getVideo().getId(), false);
                    }
                }).start();
            }
        }
    };

}
