/*
 * Shows a style radio station. It reads the title, type and id from the intent, shows a short
 * preview list of the station's tracks, and places a BoxListFragment for the same type and id
 * below it. The activity attaches to MusicManager in onCreate and detaches in onDestroy; while
 * attached, @MusicView state changes reach onStateChanged, which marks the playing track in the
 * preview. Tapping a preview track plays the station from that track, and the "more" controls open
 * the full track list.
 */
package com.selnolia.kkbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxTrackAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxMoodListBinding;
import com.selnolia.kkbox.fragment.BoxListFragment;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KKBox风格电台列表页面
 *
 */
public class KKBoxMoodListActivity extends KKBoxBaseActivity implements View.OnClickListener {
    private ActivityBoxMoodListBinding mBinding;
    private BoxTrackAdapter trackAdapter;
    /**
     * id is null when the intent has no "id" extra, and addFragment() then uses the fragment
     * constructor that takes only the type.
     */
    private String title, id;
    private int type;

    private BoxListFragment listFragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.getInstance().attach(this);
        mBinding = ActivityBoxMoodListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        title = getIntent().getStringExtra("title");
        // type is 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    private void initView() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.ivTrackMore.setOnClickListener(this);
        mBinding.tvTrackMore.setOnClickListener(this);
        mBinding.tvTitle.setText(title);
        mBinding.tvTrack.setText(getResources().getString(R.string.box_new_compilation, title));
        trackAdapter = new BoxTrackAdapter(this);
        // Uses the same style-station constant that playMusic and the "more" intent pass.
        trackAdapter.setType(KKBoxDataContract.KKBOX_RADIO_STYLE_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerTrack.setLayoutManager(layoutManager);
        mBinding.recyclerTrack.setAdapter(trackAdapter);
        trackAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxTrack>() {
            @Override
            public void itemClick(BoxTrack data, int position) {
                // Plays the station given by the field id, starting at the tapped track's id.
                playMusic(KKBoxDataContract.KKBOX_RADIO_STYLE_ID, id, false, false, data.getId());
            }
        });

        //获取Style Station歌曲
        getTracks();

        //播放列表
        fm = getSupportFragmentManager();
        addFragment();
    }

    private void getTracks() {
        // Requests the preview tracks with 0 and 5 as the last two arguments.
        KKBoxDataApi.getInstance(this).getStyleStationTracks(id, 0, 5).enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(Call<BoxTrackQuery> call, Response<BoxTrackQuery> response) {
                // The track section becomes visible only when the body holds at least one track. A
                // null list throws, and the exception is caught and printed below; a failed
                // request changes nothing.
                try {
                    BoxTrackQuery query = response.body();
                    if (query != null) {
                        if (query.getData().size() > 0) {
                            trackAdapter.setList(query.getData());
                            mBinding.trackLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BoxTrackQuery> call, Throwable t) {

            }
        });
    }

    private void addFragment() {
        // replace keeps exactly one fragment in f_layout.
        FragmentTransaction ft = fm.beginTransaction();
        if (TextUtils.isEmpty(id)) {
            listFragment = new BoxListFragment(type);
            ft.replace(R.id.f_layout, listFragment);
        } else {
            listFragment = new BoxListFragment(type, id);
            ft.replace(R.id.f_layout, listFragment);
        }
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the field, so the intent below uses this.id to get the station id.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_track_more || id == R.id.tv_track_more) {
            // Passes the preview heading, which already has the title formatted into it, as the
            // list title.
            startActivity(new Intent(this, KKBoxPlayListActivity.class).putExtra("title", mBinding.tvTrack.getText()).putExtra("id", this.id).putExtra("type", KKBoxDataContract.KKBOX_RADIO_STYLE_ID));
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Stores the state in MusicManager. The null check matters because the activity attaches
        // before initView() creates the adapter.
        MusicManager.getInstance().setMusicState(musicState);
        if (trackAdapter != null) {
            trackAdapter.setPlayState(musicState);
        }
    }
}
