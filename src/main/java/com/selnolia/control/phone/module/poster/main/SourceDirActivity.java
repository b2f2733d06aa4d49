/*
 * Lists one folder level of a media source on a device. The device id, source URI and title come
 * in as intent extras. The listing is fetched through PosterTool on an io thread and handed to
 * PosterDirectoryAdapter on the main thread. Tapping a folder starts a new instance of this
 * activity with that entry's URI and name, so nested folders stack as separate screens. Tapping a
 * file asks the device to play its video on a new thread and, if that succeeds, opens
 * Video2Activity.
 */
package com.selnolia.control.phone.module.poster.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.SourceVideoBean;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.poster.adapter.PosterDirectoryAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.module.video.activity.Video2Activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SourceDirActivity extends BaseActivity implements View.OnClickListener {
    private PosterDirectoryAdapter mAdapter;
    /**
     * Kept in a field so that each child folder screen is started with the same device id.
     */
    private int deviceId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_poster_source);
        // Defaults to -1 when the extra is missing; the value is passed unchanged to
        // getVideoListOfSource.
        deviceId = getIntent().getIntExtra("key_source_data_device_id",-1);
        String uri = getIntent().getStringExtra("key_source_data_uri");
        String title = getIntent().getStringExtra("key_source_data_title");

        mAdapter = new PosterDirectoryAdapter();
        mAdapter.setOnItemClickListener(onItemClickListener);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new CollectionItemDecoration());
        recyclerView.setAdapter(mAdapter);

        final TextView textView = findViewById(R.id.title);
        textView.setText(title);
        findViewById(R.id.title_back).setOnClickListener(this);

        loadPosters(deviceId,uri);
    }

    private void loadPosters(int deviceId,String uri) {
        Disposable disposable = Observable.just(deviceId).map(new Function< Integer, Optional<SourceVideoBean>>() {
            @Override
            public Optional<SourceVideoBean> apply(Integer deviceId) throws Exception {
                Log.i("zxs", "apply: id= "+ deviceId+"    uri = "+uri);
                // Wrapped in Optional so the listing can reach the subscriber even when it is
                // null, since RxJava 2 does not let map return null.
                return new Optional<>(new PosterTool(getDevice()).getVideoListOfSource(deviceId,uri));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Optional<SourceVideoBean>>() {
            @Override
            public void accept(Optional<SourceVideoBean> bean) throws Exception {
                // Three outcomes: an empty Optional shows the load-failure toast, a bean with null
                // data shows the no-data toast, and anything else passes the list to the adapter.
                if (bean.isEmpty()) {
                    toast(R.string.load_fail);
                } else {
                    if(bean.get().getData() == null){
                        toast(R.string.no_data);
                    }else{
                        mAdapter.setList(bean.get().getData());
                    }

                }
            }
        });
        addDisposable(disposable);
    }


    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SourceVideoBean.DataBean>() {
        @Override
        public void onItemClick(View view, List<SourceVideoBean.DataBean> list, int position) {
            // Folder entries open a child screen; all other entries are treated as playable
            // videos.
            if(list.get(position).isDirectory){
                Intent intent = new Intent(SourceDirActivity.this,SourceDirActivity.class);
                intent.putExtra("key_source_data_device_id",deviceId);
                intent.putExtra("key_source_data_uri",list.get(position).getUri());
                intent.putExtra("key_source_data_title",list.get(position).getName());
                // The child screen starts with FLAG_ACTIVITY_NEW_TASK set on its intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else{
                // The play request goes to the device on a separate thread, off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SourceVideoBean.DataBean dataBean = list.get(position);
                        PosterTool posterTool = new PosterTool(getDevice());
                        // Sends the entry's video id to the device. A true result reports success
                        // and opens the video screen; false only shows the failure toast.
                        if(posterTool.play(dataBean.getVideo().getId(),false)){
                            toast(R.string.operate_success);
                            startActivity(new Intent(SourceDirActivity.this,Video2Activity.class));
                        }else{
                            toast(R.string.operate_fail);
                        }
                    }
                }).start();

            }
        }
    };

    /**
     * Adds vertical spacing to the list: 14 dp above the first row, 14 dp below the last row, and
     * 5 dp on each side between rows.
     */
    private class CollectionItemDecoration extends RecyclerView.ItemDecoration {

        private int bord;
        private int space;

        private CollectionItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            // Converted to pixels with the screen density. At density 2.0, bord is 28 px and space
            // is 10 px, so two middle rows end up 20 px apart.
            bord = (int) (14.0F * density);
            space = (int) (density * 5);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A list with a single item takes this branch, so that item gets 14 dp above it and
            // only 5 dp below.
            if (position == 0) {
                outRect.set(0, bord, 0, space);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(0, space, 0, bord);
            } else {
                outRect.set(0, space, 0, space);
            }
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
