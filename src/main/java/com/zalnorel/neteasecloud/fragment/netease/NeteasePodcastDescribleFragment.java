/*
 * Shows a detail screen for either a Podcast or a Playlist passed in the arguments. It displays
 * the name, up to two category tags, the cover, a blurred copy of the cover as background, and the
 * description, with "暂无描述" when the description is empty. When both objects are present, the
 * podcast's fields are used.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentPodcastDescribleBinding;
import com.zalnorel.neteasecloud.util.ImageUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NeteasePodcastDescribleFragment extends NeteaseBaseFragment {

    private NeteaseFragmentPodcastDescribleBinding mBinding;
    private Podcast mPodcast;
    private Playlist playlist;

    /**
     * The two factories store their object under different keys ("podcast" or "playlist"), and
     * initView reads both.
     */
    public static NeteasePodcastDescribleFragment newInstance(Podcast podcast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("podcast", podcast);
        NeteasePodcastDescribleFragment fragment = new NeteasePodcastDescribleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NeteasePodcastDescribleFragment newInstance(Playlist podcast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("playlist", podcast);
        NeteasePodcastDescribleFragment fragment = new NeteasePodcastDescribleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentPodcastDescribleBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(v -> remove());
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPodcast = (Podcast) arguments.getSerializable("podcast");
            playlist = (Playlist) arguments.getSerializable("playlist");
            // When neither object is present, the views keep their layout defaults.
            if (mPodcast != null || playlist != null) {
                mBinding.name.setText(mPodcast == null ? playlist.getName() : mPodcast.getName());
                String category = (mPodcast == null ? playlist.getCategory() : mPodcast.getCategory());
                // Playlists have no second category, so a playlist shows at most one tag.
                String secondCategory = (mPodcast == null ? null : mPodcast.getSecondCategory());
                // The tag row is hidden only when both category texts are null or empty.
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
                GlideApp.with(this)
                        .load(mPodcast == null ? playlist.getCoverImgUrl() : mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .into(mBinding.coverImage);
                // The same image is loaded a second time as the background, blurred with the Glide
                // transformations library's BlurTransformation (radius 15, sampling 50) and faded
                // in with the shared cross-fade factory.
                GlideApp.with(this)
                        .load(mPodcast == null ? playlist.getCoverImgUrl() : mPodcast.getPicUrl())
                        .placeholder(R.drawable.wyy_img_placeholder)
                        .transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.podcastBg);
                if (mPodcast == null) {
                    String desc = playlist.getDescribe();
                    mBinding.description.setText((TextUtils.isEmpty(desc) ? "暂无描述" : desc));
                } else {
                    String descInfo = mPodcast.getDesc();
                    mBinding.description.setText((TextUtils.isEmpty(descInfo) ? "暂无描述" : descInfo));
                }
            }
        }
    }

    /**
     * Builds one tag chip in code and appends it to the podcastCategory row. Text size 12 is in
     * sp, while the padding (25 and 8), the fixed height of 58 and the right margin of 20 are in
     * raw pixels.
     */
    private void addTagView(String categoryText) {
        TextView tagView = new TextView(requireContext());
        int textSize = 12;
        tagView.setTextSize(textSize);
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setTextColor(getResources().getColor(R.color.netease_white60));
        tagView.setBackgroundResource(R.drawable.netease_playlist_tag_bg);
        tagView.setText(categoryText);
        int leftRightPadding = 25;
        int topBottomPadding = 8;
        tagView.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 58);
        int margin = 20;
        // Only a right margin is set, which spaces each chip from the next one added.
        params.setMargins(0, 0, margin, 0);
        tagView.setLayoutParams(params);
        mBinding.podcastCategory.addView(tagView);
    }
}
