/*
 * Shows radio station categories as swipeable tabs, one RBHomeFragment per category from the
 * presenter's home list, and lets the user search or add a custom station. initView wires the
 * views and asks the presenter for the home list, and the presenter answers through the RBIView
 * callbacks. Of those callbacks, this activity acts on the home list, add and edit results. Added
 * stations are passed on through the default EventBus, and edited ones are pushed into every
 * attached RBHomeFragment, so the per-tab lists are refreshed outside this class.
 */
package com.selnolia.control.phone.online.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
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

public class RBActivity extends OnlineBaseActivity<RBPresenter, RBModel> implements RBContract.RBIView {

    private XTabLayout mXTTab;
    private ViewPager mViewPager;
    private ImageView add_radio;
    private List<OnlineBaseFragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_rbactivity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; the getRBHomeList request made in initView
        // depends on this link being in place.
        this.mPresenter.setVM(this, this.mModel);
    }

    @Override
    public void initView() {

        mViewPager = findViewById(R.id.online_music_pager);
        mXTTab = findViewById(R.id.online_music_tab);
        add_radio = findViewById(R.id.add_radio);
        // The tabs and pager are not built here but in onGetRBHomeList, when the presenter
        // delivers the list.
        mPresenter.getRBHomeList();

        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.search).setOnClickListener(v -> {
            Intent intent = new Intent(RBActivity.this.mContext, RBSearchActivity.class);
            // The shared element name "search" matches the transition name RBSearchActivity gives
            // its edit box, so the search bar animates between the two screens.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, findViewById(R.id.search), "search");
            startActivity(intent, options.toBundle());
        });

        add_radio.setOnClickListener(view -> {
            new AddRadioDialog(this, new AddRadioDialog.OnAddStationListener() {
                @Override
                public void addStation(RBHomeListDetailBean.DataRadioStation station) {
                    // Only the station's name, url and favicon are sent; the outcome comes back
                    // through onAddRBStation.
                    mPresenter.addRBStation(station.name, station.url, station.favicon);
                }
            }).show();
        });
    }

    @Override
    public void onGetRBHomeList(RBHomeListBean bean) {

        List<RBHomeListBean.DataBean> data = bean.getData();
        List<String> listTitles = new ArrayList<>();
        for (RBHomeListBean.DataBean dataBean : data) {
            listTitles.add(dataBean.getName());
            // Each category's type selects what its fragment loads; titles and fragments are added
            // in step, so tab i shows the name of page i.
            fragments.add(RBHomeFragment.newInstance(dataBean.getType()));
        }

        OnlineTabAdapter adapter = new OnlineTabAdapter(getSupportFragmentManager(), fragments, listTitles);
        mViewPager.setAdapter(adapter);
        // Opens on the third tab. The page-change listener is attached only after this, so this
        // first selection does not run it and the add button keeps its layout visibility until the
        // user changes page.
        mViewPager.setCurrentItem(2);
        mViewPager.setOffscreenPageLimit(1);
        mXTTab.setTabGravity(XTabLayout.GRAVITY_CENTER);
        mXTTab.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The add-station button is offered only on the second tab, index 1.
                add_radio.setVisibility(position == 1 ? View.VISIBLE : View.GONE);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onGetRBStations(RBHomeListDetailBean bean) {

    }

    @Override
    public void onGetRBCategoryStations(RBHomeListDetailBean bean) {

    }

    @Override
    public void onSearchRBStations(RBHomeListDetailBean bean) {

    }

    @Override
    public void onPlayRBStation(RBHomeListDetailBean bean) {

    }

    @Override
    public void onFavorRBStation(FavorBean bean) {

    }

    @Override
    public void onAddRBStation(AddRadioBean bean) {

        // Code "400" means the add was refused, and the server's message is shown; any other
        // result is posted on the default EventBus for subscribers to AddRadioBean.
        if (bean != null && bean.code != null && bean.code.equals("400")) {
            ToastUtil.showToast(this, bean.msg);
        } else {
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onEditRBStation(AddRadioBean bean) {

        // Forwards the edited station to every RBHomeFragment the fragment manager currently
        // holds, so each tab can update its copy.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof RBHomeFragment) {
                ((RBHomeFragment) f).onEditRBStationInfo(bean);
            }
        }

    }

    @Override
    public void onDeleteRBStation(DeleteRadioBean bean) {

    }

    @Override
    public void onGetRBCategoryStations(RBTagBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
