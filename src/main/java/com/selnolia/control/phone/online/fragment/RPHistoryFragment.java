/*
 * Shows history as tabs, one per channel in the RPHomeBean passed through newInstance. Each tab
 * page is an rp.fragment.RPHistoryFragment built with that channel and the user level.
 * OnlineTabAdapter feeds the pages to the ViewPager, and the XTabLayout is bound to that pager.
 * Login broadcasts update the stored level and uid, but pages that already exist keep the level
 * they were built with.
 */
package com.selnolia.control.phone.online.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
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
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RPHistoryFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    private XTabLayout mXTTab;
    private ViewPager mViewPager;
    /**
     * Channel list from the arguments; initView dereferences it, so the fragment must be created
     * through newInstance.
     */
    private RPHomeBean rpHomeBean;
    /**
     * Starts from the "level" argument, 0 if it is missing, and is changed later by login
     * broadcasts.
     */
    private int level;
    /**
     * Set only from login broadcasts.
     */
    private String mUid;

    /**
     * Puts the home data and the level in the arguments under "data" and "level", the keys
     * initView reads back.
     */
    public static RPHistoryFragment newInstance(RPHomeBean rpHomeBean, int level) {
        Bundle args = new Bundle();
        args.putSerializable("data", rpHomeBean);
        args.putInt("level", level);
        RPHistoryFragment fragment = new RPHistoryFragment();
        fragment.setArguments(args);
        return fragment;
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
        // getArguments is not null-checked, so a fragment made without newInstance would throw
        // here.
        rpHomeBean = (RPHomeBean) getArguments().getSerializable("data");
        level = getArguments().getInt("level", 0);
        TextView titleText = (TextView) mView.findViewById(R.id.title_text);
        titleText.setText("History");
        mViewPager = (ViewPager) mView.findViewById(R.id.online_music_pager);
        mXTTab = (XTabLayout) mView.findViewById(R.id.online_music_tab);
        mView.findViewById(R.id.title_back).setOnClickListener(view -> remove());
        List<Fragment> fgLists = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        // A missing channel list becomes an empty one, so the pager shows no pages instead of
        // failing.
        List<RPHomeBean.DataBean> data = rpHomeBean.getData() != null ? rpHomeBean.getData() : new ArrayList<>();
        for (RPHomeBean.DataBean dataBean : data) {
            tags.add(dataBean.getTitle());
            // Tags and fragments are added together, so the title at index i belongs to page i.
            fgLists.add(com.selnolia.control.phone.online.rp.fragment.RPHistoryFragment.newInstance(dataBean.getChan(), level));
        }
        //设置适配器
        OnlineTabAdapter adapter = new OnlineTabAdapter(getChildFragmentManager(), fgLists, tags);
        mViewPager.setAdapter(adapter);
        mXTTab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        //将上面的ViewPage与TabLayout绑定起来
        mXTTab.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onEvent(RPLoginBean data) {
        // Broadcasts without data are ignored.
        RPLoginBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            // Only the fields change; tab pages already made keep the level they received in
            // initView.
            level = dataBean.getLevel();
            mUid = dataBean.getUid();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean data) {

    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean data) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean data) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo data) {

    }

    @Override
    public void onLoginRP(RPLoginBean data) {

    }

    @Override
    public void onLogoutRP(RPLoginBean data) {

    }

    @Override
    public void onRatingRP(RPRatingBean data) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean data) {

    }

    @Override
    public void onInsertRPComment(BaseRespose data) {

    }

    @Override
    public void onRegisterRP(RPLoginBean data) {

    }

    @Override
    public void playRPStation(BaseRespose data) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean data) {

    }

    @Override
    public void onUserValidRP(BaseRespose data) {

    }
}
