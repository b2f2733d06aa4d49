/*
 * Shows another user's profile, chosen by the "userId" intent extra: a header with name, avatar
 * and formatted counts, and a two-page pager of list fragments with that user's tracks and
 * playlists. User info is fetched once and kept in info; the follower and following taps need it
 * to open a list screen, so until it arrives those taps do nothing. Play and shuffle buttons hand
 * off to the tracks fragment. The screen registers with the activity manager in onCreate and
 * removes itself in onDestroy, where the pending info call is also cancelled.
 */
package com.selnolia.soundcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundPagerAdapter;
import com.selnolia.soundcloud.databinding.ActivitySoundPeopleBinding;
import com.selnolia.soundcloud.fragment.SoundListFragment;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;
import com.selnolia.soundcloudapi.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundPeopleActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundPeopleBinding peopleBinding;
    private SoundListFragment trackFragment, playlistFragment;
    private List<Fragment> fragments;
    /**
     * Index of the page last selected; it is only written here.
     */
    private int selectPosition;
    private String userId;
    /**
     * Null until a response with a body arrives; the follower and following branches of onClick
     * check it before use.
     */
    private SoundUserInfo info;
    /**
     * Kept so onDestroy can cancel it; Retrofit reports a cancelled call through onFailure, which
     * does nothing here, so no view is touched after destroy.
     */
    private Call<SoundUserInfo> userInfoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundCloudActivityManager.getInstance().addActivity(this);
        peopleBinding = ActivitySoundPeopleBinding.inflate(getLayoutInflater());
        setContentView(peopleBinding.getRoot());
        // May be null if the extra is missing; it is passed unchanged to both fragments and to the
        // request.
        userId = getIntent().getStringExtra("userId");
        initView();
        getUserInfo();
    }

    private void initView() {
        peopleBinding.back.setOnClickListener(this);
        peopleBinding.followerLayout.setOnClickListener(this);
        peopleBinding.followingLayout.setOnClickListener(this);
        peopleBinding.llPlay.setOnClickListener(this);
        peopleBinding.llShufflePlay.setOnClickListener(this);
        // Tab titles are matched to pages by position, so the resource order must follow the
        // fragments list: tracks first, playlists second.
        String[] tabTitle = getResources().getStringArray(R.array.sound_user_items);
        fragments = new ArrayList<>();
        trackFragment = new SoundListFragment(SoundDataContract.SOUND_USER_TRACKS, userId);
        fragments.add(trackFragment);
        playlistFragment = new SoundListFragment(SoundDataContract.SOUND_USER_PLAYLISTS, userId);
        fragments.add(playlistFragment);
        SoundPagerAdapter adapter = new SoundPagerAdapter(getSupportFragmentManager(), fragments, tabTitle);
        // The tab layout is linked before the adapter is set; it picks up the adapter from the
        // pager and builds its tabs from the adapter's titles.
        peopleBinding.tabLayout.setupWithViewPager(peopleBinding.viewPager);
        peopleBinding.viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs, so
        // loaded lists stay and trackFragment remains usable by the play buttons.
        peopleBinding.viewPager.setOffscreenPageLimit(2);
        peopleBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
                peopleBinding.viewPager.setCurrentItem(selectPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getUserInfo() {
        userInfoCall = SoundCloudApi.getInstance(this).getUserInfo(userId);
        userInfoCall.enqueue(new Callback<SoundUserInfo>() {
            @Override
            public void onResponse(Call<SoundUserInfo> call, Response<SoundUserInfo> response) {
                // The result is stored even when null, which clears any earlier info and disables
                // the follower and following taps again.
                info = response.body();
                if (info != null) {
                    peopleBinding.tvAlbumName.setText(info.getUsername());
                    peopleBinding.titleBarText.setText(info.getUsername());
                    // The avatar URL goes through getNewImageUrl before loading, and the
                    // placeholder is shown while the image loads.
                    Glide.with(SoundPeopleActivity.this).load(SoundCloudApi.getNewImageUrl(info.getAvatarUrl()))
                            .centerCrop().placeholder(R.drawable.sound_empty_artist).into(peopleBinding.ivCover);
                    // Counts are shortened by MathUtil.formatNumber, then placed into the
                    // localized format string.
                    peopleBinding.tvFollowerCount.setText(getString(R.string.sound_followers_s, MathUtil.formatNumber(info.getFollowersCount())));
                    peopleBinding.tvFollowingCount.setText(getString(R.string.sound_following_s, MathUtil.formatNumber(info.getFollowingsCount())));
                }
            }

            @Override
            public void onFailure(Call<SoundUserInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.follower_layout) {
            if (info != null) {
                // The user id is turned into a string by joining it with "", because the list
                // screen reads "itemId" as text.
                startActivity(new Intent(this, SoundListActivity.class).putExtra("type", SoundDataContract.SOUND_USER_FOLLOWER)
                        .putExtra("title", info.getUsername()).putExtra("itemId", info.getId() + ""));
            }
        } else if (id == R.id.following_layout) {
            if (info != null) {
                startActivity(new Intent(this, SoundListActivity.class).putExtra("type", SoundDataContract.SOUND_USER_FOLLOWING)
                        .putExtra("title", info.getUsername()).putExtra("itemId", info.getId() + ""));
            }
        } else if (id == R.id.ll_play) {
            // Play and shuffle always act on the tracks page, whichever tab is showing.
            if (trackFragment != null) {
                trackFragment.playAll();
            }
        } else if (id == R.id.ll_shuffle_play) {
            if (trackFragment != null) {
                trackFragment.shufflePlayAll();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (userInfoCall != null) {
            // The call is cancelled before super.onDestroy, so its callback cannot fill views of a
            // finished screen.
            userInfoCall.cancel();
        }
        super.onDestroy();
        SoundCloudActivityManager.getInstance().removeActivity(this);
    }
}
