/*
 * Shows a detail page for one playlist, passed in through the launching Intent as a serializable
 * "playlist" extra. onCreate applies a transparent theme, inflates the view binding and calls
 * initView. initView wires the close button, then fills in the name, the tag chips, the sharp
 * cover, a blurred copy of the cover as the backdrop, and the description. addTagView builds each
 * chip in code and appends it to playlistTag in list order.
 */
package com.zalnorel.neteasecloud.activity.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityPlaylistDescribleBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NeteasePlaylistDescribleActivity extends NeteaseBaseAcitivity {

    private NeteaseActivityPlaylistDescribleBinding mBinding;
    private Playlist mPlaylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the window is created with the
        // transparent style already in place.
        getTheme().applyStyle(R.style.ActivityTransparentTheme, true);
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityPlaylistDescribleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initStatusBar() {
        // The layout is not inset below the status bar, so the blurred backdrop shows behind the
        // transparent bar and its light icons.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // This is registered before the extra check, so the close button still works when no
        // playlist arrives.
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // With no intent or no extra, the method returns early, leaving mPlaylist null and the
        // views at their layout defaults.
        if (intent == null || (mPlaylist = (Playlist) intent.getSerializableExtra("playlist")) == null) {
            return;
        }

        mBinding.name.setText(mPlaylist.getName());
        String describe;
        List<String> tags = mPlaylist.getTags();
        // When tags are null or empty, the whole tag row is hidden rather than left as an empty
        // strip.
        if (tags == null || tags.isEmpty()) {
            mBinding.tagLayout.setVisibility(View.GONE);
        } else {
            mBinding.tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tags.size(); i++) {
                addTagView(tags.get(i));
            }
        }
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder)
                .into(mBinding.coverImage);
        // The backdrop uses the same URL, blurred with radius 15 and sampling 50, and cross-fades
        // in.
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder)
                .transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.playlistBg);
        describe = mPlaylist.getDescribe();
        // A null or empty description falls back to fixed placeholder text.
        if (TextUtils.isEmpty(describe)) {
            mBinding.description.setText("暂无描述");
        } else {
            mBinding.description.setText(describe);
        }
    }

    private void addTagView(String name) {
        TextView tagView = new TextView(this);
        tagView.setTextSize(12);
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setTextColor(getResources().getColor(R.color.netease_white60));
        tagView.setBackgroundResource(R.drawable.netease_playlist_tag_bg);
        tagView.setText(name);
        // The padding, the height of 58 and the margin of 20 are raw pixels, unlike the text size
        // in sp, so chip proportions vary with screen density.
        tagView.setPadding(25, 8, 25, 8);
        LinearLayout.LayoutParams marginLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 58);
        marginLayoutParam.setMargins(0, 0, 20, 0);
        tagView.setLayoutParams(marginLayoutParam);
        mBinding.playlistTag.addView(tagView);
    }
}
