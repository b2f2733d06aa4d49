/*
 * Shows one album, playlist or other track list, chosen by the intent's type and id, with its
 * tracks in a BoxListFragment under a header of title, cover, subtitle and like or delete buttons.
 * onCreate reads every intent extra before initView and initData, since both depend on them. The
 * like state starts from KKBoxConfig in initData and can later be set true by the asynchronous
 * favorite query started in initView. Tapping like records the wanted state and sends it through
 * the inherited favoriteOrCancelKKBoxItem, and favoriteCallback applies it on success. A
 * successful delete closes the screen and posts the id on EventBus.
 */
package com.selnolia.kkbox.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxPlaylistBinding;
import com.selnolia.kkbox.dialog.KKBoxQuestionDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkbox.fragment.BoxListFragment;
import com.selnolia.kkbox.util.PlaylistImageUtil;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxBase;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxPlayListActivity extends KKBoxBaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ActivityBoxPlaylistBinding mBinding;
    private FragmentManager fm;
    private BoxListFragment listFragment;

    private String title;
    private String id;
    private String imageUrl;
    /**
     * Content kind from the intent, compared with KKBoxDataContract constants; 0 when the extra is
     * absent.
     */
    private int type;
    private String owner;
    private BoxAlbum boxAlbum;
    /**
     * Kind of screen that opened this one; KKBOX_MY_PLAYLIST swaps the like button for the delete
     * button at the end of initData.
     */
    private int parentType;

    /**
     * Scroll offset at which the title bar becomes opaque; it stays 0 until the first scroll event
     * computes it.
     */
    private float toolbarHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBoxPlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        type = getIntent().getIntExtra("type",0);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        owner = getIntent().getStringExtra("owner");
        imageUrl = getIntent().getStringExtra("imageUrl");
        boxAlbum = (BoxAlbum) getIntent().getSerializableExtra("boxAlbum");
        parentType = getIntent().getIntExtra("parentType",0);
        initView();
        initData();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
    }

    /**
     * Whether the shown item is a favorite; it drives the like button's selected state and decides
     * what the next tap asks for.
     */
    private boolean isLike = false;
    /**
     * State asked for by the latest like request; applied in favoriteCallback on success.
     */
    private boolean requestedLike = false;
    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.llPlay.setOnClickListener(this);
        mBinding.llShufflePlay.setOnClickListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.ivLike.setOnClickListener(this);

        mBinding.llPlay.setOnTouchListener(this);
        mBinding.llShufflePlay.setOnTouchListener(this);
        fm = getSupportFragmentManager();
        addFragment();
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Measured once, on the first scroll, when layout is done: the album name's window
                // y minus twice its height. For example, y 600 and height 50 give 500.
                if (toolbarHeight <= 0){
                    int[] location = new int[2];
                    mBinding.tvAlbumName.getLocationInWindow(location);
                    toolbarHeight = location[1] - mBinding.tvAlbumName.getHeight() * 2;
                }
                // Below the threshold the bar fades in linearly: scrollY 250 with threshold 500
                // gives 255*250/500 = 127.5, cast to alpha 127; the int product divided by the
                // float threshold yields a float.
                if (scrollY < toolbarHeight){
                    float alpha = 255 * scrollY / toolbarHeight;
                    mBinding.titleBarText.setVisibility(View.INVISIBLE);
                    mBinding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 15, 15, 15));
                } else {
                    // At or past the threshold the bar takes the solid background color and shows
                    // the title text.
                    mBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.box_bg_color));
                    mBinding.titleBarText.setVisibility(View.VISIBLE);
                }
            }
        });

        // playlists are queried as kind 2, everything else as kind 1
        int kkBoxType = type == KKBoxDataContract.KKBOX_ALBUM_ID ? 1 : (type == KKBoxDataContract.KKBOX_PLAYLIST_ID ? 2 : 1);
        // Asks the device API whether the item is a favorite, using the kind chosen above. A
        // response can only turn isLike on, never off, and a failure keeps the state set in
        // initData.
        KKBoxDeviceApi.getInstance(this).isKKBoxFavorite(kkBoxType,id).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(@NonNull Call<BoxDeviceBase> call, @NonNull Response<BoxDeviceBase> response) {
                BoxDeviceBase body = response.body();
                if (body != null && body.isFavorite()) isLike = true;
                mBinding.ivLike.setSelected(isLike);
            }

            @Override
            public void onFailure(@NonNull Call<BoxDeviceBase> call, @NonNull Throwable t) {}
        });
    }

    /**
     * Puts a BoxListFragment into f_layout, built from the type alone when there is no id and from
     * type and id otherwise. The listener set after commit updates the play count and the cover.
     */
    private void addFragment(){
        FragmentTransaction transaction = fm.beginTransaction();
        if (TextUtils.isEmpty(id)){
            listFragment = new BoxListFragment(type);
            transaction.replace(R.id.f_layout,listFragment);
        } else {
            listFragment = new BoxListFragment(type, id);
            transaction.replace(R.id.f_layout,listFragment);
        }
        transaction.commit();
        listFragment.setSummaryListener(new BoxListFragment.SummaryListener() {
            @Override
            public void getSummary(int total) {
                // Fills the play button label with the track total through the box_play2 format
                // string.
                mBinding.tvPlay.setText(getString(R.string.box_play2,total));
            }

            @Override
            public void getTrackImage(String image) {
                // An image from the intent wins; the track image is used only when none came with
                // the intent.
                if (TextUtils.isEmpty(imageUrl)) imageUrl = image;
                BoxListFragment.SummaryListener.super.getTrackImage(imageUrl);
                Glide.with(KKBoxPlayListActivity.this).load(imageUrl).placeholder(R.drawable.kkbox_placeholder).centerCrop().into(mBinding.ivCover);
                PlaylistImageUtil.loadVagueBg(KKBoxPlayListActivity.this,imageUrl,mBinding.ivBg);
            }
        });
    }

    /**
     * Fills the header. The per-type switch runs first and the parentType check last, so a
     * playlist opened from KKBOX_MY_PLAYLIST ends with like hidden and delete shown, whatever the
     * switch set.
     */
    private void initData(){
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvAlbumName.setText(title);
            mBinding.titleBarText.setText(title);
        }
        // The cover is loaded here only when the intent has an image; otherwise getTrackImage
        // loads it once tracks arrive.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).placeholder(R.drawable.kkbox_placeholder).into(mBinding.ivCover);
            PlaylistImageUtil.loadVagueBg(this,imageUrl,mBinding.ivBg);
        }
        switch (type){
            case KKBoxDataContract.KKBOX_PLAYLIST_DAILY:
                // Daily recommendations replace the title in the large header, while the title bar
                // keeps whatever title was set above.
                mBinding.tvAlbumName.setText(R.string.daily_recommended);
                break;
            case KKBoxDataContract.KKBOX_PLAYLIST_ID:
                mBinding.ivLike.setVisibility(View.VISIBLE);
                isLike = KKBoxConfig.isFavoritePlaylist(id);
                mBinding.ivLike.setSelected(isLike);
                if (!TextUtils.isEmpty(owner)) {
                    mBinding.tvArtistName.setText(owner);
                    mBinding.tvArtistName.setVisibility(View.VISIBLE);
                }
                break;
            case KKBoxDataContract.KKBOX_ALBUM_ID:
                if (boxAlbum != null && boxAlbum.getArtist() != null){
                    // The subtitle joins artist and release date with " · " when both exist, or
                    // shows whichever exists: artist A with date D gives "A · D", and a date alone
                    // gives "D".
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(boxAlbum.getArtist().getName()))sb.append(boxAlbum.getArtist().getName());
                    if (!TextUtils.isEmpty(boxAlbum.getReleaseDate()))
                    {
                        if (!TextUtils.isEmpty(sb.toString()))
                        {
                            sb.append(" · ");
                        }
                        sb.append(boxAlbum.getReleaseDate());
                    }
                    mBinding.tvArtistName.setText(sb.toString());
                    mBinding.tvArtistName.setVisibility(View.VISIBLE);
                }
                mBinding.ivLike.setVisibility(View.VISIBLE);
                isLike = KKBoxConfig.isFavoriteAlbum(id);
                mBinding.ivLike.setSelected(isLike);
                break;
            case KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID:
                // History lists show neither like nor delete.
                mBinding.ivLike.setVisibility(View.GONE);
                mBinding.ivDelete.setVisibility(View.GONE);
                break;
        }
        if (parentType == KKBoxDataContract.KKBOX_MY_PLAYLIST) {
            mBinding.ivLike.setVisibility(View.GONE);
            mBinding.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    public BoxAlbum getBoxAlbum() {
        return boxAlbum;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back){
            finish();
        } else if (viewId == R.id.ll_play){
            if (listFragment != null)listFragment.playAll();
        } else if (viewId == R.id.ll_shuffle_play){
            if (listFragment != null)listFragment.shufflePlayAll();
        } else if (viewId == R.id.iv_like){
            // Asks for the opposite of the current state; isLike itself changes only in
            // favoriteCallback.
            setLikeOrCancel(!isLike);
        } else if (viewId == R.id.iv_delete){
            showDeleteDialog();
        }
    }

    @Override
    protected void favoriteCallback(boolean success) {
        super.favoriteCallback(success);
        if (success) {
            // Sets the state that was asked for, so repeated requests for the same state agree.
            isLike = requestedLike;
            mBinding.ivLike.setSelected(isLike);
        }
    }

    /**
     * Records the wanted state before sending, so favoriteCallback knows what to apply. Albums
     * send kind 1 with the album bean's id, and playlists send kind 2 with the intent id; other
     * types send no request.
     */
    private void setLikeOrCancel(boolean like){
        requestedLike = like;
        if (type == KKBoxDataContract.KKBOX_ALBUM_ID) {
            favoriteOrCancelKKBoxItem(1,boxAlbum.getId(),like);
        }else if (type == KKBoxDataContract.KKBOX_PLAYLIST_ID){
            favoriteOrCancelKKBoxItem(2,id,like);
        }
    }

    private void showDeleteDialog(){
        new KKBoxQuestionDialog(this)
                .setTitleRes(R.string.tip)
                .setContentRes(R.string.box_delete_playlist_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean okClick, int inputValue) {
                        if (okClick) {
                            deletePrivatePlaylist();
                        }
                    }
                }).show();
    }

    /**
     * Deletes the playlist with the intent id. Any non-null response body counts as success: the
     * screen finishes, the id string is posted on the default EventBus for subscribers of String
     * events, and a success toast shows. A null body or a transport failure only shows the failure
     * toast.
     */
    private void deletePrivatePlaylist(){
        KKBoxDataApi.getInstance(this).deleteMyPlaylist(id).enqueue(new Callback<BoxBase>() {
            @Override
            public void onResponse(@NonNull Call<BoxBase> call, @NonNull Response<BoxBase> response) {
                BoxBase body = response.body();
                if (body != null) {
                    finish();
                    EventBus.getDefault().post(id);
                    toast(getString(R.string.box_delete_success));
                } else toast(getString(R.string.box_delete_fail));
            }

            @Override
            public void onFailure(@NonNull Call<BoxBase> call, @NonNull Throwable t) {
                toast(getString(R.string.box_delete_fail));
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press feedback: half opacity on ACTION_DOWN, and full opacity on every other action,
        // including moves and cancel.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            v.setAlpha(0.5f);
        }else {
            v.setAlpha(1.0f);
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}
