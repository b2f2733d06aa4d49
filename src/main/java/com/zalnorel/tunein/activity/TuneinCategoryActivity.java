/*
 * Shows one browse level as a list, started from a ChildrenDTO extra named children or, when that
 * is absent, a FollowsDTO extra named follow. The chosen URL goes to getTuneinBrowseData, whose
 * result setTuneinBrowseData filters by dropping Card containers and converts through the shared
 * TuneinHelper into adapter rows, or else shows the no-result view. A profile page without items
 * triggers a second browse of its follows link. Row taps go to TuneinHelper.handleChildrenDTO,
 * More taps open TuneinSeeMoreActivity, and a pre-play callback starts playback, after which the
 * helper opens the playing screen.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinActivityCategoryBinding;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.FollowsDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PivotsDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TuneinCategoryActivity extends TuneinBaseAcitivity {

    private static final String TAG = "TuneinCategoryActivity";
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    private ChildrenDTO childrenDTO;
    /**
     * One helper holds both playback listeners and does the item conversion; the listeners set in
     * initView live on the same instance that handleChildrenDTO is given.
     */
    private final TuneinHelper mTuneinHelper = new TuneinHelper();
    private TuneinActivityCategoryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the activity manager so that closeAllActivities, called on logout, also
        // closes this screen.
        TuneinActivityManager.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void initView() {
        mBinding = TuneinActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        // A finish duration of 0 lets the footer close with no delay once loading ends.
        footer.setFinishDuration(0);
        mBinding.refreshLayout.setRefreshFooter(footer.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The guide id from pre-play goes straight back to the helper's play with the application
        // context; the custom-stream callback does nothing in this screen.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                mTuneinHelper.play(getApplicationContext(), guideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream item) {

            }
        });

        // A successful play opens the playing screen; onPlayFail does nothing here.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(TuneinCategoryActivity.this);
            }

            @Override
            public void onPlayFail() {

            }
        });
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object data) {
                // Only ChildrenDTO row data is handled; taps on rows carrying other data are
                // ignored.
                if (!(data instanceof ChildrenDTO)) {
                    return;
                }
                ChildrenDTO children = (ChildrenDTO) data;
                mTuneinHelper.handleChildrenDTO(TuneinCategoryActivity.this, children);
            }
        });
        mTuneinItemAdapter.setOnMoreClickListener(new TuneinItemAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(View v, Object itemDTO) {
                if (!(itemDTO instanceof ItemDTO)) {
                    return;
                }
                Intent intent = new Intent(TuneinCategoryActivity.this, TuneinSeeMoreActivity.class);
                intent.putExtra("item", (ItemDTO) itemDTO);
                startActivity(intent);
            }
        });

        mBinding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.list.setAdapter(mTuneinItemAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_divider_vertical, null);
        itemDecoration.setDrawable(drawable);
        mBinding.list.addItemDecoration(itemDecoration);

        // Without an intent only the no-result view is shown and no request is made.
        Intent intent = getIntent();
        if (intent == null) {
            mBinding.noResult.setVisibility(View.VISIBLE);
            return;
        }

        // The children extra takes priority, and follow is read only when children is missing;
        // each path shows no-result when its URL is empty.
        ChildrenDTO children = (ChildrenDTO) intent.getSerializableExtra("children");
        childrenDTO = children;
        if (children != null) {
            String title = children.getTitle();
            // Example: a ChildrenDTO with an empty title and an accessibility title "Jazz" shows
            // "Jazz" in the title bar.
            if (TextUtils.isEmpty(title)) {
                title = childrenDTO.getAccessibilityTitle();
            }
            mBinding.titleLayout.title.setText(title);
            String browseUrl = children.getBrowseUrl();
            if (!TextUtils.isEmpty(browseUrl)) {
                getTuneinBrowseData(browseUrl);
            } else {
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        } else {
            FollowsDTO follow = (FollowsDTO) intent.getSerializableExtra("follow");
            if (follow != null) {
                String displayName = follow.getDisplayName();
                mBinding.titleLayout.title.setText(displayName);
                String url = follow.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    getTuneinBrowseData(url);
                } else {
                    mBinding.noResult.setVisibility(View.VISIBLE);
                }

            } else {
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The url argument is the address the result came from, so the profile rule depends on it.
     * Example: a url containing /profiles/me that returns no items but a follows pivot leads to
     * one more request with the follows URL; that result returns here with the follows URL, so the
     * rule applies again only if it also contains /profiles/me.
     */
    private void setTuneinBrowseData(String url, CategoryRootVo categoryRootVo) {
        List<ItemDTO> items = categoryRootVo.getItems();
        if (items == null || items.isEmpty()) {
            // A profile page without items: browse the profile's follows instead
            if (url.contains("/profiles/me")) {
                PivotsDTO pivots = categoryRootVo.getItem().getPivots();
                if (pivots != null) {
                    FollowsDTO follows = pivots.getFollows();
                    if (follows != null) {
                        getTuneinBrowseData(follows.getUrl());
                    } else {
                        mBinding.noResult.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.noResult.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        } else {
            List<ItemDTO> itemDTOS = new ArrayList<>();
            for (ItemDTO item : items) {
                String containerType = item.getContainerType();
                // Example: three Card items give no items to convert, so the list is hidden and
                // no-result shown, while one Card plus one other item passes a single ItemDTO to
                // convert.
                if (!containerType.equals("Card")) {
                    itemDTOS.add(item);
                }
            }
            if (itemDTOS.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            } else {
                // A non-empty result makes the list visible and hides any no-result view.
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                mTuneinItemAdapter.setList(mTuneinHelper.convert(itemDTOS));
            }

        }
    }


    /**
     * Progress shows on start; onError hides it and shows no-result, while a null result only
     * hides the bar on completion and leaves the rest of the screen as it was.
     */
    private void getTuneinBrowseData(String url) {
        TuneinApi.getInstance(this).getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                if (categoryRootVo != null) {
                    setTuneinBrowseData(url, categoryRootVo);
                }
            }
        }, url);
    }
}
