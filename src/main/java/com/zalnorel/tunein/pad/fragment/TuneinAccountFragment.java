/*
 * Shows the signed-in account on the pad UI: profile header, a list of followed entries, a back
 * button and a confirmed logout. getTuneinAccountInfo loads the profile and, when one arrives,
 * setTuneinAccountInfoData fills the header and records mFollows. getTuneinFollowsInfo then loads
 * the follows URL, and setList shows the result. The two calls must run in that order because the
 * second needs mFollows. Tapping an entry opens TuneinSeeMoreFragment. Logout sends a sign-out
 * request, clears the stored tokens and moves to the web login fragment.
 */
package com.zalnorel.tunein.pad.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ClickUtils;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.bean.SimpleItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinFragmentAccountBinding;
import com.zalnorel.tunein.dialog.TuneinConfirmDialog;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.FollowsDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PivotsDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;
import com.zalnorel.tuneinapi.bean.UserInfoDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.ProfileVo;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Subscriber;

public class TuneinAccountFragment extends TuneinBaseFragment<TuneinFragmentAccountBinding> {
    private static final String TAG = "TuneinAccountActivity";
    /**
     * Items whose containerType equals this value are left out of the follows list.
     */
    public static final String CARD = "Card";
    private TuneinFragmentAccountBinding mBinding;
    /**
     * Taken from the profile's pivots, and its URL drives the follows request. A profile without
     * item or pivots leaves the previous value in place.
     */
    private FollowsDTO mFollows;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * One debouncing listener is created lazily and shared by the back and logout views; it
     * dispatches on the view id.
     */
    private ClickUtils.OnDebouncingClickListener mClickListener;

