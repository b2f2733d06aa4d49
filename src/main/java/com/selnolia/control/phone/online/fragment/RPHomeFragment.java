/*
 * Main station screen: it loads the station list for the clientID passed to newInstance, and
 * tapping a station asks the presenter to play that channel. Each onResume reloads the default
 * auth to fill the user header and rebuilds the login and register fragments. A tap on the user
 * area opens a login dialog when the level is 1 and the account screen otherwise; the history
 * button opens RPHistoryFragment with the loaded list. A successful login or register closes the
 * dialogs and posts an RPLoginBean over EventBus, and onEvent reacts by showing the login fragment
 * for level 1 or updating the header. Player state callbacks mark the playing station in the list.
 */
package com.selnolia.control.phone.online.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.ItemAdapterRPHome;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.rp.dialog.MusicLoginDialog;
import com.selnolia.control.phone.online.rp.dialog.MusicRegisterDialog;
import com.selnolia.control.phone.online.rp.fragment.RPMusicLoginFragment;
import com.selnolia.control.phone.online.rp.fragment.RPMusicRegisterFragment;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.widget.old.SnapRecyclerView;

public class RPHomeFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView, View.OnClickListener {

    private SnapRecyclerView srv_list;
    private ItemAdapterRPHome itemAdapterRPHome;
    /**
     * Last home list reply; while it is null the history button does nothing.
     */
    private RPHomeBean bean;
    private ImageView user_icon;
    private TextView user_name;
    /**
     * Both dialogs are kept so a successful login or register can close whichever ones are open.
     */
    private MusicLoginDialog musicLoginDialog;
    private MusicRegisterDialog musicRegisterDialog;
    private List<RPHomeBean.DataBean> data;
    /**
     * A level of 1 means not logged in. It is 0 until auth arrives, so a tap on the user area
     * before then opens the account screen.
     */
    private int level;
    private String mUid;
    private String clientID;

    //登录界面
    private RPMusicLoginFragment loginFragment;
    //注册界面
    private RPMusicRegisterFragment registerFragment;

    /**
     * Stores the client ID under "clientID", the key initView reads.
     */
    public static RPHomeFragment newInstance(String clientID) {
        Bundle args = new Bundle();
        args.putString("clientID", clientID);
        RPHomeFragment fragment = new RPHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rpactivity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        clientID = getArguments().getString("clientID");
        mView.findViewById(R.id.history).setOnClickListener(this);
        mView.findViewById(R.id.title_back).setVisibility(View.GONE);
        mView.findViewById(R.id.uesr_layout).setOnClickListener(this);
        user_icon = (ImageView) mView.findViewById(R.id.user_icon);
        user_name = (TextView) mView.findViewById(R.id.user_name);
        srv_list = (SnapRecyclerView) mView.findViewById(R.id.srv_list);


        // When getOrientation returns true the list is vertical. Otherwise it is a horizontal grid
        // with 4 spans until onGetRPHomeList sets the span count to the number of stations.
        if (OrientationUtil.getOrientation()) {
            srv_list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        } else {
            srv_list.setLayoutManager(new GridLayoutManager(requireContext(), 4, LinearLayoutManager.HORIZONTAL, false));
        }

        itemAdapterRPHome = new ItemAdapterRPHome();
        srv_list.setAdapter(itemAdapterRPHome);

        // Loads the station list for this client ID; the reply arrives in onGetRPHomeList.
        mPresenter.getRPHomeList(clientID);


        itemAdapterRPHome.setOnItemClickListener((view, list, position) -> {
            RPHomeBean.DataBean dataBean = list.get(position);
            // Plays by channel; the presenter's reply reaches playRPStation, which shows a success
            // toast.
            mPresenter.playRPStation(dataBean.getChan());
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the header and level current after a login or logout on
        // another screen. initLogin then replaces the previous login and register fragments with
        // new ones.
        mPresenter.getRPDefaultAuth();
        initLogin();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.history) {
            if (bean != null) {
                // Passes the current level so each history page is built for this user.
                switchFragment(RPHistoryFragment.newInstance(bean, level), R.id.fragment_container_inner);
            }
        } else if (view.getId() == R.id.title_back) {
            remove();
        } else if (view.getId() == R.id.uesr_layout) {
            // Opens the login dialog. Its showRegister builds a register dialog whose listeners
            // can show the same login dialog again or show the register dialog once more.
            if (level == 1) {
                musicLoginDialog = new MusicLoginDialog.Builder(requireContext()).setOnLoginListener(new MusicLoginDialog.OnLoginListener() {
                    @Override
                    public void onLogin(String name, String pwd) {
                        mPresenter.loginRP(name, pwd);
                    }

                    @Override
                    public void showRegister() {
                        musicRegisterDialog = new MusicRegisterDialog.Builder(requireContext(), new MusicRegisterDialog.OnRegisterListener() {
                            @Override
                            public void showLoginDialog() {
                                musicLoginDialog.show();
                            }

                            @Override
                            public void onRegister(String name, String password, String passwordAgain) {
                                // Only the name and one password are sent to the presenter.
                                mPresenter.registerRP(name, password);
                            }
                        }, new MusicLoginDialog.OnLoginListener() {
                            @Override
                            public void onLogin(String name, String pwd) {
                                mPresenter.loginRP(name, pwd);
                            }

                            @Override
                            public void showRegister() {
                                musicRegisterDialog.show();
                            }
                        }).create();
                        musicRegisterDialog.show();
                    }
                }).create();
                musicLoginDialog.show();
            } else {
                // Any other level, including 0 before the auth reply, opens the account screen.
                switchFragment(new RPAccountFragment(), R.id.fragment_container_inner);
            }
        }
    }

    /**
     * Builds a login and register fragment pair that replace each other in
     * fragment_container_inner. registerFragment is assigned right after the login listener is
     * set, so it exists before any click.
     */
    private void initLogin() {
        loginFragment = new RPMusicLoginFragment();
        loginFragment.setOnLoginListener(new RPMusicLoginFragment.OnLoginListener() {
            @Override
            public void onLogin(String name, String pwd) {
                mPresenter.loginRP(name, pwd);
            }

            @Override
            public void showRegister() {
                if (registerFragment != null) {
                    replaceFragment(registerFragment, R.id.fragment_container_inner);
                }
            }
        });

        registerFragment = new RPMusicRegisterFragment();
        registerFragment.setListener(new RPMusicRegisterFragment.OnRegisterListener() {
            @Override
            public void showLoginDialog() {
                if (loginFragment != null) {
                    replaceFragment(loginFragment, R.id.fragment_container_inner);
                }
            }

            @Override
            public void onRegister(String name, String password, String passwordAgain) {
                mPresenter.registerRP(name, password);
            }
        }, new MusicLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(String name, String pwd) {
                mPresenter.loginRP(name, pwd);
            }

            @Override
            public void showRegister() {
                if (registerFragment != null) {
                    replaceFragment(registerFragment, R.id.fragment_container_inner);
                }
            }
        });
    }


