/*
 * Shows the comment list for one song and lets the user vote on comments, driven through
 * RPPresenter, whose results come back through the RPIView callbacks. initView wires the list, the
 * sort buttons and the refresh button, then requests the first 50 comments sorted by
 * "most_popular". onGetRPSongComments appends to or replaces the adapter contents, and the attach
 * listener pages in further batches of 50 as the list nears its end. level and mUid are shared by
 * the vote path, the login, register and default-auth callbacks and the EventBus handler, and they
 * decide whether a vote goes through or a login or validation dialog opens instead.
 */
package com.selnolia.control.phone.online.rp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPCommentBean;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.bean.RPHomeBean;
import com.selnolia.control.phone.online.bean.RPLoginBean;
import com.selnolia.control.phone.online.bean.RPRatingBean;
import com.selnolia.control.phone.online.bean.RPSongInfo;
import com.selnolia.control.phone.online.bean.RPUpDownCommentBean;
import com.selnolia.control.phone.online.bean.RPUserBean;
import com.selnolia.control.phone.online.rp.activity.RPMusicDetailDialogActivity;
import com.selnolia.control.phone.online.rp.adapter.CommentAdapter;
import com.selnolia.control.phone.online.rp.dialog.MusicLoginDialog;
import com.selnolia.control.phone.online.rp.dialog.MusicRegisterDialog;
import com.selnolia.control.phone.online.rp.dialog.MusicValidDialog;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.widget.old.SnapRecyclerView;

