/*
 * Shows the channel list, plays a channel when it is tapped, and shows a user header that leads to
 * login/register or to the account screen. initData reads clientID, initView requests the home
 * list for it, and onResume asks for the user details every time the screen comes back. Presenter
 * callbacks fill the list, the header and the login/register results. level and mUid are shared
 * state, updated by the auth answer, by login, by register and by EventBus events. level decides
 * what a tap on the user area opens. Music state changes arrive in onStateChanged.
 */
package com.selnolia.control.phone.online.rp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.RPBaseActivity;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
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
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class RPHomeActivity extends RPBaseActivity<RPPresenter, RPModel> implements RPContract.RPIView, View.OnClickListener {

    /**
     * Read from the intent and sent with the home-list request.
     */
    private String clientID;
    /**
     * Kept in fields so that a successful login or register can dismiss both dialogs. Both stay
     * null until the user area is tapped while level is 1.
     */
    private MusicLoginDialog musicLoginDialog;
    private MusicRegisterDialog musicRegisterDialog;
    private ItemAdapterRPHome itemAdapterRPHome;
    private String mUid;
    /**
     * 1 makes a tap on the user area open the login dialog, and any other value opens
     * RPAccountActivity. The field starts at 0, so a tap before any auth answer opens the account
     * screen.
     */
    private int level;
    private ImageView user_icon;
    private TextView user_name;
    /**
     * The last home response that had a list. The history button does nothing while this is null.
     */
    private RPHomeBean bean;
    private List<RPHomeBean.DataBean> data;

    @Override
    protected void initData() {
        clientID = getIntent().getStringExtra("clientID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rpactivity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        findViewById(R.id.history).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.uesr_layout).setOnClickListener(this);
        user_icon = (ImageView) findViewById(R.id.user_icon);
        user_name = (TextView) findViewById(R.id.user_name);
        SnapRecyclerView srvSnap = (SnapRecyclerView) findViewById(R.id.srv_list);
        srvSnap.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        itemAdapterRPHome = new ItemAdapterRPHome();
        srvSnap.setAdapter(itemAdapterRPHome);
        // The answer arrives in onGetRPHomeList.
        mPresenter.getRPHomeList(clientID);

        itemAdapterRPHome.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RPHomeBean.DataBean>() {
            @Override
            public void onItemClick(View itemView, List<RPHomeBean.DataBean> data, int position) {
                // The tapped row's chan is sent to the presenter. Success shows a toast in
                // playRPStation.
                mPresenter.playRPStation(data.get(position).getChan());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header catches up with a login or logout made on the
        // account screen.
        mPresenter.getRPDefaultAuth();
    }

    @Override
    public void showErrorTip(String errorTip) {

    }

    @Override
    public void onLoginRP(RPLoginBean rpLoginBean) {
        RPLoginBean.DataBean data = rpLoginBean.getData();
        // Null data counts as failure: a toast is shown and any open dialog stays up so the user
        // can try again.
        if (data != null) {
            if (musicLoginDialog != null) {
                musicLoginDialog.dismiss();
            }
            if (musicRegisterDialog != null) {
                musicRegisterDialog.dismiss();
            }
            level = data.getLevel();
            mUid = data.getUid();
            // Posted for RPLoginBean subscribers. The header itself changes only in onEvent or
            // onGetRPDefaultAuth.
            EventBus.getDefault().post(rpLoginBean);
        } else {
            toast(R.string.operate_fail);
        }
    }

    @Override
    public void onRegisterRP(RPLoginBean rpLoginBean) {
        RPLoginBean.DataBean data = rpLoginBean.getData();
        // Handled the same way as a login: on success both dialogs close and level and uid are
        // stored.
        if (data != null) {
            if (musicLoginDialog != null) {
                musicLoginDialog.dismiss();
            }
            if (musicRegisterDialog != null) {
                musicRegisterDialog.dismiss();
            }
            level = data.getLevel();
            mUid = data.getUid();
            EventBus.getDefault().post(rpLoginBean);
        } else {
            toast(R.string.operate_fail);
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean rpLoginBean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean data) {
        // The bean is kept for the history button only when its list is present. A null list
        // leaves the rows already shown.
        List<RPHomeBean.DataBean> data1 = data.getData();
        this.data = data1;
        if (data1 != null) {
            bean = data;
            itemAdapterRPHome.setList(data1);
        }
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
    public void onGetRPDefaultAuth(final RPUserBean rpUserBean) {
        // Without data the header and the stored level and uid keep their current values.
        if (rpUserBean.getData() == null) {
            return;
        }
        mUid = rpUserBean.getData().getUid();
        String img = rpUserBean.getData().getImg();
        String username = rpUserBean.getData().getUsername();
        level = rpUserBean.getData().getLevel();
        // rp_home_user is shown while the icon loads and if the load fails.
        Glide.with(user_icon).load(img).placeholder(R.drawable.rp_home_user).error(R.drawable.rp_home_user).into(user_icon);
        user_name.setText(username);
    }

    @Override
    public void onInsertRPComment(BaseRespose baseRespose) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean rpUpDownCommentBean) {

    }

    @Override
    public void playRPStation(BaseRespose baseRespose) {
        toast(R.string.operate_success);
    }

    @Override
    public void onUserValidRP(BaseRespose baseRespose) {

    }

    @Override
    public void onRatingRP(RPRatingBean rpRatingBean) {

    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // The new state is stored in the MusicManager singleton first, then the playing track is
        // handed to the adapter.
        MusicManager.getInstance().setMusicState(state);
        itemAdapterRPHome.setMusic(state.getPlayingMusic());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.history) {
            // Opens history only once a home list has arrived, passing that list and the current
            // level.
            if (bean != null) {
                Intent intent = new Intent(RPHomeActivity.this, RPHistoryActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("level", level);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.title_back) {
            onBackPressed();
        } else if (v.getId() == R.id.uesr_layout) {
            // Example: an auth answer with level 1 leads to the login dialog, while level 0 or any
            // other value opens the account screen.
            if (level == 1) {
                // A new login dialog is built on every tap. Its showRegister builds a register
                // dialog whose callbacks can reopen this login dialog or show the register dialog
                // again.
                musicLoginDialog = new MusicLoginDialog.Builder(this).setOnLoginListener(new MusicLoginDialog.OnLoginListener() {
                    @Override
                    public void onLogin(String userName, String password) {
                        mPresenter.loginRP(userName, password);
                    }

                    @Override
                    public void showRegister() {
                        musicRegisterDialog = new MusicRegisterDialog.Builder(RPHomeActivity.this, new MusicRegisterDialog.OnRegisterListener() {
                            @Override
                            public void showLoginDialog() {
                                // Shows the login dialog that is stored in the field.
                                musicLoginDialog.show();
                            }

                            @Override
                            public void onRegister(String user, String password, String confirmPassword) {
                                mPresenter.registerRP(user, password);
                            }
                        }, new MusicLoginDialog.OnLoginListener() {
                            @Override
                            public void onLogin(String userName, String password) {
                                // Logging in from the register dialog goes to the same presenter
                                // call as the login dialog.
                                mPresenter.loginRP(userName, password);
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
               startActivity(new Intent(RPHomeActivity.this, RPAccountActivity.class));
            }
        }
    }

    @Subscribe
    public void onEvent(RPLoginBean rpLoginBean) {
        // Updates the header and the stored state from a posted bean. Beans without data are
        // ignored.
        RPLoginBean.DataBean data = rpLoginBean.getData();
        if (data != null) {
            level = data.getLevel();
            mUid = data.getUid();
            user_name.setText(data.getUsername());
            Glide.with(user_icon).load(data.getImg()).placeholder(R.drawable.rp_home_user).error(R.drawable.rp_home_user).into(user_icon);
        }
    }
}
