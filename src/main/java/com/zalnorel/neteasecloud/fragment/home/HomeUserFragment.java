/*
 * Builds the signed-in user's home page: profile and VIP badge, the liked-songs playlist, counts
 * and covers of created and subscribed playlists, and a logout button. initData starts four
 * independent asynchronous requests, and each callback writes into the view binding and into the
 * fields (mHongxinPlaylist, nickname, the two counts) that onClick reads later. Reloads come from
 * pull-to-refresh, from EventBus events and from MusicView callbacks, which reach the fragment
 * while it is attached to MusicManager. Every navigation target starts an activity when hosted in
 * NeteaseCloudActivity and otherwise swaps in the matching fragment.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.Profile;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.NeteaseWebLoginActivity;
import com.zalnorel.neteasecloud.activity.artist.NeteaseSubedArtistActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteaseUserPlaylistActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteaseUserPodcastAcitivity;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomeUserBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseConfirmDialog;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseSubedArtistFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseUserPlaylistFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseUserPodcastFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

//用户
public class HomeUserFragment extends NeteaseBaseFragment implements View.OnClickListener {
    /**
     * Kept across view recreation; onCreateView inflates only while this is null, so initView and
     * initData run once per fragment instance and later calls return the same root view.
     */
    private NeteaseFragmentHomeUserBinding mBinding;
    /**
     * Excludes the liked-songs playlist: it is the record count minus one, and it is passed on as
     * the "count" extra or argument for type 1.
     */
    private long createPlaylistCount = 0;
    private long favoritePlaylistCount = 0;
    /**
     * Stays null until loadMyFavoritePlaylist answers, and until then a click on favorTracksLayout
     * does nothing.
     */
    private Playlist mHongxinPlaylist = null;
    /**
     * Filled from the profile response and passed to the playlist detail screen; it stays empty if
     * the profile has not loaded yet.
     */
    private String nickname = "";
    //SVIP等级图标
    private int[] svip = {R.drawable.wyy_my_svip1, R.drawable.wyy_my_svip2, R.drawable.wyy_my_svip3, R.drawable.wyy_my_svip4, R.drawable.wyy_my_svip5, R.drawable.wyy_my_svip6,R.drawable.wyy_my_svip7};
    //黑胶VIP等级图标
    private int[] vip = {R.drawable.wyy_my_vip1, R.drawable.wyy_my_vip2, R.drawable.wyy_my_vip3, R.drawable.wyy_my_vip4, R.drawable.wyy_my_vip5, R.drawable.wyy_my_vip6,R.drawable.wyy_my_vip7};
    public static HomeUserFragment newInstance() {
        return new HomeUserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomeUserBinding.inflate(inflater, container, false);
            // Runs only on the first inflation, so listeners and the first data load are never
            // registered twice.
            initView();
        }
        return mBinding.getRoot();
    }
    /**
     * All six clickable views share this fragment's onClick, which tells them apart by view id.
     */
    private void initView(){
        mBinding.favorTracksLayout.setOnClickListener(this);
        mBinding.createPlaylist.setOnClickListener(this);
        mBinding.favorPlaylist.setOnClickListener(this);
        mBinding.logout.setOnClickListener(this);
        mBinding.favorArtist.setOnClickListener(this);
        mBinding.favorPodcast.setOnClickListener(this);
        initRefreshLayout();
        initData();
    }

    /**
     * Load-more is disabled, so pull-to-refresh is the only gesture that triggers loading.
     */
    private void initRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData only starts asynchronous requests, so finishRefresh closes the
                // indicator right away instead of when the responses arrive.
                initData();
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    /**
     * The four requests don't depend on each other and may complete in any order; each callback
     * updates only its own views and fields.
     */
    private void initData() {
        getUserDetail();
        getHongxinPlaylist();
        getUserCreatePlaylist();
        getUserFavoritePlaylist();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching before attaching re-registers the fragment on each resume. Detaching happens
        // in onDetach rather than onPause, so MusicView callbacks keep arriving while the fragment
        // is paused.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event){
        String message = event.getMessage();
        if(message.equals("subscribePlaylist")) {
            getUserFavoritePlaylist();
        }else if (message.equals("unSubscribePlaylist")){
            getUserFavoritePlaylist();
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean isFavor){
        // A change in liked state alters only the liked-songs playlist, so only its track count
        // and cover are reloaded.
        getHongxinPlaylist();
    }

    @MusicView
    public void onSongRemoveFromNeteasePlaylist(String playlistId, String songId){
        // The playlist id is not checked: both the liked playlist and the created-playlist summary
        // are reloaded, since either could be the one that changed.
        getHongxinPlaylist();
        getUserCreatePlaylist();
    }

    @MusicView
    public void onSongAddToNeteasePlaylist(String playlistId, String songId){
        getHongxinPlaylist();
        getUserCreatePlaylist();
    }

    @Override
    public void onClick(View v) {
        // Each branch reads state filled by the asynchronous loads, so counts and the nickname are
        // whatever the last completed response set, or their initial values.
        if (v.getId() == R.id.favorTracksLayout){
            if (mHongxinPlaylist != null){
                if(requireActivity() instanceof NeteaseCloudActivity){
                    Intent intent = new Intent(getActivity(), NeteasePlaylistDetailActivity.class);
                    // These extras carry the same values that the fragment path passes to
                    // NeteasePlaylistDetailFragment.newInstance(playlist, 0, nickname, true).
                    intent.putExtra("isUser", true);
                    intent.putExtra("type", 0);
                    intent.putExtra("userNickName", nickname);
                    intent.putExtra("playlist", mHongxinPlaylist);
                    startActivity(intent);
                }else {
                    switchFragment(NeteasePlaylistDetailFragment.newInstance(mHongxinPlaylist, 0, nickname, true).setFragmentManager(getMFragmentManager()));
                }
            }
        }else if (v.getId() == R.id.createPlaylist){
            if(requireActivity() instanceof NeteaseCloudActivity){
                Intent intent = new Intent(getActivity(), NeteaseUserPlaylistActivity.class);
                // Type 1 is paired with createPlaylistCount here, and type 2 with
                // favoritePlaylistCount in the next branch.
                intent.putExtra("type", 1);
                intent.putExtra("count", createPlaylistCount);
                startActivity(intent);
            }else {
                switchFragment(NeteaseUserPlaylistFragment.newInstance(1, createPlaylistCount).setFragmentManager(getMFragmentManager()));
            }
        }else if (v.getId() == R.id.favorPlaylist){
            if(requireActivity() instanceof NeteaseCloudActivity){
                Intent intent = new Intent(getActivity(), NeteaseUserPlaylistActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("count", favoritePlaylistCount);
                startActivity(intent);
            }else {
                switchFragment(NeteaseUserPlaylistFragment.newInstance(2, favoritePlaylistCount).setFragmentManager(getMFragmentManager()));
            }
        }else if (v.getId() == R.id.logout){
            // Signing out happens only when the dialog is confirmed; dismissing it leaves the
            // session untouched.
            new NeteaseConfirmDialog(getActivity(), getString(R.string.netease_logout_tips), dialogView -> {
                signoutNeteaseCloud();
            }).show();
        }else if (v.getId() == R.id.favorArtist){
            if (requireActivity() instanceof NeteaseCloudActivity){
                startActivity(new Intent(getActivity(), NeteaseSubedArtistActivity.class));
            }else {
                switchFragment(new NeteaseSubedArtistFragment().setFragmentManager(getMFragmentManager()));
            }
        }else if (v.getId() == R.id.favorPodcast){
            if (requireActivity() instanceof NeteaseCloudActivity){
                startActivity(new Intent(getActivity(), NeteaseUserPodcastAcitivity.class));
            }else {
                switchFragment(new NeteaseUserPodcastFragment().setFragmentManager(getMFragmentManager()));
            }
        }
    }

    /**
     * Sends a GET to the control path on the address built from getDevice(). Only onSuccess is
     * overridden, so a failed request leaves the stored tokens and the current screen unchanged.
     */
    private void signoutNeteaseCloud(){
        OkGo.<String>get(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/signOutNeteaseCloud")).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both tokens are written to config before initToken is called on the API
                // singleton, and only then does the code navigate to the login screen.
                NeteaseCloudConfig.setNeteaseAccessToken(getActivity(), "NETEASE_DEFAULT_ACCESS_TOKEN");
                NeteaseCloudConfig.setNeteaseRefreshToken(getActivity(), "");
                NeteaseApi.getInstance(getActivity()).initToken();
                if (requireActivity() instanceof NeteaseCloudActivity){
                    Intent intent = new Intent(getActivity(), NeteaseWebLoginActivity.class);
                    startActivity(intent);
                    // Finishing the host activity keeps the back button from returning to the
                    // signed-out user page.
                    getActivity().finish();
                }else {
                    switchNewFragment(new NeteaseWebLoginFragment());
                }
            }
        });
    }

    /**
     * Saves the playlist for the favorTracksLayout click, then shows its cover, with a placeholder
     * while loading, and its track count.
     */
    private void setHongxinPlaylistData(Playlist data) {
        mHongxinPlaylist = data;
        long trackCount = data.getTrackCount();
        GlideApp.with(getActivity()).load(data.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.myFavorCover);
        mBinding.favorTrackCount.setText(String.format(getString(R.string.netease_track_count), trackCount));
    }

    private void setUserCreatePlaylistData(MultiPlaylists data) {
        if (null != data) {
            // Example: a record count of 5 shows 4, because one of the records is the liked-songs
            // playlist.
            createPlaylistCount = data.getRecordCount() - 1;
            List<Playlist> records = data.getRecords();
            // With more than one record, the first playlist whose specialType is not 5 supplies
            // the cover. For records [liked(5), A, B], the filtered list is [A, B] and A's cover
            // is shown. With one record or none, the placeholder is shown.
            if (records.size() > 1){
                //过滤红心歌单
                List<Playlist> list = new ArrayList<>();
                for (Playlist playlist : records){
                    if (playlist.getSpecialType() != 5){
                        list.add(playlist);
                    }
                }
                Playlist playlist = list.get(0);
                if (null != playlist) {
                    GlideApp.with(getActivity()).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.createCover);
                }
            }else {
                mBinding.createCover.setImageResource(R.drawable.wyy_img_placeholder);
            }
            mBinding.createPlaylistCount.setText(String.format(getString(R.string.netease_create_playlist_count), createPlaylistCount));
        }
    }

    private void setUserFavoritePlaylistData(MultiPlaylists data) {
        if (null != data) {
            // Unlike the created count, nothing is subtracted here, because subscribed playlists
            // do not include the liked-songs playlist.
            favoritePlaylistCount = data.getRecordCount();
            List<Playlist> records = data.getRecords();
            // The first subscribed playlist supplies the cover; an empty list shows the
            // placeholder.
            if (records.size() > 0){
                Playlist playlist = records.get(0);
                if (null != playlist) {
                    GlideApp.with(getActivity()).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.favoriteCover);
                }
            }else {
                mBinding.favoriteCover.setImageResource(R.drawable.wyy_img_placeholder);
            }
            mBinding.favorPlaylistCount.setText(String.format(getString(R.string.netease_favor_playlist_count), favoritePlaylistCount));
        }
    }

    /**
     * Active VIP entries are checked in the order of type 15, then 6, then 1, and the first match
     * sets the badge and the stored VIP type ("svip", "blackvip", or empty). Only when there are
     * no active entries is the full history checked, where a past entry of the same types gives an
     * expired badge.
     */
    private void setUserProfileData(Profile data) {
        nickname = data.getNickname();
        mBinding.nickName.setText(nickname);
        GlideApp.with(getActivity()).load(data.getAvatarUrl()).placeholder(R.drawable.wyyphone_wy_user).into(mBinding.coverImage);
        List<Profile.VipOpenDetailDto> vipDetailDtoList = data.getVipDetail();
        int vipLevel = data.getRedVipLevel();
        if (vipDetailDtoList.size() > 0){
            if (isContainsVipType(vipDetailDtoList, 15)){
                // The index clamps vipLevel into 1..7 and shifts it to 0-based. A level of 3 gives
                // min(3,7)-1=2, which is svip3; a level of 0 gives max(0,-1)=0, which is svip1; a
                // level of 9 gives 6, which is svip7.
                setVipInDateView(vipDetailDtoList, 15, vipLevel, R.drawable.wyy_my_svip7, svip[Math.max(0, Math.min(vipLevel, svip.length) - 1)]);
                NeteaseCloudConfig.setNeteaseVipType(getActivity(), "svip");
            }else if (isContainsVipType(vipDetailDtoList, 6)){
                setVipInDateView(vipDetailDtoList, 6, vipLevel, R.drawable.wyy_my_vip7, vip[Math.max(0, Math.min(vipLevel, vip.length) - 1)]);
                NeteaseCloudConfig.setNeteaseVipType(getActivity(), "blackvip");
            }else if (isContainsVipType(vipDetailDtoList, 1)){
                // Type 1 passes the same drawable as both icons, so the level has no effect on its
                // badge.
                setVipInDateView(vipDetailDtoList, 1, vipLevel, R.drawable.wyy_my_tvip, R.drawable.wyy_my_tvip);
                NeteaseCloudConfig.setNeteaseVipType(getActivity(), "");
            }else {
                NeteaseCloudConfig.setNeteaseVipType(getActivity(), "");
                mBinding.vipIcon.setVisibility(View.GONE);
                mBinding.expireTime.setVisibility(View.GONE);
            }
        }else {
            NeteaseCloudConfig.setNeteaseVipType(getActivity(), "");
            List<Profile.VipOpenDetailDto> fullVipDetailDtoList = data.getFullVipDetail();
            if (fullVipDetailDtoList.size() > 0){
                if (isContainsVipType(fullVipDetailDtoList, 15)){
                    setVipOutDateView(fullVipDetailDtoList, 15, R.drawable.wyy_my_svip0);
                }else if (isContainsVipType(fullVipDetailDtoList, 6)){
                    setVipOutDateView(fullVipDetailDtoList, 6, R.drawable.wyy_my_vip0);
                }else if (isContainsVipType(fullVipDetailDtoList, 1)){
                    setVipOutDateView(fullVipDetailDtoList, 1, R.drawable.wyy_my_tvip0);
                }else {
                    mBinding.vipIcon.setVisibility(View.GONE);
                    mBinding.expireTime.setVisibility(View.GONE);
                }
            }else {
                mBinding.vipIcon.setVisibility(View.GONE);
                mBinding.expireTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If no entry of vipType exists, the views are left as they were; the callers check
     * isContainsVipType first, so an entry is always found. The level is compared with svip.length
     * for both VIP kinds, and both arrays hold seven icons.
     */
    private void setVipInDateView(List<Profile.VipOpenDetailDto> vipDetailDtoList, int vipType, int vipLevel, int smallIcon, int bigIcon){
        Profile.VipOpenDetailDto vipDetail = getVipOpenDetailByType(vipDetailDtoList, vipType);
        if (null != vipDetail){
            long expireTime = vipDetail.getExpireTime();
            // Levels above seven fall back to smallIcon. For the SVIP and black VIP callers this
            // is the same level-7 drawable that the clamped index already selects.
            if (vipLevel > svip.length){
                mBinding.vipIcon.setImageResource(smallIcon);
            }else {
                mBinding.vipIcon.setImageResource(bigIcon);
            }
            mBinding.vipIcon.setVisibility(View.VISIBLE);
            mBinding.expireTime.setVisibility(View.VISIBLE);
            mBinding.expireTime.setText(String.format(getString(R.string.netease_expire_time), DateUtils.timeStampToDate(expireTime)));
        }
    }

    /**
     * The badge shows only when the expiry is earlier than the current time in milliseconds. An
     * entry that has not yet expired leaves the icon and the expiry text in whatever state they
     * already had.
     */
    private void setVipOutDateView(List<Profile.VipOpenDetailDto> vipDetailDtoList, int vipType, int vipOutDateIcon){
        Profile.VipOpenDetailDto vipDetail = getVipOpenDetailByType(vipDetailDtoList, vipType);
        if (null != vipDetail){
            long expireTime = vipDetail.getExpireTime();
            if (expireTime < System.currentTimeMillis()){
                mBinding.vipIcon.setImageResource(vipOutDateIcon);
                mBinding.vipIcon.setVisibility(View.VISIBLE);
                mBinding.expireTime.setVisibility(View.VISIBLE);
                mBinding.expireTime.setText(String.format(getString(R.string.netease_has_expired), DateUtils.timeStampToDate(expireTime)));
            }
        }
    }

    /**
     * A linear scan that stops at the first entry with a matching type; an empty list gives false.
     */
    private boolean isContainsVipType(List<Profile.VipOpenDetailDto> list, int type){
        for (Profile.VipOpenDetailDto dto : list) {
            if (dto.getType() == type){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry with a matching type, or null when none matches, so duplicate types
     * resolve to the earliest one in the list.
     */
    private Profile.VipOpenDetailDto getVipOpenDetailByType(List<Profile.VipOpenDetailDto> list, int type){
        for (Profile.VipOpenDetailDto dto : list) {
            if (dto.getType() == type){
                return dto;
            }
        }
        return null;
    }

    /**
     * 获取红心歌单
     */
    public void getHongxinPlaylist() {
        // Only the ApiResult wrapper is checked for null before its payload is passed to
        // setHongxinPlaylistData.
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<Playlist>>() {
            @Override
            public void onNext(ApiResult<Playlist> data) {
                if (null != data) {
                    setHongxinPlaylistData(data.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        // Also called from the MusicView callbacks, so the liked playlist can reload many times in
        // a session.
        NeteaseApi.getInstance(getActivity()).getMyPlaylistApiModel().loadMyFavoritePlaylist(callback);
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail(){
        // The profile request also controls the logout button, which stays as laid out until this
        // request ends.
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<Profile>>() {
            @Override
            public void onNext(ApiResult<Profile> data) {
                if (null != data){
                    setUserProfileData(data.getData());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The logout button is revealed whether the request completes or fails, so a user
                // can still sign out after a failed profile load.
                mBinding.logout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mBinding.logout.setVisibility(View.VISIBLE);
            }
        };
        NeteaseApi.getInstance(getActivity()).getUserApiModel().fetchUserDetail(callback);
    }

    /**
     * 获取用户创建的歌单
     */
    private void getUserCreatePlaylist() {
        // Feeds setUserCreatePlaylistData. It is reloaded on refresh and whenever a song is added
        // to or removed from a playlist.
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> data) {
                if (null != data) {
                    setUserCreatePlaylistData(data.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        //获取创建的歌单
        NeteaseApi.getInstance(getActivity()).getMyPlaylistApiModel().loadMyCreatePlaylist(callback, 1, 0);
    }

    /**
     * 获取用户收藏的歌单
     */
    private void getUserFavoritePlaylist() {
        // Feeds setUserFavoritePlaylistData. It is reloaded on refresh and by the subscribe and
        // unsubscribe events.
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> data) {
                if (null != data) {
                    setUserFavoritePlaylistData(data.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        //获取收藏的歌单
        NeteaseApi.getInstance(getActivity()).getMyPlaylistApiModel().loadMySubedPlaylist(callback, 1, 0);
    }

}