    @Override
    public void initView() {
        mBinding = getBinding();
        ClassicsHeader header = new ClassicsHeader(requireContext());
        mBinding.refreshLayout.setRefreshHeader(header);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is closed at once, without waiting for the response; the
                // progress bar shows the request instead.
                getTuneinAccountInfo();
                refreshLayout.finishRefresh();
            }
        });

        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                onListItemClick(data);
            }
        });
        mBinding.recyclerView.setAdapter(mTuneinItemAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_divider_vertical_account, null);
        // The default divider stays when the account divider drawable cannot be resolved.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.titleLayout.back.setOnClickListener(getClickListener());

        mBinding.titleLayout.title.setText(R.string.tunein_account_center);

        mBinding.logout.setOnClickListener(getClickListener());

        getTuneinAccountInfo();
    }

    /**
     * Only ItemDTO entries open anything; the item is passed to TuneinSeeMoreFragment under the
     * "item" key.
     */
    public void onListItemClick(Object object) {
        if (!(object instanceof ItemDTO)) {
            return;
        }
        ItemDTO itemDTO = (ItemDTO) object;
        final TuneinSeeMoreFragment seeMoreFragment = new TuneinSeeMoreFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("item", itemDTO);
        seeMoreFragment.setArguments(bundle);
        switchFragment(seeMoreFragment);
    }

    private ClickUtils.OnDebouncingClickListener getClickListener() {
        if (mClickListener == null) {
            mClickListener = new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    final int id = v.getId();
                    if (id == R.id.back) {
                        remove();
                    } else if (id == R.id.logout) {
                        showTuneinConfirmDialog();
                    }
                }
            };
        }
        return mClickListener;
    }

    /**
     * The progress bar is visible from start until completion or error. A non-null profile first
     * fills the header and then triggers the follows request, which depends on the mFollows just
     * set.
     */
    private void getTuneinAccountInfo() {
        TuneinApi.getInstance(requireContext()).getTuneinAccountInfo(new Subscriber<ProfileVo>() {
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
            public void onNext(ProfileVo profileVo) {
                if (profileVo != null) {
                    setTuneinAccountInfoData(profileVo);
                    getTuneinFollowsInfo();
                }
            }
        });
    }

    private void setTuneinAccountInfoData(ProfileVo profileVo) {
        final ItemDTO item = profileVo.getItem();
        // With no item, nothing is updated, and mFollows keeps its earlier value.
        if (item == null) {
            return;
        }

        final String title = item.getTitle();
        GlideApp.with(this).load(profileVo.getItem().getImage()).placeholder(R.drawable.tunein_placeholder).into(mBinding.coverImage);
        mBinding.name.setText(title);

        final String subTitle = item.getSubtitle();
        mBinding.subTitle.setText(subTitle);

        final PropertiesDTO properties = item.getProperties();
        // The email is set only when both properties and userInfo exist; otherwise the view keeps
        // its previous text.
        if (properties != null) {
            final UserInfoDTO userInfo = properties.getUserInfo();
            if (userInfo != null) {
                mBinding.email.setText(userInfo.getEmail());
            }
        }

        final PivotsDTO pivots = item.getPivots();
        if (pivots != null) {
            mFollows = pivots.getFollows();
        }
    }

    /**
     * Without a follows entry no request is sent and the list is left as it was. A null result is
     * logged and likewise changes nothing. Completion or error hides the progress bar again.
     */
    private void getTuneinFollowsInfo() {
        if (mFollows == null) {
            Log.w(TAG, "getTuneinFollowsInfo: follows == null");
            return;
        }
        TuneinApi.getInstance(requireContext()).getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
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
                if (categoryRootVo == null) {
                    Log.w(TAG, "getTuneinFollowsInfo: categoryRootVo == null");
                    return;
                }
                setList(categoryRootVo);
            }
        }, mFollows.getUrl());
    }

    private void setList(CategoryRootVo categoryRootVo) {
        List<TuneinItemVo> itemVoList = convertFollowsData(categoryRootVo);
        mTuneinItemAdapter.setList(itemVoList);
    }

    /**
     * A null item list yields an empty list, which clears the shown rows. Each non-"Card" item
     * becomes a SimpleItemVo with id, title and the ItemDTO as data. For example, 3 items with one
     * Card give 2 rows.
     */
    private List<TuneinItemVo> convertFollowsData(CategoryRootVo categoryRootVo) {
        List<ItemDTO> items = categoryRootVo.getItems();
        List<TuneinItemVo> dataList = new ArrayList<>();
        if (items == null) {
            return dataList;
        }
        for (ItemDTO item : items) {
            final String containerType = item.getContainerType();
            if (CARD.equals(containerType)) {
                continue;
            }
            SimpleItemVo vo = new SimpleItemVo();
            vo.setId(item.getGuideId());
            vo.setTitle(item.getTitle());
            vo.setData(item);
            dataList.add(vo);
        }
        return dataList;
    }

    private void showTuneinConfirmDialog() {
        // Only the confirm action is wired; it sends the logout.
        TuneinConfirmDialog dialog = new TuneinConfirmDialog(requireContext(), getString(R.string.tunein_msg_logout_tips), new TuneinConfirmDialog.onDialogClickListener() {
            @Override
            public void onConfirm(View v) {
                sendLogout();
            }
        });
        dialog.show();
    }

    /**
     * Sends a GET with tag "tuneInradio" to the sign-out path on the URL that Utils.toUrl builds
     * from getDevice(). Only onSuccess is overridden here, so nothing in this fragment reacts to a
     * failed request. On success the refresh token, access token and username are set to empty
     * strings, and initTuneinToken is called on the API.
     */
    private void sendLogout() {
        OkGo.get(Utils.toUrl(getDevice(),
                        String.format("/SelnoliaMusicControl/v2/signOutMusicServicePlatform?tag=%s", "tuneInradio")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TuneinConfig.setTuneinRefreshToken(requireContext(), "");
                        TuneinConfig.setTuneinAccessToken(requireContext(), "");
                        TuneinConfig.setTuneinUsername(requireContext(), "");
                        TuneinApi.getInstance(requireContext()).initTuneinToken();

                        mBinding.progressBar.setVisibility(View.VISIBLE);
                        switchFragment(new TuneinWebLoginFragment());
                        // After the switch to the login fragment is requested, the UI handler
                        // hides the progress bar and calls removeAll 500 ms later.
                        getUiHandler().postDelayed(() -> {
                            mBinding.progressBar.setVisibility(View.GONE);
                            removeAll();
                        }, 500);
                    }
                });
    }

    /**
     * Called by the base fragment to inflate the layout without attaching it to the parent;
     * getBinding in initView returns the result.
     */
    @Override
    public TuneinFragmentAccountBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return TuneinFragmentAccountBinding.inflate(inflater, viewGroup, false);
    }
}
