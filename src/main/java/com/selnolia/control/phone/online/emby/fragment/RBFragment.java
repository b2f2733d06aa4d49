/*
 * Hosts the radio station home screen as tabs. initView asks the presenter for the category list;
 * onGetRBHomeList then creates one RBHomeFragment per category and binds it to the ViewPager and
 * XTabLayout. The search icon opens RBSearchFragment over the content. The add button opens
 * AddRadioDialog, whose result goes to the presenter and returns through onAddRBStation. Station
 * edits reported to onEditRBStation are passed on to every child RBHomeFragment.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.phone.online.contract.RBContract;
import com.selnolia.control.phone.online.dialog.AddRadioDialog;
import com.selnolia.control.phone.online.fragment.RBHomeFragment;
import com.selnolia.control.phone.online.model.RBModel;
import com.selnolia.control.phone.online.presenter.RBPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RBFragment extends OnlineBaseFragment<RBPresenter, RBModel> implements RBContract.RBIView {

    private ViewPager mViewPager;
    private XTabLayout mXTTab;
    private ImageView add_radio;
    /**
     * Filled in the same order as the titles list, so page i and tab i refer to the same category.
     */
    private List<OnlineBaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rbactivity;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before initView issues its first request.
        mPresenter.setVM(this,mModel);
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) mView.findViewById(R.id.online_music_pager);
        mXTTab = (XTabLayout) mView.findViewById(R.id.online_music_tab);
        add_radio = (ImageView) mView.findViewById(R.id.add_radio);
        // The reply arrives in onGetRBHomeList, which builds the tabs.
        mPresenter.getRBHomeList();

        mView.findViewById(R.id.search).setOnClickListener(v -> {
            // Adds the search screen to fragment_container_inner through the child fragment
            // manager; commitNow attaches it synchronously.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_inner,new RBSearchFragment())
                    .setCustomAnimations( R.anim.right_in, R.anim.right_out )
                    .commitNow();
        });

        // The dialog hands back a name, url and favicon. The presenter's reply comes to
        // onAddRBStation.
        add_radio.setOnClickListener(v -> new AddRadioDialog(requireActivity(), data -> mPresenter.addRBStation(data.name, data.url, data.favicon)).show());
    }

    @Override
    public void onPlayRBStation(RBHomeListDetailBean data) {

    }

    @Override
    public void onAddRBStation(AddRadioBean data) {
        // A reply with code "400" shows its message as a toast. Any other reply is posted on the
        // default EventBus for its subscribers.
        if (data != null && data.code != null && data.code.equals("400")){
            ToastUtil.showToast(requireContext(), data.msg);
        }else {
            EventBus.getDefault().post(data);
        }


    }


    @Override
    public void onGetRBHomeList(RBHomeListBean data) {
        List<RBHomeListBean.DataBean> dataBeans = data.getData();

        List<String> titles = new ArrayList<>();
        // The order of the returned categories sets the order of both tabs and pages.
        for (RBHomeListBean.DataBean dataBean:dataBeans){
            titles.add(dataBean.getName());
            fragments.add(RBHomeFragment.newInstance(dataBean.getType()));
        }
        OnlineTabAdapter adapter = new OnlineTabAdapter(getChildFragmentManager(),fragments,titles);
        mViewPager.setAdapter(adapter);
        // Opens on the third page (index 2) without animation. An offscreen limit of 1 keeps one
        // neighbouring page on each side alive.
        mViewPager.setCurrentItem(2, false);
        mViewPager.setOffscreenPageLimit(1);
        mXTTab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        mXTTab.setupWithViewPager(mViewPager);
        mXTTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A tapped tab jumps straight to its page, without smooth scrolling.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The add button shows only while the second page (index 1) is selected.
                add_radio.setVisibility(position == 1?View.VISIBLE:View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onGetRBStations(RBHomeListDetailBean data) {

    }

    @Override
    public void onGetRBCategoryStations(RBHomeListDetailBean data) {

    }

    @Override
    public void onGetRBCategoryStations(RBTagBean data) {

    }

    @Override
    public void onSearchRBStations(RBHomeListDetailBean data) {

    }

    @Override
    public void onFavorRBStation(FavorBean favorBean) {

    }

    @Override
    public void onDeleteRBStation(DeleteRadioBean deleteRadioBean) {

    }

    @Override
    public void onEditRBStation(AddRadioBean addRadioBean) {
        // Every RBHomeFragment currently attached under this fragment receives the edited station.
        for (Fragment fragment:getChildFragmentManager().getFragments()){
            if (fragment instanceof RBHomeFragment){
                ((RBHomeFragment)fragment).onEditRBStationInfo(addRadioBean);
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }
}
