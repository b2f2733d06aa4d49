/*
 * Shows one history tab per channel of a home list handed over in the intent. initData reads the
 * serialized RPHomeBean under "data" and the level under "level" (0 if absent). initView then
 * builds one RPHistoryFragment per channel with that level and links the tabs to a ViewPager. All
 * RPIView callbacks are empty; the only input after start-up is the EventBus RPLoginBean event,
 * which updates level and mUid.
 */
package com.selnolia.control.phone.online.rp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.base.RPBaseActivity;
import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.rp.fragment.RPHistoryFragment;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RPHistoryActivity extends RPBaseActivity<RPPresenter, RPModel> implements RPContract.RPIView {

    private ViewPager mViewPager;
    private XTabLayout mXTTab;
    private RPHomeBean rpHomeBean;
    /**
     * Passed to each fragment when it is created. Later changes from onEvent update this field
     * only, not fragments that already exist.
     */
    private int level;
    private String mUid;

    @Override
    protected void initData() {
        rpHomeBean = (RPHomeBean) getIntent().getSerializableExtra("data");
        level = getIntent().getIntExtra("level", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rphistory;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("History");
        mViewPager = (ViewPager) findViewById(R.id.online_music_pager);
        mXTTab = (XTabLayout) findViewById(R.id.online_music_tab);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        List<RPBaseFragment> tabFragments = new ArrayList<>();
        List<String> tabName = new ArrayList<>();
        // The intent must carry "data", since the loop reads rpHomeBean directly. Titles and
        // fragments are appended in pairs, so tabName at position i labels the fragment at
        // position i.
        for (RPHomeBean.DataBean bean : rpHomeBean.getData()) {
            tabName.add(bean.getTitle());
            tabFragments.add(RPHistoryFragment.newInstance(bean.getChan(), level));
        }
        // The adapter receives both lists together and serves pages and titles from them.
        OnlineTabAdapter mTabAdapter = new OnlineTabAdapter(getSupportFragmentManager(), tabFragments, tabName);
        mViewPager.setAdapter(mTabAdapter);
        // The tabs are centred and linked to the pager only after the pager has its adapter.
        mXTTab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        mXTTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void onLoginRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onRegisterRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onLogoutRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean rpHomeBean) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean rpHomeBean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo rpSongInfo) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean rpCommentBean) {

    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean rpUserBean) {

    }

    @Subscribe
    public void onEvent(RPLoginBean rpLoginBean) {
        // Events without data are ignored, so the previous level and uid stay in place.
        RPLoginBean.DataBean data = rpLoginBean.getData();
        if (data != null) {
            level = data.getLevel();
            mUid = data.getUid();
        }
    }

    @Override
    public void onInsertRPComment(BaseRespose baseRespose) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean rpUpDownCommentBean) {

    }

    @Override
    public void playRPStation(BaseRespose baseRespose) {

    }

    @Override
    public void onUserValidRP(BaseRespose baseRespose) {

    }

    @Override
    public void onRatingRP(RPRatingBean rpRatingBean) {

    }
}
