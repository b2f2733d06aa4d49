/*
 * Shows the detail page for one browse entry passed in as the serialized "children" argument:
 * title, cover with a blurred backdrop, follow state, play action and description, then fetches
 * the entry's profile URL and hosts a list or tabbed child fragment with the returned items. Child
 * fragments send fragment results under the KEY_ constants, which show or hide a loading overlay
 * or set the scroll view's stay-height offset. Those listeners and the TuneinHelper playing
 * callback are registered in onResume and when the fragment is shown again, and cleared when it is
 * hidden. Follow and unfollow call the API with the URLs from FollowDTO and repaint the favor
 * button only on success.
 */
package com.zalnorel.tunein.pad.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.image.GlideRequest;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.ItemDTOPack;
import com.zalnorel.tunein.databinding.TuneinPadCategoryDetailBinding;
import com.zalnorel.tunein.fragment.TuneinDetailListFragment;
import com.zalnorel.tunein.fragment.TuneinDetailTabsFragment;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.util.ImageUtils;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ActionsDTO;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ClassificationDTO;
import com.zalnorel.tuneinapi.bean.FollowDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.MetadataDTO;
import com.zalnorel.tuneinapi.bean.PlayDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscriber;

public class TuneinCategoryDetailFragment extends TuneinBaseFragment<TuneinPadCategoryDetailBinding>
        implements View.OnClickListener, View.OnTouchListener, FragmentResultListener {
    /**
     * Request keys for results sent through the child fragment manager; onFragmentResult branches
     * on them.
     */
    public static final String KEY_HIDE_LOADING = "hideLoading";
    public static final String KEY_SET_STAY_HEIGHT_OFFSET = "setStayHeightOffset";
    public static final String KEY_SHOW_LOADING = "showLoading";
    /**
     * Bundle key for the int carried by the KEY_SET_STAY_HEIGHT_OFFSET result.
     */
    public static final String KEY_STAY_HEIGHT_OFFSET = "stayHeightOffset";
    private TuneinPadCategoryDetailBinding mBinding;
    /**
     * Set from the arguments in initView, then replaced by the first child of the first fetched
     * item when one exists; the description page receives whichever is current.
     */
    private ChildrenDTO childrenDTO;
    /**
     * Entry type from the arguments; setTuneinBrowseData compares it with PROGRAM to choose the
     * hosted fragment.
     */
    private String mType;
    private final TuneinHelper mTuneinHelper = new TuneinHelper();
    /**
     * Decides whether a favor click sends the unfollow or the follow URL; changed only after the
     * API call succeeds.
     */
    private boolean isFollowed = false;
    /**
     * Collects the fetched items whose container type is not "Card", wrapped into the ItemDTOPack
     * given to the hosted child fragment.
     */
    private final List<ItemDTO> itemDTOList = new ArrayList<>();
    private FollowDTO followDTO = null;
    private PlayDTO playDTO = null;
    /**
     * Null until fetched metadata supplies it; it is only added to the description bundle when
     * non-null.
     */
    private ClassificationDTO classification;

    /**
     * Posted with a 300 ms delay on a hide request and removed again by a show request, so a show
     * arriving within 300 ms of a hide keeps the overlay up.
     */
    private final Runnable mHideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mBinding.viewLoading.setVisibility(View.GONE);
        }
    };

    /**
     * Type value that selects TuneinDetailListFragment; any other type gets
     * TuneinDetailTabsFragment.
     */
    public static final String PROGRAM = "Program";

    @Override
    public TuneinPadCategoryDetailBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return TuneinPadCategoryDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        mBinding = getBinding();
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);
        mBinding.viewLoading.setOnClickListener(this);
        // Fades in the top bar and subtitle as the content scrolls toward its end.
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int viewHeight = v.getChildAt(0).getMeasuredHeight();
            int screenHeight = v.getMeasuredHeight();
            // Skips callbacks where the vertical position did not change.
            if (scrollY > oldScrollY || scrollY < oldScrollY) {
                // Progress is scaled by 1.5 and capped at 1: with content 2000 px and viewport
                // 1000 px, scrollY 400 gives 400 / 1000 * 1.5 = 0.6, alpha 153, and any scrollY
                // from about 667 up gives full opacity.
                float ratio = Math.min(1, scrollY / (float) (viewHeight - screenHeight) * 1.5f);
                int newAlpha = (int) (255 * ratio);
                mBinding.layoutTopBar.setBackgroundColor(Color.argb(newAlpha, 15, 15, 15));
                mBinding.subTitle.setAlpha(ratio);
            }
        });
        Bundle bundle = getArguments();
        // Without arguments or a "children" entry the page keeps only its listeners; no header is
        // filled and nothing is fetched.
        if (bundle == null) {
            return;
        }
        childrenDTO = (ChildrenDTO) bundle.getSerializable("children");
        if (childrenDTO == null) {
            return;
        }
        mBinding.title.setText(childrenDTO.getTitle());
        mBinding.tvTopTitle.setText(childrenDTO.getTitle());

        // Follow and play data come from the passed entry here and are overwritten if the fetched
        // data has a first child.
        ActionsDTO actionsDTO = childrenDTO.getActions();
        if (actionsDTO != null) {
            followDTO = actionsDTO.getFollow();
            if (followDTO != null) {
                String followText = followDTO.getFollowText();
                mBinding.subTitle.setText(followText);
                isFollowed = followDTO.isFollowing();
                setFollowedText(isFollowed);
            }
            playDTO = actionsDTO.getPlay();
        }
        String description = childrenDTO.getDescription();
        // Both branches show the info text and the more marker and make the description area open
        // the description page; only the text differs.
        if (TextUtils.isEmpty(description)) {
            mBinding.info.setVisibility(View.VISIBLE);
            mBinding.info.setText("No description yet");
            mBinding.hasMore.setVisibility(View.VISIBLE);
            mBinding.describeLayout.setOnClickListener(this);
        } else {
            mBinding.info.setVisibility(View.VISIBLE);
            mBinding.info.setText(description);
            mBinding.hasMore.setVisibility(View.VISIBLE);
            mBinding.describeLayout.setOnClickListener(this);
        }

        // One request feeds the sharp cover, then the same request with a blur (radius 15,
        // sampling 50) and cross-fade feeds the background.
        GlideRequest<Drawable> glideRequest = GlideApp.with(this)
                .load(childrenDTO.getImage()).placeholder(R.drawable.tunein_placeholder);
        glideRequest.into(mBinding.cover);
        //高斯模糊背景
        glideRequest.transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.detailBg);
        String profileUrl = childrenDTO.getProfileUrl();
        // Stored before the fetch starts so the fetched data can pick the child fragment type.
        mType = childrenDTO.getType();
        // With no profile URL nothing is fetched and no child fragment is hosted.
        if (!TextUtils.isEmpty(profileUrl)) {
            getTuneinBrowseContentData(profileUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are bound to this fragment's lifecycle; stored show and hide results are
        // cleared first so a stale result is not delivered the moment a listener is registered.
        getChildFragmentManager().setFragmentResultListener(KEY_SET_STAY_HEIGHT_OFFSET, this, this);
        getChildFragmentManager().clearFragmentResult(KEY_SHOW_LOADING);
        getChildFragmentManager().setFragmentResultListener(KEY_SHOW_LOADING, this, this);
        getChildFragmentManager().clearFragmentResult(KEY_HIDE_LOADING);
        getChildFragmentManager().setFragmentResultListener(KEY_HIDE_LOADING, this, this);
        // Once playback starts the helper's callback opens the now-playing screen; a play failure
        // does nothing.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireActivity());
            }

            @Override
            public void onPlayFail() {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden: drop all result listeners and the playing callback so a hidden page neither
        // toggles its overlay nor opens the player; shown: register them exactly as onResume does.
        if (hidden) {
            getChildFragmentManager().clearFragmentResultListener(KEY_SET_STAY_HEIGHT_OFFSET);
            getChildFragmentManager().clearFragmentResultListener(KEY_SHOW_LOADING);
            getChildFragmentManager().clearFragmentResultListener(KEY_HIDE_LOADING);
            mTuneinHelper.setOnPlayingListener(null);
        } else {
            getChildFragmentManager().setFragmentResultListener(KEY_SET_STAY_HEIGHT_OFFSET, this, this);
            getChildFragmentManager().clearFragmentResult(KEY_SHOW_LOADING);
            getChildFragmentManager().setFragmentResultListener(KEY_SHOW_LOADING, this, this);
            getChildFragmentManager().clearFragmentResult(KEY_HIDE_LOADING);
            getChildFragmentManager().setFragmentResultListener(KEY_HIDE_LOADING, this, this);
            mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
                @Override
                public void onPlaying() {
                    mTuneinHelper.jumpMusicPlayingActivity(requireActivity());
                }

                @Override
                public void onPlayFail() {
                }
            });
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if (KEY_SHOW_LOADING.equals(requestKey)) {
            // Cancels any pending delayed hide so an earlier hide cannot remove the overlay this
            // request just showed.
            mBinding.viewLoading.removeCallbacks(mHideLoadingRunnable);
            if (mBinding.viewLoading.getVisibility() != View.VISIBLE) {
                mBinding.viewLoading.setVisibility(View.VISIBLE);
            }
        } else if (KEY_HIDE_LOADING.equals(requestKey)) {
            if (mBinding.viewLoading.getVisibility() != View.GONE) {
                // The hide waits 300 ms and is skipped when the overlay is already gone.
                mBinding.viewLoading.postDelayed(mHideLoadingRunnable, 300);
            }
        } else if (KEY_SET_STAY_HEIGHT_OFFSET.equals(requestKey)) {
            // Bundle.getInt yields 0 when the result lacks the offset key.
            mBinding.scrollView.setStayHeightOffset(result.getInt(KEY_STAY_HEIGHT_OFFSET));
        }
    }

    /**
     * Text and icon follow the follow state; text colors and the border are set the same in both
     * cases.
     */
    private void setFollowedText(boolean isFollowed) {
        if (isFollowed) {
            mBinding.favorText.setText(R.string.tunein_has_favored);
            mBinding.favorIcon.setImageResource(R.drawable.tunein_playlist_button_infavorite);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBinding.favorText.setText(R.string.tunein_favor);
            mBinding.favorIcon.setImageResource(R.drawable.tunein_playlist_button_favorite);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.white));
        }
        mBinding.favorCount.setTextColor(getResources().getColor(R.color.white_80));
        mBinding.favor.setBackgroundResource(R.drawable.tunein_shape_btn_favored_border);
    }

    @Override
    public void onClick(View v) {
        // The loading overlay also routes here but has no branch, so taps on it do nothing and
        // stay off the views beneath it.
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.play) {
            // Playing needs a PlayDTO, a canPlay flag and a non-empty guide id; every other case
            // shows the not-supported toast.
            if (playDTO != null) {
                String guideId = playDTO.getGuideId();
                if (playDTO.isCanPlay() && !TextUtils.isEmpty(guideId)) {
                    mTuneinHelper.play(requireActivity().getApplicationContext(), guideId);
                } else {
                    ToastUtil.showToast(requireActivity(), getString(R.string.tunein_msg_not_support_play));
                }
            } else {
                ToastUtil.showToast(requireActivity(), getString(R.string.tunein_msg_not_support_play));
            }
        } else if (id == R.id.favor) {
            // Without follow data the tap does nothing.
            if (followDTO != null) {
                if (isFollowed) {
                    String unFollowUrl = followDTO.getUnFollowUrl();
                    favorOrUnFavorTuneinChildren(unFollowUrl, false);
                } else {
                    String followUrl = followDTO.getFollowUrl();
                    favorOrUnFavorTuneinChildren(followUrl, true);
                }
            }
        } else if (id == R.id.describeLayout) {
            // Opens the description page with the current entry and, once loaded, its
            // classification.
            TuneinDescribleFragment fragment = new TuneinDescribleFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("children", childrenDTO);
            if (classification != null) {
                bundle.putSerializable("classification", classification);
            }
            fragment.setArguments(bundle);
            switchFragment(fragment);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1.0f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(1.0f);
            }
        }
        return false;
    }

    /**
     * Applies a fetched browse result: reads the classification, refreshes the header from the
     * first child, then hosts a child fragment with the non-card items.
     */
    private void setTuneinBrowseData(@NonNull CategoryRootVo mTuneinDataToPlay) {
        List<ItemDTO> items = mTuneinDataToPlay.getItems();
        MetadataDTO metadata = mTuneinDataToPlay.getMetadata();
        if (metadata != null) {
            PropertiesDTO properties = metadata.getProperties();
            if (properties != null) {
                classification = properties.getClassification();
            }
        }

        // An empty result shows the no-data text and hides the child container.
        if (items == null || items.isEmpty()) {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.fragmentContainer.setVisibility(View.GONE);
            return;
        }
        // Only the first item's first child refreshes the header; if it has no children, the
        // header from the arguments stays.
        List<ChildrenDTO> children = items.get(0).getChildren();
        if (children != null && !children.isEmpty()) {
            childrenDTO = children.get(0);

            GlideRequest<Drawable> glideRequest = GlideApp.with(this)
                    .load(childrenDTO.getImage()).placeholder(R.drawable.tunein_placeholder);
            glideRequest.into(mBinding.cover);
            //高斯模糊背景
            glideRequest.transform(new BlurTransformation(15, 50))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(mBinding.detailBg);

            ActionsDTO actionsDTO = childrenDTO.getActions();
            if (actionsDTO != null) {
                followDTO = actionsDTO.getFollow();
                if (followDTO != null) {
                    String followText = followDTO.getFollowText();
                    mBinding.subTitle.setText(followText);
                    isFollowed = followDTO.isFollowing();
                    setFollowedText(isFollowed);
                }
                playDTO = actionsDTO.getPlay();
            }
            String description = childrenDTO.getDescription();
            if (TextUtils.isEmpty(description)) {
                mBinding.info.setVisibility(View.VISIBLE);
                mBinding.info.setText("No description yet");
                mBinding.hasMore.setVisibility(View.VISIBLE);
                mBinding.describeLayout.setOnClickListener(this);
            } else {
                mBinding.info.setVisibility(View.VISIBLE);
                mBinding.info.setText(description);
                mBinding.hasMore.setVisibility(View.VISIBLE);
                mBinding.describeLayout.setOnClickListener(this);
            }
        }
        if (!items.isEmpty()) {
            mBinding.tvNoData.setVisibility(View.GONE);
            mBinding.fragmentContainer.setVisibility(View.VISIBLE);
            for (ItemDTO itemDTO : items) {
                // Items with container type "Card" are left out of the hosted list.
                if (!itemDTO.getContainerType().equals("Card")) {
                    itemDTOList.add(itemDTO);
                }
            }
            // The hosted fragment is a child of this fragment, so the fragment results it sends
            // reach the listeners registered on getChildFragmentManager().
            if (PROGRAM.equals(mType)) {
                TuneinDetailListFragment tuneinDetailListFragment = TuneinDetailListFragment.newInstance(new ItemDTOPack(itemDTOList));
                tuneinDetailListFragment.setFragmentManager(getFm());
                getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, tuneinDetailListFragment).commit();
            } else {
                TuneinDetailTabsFragment tuneinDetailTabsFragment = TuneinDetailTabsFragment.newInstance(new ItemDTOPack(itemDTOList));
                tuneinDetailTabsFragment.setFragmentManager(getFm());
                getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, tuneinDetailTabsFragment).commit();
            }
        } else {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.fragmentContainer.setVisibility(View.GONE);
        }
    }

    private void getTuneinBrowseContentData(String browseContentUrl) {
        // The progress bar shows on start and hides on completion or error; errors are otherwise
        // ignored, as is a null result.
        TuneinApi tuneinApi = TuneinApi.getInstance(requireContext());
        tuneinApi.getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                if (categoryRootVo != null) {
                    setTuneinBrowseData(categoryRootVo);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, browseContentUrl);

    }

    /**
     * Success sets the follow state to the requested one, shows a toast and repaints the button
     * without reading the response text; on error the state is left as it was.
     */
    private void favorOrUnFavorTuneinChildren(String url, boolean isFavor) {
        TuneinApi tuneinApi = TuneinApi.getInstance(requireContext());
        tuneinApi.favorOrUnfavorTuneinChildren(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(String value) {
                isFollowed = isFavor;
                ToastUtil.showToast(requireContext(), getString(R.string.tunein_favorites_updated));
                setFollowedText(isFollowed);
            }
        }, url);
    }
}
