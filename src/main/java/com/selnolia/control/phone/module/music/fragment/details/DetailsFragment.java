/*
 * Drives the now-playing details screen. In portrait it shows a pager of info, rotating-cover and
 * lyrics pages; in landscape it shows only the rotating page; and an input-playing pane sits in
 * fl_content as an alternative to the pager. The fragment registers with MusicManager on attach
 * and receives pushed playback state through the @MusicView methods: onStateChanged picks pager or
 * input pane, refreshes the toolbar icons and, on a track change, resets the info page, reloads
 * the blurred background and requests track details that come back through onDetail. Toolbar
 * clicks go through onClick to MusicManager's async calls, dialogs or the DSP/EQ screens.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.WebMusicType;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.control.phone.module.dsp.activity.DspConfigActivity;
import com.selnolia.control.phone.module.dsp.activity.DspGeqConfigActivity;
import com.selnolia.control.phone.module.dsp.fragment.DspConfigFragment;
import com.selnolia.control.phone.module.dsp.fragment.DspGeqConfigFragment;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.phone.module.music.dialog.StreamQualitySettingDialog;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.module.music.view.ArtistBackdropTool;
import com.selnolia.control.phone.module.music.view.CustomViewPager;
import com.selnolia.control.phone.module.music.view.MovePoint;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc : 详细界面
 */
public class DetailsFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, Serializable, View.OnClickListener {

    /**
     * Target of the transformed album-art background in portrait; also used as the Glide request
     * context for the bitmap loads in both setBackgroundColor overloads.
     */
    private ImageView mAlbumBackground;
    /**
     * Only used as the first value fed into combineLatest in both setBackgroundColor overloads; no
     * image is loaded into it in this class.
     */
    private ImageView mBackground;
    /**
     * Hosts inputPlayingFragment; shown instead of the pager when the state is in VU mode or the
     * play type is not 5.
     */
    private FrameLayout fl_content;
    private ImageView mSourceFrom;
    /**
     * Its pages come from the fragments list; swiping starts disabled and is later switched only
     * through the delayed runnable posted by setIsCanSetScroll.
     */
    private CustomViewPager viewPager;
    /**
     * Order matters: in portrait index 1 is the rotating page opened first and index 2 is lyrics,
     * the only page on which PagerListener shows the rematch button.
     */
    private List<OnlineBaseFragment> fragments;
    private TabAdapter<OnlineBaseFragment> adapter;

    /**
     * Toolbar buttons; each is bound to onClick through setupListener in initView, and their
     * visibility is reset on every state update.
     */
    private ImageView mRematchLrc, mVuChange, mSpChange, mStreamChange, mDsp, mEq, mChannelChange;
    /**
     * Page indicator that follows the selected pager page; kept invisible whenever the app
     * orientation is landscape.
     */
    public MovePoint mMovePoint;

    /**
     * Last state applied by onStateChanged, compared with the next one by MusicUtils.compare to
     * grade the change; set to null while the VU or input branch runs and restored near the end of
     * the update.
     */
    private MusicState mState = new MusicState();
    /**
     * Page fragments are created with the fields, so the same instances are both handed to the
     * pager and updated directly from onStateChanged and onDetail.
     */
    private InfoFragment mInfoFragment = new InfoFragment();
    private InfoFragmentNew mInfoFragmentNew = new InfoFragmentNew();
    private RotateFragment mRotateFragment = new RotateFragment();
    private LyricsFragment mLyricsFragment = new LyricsFragment();
    private InputPlayingFragment inputPlayingFragment = new InputPlayingFragment();

    /**
     * False until the first setBackgroundColor(Music) call; while false, the first pager-branch
     * state runs the track-change block even when compare reports no change.
     */
    private boolean isLoadedBackground;
    private Music mMusic = null;
    /**
     * Count of detail re-requests for the current track; reset on each track change and capped at
     * 3 in onDetail.
     */
    private int errorCount = 0;
    private ArtistBackdropTool mArtistBackdropTool;
    /**
     * Last icon URL loaded into mSourceFrom, so repeated state pushes with the same icon skip a
     * new Glide load; it starts empty, so the first icon always loads.
     */
    private String currentSourceUrl = "";
    /**
     * Area value copied from the volume data in channelChangeControl; 1 selects one channel icon,
     * any other value the other, and the channel button requests the opposite value.
     */
    private int sacdArea;
    /**
     * Stream id passed to StreamQualitySettingDialog; filled per web source type in onStateChanged
     * and left at its previous value when no type branch matches.
     */
    private String streamId;

    @Override
    public int getLayoutId() {
        return com.selnolia.control.phone.R.layout.fragment_music_details;
    }

