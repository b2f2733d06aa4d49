/*
 * Shows a paged list of played songs for one channel and lets the user open a song, rate it, or
 * log in and register. initView builds the list and asks the presenter for the first page.
 * Presenter results come back through the RPIView callbacks: onGetRPHistoryList fills or extends
 * the adapter, and the login, register and rating callbacks update level and the shown ratings.
 * The child attach listener and loadMore request further pages, using the last item's event value
 * as the cursor. The level field, taken from the arguments and later from login or register
 * replies, decides what tapping the favourite button opens.
 */
package com.selnolia.control.phone.online.rp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.ItemAdapterRPHistory;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.rp.activity.RPMusicDetailDialogActivity;
import com.selnolia.control.phone.online.rp.dialog.MusicLoginDialog;
import com.selnolia.control.phone.online.rp.dialog.MusicRegisterDialog;
import com.selnolia.control.phone.online.rp.dialog.RPScoreDialog;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class RPHistoryFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    /**
     * Channel and level go into the arguments so they can be read back in onCreate, including
     * after the fragment is recreated.
     */
    public static RPHistoryFragment newInstance(String channel, int level) {
        RPHistoryFragment fragment = new RPHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ItemAdapterRPHistory mAdapter;
    private SnapRecyclerView recyclerView;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * One more than the highest list position seen attached. It only grows, so each position can
     * trigger paging at most once until a refresh resets it.
     */
    private double focusPosition;

    private LinearLayout no_data;
    private String channel;
    private int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are already set when the base
        // class's creation logic runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            channel = bundle.getString("channel");
            level = bundle.getInt("level");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        focusPosition = 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets MusicManager for the device returned by getDevice once the presenter is linked.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        no_data = mView.findViewById(R.id.no_data);

        mView.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the decoration and the listener before initView adds new ones keeps
                // them from piling up on each refresh. initView also installs a fresh adapter and
                // reloads the first page with an empty cursor.
                focusPosition = 0;
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
                initView();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        itemDecoration = new MyListItemDecoration(mContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        mAdapter = new ItemAdapterRPHistory();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<RPHistoryBean.DataBean.SongBean>() {
            @Override
            public void onItemClick(View v, List<RPHistoryBean.DataBean.SongBean> list, int position) {
                Intent intent = new Intent(getContext(), RPMusicDetailDialogActivity.class);
                intent.putExtra("level", level);
                intent.putExtra("songId", list.get(position).getSong_id());
                intent.putExtra("songName", list.get(position).getTitle());
                // SINGLE_TOP reuses the detail activity if it is already on top instead of
                // stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        mAdapter.setOnMenuClickListener(new ItemAdapterRPHistory.OnFavoriteClickListener() {
            @Override
            public void onFavoriteClick(RPHistoryBean.DataBean.SongBean songBean) {
                // There are three cases by level. Level 1 with getOrientation false opens the
                // login fragment in the inner container. Any level above 1 opens the score dialog.
                // Every other case, such as level 1 with getOrientation true or level 0, opens the
                // login dialog.
                if (!OrientationUtil.getOrientation() && level == 1) {
                    switchFragment(loginFragment, R.id.fragment_container_inner);
                } else if (level > 1) {
                    // A song whose rating is above 0 gets the clear option, and choosing it sends
                    // score 0.
                    RPScoreDialog dialog = new RPScoreDialog(getContext(), songBean.getRating() > 0, new RPScoreDialog.OnScoreSelectedListener() {
                        @Override
                        public void onScoreSelected(int score) {
                            mPresenter.ratingRP(songBean.getSong_id(), score);
                        }
                    });
                    dialog.show();
                } else {
                    showLoginDialog();
                }
            }

        });
        recyclerView.setAdapter(mAdapter);
        // An empty event value requests the first page.
        mPresenter.getRPHistoryList(channel, "");

    }

    private MusicLoginDialog musicLoginDialog;

    /**
     * Each call builds a new dialog and replaces the field, so onLoginRP dismisses only the most
     * recent one.
     */
    private void showLoginDialog() {
        musicLoginDialog = new MusicLoginDialog.Builder(getContext()).setOnLoginListener(new MusicLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(String name, String pwd) {
                mPresenter.loginRP(name, pwd);
            }

            @Override
            public void showRegister() {
                showRegisterDialog();
            }
        }).create();
        musicLoginDialog.show();
    }

    private MusicRegisterDialog musicRegisterDialog;

    /**
     * The register dialog can reopen the login dialog and the other way round, and each switch
     * builds a new instance.
     */
    private void showRegisterDialog() {
        musicRegisterDialog = new MusicRegisterDialog.Builder(getContext(), new MusicRegisterDialog.OnRegisterListener() {
            @Override
            public void showLoginDialog() {
                RPHistoryFragment.this.showLoginDialog();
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
                showRegisterDialog();
            }
        }).create();
        musicRegisterDialog.show();
    }

    private void loadMore(int totalItemCount, int perPage) {
        // The last loaded song's event value serves as the cursor for the next page.
        RPHistoryBean.DataBean.SongBean bean = mAdapter.getItem(totalItemCount - 1);
        mPresenter.getRPHistoryList(channel, bean.getEvent());

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean bean) {
        RPHistoryBean.DataBean data = bean.getData();
        // A reply with null data leaves the list unchanged.
        if (data != null) {
            // A non-empty adapter means this reply is a later page, so it is appended. The cover
            // base URL is taken from the first page only.
            if (mAdapter.getItemCount() > 0) {
                mAdapter.addAll(data.getSong());
            } else {
                mAdapter.setList(data.getSong());
                mAdapter.setBaseUrl(data.getCover_base_url());
            }
        }
    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean bean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean bean) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean bean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo bean) {

    }

    @Override
    public void onInsertRPComment(BaseRespose bean) {

    }

    @Override
    public void onLoginRP(RPLoginBean bean) {
        RPLoginBean.DataBean data = bean.getData();
        // Only a reply with data counts as a login. The dialog closes, the new level governs later
        // favourite taps, and the bean is posted on the default EventBus for other subscribers.
        if (data != null) {
            if (musicLoginDialog != null) {
                musicLoginDialog.dismiss();
            }
            level = data.getLevel();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean bean) {

    }

    @Override
    public void onRatingRP(RPRatingBean bean) {
        // Rating replies to this fragment's own request and rating events from EventBus both go
        // through updateRating.
        updateRating(bean);
    }

    @Override
    public void onRegisterRP(RPLoginBean bean) {
        // Same handling as onLoginRP, but for the register dialog.
        RPLoginBean.DataBean data = bean.getData();
        if (data != null) {
            if (musicRegisterDialog != null) {
                musicRegisterDialog.dismiss();
            }
            level = data.getLevel();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void playRPStation(BaseRespose bean) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean bean) {

    }

    @Override
    public void onUserValidRP(BaseRespose bean) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login and register fragments are rebuilt on every resume.
        initLogin();
    }

    @MusicView
    public void onStateChanged(final MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        // Passes the currently playing song to the adapter on each state change.
        mAdapter.setMusic(musicState.getPlayingMusic());
    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            int position = (int) view.getTag();
            // Example: after a first page of 50 songs, attaching position 44 gives 45, which
            // equals 50 - 5, so the next page is requested. Once 50 more songs are appended, the
            // trigger moves to position 94.
            if (focusPosition < (position + 1)) {
                focusPosition = (position + 1);
                if (view.getTag() != null) {
                    if (mAdapter.getItemCount() - 5 == (position + 1)) { // load the next page shortly before the end of the list
                        loadMore(mAdapter.getItemCount(), 50);
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    @Subscribe
    public void onEvent(RPRatingBean bean) {
        updateRating(bean);
    }

    /**
     * Created in initLogin on each resume; their listeners swap one for the other in
     * fragment_container_inner.
     */
    private RPMusicLoginFragment loginFragment;
    private RPMusicRegisterFragment registerFragment;

    private void initLogin() {
        loginFragment = new RPMusicLoginFragment().setOnLoginListener(new RPMusicLoginFragment.OnLoginListener() {
            @Override
            public void onLogin(String name, String pwd) {
                mPresenter.loginRP(name, pwd);
            }

            @Override
            public void showRegister() {
                // registerFragment is assigned only after this listener is created, hence the null
                // check.
                if (registerFragment != null) {
                    replaceFragment(registerFragment, R.id.fragment_container_inner);
                }
            }
        });
        registerFragment = new RPMusicRegisterFragment().setListener(
                new RPMusicRegisterFragment.OnRegisterListener() {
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
    public void onPause() {
        super.onPause();
        // Stops MusicManager playback handling whenever the fragment pauses.
        MusicManager.stop();
    }

    @Override
    protected void switchFragment(Fragment fragment, int fragmentId) {
        // Uses the fragment manager of the parent fragment's parent, so the container id must
        // exist at that level. add keeps whatever is already in the container beneath the new
        // fragment. Failures, including a missing parent fragment, are caught and only printed.
        try {
            getParentFragment().getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            com.zalnorel.mylibrary.R.anim.right_in,
                            com.zalnorel.mylibrary.R.anim.right_out
                    )
                    .add(fragmentId, fragment)
                    .commitNow();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void replaceFragment(Fragment fragment, int fragmentId) {
        try {
            // Unlike switchFragment, replace first removes the fragments already in the container.
            getParentFragment().getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            com.zalnorel.mylibrary.R.anim.right_in,
                            com.zalnorel.mylibrary.R.anim.right_out
                    )
                    .replace(fragmentId, fragment)
                    .commitNow();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRating(RPRatingBean bean) {
        for (RPHistoryBean.DataBean.SongBean song : mAdapter.getList()) {
            // The rating's song id becomes a string by appending "", so it can be compared with
            // the song's string id. Only the first match is updated and redrawn.
            if (song.getSong_id().equals(bean.getData().getSong_id() + "")) {
                song.setRating(bean.getData().getRating());
                mAdapter.updateItem(song);
                break;
            }
        }
    }
}
