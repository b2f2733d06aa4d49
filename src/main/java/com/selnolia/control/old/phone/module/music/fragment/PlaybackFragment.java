/*
 * Runs the compact playback bar: title, artist, progress bar, album art that spins while playing,
 * and play/pause, next and queue buttons. On each resume it calls MusicManager.reset for the
 * current device and attaches itself, then detaches on pause, so state updates reach
 * onStateChanged only while the bar is in the foreground. onStateChanged compares each new
 * MusicState with the previous one to decide whether to refresh the text, reload the art and
 * rework button states from the track's behaviour JSON. Clicks are forwarded to
 * MusicManager.getAsync() or open the full player, queue dialog or details view.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.old.phone.module.music.utils.MusicUtils;
import com.selnolia.control.old.phone.tool.ToastUtil;

import org.garrotec.tool.anim.AnimationHelper;

public class PlaybackFragment extends BaseFragment implements View.OnClickListener{
    private ProgressBar progress;
    private TextView mTitle;
    private TextView mArtist;
    private ImageView mControlAlbum;
    /**
     * Non-null only while the album art is spinning; onStateChanged reads this to tell whether
     * spinning must resume after new art is loaded.
     */
    private ObjectAnimator mAlbumAnimation;
    private ImageView mPlayOrPause;
    private ImageView mNext;
    private View queue;
    /**
     * Previous state passed to MusicUtils.compare and read by the next-button handler; null until
     * the first update arrives.
     */
    private MusicState mState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_playback, container, false);
        mTitle = view.findViewById(R.id.title);
        mArtist = view.findViewById(R.id.artist);
        progress = (ProgressBar)view.findViewById(R.id.progress);
        mControlAlbum = view.findViewById(R.id.music_control_album);
        mControlAlbum.setRotation(0);
        mPlayOrPause = view.findViewById(R.id.play_or_pause);
        mNext = view.findViewById(R.id.next);
        mPlayOrPause.setOnClickListener(this);
        queue = view.findViewById(R.id.play_queue);
        view.findViewById(R.id.next).setOnClickListener(this);
        queue.setOnClickListener(this);
        // Tapping anywhere on the bar outside the buttons opens the full player screen with the
        // detail flag set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), MusicPlayingActivity.class)
                        .putExtra("SHOW_DETAIL", true));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager is reset for the current device before this fragment attaches on every
        // resume.
        MusicManager.reset(getDevice());
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // States 1 to 3 show the pause icon and spin the art, 0 and 4 show the play icon and stop
        // it, and any other value leaves both untouched.
        switch (state.getState()) {
            default:
                break;
            case 0:
                setPlayOrPause(false);
                break;
            case 1:
            case 2:
            case 3:
                setPlayOrPause(true);
                break;
            case 4:
                setPlayOrPause(false);
                break;
        }

        Music playingMusic = state.getPlayingMusic();
        // A result above 0 refreshes title and artist; above 1 the album art and button states are
        // also rebuilt.
        int code = MusicUtils.compare(mState, state);
        // Progress is position over duration, falling back to 0 when duration is 0 or position
        // negative, which avoids dividing by zero. For example position 30000 and duration 120000
        // give 0.25, so a bar with max 100 is set to 25.
        float prog = state.getPosition() >= 0 && state.getDuration() > 0
                ? (float) state.getPosition() / (float) state.getDuration() : 0;
        // Mix tracks hide the queue button; every other track, and no track at all, shows it.
        if (playingMusic != null && playingMusic.getIsMix()){
            queue.setVisibility(View.GONE);
        } else {
            queue.setVisibility(View.VISIBLE);
        }
        progress.setProgress((int) (progress.getMax() * prog));
        if (code > 0) {
            MusicUtils.setupTitleArtist(mTitle, mArtist, state);
            if (code > 1) {
                // Whether the art was spinning is read before stopping, because the new animation
                // starts from the current rotation and the art is reset to 0 first, so a playing
                // track restarts its spin from upright.
                boolean spinning = mAlbumAnimation != null;
                stopAlbumAnim();
                if (playingMusic != null) {
                    mControlAlbum.setRotation(0);
                   // Tracks without an album art URL go through MusicImageLoader; tracks with one
                   // are loaded directly with Glide. Both show the record drawable while loading
                   // and on error.
                   if (TextUtils.isEmpty(playingMusic.getAlbumArt())) {
                     MusicImageLoader.create(this)
                             .music(playingMusic)
                             .placeholder(R.drawable.old_app_music_record)
                             .error(R.drawable.old_app_music_record)
                             .loadAlbum().into(mControlAlbum);
                    } else {
                        Glide.with(mControlAlbum).load(playingMusic.getAlbumArt())
                                .placeholder(R.drawable.old_app_music_record)
                                .error(R.drawable.old_app_music_record)
                                .into(mControlAlbum);
                    }
                    if (spinning) {
                        startAlbumAnim();
                    }
                } else {
                    mControlAlbum.setImageResource(R.drawable.old_app_music_record);
                }

                // Only web tracks with source type 9 or higher carry behaviour rules; all others
                // get both buttons fully enabled. Gson returns null for a null behaviour string,
                // which falls into the enabled branch below, while malformed JSON throws
                // JsonSyntaxException, which is not caught here.
                if (playingMusic != null && playingMusic.getType() == Music.TYPE_WEB && playingMusic.getSourceType() >= 9){
                    Gson gson = new Gson();
                    BehaviourBean behaviour = gson.fromJson(playingMusic.getBehaviour(), BehaviourBean.class);
                   if (behaviour != null){
                       behaviour.getSeek();
                       BehaviourBean.SkipBean skip = behaviour.getSkip();
                       boolean isPause = behaviour.isPause();
                       behaviour.isStop();
                       // The pause flag enables play/pause, and a false flag greys it to 30% alpha
                       // and disables it.
                       if (isPause){
                           mPlayOrPause.setEnabled(true);
                           mPlayOrPause.setAlpha(1.0f);
                       } else {
                           mPlayOrPause.setEnabled(false);
                           mPlayOrPause.setAlpha(0.3f);
                       }
                       // The skip rule only changes next's alpha; next stays clickable whichever
                       // way forward skipping is set, and a missing skip block counts as allowed.
                       if (skip != null){
                           boolean isForward = skip.isForward();
                           if (isForward){
                               mNext.setAlpha(1.0f);
                           }else {
                               mNext.setAlpha(0.3f);
                           }
                       }else {
                           mNext.setAlpha(1.0f);
                       }
                   }else {
                       mPlayOrPause.setEnabled(true);
                       mPlayOrPause.setAlpha(1.0f);
                       mNext.setAlpha(1.0f);
                   }
                }else {
                    mPlayOrPause.setEnabled(true);
                    mPlayOrPause.setAlpha(1.0f);
                    mNext.setAlpha(1.0f);
                }
            }
        }
        // Stored last so that the comparison above always measures against the previous update.
        mState = state;
    }

    /**
     * Does nothing if an animation already runs, so repeated playing states don't stack animators.
     * Each cycle turns 360 degrees from the current angle over 50 seconds at constant speed and
     * repeats forever.
     */
    private void startAlbumAnim() {
        if (mAlbumAnimation == null) {
            float rotation = mControlAlbum.getRotation();
            mAlbumAnimation = AnimationHelper.create(mControlAlbum).ofFloat("rotation", rotation, rotation + 360)
                    .setRepeatCount(ValueAnimator.INFINITE)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(50000L).setAutoCancel(true).start();
        }
    }

    private void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            // Cancelling leaves the art at its current angle; clearing the field lets the next
            // startAlbumAnim create a fresh animator.
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    /**
     * True means playing: the art spins and the button shows the pause icon; false stops the spin
     * and shows the play icon.
     */
    private void setPlayOrPause(boolean state) {
        if (state) {
            startAlbumAnim();
            mPlayOrPause.setImageResource(R.drawable.old_app_st_pause_small);
        } else {
            stopAlbumAnim();
            mPlayOrPause.setImageResource(R.drawable.old_app_st_play_small);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.music_control_tag) {
            ((MusicActivity) requireActivity()).showDetails();
        } else if (id == R.id.play_or_pause) {
            MusicManager.getAsync().playOrPause();
        }  else if (id == R.id.next) {
            // Uses the track from the last received state. When it carries an info message whose
            // id contains "skip-limit", its description is shown as a toast and next is not sent.
            Music playingMusic = mState.getPlayingMusic();
            Music.MessageBean amazonMusicMsg = playingMusic.getAmazonMusicMsg();
            if (amazonMusicMsg != null && amazonMusicMsg.getIdX().contains("skip-limit") && amazonMusicMsg.getType().equals("info")) {
                ToastUtil.showToast(getContext(),amazonMusicMsg.getDescription());
            } else {
                MusicManager.getAsync().next();
            }
        } else if (id == R.id.play_queue) {
            new PlayQueueDialog(requireActivity()).show();
        }
    }
}
