/*
 * Drives the full-screen "now playing" details view: the fragment registers with MusicManager
 * while attached and redraws title, progress, quality badges, favorite, loop-mode and transport
 * buttons each time a MusicState arrives in onStateChanged. When the track changes, it resets the
 * three child pages (info, rotating cover, lyrics) and requests track details, which arrive in
 * onDetail. For web tracks from online sources it also asks the presenter for the track's entry,
 * and uses the reply to show like/dislike buttons or the actions button. Each presenter request
 * URL is stored in mRequestKeyMap with a method key, so onForbidden can re-issue the same call
 * after a short delay. User taps go through onClick and the seek-bar callbacks, which check the
 * playback limits captured from the track's behaviour JSON.
 */
package com.selnolia.control.old.phone.module.music.fragment.details;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.old.phone.module.Online.model.OnlineModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.dialog.AddToSongListDialog;
import com.selnolia.control.old.phone.module.music.dialog.EffectDialog;
import com.selnolia.control.old.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.old.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.MusicUtils;
import com.selnolia.control.old.phone.module.music.view.ArtistBackdropTool;
import com.selnolia.control.phone.module.music.view.CustomViewPager;
import com.selnolia.control.old.phone.module.music.view.MovePoint;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.old.phone.tool.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, Serializable, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Source-type codes for online web tracks, used only to pick the source logo; onStateChanged
     * treats any web track with a source type of 9 or more as online, even one whose code matches
     * none of these.
     */
    public static final int ONLINE_TIDAL_MUSIC = 9, ONLINE_QOBUZ_MUSIC=10,ONLINE_AMAZON_MUSIC=11
            ,ONLINE_HIGHRES_AUDIO=12,ONLINE_DEEZER_AUDIO =13,ONLINE_IDAGIO_MUSIC =14;
    /**
     * Last state applied by onStateChanged; it is stored at the end of that method so that
     * MusicUtils.compare can weigh the previous state against the incoming one.
     */
    private MusicState mState = new MusicState();
    /**
     * True while the user drags the seek bar, so that incoming states do not move the thumb out
     * from under the finger.
     */
    private boolean mSeekBarIsTouching = false;

    private TextView mTitle, mArtist, mInfo, mPosition, mDuration,mRematchLrc;
    private SeekBar mSeekBar;
    private MovePoint mMovePoint;
    private View mMqaIcon;
    private ImageView mMqaMode,mSourceFrom,mBackground,mAlbumBackground,mAddToSongList,mLike,mDislike;
    private ImageView mPlayOrPause, mLast, mNext, mFavorite, mLoopModel,mWebMusic;
    private CustomViewPager viewPager;
    private ArtistBackdropTool mArtistBackdropTool;
    /**
     * The pager holds these three pages in this order: info at index 0, rotating cover at 1 and
     * lyrics at 2.
     */
    private InfoFragment mInfoFragment = new InfoFragment();
    private RotateFragment mRotateFragment = new RotateFragment();
    private LyricsFragment mLyricsFragment = new LyricsFragment();
    private Music mMusic = null;
    /**
     * Number of delayed detail re-requests made for the current track; it is reset to 0 when a new
     * track arrives.
     */
    private int errorCount = 0;
    private OnlineTrackActionsListDialog mOnlineTrackActionsListDialog;
    /**
     * Entry returned by the presenter for the current online track; the web_music button needs it
     * before it will open the actions dialog.
     */
    private OnlineRootBean.ContentBean.EntriesBean mOnlineContextBean;
    /**
     * Last like status read from the online entry, used to pick the like/dislike icons and the
     * URLs stored in their tags.
     */
    private boolean likeStatus;
    /**
     * Seek limits from the track's behaviour; onStopTrackingTouch refuses a drag in a direction
     * that is not allowed.
     */
    private boolean isCanBackward = true;
    private boolean isCanForward = true;
    /**
     * When true, a dislike tap skips to the next track before it sends the dislike request; it is
     * set for entries with the provider marker and cleared once the entry is already disliked.
     */
    private boolean needNext = false;
    /**
     * Counts forbidden replies since the last onResume; retries stop once it passes 10.
     */
    private int onForbiddenCount=0;
    @Override
    public int getLayoutId() {
        return R.layout.old_app_fragment_music_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Binds this fragment as the view and mModel as the model of the presenter, so that
        // presenter replies come back through the OnlineIView callbacks below.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        Utils.breakEvent(mView);
        mTitle = mView.findViewById(R.id.title);
        mTitle.setSelected(true);
        mArtist = mView.findViewById(R.id.artist);
        mInfo = mView.findViewById(R.id.info);
        mPosition = mView.findViewById(R.id.position);
        mDuration = mView.findViewById(R.id.duration);
        mSeekBar = mView.findViewById(R.id.seek);
        // The seek bar stays disabled until onStateChanged finds a track and works out which seek
        // directions are allowed.
        mSeekBar.setEnabled(false);
        mSeekBar.setOnSeekBarChangeListener(this);
        mMovePoint = mView.findViewById(R.id.move_point);
        mMqaIcon = mView.findViewById(R.id.mqa_icon);
        mMqaMode = mView.findViewById(R.id.mqa_mode);
        mBackground = mView.findViewById(R.id.background);
        mAlbumBackground = mView.findViewById(R.id.album_background);
        mAddToSongList = mView.findViewById(R.id.add_to_song_list);
        mSourceFrom = mView.findViewById(R.id.source_from);
        mRematchLrc = mView.findViewById(R.id.rematch_lrc);
        mLast = mView.findViewById(R.id.last);
        mNext = mView.findViewById(R.id.next);
        mLike = mView.findViewById(R.id.like);
        mDislike = mView.findViewById(R.id.dislike);


        //禁用上下首控件
        mLast.setEnabled(false);
        mLast.setAlpha(0.3f);
        // Next is only dimmed here; its enabled state is never changed in this class, so taps on
        // it still reach onClick.
        mNext.setAlpha(0.3f);

        // These buttons get their click listener through setupListener; the rest are wired to
        // onClick at the end of this method.
        mWebMusic = setupListener(mView, R.id.web_music);
        mPlayOrPause  = setupListener(mView, R.id.play_or_pause);
        //禁用播放暂停按钮
        mPlayOrPause.setEnabled(false);
        mPlayOrPause.setAlpha(0.3f);

        mFavorite = setupListener(mView, R.id.favorite);
        mLoopModel = setupListener(mView, R.id.model);

        viewPager = mView.findViewById(R.id.detailed_pager);
        List list = new ArrayList<>();
        list.add(mInfoFragment);
        list.add(mRotateFragment);
        list.add(mLyricsFragment);

        // TabAdapter receives the three pages with no titles; getChildFragmentManager keeps the
        // pages tied to this fragment's lifecycle.
        viewPager.setAdapter(new TabAdapter<>(getChildFragmentManager(), list, null));
        viewPager.addOnPageChangeListener(new PagerListener());
        // Opens on the middle page (the rotating cover) without animation, so the user can swipe
        // left to info or right to lyrics.
        viewPager.setCurrentItem(1, false);

        mLike.setOnClickListener(this);
        mDislike.setOnClickListener(this);
        mView.findViewById(R.id.last).setOnClickListener(this);
        mView.findViewById(R.id.next).setOnClickListener(this);
        mView.findViewById(R.id.queue).setOnClickListener(this);
        mView.findViewById(R.id.sound_down).setOnClickListener(this);
        mView.findViewById(R.id.sound_up).setOnClickListener(this);
        mView.findViewById(R.id.effect).setOnClickListener(this);
        mView.findViewById(R.id.add_to_song_list).setOnClickListener(this);
        mView.findViewById(R.id.close).setOnClickListener(this);
        mView.findViewById(R.id.rematch_lrc).setOnClickListener(this);

    }

    /**
     * Finds a view, routes its clicks to onClick, and returns it cast unchecked to the type the
     * caller assigns it to; a mismatch surfaces as a ClassCastException at that assignment.
     */
    private <T extends View> T setupListener(View layout, int id) {
        View view = layout.findViewById(id);
        view.setOnClickListener(this);
        return (T) view;
    }

    public MusicState getState() {
        return mState;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the shared MusicManager so that the MusicView-annotated methods receive
        // playback updates; onDetach undoes this, so callbacks stop once the fragment leaves its
        // activity.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @com.selnolia.control.old.phone.module.music.mvp.MusicView
    public void onStateChanged(final MusicState state) {
        try {
            required:
            {
                // States 1, 2 and 3 show the pause icon and states 0 and 4 the play icon; any
                // other value leaves the icon as it was.
                switch (state.getState()) {
                    case 1:
                    case 2:
                        setPlayOrPause(true);
                        break;
                    case 3:
                        setPlayOrPause(true);
                        break;
                    case 0:
                        setPlayOrPause(false);
                        break;
                    case 4:
                        setPlayOrPause(false);
                        break;
                }

                mPosition.setText(Utils.millSecondToTime(state.getPosition()));
                mDuration.setText(Utils.millSecondToTime(state.getDuration()));
                // Example: position 30000 ms of 120000 ms gives p = 0.25, which is 250 on a bar
                // with a max of 1000; a duration of 0 or a negative position leaves p at 0, so the
                // thumb goes to the start instead of dividing by zero.
                if (!mSeekBarIsTouching) {
                    float p = 0;
                    if (state.getPosition() >= 0 && state.getDuration() > 0) {
                        p = (float) state.getPosition() / state.getDuration();
                    }
                    mSeekBar.setProgress((int) (mSeekBar.getMax() * p));
                }

                int mqaMode = state.getMqaMode();
                // Any positive mode shows the badge; 2 and 3 get their own colours and every other
                // positive value shares the third colour.
                mMqaIcon.setVisibility(mqaMode > 0 ? View.VISIBLE : View.GONE);
                if (mqaMode == 2) {
                    mMqaMode.setImageResource(R.drawable.old_app_shape_green);
                } else if (mqaMode == 3) {
                    mMqaMode.setImageResource(R.drawable.old_app_shape_blue);
                } else if (mqaMode > 0) {
                    mMqaMode.setImageResource(R.drawable.old_app_shape_magenta);
                }

                // The previous mState is compared with the new state before mState is replaced at
                // the end of the method; a flag above 0 refreshes title and lyrics, and a flag
                // above 1 also resets the whole view for a new track.
                int flag = MusicUtils.compare(mState, state);
                final Music ms = state.getPlayingMusic();
                if (ms == null) break required;
                final Music track = state.getPlayingTrack();
                if(ms.getIsMix()){
                    // INVISIBLE rather than GONE, so the queue button keeps its space in the
                    // layout for mix playback.
                    mView.findViewById(R.id.queue).setVisibility(View.INVISIBLE);
                }else{
                    mView.findViewById(R.id.queue).setVisibility(View.VISIBLE);
                }
                setupInfo(ms);
                // Web tracks cannot be favorited or added to a local list; the web_music button is
                // shown only later, by onGetMusicInfo, once the entry for the track has arrived.
                if(ms.getType()==Music.TYPE_WEB){
                    mFavorite.setVisibility(View.GONE);
                    mAddToSongList.setVisibility(View.GONE);
                }else{
                    mFavorite.setVisibility(View.VISIBLE);
                    mWebMusic.setVisibility(View.GONE);
                    mAddToSongList.setVisibility(View.VISIBLE);
                }

                if(mOnlineTrackActionsListDialog!=null){
                    // An open actions dialog receives the same state so that its contents follow
                    // the track that is playing.
                    mOnlineTrackActionsListDialog.onStateChanged(state);
                }
                if (flag > 0) {
                    mMusic = ms;
                    MusicUtils.setupTitleArtist(mTitle, mArtist, state);
                    mLyricsFragment.loadLyric(state);
                    // New-track path: hides like/dislike until the online entry reports them,
                    // clears the detail retry count and the info page, and requests details, which
                    // return through onDetail.
                    if (flag > 1) {
                        mLike.setVisibility(View.GONE);
                        mDislike.setVisibility(View.GONE);
                        mLike.setImageResource(R.drawable.old_app_st_like);
                        mDislike.setImageResource(R.drawable.old_app_st_dislike);
                        errorCount = 0;
                        mInfoFragment.reset();
                        mRotateFragment.update(ms);
                        mRotateFragment.setBackgroundColor(mAlbumBackground, mBackground, ms);
                        MusicManager.getAsync().getMusicDetail(ms);

                        // Online web track: swiping between pages and lyric rematching are turned
                        // off, and the source logo replaces the page indicator.
                        if (ms.getType()==Music.TYPE_WEB&&ms.getSourceType() >= 9) {
                            viewPager.setIsCanScroll(false);
                            mSourceFrom.setVisibility(View.VISIBLE);
                            mMovePoint.setVisibility(View.GONE);
                            mRematchLrc.setVisibility(View.GONE);
                            mLoopModel.setVisibility(View.INVISIBLE);
                            // id stays 0 for an unlisted source type of 9 or more, which passes a
                            // zero resource id to setImageResource.
                            int id = 0;
                            switch (ms.getSourceType()) {
                                case ONLINE_TIDAL_MUSIC:
                                    id = R.drawable.old_app_play_logo5;
                                    break;
                                case ONLINE_QOBUZ_MUSIC:
                                    id = R.drawable.old_app_play_logo4;
                                    break;
                                case ONLINE_AMAZON_MUSIC:
                                    id = R.drawable.old_app_play_logo3;
                                    break;
                                case ONLINE_HIGHRES_AUDIO:
                                    id = R.drawable.old_app_play_logo;
                                    break;
                                case ONLINE_DEEZER_AUDIO:
                                    id = R.drawable.old_app_musicplay_nav_deezer;
                                    break;
                                case ONLINE_IDAGIO_MUSIC:
                                    id = R.drawable.old_app_musicplay_nav_idagio;
                                    break;
                            }
                            mSourceFrom.setImageResource(id);
                            // The track URL serves both as the request and as the map key, so
                            // onForbidden can find "getMusic" for this URL and retry the same
                            // call.
                            mPresenter.getMusicInfo(mMusic.getTrackUrl());
                            mRequestKeyMap.put(mMusic.getTrackUrl(),"getMusic");
                            Gson gson = new Gson();
                            // Reads the per-track playback limits from JSON; Gson returns null for
                            // a null string, and that case falls through to the branch below where
                            // every control is enabled.
                            BehaviourBean behaviourBean = gson.fromJson(mMusic.getBehaviour(), BehaviourBean.class);
                            if(behaviourBean!=null){
                                BehaviourBean.SeekBean seek = behaviourBean.getSeek();
                                BehaviourBean.SkipBean skip = behaviourBean.getSkip();

                                //播放暂停按钮是否禁用判断
                                if(behaviourBean.isPause()){
                                    mPlayOrPause.setEnabled(true);
                                    mPlayOrPause.setAlpha(1.0f);
                                }else{
                                    mPlayOrPause.setEnabled(false);
                                    mPlayOrPause.setAlpha(0.3f);
                                }

                                //上下首是否禁用判断
                                if(skip!=null){
                                    if(skip.isForward()){
                                        mNext.setAlpha(1f);
                                    }else{
                                        mNext.setAlpha(0.3f);
                                    }
                                    if(skip.isBackward()){
                                        mLast.setEnabled(true);
                                        mLast.setAlpha(1.0f);
                                    }else{
                                        mLast.setEnabled(false);
                                        mLast.setAlpha(0.3f);
                                    }
                                }else{
                                    mNext.setAlpha(1f);
                                    mLast.setEnabled(true);
                                    mLast.setAlpha(1.0f);
                                }


                                //seekbar是否禁用判断
                                isCanBackward = seek == null || seek.isBackward();
                                isCanForward = seek == null || seek.isForward();
                                if(!isCanBackward&&!isCanForward){
                                    mSeekBar.setEnabled(false);
                                }else{
                                    mSeekBar.setEnabled(true);
                                }


                            }else{
                                isCanBackward = true;
                                isCanForward = true;
                                //播放暂停按钮禁用判断
                                mPlayOrPause.setEnabled(true);
                                mPlayOrPause.setAlpha(1.0f);
                                //上下首禁用判断
                                mNext.setAlpha(1f);
                                mLast.setEnabled(true);
                                mLast.setAlpha(1.0f);
                                //seekbar禁用判断
                                mSeekBar.setEnabled(true);
                                mSeekBar.setAlpha(1.0f);
                            }

                        } else {
                            mLike.setVisibility(View.GONE);
                            mDislike.setVisibility(View.GONE);
                            mSourceFrom.setVisibility(View.GONE);
                            viewPager.setIsCanScroll(true);
                            mMovePoint.setVisibility(View.VISIBLE);
                            mLoopModel.setVisibility(View.VISIBLE);
                            mRematchLrc.setVisibility(View.VISIBLE);

                            mPlayOrPause.setEnabled(true);
                            mPlayOrPause.setAlpha(1.0f);
                            mNext.setAlpha(1f);
                            mLast.setEnabled(true);
                            mLast.setAlpha(1.0f);
                            mSeekBar.setEnabled(true);
                            mSeekBar.setAlpha(1.0f);
                        }
                    }
                }


                // The favorite icon follows the playing track when there is one, otherwise the
                // playing music item; the same order is used by favorite().
                boolean isFavorite = false;
                if (track != null) {
                    isFavorite = track.isFavor();
                } else if (ms != null && ms.isFavor()) {
                    isFavorite = true;
                }
                mFavorite.setImageResource(isFavorite ? R.drawable.old_app_st_favorited : R.drawable.old_app_st_favorite);
                // These run on every state, not only on a track change, so the loop icon and the
                // lyric highlight follow each position update.
                updateModel(state.getLoopModel());
                mLyricsFragment.updateProgress(state.getPosition());
                mState = state;
                mInfoFragment.onState(mState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the format line from extension (upper-cased), sample rate, channels, bitrate and bit
     * depth; the catch keeps a malformed item from aborting the rest of onStateChanged.
     */
    private void setupInfo(Music ms) {
        try {
            String extension = ms.getExtension();
            if (!TextUtils.isEmpty(extension)) extension = extension.toUpperCase();
            String channels = ms.getChannels();

            String info = spendString("", extension, Utils.formatSampleRate(ms.getSampleRateNumber()),
                    channels, ms.getBitrate(), ms.getBits());
            mInfo.setText(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Joins the non-empty items with "｜" onto append and adds two trailing spaces when anything
     * was written; e.g. "", "FLAC", null, "2" gives "FLAC｜2  ", and all-empty items return "".
     */
    private String spendString(String append, String... items) {
        for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
                if (!TextUtils.isEmpty(append)) {
                    append += "｜";
                }
                append += item;
            }
        }
        if (!TextUtils.isEmpty(append)) {
            append += "  ";
        }
        return append;
    }

    /**
     * Keeps the lyrics page's play state in step with the button icon; true shows the pause icon.
     */
    private void setPlayOrPause(boolean isPlay) {
        mLyricsFragment.setPlayOrPause(isPlay);
        if (isPlay) {
            mPlayOrPause.setImageResource(R.drawable.old_app_st_pause);
        } else {
            mPlayOrPause.setImageResource(R.drawable.old_app_st_play);
        }
    }

    /**
     * Moves the dot indicator to follow the selected page; the scroll callbacks are not used.
     */
    private class PagerListener implements Serializable, ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mMovePoint.setSelector(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }
    }

    @MusicView
    public void saveSongLyrics() {
        mLyricsFragment.loadLyrics(mState);
    }

    @MusicView
    public void onDetail(MusicDetail musicDetail) {
        if ((!TextUtils.isEmpty(musicDetail.getBitRate()) && !musicDetail.getBitRate().startsWith("0")) || mMusic == null) {
            mInfoFragment.onDetail(musicDetail);
        } else {
            if (errorCount < 3) {
                errorCount = errorCount + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicManager.getAsync().getMusicDetail(mMusic);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_or_pause) {
            MusicManager.getAsync().playOrPause();
        } else if (id == R.id.last) {
            MusicManager.getAsync().last();
        } else if (id == R.id.next) {
            Music.MessageBean messageBean = null;
            if(mState.getPlayingMusic()!=null){
                messageBean = mState.getPlayingMusic().getAmazonMusicMsg();
            }
            // A skip-limit info message attached to the playing music blocks the skip and shows
            // the message text instead.
            if(messageBean!=null&&messageBean.getIdX().contains("skip-limit")&&messageBean.getType().equals("info")){
                ToastUtil.showToast(getContext(),messageBean.getDescription());
            }else{
                MusicManager.getAsync().next();
            }
        } else if (id == R.id.model) {
            int loopModel = mState.getLoopModel();
            // Cycles through the four loop modes in order, e.g. 3 becomes (3 + 1) % 4 = 0; the
            // icon changes only when the next state reports the new mode.
            MusicManager.getAsync().setLoopModel((++loopModel) % 4);
        } else if (id == R.id.queue) {
            new PlayQueueDialog(requireActivity()).show();
        } else if (id == R.id.sound_down) {
            MusicManager.getAsync().volDown();
        } else if (id == R.id.sound_up) {
            MusicManager.getAsync().volUp();
        } else if (id == R.id.effect) {
            new EffectDialog(requireActivity()).show();
        } else if (id == R.id.add_to_song_list) {
            if (isNoMusic()) {
                return;
            }
            // Web tracks cannot go into a local list; for other tracks the dialog receives the
            // playing music item, not mMusic.
            if(mMusic.getType()==Music.TYPE_WEB){
                toast(R.string.old_app_msg_favor_temp_music);
            }else{
                new AddToSongListDialog(this,mState.getPlayingMusic()).show();
            }

        } else if (id == R.id.favorite) {
            favorite();
        } else if (id == R.id.close) {
            // Hides the details pane through whichever host activity holds it; inside HomeActivity
            // the tap does nothing.
            if (requireActivity() instanceof MusicActivity) {
                ((MusicActivity) requireActivity()).goneDetails();
            } else if (requireActivity() instanceof MusicPlayingActivity) {
                ((MusicPlayingActivity) requireActivity()).goneDetails();
            } else if (requireActivity() instanceof HomeActivity) {

            }
        } else if (id == R.id.rematch_lrc) {
            if (isNoMusic()) {
                return;
            }
            // RematchLrcDialog is started as an activity, with the current music passed as the
            // "music" extra.
            Intent intent = new Intent(getContext(), RematchLrcDialog.class);
            intent.putExtra("music", mMusic);
            getContext().startActivity(intent);
        } else if (id == R.id.web_music) {
            // Needs both a track URL and the entry from onGetMusicInfo; it copies the entry's id,
            // actions, description and artist into a fresh entry for the dialog.
            if(!TextUtils.isEmpty(mMusic.getTrackUrl())&&mOnlineContextBean!=null){
                OnlineRootBean.ContentBean.EntriesBean entriesBean = new OnlineRootBean.ContentBean.EntriesBean();
                entriesBean.setId(mOnlineContextBean.getId());
                entriesBean.setActionsBean(mOnlineContextBean.getActionsBean());
                entriesBean.setDescription(mOnlineContextBean.getDescription());
                entriesBean.setArtist(mOnlineContextBean.getArtist());
                mOnlineTrackActionsListDialog = new OnlineTrackActionsListDialog(getContext(),mOnlineContextBean.getTitle(), OnlineUtils.findBestImage(mOnlineContextBean.getImages(),500,true), entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String url,int type) {
                        // Type 0 sends the action URL to the presenter, recording it for a
                        // forbidden-retry; any other type opens the artist page for the URL.
                        if(type==0){
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url,"clickButton");
                        }else{
                            Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onEdit(String newName) {

                    }
                });
                mOnlineTrackActionsListDialog.show();
            }
        } else if (id == R.id.dislike) {
            // While needNext is set, a dislike first skips to the next track and then sends the
            // dislike URL held in the button tag.
            if(needNext){
                MusicManager.getAsync().next();
            }
            String url = (String) v.getTag();
            mPresenter.clickButton(url);
            mRequestKeyMap.put(url,"clickButton");
        } else if (id == R.id.like) {
            // Like and dislike hold their request URLs in their tags, set by onGetMusicInfo or
            // onClickButton from the entry's like status.
            String url = (String) v.getTag();
            mPresenter.clickButton(url);
            mRequestKeyMap.put(url,"clickButton");
        }
    }

    /**
     * Toggles the favorite flag of the playing track, or of the playing music item when there is
     * no track; web tracks and the four listed type codes only show a toast.
     */
    private void favorite() {
        if (isNoMusic()) {
            return;
        }
        Music track = mState.getPlayingTrack();
        if (track == null) {
            track = mState.getPlayingMusic();
        }
        if (track.getType() == 4369
                || track.getType() == 4354
                || track.getType() == 4625
                || track.getType() == 4610
                ||track.getType()==Music.TYPE_WEB) {
            toast(R.string.old_app_msg_favor_temp_music);
        } else {
            MusicManager.getAsync().favor(track, !track.isFavor());
        }
    }

    /**
     * Shows the no-music toast as a side effect, so callers can simply return when it reports
     * true.
     */
    private boolean isNoMusic() {
        if (mState.getPlayingMusic() == null) {
            toast(R.string.old_app_music_no_play);
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mSeekBarIsTouching = true;
    }

    /**
     * Maps the released thumb to a time, e.g. 500 of 1000 on a 200000 ms track gives 100000 ms; a
     * target behind the current position counts as backward, any other as forward, and a refused
     * direction shows a toast without seeking.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mSeekBarIsTouching = false;
        if (!isNoMusic()) {
            int duration = mState.getDuration();
            int to = (int) (duration * ((float) seekBar.getProgress() / seekBar.getMax()));
            if(mState.getPosition()>to){
                if(!isCanBackward){
                    toast(R.string.old_app_not_support);
                    return;
                }
            }else{
                if(!isCanForward){
                    toast(R.string.old_app_not_support);
                    return;
                }
            }
            // A zero duration would make every target 0, so the seek is not sent.
            if (duration > 0) {
                MusicManager.getAsync().seek(to);
            }
        }
    }

    /**
     * Sets one of four icons for loop modes 0 to 3; other values leave the icon unchanged.
     */
    private void updateModel(int loopModel) {
        switch (loopModel) {
            case 0:
                mLoopModel.setImageResource(R.drawable.old_app_st_mode_all);
                break;
            case 1:
                mLoopModel.setImageResource(R.drawable.old_app_st_mode_single);
                break;
            case 2:
                mLoopModel.setImageResource(R.drawable.old_app_st_mode_shuffle);
                break;
            case 3:
                mLoopModel.setImageResource(R.drawable.old_app_st_mode_list);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetAccount(OnlineRootBean root) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean root) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean root) {

    }

    /**
     * Loads the source logo from the home directory images through Glide, which replaces the
     * drawable picked in onStateChanged; the index is not used.
     */
    @Override
    public void onGetHomeDirectoryContent(int index, OnlineRootBean root) {
        if(root.getImages().size() > 0) {
            String url = OnlineUtils.getLightImage(root.getImages(), 1000);
            Glide.with(getContext()).load(url).into(mSourceFrom);
        }
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean arg) {
        // A button reply first shows its message; a playlist-selection reply then opens a picker
        // whose choice becomes a new button request.
        showMessage(arg.getMessage());
        if(arg.getId().contains("playlist-selection")){
            List<OnlineAlbumButtonBean.FieldsBean> fields = arg.getFields();
            new OnlineAddToSongListDialog(getContext(), fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String newName) {
                    // A new list name is URL-encoded into a title query, e.g. "My Mix" becomes
                    // "?title=My%20Mix" after the button URL.
                    String url = arg.getUrl()+"?title="+Uri.encode(newName);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url,"clickButton");
                }

                @Override
                public void onSelected(String uuid) {
                    String url = arg.getUrl()+"?playlist="+uuid;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url,"clickButton");
                }
            }).show();
        }else if(arg.getId().contains("amazon")){
            needNext = true;
            OnlineAlbumButtonBean.ContextBean contextBean = arg.getContext();
            if(contextBean!=null){
                ActionsBean action = contextBean.getActions();
                if(action!=null){
                    ActionsBean.LikeBean like = action.getLike();
                    if(like!=null){
                        // A null status means no rating: like posts positive and dislike posts
                        // negative. A true status makes like post neutral (undo) and dislike post
                        // negative; a false status makes like post positive and dislike post
                        // neutral.
                        if(like.isStatus()==null){
                            mLike.setImageResource(R.drawable.old_app_st_like);
                            mDislike.setImageResource(R.drawable.old_app_st_dislike);
                            mLike.setTag(like.getActions().getPositive().getUrl());
                            mDislike.setTag(like.getActions().getNegative().getUrl());
                        }else{
                            likeStatus = (boolean) like.isStatus();
                            mLike.setImageResource(likeStatus?R.drawable.old_app_st_like_select:R.drawable.old_app_st_like);
                            mDislike.setImageResource(likeStatus?R.drawable.old_app_st_dislike:R.drawable.old_app_st_dislike_select);
                            if(!likeStatus){
                                needNext = false;
                            }
                            if(likeStatus){
                                mLike.setTag(like.getActions().getNeutral().getUrl());
                                mDislike.setTag(like.getActions().getNegative().getUrl());
                            }else{
                                mLike.setTag(like.getActions().getPositive().getUrl());
                                mDislike.setTag(like.getActions().getNeutral().getUrl());
                            }
                        }
                        mLike.setVisibility(View.VISIBLE);
                        mDislike.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onLogin(TidalLoginBean arg) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean qobuzLoginBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean urlBean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean arg) {
        // The entry is stored even when null, which leaves the web_music button unable to open its
        // dialog.
        mOnlineContextBean = arg;
        if(arg!=null){
            // Entries with the provider marker get the like/dislike pair, and every other entry
            // shows the web_music actions button instead.
            if(arg.getId().contains("amazon")){
                needNext = true;
                ActionsBean actionsBean = arg.getActionsBean();
                if(actionsBean!=null){
                    ActionsBean.LikeBean like = actionsBean.getLike();
                    if(like!=null){
                        // Same status-to-URL mapping as in onClickButton: null gives
                        // positive/negative, true gives neutral/negative, and false gives
                        // positive/neutral.
                        if(like.isStatus()==null){
                            mLike.setImageResource(R.drawable.old_app_st_like);
                            mDislike.setImageResource(R.drawable.old_app_st_dislike);
                            mLike.setTag(like.getActions().getPositive().getUrl());
                            mDislike.setTag(like.getActions().getNegative().getUrl());
                        }else{
                            likeStatus = (boolean) like.isStatus();
                            mLike.setImageResource(likeStatus?R.drawable.old_app_st_like_select:R.drawable.old_app_st_like);
                            mDislike.setImageResource(likeStatus?R.drawable.old_app_st_dislike:R.drawable.old_app_st_dislike_select);
                            if(!likeStatus){
                                needNext = false;
                            }
                            if(likeStatus){
                                mLike.setTag(like.getActions().getNeutral().getUrl());
                                mDislike.setTag(like.getActions().getNegative().getUrl());
                            }else{
                                mLike.setTag(like.getActions().getPositive().getUrl());
                                mDislike.setTag(like.getActions().getNeutral().getUrl());
                            }
                        }
                        mLike.setVisibility(View.VISIBLE);
                        mDislike.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                mWebMusic.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onResume() {
        // Reopening the screen allows up to 10 forbidden retries again.
        onForbiddenCount = 0;
        super.onResume();
    }

    @Override
    public void onForbidden(long offset,String publicIp,String url) {
        super.onForbidden(offset,publicIp,url);
        String mothod = mRequestKeyMap.get(url);
        onForbiddenCount = onForbiddenCount+1;
        if(onForbiddenCount>10){
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(mothod)){
                    switch (mothod){
                        case "getMusic":
                            mPresenter.getMusicInfo(url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                        case "getHomeDirectoryContent":
                            mPresenter.getHomeDirectoryContent(0,url);
                            break;
                    }
                }
            }
        },200);
    }
}
