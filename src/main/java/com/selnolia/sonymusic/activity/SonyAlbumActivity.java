/*
 * Shows one album with its header, cover art, track list, a detail overlay and a favourite toggle,
 * and starts playback of a chosen track. The album can arrive in the intent as a full detail
 * object, a summary object or just an id. initView fills the header from whatever is present, then
 * either shows the detail's tracks directly or fetches the detail by id and fills the header and
 * tracks when the reply arrives. The activity is attached to the shared MusicManager from onCreate
 * until onDestroy, and onStateChanged pushes play state into the track adapter.
 */
package com.selnolia.sonymusic.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonyAlbumTrackAdapter;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ActivitySonyAlbumBinding;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusic.utils.ImageUtil;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumDetail;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专辑页
 */
public class SonyAlbumActivity extends SonyBaseActivity implements View.OnClickListener, View.OnTouchListener {

    private ActivitySonyAlbumBinding binding;
    /**
     * Summary shown in the header. It is replaced by the detail's resource when a detail was
     * passed, or set from the network reply if still null.
     */
    private SonyAlbumBean.Album album;
    private SonyAlbumDetail albumDetail;
    /**
     * Id used for playback and favourites. loadAlbum overwrites the intent value with the album's
     * own id whenever an album is known.
     */
    private int albumId;
    private SonyAlbumTrackAdapter trackAdapter;
    private boolean isLike = false;
    /**
     * Scroll distance over which the title bar fades in. Zero means not yet measured; it is
     * computed on the first scroll event, once the title has been laid out.
     */
    private float toolbarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attach is paired with detach in onDestroy.
        MusicManager.getInstance().attach(this);
        binding = ActivitySonyAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        album = (SonyAlbumBean.Album) getIntent().getSerializableExtra("album");
        albumDetail = (SonyAlbumDetail) getIntent().getSerializableExtra("albumDetail");
        // Defaults to 0 when the intent carries no id.
        albumId = getIntent().getIntExtra("albumId", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }


    private void initView() {
        // A passed detail wins over a passed summary, so album is taken from the detail's resource
        // before the header is filled.
        if (albumDetail != null) {
            album = albumDetail.getResource();
        }

        binding.ivLike.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.detailClose.setOnClickListener(this);
        binding.llPlay.setOnClickListener(this);
        binding.llDetail.setOnClickListener(this);
        // Giving the overlay a listener makes it clickable, so taps on its background are
        // consumed; onClick has no branch for it.
        binding.detailLayout.setOnClickListener(this);
        // These touch listeners dim the two buttons while pressed. onTouch returns false, so the
        // click still fires.
        binding.llPlay.setOnTouchListener(this);
        binding.llDetail.setOnTouchListener(this);
        binding.detailLayout.setOnClickListener(this);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // If the title's top sits at y=400 in the window and it is 50 px tall,
                // toolbarHeight becomes 400 - 100 = 300.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    binding.tvTitle.getLocationInWindow(location);
                    int y = location[1];
                    toolbarHeight = y - binding.tvTitle.getHeight() * 2;
                }

