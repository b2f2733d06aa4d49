/*
 * Displays the details of an Album passed in as the Serializable intent extra "album" on a
 * transparent-themed screen. The screen shows a sharp cover, a blurred copy of the same cover as
 * the backdrop, and a set of text rows. Each optional row is hidden when its value is empty, or
 * for the publish time when the value is not positive. If the extra is missing, only the cancel
 * button is wired up and nothing is filled in.
 */
package com.zalnorel.neteasecloud.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityAlbumDescribleBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NeteaseAlbumDescribleActivity extends NeteaseBaseAcitivity {

    private NeteaseActivityAlbumDescribleBinding mBinding;

    private Album mAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the window and the
        // inflated views pick it up.
        getTheme().applyStyle(R.style.ActivityTransparentTheme, true);
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityAlbumDescribleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initStatusBar() {
        // Content draws under a transparent status bar because fitsSystemWindows is false.
        // statusBarDarkFont(false) keeps the status bar icons light so they stay readable over the
        // blurred backdrop.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mAlbum = (Album)intent.getSerializableExtra("album");
            if (mAlbum != null) {

                mBinding.name.setText(mAlbum.getName());

                GlideApp.with(this)
                        .load(mAlbum.getCoverImgUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.coverImage);

                // The same cover URL is loaded a second time for the backdrop.
                // BlurTransformation(15, 50) downsamples the image by 50 and then blurs it with
                // radius 15, and the result cross-fades in over the placeholder.
                GlideApp.with(this)
                        .load(mAlbum.getCoverImgUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.albumBg);

                String artist = MusicUtil.getArtistName(mAlbum.getArtists());
                if (TextUtils.isEmpty(artist)) {
                    mBinding.artist.setVisibility(View.GONE);
                } else {
                    mBinding.artist.setText(artist);
                }

                String aliaName = mAlbum.getAliaName();
                if (TextUtils.isEmpty(aliaName)) {
                    // The whole alias layout is hidden, label included. In contrast, language and
                    // genre hide only their single text view, because their label is built into
                    // the formatted string.
                    mBinding.aliaNameLayout.setVisibility(View.GONE);
                } else {
                    mBinding.aliaName.setText(aliaName);
                }

                long publishTime = mAlbum.getPublishTime();
                // A publish time of 0 or below counts as unknown and hides the row. Any positive
                // value is formatted with the pattern yyyy-MM-dd.
                if (publishTime > 0) {
                    mBinding.publishTime.setText(String.format("发行日期：%s", DateUtils.timeStampToDate(publishTime, "yyyy-MM-dd")));
                } else {
                    mBinding.publishTime.setVisibility(View.GONE);
                }

                String company = mAlbum.getCompany();
                if (TextUtils.isEmpty(company)) {
                    mBinding.companyLayout.setVisibility(View.GONE);
                } else {
                    mBinding.company.setText(company);
                }

                String language = mAlbum.getLanguage();
                if (TextUtils.isEmpty(language)) {
                    mBinding.language.setVisibility(View.GONE);
                } else {
                    mBinding.language.setText(String.format("专辑语种：%s", language));
                }

                String genre = mAlbum.getGenre();
                if (TextUtils.isEmpty(genre)) {
                    mBinding.genre.setVisibility(View.GONE);
                } else {
                    mBinding.genre.setText(String.format("专辑流派：%s", genre));
                }

                // The description has no empty check, so its text view stays visible even when the
                // album has no description.
                mBinding.description.setText(mAlbum.getDescription());
            }
        }


    }
}
