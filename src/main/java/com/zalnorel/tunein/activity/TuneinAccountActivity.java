/*
 * Shows the signed-in account's profile and the list of items it follows, and lets the user sign
 * out. On creation the layout is bound and a profile request starts. A non-null profile fills the
 * header views and stores its follows link in mFollows, and only then is a second browse request
 * made with that link. That request's items, minus those of container type Card, become the list
 * rows. Pull-to-refresh repeats the same two-step load, a row tap opens TuneinSeeMoreActivity for
 * its ItemDTO, and a confirmed logout calls a device endpoint, clears the stored credentials and
 * reopens the web login screen.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ClickUtils;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.bean.SimpleItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinActivityAccountBinding;
import com.zalnorel.tunein.dialog.TuneinConfirmDialog;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.FollowsDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PivotsDTO;
import com.zalnorel.tuneinapi.bean.PropertiesDTO;
import com.zalnorel.tuneinapi.bean.UserInfoDTO;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.ProfileVo;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;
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

public class TuneinAccountActivity extends TuneinBaseAcitivity {

    /**
     * Container type whose items are left out of the follows list; the check is CARD.equals(type),
     * so an item with a null type is kept.
     */
    public static final String CARD = "Card";
    private static final String TAG = "TuneinAccountActivity";
    private TuneinActivityAccountBinding mBinding;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * Created lazily by getClickListener, so the back and logout buttons share one debouncing
     * instance and its debounce window.
     */
    private ClickUtils.OnDebouncingClickListener mClickListener;
    /**
     * Follows link taken from the last profile response; getTuneinFollowsInfo reads it, so
     * setTuneinAccountInfoData must run first. It is not cleared when a later profile has no item
     * or no pivots, so a refresh then reuses the earlier link.
     */
    private FollowsDTO mFollows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        mBinding = TuneinActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // finishRefresh runs right after the request starts, not when it ends, so the pull header
        // closes at once while the progress bar tracks the real load.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTuneinAccountInfo();
                refreshLayout.finishRefresh();
            }
        });

        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object data) {
                onListItemClick(data);
            }
        });

        mBinding.recyclerView.setAdapter(mTuneinItemAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // getDrawable may return null; the decoration then keeps its default divider instead of
        // the account divider.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_divider_vertical_account, null);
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
     * Rows are built in convertFollowsData with their ItemDTO as data, so this check only turns
     * away other data; passing the item as an extra requires ItemDTO to be Serializable or
     * Parcelable.
     */
    public void onListItemClick(Object object) {
        if (!(object instanceof ItemDTO)) {
            return;
        }

        ItemDTO itemDTO = (ItemDTO) object;
        Intent intent = new Intent(this, TuneinSeeMoreActivity.class);
        intent.putExtra("item", itemDTO);
        startActivity(intent);
    }

    /**
     * Builds the listener on first use and returns the same instance afterwards; it dispatches on
     * the clicked view's id, so only back and logout do anything.
     */
    private ClickUtils.OnDebouncingClickListener getClickListener() {
        if (mClickListener == null) {
            mClickListener = new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    int viewId = v.getId();
                    if (viewId == R.id.back) {
                        finish();
                    } else if (viewId == R.id.logout) {
                        showTuneinConfirmDialog();
                    }
                }
            };
        }
        return mClickListener;
    }

    private void getTuneinAccountInfo() {
        // onStart shows the progress bar and onCompleted or onError hide it; the follows request
        // begun from onNext can hide the bar again but never shows it.
        TuneinApi.getInstance(this).getTuneinAccountInfo(new Subscriber<ProfileVo>() {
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
                // A null profile ends the chain here; the follows request is made only after the
                // header and mFollows have been set from this profile.
                if (profileVo != null) {
                    setTuneinAccountInfoData(profileVo);
                    getTuneinFollowsInfo();
                }
            }
        });
    }

    /**
     * A missing item leaves every header view unchanged, while a missing properties or user-info
     * block only skips the email field.
     */
    private void setTuneinAccountInfoData(ProfileVo profileVo) {
        ItemDTO item = profileVo.getItem();
        if (item == null) {
            return;
        }

        String itemname = item.getTitle();
        GlideApp.with(this)
                .load(profileVo.getItem().getImage())
                .placeholder(R.drawable.tunein_placeholder)
                .into(mBinding.coverImage);
        mBinding.name.setText(itemname);
        String subtitle = item.getSubtitle();
        mBinding.subTitle.setText(subtitle);
        PropertiesDTO properties = item.getProperties();
        if (properties != null) {
            UserInfoDTO userInfo = properties.getUserInfo();
            if (userInfo != null) {
                String email = userInfo.getEmail();
                mBinding.email.setText(email);
            }
        }
        PivotsDTO pivots = item.getPivots();
        if (pivots != null) {
            mFollows = pivots.getFollows();
        }
    }

    /**
     * Reads mFollows into a local so the URL passed to the request is the one checked here.
     * Without a follows link no request is made and the list keeps its previous rows.
     */
    private void getTuneinFollowsInfo() {
        FollowsDTO follows = mFollows;
        if (follows == null) {
            Log.w(TAG, "getTuneinFollowsInfo: follows == null");
            return;
        }

        // This subscriber has no onStart override, so the progress bar is not shown again for the
        // follows load.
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
            public void onNext(CategoryRootVo categoryRootVo) {
                if (categoryRootVo == null) {
                    Log.w(TAG, "getTuneinFollowsInfo: categoryRootVo == null");
                    return;
                }
                setList(categoryRootVo);
            }
        }, follows.getUrl());

    }

    private void setList(CategoryRootVo categoryRootVo) {
        List<TuneinItemVo> itemVoList = convertFollowsData(categoryRootVo);
        mTuneinItemAdapter.setList(itemVoList);
    }

    private List<TuneinItemVo> convertFollowsData(CategoryRootVo categoryRootVo) {
        // A null or empty item list clears the adapter.
        List<ItemDTO> items = categoryRootVo.getItems();
        List<TuneinItemVo> itemVoList = new ArrayList<>();
        if (items == null) {
            return itemVoList;
        }
        // Example: items whose container types are Card, another type and null give two rows,
        // because only an exact Card match is skipped. Each row keeps its ItemDTO as data, which
        // onListItemClick relies on.
        for (ItemDTO item : items) {
            String type = item.getContainerType();
            if (CARD.equals(type)) {
                continue;
            }
            SimpleItemVo itemVo = new SimpleItemVo();
            itemVo.setId(item.getGuideId());
            itemVo.setTitle(item.getTitle());
            itemVo.setData(item);
            itemVoList.add(itemVo);
        }
        return itemVoList;
    }

    /**
     * sendLogout is reached only through the dialog's onConfirm callback.
     */
    private void showTuneinConfirmDialog() {
        TuneinConfirmDialog dialog = new TuneinConfirmDialog(this
                , getString(R.string.tunein_msg_logout_tips)
                , new TuneinConfirmDialog.onDialogClickListener() {
            @Override
            public void onConfirm(View view) {
                sendLogout();
            }
        });
        dialog.show();

    }

    private void sendLogout() {
        // The sign-out address is built from the current device through Utils.toUrl, with the
        // service tag as the query value.
        String url = Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/signOutMusicServicePlatform?tag=%s", "tuneInradio"));
        OkGo.get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // All three stored values are blanked before initTuneinToken is called on
                        // the shared API instance.
                        TuneinConfig.setTuneinRefreshToken(TuneinAccountActivity.this, "");
                        TuneinConfig.setTuneinAccessToken(TuneinAccountActivity.this, "");
                        TuneinConfig.setTuneinUsername(TuneinAccountActivity.this, "");
                        TuneinApi.getInstance(TuneinAccountActivity.this).initTuneinToken();
                        // Closes the activities registered with the manager, which category
                        // screens join in onCreate, then opens login and finishes this screen,
                        // which does not register itself.
                        TuneinActivityManager.getInstance().closeAllActivities();
                        Intent intent = new Intent(TuneinAccountActivity.this, TuneinWebLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
