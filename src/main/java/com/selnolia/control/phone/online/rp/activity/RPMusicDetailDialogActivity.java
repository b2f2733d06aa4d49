/*
 * Shows one song in four tabs (Info, Lyrics, Artist and Comments), using a bottom-dialog theme
 * when the screen is not vertical. initData reads level, songId and songName from the intent.
 * initView gives songId and level to the Info and Comments fragments and creates Lyrics and Artist
 * empty; callers fill those later through setLyrics and setArtist. setCommentsCount rewrites the
 * Comments tab title. There is no presenter, and an EventBus login event updates level and mUid.
 */
package com.selnolia.control.phone.online.rp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.base.RPBaseActivity;
import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.rp.fragment.RPMusicArtistFragment;
import com.selnolia.control.phone.online.rp.fragment.RPMusicCommentsFragment;
import com.selnolia.control.phone.online.rp.fragment.RPMusicInfoFragment;
import com.selnolia.control.phone.online.rp.fragment.RPMusicLyricstFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RPMusicDetailDialogActivity extends RPBaseActivity {

    private ViewPager mViewPager;
    private XTabLayout mXTTab;
    /**
     * Public and kept current by onEvent. Fragments keep the value they were given when they were
     * created.
     */
    public int level;
    private String songId;
    private OnlineTabAdapter<RPBaseFragment> mTabAdapter;
    private RPMusicArtistFragment rpMusicArtistFragment;
    private RPMusicLyricstFragment rpMusicLyricstFragment;
    private List<String> tabName;
    private String songName;
    private String mUid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean isVertical = OrientationUtil.getOrientation();
        if (!isVertical) {
            // The theme is set before super.onCreate so it applies when the window and views are
            // created.
            setTheme(R.style.OnlineBottomDialog);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        level = getIntent().getIntExtra("level", 0);
        songId = getIntent().getStringExtra("songId");
        songName = getIntent().getStringExtra("songName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rpmusic_detail_dialog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        boolean isVertical = OrientationUtil.getOrientation();
        if (!isVertical) {
            // When not vertical, the back button is hidden.
            findViewById(R.id.title_back).setVisibility(View.GONE);
        }
        // Plays details_show as the enter animation, with no exit animation.
        overridePendingTransition(R.anim.details_show, 0);
        mViewPager = (ViewPager) findViewById(R.id.online_music_pager);
        mXTTab = (XTabLayout) findViewById(R.id.online_music_tab);
        ((TextView) findViewById(R.id.title_text)).setText(songName);
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        List<RPBaseFragment> tabFragments = new ArrayList<>();
        tabName = new ArrayList<>();
        // The order of the tabs matters: setCommentsCount relies on Comments being at index 3.
        tabName.add("Info");
        tabFragments.add(RPMusicInfoFragment.newInstance(songId, level));
        tabName.add("Lyrics");
        rpMusicLyricstFragment = RPMusicLyricstFragment.newInstance();
        tabFragments.add(rpMusicLyricstFragment);
        tabName.add("Artist");
        rpMusicArtistFragment = RPMusicArtistFragment.newInstance();
        tabFragments.add(rpMusicArtistFragment);
        tabName.add("Comments");
        tabFragments.add(RPMusicCommentsFragment.newInstance(songId, level));
        mTabAdapter = new OnlineTabAdapter(getSupportFragmentManager(), tabFragments, tabName);
        mViewPager.setAdapter(mTabAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position.
        mViewPager.setOffscreenPageLimit(3);
        mXTTab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        mXTTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    public void setArtist(String artist) {
        // Does nothing until initView has created the Artist fragment.
        if (rpMusicArtistFragment != null) {
            rpMusicArtistFragment.setArtist(artist);
        }
    }

    public void setLyrics(String lyrics) {
        // Does nothing until initView has created the Lyrics fragment.
        if (rpMusicLyricstFragment != null) {
            rpMusicLyricstFragment.setLyrics(lyrics);
        }
    }

    @Subscribe
    public void onEvent(RPLoginBean rpLoginBean) {
        RPLoginBean.DataBean data = rpLoginBean.getData();
        if (data != null) {
            level = data.getLevel();
            mUid = data.getUid();
        }
    }

    public void setCommentsCount(String size) {
        // A null or empty size leaves the title unchanged. For example, "5" gives "Comments(5)",
        // and the adapter is then notified.
        if (!TextUtils.isEmpty(size)) {
            tabName.set(3, "Comments(" + size + ")");
            mTabAdapter.notifyDataSetChanged();
        }
    }

}
