/*
 * Activity that shows one playlist. It reads the playlist data passed in its intent and fills a
 * header with the title, description, cover, blurred background and a detail overlay. It hosts a
 * SonyListFragment that loads and plays the tracks. Scrolling fades in the title bar, and reaching
 * the bottom asks the fragment for more tracks. Like, unlike and delete go through base-class and
 * API calls, and their results come back through callbacks that update isLike and the like icon.
 * initIntent must run before initView and addFragment, because both read the fields it sets.
 */
package com.selnolia.sonymusic.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.databinding.ActivitySonyPlaylistBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusic.fragment.SonyListFragment;
import com.selnolia.sonymusic.utils.ImageUtil;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.ResourcePage;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistDetail;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SonyPlaylistActivity extends SonyBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private ActivitySonyPlaylistBinding binding;
    private String title;
    /**
     * Scroll distance over which the title bar fades in. It stays 0 until the first scroll event
     * computes it from the title's position.
     */
    private float toolbarHeight;
    /**
     * Mirrors the favorite state reported by the base-class callbacks. The like button reads it to
     * choose between adding and removing.
     */
    private boolean isLike = false;
    /**
     * Stays -1 when the intent has no "id" extra. The like and delete actions use it, and
     * addFragment uses it to choose the fragment constructor.
     */
    private int playlistId;
    /**
     * Chooses the header layout in initView and the fragment mode in addFragment. initPlaylist may
     * overwrite it before addFragment reads it.
     */
    private int type;
    private SonyPlaylistBean playlistBean;
    private SonyPlaylistDetail playlistDetail;
    private ResourcePage trackResource;
    private SonyPeriodBean sonyPeriodBean;
    private String imgUrl;

    /**
     * Created in addFragment. The scroll listener and the play buttons call into it for paging and
     * playback.
     */
    private SonyListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySonyPlaylistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: initView reads the intent fields, and initPlaylist may change type
        // before addFragment passes it to the fragment.
        initIntent();
        initView();
        addFragment();
    }

    private void initIntent() {
        title = getIntent().getStringExtra("title");
        // Both ints default to -1, and addFragment treats an id of -1 as meaning no specific
        // playlist.
        type = getIntent().getIntExtra("type", -1);
        playlistId = getIntent().getIntExtra("id", -1);

        playlistBean = (SonyPlaylistBean) getIntent().getSerializableExtra("playlist");
        playlistDetail = (SonyPlaylistDetail) getIntent().getSerializableExtra("playlistDetail");
        trackResource = (ResourcePage) getIntent().getSerializableExtra("trackResource");
        // sonyPeriodBean is set only when the extra exists. The banner case uses a null value to
        // fall back to initPlaylist.
        if (getIntent().getSerializableExtra("sonyBean") != null) {
            sonyPeriodBean = (SonyPeriodBean) getIntent().getSerializableExtra("sonyBean");
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivLike.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.llPlay.setOnClickListener(this);
        binding.llShufflePlay.setOnClickListener(this);
        // The touch listener only dims the view while it is pressed. It returns false, so the
        // click listeners on the same views still fire.
        binding.llPlay.setOnTouchListener(this);
        binding.llShufflePlay.setOnTouchListener(this);
        binding.descriptionLayout.setOnClickListener(this);
        binding.detailClose.setOnClickListener(this);
        // detailLayout has no branch in onClick. Registering it still makes the overlay clickable,
        // so taps on it are consumed instead of reaching the views underneath.
        binding.detailLayout.setOnClickListener(this);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is computed once, lazily, because the title's window position is
                // only reliable after layout. Its value is the title's top minus twice its height.
                // For example, a title at y=600 that is 50 tall gives 500.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    binding.tvTitle.getLocationInWindow(location);
                    toolbarHeight = location[1] - binding.tvTitle.getHeight() * 2;
                }
                if (scrollY < toolbarHeight) {
                    // Alpha grows linearly from 0 to 255 across the threshold. With a threshold of
                    // 500, scrollY 250 gives 127.5, which the cast truncates to 127. Past the
                    // threshold the bar takes the solid theme colour and shows the second title.
                    float alph = scrollY * (255) / toolbarHeight;
                    binding.tvTitle2.setVisibility(View.INVISIBLE);
                    binding.titleLayout.setBackgroundColor(Color.argb((int) alph, 33, 33, 37));
                } else {
                    binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.sony_title_bg_color));
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                }
                // Load the next page once the scroll view reaches its bottom
                if (binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1).getBottom() - (binding.scrollView.getHeight() +
                        binding.scrollView.getScrollY()) == 0) {
                    if(mFragment != null){
                        mFragment.loadMore();
                    }
                }
            }
        });

        // type picks the header: a regular playlist, a banner playlist, or any other type, which
        // shows only a plain title.
        switch (type) {
            case SonyContract.SONY_PLAYLIST_ID: {
                initPlaylist();
                break;
            }
            case SonyContract.SONY_BANNER_PLAYLIST_ID: {
                // A banner playlist fills the header from sonyPeriodBean when one was passed.
                // Otherwise it falls back to the regular playlist path.
                showNormalLayout(false);
                if (sonyPeriodBean != null) {
                    try {
                        String name = sonyPeriodBean.getName();
                        binding.tvTitle.setText(name);
                        binding.tvTitle2.setText(name);

                        binding.detailTitle.setText(name);
                        // Here the create time is shown in full, while setDetail keeps only its
                        // first 10 characters.
                        if (!TextUtils.isEmpty(sonyPeriodBean.getCreateTime())) {
                            binding.detailInfo.setText(getString(R.string.sony_playlist_detail_info, sonyPeriodBean.getCreateTime()));
                        }
                        binding.tvDescription.setText(sonyPeriodBean.getDescription());
                        binding.detailDescription.setText(getString(R.string.sony_playlist_detail_description, sonyPeriodBean.getDescription()));
                        if (TextUtils.isEmpty(name)) {
                            binding.ivLike.setVisibility(View.GONE);
                        } else {
                            binding.ivLike.setVisibility(View.VISIBLE);
                        }
                        // Favorite queries use category 2 for playlists. The next line shows
                        // isLike as it stands now, and isFavoriteItemCallback updates the icon
                        // again when it fires.
                        isFavoriteItem(2, playlistId);
                        binding.ivLike.setSelected(isLike);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    initPlaylist();
                }
                break;
            }
            default: {
                // Plain lists hide the like button and the description, and show the intent title.
                showNormalLayout(true);
                binding.tvTitle.setText(title);
                binding.tvTitle2.setText(title);
                break;
            }
        }
    }

    private void initPlaylist() {
        showNormalLayout(false);
        // playlistBean takes precedence over playlistDetail. If neither was passed, the header
        // keeps its layout defaults.
        if (playlistBean != null) {
            setDetail(playlistBean);
            isFavoriteItem(2, playlistBean.getId());
            binding.ivLike.setSelected(isLike);

            String title = playlistBean.getTitle();
            if (TextUtils.isEmpty(title)) {
                // A playlist without a title is a user-created one: it can be deleted but not liked
                title = playlistBean.getName();
                binding.ivLike.setVisibility(View.GONE);
                binding.ivDelete.setVisibility(View.VISIBLE);
                // Because initView runs before addFragment, this switch to the my-playlist type
                // also changes the mode the track fragment is created with.
                type = SonyContract.SONY_MY_PLAYLIST_ID;
            } else {
                binding.ivLike.setVisibility(View.VISIBLE);
                binding.ivDelete.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(title);
            binding.tvTitle2.setText(title);
            binding.tvDescription.setText(playlistBean.getDescription());
            // Prefers icon and falls back to iconUrl when icon is empty.
            String image = playlistBean.getIcon();
            if (TextUtils.isEmpty(image)) {
                image = playlistBean.getIconUrl();
            }
            showImage(image);
        } else if (playlistDetail != null) {
            // In the detail branch the favorite check uses playlistId from the intent, while the
            // bean branch above uses the bean's own id.
            setDetail(playlistDetail.getResource());
            isFavoriteItem(2, playlistId);
            binding.ivLike.setSelected(isLike);
            String title = playlistDetail.getResource().getTitle();
            if (TextUtils.isEmpty(title)) {
                binding.ivLike.setVisibility(View.GONE);
            } else {
                binding.ivLike.setVisibility(View.VISIBLE);
            }
            binding.tvTitle.setText(title);
            binding.tvTitle2.setText(title);
            binding.tvDescription.setText(playlistDetail.getResource().getDescription());
            showImage(playlistDetail.getResource().getIcon());
        }
    }


    /**
     * true gives the plain list layout with the like button and description hidden. false shows
     * both for playlist headers.
     */
    private void showNormalLayout(boolean isNormal) {
        if (isNormal) {
            binding.ivLike.setVisibility(View.GONE);
            binding.descriptionLayout.setVisibility(View.GONE);
        } else {
            binding.ivLike.setVisibility(View.VISIBLE);
            binding.descriptionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the fragment constructor in priority order: a passed track page first, then a
     * playlist id, then the type alone when the id is -1.
     */
    private void addFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (trackResource != null) {
            mFragment = new SonyListFragment(type, trackResource);
        } else {
            if (playlistId == -1) {
                mFragment = new SonyListFragment(type);
            } else {
                mFragment = new SonyListFragment(type, playlistId);
            }
        }
        fragmentTransaction.replace(R.id.right_layout, mFragment);
        fragmentTransaction.commit();

        // commit only schedules the transaction, so this listener is in place before the fragment
        // starts loading.
        mFragment.setTrackDataListener(new SonyListFragment.TrackDataListener() {
            @Override
            public void getTotal(int total) {
                // The total track count reported by the fragment is formatted into the play
                // button's label.
                binding.tvPlay.setText(getString(R.string.sony_play2, total));
            }

            @Override
            public void getTrackImage(String image) {
                // Banner playlists keep their own header image, while other types take the image
                // the fragment reports from its tracks.
                if (type != SonyContract.SONY_BANNER_PLAYLIST_ID) {
                    showImage(image);
                }
            }
        });
    }

    /**
     * Public and may be called off the main thread, so the view updates are posted to the UI
     * thread.
     */
    public void setDescription(SonyPlaylistDetail.Resource resource) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showImage(resource.getIcon());
                binding.tvDescription.setText(resource.getDescription());
                binding.detailDescription.setText(getString(R.string.sony_playlist_detail_description, resource.getDescription()));
            }
        });
    }

    /**
     * Loads the same url into both covers, with a placeholder on error, and into both blurred
     * backgrounds. This keeps the header and the detail overlay in step.
     */
    public void showImage(String url) {
        imgUrl = url;
        Glide.with(this).load(url).centerCrop().error(R.drawable.sony_placeholder2).into(binding.ivCover);
        Glide.with(this).load(url).centerCrop().error(R.drawable.sony_placeholder2).into(binding.detailCover);
        ImageUtil.loadVagueBg(this, url, binding.ivBg);
        ImageUtil.loadVagueBg(this, url, binding.detailBg);
    }

    /**
     * The title falls back to the intent title when the resource has none. substring(0, 10) throws
     * on a create time shorter than 10 characters; the catch then logs it and leaves detailInfo
     * unchanged.
     */
    private void setDetail(SonyPlaylistDetail.Resource resource) {
        try {
            String title = resource.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = this.title;
            }
            binding.detailTitle.setText(title);
            binding.detailDescription.setText(getString(R.string.sony_playlist_detail_description, resource.getDescription()));
            if (!TextUtils.isEmpty(resource.getCreateTime())) {
                binding.detailInfo.setText(getString(R.string.sony_playlist_detail_info, resource.getCreateTime().substring(0, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the other overload, except that the title falls back to the bean's name instead of
     * the intent title.
     */
    private void setDetail(SonyPlaylistBean resource) {
        try {
            String title = resource.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = resource.getName();
            }
            binding.detailTitle.setText(title);
            binding.detailDescription.setText(getString(R.string.sony_playlist_detail_description, resource.getDescription()));
            if (!TextUtils.isEmpty(resource.getCreateTime())) {
                binding.detailInfo.setText(getString(R.string.sony_playlist_detail_info, resource.getCreateTime().substring(0, 10)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playback, like and delete each require isLogin() to return true. Back and the detail overlay
     * toggles do not.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_play) {
            if (isLogin()) {
                if (mFragment != null) {
                    mFragment.play();
                }
            }
        } else if (id == R.id.ll_shuffle_play) {
            if (isLogin()) {
                if (mFragment != null) {
                    mFragment.shufflePlay();
                }
            }
        } else if (id == R.id.iv_like) {
            if (isLogin()) {
                // The action is chosen from the current isLike. The icon changes only when
                // favoriteItemCallback reports the result.
                if (isLike) {
                    removeFavoriteItem(2, playlistId);
                } else {
                    addFavoriteItem(2, playlistId);
                }
            }
        } else if (id == R.id.iv_delete) {
            if (isLogin()) {
                showDeleteDialog();
            }
        } else if (id == R.id.description_layout) {
            binding.detailLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.detail_close) {
            binding.detailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a confirmed answer deletes the playlist; cancelling does nothing.
     */
    private void showDeleteDialog() {
        new SonyQuestionDialog(this).
                setTitleRes(R.string.sony_tip).
                setContentRes(R.string.sony_delete_playlist_tip).
                setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, String... remarks) {
                        if (confirm) {
                            deletePlaylist();
                        }
                    }
                }).show();
    }

    /**
     * Deletion counts as successful only when the response header code is "1". The activity then
     * posts SONY_MY_PLAYLIST on the default EventBus for its subscribers and closes itself.
     */
    private void deletePlaylist() {
        SonyApi.getInstance(this).deletePlaylist(this, String.valueOf(playlistId), new AbsCallback<SonyBaseBean>() {
            @Override
            public void onSuccess(SonyBaseBean sonyBaseBean, Call call, Response response) {
                if (sonyBaseBean != null && TextUtils.equals("1", sonyBaseBean.getHeader().getCode())) {
                    ToastUtils.toastLong(SonyPlaylistActivity.this, R.string.delete_success);
                    EventBus.getDefault().post(SonyContract.SONY_MY_PLAYLIST);
                    finish();
                } else {
                    ToastUtils.toastLong(SonyPlaylistActivity.this, R.string.delete_fail);
                }
            }

            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean> token = new TypeToken<SonyBaseBean>() {
                };
                String body = response.body().string();
                return new Gson().fromJson(body, token.getType());
            }
        });
    }

    /**
     * Any action other than ACTION_DOWN restores full opacity, so release and cancel both undo the
     * dimming.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else {
            v.setAlpha(1.0f);
        }
        return false;
    }

    @Override
    protected void favoriteItemCallback(boolean isFavorite, boolean isSuccess) {
        super.favoriteItemCallback(isFavorite, isSuccess);
        if (isFavorite) {
            if (isSuccess) {
                isLike = true;
            }
            showToast(isSuccess ? R.string.collect_success : R.string.collect_fail);
        } else {
            if (isSuccess) {
                isLike = false;
            }
            showToast(isSuccess ? R.string.cancel_collect_success : R.string.cancel_collect_fail);
        }
        binding.ivLike.setSelected(isLike);
    }

    @Override
    protected void isFavoriteItemCallback(boolean isFavorite) {
        super.isFavoriteItemCallback(isFavorite);
        isLike = isFavorite;
        binding.ivLike.setSelected(isLike);
    }

    @Override
    public void onBackPressed() {
        if (binding.detailLayout.getVisibility() == View.VISIBLE) {
            binding.detailLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