    @Override
    public void initPresenter() {
        // Binds this view and its model to the presenter; the OnlineIView callbacks below are left
        // empty, so presenter results are not acted on here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean rootBean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean rootBean) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean bean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean onlineWebLoginUrlBean) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {
        
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean bean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean rootBean) {

    }

    @Override
    public void onGetAccount(OnlineRootBean rootBean) {

    }

    @Override
    public void initView() {
        // Forces the resource configuration's orientation to the app's own flag (true meaning
        // portrait) so resources resolved after this follow that flag rather than the device
        // rotation.
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        res.updateConfiguration(config, getResources().getDisplayMetrics());
        Utils.breakEvent(mView);
        // On phones both system bars are made transparent, and the main layout gets bottom padding
        // equal to the navigation-bar height so its content sits above the bar.
        if (OrientationUtil.isPhone(getActivity())) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(com.selnolia.control.phone.R.color.transparent)
                    .transparentNavigationBar()
                    .statusBarDarkFont(false)
                    .init();
            float height = ImmersionBar.getNavigationBarHeight(getActivity());
            RelativeLayout mainLayout = mView.findViewById(com.selnolia.control.phone.R.id.mainLayout);
            if (mainLayout != null) {
                mainLayout.setPadding(0, 0, 0, (int) height);
            }
        } else {
            // On other devices, one manufacturer string keeps an opaque navigation bar and gets no
            // extra padding; all other devices get the same treatment as phones.
            if (Build.MANUFACTURER.contains("LENOVO")) {
                ImmersionBar.with(this)
                          .fitsSystemWindows(false)
                          .statusBarColor(com.selnolia.control.phone.R.color.transparent)
                          .statusBarDarkFont(false)
                          .init();
            } else {
                ImmersionBar.with(this)
                          .fitsSystemWindows(false)
                          .statusBarColor(com.selnolia.control.phone.R.color.transparent)
                          .transparentNavigationBar()
                          .statusBarDarkFont(false)
                          .init();
                float height = ImmersionBar.getNavigationBarHeight(getActivity());
                RelativeLayout mainLayout = mView.findViewById(com.selnolia.control.phone.R.id.mainLayout);
                if (mainLayout != null) {
                    mainLayout.setPadding(0, 0, 0, (int) height);
                }
            }
        }

        mMovePoint = mView.findViewById(com.selnolia.control.phone.R.id.move_point);
        // Landscape has a single page, so the indicator is hidden.
        if (!OrientationUtil.getOrientation()) {
            mMovePoint.setVisibility(View.INVISIBLE);
        }
        RelativeLayout mTitleLayout = mView.findViewById(com.selnolia.control.phone.R.id.title_layout);
        // The window draws under the transparent status bar, so the title is pushed down by the
        // platform's status_bar_height dimension.
        int statusHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        ViewGroup.MarginLayoutParams mTitleLayoutParams = (ViewGroup.MarginLayoutParams) mTitleLayout.getLayoutParams();
        mTitleLayoutParams.setMargins(0, statusHeight, 0, 0);
        mTitleLayout.setLayoutParams(mTitleLayoutParams);
        mBackground = mView.findViewById(com.selnolia.control.phone.R.id.background);
        mAlbumBackground = mView.findViewById(com.selnolia.control.phone.R.id.album_background);
        mSourceFrom = mView.findViewById(com.selnolia.control.phone.R.id.source_from);
        fl_content = mView.findViewById(com.selnolia.control.phone.R.id.fl_content);
        viewPager = mView.findViewById(com.selnolia.control.phone.R.id.detailed_pager);

        mRematchLrc = setupListener(mView, com.selnolia.control.phone.R.id.rematch_lrc);
        Locale locale = Locale.getDefault();
        // A default language starting with "zh" selects the Chinese lyric-button artwork; any
        // other language gets the English one.
        boolean isCn = locale.getLanguage().startsWith("zh");

        mRematchLrc.setImageResource(isCn ? com.selnolia.control.phone.R.drawable.st_lyric : com.selnolia.control.phone.R.drawable.st_lyric_en);
        mVuChange = setupListener(mView, com.selnolia.control.phone.R.id.vu_change);
        mSpChange = setupListener(mView, com.selnolia.control.phone.R.id.sp_change);
        mDsp = setupListener(mView, com.selnolia.control.phone.R.id.dsp);
        mEq = setupListener(mView, com.selnolia.control.phone.R.id.eq);
        mChannelChange = setupListener(mView, com.selnolia.control.phone.R.id.channel_change);
        mStreamChange = setupListener(mView, com.selnolia.control.phone.R.id.stream_change);

