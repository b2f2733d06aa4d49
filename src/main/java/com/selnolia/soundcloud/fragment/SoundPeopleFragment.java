/*
 * Shows one user's profile for the "userId" argument. onCreateView builds a two-page ViewPager of
 * SoundListFragment instances, user tracks then user playlists, and starts getUserInfo, whose
 * response fills the name, avatar and follower counts and is kept in info. Follower and following
 * clicks need info to open a SoundListHomeFragment with that user's id, and play and shuffle act
 * on the tracks page. The pending user-info call is held in userInfoCall so onDestroyView can
 * cancel it.
 */
package com.selnolia.soundcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseFragment;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundPagerAdapter;
import com.selnolia.soundcloud.databinding.FragmentSoundPeopleBinding;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;
import com.selnolia.soundcloudapi.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundPeopleFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSoundPeopleBinding peopleBinding;
    private int selectPosition;
    private List<Fragment> fragments;
    private SoundListFragment trackFragment;
    private SoundListFragment playlistFragment;
    private String userId;
    private SoundUserInfo info;
    private Call<SoundUserInfo> userInfoCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        peopleBinding = FragmentSoundPeopleBinding.inflate(inflater, container, false);
        userId = getArguments().getString("userId");
        initView();
        getUserInfo();
        return peopleBinding.getRoot();
    }

    private void initView() {
        peopleBinding.back.setOnClickListener(this);
        peopleBinding.followerLayout.setOnClickListener(this);
        peopleBinding.followingLayout.setOnClickListener(this);
        peopleBinding.llPlay.setOnClickListener(this);
        peopleBinding.llShufflePlay.setOnClickListener(this);
        // Titles are handed to the adapter with the fragments list, so their order must follow the
        // list: tracks first, playlists second.
        String[] tabTitles = getResources().getStringArray(R.array.sound_user_items);
        fragments = new ArrayList<>();
        trackFragment = new SoundListFragment(SoundDataContract.SOUND_USER_TRACKS, userId);
        fragments.add(trackFragment);
        playlistFragment = new SoundListFragment(SoundDataContract.SOUND_USER_PLAYLISTS, userId);
        fragments.add(playlistFragment);
        SoundPagerAdapter adapter = new SoundPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        peopleBinding.tabLayout.setupWithViewPager(peopleBinding.viewPager);
        peopleBinding.viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both lists alive while swiping between them.
        peopleBinding.viewPager.setOffscreenPageLimit(2);
        peopleBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page the user moved to.
                SoundPeopleFragment.this.selectPosition = position;
                peopleBinding.viewPager.setCurrentItem(selectPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void getUserInfo() {
        userInfoCall = SoundCloudApi.getInstance(requireContext()).getUserInfo(userId);
        userInfoCall.enqueue(new Callback<SoundUserInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundUserInfo> call, @NonNull Response<SoundUserInfo> response) {
                // A null body leaves info null, so the follower and following clicks do nothing
                // until a later successful load.
                SoundPeopleFragment.this.info = response.body();
                if (SoundPeopleFragment.this.info == null) {
                    return;
                }
                peopleBinding.tvAlbumName.setText(SoundPeopleFragment.this.info.getUsername());
                peopleBinding.titleBarText.setText(SoundPeopleFragment.this.info.getUsername());

                // The avatar URL goes through getNewImageUrl before loading; the empty-artist
                // drawable shows until the image loads.
                Glide.with(SoundPeopleFragment.this).load(SoundCloudApi.getNewImageUrl(SoundPeopleFragment.this.info.getAvatarUrl())).centerCrop().placeholder(R.drawable.sound_empty_artist).into(peopleBinding.ivCover);
                // Counts are passed through MathUtil.formatNumber and inserted into the localized
                // follower and following strings.
                peopleBinding.tvFollowerCount.setText(getString(R.string.sound_followers_s, MathUtil.formatNumber(SoundPeopleFragment.this.info.getFollowersCount())));
                peopleBinding.tvFollowingCount.setText(getString(R.string.sound_following_s, MathUtil.formatNumber(SoundPeopleFragment.this.info.getFollowingsCount())));
            }

            @Override
            public void onFailure(Call<SoundUserInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.back) remove();
        else if (v.getId() == R.id.follower_layout) {
            // info arrives asynchronously; until it does there is no user id to pass on.
            if (info == null) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", SoundDataContract.SOUND_USER_FOLLOWER);
            bundle.putString("title", info.getUsername());
            // SoundListHomeFragment reads itemId as a String, so the id is concatenated, e.g. 42
            // becomes "42".
            bundle.putString("itemId", "" + info.getId());
            SoundListHomeFragment fragment = new SoundListHomeFragment();
            fragment.setArguments(bundle);
            switchFragment(fragment);
        } else if (v.getId() == R.id.following_layout) {
            if (info == null) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", SoundDataContract.SOUND_USER_FOLLOWING);
            bundle.putString("title", info.getUsername());
            bundle.putString("itemId", "" + info.getId());
            SoundListHomeFragment fragment = new SoundListHomeFragment();
            fragment.setArguments(bundle);
            switchFragment(fragment);
        } else if (v.getId() == R.id.ll_play) {
            // Play and shuffle use the tracks page whichever tab is showing.
            if (trackFragment != null) trackFragment.playAll();
        } else if (v.getId() == R.id.ll_shuffle_play) {
            if (trackFragment != null) trackFragment.shufflePlayAll();
        }
    }

    @Override
    public void onDestroyView() {
        if (userInfoCall != null) {
            // Cancelling keeps the callback from writing into a binding whose view has been
            // destroyed; Retrofit then reports the cancel to the empty onFailure.
            userInfoCall.cancel();
        }
        super.onDestroyView();
    }

    private void switchFragment(Fragment fragment) {
        // The new screen is added into the parent's fragment_container_inner over this one, so
        // this profile stays underneath.
        getParentFragmentManager().beginTransaction().add(R.id.fragment_container_inner, fragment).commit();
    }
}
