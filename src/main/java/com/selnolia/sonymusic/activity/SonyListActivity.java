/*
 * Hosts one SonyListFragment whose kind is chosen by the intent's type, and provides a title bar
 * with back, filter, sort and create-playlist buttons. onCreate reads the intent extras, then
 * setData sets the title and which buttons show, and addFragment builds the matching fragment and
 * places it in content_layout. The filter and sort dialogs read current values from the fragment
 * and push the user's choice back into it. Integer events on the default EventBus are relayed to
 * the fragment while the activity is registered.
 */
package com.selnolia.sonymusic.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.databinding.ActivitySonyListBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyAlbumFilterDialog;
import com.selnolia.sonymusic.dialog.SonyAlbumSortDialog;
import com.selnolia.sonymusic.dialog.SonyCreatePlaylistDialog;
import com.selnolia.sonymusic.fragment.SonyListFragment;
import com.selnolia.sonymusiclibrary.bean.Content;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑列表、歌曲列表
 */
public class SonyListActivity extends SonyBaseActivity implements View.OnClickListener {

    private ActivitySonyListBinding binding;
    private SonyCategoryBean.SubCategory subCategory;
    /**
     * Defaults to -1 when the extra is missing.
     */
    private int type;
    /**
     * Stays null when type matches no case, or when an album list has no subCategory. Every use
     * checks for null.
     */
    private SonyListFragment listFragment;
    private String title;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int channelId;
    private Content content;

    /**
     * Receives any Integer posted to the default EventBus, delivered on the main thread because it
     * touches the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHandle(Integer type) {
        if (listFragment != null) {
            listFragment.setEventHandle(type);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = ActivitySonyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        subCategory = (SonyCategoryBean.SubCategory) getIntent().getSerializableExtra("subCategory");
        type = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getIntExtra("channelId", 0);
        // content stays null when no "column" extra is present.
        if (getIntent().getSerializableExtra("column") != null)
            content = (Content) getIntent().getSerializableExtra("column");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
        binding.ivSort.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);

        setData();
        addFragment();
    }

    private void setData() {
        switch (type) {
            case SonyContract.SONY_FAVORITE_ALBUM:
            case SonyContract.SONY_FAVORITE_PLAYLIST:
                binding.tvTitle.setText(title);
                break;
            case SonyContract.SONY_MY_PLAYLIST:
                binding.ivAdd.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(title);
                break;
            case SonyContract.SONY_ALBUM_LIST:
                // Album lists take their title from the subcategory and get extra padding given in
                // dp. The filter and sort buttons show even when subCategory is null.
                if (subCategory != null) {
                    binding.tvTitle.setText(subCategory.getName());
                    binding.contentLayout.setPadding(DensityUtil.dp2px(this, 15),
                            DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 6), 0);
                }
                binding.ivFilter.setVisibility(View.VISIBLE);
                binding.ivSort.setVisibility(View.VISIBLE);
                break;
            case SonyContract.SONY_ARTIST_ALBUM_LIST:
            case SonyContract.SONY_HOME_ALBUM:
            case SonyContract.SONY_HOME_TRACK:
            case SonyContract.SONY_HOME_COLUMN:
                binding.tvTitle.setText(title);
                break;
        }
    }

    /**
     * Picks the fragment constructor by type and commits a replace into content_layout.
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (type) {
            case SonyContract.SONY_FAVORITE_ALBUM:
            case SonyContract.SONY_FAVORITE_PLAYLIST:
            case SonyContract.SONY_MY_PLAYLIST:
                listFragment = new SonyListFragment(type);
                break;
            case SonyContract.SONY_ALBUM_LIST:
                if (subCategory != null) {
                    // Passes the subcategory's pid and its own id to the fragment.
                    listFragment = new SonyListFragment(type, subCategory.getPid(), subCategory.getId());
                }
                break;
            case SonyContract.SONY_ARTIST_ALBUM_LIST:
                listFragment = new SonyListFragment(type);
                // Artist album lists reuse the title as the fragment's search text.
                listFragment.setSearchText(title);
                break;
            case SonyContract.SONY_HOME_ALBUM:
            case SonyContract.SONY_HOME_TRACK:
                listFragment = new SonyListFragment(type, Math.toIntExact(channelId), 0);
                break;
            case SonyContract.SONY_HOME_COLUMN:
                listFragment = new SonyListFragment(type, Math.toIntExact(channelId), 0);
                // The column content goes in as an argument Bundle under "column"; a missing extra
                // puts null.
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", content);
                listFragment.setArguments(bundle);
                break;
        }
        // Without a fragment, the begun transaction is never committed.
        if (listFragment != null) {
            transaction.replace(R.id.content_layout, listFragment);
            transaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_filter) {
            showFilterDialog();
        } else if (id == R.id.iv_sort) {
            showSortDialog();
        } else if (id == R.id.iv_add) {
            showCreatePlaylistDialog();
        }
    }


    /**
     * 筛选弹框
     */
    private void showFilterDialog() {
        // The dialog starts with the fragment's current filters, and on confirm all chosen values
        // replace them.
        if (listFragment != null) {
            new SonyAlbumFilterDialog(this)
                    .setFilters(listFragment.getFilters())
                    .setOnDialogClickListener(new OnDialogClickListener() {

                        @Override
                        public void onClick(boolean confirm, String... value) {
                            if (confirm) {
                                if (listFragment != null) {
                                    listFragment.setFilters(value);
                                }
                            }
                        }
                    }).show();
        }
    }


    /**
     * 排序弹框
     */
    private void showSortDialog() {
        if (listFragment != null) {
            new SonyAlbumSortDialog(this)
                    .setSortItem(listFragment.getSort())
                    .setOnDialogClickListener(new OnDialogClickListener() {
                        @Override
                        public void onClick(boolean confirm, String... value) {
                            if (confirm) {
                                if (listFragment != null) {
                                    // Only the first returned value is used as the sort key.
                                    listFragment.setSort(value[0]);
                                }
                            }
                        }
                    }).show();
        }
    }

    /**
     * 创建播放列表
     */
    private void showCreatePlaylistDialog() {
        // Unlike filter and sort, this dialog opens even without a fragment; a confirm then just
        // refreshes the list if one exists.
        new SonyCreatePlaylistDialog(this)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, String... value) {
                        if (confirm) {
                            if (listFragment != null) {
                                listFragment.reFresh();
                            }
                        }
                    }
                }).show();
    }
}