public class RPMusicCommentsFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    private SnapRecyclerView recyclerView;
    private CommentAdapter mAdapter;
    private String songId;
    private LinearLayout no_data;
    /**
     * Account level from the arguments or the latest auth reply; -1 means unknown, which makes
     * initData fetch it. comment() treats 1 or less as not logged in, 2 as needing validation, and
     * 3 or more as allowed to vote.
     */
    private int level = -1;
    private String mSort = "most_popular" ;//排序 newest：最新 oldest：最旧 most_popular：最受欢迎
    /**
     * Stays true until the first comment reply with data arrives, so the total count is pushed to
     * the host activity only once per fragment instance.
     */
    private boolean isInit = true;
    private String mUid;
    private MusicLoginDialog musicLoginDialog;
    private MusicRegisterDialog musicRegisterDialog;
    /**
     * Highest one-based child position seen attached since the last reset. It only grows, so each
     * paging threshold fires once, and it is set back to 0 whenever the list is cleared for a
     * refresh or a new sort.
     */
    private double focusPosition;
    /**
     * Holds the four sort controls in the order good, bad, newest, oldest; setSelect walks this
     * list to keep only the clicked control selected.
     */
    private List<View> sortViewList = new ArrayList<>();

    /**
     * Packs the song id and level into the arguments bundle that onCreate reads back, so the
     * fragment starts with both values.
     */
    public static RPMusicCommentsFragment newInstance(String songId, int level) {
        RPMusicCommentsFragment fragment = new RPMusicCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("songId", songId);
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments the fields keep their defaults, a null songId and level -1.
        Bundle bundle = getArguments();
        if (null != bundle) {
            songId = bundle.getString("songId");
            level = bundle.getInt("level");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        focusPosition = 0;
        // Only an unknown level triggers a default-auth request; its reply lands in
        // onGetRPDefaultAuth.
        if (level == -1) mPresenter.getRPDefaultAuth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_song_comments;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        recyclerView = mView.findViewById(R.id.rv_list);
        no_data = mView.findViewById(R.id.no_data);
        mView.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusPosition = 0;
                // Clearing the adapter first makes onGetRPSongComments take its setList branch, so
                // the reply replaces the old rows; the current sort is kept.
                mAdapter.setList(new ArrayList<>());
                loadMore(0,50);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyListItemDecoration(mContext));
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        mAdapter = new CommentAdapter(getContext());
        mAdapter.setOnUpDownCommentClickListener(new CommentAdapter.OnUpDownCommentClickListener() {
            @Override
            public void onUpDownCommentClick(RPCommentBean.DataBean.CommentsBean item, int position, boolean isUp) {
                // Below level 3 the level is fetched again directly with OkGo, since the user may
                // have logged in or been validated since the last check. comment() then runs with
                // the fresh level; if the reply has no data, nothing happens.
                if(level < 3){
                    OkGo.get(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getRPDefaultAuth")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            RPUserBean rpUserBean = new Gson().fromJson(s, RPUserBean.class);
                            RPUserBean.DataBean data = rpUserBean.getData();
                            if(data != null){
                                level = data.getLevel();
                                mUid = data.getUid();
                                comment(item,position,isUp);
                            }
                        }
                    });
                }
                else {
                    comment(item,position,isUp);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        // The first request uses "most_popular", which matches mSort's default and the good button
        // selected below.
        mPresenter.getRPSongComments(songId, 0,50,"most_popular");
        ImageView good = mView.findViewById(R.id.iv_good);
        ImageView bad = mView.findViewById(R.id.iv_bad);
        TextView newest = mView.findViewById(R.id.tv_newest);
        TextView oldest = mView.findViewById(R.id.tv_oldest);
        sortViewList.add(good);
        sortViewList.add(bad);
        sortViewList.add(newest);
        sortViewList.add(oldest);
        good.setSelected(true);
        good.setOnClickListener(onClickListener);
        bad.setOnClickListener(onClickListener);
        newest.setOnClickListener(onClickListener);
        oldest.setOnClickListener(onClickListener);
    }

    /**
     * Routes a vote by level: 1 or below opens the login dialog, 2 opens the validation dialog,
     * and 3 or more sends the vote. For example, level -1 or 0 still ends at the login dialog.
     */
    private void comment(RPCommentBean.DataBean.CommentsBean item, int position,boolean isUp){
        if(level <= 1){
            showLoginDialog();
        }else if(level == 2){
            showValidDialog();
        }else {
            upComment(item,position,isUp);
        }
    }

    /**
     * Matches by view id, so every list entry whose id equals the clicked view's id is selected
     * and the rest are cleared.
     */
    private void setSelect(View view){
        for (View sortView : sortViewList) {
            if (view.getId() == sortView.getId()){
                sortView.setSelected(true);
            }else {
                sortView.setSelected(false);
            }
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_good){
                mSort = "most_popular";
            }else if (v.getId() == R.id.iv_bad){
                mSort = "least_popular";
            }else if (v.getId() == R.id.tv_newest){
                mSort = "newest";
            }else if (v.getId() == R.id.tv_oldest){
                mSort = "oldest";
            }
            // Resets paging and empties the list before the new first page arrives, so rows from
            // the old order never mix with the new one.
            focusPosition = 0;
            mAdapter.setList(new ArrayList<>());
            mPresenter.getRPSongComments(songId,0,50,mSort);
            setSelect(v);
        }
    };

    /**
     * start is the offset of the first comment to fetch and limit is the batch size; the sort is
     * always the current mSort.
     */
    private void loadMore(int start,int limit){
        mPresenter.getRPSongComments(songId,start,limit,mSort);
    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean bean) {
        RPUserBean.DataBean data = bean.getData();
        if(data != null){
            if(musicLoginDialog != null) musicLoginDialog.dismiss();
            level = data.getLevel();
            mUid = data.getUid();
            // The whole auth reply is posted on EventBus so that other subscribers can pick up the
            // level and uid.
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onGetRPSongComments(RPCommentBean bean) {
        RPCommentBean.DataBean data = bean.getData();
        if (data != null) {
            // An empty adapter means a fresh load after start, refresh or a sort change, so the
            // reply replaces the list; otherwise it is a paging reply and is appended.
            if(mAdapter.getItemCount() > 0){
                mAdapter.addAll(data.getComments());
            }else {
                mAdapter.setList(data.getComments());
            }
            // The host activity is cast to RPMusicDetailDialogActivity to show the total count, so
            // this fragment must be hosted by that activity.
            if(isInit) {
                isInit = false;
                ((RPMusicDetailDialogActivity)getActivity()).setCommentsCount(data.getTotal_comments());
            }
        }
    }

    @Override
    public void onInsertRPComment(BaseRespose bean) {

    }

    @Override
    public void onLoginRP(RPLoginBean bean) {
        RPLoginBean.DataBean data = bean.getData();
        if(data != null){
            if(musicLoginDialog != null) musicLoginDialog.dismiss();
            level = data.getLevel();
            mUid = data.getUid();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean bean) {

    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean bean) {
        mAdapter.updateComment(bean,recyclerView);
    }

    @Override
    public void onRegisterRP(RPLoginBean bean) {
        RPLoginBean.DataBean data = bean.getData();
        if(data != null){
            if(musicRegisterDialog != null) musicRegisterDialog.dismiss();
            level = data.getLevel();
            mUid = data.getUid();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onUserValidRP(BaseRespose bean) {
        // Only status 200 shows the success toast; any other status is silent here.
        if(bean.status == 200){
            toast(R.string.send_success);
        }
    }

    @Override
    public void onGetRPHomeList(RPHomeBean bean) {

    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean bean) {

    }

    @Override
    public void playRPStation(BaseRespose bean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo bean) {

    }

    @Override
    public void onRatingRP(RPRatingBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.stop();
    }

    private void upComment(RPCommentBean.DataBean.CommentsBean item, int position, boolean isLike){
        // The last argument tells the presenter whether the comment already carries the user's
        // vote in the chosen direction: getUserupvotes() > 0 for a like, getUserdownvotes() > 0
        // for a dislike.
        mPresenter.likeRPComment(songId,item.getCid(),isLike,isLike ? item.getUserupvotes() > 0 : item.getUserdownvotes() > 0);
    }

    private void showValidDialog(){
        new MusicValidDialog.Builder(getContext()).setOnButtonClickListener(new MusicValidDialog.OnButtonClickListener() {
            @Override
            public void onClick() {
                // The dialog's button requests validation; a 200 reply shows the success toast in
                // onUserValidRP.
                mPresenter.userValidRP();
            }
        }).create().show();
    }

    private void showLoginDialog(){
        // Kept in a field so that onLoginRP or onGetRPDefaultAuth can dismiss it once a reply with
        // data arrives.
        musicLoginDialog = new MusicLoginDialog.Builder(getContext()).setOnLoginListener(new MusicLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(String username, String password) {
                mPresenter.loginRP(username,password);
            }

            @Override
            public void showRegister() {
                showRegisterDialog();
            }
        }).create();
        musicLoginDialog.show();
    }

    private void showRegisterDialog(){
        // Kept in a field so that onRegisterRP can dismiss it. The first listener handles
        // registering and switching back to login; the second handles logging in from this dialog.
        musicRegisterDialog = new MusicRegisterDialog.Builder(getContext(), new MusicRegisterDialog.OnRegisterListener() {
            @Override
            public void showLoginDialog() {
                RPMusicCommentsFragment.this.showLoginDialog();
            }

            @Override
            public void onRegister(String username, String password,String confirm) {
                // confirm is not passed on; only the username and password go to the presenter.
                mPresenter.registerRP(username,password);
            }
        },new MusicLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(String username, String password) {
                mPresenter.loginRP(username,password);
            }

            @Override
            public void showRegister() {
                // Shows the same register dialog held in the field again rather than building a
                // new one.
                musicRegisterDialog.show();
            }
        }).create();
        musicRegisterDialog.show();
    }

    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The tag is read as an int index and shifted by one; the paging check below uses this
            // one-based position.
            int position = (int) view.getTag() + 1;
            if(focusPosition < position){
                focusPosition = position;
                if (view.getTag() != null) {
                    // Loads the next 50 when the attached position is exactly five less than the
                    // item count. Example: with 50 rows, the child tagged 44 gives position 45,
                    // which equals 50 - 5, so loadMore(50, 50) runs; with 100 rows, the trigger
                    // moves to position 95.
                    if (mAdapter.getItemCount() - 5 == position) {
                        loadMore(mAdapter.getItemCount(),50);
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    /**
     * Handles RPLoginBean events posted on EventBus, such as those from login or register in
     * either fragment, to keep level and uid in sync. Unlike onLoginRP, it neither dismisses
     * dialogs nor posts the event again.
     */
    @Subscribe
    public void onEvent(RPLoginBean rpLoginBean) {
        RPLoginBean.DataBean data = rpLoginBean.getData();
        if(data != null){
            level = data.getLevel();
            mUid = data.getUid();
        }
    }
}
