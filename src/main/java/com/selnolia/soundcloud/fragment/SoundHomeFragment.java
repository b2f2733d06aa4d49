/*
 * Builds the signed-in user's home screen: an avatar header, two liked-content cards and a list of
 * four entries, each opening a list fragment. On creation it wires clicks, then requests the
 * user's profile. Only when that request returns a body does it draw the avatar, save the profile
 * through SoundUserManager and request the two card images. Each card shows the artwork of the
 * first liked track or playlist, and colours taken from that image fill two stacked layers and the
 * card background. Navigation adds fragments into R.id.fragment_container_inner through
 * switchFragment. Logging out takes two confirmations before the server call.
 */
package com.selnolia.soundcloud.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.BaseFragment;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundHomeAdapter;
import com.selnolia.soundcloud.databinding.FragmentSoundHomeBinding;
import com.selnolia.soundcloud.dialog.SoundLogoutDialog;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;
import com.selnolia.soundcloudapi.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundHomeFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSoundHomeBinding homeBinding;
    /**
     * Null until the profile request returns a body. It is passed to the logout dialog as it
     * stands, so it can be null there.
     */
    private SoundUserInfo userInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeBinding = FragmentSoundHomeBinding.inflate(inflater,container,false);
        // Views and the adapter are set up before the profile request is queued.
        initView();
        getUserInfo();
        return homeBinding.getRoot();
    }

    private void initView(){
        homeBinding.searchLayout.setOnClickListener(this);
        homeBinding.ivBack.setOnClickListener(this);
        homeBinding.myLikeTrackLayout.setOnClickListener(this);
        homeBinding.myLikePlaylistLayout.setOnClickListener(this);
        homeBinding.ivHead.setOnClickListener(this);
        // Nested scrolling is off so this list moves with its scrolling parent rather than
        // scrolling by itself.
        homeBinding.recyclerView.setNestedScrollingEnabled(false);
        // Indexes 0 to 3 here must match the position cases in the click handler below.
        List<String> typeList = new ArrayList<>();
        typeList.add(0,getString(R.string.sound_my_tracks));
        typeList.add(1,getString(R.string.sound_my_palylist));
        typeList.add(2,getString(R.string.sound_followers));
        typeList.add(3,getString(R.string.sound_following));
        SoundHomeAdapter homeAdapter = new SoundHomeAdapter(requireContext(),typeList);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
        homeBinding.recyclerView.setLayoutManager(manager);
        homeBinding.recyclerView.setAdapter(homeAdapter);

        // Position 0 opens SoundPlaylistFragment for the user's own tracks. Positions 1 to 3 use a
        // SoundListHomeFragment with a title and a SoundDataContract type in its arguments. Any
        // other position builds a bundle and fragment but switches to nothing.
        homeAdapter.setOnItemOnClickListener((name, position) -> {
            Bundle args = new Bundle();
            SoundListHomeFragment str = new SoundListHomeFragment();
            switch (position){
                case 0:
                    SoundPlaylistFragment fragment = SoundPlaylistFragment.newInstance(SoundDataContract.SOUND_MY_TRACKS,"","",false);
                    switchFragment(fragment);
                    break;
                case 1:
                    args.putString("title",getString(R.string.sound_my_palylist));
                    args.putInt("type",SoundDataContract.SOUND_MY_PLAYLISTS);
                    str.setArguments(args);
                    switchFragment(str);
                    break;
                case 2:
                    args.putString("title",getString(R.string.sound_followers));
                    args.putInt("type",SoundDataContract.SOUND_MY_FOLLOWER);
                    str.setArguments(args);
                    switchFragment(str);
                    break;
                case 3:
                    args.putString("title",getString(R.string.sound_following));
                    args.putInt("type",SoundDataContract.SOUND_MY_FOLLOWING);
                    str.setArguments(args);
                    switchFragment(str);
                    break;

            }
        });
    }

    private void getUserInfo(){
        SoundCloudApi.getInstance(requireContext()).getUserInfo().enqueue(new Callback<SoundUserInfo>() {
            @Override
            public void onResponse(Call<SoundUserInfo> call, Response<SoundUserInfo> response) {
                // Stops if the fragment is no longer attached, since requireContext would then
                // throw IllegalStateException.
                if (!isAdded()) return;
                userInfo = response.body();
                if(userInfo != null){
                    Glide.with(SoundHomeFragment.this).load(SoundCloudApi.getNewImageUrl(userInfo.getAvatarUrl())).centerInside().into(homeBinding.ivHead);
                    SoundUserManager.getInstance(requireContext()).saveUserInfo(userInfo);
                    // Card images are requested only after a profile arrives; a null body or
                    // failure leaves both cards as the layout shows them.
                    setImage();
                }
            }

            @Override
            public void onFailure(Call<SoundUserInfo> call, Throwable t) {

            }
        });
    }

    private void setImage(){

        // Reads page 1 of liked tracks and uses only the first item's artwork; type 0 selects the
        // track card.
        SoundCloudApi.getInstance(requireContext()).getUserLikeTracks(1).enqueue(new Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                if (!isAdded()) return;
                SoundTrackQuery query = response.body();
                // An empty collection or a null first entry leaves the card unchanged.
                if(query != null && query.getCollection().size() > 0){
                    SoundTrackInfo trackInfo = query.getCollection().get(0);
                    if(trackInfo != null){
                        showImage(trackInfo.getArtworkUrl(),0);
                    }
                }
            }

            @Override
            public void onFailure(Call<SoundTrackQuery> call, Throwable t) {

            }
        });

        // Same flow for liked playlists: the first entry is read as a SoundTrackInfo, and type 1
        // selects the playlist card.
        SoundCloudApi.getInstance(requireContext()).getUserLikePlaylists(1).enqueue(new Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                if (!isAdded()) return;
                SoundTrackQuery query = response.body();
                if(query != null && query.getCollection().size() > 0){
                    SoundTrackInfo trackInfo = query.getCollection().get(0);
                    if(trackInfo != null){
                        showImage(trackInfo.getArtworkUrl(),1);
                    }
                }
            }

            @Override
            public void onFailure(Call<SoundTrackQuery> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the artwork while skipping memory and disk caches, so every call fetches again. Type 0
     * targets ivTrack1 with the track placeholder, and any other value targets ivPlaylist1 with
     * the playlist placeholder. Returning false from both listener methods lets Glide still apply
     * the result to the target.
     */
    private void showImage(String url,int type){
        Glide.with(this).load(SoundCloudApi.getNewImageUrl(url)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                setColorForDrawable(resource,type);
                return false;
            }
        }).centerCrop().placeholder(type == 0?R.drawable.sound_like_track_empty :R.drawable.sound_like_playlist_empty ).into(type == 0?homeBinding.ivTrack1:homeBinding.ivPlaylist1);
    }

    /**
     * Converts the drawable to a bitmap, using the type's empty placeholder when resource is null,
     * and asks BitmapUtil for colours. For type 0, screenColor, color50 and color25 go to the
     * track card's second layer, third layer and background; type 1 fills the same spots on the
     * playlist card, and any other type applies nothing.
     */
    private void setColorForDrawable(Drawable resource,int type){
        try {
            Bitmap bitmap;
            if(resource == null){
                bitmap = BitmapUtil.drawableToBitmap(getResources().getDrawable(type == 0?R.drawable.sound_like_track_empty :R.drawable.sound_like_playlist_empty ));
            }else {
                bitmap = BitmapUtil.drawableToBitmap(resource);
            }

            // Any exception during conversion or extraction is printed and swallowed, so the card
            // keeps its earlier colours.
            if(bitmap != null){
                BitmapUtil.getColorFromImage(bitmap, new BitmapUtil.ColorExtractionListener() {
                    @Override
                    public void onColorExtracted(int screenColor, int color50, int color25,int textColor) {
                        if(type == 0){
                            homeBinding.ivTrack2.setImageDrawable(new ColorDrawable(screenColor));
                            homeBinding.ivTrack3.setImageDrawable(new ColorDrawable(color50));
                            homeBinding.ivMyLikeTrackBg.setImageDrawable(new ColorDrawable(color25));
                        }else if(type == 1){
                            homeBinding.ivPlaylist2.setImageDrawable(new ColorDrawable(screenColor));
                            homeBinding.ivPlaylist3.setImageDrawable(new ColorDrawable(color50));
                            homeBinding.ivMyLikePlaylistBg.setImageDrawable(new ColorDrawable(color25));
                        }
                    }
                });

            }

        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.search_layout){
            switchFragment(new SoundSearchFragment());
        }else if(id == R.id.iv_back){
            remove();
        }else if(id == R.id.my_like_track_layout){
            switchFragment(SoundPlaylistFragment.newInstance(SoundDataContract.SOUND_LINED_TRACKS,"","",false));
        }else if(id == R.id.my_like_playlist_layout){
            Bundle args = new Bundle();
            args.putInt("type",SoundDataContract.SOUND_LINED_PLAYLISTS);
            args.putString("title",getString(R.string.sound_liked_palylist));
            SoundListHomeFragment str = new SoundListHomeFragment();
            str.setArguments(args);
            switchFragment(str);
        }else if(id == R.id.iv_head){
            showLogoutDialog();

        }
    }

    /**
     * The first dialog shows the profile. Confirming there opens a second question dialog in
     * logout, and only that confirm calls setLogout.
     */
    private void showLogoutDialog(){
        new SoundLogoutDialog(requireContext()).setUserinfo(userInfo).setOnDialogClickListener((isConfirm, id) -> {
            if(isConfirm){
                logout();
            }
        }).show();

    }

    private void logout(){
        new SoundQuestionDialog(requireContext()).setTitle(getString(R.string.tip)).setContent(getString(R.string.sound_logout_tip)).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean isConfirm, int id) {
                if(isConfirm){
                    setLogout();
                }
            }
        }).show();
    }

    /**
     * Local sign-out and removal happen only when the body's status field is 200. A null body,
     * another status or a network failure changes nothing and shows no message.
     */
    private void setLogout(){
        SoundCloudPlayApi.getInstance(requireContext()).loginOut().enqueue(new Callback<SoundBaseBean>() {
            @Override
            public void onResponse(Call<SoundBaseBean> call, Response<SoundBaseBean> response) {
                SoundBaseBean baseBean = response.body();
                if(baseBean != null && baseBean.getStatus() == 200){
                    SoundUserManager.getInstance(requireContext()).loginOut();
                    remove();
                }
            }

            @Override
            public void onFailure(Call<SoundBaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses add rather than replace, so the new fragment stacks over this one, which stays
     * attached. No back stack entry is recorded.
     */
    private void switchFragment(Fragment fragment){
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_container_inner,fragment);
        transaction.commit();
    }
}
