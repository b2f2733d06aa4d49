/*
 * Shows details for one song (cover, title, album, artist, release date, length, average rating
 * and a bar chart of the rating spread) and lets the user rate it. initView requests the song info
 * and, when level is 0, the default auth. onGetRPSongInfo fills the views, passes the wiki HTML
 * and lyrics to the host activity, and arms the favorite button, which opens the score dialog for
 * levels above 1 and a login dialog otherwise. Login, register and rating replies update level or
 * the rating icon and are posted on EventBus.
 */
package com.selnolia.control.phone.online.rp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.RPBaseFragment;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.ToastUtil;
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
import com.selnolia.control.phone.online.rp.dialog.MusicLoginDialog;
import com.selnolia.control.phone.online.rp.dialog.MusicRegisterDialog;
import com.selnolia.control.phone.online.rp.dialog.RPScoreDialog;
import com.selnolia.control.phone.online.rp.mvp.RPContract;
import com.selnolia.control.phone.online.rp.mvp.RPModel;
import com.selnolia.control.phone.online.rp.mvp.RPPresenter;
import com.selnolia.control.phone.online.rp.view.VerticalProgressBar;
import com.selnolia.control.phone.online.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RPMusicInfoFragment extends RPBaseFragment<RPPresenter, RPModel> implements RPContract.RPIView {

    private String songId;
    /**
     * Account level from the arguments, updated by auth, login and register replies; values above
     * 1 may rate, and lower ones get the login dialog.
     */
    private int level;
    private ImageView albumIcon;
    /**
     * Drawable id of the current rating icon, 0 when none has been found. It persists between
     * calls, so a failed parse in setRes leaves the earlier value, and the score dialog learns
     * from it whether a rating icon exists.
     */
    private int resId = 0;
    private MusicLoginDialog musicLoginDialog;
    private MusicRegisterDialog musicRegisterDialog;

    /**
     * The channelId parameter is stored under the "songId" key that onCreate reads.
     */
    public static RPMusicInfoFragment newInstance(String channelId,int level) {
        RPMusicInfoFragment fragment = new RPMusicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("songId", channelId);
        bundle.putInt("level",level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            songId = bundle.getString("songId");
            level = bundle.getInt("level");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rb_song_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets MusicManager for the current device as soon as the presenter is bound, before
        // initView requests any data.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        albumIcon = mView.findViewById(R.id.iv_album_icon);
        mPresenter.getRPSongInfo(songId);
        // Level 0 is also what getInt returns when the key is missing, and it triggers a
        // default-auth fetch whose reply sets level.
        if(level == 0) mPresenter.getRPDefaultAuth();
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
    }

    @Override
    public void onGetRPDefaultAuth(RPUserBean bean) {
        RPUserBean.DataBean data = bean.getData();
        if(data != null){
            level = data.getLevel();
        }
    }

    @Override
    public void onGetRPHistoryList(RPHistoryBean bean) {

    }

    @Override
    public void onLoginRP(RPLoginBean bean) {
        RPLoginBean.DataBean data = bean.getData();
        if(data != null){
            if(musicLoginDialog != null) musicLoginDialog.dismiss();
            level = data.getLevel();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onLogoutRP(RPLoginBean bean) {

    }

    @Override
    public void onGetRPHomeList(RPHomeBean bean) {

    }

    @Override
    public void playRPStation(BaseRespose bean) {

    }

    @Override
    public void onGetRPSongComments(RPCommentBean bean) {

    }

    @Override
    public void onGetRPSongInfo(RPSongInfo bean) {
        RPSongInfo.DataBean info = bean.getData();
        // Without data, no view is filled and the favorite button gets no click listener.
        if(info == null) return;
        Glide.with(albumIcon).load(info.getCover()).
                placeholder(R.drawable.img_album_bg).
                error(R.drawable.img_album_bg).
                into(albumIcon);
        ((TextView)mView.findViewById(R.id.title)).setText(info.getTitle());
        ((TextView)mView.findViewById(R.id.album)).setText(info.getAlbum());
        ((TextView)mView.findViewById(R.id.artist)).setText(info.getArtist());
        ((TextView)mView.findViewById(R.id.tv_released)).setText(info.getRelease_date());
        // The labels beside the release date and length become visible only once their values are
        // set.
        mView.findViewById(R.id.tv_released_start).setVisibility(View.VISIBLE);
        ((TextView)mView.findViewById(R.id.tv_length)).setText(info.getLength());
        mView.findViewById(R.id.tv_length_start).setVisibility(View.VISIBLE);
        ((TextView)mView.findViewById(R.id.vote)).setText(info.getAvg_rating()+"");
        ((TextView)mView.findViewById(R.id.vote_number)).setText("("+info.getRatings_num()+")");

        ((RPMusicDetailDialogActivity)getActivity()).setArtist(info.getWiki_html());
        ((RPMusicDetailDialogActivity)getActivity()).setLyrics(info.getLyrics());

        VerticalProgressBar vp_progress = mView.findViewById(R.id.vp_progress);
        // The spread is scaled against its largest entry, so the tallest bar is 100.
        int max = getMaxForList(info.getRatings_dist());
        // Example: counts [3, 8, 4] give a max of 8 and bars [37, 100, 50], with 3 / 8 * 100 =
        // 37.5 truncated to 37.
        List<Integer> list = getRateList(info.getRatings_dist(),max);
        vp_progress.setRatingRateList(list);

        // Sets the favorite icon from the song's rating string and remembers its drawable id for
        // the score dialog.
        resId = setRes(info.getRating());

        mView.findViewById(R.id.favorite).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(level > 1){
                    // The second argument is true when a rating icon was found for this song.
                    RPScoreDialog rpScoreDialog = new RPScoreDialog(getContext(), resId != 0,new RPScoreDialog.OnScoreSelectedListener() {
                        @Override
                        public void onScoreSelected(int score) {
                            mPresenter.ratingRP(songId,score);
                        }
                    });
                    rpScoreDialog.show();
                }else {
                    // Level 1 or below must log in before rating.
                    showLoginDialog();
                }
            }
        });
    }

    /**
     * Kept in a field so that onLoginRP can dismiss it after a reply with data.
     */
    private void showLoginDialog(){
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
        musicRegisterDialog = new MusicRegisterDialog.Builder(getContext(), new MusicRegisterDialog.OnRegisterListener() {
            @Override
            public void showLoginDialog() {
                RPMusicInfoFragment.this.showLoginDialog();
            }

            @Override
            public void onRegister(String username, String password,String confirm) {
                mPresenter.registerRP(username,password);
            }
        },new MusicLoginDialog.OnLoginListener() {
            @Override
            public void onLogin(String username, String password) {
                mPresenter.loginRP(username,password);
            }

            @Override
            public void showRegister() {
                // Here, asking to register from the register dialog builds a fresh dialog and
                // replaces the field.
                showRegisterDialog();
            }
        }).create();
        musicRegisterDialog.show();
    }

    /**
     * Parses the rating as a double and maps it through BitmapUtil.getDrawable; a non-numeric
     * string is caught and leaves resId at its previous value. The favorite icon then shows resId
     * when it is non-zero and the default rating image otherwise.
     */
    private int setRes(String rating){
        try {
            resId = BitmapUtil.getDrawable(Double.parseDouble(rating));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (resId != 0){
            ((ImageView)mView.findViewById(R.id.favorite)).setImageResource(resId);
        }else {
            ((ImageView)mView.findViewById(R.id.favorite)).setImageResource(R.drawable.rp_home_history_rating_default);
        }
        return resId;
    }

    private int getMaxForList(List<Integer> list){
        // Because max starts at 0, an empty or all-zero list gives a max of 0.
        int max = 0;
        for (Integer integer : list) {
            if(integer > max){
                max = integer;
            }
        }
        return max;
    }

    private List<Integer> getRateList(List<Integer> originalList,int max){
        List<Integer> list = new ArrayList<>();
        for (Integer integer : originalList) {
            // The percentage is truncated to an int. For an all-zero spread, max is 0 and each 0.0
            // / 0 is NaN, which the int cast turns into 0, so every bar is empty.
            list.add((int) ((double) integer / max * 100));
        }
        return list;
    }

    @Override
    public void onInsertRPComment(BaseRespose bean) {

    }

    @Override
    public void onRegisterRP(RPLoginBean bean) {
        RPLoginBean.DataBean data = bean.getData();
        if(data != null){
            if(musicRegisterDialog != null) musicRegisterDialog.dismiss();
            level = data.getLevel();
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void onUpRPComment(RPUpDownCommentBean bean) {

    }

    @Override
    public void onRatingRP(RPRatingBean bean) {
        RPRatingBean.DataBean data = bean.getData();
        if(data != null){
            // The numeric rating is turned into a string so that setRes can parse it again.
            setRes("" + data.getRating());
        }
        // The rating reply is posted even when it carries no data.
        EventBus.getDefault().post(bean);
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback through MusicManager stops whenever this fragment pauses.
        MusicManager.stop();
    }

    @Override
    protected void initData() {
    }
}
