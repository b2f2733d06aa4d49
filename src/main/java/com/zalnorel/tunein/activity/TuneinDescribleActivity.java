/*
 * Shows a full-screen description of the entry passed as the "children" extra, with an optional
 * "classification" extra from the detail screen. The screen shows the title, cover and blurred
 * background, and adds location, genre and description lines when the data has them. The top bar
 * is made taller by the status bar height, and the cancel button finishes the screen.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.databinding.TuneinActivityContentDescribleBinding;
import com.zalnorel.tunein.util.ImageUtils;
import com.zalnorel.tunein.util.TuneinUtils;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ClassificationDTO;
import com.zalnorel.tuneinapi.bean.LocationDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;
import com.gyf.immersionbar.ImmersionBar;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TuneinDescribleActivity extends TuneinBaseAcitivity {

    private static final String TAG = "TuneinDescribleActivity";

    private TuneinActivityContentDescribleBinding mBinding;
    private ChildrenDTO childrenDTO;
    private ClassificationDTO classificationDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        mBinding = TuneinActivityContentDescribleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Runs after setContentView because it reads layout params from the inflated binding.
        handleTopBarHeight();
        // Applies the transparent style to the theme after the content view is set; force=true
        // lets its attributes override existing ones.
        getTheme().applyStyle(R.style.ActivityTransparentTheme, true);
        initView();
    }

    @Override
    public void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final Intent intent = getIntent();
        if (intent != null) {
            childrenDTO = (ChildrenDTO) intent.getSerializableExtra("children");
            classificationDTO = (ClassificationDTO) intent.getSerializableExtra("classification");
            if (childrenDTO != null) {
                mBinding.name.setText(childrenDTO.getTitle());
                Log.d(TAG, "initView: image=" + childrenDTO.getImage());
                // These are two separate requests: the cover uses a placeholder, and the
                // background uses a blur and a cross-fade without one.
                GlideApp.with(this)
                        .load(childrenDTO.getImage())
                        .placeholder(R.drawable.tunein_placeholder)
                        .into(mBinding.coverImage);
                GlideApp.with(this)
                        .load(childrenDTO.getImage())
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.contentBg);
                PropertiesDTO properties = childrenDTO.getProperties();
                if (properties != null) {
                    // The location line becomes visible only when the entry's properties carry a
                    // location.
                    LocationDTO location = properties.getLocation();
                    if (location != null) {
                        String displayName = location.getDisplayName();
                        mBinding.location.setText("Location: " + displayName);
                        mBinding.location.setVisibility(View.VISIBLE);
                    }
                }
                // The genre line stays hidden unless a classification was passed with a non-empty
                // primary genre, which happens only after the detail screen's browse response has
                // arrived.
                if (classificationDTO != null) {
                    String primaryGenreName = classificationDTO.getPrimaryGenreName();
                    if (!TextUtils.isEmpty(primaryGenreName)) {
                        mBinding.genresName.setText("Genres: " + primaryGenreName);
                        mBinding.genresName.setVisibility(View.VISIBLE);
                    }
                }
                String description = childrenDTO.getDescription();
                // A null or empty description shows fixed placeholder text instead.
                if (TextUtils.isEmpty(description)) {
                    mBinding.description.setText("Description: No description yet");
                } else {
                    mBinding.description.setText(String.format("Description: %s", description));
                }
            }
        }
    }

    /**
     * Works like the detail screen's top-bar sizing: the sub bar's fixed height plus the status
     * bar height, with no scroll view to update.
     */
    private void handleTopBarHeight() {
        ViewGroup layoutTopBar = mBinding.layoutTopBar;
        int subTopOver = mBinding.layoutSubTopBar.getLayoutParams().height;
        ViewGroup.LayoutParams layoutParams = layoutTopBar.getLayoutParams();
        layoutParams.height = subTopOver + TuneinUtils.getStatusBarHeight(this, getWindow());
        layoutTopBar.setLayoutParams(layoutParams);
    }
}
