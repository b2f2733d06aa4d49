/*
 * Shows the detail screen for one browse entry passed in the Intent under "children". It fills the
 * title, follow state, description and cover/blurred background right away. If the entry has a
 * profile URL, it then fetches a browse result, redraws the header from the first child of the
 * first item, and hosts a list or tabs fragment built from the non-"Card" items. The play and
 * favor buttons act on playDTO and followDTO, which both the Intent path and the network path
 * overwrite. Child fragments report back through fragment results that drive the loading overlay
 * and the scroll view's stay-height offset.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.ItemDTOPack;
import com.zalnorel.tunein.databinding.TuneinActivityCategoryDetailBinding;
import com.zalnorel.tunein.fragment.TuneinDetailListFragment;
import com.zalnorel.tunein.fragment.TuneinDetailTabsFragment;
import com.zalnorel.tunein.util.ImageUtils;
import com.zalnorel.tunein.util.TuneinUtils;
import com.zalnorel.tunein.view.TuneinDetailNestedScrollView;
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
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscriber;

public class TuneinCategoryDetailActivity extends TuneinBaseAcitivity implements View.OnClickListener, View.OnTouchListener, FragmentResultListener {

    /**
     * Bundle key read from the result delivered under KEY_SET_STAY_HEIGHT_OFFSET, not a request
     * key itself.
     */
    public static final String KEY_STAY_HEIGHT_OFFSET = "stayHeightOffset";
    public static final String KEY_SET_STAY_HEIGHT_OFFSET = "setStayHeightOffset";
    public static final String KEY_SHOW_LOADING = "showLoading";
    public static final String KEY_HIDE_LOADING = "hideLoading";

    /**
     * Compared with mType, the entry's type, to choose between the single-list fragment and the
     * tabs fragment.
     */
    public static final String PROGRAM = "Program";
    private TuneinActivityCategoryDetailBinding mBinding;

    private final TuneinHelper mTuneinHelper = new TuneinHelper();

    /**
     * Starts as the entry from the Intent and is replaced by the first child of the browse
     * response when one exists; the describe click always forwards whichever value is current.
     */
    private ChildrenDTO childrenDTO;

    /**
     * Seeded from followDTO.isFollowing() and changed afterwards only when a follow/unfollow
     * request emits onNext; it decides which URL the favor button calls.
     */
    private boolean isFollowed = false;

    private String mType;
    /**
     * Filled with the non-"Card" items of a browse response and wrapped for the fragment; it is
     * only appended to, never cleared.
     */
    private final List<ItemDTO> itemDTOList = new ArrayList<>();
    private FollowDTO followDTO = null;
    private PlayDTO playDTO = null;
    /**
     * Set only from the browse response metadata, so it stays null until that arrives and the
     * description screen then gets no "classification" extra.
     */
    private ClassificationDTO classification;

    /**
     * Posted with a 300 ms delay on KEY_HIDE_LOADING and removed on KEY_SHOW_LOADING, so one
     * instance is enough to cancel a pending hide.
     */
    private final Runnable mHideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mBinding.viewLoading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        TuneinActivityManager.getInstance().addActivity(this);
        // initView creates mBinding, so every later callback that touches views depends on this
        // call having run.
        initView();
    }

    @Override
    public void initView() {
        mBinding = TuneinActivityCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must come after setContentView because it reads layout params from the inflated binding.
        handleTopBarAndNavViewHeight();

        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);

        // These touch listeners only dim the buttons while they are pressed and return false, so
        // the click listeners above still fire.
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);

        mBinding.viewLoading.setOnClickListener(this);

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Despite the names, this is the content height and the next line is the viewport
                // height; their difference is the maximum scroll distance.
                int scrollViewHeight  = v.getChildAt(0).getMeasuredHeight();
                int contentHeight = v.getMeasuredHeight();

                // Skips callbacks where the vertical position did not change, such as purely
                // horizontal scrolls.
                if(scrollY > oldScrollY || scrollY < oldScrollY){
                    // The fade completes after two thirds of the scroll range. For example, with a
                    // range of 900 px, scrollY 300 gives 300/900*1.5 = 0.5, and scrollY 600 gives
                    // 1.0, which is then clamped.
                    float alpha = Math.min(1f, (float)scrollY / (scrollViewHeight - contentHeight) * 1.5f);
                    // The top bar goes from transparent to opaque dark grey, with the alpha scaled
                    // to 0..255, while the top title fades in at the same rate.
                    findViewById(R.id.layout_topBar).setBackgroundColor(Color.argb((int) (255 * alpha), 15, 15, 15));
                    findViewById(R.id.tv_topTitle).setAlpha(alpha);
                }
            }
        });

        final Intent intent = getIntent();
        // With no Intent or no entry the screen keeps its layout defaults, and no fetch is
        // started.
        if (intent == null) return;
        childrenDTO = (ChildrenDTO)intent.getSerializableExtra("children");
        if (childrenDTO == null) return;
        mBinding.title.setText(childrenDTO.getTitle());
        mBinding.tvTopTitle.setText(childrenDTO.getTitle());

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
        // Both branches show the info text and the more indicator and make the description area
        // clickable; only the text differs.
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

        // The request is loaded into the cover first; the same request then gets a blur and a
        // cross-fade and is loaded into the background, so both views show the same image.
        GlideRequest<Drawable> request = GlideApp.with(this)
                .load(childrenDTO.getImage())
                .placeholder(R.drawable.tunein_placeholder);
        request.into(mBinding.cover);
        request.transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.detailBg);

        String profileUrl = childrenDTO.getProfileUrl();
        mType = childrenDTO.getType();
        // Without a profile URL nothing is fetched, so the fragment container is never filled.
        if (!TextUtils.isEmpty(profileUrl)) {
            getTuneinBrowseContentData(profileUrl);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are registered in onStart and cleared in onStop, with this activity as
        // lifecycle owner, so fragment results are handled only while the screen is started.
        getSupportFragmentManager().setFragmentResultListener(KEY_SET_STAY_HEIGHT_OFFSET, this, this);
        // Clearing a stored show/hide result before re-registering stops a stale loading result
        // from being delivered the moment the listener is set; a pending stay-height result is
        // kept and still applied.
        getSupportFragmentManager().clearFragmentResult(KEY_SHOW_LOADING);
        getSupportFragmentManager().setFragmentResultListener(KEY_SHOW_LOADING, this, this);
        getSupportFragmentManager().clearFragmentResult(KEY_HIDE_LOADING);
        getSupportFragmentManager().setFragmentResultListener(KEY_HIDE_LOADING, this, this);

        // A successful play opens the now-playing screen; a failed play does nothing here.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(TuneinCategoryDetailActivity.this);
            }

            @Override
            public void onPlayFail() {
                //empty
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().clearFragmentResultListener(KEY_SET_STAY_HEIGHT_OFFSET);
        getSupportFragmentManager().clearFragmentResultListener(KEY_SHOW_LOADING);
        getSupportFragmentManager().clearFragmentResultListener(KEY_HIDE_LOADING);

        // Detaching the listener keeps playback callbacks that arrive while stopped from launching
        // the playing screen.
        mTuneinHelper.setOnPlayingListener(null);
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if (KEY_SHOW_LOADING.equals(requestKey)) {
            // Cancels a hide posted within the last 300 ms, so a show that quickly follows a hide
            // leaves the overlay visible.
            mBinding.viewLoading.removeCallbacks(mHideLoadingRunnable);
            if(mBinding.viewLoading.getVisibility() != View.VISIBLE) {
                mBinding.viewLoading.setVisibility(View.VISIBLE);
            }
        } else if(KEY_HIDE_LOADING.equals(requestKey)){
            if(mBinding.viewLoading.getVisibility() != View.GONE) {
                // Hiding waits 300 ms but showing is immediate. A show that arrives inside that
                // window cancels the pending runnable.
                mBinding.viewLoading.postDelayed(mHideLoadingRunnable, 300);
            }
        } else if(KEY_SET_STAY_HEIGHT_OFFSET.equals(requestKey)){
            // getInt returns 0 when the key is missing, which resets the offset.
            mBinding.scrollView.setStayHeightOffset(result.getInt(KEY_STAY_HEIGHT_OFFSET));
        }
    }

    /**
     * Top bar height is the status bar height plus the sub bar's fixed height; for example, 24 +
     * 56 gives 80 px, which is also given to the scroll view as its stay height.
     */
    private void handleTopBarAndNavViewHeight() {
        int statusBarHeight = getStatusBarHeight();
        TuneinDetailNestedScrollView scrollView = mBinding.scrollView;
        ViewGroup layoutTopBar = mBinding.layoutTopBar;
        int subTopOver = mBinding.layoutSubTopBar.getLayoutParams().height;
        ViewGroup.LayoutParams layoutParams = layoutTopBar.getLayoutParams();
        layoutParams.height = statusBarHeight + subTopOver;
        layoutTopBar.setLayoutParams(layoutParams);
        scrollView.setStayHeight(layoutParams.height);
    }

    /**
     * Only the label and icon depend on the state; the text color, count color and border
     * background are set the same way in both cases.
     */
    private void setFollowedText(boolean isFollowed) {
        if(isFollowed) {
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
        int id = v.getId();
        if(id == R.id.back) {
            finish();
        } else if(id == R.id.play) {
            // Playback needs a PlayDTO whose canPlay flag is true and whose guide ID is non-empty;
            // every other case shows the same toast.
            if (playDTO != null) {
                String guideId = playDTO.getGuideId();
                if(playDTO.isCanPlay() && !TextUtils.isEmpty(guideId)) {
                    mTuneinHelper.play(getApplicationContext(), guideId);
                } else {
                    ToastUtil.showToast(this, getString(R.string.tunein_msg_not_support_play));
                }
            } else {
                ToastUtil.showToast(this, getString(R.string.tunein_msg_not_support_play));
            }
        } else if(id == R.id.favor) {
            // Without follow data the tap is ignored with no feedback.
            if (followDTO != null) {
                if(isFollowed) {
                    // The local state is not changed here; it flips only when the request
                    // succeeds.
                    favorOrUnFavorTuneinChildren(followDTO.getUnFollowUrl(), false);
                } else {
                    favorOrUnFavorTuneinChildren(followDTO.getFollowUrl(), true);
                }
            }
        } else if (id == R.id.describeLayout) {
            // Forwards the current childrenDTO, which may be the child taken from the browse
            // response rather than the original extra.
            Intent intent = new Intent(this, TuneinDescribleActivity.class);
            intent.putExtra("children", childrenDTO);
            if (classification != null) {
                intent.putExtra("classification", classification);
            }
            startActivity(intent);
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
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(1f);
            }
        }
        // Returning false leaves the event unconsumed, so the click still reaches onClick.
        return false;
    }

    /**
     * Reads the classification from the response metadata. If the first item has children, it
     * replaces childrenDTO with the first child and redraws the cover, follow state, play data and
     * description in the same way as initView, though the titles are left unchanged. It then
     * builds the fragment from the items.
     */
    private void setTuneinBrowseData(CategoryRootVo data) {
        List<ItemDTO> items = data.getItems();
        MetadataDTO metadata = data.getMetadata();
        if(metadata != null) {
            PropertiesDTO properties = metadata.getProperties();
            if (properties != null) {
                classification = properties.getClassification();
            }
        }
        // A null or empty item list shows the no-data text and hides the fragment container.
        if (items != null && !items.isEmpty()) {
            ItemDTO itemDTO = items.get(0);
            List<ChildrenDTO> children = itemDTO.getChildren();
            if (children != null && !children.isEmpty()) {
                childrenDTO = children.get(0);

                GlideRequest<Drawable> request = GlideApp.with(this)
                        .load(childrenDTO.getImage())
                        .placeholder(R.drawable.tunein_placeholder);
                request.into(mBinding.cover);
                request.transform(new BlurTransformation(15, 50))
                        .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                        .into(mBinding.detailBg);

                ActionsDTO actionsDTO = childrenDTO.getActions();
                if (actionsDTO != null) {
                    // followDTO and playDTO are overwritten only when the new child has actions;
                    // otherwise the values from the Intent stay in effect.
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
                for (ItemDTO item : items) {
                    // Items whose container type is "Card" are left out of the list given to the
                    // fragment.
                    if(!item.getContainerType().equals("Card")){
                        itemDTOList.add(item);
                    }
                }
                // A "Program" entry gets one list fragment; any other type, including null, gets
                // the tabs fragment. Using replace means a later response swaps out the earlier
                // fragment.
                if(PROGRAM.equals(mType)){
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, TuneinDetailListFragment.newInstance(new ItemDTOPack(itemDTOList))).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, TuneinDetailTabsFragment.newInstance(new ItemDTOPack(itemDTOList))).commit();
                }
            } else {
                mBinding.tvNoData.setVisibility(View.VISIBLE);
                mBinding.fragmentContainer.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvNoData.setVisibility(View.VISIBLE);
            mBinding.fragmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar is shown on start and hidden on completion or error; errors are otherwise
     * ignored, and a null onNext value is skipped.
     */
    private void getTuneinBrowseContentData(String url) {
        TuneinApi.getInstance(this).getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryRootVo data) {
                if (data != null) {
                    setTuneinBrowseData(data);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, url);
    }

    /**
     * On onNext, the follow state becomes the requested value whatever the response string says;
     * an error leaves the state and button unchanged, with no message.
     */
    private void favorOrUnFavorTuneinChildren(String url, boolean isFavor) {
        TuneinApi.getInstance(this).favorOrUnfavorTuneinChildren(new Subscriber<String>() {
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
            public void onNext(String s) {
                isFollowed = isFavor;
                ToastUtil.showToast(TuneinCategoryDetailActivity.this, getString(R.string.tunein_favorites_updated));
                setFollowedText(isFollowed);
            }
        }, url);
    }

    private int getStatusBarHeight() {
        return TuneinUtils.getStatusBarHeight(this, getWindow());
    }
}
