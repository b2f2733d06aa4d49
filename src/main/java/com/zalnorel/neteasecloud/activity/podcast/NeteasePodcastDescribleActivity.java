/*
 * Shows a podcast's description page in a transparent window, using the Podcast passed as the
 * "podcast" intent extra. onCreate applies the transparent style, inflates the binding and calls
 * initView. initView fills the name, the category tags, the cover, a blurred background and the
 * description text. addTagView appends one pill-shaped tag per non-empty category. If the extra is
 * missing, only the close button is wired and the views keep their layout defaults.
 */
package com.zalnorel.neteasecloud.activity.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityPodcastDescribleBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 描述信息
 */
public class NeteasePodcastDescribleActivity extends NeteaseBaseAcitivity {

    /**
     * View binding for the layout; set in onCreate before initView reads it.
     */
    private NeteaseActivityPodcastDescribleBinding mBinding;
    /**
     * Podcast read from the intent; stays null when the extra is absent.
     */
    private Podcast mPodcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so that the window and the inflated
        // views are built with the transparent style.
        getTheme().applyStyle(R.style.ActivityTransparentTheme, true);
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityPodcastDescribleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initStatusBar() {
        // Content is drawn under a transparent status bar with light icons, which suits the dark
        // blurred background.
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one the detail page uses with putExtra; any other key leaves
            // mPodcast null and skips all the filling below.
            mPodcast = (Podcast) intent.getSerializableExtra("podcast");
            if (mPodcast != null) {
                mBinding.name.setText(mPodcast.getName());
                String category = mPodcast.getCategory();
                String secondCategory = mPodcast.getSecondCategory();
                // The category row is hidden only when both values are empty. If either one is
                // present, a tag is added for each non-empty value.
                if (TextUtils.isEmpty(category) && TextUtils.isEmpty(secondCategory)) {
                    mBinding.categoryLayout.setVisibility(View.GONE);
                } else {
                    mBinding.categoryLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(category)) {
                        addTagView(category);
                    }
                    if (!TextUtils.isEmpty(secondCategory)) {
                        addTagView(secondCategory);
                    }
                }
                // The same picture URL is loaded twice: plainly into the cover here, and blurred
                // with a cross-fade into the full-page background below.
                GlideApp.with(this).load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.coverImage);
                GlideApp.with(this).load(mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.podcastBg);

                String desc = mPodcast.getDesc();
                // Both null and "" show the placeholder text instead of an empty view.
                if (TextUtils.isEmpty(desc)) {
                    mBinding.description.setText("暂无描述");
                } else {
                    mBinding.description.setText(desc);
                }
            }
        }
    }

    /**
     * Tags are added to podcastCategory in call order, so the primary category comes before the
     * second one. Padding, height 58 and the right margin 20 are raw pixels, because setPadding
     * and LayoutParams take px, while setTextSize(12) is in sp.
     */
    private void addTagView(String tagTitle) {
        TextView textView = new TextView(this);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(getResources().getColor(R.color.netease_white60));
        textView.setBackgroundResource(R.drawable.netease_playlist_tag_bg);
        textView.setText(tagTitle);
        textView.setPadding(25, 8, 25, 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 58);
        params.setMargins(0, 0, 20, 0);
        textView.setLayoutParams(params);
        mBinding.podcastCategory.addView(textView);
    }
}