    @Override
    public void onGetRPHomeList(RPHomeBean data) {
        // Stored even when its data is null; the history screen then turns the missing list into
        // no tabs.
        bean = data;

        this.data = data.getData();
        if (this.data != null) {
            if (!OrientationUtil.getOrientation()) {
                // A horizontal grid's span count is its number of rows, so with 5 stations there
                // are 5 rows in one column. Math.max keeps the span at least 1 for an empty list,
                // because GridLayoutManager rejects a span count below 1.
                srv_list.setLayoutManager(new GridLayoutManager(requireContext(), Math.max(1, this.data.size()), LinearLayoutManager.HORIZONTAL, false));
            }
            itemAdapterRPHome.setList(this.data);
        }
    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean data) {
        // A reply without data keeps the previous header, level and uid.
        if (data.getData() == null) {
            return;
        }
        mUid = data.getData().getUid();
        String img = data.getData().getImg();
        String username = data.getData().getUsername();
        level = data.getData().getLevel();

        // Glide.with(user_icon) ties the load to that view. The same drawable serves as
        // placeholder and as error image.
        RequestBuilder<Drawable> placeholder = Glide
                .with(user_icon)
                .load(img)
                .placeholder(R.drawable.rp_home_user);

        placeholder
                .error(R.drawable.rp_home_user)
                .into(user_icon);

        user_name.setText(username);
    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean data) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo data) {

    }

    @Override
    public void playRPStation(BaseRespose data) {
        // Runs on every reply to a play request; the reply content is not checked.
        toast(R.string.operate_success);
    }

    @Override
    public void onLoginRP(RPLoginBean data) {
        RPLoginBean.DataBean dataBean = data.getData();
        // On success both dialogs close and the new level and uid are stored. The broadcast then
        // reaches onEvent here and the other subscribers. Without data a failure toast appears and
        // the dialogs stay open for another try.
        if (dataBean != null) {
            if (musicLoginDialog != null) {
                musicLoginDialog.dismiss();
            }
            if (musicRegisterDialog != null) {
                musicRegisterDialog.dismiss();
            }
            level = dataBean.getLevel();
            mUid = dataBean.getUid();
            EventBus.getDefault().post(data);
        } else {
            toast(R.string.operate_fail);
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean data) {

    }

    @Override
    public void onRegisterRP(RPLoginBean data) {
        RPLoginBean.DataBean dataBean = data.getData();
        // A registration result is handled like a login: the dialogs close, the state is stored
        // and the result is broadcast.
        if (dataBean != null) {
            if (musicLoginDialog != null) {
                musicLoginDialog.dismiss();
            }
            if (musicRegisterDialog != null) {
                musicRegisterDialog.dismiss();
            }
            level = dataBean.getLevel();
            mUid = dataBean.getUid();
            EventBus.getDefault().post(data);
        } else {
            toast(R.string.operate_fail);
        }
    }

    @MusicView
    public void onStateChanged(MusicState data) {
        MusicManager.getInstance().setMusicState(data);
        itemAdapterRPHome.setMusic(data.getPlayingMusic());
    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean data) {

    }

    @Override
    public void onUserValidRP(BaseRespose data) {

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
    public void showErrorTip(String msg) {

    }

    @Override
    protected void initData() {

    }

    @Subscribe
    public void onEvent(RPLoginBean data) {
        // Broadcasts without data are ignored.
        RPLoginBean.DataBean dataBean = data.getData();
        if (dataBean != null) {
            level = dataBean.getLevel();
            // A level of 1 after a login or logout shows the login fragment. Any other level
            // updates the uid, name and avatar in the header.
            if (level == 1) {
                switchFragment(loginFragment, R.id.fragment_container_inner);
            } else {
                mUid = dataBean.getUid();
                user_name.setText(dataBean.getUsername());
                RequestBuilder<Drawable> placeholder = Glide.with(user_icon).load(dataBean.getImg()).placeholder(R.drawable.rp_home_user);
                placeholder.error(R.drawable.rp_home_user).into(user_icon);
            }
        }
    }
}
