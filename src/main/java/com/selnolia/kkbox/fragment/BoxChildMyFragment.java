/*
 * Builds the account page: a header filled from the signed-in user's profile, a fixed list of four
 * collection entries, and a logout button. Views are inflated once and kept in mBinding, so
 * initView, the profile request and the list setup run only on the first onCreateView of an
 * instance. Tapping an entry either starts an activity or swaps in a fragment through the base
 * class, depending on OrientationUtil.getOrientation(). Logout asks for confirmation in a dialog
 * and calls the device API; a status 200 body clears the stored login and recreates the host
 * activity.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxListActivity;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.adapter.BoxFavoriteAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxMyBinding;
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkbox.fragment.pad.KKBoxListFragment;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxFavoriteItem;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 我的
 */
public class BoxChildMyFragment extends KKBoxBaseFragment implements View.OnClickListener, BaseRecyclerAdapter.ItemClickListener<BoxFavoriteItem> {

    /**
     * Kept when the view is destroyed; a non-null binding means initView has already run, and its
     * root is reused as is.
     */
    private FragmentBoxMyBinding mBinding;
    /**
     * Rows are built locally in setFavoriteAdapter; in itemClick the row position, not the row
     * content, selects the target screen.
     */
    private BoxFavoriteAdapter favoriteAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the same root again avoids a second round of listener setup and network
        // requests when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentBoxMyBinding.inflate(getLayoutInflater());
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.tvLogout.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerFavorite.setLayoutManager(layoutManager);
        favoriteAdapter = new BoxFavoriteAdapter(getContext());
        mBinding.recyclerFavorite.setAdapter(favoriteAdapter);
        favoriteAdapter.setItemClickListener(this);
        // The list is filled synchronously from resources before the profile request starts, so
        // the rows show even if that request never returns.
        setFavoriteAdapter();
        getUserInfo();
    }

    private void getUserInfo() {
        KKBoxDataApi.getInstance(getContext()).getMe().enqueue(new Callback<BoxUser>() {
            @Override
            public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                // The response may arrive after the fragment has left its activity; requireContext
                // and the binding's views are used only while it is still added.
                if (!isAdded()) return;
                BoxUser user = response.body();
                if (user != null) {
                    mBinding.tvName.setText(user.getName());
                    if (user.getImages() != null && user.getImages().size() > 0) {
                        // Loads the last entry of the image list; with three images that is index
                        // 2. A null or empty list leaves the header image untouched, and a failed
                        // request changes nothing.
                        Glide.with(requireContext()).load(user.getImages().get(user.getImages().size() - 1).getUrl()).into(mBinding.ivHead);
                    }
                }
            }

            @Override
            public void onFailure(Call<BoxUser> call, Throwable t) {

            }
        });
    }

    private void setFavoriteAdapter() {
        try {
            // subList(2, 6) takes the array items at indexes 2 to 5, giving four titles for the
            // four rows below. If the array holds fewer than six items, subList throws, the catch
            // prints it, and the adapter keeps whatever list it had.
            List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.box_all_music_titles)).subList(2, 6);
            List<BoxFavoriteItem> list = new ArrayList<>();
            // The order of these rows fixes the positions 0 to 3 that itemClick checks.
            list.add(new BoxFavoriteItem(R.drawable.kkbox_my_icon_collection_track, stringList.get(0), ""));
            list.add(new BoxFavoriteItem(R.drawable.kkbox_my_icon_collection_album, stringList.get(1), ""));
            list.add(new BoxFavoriteItem(R.drawable.kkbox_my_icon_collection_playlist, stringList.get(2), ""));
            list.add(new BoxFavoriteItem(R.drawable.kkbox_my_icon_collection_playlist_add, stringList.get(3), ""));
            favoriteAdapter.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_logout) {
            showLogoutDialog();
        }
    }

    private void showLogoutDialog() {
        KKBoxQuestionDialog dialog = new KKBoxQuestionDialog(requireContext());
        // Only a callback with confirm true goes on to logout; the type argument is not read.
        dialog.setTitleRes(R.string.box_logout).setContentRes(R.string.box_logout_tip).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, int type) {
                if (confirm) {
                    logout();
                }
            }
        }).show();
    }

    private void logout() {
        // The application context is taken before the request, so the stored login can still be
        // cleared if the response lands after this fragment is detached, when requireContext would
        // throw.
        Context context = requireContext().getApplicationContext();
        KKBoxDeviceApi.getInstance(requireContext()).logout().enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                BoxDeviceBase base = response.body();
                // Only a body with status 200 clears the stored login and, while this page is still
                // shown, recreates the activity. Any other status, or a failure, leaves the user
                // signed in with no feedback.
                if (base != null && base.getStatus() == 200) {
                    KKBoxConfig.logout(context);
                    // recreate rebuilds the activity and its fragments after the login state is
                    // cleared; it is skipped when the fragment is no longer added.
                    if (isAdded()) requireActivity().recreate();
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {

            }
        });
    }

    @Override
    public void itemClick(BoxFavoriteItem data, int position) {
        // An Intent and a fragment are both prepared with the same title and type, and the
        // orientation check below decides which one is used.
        try {
            Intent intent = new Intent();
            intent.putExtra("title", data.getName());
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getName());
            Fragment fragment;
            int type = 0;
            // Position 0 opens the track collection in the play-list screen; positions 1 to 3 open
            // the list screen with the album, playlist or own-playlist type. Any other position
            // gets a bare KKBoxListFragment with type 0 and no fragment manager set.
            if (position == 0) {
                intent.setClass(getContext(), KKBoxPlayListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_FAVORITE_TRACK);
                type = KKBoxDataContract.KKBOX_FAVORITE_TRACK;
                // Each fragment built for a known row receives the base class fragment manager
                // through setFm before it is shown.
                fragment = new KKBoxPlayListFragment();
                ((KKBoxPlayListFragment) fragment).setFm(mFragmentmanager);
            } else if (position == 1) {
                intent.setClass(getContext(), KKBoxListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_FAVORITE_ALBUM);
                type = KKBoxDataContract.KKBOX_FAVORITE_ALBUM;
                fragment = new KKBoxListFragment();
                ((KKBoxListFragment) fragment).setFm(mFragmentmanager);
            } else if (position == 2) {
                intent.setClass(getContext(), KKBoxListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_FAVORITE_PLAYLIST);
                type = KKBoxDataContract.KKBOX_FAVORITE_PLAYLIST;
                fragment = new KKBoxListFragment();
                ((KKBoxListFragment) fragment).setFm(mFragmentmanager);
            } else if (position == 3) {
                intent.setClass(getContext(), KKBoxListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_MY_PLAYLIST);
                fragment = new KKBoxListFragment();
                ((KKBoxListFragment) fragment).setFm(mFragmentmanager);
                type = KKBoxDataContract.KKBOX_MY_PLAYLIST;
            } else {
                fragment = new KKBoxListFragment();
            }
            // When getOrientation() returns true, a new activity is started with the intent
            // extras. Otherwise the type is added to the bundle and switchFragment shows the
            // fragment. For position 2 on that branch, the arguments carry the row title and
            // KKBOX_FAVORITE_PLAYLIST.
            if (OrientationUtil.getOrientation()) {
                startActivity(intent);
            } else {
                bundle.putInt("type", type);
                fragment.setArguments(bundle);
                switchFragment(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