                if (scrollY < toolbarHeight) {
                    // Alpha grows linearly with scroll: at scrollY 150 with toolbarHeight 300 it
                    // is 150*255/300 = 127.5, which is cast to 127 for a half-opaque bar.
                    float alpha = (scrollY * 255 / toolbarHeight);
                    binding.tvTitle2.setVisibility(View.INVISIBLE);
                    binding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.sony_title_bg_color));
                    binding.tvTitle2.setVisibility(View.VISIBLE);
                }
            }
        });

        // The header is filled before the adapter exists; this works because loadAlbum touches
        // only header views.
        loadAlbum();

        trackAdapter = new SonyAlbumTrackAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(trackAdapter);

        // With a detail in hand no request is made. Otherwise the summary's id, or the bare intent
        // id, is fetched.
        if (albumDetail != null) {
            setTracks(albumDetail);
        } else {
            if (album != null)
                getTracksByAlbumId(album.getId());
            else
                getTracksByAlbumId(albumId);
        }


        trackAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyTrackBean>() {
            @Override
            public void itemClick(SonyTrackBean data, int position) {
                // Playback uses albumId, which loadAlbum has synced to the album's id when an
                // album is known.
                if (CheckGradeUtil.checkGrade(SonyAlbumActivity.this, data)) {
                    playMusic(SonyContract.SONY_ALBUM_ID, albumId, false, false, data.getId());
                }
            }
        });
    }


    /**
     * Fills the header from album and asks the base class whether it is a favourite. It does
     * nothing when album is null, so a bare-id launch leaves the header empty until the fetch
     * returns.
     */
    private void loadAlbum() {
        if (album != null) {
            albumId = album.getId();
            isFavoriteItem(1, album.getId());
            binding.tvTitle.setText(album.getName());
            binding.tvTitle2.setText(album.getName());
            String text = "";
            if (!TextUtils.isEmpty(album.getCreateTime())) {
                // Takes the first ten characters of the creation time, which requires the string
                // to hold at least ten.
                text = album.getCreateTime().substring(0, 10);
            }
            if (!TextUtils.isEmpty(text)) {
                binding.tvArtist.setText(text + " · " + album.getArtist());
            } else {
                binding.tvArtist.setText(album.getArtist());
            }

            binding.tvFormat.setText(album.getFormat() + " | " + album.getBitrate());

            if (album.getIcons() != null)
                showImage(album.getIcons().getNormal());

            binding.tvPlay.setText(getString(R.string.sony_play2, album.getMusicNum()));

            if (album.getLabelList() != null) {
                // Only the first label named exactly "HiRes" shows its badge; otherwise ivIcon
                // keeps its layout visibility.
                for (SonyAlbumBean.Label label : album.getLabelList()) {
                    if (TextUtils.equals("HiRes", label.getName())) {
                        binding.ivIcon.setVisibility(View.VISIBLE);
                        Glide.with(this).load(label.getUrl()).centerCrop().into(binding.ivIcon);
                        break;
                    }
                }
            }
        }
    }

    /**
     * setDetail runs even when the resource is null and catches its own exceptions. The adapter is
     * filled only when a resource exists.
     */
    private void setTracks(SonyAlbumDetail albumDetail) {
        setDetail(albumDetail.getResource());
        if (albumDetail.getResource() != null) {
            trackAdapter.setAlbum(albumDetail.getResource());
            trackAdapter.setList(albumDetail.getResource().getTrackList());
        }
    }


    /**
     * 获取曲目列表
     *
     * @param id
     */
    private void getTracksByAlbumId(int id) {
        // The spinner is hidden in onSuccess whether or not the body holds a resource, and in onError.
        binding.pbLoad.setVisibility(View.VISIBLE);
        SonyApi.getInstance(this).getAlbumDetail(this, id, new AbsCallback<SonyBaseBean<SonyAlbumDetail>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyAlbumDetail> sonyAlbumDetailSonyBaseBean, Call call, Response response) {
                if (sonyAlbumDetailSonyBaseBean != null && sonyAlbumDetailSonyBaseBean.getBody() != null && sonyAlbumDetailSonyBaseBean.getBody().getResource() != null) {
                    // A header already filled from the intent is kept; only a launch without an
                    // album fills it from the reply.
                    if (album == null) {
                        album = sonyAlbumDetailSonyBaseBean.getBody().getResource();
                        loadAlbum();
                    }
                    setTracks(sonyAlbumDetailSonyBaseBean.getBody());
                }
                binding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                binding.pbLoad.setVisibility(View.GONE);
            }

            // The TypeToken keeps the nested generic type of the reply, which a plain class
            // literal would lose to erasure.
            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyAlbumDetail>> typeToken = new TypeToken<SonyBaseBean<SonyAlbumDetail>>() {
                };
                String s = response.body().string();
                SonyBaseBean<SonyAlbumDetail> baseBean = new Gson().fromJson(s, typeToken.getType());
                return baseBean;
            }
        });
    }

    /**
     * Fills the detail overlay. Any missing piece, such as a null album, a null category or a
     * release time under ten characters, throws and is caught, and fields set before the failure
     * stay in place.
     */
    private void setDetail(SonyAlbumBean.Album album) {
        try {
            binding.detailTitle.setText(album.getName());
            binding.detailArtist.setText(album.getArtist());
            StringBuilder stringBuilder = new StringBuilder();
            // Group names are joined with "/" and no trailing separator, so groups A, B, C give
            // "A/B/C".
            for (int i = 0; i < album.getCategory().getTopCategory().getGroupList().size(); i++) {
                stringBuilder.append(album.getCategory().getTopCategory().getGroupList().get(i).getName());
                if (i != album.getCategory().getTopCategory().getGroupList().size() - 1) {
                    stringBuilder.append("/");
                }
            }
            binding.detailInfo.setText(getString(R.string.detail_info, album.getReleaseTime().substring(0, 10), stringBuilder.toString(), album.getBrand()));
            binding.detailDescription.setText(getString(R.string.detail_description, album.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the same cover into both the header and the overlay, plus a background for each
     * through ImageUtil.loadVagueBg.
     */
    public void showImage(String url) {
        Glide.with(this)
                .load(url)
                .into(binding.ivCover);
        Glide.with(this)
                .load(url)
                .into(binding.detailCover);
        ImageUtil.loadVagueBg(this, url, binding.ivBg);
        ImageUtil.loadVagueBg(this, url, binding.detailBg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_play) {
            // Play starts from the first track in the adapter, and the album is attached to that
            // track before the grade check.
            if (trackAdapter != null && trackAdapter.getItemCount() > 0) {
                SonyTrackBean trackBean = trackAdapter.getItem(0);
                trackBean.setAlbum(album);
                if (CheckGradeUtil.checkGrade(this, trackBean)) {
                    playMusic(SonyContract.SONY_ALBUM_ID, albumId, false, false, trackBean.getId());
                }
            }
        } else if (id == R.id.ll_detail) {
            binding.detailLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.detail_close) {
            binding.detailLayout.setVisibility(View.GONE);
        } else if (id == R.id.iv_like) {
            // Favourite changes require a login. The toggle direction follows isLike, and the
            // result arrives in favoriteItemCallback.
            if (CheckGradeUtil.isLoginAndDialog(this)) {
                if (isLike) {
                    removeFavoriteItem(1, albumId);
                } else {
                    addFavoriteItem(1, albumId);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than DOWN, including MOVE, restores full opacity.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else {
            v.setAlpha(1.0f);
        }
        return false;
    }

    /**
     * isLike changes only on success, so after a failed request the icon keeps the last known
     * state. A toast reports the outcome either way.
     */
    @Override
    protected void favoriteItemCallback(boolean isAdd, boolean isSuccess) {
        super.favoriteItemCallback(isAdd, isSuccess);
        if (isAdd) {
            if (isSuccess)
                isLike = true;
            showToast(isSuccess ? R.string.collect_success : R.string.collect_fail);
        } else {
            if (isSuccess)
                isLike = false;
            showToast(isSuccess ? R.string.cancel_collect_success : R.string.cancel_collect_fail);
        }

        binding.ivLike.setSelected(isLike);
    }

    /**
     * Sets the initial favourite state from the check started in loadAlbum.
     */
    @Override
    protected void isFavoriteItemCallback(boolean isFavorite) {
        super.isFavoriteItemCallback(isFavorite);
        isLike = isFavorite;
        binding.ivLike.setSelected(isLike);
    }

    /**
     * Stores the state in MusicManager and forwards it to the adapter. The null check covers a
     * call that arrives after attach but before initView creates the adapter.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (trackAdapter != null) {
            trackAdapter.setPlayState(musicState);
        }
    }

    /**
     * Back closes the detail overlay first; only when the overlay is hidden does the usual back
     * behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (binding.detailLayout.getVisibility() == View.VISIBLE) {
            binding.detailLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