        fragments = new ArrayList<>();
        mState = MusicManager.getInstance().getMusicState();
        // Portrait: info page (new or old, chosen by the album-and-artist feature flag), then
        // rotate, then lyrics. Landscape: the rotate page alone, given the outer fragment manager.
        if (OrientationUtil.getOrientation()) {
            if (SupportedFeaturesUtil.isSeeAlbumAndArtist(mContext)) {
                fragments.add(mInfoFragmentNew);
            } else {
                fragments.add(mInfoFragment);
            }
            fragments.add(mRotateFragment);
            fragments.add(mLyricsFragment);
        } else {
            mRotateFragment.setFragmentManager(getFragmentManager());
            fragments.add(mRotateFragment);
        }
        // The input pane is placed through the child manager with commit, so it is attached when
        // the transaction runs, not at this line.
        getChildFragmentManager()
                .beginTransaction()
                .replace(com.selnolia.control.phone.R.id.fl_content, inputPlayingFragment)
                .commit();
        adapter = new TabAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new DetailsFragment.PagerListener());
        // Opens on the rotating page without animation: index 1 in portrait, index 0 in landscape.
        viewPager.setCurrentItem(OrientationUtil.getOrientation() ? 1 : 0, false);
        // Swiping is blocked at once; it is enabled only later, through the delayed runnable, when
        // a non-web track is applied.
        viewPager.setIsCanScroll(false);
        setIsCanSetScroll(isCanSetScroll);
        setupListener(mView, com.selnolia.control.phone.R.id.close);
        // Applies the manager's current state right away, so the screen does not wait for the next
        // push to fill in.
        MusicState state = MusicManager.getInstance().getMusicState();
        if (state != null) {
            onStateChanged(state);
        }
    }

    /**
     * Applies the latest isCanSetScroll value to the pager; it reads the field at run time, not
     * the value present when it was posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            viewPager.setIsCanScroll(isCanSetScroll);
        }
    };

    private boolean isCanSetScroll = false;

    /**
     * Acts only on a real change: stores the flag, cancels any pending runnable and posts a new
     * one 2000 ms later. Calling true then false within two seconds leaves one runnable, which
     * applies false two seconds after the second call.
     */
    public void setIsCanSetScroll(boolean isCanSetScroll) {
        if (this.isCanSetScroll != isCanSetScroll) {
            this.isCanSetScroll = isCanSetScroll;
            viewPager.removeCallbacks(runnable);
            viewPager.postDelayed(runnable, 2000);
        }
    }

    /**
     * Looks up the view, makes this fragment its click listener and returns it as the caller's
     * type; the cast is unchecked, so a mismatched type fails at the caller's assignment.
     */
    private <T extends View> T setupListener(View parent, int id) {
        View view = parent.findViewById(id);
        view.setOnClickListener(this);
        return (T) view;
    }

    /**
     * Returns the last applied state, which onStateChanged sets to null during the VU and input
     * branches.
     */
    public MusicState getState() {
        return mState;
    }

    @Override
    public void onAttach(Context context) {
        // Registration with MusicManager is what routes pushed state to the @MusicView methods of
        // this fragment.
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        // The pending scroll runnable is removed before unregistering, so it does not touch the
        // pager after detach.
        super.onDetach();
        viewPager.removeCallbacks(runnable);
        MusicManager.getInstance().detach(this);
    }

    /**
     * Runs on every pushed state and forwards it to a MusicPlayingActivity host first. The whole
     * body is inside one try block, so an exception stops the remaining UI updates and is only
     * printed.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof MusicPlayingActivity) {
                ((MusicPlayingActivity) activity).onStateChanged(state);
            }
            mMusic = state.getPlayingMusic();
            int vuDisplayMode = state.getVuDisplayMode();
            // VU modes below -1 hide the button; -1 through 2 each pick an icon, and any other
            // mode keeps the icon already shown.
            mVuChange.setVisibility(vuDisplayMode < -1 ? View.GONE : View.VISIBLE);
            switch (vuDisplayMode) {
                case -1: {
                    mVuChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_vu_smg);
                    break;
                }
                case 0: {
                    mVuChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_vu);
                    break;
                }
                case 1: {
                    mVuChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_vu_big);
                    break;
                }
                case 2: {
                    mVuChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_vu_quit);
                    break;
                }
            }

            int spDisplayMode = state.getSpDisplayMode();
            // Negative spectrum modes hide the button; 0 through 2 pick an icon, and higher values
            // keep the previous one.
            mSpChange.setVisibility(spDisplayMode < 0 ? View.GONE : View.VISIBLE);
            switch (spDisplayMode) {
                case 0:
                    mSpChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_pinpu);
                    break;
                case 1:
                    mSpChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_pinpu_big);
                    break;
                case 2:
                    mSpChange.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_icon_pinpu_quit);
                    break;
            }
            // Writes the pushed state back as the manager's current state.
            MusicManager.getInstance().setMusicState(state);

            MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = state.getZalnoRelPlayInfo();
            // DSP and EQ icons show the active flags, and each button is visible only when the
            // state reports that setting exists.
            mDsp.setImageResource(state.isDspActive() ? com.selnolia.control.phone.R.drawable.musicplay_icon_dspon_d : com.selnolia.control.phone.R.drawable.musicplay_icon_dsp);
            mEq.setImageResource(state.isEqActive() ? com.selnolia.control.phone.R.drawable.musicplay_icon_eqon_d : com.selnolia.control.phone.R.drawable.musicplay_icon_eq_d);
            mDsp.setVisibility(state.isHasDspSetting() ? View.VISIBLE : View.GONE);
            mEq.setVisibility(state.isHasEQSetting() ? View.VISIBLE : View.GONE);

            int playTypeX = zalnoRelPlayInfo.getPlayTypeX();
            boolean seeAlbumAndArtist = SupportedFeaturesUtil.isSeeAlbumAndArtist(mContext);
            // Three cases: VU mode goes to the input pane; play type 5 without VU goes to the
            // pager branch; every other play type goes to the input pane in the final else.
            if (zalnoRelPlayInfo.isIsVuMode() || playTypeX == 5) {
                if (zalnoRelPlayInfo.isIsVuMode()) {
                    mRematchLrc.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    fl_content.setVisibility(View.VISIBLE);
                    mMovePoint.setVisibility(View.INVISIBLE);
                    mStreamChange.setVisibility(View.GONE);
                    inputPlayingFragment.onState(state);
                    // Cleared here and restored at the end of this method, after the source icon
                    // and the button layout have been updated.
                    mState = null;
                } else {
                    fl_content.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                    // In the pager branch the rotating page and the info page (chosen as in
                    // initView) receive every state.
                    mRotateFragment.update(state);
                    // The new info page is only used when the feature is supported; this matches
                    // the page chosen in initView.
                    if (seeAlbumAndArtist) {
                        mInfoFragmentNew.onState(state);
                    } else {
                        mInfoFragment.onState(state);
                    }
                    // The compare result grades the change: above 0 may reload lyrics, above 1 is
                    // treated as a track change. A result of 1 only refreshes lyrics; a result of
                    // 2 also resets the info page and reloads the background and details.
                    int result = MusicUtils.compare(mState, state);
                    Music mPlayingMusic = state.getPlayingMusic();
                    // With no playing music the method returns here, so the source icon, play
                    // state, button layout, channel button and mState are not updated; mState
                    // keeps its previous value.
                    if (mPlayingMusic == null) {
                        return;
                    }
                    state.getPlayingTrack();
                    int type = mPlayingMusic.getSourceType();

                    // Web tracks keep swiping off and the indicator hidden, and take their stream
                    // id according to the source type; non-web tracks hide the stream button.
                    if (mPlayingMusic.getType() == Music.TYPE_WEB) {
                        setIsCanSetScroll(false);
                        mMovePoint.setVisibility(View.INVISIBLE);
                        if (WebMusicType.isAirableMusic(type)
                                || WebMusicType.isRPStation(type)) {
                            // For these two source types only the id is set here; the stream
                            // button becomes visible in the track-change block below.
                            streamId = mPlayingMusic.getStreamId();
                        } else if (WebMusicType.isNeteaseCloudMusic(type)) {
                            if (!TextUtils.isEmpty(mPlayingMusic.getStreamId())) {
                                streamId = mPlayingMusic.getStreamId();
                            } else {
                                streamId = "";
                                mStreamChange.setVisibility(View.GONE);
                            }
                        } else if (WebMusicType.isCalmRadio(type)) {
                            // A positive VIP value shows the stream button and uses the track's
                            // stream id; otherwise the button is hidden and the id cleared.
                            boolean isCalmVip = mPlayingMusic.getCalmVip() > 0;
                            if (isCalmVip) {
                                mStreamChange.setVisibility(View.VISIBLE);
                                streamId = mPlayingMusic.getStreamId();
                            } else {
                                mStreamChange.setVisibility(View.GONE);
                                streamId = "";
                            }
                        } else if (WebMusicType.isKKBoxMusic(type)) {
                            mStreamChange.setVisibility(View.VISIBLE);
                            streamId = mPlayingMusic.getStreamId();
                        } else if (WebMusicType.isTuneinRadio(type)) {
                            // Without a stream this type leaves the button visibility and streamId
                            // as they were.
                            if (mPlayingMusic.isHasStream()) {
                                mStreamChange.setVisibility(View.VISIBLE);
                                streamId = mPlayingMusic.getStreamId();
                            }
                        }
                    } else {
                        mStreamChange.setVisibility(View.GONE);
                    }

                    // Lyrics are loaded only while the pager currently allows swiping; for web
                    // tracks swiping stays disabled, so their lyrics are not loaded here.
                    if (result > 0 || !isLoadedBackground) {
                        mMusic = mPlayingMusic;
                        if (viewPager.isCanScroll()) {
                            mLyricsFragment.loadLyric(state);
                        }
                    }
                    // Track change, or first state: the retry count is reset, the info page is
                    // cleared, the background is reloaded and track details are requested; the
                    // reply arrives through onDetail.
                    if (result > 1 || !isLoadedBackground) {
                        Log.i("DetailsFragment", "onStateChanged: 歌曲变化");
                        errorCount = 0;
                        if (seeAlbumAndArtist) {
                            mInfoFragmentNew.reset();
                        } else {
                            mInfoFragment.reset();
                        }
                        setBackgroundColor(mPlayingMusic);
                        MusicManager.getAsync().getMusicDetail(mPlayingMusic);

                        // Repeats the web handling for the newly started track. Non-web tracks
                        // hide the stream button, request swiping (applied after the 2 s delay)
                        // and show the indicator in portrait.
                        if (mPlayingMusic.getType() == Music.TYPE_WEB) {
                            setIsCanSetScroll(false);
                            mMovePoint.setVisibility(View.INVISIBLE);
                            if (WebMusicType.isAirableMusic(type)
                                    || WebMusicType.isRPStation(type)) {
                                mStreamChange.setVisibility(View.VISIBLE);
                            } else if (WebMusicType.isNeteaseCloudMusic(type)) {
                                if (!TextUtils.isEmpty(mPlayingMusic.getStreamId())) {
                                    mStreamChange.setVisibility(View.VISIBLE);
                                } else {
                                    mStreamChange.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mStreamChange.setVisibility(View.GONE);
                            setIsCanSetScroll(true);
                            if (OrientationUtil.getOrientation()) {
                                mMovePoint.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Lyrics progress follows the state position on every pager-branch update,
                    // changed or not.
                    mLyricsFragment.updateProgress(state.getPosition());
                }
            } else {
                // Input-pane branch: pager and rematch button hidden, info page still updated,
                // swiping turned off and the state handed to the input-playing fragment.
                fl_content.setVisibility(View.VISIBLE);
                mRematchLrc.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                if (seeAlbumAndArtist) {
                    mInfoFragmentNew.onState(state);
                } else {
                    mInfoFragment.onState(state);
                }
                mMovePoint.setVisibility(View.INVISIBLE);
                setIsCanSetScroll(false);
                mState = null;
                inputPlayingFragment.onState(state);
            }

            // The source icon is shown only for music with an icon, outside VU mode and with play
            // type other than 4. A source flag selects a built-in drawable, an icon starting with
            // "http" is loaded as-is, and any other value is turned into a URL against the current
            // device.
            if (mMusic != null && mMusic.getFormIcon() != null && !zalnoRelPlayInfo.isIsVuMode() && playTypeX != 4) {
                mSourceFrom.setVisibility(View.VISIBLE);
                if (mMusic.isSonyMusic()) {
                    mSourceFrom.setImageResource(com.selnolia.control.phone.R.drawable.musicplay_nav_sony);
                } else if (mMusic.getFormIcon().startsWith("http")) {
                    if (!currentSourceUrl.equals(mMusic.getFormIcon())) {
                        Glide.with(mSourceFrom)
                                .load(mMusic.getFormIcon())
                                .fitCenter()
                                .into(mSourceFrom);
                        currentSourceUrl = mMusic.getFormIcon();
                    }
                } else {
                    String s = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), mMusic.getFormIcon());
                    if (!currentSourceUrl.equals(s)) {
                        Glide.with(mSourceFrom)
                                .load(s)
                                .fitCenter()
                                .into(mSourceFrom);
                        currentSourceUrl = s;
                    }
                }
            } else {
                mSourceFrom.setVisibility(View.GONE);
            }
            // Play or pause state is passed to the lyrics page on every update.
            setPlayOrPause(zalnoRelPlayInfo.isPlaying());

            // Counts the visible children of the button row. In portrait, three or more (for
            // example VU, spectrum and DSP) anchor the source icon to the start of the close
            // button; zero to two centre it.
            ViewGroup ll_bt = mView.findViewById(com.selnolia.control.phone.R.id.ll_bt);
            int vis = 0;
            for (int i = 0; i < ll_bt.getChildCount(); i++) {
                if (ll_bt.getChildAt(i).getVisibility() == View.VISIBLE) {
                    vis++;
                }
            }
            if (OrientationUtil.getOrientation()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSourceFrom.getLayoutParams();
                if (vis >= 3) {
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    layoutParams.addRule(RelativeLayout.START_OF, com.selnolia.control.phone.R.id.close);
                } else {
                    layoutParams.removeRule(RelativeLayout.START_OF);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
                mSourceFrom.setLayoutParams(layoutParams);
            }
            // Stored only after the rest of the update; isNoMusic, saveSongLyrics and
            // channelChangeControl read this field.
            mState = state;
            channelChangeControl();
            // Repeated at the end because branches above can make the indicator visible, and
            // landscape must keep it hidden.
            if (!OrientationUtil.getOrientation()) {
                mMovePoint.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The channel button shows only when the play type is 5, the playing music has a positive
     * second channel count and the volume tag equals "HDMI". The area is then recorded and picks
     * the icon; any exception hides the button.
     */
    private void channelChangeControl() {
        try {
            MusicState state = mState;
            Music music = state.getPlayingMusic();
            int now_type = state.getZalnoRelPlayInfo().getPlayTypeX();
            int outputMode = state.getZalnoRelPlayInfo().getOutType();
            if (music != null && (now_type == 5) && music.getChannels_second() > 0) {
                MusicState.VolumeDataBean volumeData = state.getVolumeData();
                if (volumeData == null || volumeData.getVolumeTag() == null) {
                    setChannelChangeVisible(false);
                    return;
                }
                String tag = volumeData.getVolumeTag();
                if (tag == null || !tag.equals("HDMI")) {
                    setChannelChangeVisible(false);
                    return;
                }
                sacdArea = volumeData.getSacdArea();
                setChannelChangeVisible(true);
                mChannelChange.setImageResource(sacdArea == 1 ? com.selnolia.control.phone.R.drawable.musicplay_icon_dsd51 : com.selnolia.control.phone.R.drawable.musicplay_icon_dsd20);
            } else {
                setChannelChangeVisible(false);
            }
        } catch (Exception e) {
            setChannelChangeVisible(false);
            e.printStackTrace();
        }
    }

    /**
     * Forwards the play state to the lyrics page only; the other pages are not told.
     */
    private void setPlayOrPause(boolean isPlaying) {
        mLyricsFragment.setPlayOrPause(isPlaying);
    }

    /**
     * Pushed by the manager; reloads lyrics from the last applied state.
     */
    @MusicView
    public void saveSongLyrics() {
        mLyricsFragment.loadLyrics(mState);
    }

    @MusicView
    public void onDetail(MusicDetail detail) {
        // A bit rate that is empty or starts with "0" counts as not ready. When mMusic is null the
        // reply skips the retry and goes straight to the info page.
        if ((TextUtils.isEmpty(detail.getBitRate()) || detail.getBitRate().startsWith("0")) && mMusic != null) {
            // No usable bit rate yet: retry the detail request up to three times
            if (errorCount < 3) {
                errorCount++;
                // The re-request runs 1000 ms later for whatever mMusic holds at that moment. With
                // errorCount going 0 to 1 to 2 to 3, a fourth empty reply is dropped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MusicManager.getAsync().getMusicDetail(mMusic);
                    }
                }, 1000);
            }
        } else {
            // Details are sent to the info page chosen by the same feature flag used in initView.
            if (SupportedFeaturesUtil.isSeeAlbumAndArtist(mContext)) {
                mInfoFragmentNew.onDetail(detail);
            } else {
                mInfoFragment.onDetail(detail);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.selnolia.control.phone.R.id.rematch_lrc:
                // Rematch, channel and stream actions need playing music; isNoMusic shows a toast
                // and stops the click otherwise.
                if (isNoMusic()) {
                    return;
                }
                RematchLrcDialog.getInstance(mMusic).show(getChildFragmentManager(), "RematchLrcDialog");
                break;
            case com.selnolia.control.phone.R.id.vu_change:
                // Display change 0 is sent for the VU button and 1 for the spectrum button; the
                // success toast appears right away, without waiting for a result.
                MusicManager.getAsync().changVUDisplay(0);
                toast(com.selnolia.control.phone.R.string.operate_success);
                break;
            case com.selnolia.control.phone.R.id.sp_change:
                MusicManager.getAsync().changVUDisplay(1);
                toast(com.selnolia.control.phone.R.string.operate_success);
                break;
            case com.selnolia.control.phone.R.id.close:
                // Asks either known host activity to hide the details view; any other host gets no
                // action.
                if (requireActivity() instanceof MusicActivity) {
                    ((MusicActivity) requireActivity()).goneDetails();
                } else if (requireActivity() instanceof MusicPlayingActivity) {
                    ((MusicPlayingActivity) requireActivity()).goneDetails();
                }
                break;
            case com.selnolia.control.phone.R.id.channel_change:
                if (isNoMusic()) {
                    return;
                }
                // Requests the opposite area: a recorded 1 sends 0, any other value sends 1.
                MusicManager.getAsync().setSacdPreferred(sacdArea == 1 ? 0 : 1);
                break;
            case com.selnolia.control.phone.R.id.stream_change:
                if (isNoMusic()) {
                    return;
                }
                // Opens the quality dialog with the stream id recorded by the last state update.
                new StreamQualitySettingDialog(getContext(), getDevice(), streamId).show();
                break;
            case com.selnolia.control.phone.R.id.dsp: {
                // Portrait opens the config screen as an activity; landscape overlays it as a
                // fragment through showFragment.
                if (OrientationUtil.getOrientation()) {
                    startActivity(new Intent(getContext(), DspConfigActivity.class));
                } else {
                    showFragment(new DspConfigFragment());
                }
            }
            break;
            case com.selnolia.control.phone.R.id.eq: {
                if (OrientationUtil.getOrientation()) {
                    startActivity(new Intent(getContext(), DspGeqConfigActivity.class));
                } else {
                    showFragment(new DspGeqConfigFragment());
                }
            }
            break;
        }
    }

    /**
     * Reads the last applied state and shows a toast when nothing is playing.
     */
    private boolean isNoMusic() {
        if (mState.getPlayingMusic() == null) {
            toast(com.selnolia.control.phone.R.string.music_no_play);
            return true;
        }
        return false;
    }

    public CustomViewPager getViewPager() {
        return viewPager;
    }

    public ImageView getSourceFrom() {
        return mSourceFrom;
    }

    /**
     * Used by channelChangeControl on each state update to show or hide the channel button.
     */
    public void setChannelChangeVisible(boolean isVisible) {
        mChannelChange.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the rematch button and the indicator in step with the selected page.
     */
    private class PagerListener implements Serializable, ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mRematchLrc != null) {
                // Page 2 is the lyrics page in portrait, so the rematch button is shown only
                // there.
                mRematchLrc.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }
            mMovePoint.setSelector(position);
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Sets isLoadedBackground before the async work, so later updates graded 1 or lower do not run
     * the track-change block again. The bitmap is fetched on an io thread with blocking get()
     * calls, and the result is handled on the main thread.
     */
    public void setBackgroundColor(Music music) {
        FragmentActivity activity = getActivity();
        MusicPlayingActivity finalMusicPlayingActivity = activity instanceof MusicPlayingActivity
                ? (MusicPlayingActivity) activity : null;
        isLoadedBackground = true;
        Observable.combineLatest(Observable.just(mBackground), Observable.just(music), new BiFunction<ImageView, Music, Bitmap>() {
            @Override
            public Bitmap apply(ImageView imageView, Music music) throws Exception {
                Bitmap bitmap = null;
                try {
                    // With no album-art URL the bitmap comes from MusicImageLoader; otherwise
                    // Glide loads the URL. A failed load leaves the bitmap null.
                    if (TextUtils.isEmpty(music.getAlbumArt())) {
                        bitmap = MusicImageLoader.create(DetailsFragment.this)
                                       .music(music)
                                       .error(com.selnolia.control.phone.R.drawable.music_album)
                                       .loadAlbum()
                                       .getBitmap()
                                       .get();
                    } else {
                        bitmap = Glide.with(mAlbumBackground)
                                         .asBitmap()
                                         .load(music.getAlbumArt())
                                         .error(com.selnolia.control.phone.R.drawable.music_album)
                                         .submit()
                                         .get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<Bitmap>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                  }

                  @Override
                  public void onNext(Bitmap bitmap) {
                      if (bitmap != null) {
                          // The bitmap only feeds a Palette check: when a muted swatch exists, the
                          // art is loaded again with AlbumBgdTransformation; without one the
                          // background is left as it was.
                          Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                              @Override
                              public void onGenerated(Palette palette) {
                                  if (palette != null) {
                                      if (palette.getMutedSwatch() != null) {
                                          try {
                                              if (TextUtils.isEmpty(music.getAlbumArt())) {
                                                  // The fragment background is set only in portrait,
                                                  // while a MusicPlayingActivity host gets the same
                                                  // image in its own background view in either
                                                  // orientation.
                                                  if (OrientationUtil.getOrientation()) {
                                                      MusicImageLoader.create(DetailsFragment.this)
                                                              .music(music)
                                                              .transform(new AlbumBgdTransformation(getContext()))
                                                              .error(com.selnolia.control.phone.R.drawable.bg_music_detail)
                                                              .loadAlbum()
                                                              .into(mAlbumBackground);
                                                  }
                                                  if (finalMusicPlayingActivity != null) {
                                                      MusicImageLoader.create(DetailsFragment.this)
                                                              .music(music)
                                                              .transform(new AlbumBgdTransformation(getContext()))
                                                              .error(com.selnolia.control.phone.R.drawable.bg_music_detail)
                                                              .loadAlbum()
                                                              .into(finalMusicPlayingActivity.getBackground());
                                                  }
                                              } else {
                                                  if (OrientationUtil.getOrientation()) {
                                                      Glide.with(mAlbumBackground)
                                                              .asBitmap()
                                                              .transform(new AlbumBgdTransformation(getContext()))
                                                              .load(music.getAlbumArt())
                                                              .error(com.selnolia.control.phone.R.drawable.bg_music_detail)
                                                              .into(mAlbumBackground);
                                                  }
                                                  if (finalMusicPlayingActivity != null) {
                                                      Glide.with(mAlbumBackground)
                                                              .asBitmap()
                                                              .transform(new AlbumBgdTransformation(getContext()))
                                                              .load(music.getAlbumArt())
                                                              .error(com.selnolia.control.phone.R.drawable.bg_music_detail)
                                                              .into(finalMusicPlayingActivity.getBackground());
                                                  }
                                              }
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                      }
                                  }
                              }
                          });
                      } else {
                          if (OrientationUtil.getOrientation()) {
                              // A resource id of 0 clears the image, so no stale cover stays
                              // behind after a failed load.
                              mAlbumBackground.setImageResource(0);
                          }
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      if (OrientationUtil.getOrientation()) {
                          // Any error in the load stream also clears the portrait background.
                          mAlbumBackground.setImageResource(0);
                      }
                  }

                  @Override
                  public void onComplete() {
                  }
              });
    }

    /**
     * Same flow for a bare URL, but it writes only to the fragment background with no orientation
     * check and leaves isLoadedBackground unchanged.
     */
    public void setBackgroundColor(final String url) {
        Observable.combineLatest(Observable.just(mBackground), Observable.just(url), new BiFunction<ImageView, String, Bitmap>() {
            @Override
            public Bitmap apply(ImageView imageView, String music) throws Exception {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mAlbumBackground)
                                     .asBitmap()
                                     .load(url)
                                     .error(com.selnolia.control.phone.R.drawable.music_album)
                                     .submit()
                                     .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
        })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<Bitmap>() {
                  @Override
                  public void onSubscribe(Disposable d) {
                  }

                  @Override
                  public void onNext(Bitmap bitmap) {
                      if (bitmap != null) {
                          Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                              @Override
                              public void onGenerated(Palette palette) {
                                  if (palette != null) {
                                      if (palette.getMutedSwatch() != null) {
                                          try {
                                              Glide.with(mAlbumBackground)
                                                      .asBitmap()
                                                      .transform(new AlbumBgdTransformation(getContext()))
                                                      .load(url)
                                                      .error(com.selnolia.control.phone.R.drawable.bg_music_detail)
                                                      .into(mAlbumBackground);
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                      }
                                  }
                              }
                          });
                      } else {
                          mAlbumBackground.setImageResource(0);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                      mAlbumBackground.setImageResource(0);
                  }

                  @Override
                  public void onComplete() {
                  }
              });
    }

    /**
     * Replaces the alpha byte of the colour. Alpha is scaled to 0–255 and clamped; because the
     * alpha and RGB bits do not overlap, the addition works like OR. For example, 0.5 gives 127,
     * so 0xFF336699 becomes 0x7F336699; an alpha of 2 is clamped to 255.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    @Override
    protected void remove() {
        super.remove();
        // Under a MusicPlayingActivity host, removal also hides the overlay container that
        // showFragment made visible.
        if (requireActivity() instanceof MusicPlayingActivity) {
            requireActivity().findViewById(com.selnolia.control.phone.R.id.fragment_container_inside)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * commitNow attaches the fragment synchronously, so it is in place before its container is
     * made visible. Each call adds another fragment to the inner container.
     */
    private void showFragment(Fragment fragment) {
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(com.selnolia.control.phone.R.id.fragment_container_inner, fragment)
                .commitNow();
        requireActivity().findViewById(com.selnolia.control.phone.R.id.fragment_container_inside)
                .setVisibility(View.VISIBLE);
    }

}
