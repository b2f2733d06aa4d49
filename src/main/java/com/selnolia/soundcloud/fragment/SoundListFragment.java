/*
 * Shows one kind of SoundCloud list (tracks, playlists or users) in a RecyclerView inside a
 * pull-to-refresh layout, with the kind chosen by an int type. onCreateView takes type and itemId
 * from the arguments, and initView builds the matching adapter and, for most types, starts the
 * first request at once. Each load goes through getData, which picks a per-type loader; the loader
 * asks for the first page while nextPageUrl is empty and otherwise follows that URL. Responses
 * pass through showContent or showUserContent, which replace or append rows, store the next page
 * link and stop the spinners. Tapping a track starts playback, and in the user's own playlist a
 * track can be removed with a fetch-then-update pair of requests.
 */
package com.selnolia.soundcloud.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundFollowAdapter;
import com.selnolia.soundcloud.adapter.SoundPlaylistAdapter;
import com.selnolia.soundcloud.adapter.SoundTrackAdapter;
import com.selnolia.soundcloud.databinding.FragmentSoundListBinding;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundFollowingInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundUpdatePlaylist;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundListFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; every method that touches it needs the view to exist first.
     */
    private FragmentSoundListBinding listBinding;

    /**
     * Chooses the adapter, the loader in getData and the source code sent by play; it is read back
     * from the arguments in onCreateView.
     */
    private int type;
    /**
     * Kept from onAttach; the remove dialog, the playlist requests and the toasts use it.
     */
    private Context context;
    /**
     * Only the adapters that suit type are created, and the others stay null; the null checks
     * elsewhere rely on this to decide which list a response fills.
     */
    private SoundTrackAdapter trackAdapter;
    private SoundFollowAdapter userAdapter;
    private SoundPlaylistAdapter playlistAdapter;
    /**
     * itemId is the user or playlist id sent with the per-item requests and with play; searchText
     * is the query for the search types.
     */
    private String itemId, searchText;

    /**
     * startIndex is only read in this class, so it stays 0; limit is the page size of 45 sent with
     * first-page requests.
     */
    private int startIndex = 0, limit = 45;
    /**
     * Empty means the next request fetches the first page; otherwise it holds the decoded next
     * link from the last response. reFresh sets it back to "".
     */
    private String nextPageUrl = "";
    /**
     * When true, a track's more button opens the remove dialog.
     */
    private boolean isMyPlayListTrack = false;
    /**
     * Supplies the title, description, sharing value and id used to rewrite the playlist when a
     * track is removed, so it must be set before a removal is confirmed.
     */
    private SoundPlaylistInfo myPlayListInfo;
    /**
     * Kept in fields so that onStateChanged and setFreshLayoutMargin can show and hide them.
     */
    private ClassicsHeader classicsHeader;
    private ClassicsFooter classicsFooter;

    /**
     * The system recreates fragments through this constructor. type and itemId are also kept in
     * the arguments, so onCreateView takes them back from there in that case.
     */
    public SoundListFragment(){}

    /**
     * For types that need no item id; itemId stays null.
     */
    public SoundListFragment(int type){
        this(type, null);
    }

    /**
     * Stores the values both in fields and in the arguments under "type" and "itemId", the keys
     * onCreateView reads.
     */
    public SoundListFragment(int type, String id){
        this.type = type;
        this.itemId = id;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("itemId", id);
        setArguments(args);
    }

    /**
     * Reloads only when the text really changes, and TextUtils.equals counts two nulls as equal.
     * The view must already exist, because initRequestData touches the binding.
     */
    public void setSearchText(String text){
        if (!TextUtils.equals(searchText, text)){
            searchText = text;
            initRequestData();
        }
    }

    /**
     * Requires the view to exist. pbLoad stays visible until finishFreshLayout runs after the
     * request completes or fails, or at once when a search has no text to send.
     */
    public void initRequestData(){
        listBinding.pbLoad.setVisibility(View.VISIBLE);
        reFreshAndToken();
    }

    /**
     * Plays from the first row with isList true. It does nothing when there is no track adapter or
     * the list is empty.
     */
    public void playAll(){
        if (trackAdapter != null && trackAdapter.getItemCount() > 0){
            SoundTrackInfo temp = trackAdapter.getItem(0);
            if (temp != null){
                play(true, false, temp);
            }
        }
    }

    /**
     * nextInt picks an index in [0, count), so 10 rows give 0 to 9. That row is sent with both
     * isList and isRandom set to true.
     */
    public void shufflePlayAll(){
        if (trackAdapter != null && trackAdapter.getItemCount() > 0){
            int number = new Random().nextInt(trackAdapter.getItemCount());
            SoundTrackInfo temp = trackAdapter.getItem(number);
            if (temp != null){
                play(true, true, temp);
            }
        }
    }

    /**
     * Acts only for the liked and own playlist types, because other types hold no such rows.
     */
    public void deletePlaylistItemAndRefresh(String playlistId){
        if (playlistAdapter != null) {
            if (type == SoundDataContract.SOUND_LINED_PLAYLISTS || type == SoundDataContract.SOUND_MY_PLAYLISTS){
                playlistAdapter.removeItem(playlistId);
            }
        }
    }

    /**
     * autoRefresh fires the onRefresh listener set in initView, which clears the list and loads
     * the first page again.
     */
    public void dataReFresh(){
        if (playlistAdapter != null) {
            if (type == SoundDataContract.SOUND_MY_PLAYLISTS){
                listBinding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Updates the adapter when it already exists. The field is also read by the more-button
     * listener in setTrackAdapter.
     */
    public void setIsMyPlayListTrack(boolean isMyPlayListTrack){
        this.isMyPlayListTrack = isMyPlayListTrack;
        if (trackAdapter != null){
            trackAdapter.setIsMyPlaylistTrack(isMyPlayListTrack);
        }
    }

    public void setMyPlayListInfo(SoundPlaylistInfo myPlayListInfo){
        this.myPlayListInfo = myPlayListInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listBinding = FragmentSoundListBinding.inflate(getLayoutInflater());
        // Values from the arguments override the constructor fields, so a fragment the system
        // recreates through the empty constructor still gets its type and itemId back.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            itemId = getArguments().getString("itemId");
        }
        // Must come after type and itemId are set, because initView may send a request at once.
        initView();
        return listBinding.getRoot();
    }

    private void initView(){
        listBinding.emptyLayout.setOnClickListener(this);
        // This is the default for track and user lists; setPlaylistAdapter replaces it with a
        // grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        listBinding.recyclerView.setLayoutManager(linearLayoutManager);
        classicsHeader = new ClassicsHeader(getContext());
        // Hides the "last updated" time in the header.
        classicsHeader.setEnableLastTime(false);
        listBinding.refreshLayout.setRefreshHeader(classicsHeader);
        classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        listBinding.refreshLayout.setRefreshFooter(classicsFooter);
        // Shifts the footer 85 down from its default place.
        listBinding.refreshLayout.setFooterInsetStart(85f);

        // Pull-down starts over from the first page through reFreshAndToken.
        listBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reFreshAndToken();
            }
        });
        // Load-more calls getData without a reset, so the loader sees a non-empty nextPageUrl and
        // follows it. If nextPageUrl happens to be empty, the first page is requested again and
        // replaces the list.
        listBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Of these callbacks, only onStateChanged has a body.
        listBinding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Keeps the header and footer hidden while idle or finished, and shows only the
                // one that belongs to the gesture in progress.
                switch (newState) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        if (classicsHeader != null) {
                            classicsHeader.setVisibility(View.INVISIBLE);
                        }
                        if (classicsFooter != null) {
                            classicsFooter.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        if (classicsHeader != null) {
                            classicsHeader.setVisibility(View.VISIBLE);
                        }
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        if (classicsFooter != null) {
                            classicsFooter.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Track and people search build their adapter but send nothing until setSearchText
        // supplies a query. Playlist search loads at once, and with no query it stops the spinner
        // right away. Playlist grids use 6 columns on a pad and 3 otherwise.
        switch (type){
            case SoundDataContract.SOUND_SEARCH_TRACK:
                setTrackAdapter();
                break;
            case SoundDataContract.SOUND_SEARCH_PLAYLIST:
            case SoundDataContract.SOUND_LINED_PLAYLISTS:
            case SoundDataContract.SOUND_MY_PLAYLISTS:
                setPlaylistAdapter(ScreenUtils.isPad(requireActivity()) ? 6 : 3);
                initRequestData();
                break;
            case SoundDataContract.SOUND_SEARCH_PEOPLE:
                setUserAdapter();
                break;
            case SoundDataContract.SOUND_MY_FOLLOWER:
            case SoundDataContract.SOUND_MY_FOLLOWING:
            case SoundDataContract.SOUND_USER_FOLLOWER:
            case SoundDataContract.SOUND_USER_FOLLOWING:
                setUserAdapter();
                initRequestData();
                break;
            case SoundDataContract.SOUND_LINED_TRACKS:
                // LINED_TRACKS falls through after this call, so it also gets the track setup
                // below.
                freshHeadTop();
            case SoundDataContract.SOUND_MY_TRACKS:
            case SoundDataContract.SOUND_PLAYLIST_TRACKS:
            case SoundDataContract.SOUND_USER_TRACKS:
                setEmptyTop();
                setTrackAdapter();
                initRequestData();
                break;
            case SoundDataContract.SOUND_USER_PLAYLISTS:
                setEmptyTop();
                setPlaylistAdapter(ScreenUtils.isPad(requireActivity()) ? 6 : 3);
                initRequestData();
                break;
        }
    }

    /**
     * Always builds a new adapter with an empty list, so any rows already shown are dropped. A tap
     * plays that single track; the more button acts only when isMyPlayListTrack is true.
     */
    public void setTrackAdapter(){
        trackAdapter = new SoundTrackAdapter(getContext(), new ArrayList<>());
        trackAdapter.setType(type);
        trackAdapter.setPadListener(fragment -> SoundListFragment.this.switchFragment(fragment));
        listBinding.recyclerView.setAdapter(trackAdapter);
        trackAdapter.setOnItemOnClickListener((info, position) -> {
            play(false, false, info);
        });
        trackAdapter.setOnItemOnMoreListener((info, position) -> {
            if (isMyPlayListTrack) {
                showRemoveDialog(info, position);
            }
        });
        if (ScreenUtils.isPad(requireActivity())) {
            trackAdapter.setPadListener(fragment -> SoundListFragment.this.switchFragment(fragment));
        }
    }

    /**
     * The all-like flag is set only for the user's own following list.
     */
    public void setUserAdapter(){
        userAdapter = new SoundFollowAdapter(getContext(), new ArrayList<>());
        userAdapter.setPadListener(fragment -> SoundListFragment.this.switchFragment(fragment));
        userAdapter.setAllLike(type == SoundDataContract.SOUND_MY_FOLLOWING);
        listBinding.recyclerView.setAdapter(userAdapter);
    }


    /**
     * Swaps in a grid manager before the adapter is attached, and sets the all-like flag only for
     * liked playlists.
     */
    public void setPlaylistAdapter(int spanCount){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                spanCount, RecyclerView.VERTICAL,
                false);
        listBinding.recyclerView.setLayoutManager(gridLayoutManager);

        playlistAdapter = new SoundPlaylistAdapter(getContext(), new ArrayList<>());
        playlistAdapter.setPadListener(fragment -> SoundListFragment.this.switchFragment(fragment));
        playlistAdapter.setAllLike(type == SoundDataContract.SOUND_LINED_PLAYLISTS);
        listBinding.recyclerView.setAdapter(playlistAdapter);
    }

    /**
     * Sets 25dp side margins and 85dp top padding on the refresh layout, moves the header 85 down
     * and hides the header and footer.
     */
    public void setFreshLayoutMargin(){
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams)listBinding.refreshLayout.getLayoutParams();
        params.setMargins(DensityUtil.dp2px(getContext(), 25), 0, DensityUtil.dp2px(getContext(), 25), 0);
        listBinding.refreshLayout.setLayoutParams(params);
        listBinding.refreshLayout.setPadding(0, DensityUtil.dp2px(getContext(), 85), 0, 0);
        listBinding.refreshLayout.setHeaderInsetStart(85f);
        if (classicsHeader != null) {
            classicsHeader.setVisibility(View.INVISIBLE);
        }
        if (classicsFooter != null) {
            classicsFooter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pins the empty view 60dp and the progress bar 80dp below the top, both centered
     * horizontally. The new params replace whatever rules the layout XML gave them.
     */
    public void setEmptyTop(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 60), 0, 0);
        listBinding.emptyLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams pbLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pbLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pbLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pbLayoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 80), 0, 0);
        listBinding.pbLoad.setLayoutParams(pbLayoutParams);
    }

    /**
     * With a drag rate of 1 the header follows the finger one to one.
     */
    public void freshHeadTop(){
        listBinding.refreshLayout.setDragRate(1f);
    }

    /**
     * Clicks on emptyLayout, registered in initView, arrive here and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

    }

    /**
     * Each track type sends its own fixed source code along with itemId, the list and random flags
     * and the track id. Playlist and user types leave call null, so nothing is sent. The response
     * is ignored; this list reacts to playback only through onStateChanged.
     */
    private void play(boolean isList, boolean isRandom, SoundTrackInfo temp){
        Call<SoundBaseBean> call = null;
        switch (type){
            case SoundDataContract.SOUND_SEARCH_TRACK:
                call = SoundCloudPlayApi.getInstance(getContext())
                        .playSoundCloudMusic(0, itemId, isList, isRandom, temp.getId() + "");
                break;
            case SoundDataContract.SOUND_LINED_TRACKS:
                call = SoundCloudPlayApi.getInstance(getContext())
                        .playSoundCloudMusic(3, itemId, isList, isRandom, temp.getId() + "");
                break;
            case SoundDataContract.SOUND_MY_TRACKS:
                call = SoundCloudPlayApi.getInstance(getContext())
                        .playSoundCloudMusic(2, itemId, isList, isRandom, temp.getId() + "");
                break;
            case SoundDataContract.SOUND_PLAYLIST_TRACKS:
                call = SoundCloudPlayApi.getInstance(getContext())
                        .playSoundCloudMusic(1, itemId, isList, isRandom, temp.getId() + "");
                break;
            case SoundDataContract.SOUND_USER_TRACKS:
                call = SoundCloudPlayApi.getInstance(getContext())
                        .playSoundCloudMusic(4, itemId, isList, isRandom, temp.getId() + "");
                break;
        }
        if (call != null){
            call.enqueue(new Callback<SoundBaseBean>() {
                @Override
                public void onResponse(@NonNull Call<SoundBaseBean> call, @NonNull Response<SoundBaseBean> response) {

                }

                @Override
                public void onFailure(@NonNull Call<SoundBaseBean> call, @NonNull Throwable t) {

                }
            });
        }
    }


    /**
     * Used for both the first page and every following page, and nextPageUrl decides which one
     * each loader asks for.
     */
    private void getData() {
        switch (type) {
            case SoundDataContract.SOUND_SEARCH_TRACK: // 音轨搜索
                searchTracks();
                break;
            case SoundDataContract.SOUND_SEARCH_PLAYLIST: // 播放列表搜索
                searchPlaylists();
                break;
            case SoundDataContract.SOUND_SEARCH_PEOPLE: // 用户搜索
                searchUsers();
                break;
            case SoundDataContract.SOUND_LINED_TRACKS: // 喜欢的音轨
                getMeLikedTracks();
                break;
            case SoundDataContract.SOUND_MY_TRACKS:// 全部音轨
                getMyTracks();
                break;
            case SoundDataContract.SOUND_LINED_PLAYLISTS: // 喜欢的播放列表
                getMeLikedPlaylists();
                break;
            case SoundDataContract.SOUND_MY_PLAYLISTS: // 全部播放列表
                getMePlaylists();
                break;
            case SoundDataContract.SOUND_MY_FOLLOWER: // 听众
                getMeFollowers();
                break;
            case SoundDataContract.SOUND_MY_FOLLOWING: // 正在关注
                getMeFollowings();
                break;
            case SoundDataContract.SOUND_PLAYLIST_TRACKS: // 播放列表音轨
                getPlaylistTracks();
                break;
            case SoundDataContract.SOUND_USER_TRACKS: // 用户音轨
                getUserTracks();
                break;
            case SoundDataContract.SOUND_USER_PLAYLISTS: // 用户播放列表
                getUserPlaylists();
                break;
            case SoundDataContract.SOUND_USER_FOLLOWER: // 用户听众
                getUserFollowers();
                break;
            case SoundDataContract.SOUND_USER_FOLLOWING: // 用户关注
                getUserFollowings();
                break;
        }
    }

    /**
     * 用户听众
     */
    private void getUserFollowers() {
        // User lists are parsed as SoundFollowingInfo, so they use requestDataUser and the second
        // next-page call.
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestDataUser(SoundCloudApi.getInstance(getContext()).getUserFollowers(itemId, limit));
        } else{
            getMoreForNextPageUrl2();
        }
    }

    /**
     * 用户关注
     */
    private void getUserFollowings() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestDataUser(SoundCloudApi.getInstance(getContext()).getUserFollowings(itemId, limit));
        } else{
            getMoreForNextPageUrl2();
        }
    }

    /**
     * 用户播放列表
     */
    private void getUserPlaylists() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserPlaylists(itemId, limit, false));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 用户音轨
     */
    private void getUserTracks() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserTracks(itemId, limit));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 播放列表歌曲
     */
    private void getPlaylistTracks() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            // The first playlist-track request carries no limit.
            requestData(SoundCloudApi.getInstance(getContext()).getPlaylistTracks(itemId));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 正在关注
     */
    private void getMeFollowings() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            // Sends startIndex, which is 0, together with the page size.
            requestDataUser(SoundCloudApi.getInstance(getContext()).getUserFollowings(startIndex, limit));
        } else{
            getMoreForNextPageUrl2();
        }
    }

    /**
     * 听众
     */
    private void getMeFollowers() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestDataUser(SoundCloudApi.getInstance(getContext()).getUserFollowers(limit));
        } else{
            getMoreForNextPageUrl2();
        }
    }

    /**
     * 全部播放列表
     */
    private void getMePlaylists() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserPlaylists(limit));
        } else{
            getMoreForNextPageUrl();
        }
    }


    /**
     * 收藏的播放列表
     */
    private void getMeLikedPlaylists() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserLikePlaylists(limit));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 查看自己发布的歌曲
     */
    private void getMyTracks() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserTracks(limit));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 查看自己收藏的歌曲
     */
    private void getMeLikedTracks() {
        if (TextUtils.isEmpty(nextPageUrl)) {
            requestData(SoundCloudApi.getInstance(getContext()).getUserLikeTracks(limit));
        } else{
            getMoreForNextPageUrl();
        }
    }

    /**
     * 搜索歌曲
     */
    private void searchTracks() {
        // With no query text nothing is requested, so the lists stay as reFresh left them and the
        // loading bar and spinners stop at once.
        if (!TextUtils.isEmpty(searchText)) {
            if (TextUtils.isEmpty(nextPageUrl)) {
                requestData(SoundCloudApi.getInstance(getContext()).searchTrack(searchText, startIndex, limit));
            } else {
                getMoreForNextPageUrl();
            }
        } else {
            finishFreshLayout();
        }
    }

    /**
     * 搜索播放列表
     */
    private void searchPlaylists() {
        // Follows the same rule as searchTracks: with no query it only stops the spinners.
        if (!TextUtils.isEmpty(searchText)) {
            if (TextUtils.isEmpty(nextPageUrl)) {
                requestData(SoundCloudApi.getInstance(getContext()).searchPlaylists(searchText, startIndex, limit));
            } else {
                getMoreForNextPageUrl();
            }
        } else {
            finishFreshLayout();
        }
    }

    /**
     * 搜索用户
     */
    private void searchUsers() {
        // Like the other searches, but the rows are users, so it uses the user request path.
        if (!TextUtils.isEmpty(searchText)) {
            if (TextUtils.isEmpty(nextPageUrl)) {
                requestDataUser(SoundCloudApi.getInstance(getContext()).searchUsers(searchText, startIndex, limit));
            } else {
                getMoreForNextPageUrl2();
            }
        } else {
            finishFreshLayout();
        }
    }

    /**
     * Follows the stored link and parses the result as SoundTrackQuery, which serves both track
     * and playlist lists.
     */
    public void getMoreForNextPageUrl() {
        requestData(SoundCloudApi.getInstance(getContext()).getNextPage(nextPageUrl));
    }

    /**
     * The user-list counterpart, parsed as SoundFollowingInfo.
     */
    public void getMoreForNextPageUrl2() {
        requestDataUser(SoundCloudApi.getInstance(getContext()).getNextPage2(nextPageUrl));
    }

    /**
     * On failure it only stops the spinners; the rows and nextPageUrl stay unchanged, so the next
     * load-more asks for the same page again.
     */
    private void requestData(Call<SoundTrackQuery> call) {
        call.enqueue(new Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(@NonNull Call<SoundTrackQuery> call, @NonNull Response<SoundTrackQuery> response) {
                showContent(response);
            }
            @Override
            public void onFailure(@NonNull Call<SoundTrackQuery> call, @NonNull Throwable t) {
                finishFreshLayout();
            }
        });
    }

    /**
     * Handles failures the same way as requestData, for the user response type.
     */
    private void requestDataUser(Call<SoundFollowingInfo> call) {
        call.enqueue(new Callback<SoundFollowingInfo>() {
            @Override
            public void onResponse(@NonNull Call<SoundFollowingInfo> call, @NonNull Response<SoundFollowingInfo> response) {
                showUserContent(response);
            }
            @Override
            public void onFailure(@NonNull Call<SoundFollowingInfo> call, @NonNull Throwable t) {
                finishFreshLayout();
            }
        });
    }

    /**
     * nextPageUrl is tested before it is overwritten: while it is still empty this response is the
     * first page, which replaces the rows and sets the empty view. Later pages are appended
     * instead. A null body changes nothing, but the spinners still stop.
     */
    private void showContent(Response<SoundTrackQuery> response){
        try {
            SoundTrackQuery soundTrackQuery = response.body();
            if (soundTrackQuery != null){
                if (TextUtils.isEmpty(nextPageUrl)) {
                    // Both adapters are checked because track and playlist types share this
                    // response type; only the one that type created is non-null.
                    if (trackAdapter != null){
                        trackAdapter.setList(soundTrackQuery.getCollection());
                        setEmpty(trackAdapter.getItemCount() == 0);
                    }
                    if (playlistAdapter != null){
                        playlistAdapter.setList(soundTrackQuery.getCollection());
                        setEmpty(playlistAdapter.getItemCount() == 0);
                    }
                } else {
                    if (trackAdapter != null){
                        trackAdapter.addList(soundTrackQuery.getCollection());
                    }
                    if (playlistAdapter != null){
                        playlistAdapter.addList(soundTrackQuery.getCollection());
                    }
                }
                // A missing link sets no-more-data, so the footer stops offering load-more. A
                // present link is URL-decoded, so %3D becomes =, before it is stored for
                // getNextPage.
                nextPageUrl = soundTrackQuery.getNextHref();
                boolean b = TextUtils.isEmpty(nextPageUrl);
                if (!b){
                    nextPageUrl = URLDecoder.decode(nextPageUrl, "UTF-8");
                }
                listBinding.refreshLayout.setNoMoreData(b);
            }
            finishFreshLayout();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same first-page and append rule as showContent, but only the user adapter is filled.
     */
    private void showUserContent(Response<SoundFollowingInfo> response){
        try {
            SoundFollowingInfo soundTrackQuery = response.body();
            if (soundTrackQuery != null){
                if (TextUtils.isEmpty(nextPageUrl)) {
                    if (userAdapter != null){
                        userAdapter.setList(soundTrackQuery.getCollection());
                        setEmpty(userAdapter.getItemCount() == 0);
                    }
                } else {
                    if (userAdapter != null){
                        userAdapter.addList(soundTrackQuery.getCollection());
                    }
                }
                nextPageUrl = soundTrackQuery.getNextHref();
                boolean b = TextUtils.isEmpty(nextPageUrl);
                if (!b){
                    nextPageUrl = URLDecoder.decode(nextPageUrl, "UTF-8");
                }
                listBinding.refreshLayout.setNoMoreData(b);
            }
            finishFreshLayout();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The reset must come first, so that getData sees an empty nextPageUrl and asks for the first
     * page.
     */
    private void reFreshAndToken() {
        reFresh();
        getData();
    }

    /**
     * Empties every adapter that exists, so old rows disappear while the new request runs.
     */
    private void reFresh(){
        if (trackAdapter != null) {
            trackAdapter.setList(new ArrayList<>());
        }
        if (userAdapter != null) {
            userAdapter.setList(new ArrayList<>());
        }
        if (playlistAdapter != null) {
            playlistAdapter.setList(new ArrayList<>());
        }
        nextPageUrl = "";
    }

    /**
     * Stops whichever animation is running, refresh or load-more, and hides the progress bar.
     */
    private void finishFreshLayout(){
        if (listBinding != null){
            listBinding.refreshLayout.finishRefresh();
            listBinding.refreshLayout.finishLoadMore();
            listBinding.pbLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for first pages, so appending a page never changes the empty view.
     */
    private void setEmpty(boolean isEmpty){
        if (isEmpty){
            listBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listBinding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Saves the state in MusicManager and passes it to the track adapter if there is one; for user
     * and playlist lists only the save happens.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (trackAdapter != null){
            trackAdapter.setPlayState(state);
        }
    }

    /**
     * Only a confirm starts the removal. The listener's type parameter hides the field of the same
     * name and is not used.
     */
    private void showRemoveDialog(SoundTrackInfo info, int position){
        new SoundQuestionDialog(context)
                .setTitle(info.getTitle())
                .setContentRes(R.string.sound_remove_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isConfirm, int type) {
                        if (isConfirm){
                            getUpdatePlaylist(info.getId()+"", position);
                        }
                    }
                }).show();
    }

    /**
     * 移除一首歌之前要先获取最新版本
     */
    public void getUpdatePlaylist(String trackId, int position){
        // Here itemId is the playlist being edited. A null body or a failed request reports
        // failure, and updateTip also hides the progress bar.
        listBinding.pbLoad.setVisibility(View.VISIBLE);
        Call<SoundUpdatePlaylist> call = SoundCloudApi.getInstance(context)
                .getUpdatePlaylist(itemId);
        call.enqueue(new Callback<SoundUpdatePlaylist>() {
            @Override
            public void onResponse(@NonNull Call<SoundUpdatePlaylist> call, @NonNull Response<SoundUpdatePlaylist> response) {
                SoundUpdatePlaylist soundTrackQuery = response.body();
                if (soundTrackQuery != null){
                    updatePlaylist(soundTrackQuery.getTracks(), trackId, position);
                } else {
                    updateTip(false);
                }
            }
            @Override
            public void onFailure(@NonNull Call<SoundUpdatePlaylist> call, @NonNull Throwable t) {
                updateTip(false);
            }
        });
    }

    /**
     * Rebuilds the whole playlist from myPlayListInfo and the fetched track list, then removes the
     * row at the adapter position from it. The position must match the fetched order: with 3
     * fetched tracks, a position of 5 removes nothing and all 3 are sent back. The adapter row is
     * removed only when the update returns a body.
     */
    private void updatePlaylist(List<SoundCreatePlaylist.Playlist.Track> trackList, String trackId, int position){
        try {
            SoundCreatePlaylist soundCreatePlaylist = new SoundCreatePlaylist();
            SoundCreatePlaylist.Playlist playlist = new SoundCreatePlaylist.Playlist();
            playlist.setTitle(myPlayListInfo.getTitle());
            playlist.setDescription(myPlayListInfo.getDescription());
            playlist.setSharing(myPlayListInfo.getSharing());
            if (position > -1 && position < trackList.size()){
                trackList.remove(position);
            }
            playlist.setTracks(trackList);
            soundCreatePlaylist.setPlaylist(playlist);
            Call<SoundPlaylistInfo> call = SoundCloudApi.getInstance(context)
                    .updatePlaylist(myPlayListInfo.getId()+"", soundCreatePlaylist);
            call.enqueue(new Callback<SoundPlaylistInfo>() {
                @Override
                public void onResponse(@NonNull Call<SoundPlaylistInfo> call, @NonNull Response<SoundPlaylistInfo> response) {
                    SoundPlaylistInfo playlistInfo = response.body();
                    if (playlistInfo != null){
                        updateTip(true);
                        trackAdapter.removeItem(position);
                    } else {
                        updateTip(false);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<SoundPlaylistInfo> call, @NonNull Throwable t) {
                    updateTip(false);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

   /**
    * Ends every outcome of the removal flow: it shows the matching toast and hides the progress
    * bar shown by getUpdatePlaylist.
    */
   public void updateTip(boolean isSuccess){
        if (isSuccess){
            ToastUtil.showToast(context, context.getString(R.string.sound_remove_success));
        } else {
            ToastUtil.showToast(context, context.getString(R.string.sound_remove_fail));
        }
        listBinding.pbLoad.setVisibility(View.GONE);
    }

    /**
     * Adds the fragment over the current one in fragment_container_inner of the parent fragment's
     * manager. It replaces nothing and adds no back-stack entry, and this fragment must have a
     * parent fragment.
     */
    private void switchFragment(Fragment fragment){
        getParentFragment().getParentFragmentManager().beginTransaction()
                .add(R.id.fragment_container_inner, fragment)
                .commit();
    }
}
