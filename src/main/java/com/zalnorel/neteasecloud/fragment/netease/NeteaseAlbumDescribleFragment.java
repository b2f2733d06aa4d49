/*
 * Shows a full-page summary of one album passed in through the fragment arguments. newInstance
 * stores the album under the "album" key, and onCreateView inflates the binding and then calls
 * initView, which reads that key back and fills the views. The cover is loaded twice, once plain
 * and once blurred as the background, and each optional field is hidden when it has no value. The
 * cancel button calls remove(), and no field is filled when the arguments or the album are
 * missing.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentAlbumDescribleBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NeteaseAlbumDescribleFragment extends NeteaseBaseFragment {
    private NeteaseFragmentAlbumDescribleBinding mBinding;
    private Album mAlbum;

    /**
     * The album must be Serializable because it travels in the arguments Bundle, and the "album"
     * key must match the one initView reads.
     */
    public static NeteaseAlbumDescribleFragment newInstance(Album album) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("album", album);
        NeteaseAlbumDescribleFragment describleFragment = new NeteaseAlbumDescribleFragment();
        describleFragment.setArguments(bundle);
        return describleFragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NeteaseFragmentAlbumDescribleBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(view -> remove());
        Bundle bundle = getArguments();
        // With no arguments or a null album, only the cancel listener is set and every other view
        // keeps its layout defaults.
        if (bundle != null) {
            mAlbum = (Album) bundle.getSerializable("album");
            if (mAlbum != null) {
                mBinding.name.setText(mAlbum.getName());
                GlideApp.with(this)
                        .load(mAlbum.getCoverImgUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.coverImage);

                // Loads the same cover URL again, blurred with radius 15 and sampling 50 and
                // cross-faded in, so the background always matches the cover.
                GlideApp.with(this)
                        .load(mAlbum.getCoverImgUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.albumBg);

                // Artist, language and genre hide only their own text view, whose text carries its
                // label prefix, while alias and company hide a whole layout, so their separate
                // label disappears with them.
                String artistName = MusicUtil.getArtistName(mAlbum.getArtists());
                if (TextUtils.isEmpty(artistName)) {
                    mBinding.artist.setVisibility(View.GONE);
                } else {
                    mBinding.artist.setText(artistName);
                }
                String aliaName = mAlbum.getAliaName();
                if (TextUtils.isEmpty(aliaName)) {
                    mBinding.aliaNameLayout.setVisibility(View.GONE);
                } else {
                    mBinding.aliaName.setText(aliaName);
                }
                long publishTime = mAlbum.getPublishTime();
                // Zero or negative values count as unknown and hide the line; a positive timestamp
                // is formatted as yyyy-MM-dd after a fixed prefix.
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
                // The description is set without a check, so an empty value leaves the view blank
                // but still visible.
                mBinding.description.setText(mAlbum.getDescription());


            }
        }
    }

}
