/*
 * Shows a browsable list for one category or followed entry handed in through the fragment
 * arguments, fetching it by URL and rendering its non-"Card" sections in a vertical RecyclerView.
 * initView wires the refresh header and footer, back button, playback listeners and adapter
 * clicks, then reads "children" or, failing that, "follow" from the arguments to pick a title and
 * browse URL. getTuneinBrowseData subscribes to the browse request and toggles the progress bar,
 * and its onNext hands each result to setTuneinBrowseData. That method fills the adapter, shows
 * the no-result view, or, for the own profile URL, starts a second request for the profile's
 * follows URL.
 */
package com.zalnorel.tunein.pad.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinPadCategoryBinding;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.FollowsDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PivotsDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TuneinCategoryAcFragment extends TuneinBaseFragment<TuneinPadCategoryBinding> {

    private static final String TAG = "TuneinCategoryFragment";
    /**
     * Set at the start of initView and used by every later method and callback, so none of them
     * may run before initView.
     */
    private TuneinPadCategoryBinding mBinding;
    /**
     * Filled from the "children" argument; the item click listener declares a local of the same
     * name that shadows it.
     */
    private ChildrenDTO childrenDTO;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * One helper instance is shared by the playback listeners, the child-item navigation and the
     * conversion of sections into adapter rows.
     */
    private final TuneinHelper mTuneinHelper = new TuneinHelper();

    @Override
    public void initView() {
        mBinding = getBinding();

        ClassicsHeader mClassicsHeader = new ClassicsHeader(requireContext());
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = new ClassicsFooter(requireContext());
        mClassicsFooter.setFinishDuration(0);
        mBinding.refreshLayout.setRefreshFooter(
                mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.titleLayout.back.setOnClickListener(v -> remove());

        // When the helper reports a guide id ready to play, playback is started with the
        // application context rather than the activity.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                mTuneinHelper.play(requireActivity().getApplicationContext(), guideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream tuneinCustomStream) {

            }
        });
        // Once playback has started, the user is taken to the now-playing screen.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireActivity());
            }

            @Override
            public void onPlayFail() {

            }
        });

        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // Clicks on rows whose data is not a ChildrenDTO are ignored.
                if (!(item instanceof ChildrenDTO)) return;
                ChildrenDTO childrenDTO = (ChildrenDTO) item;
                // The helper may return null, in which case the click does nothing.
                TuneinBaseFragment tuneinBaseFragment = mTuneinHelper.handleChildrenDTOPad(requireContext(), childrenDTO);
                if (tuneinBaseFragment != null) switchFragment(tuneinBaseFragment);
            }
        });
        mTuneinItemAdapter.setOnMoreClickListener(new TuneinItemAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(View view, Object item) {
                // The "more" action only reacts to whole sections (ItemDTO); the section is passed
                // to the see-more fragment under the key "item".
                if (!(item instanceof ItemDTO)) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", (ItemDTO) item);
                TuneinSeeMoreFragment tuneinSeeMoreFragment = new TuneinSeeMoreFragment();
                tuneinSeeMoreFragment.setArguments(bundle);
                switchFragment(tuneinSeeMoreFragment);
            }
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(mTuneinItemAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_divider_vertical, null);
        dividerItemDecoration.setDrawable(drawable);
        mBinding.list.addItemDecoration(dividerItemDecoration);

        Bundle bundle = getArguments();
        // Without arguments nothing is fetched; the list stays empty and only the no-result view
        // shows.
        if (bundle == null) {
            mBinding.noResult.setVisibility(View.VISIBLE);
            return;
        }

        // "children" wins over "follow": the follow entry is read only when no children entry was
        // passed.
        childrenDTO = (ChildrenDTO) bundle.getSerializable("children");
        if (childrenDTO != null) {
            String title = childrenDTO.getTitle();
            // An empty display title falls back to the accessibility title.
            if (TextUtils.isEmpty(title)) {
                title = childrenDTO.getAccessibilityTitle();
            }
            mBinding.titleLayout.title.setText(title);

            String url = childrenDTO.getBrowseUrl();
            if (!TextUtils.isEmpty(url)) {
                getTuneinBrowseData(url);
            } else {
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        } else {
            FollowsDTO followsDTO = (FollowsDTO) bundle.getSerializable("follow");
            if (followsDTO != null) {
                mBinding.titleLayout.title.setText(followsDTO.getDisplayName());
                String url = followsDTO.getUrl();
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

    @Override
    public TuneinPadCategoryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TuneinPadCategoryBinding.inflate(inflater, container, false);
    }

    /**
     * url is the address that produced categoryRootVo; it is needed only to recognise the own
     * profile page.
     */
    private void setTuneinBrowseData(String url, CategoryRootVo categoryRootVo) {
        List<ItemDTO> itemDTOS = categoryRootVo.getItems();
        if (itemDTOS == null || itemDTOS.isEmpty()) {
            // The own profile carries no items; follow its "follows" pivot instead
            if (url.contains("/profiles/me")) {
                ItemDTO mItemDTO = categoryRootVo.getItem();
                PivotsDTO mPivotsDTO = mItemDTO.getPivots();
                if (mPivotsDTO != null) {
                    FollowsDTO mFollowsDTO = mPivotsDTO.getFollows();
                    if (mFollowsDTO != null) {
                        // The follows URL does not contain "/profiles/me" as checked here only if
                        // the service returns a different path, so an empty follows page ends in
                        // the no-result view.
                        getTuneinBrowseData(mFollowsDTO.getUrl());
                    } else mBinding.noResult.setVisibility(View.VISIBLE);
                } else mBinding.noResult.setVisibility(View.VISIBLE);
            } else mBinding.noResult.setVisibility(View.VISIBLE);
        } else {
            List<ItemDTO> list = new ArrayList<>();
            for (ItemDTO itemDTO : itemDTOS) {
                // Sections whose container type is "Card" are dropped; for sections typed Card,
                // List and Gallery, two remain.
                if (!itemDTO.getContainerType().equals("Card")) {
                    list.add(itemDTO);
                }
            }

            if (!list.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                // The kept sections are converted into row objects and replace the adapter's
                // current list.
                List<TuneinItemVo> itemDTOList = mTuneinHelper.convert(list);
                mTuneinItemAdapter.setList(itemDTOList);
            } else {
                // If every section was a Card, the list is hidden and the no-result view shown
                // instead.
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getTuneinBrowseData(final String url) {
        // url is passed to the request and also captured by onNext, so the result handler knows
        // which address answered.
        TuneinApi.getInstance(requireContext()).getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                // The progress bar is hidden both on completion and on error, so it never stays
                // visible after the request ends.
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Any request failure shows the no-result view, but any rows already in the list
                // stay in place.
                mBinding.noResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                // A null result is skipped, leaving the current views unchanged.
                if (categoryRootVo != null) {
                    setTuneinBrowseData(url, categoryRootVo);
                }
            }

            @Override
            public void onStart() {
                // The progress bar is shown as the subscription starts, before any result can
                // arrive.
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, url);
    }
}
