/*
 * Shows a description page for one entry passed as the "children" argument, with an optional
 * "classification" argument: title, cover and blurred backdrop, location, primary genre and
 * description, and a cancel button that removes the page.
 */
package com.zalnorel.tunein.pad.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.databinding.TuneinFragmentContentDescribleBinding;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.util.ImageUtils;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ClassificationDTO;
import com.zalnorel.tuneinapi.bean.LocationDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 简述
 */

public class TuneinDescribleFragment extends TuneinBaseFragment<TuneinFragmentContentDescribleBinding> {

    /**
     * Log tag for the image URL logged when the page is filled.
     */
    private static final String TAG = "TuneinDescribleActivity";
    private ChildrenDTO childrenDTO;
    private TuneinFragmentContentDescribleBinding mBinding;
    private ClassificationDTO classificationDTO;

    @Override
    public TuneinFragmentContentDescribleBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return TuneinFragmentContentDescribleBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        mBinding = getBinding();
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        Bundle bundle = getArguments();
        // With no arguments or no entry the page shows only its layout and the cancel button.
        if (bundle != null) {
            childrenDTO = (ChildrenDTO) bundle.getSerializable("children");
            classificationDTO = (ClassificationDTO) bundle.getSerializable("classification");
            if (childrenDTO != null) {
                mBinding.name.setText(childrenDTO.getTitle());
                Log.d(TAG, "initView: image=" + childrenDTO.getImage());
                // Two separate loads of the same image: one sharp into the cover, one blurred
                // (radius 15, sampling 50) with a cross-fade into the background.
                GlideApp.with(this).load(childrenDTO.getImage())
                        .placeholder(R.drawable.tunein_placeholder).into(mBinding.coverImage);
                //高斯模糊背景
                GlideApp.with(this).load(childrenDTO.getImage())
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.contentBg);
                PropertiesDTO properties = childrenDTO.getProperties();
                // The location line is shown only when the entry has properties with a location.
                if (properties != null) {
                    LocationDTO location = properties.getLocation();
                    if (location != null) {
                        String displayName = location.getDisplayName();
                        mBinding.location.setText("Location: " + displayName);
                        mBinding.location.setVisibility(View.VISIBLE);
                    }
                }
                // The genre line appears only when a classification was passed and its primary
                // genre name is non-empty.
                if (classificationDTO != null) {
                    String primaryGenreName = classificationDTO.getPrimaryGenreName();
                    if (!TextUtils.isEmpty(primaryGenreName)){
                        mBinding.genresName.setText("Genres: " + primaryGenreName);
                        mBinding.genresName.setVisibility(View.VISIBLE);
                    }
                }
                String description = childrenDTO.getDescription();
                // An empty description falls back to a fixed placeholder text.
                if (TextUtils.isEmpty(description)) {
                    mBinding.description.setText("Description: No description yet");
                } else {
                    mBinding.description.setText(String.format("Description: %s", description));
                }

            }
        }
    }
}
