/*
 * Drives a playback bar that shows the current stream or track, its artist and cover, and a
 * play/pause button. In onCreateView the fragment registers on the event bus and posts
 * "getPlayStateInfo". Its own onEvent catches that message and schedules loadPlayState 500 ms
 * later. The result arrives in onPlayStateLoaded, which shows a stream first, then a track, and
 * otherwise the default layout. The buttons call the inherited prefetchData and refreshSession,
 * and a tap on the bar opens a playing screen by class name. onDestroyView cancels a pending
 * update.
 */
package com.selnolia.tidalmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.bean.PlayState;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlaybackFragment extends BaseFragment {

    @BindView(R2.id.trackCover)
    RoundedImageView trackCover;
    @BindView(R2.id.trackName)
    TextView trackName;
    @BindView(R2.id.artistName)
    TextView artistName;
    @BindView(R2.id.playInfoLayout)
    LinearLayout playInfoLayout;
    @BindView(R2.id.defaultLayout)
    LinearLayout defaultLayout;
    @BindView(R2.id.btn_play)
    ImageView btnPlay;
    @BindView(R2.id.btn_next)
    ImageView btnNext;
    @BindView(R2.id.playbackLayout)
    LinearLayout playbackLayout;

    private View rootView = null;
    private int defaultCoverRes = 16;
    private long lastUpdateTime = -1;
    /**
     * Created on each "getPlayStateInfo" event; onDestroyView removes the pending task only from
     * the latest instance.
     */
    private Handler handler2;
    /**
     * Set while the default layout is showing, so repeated empty states skip relayout and the
     * cover reload.
     */
    private boolean defaultShown = false;

    /**
     * Posted with a delay by onEvent and removed in onDestroyView.
     */
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            loadPlayState();
        }
    };

    private void updatePlayButton(int state){
        // State 4 or 0 shows the play icon; any other value, such as 3, shows pause.
        if (state == 4 || state == 0) {
            btnPlay.setImageResource(R.drawable.ic_tidal_play);
        } else {
            btnPlay.setImageResource(R.drawable.ic_tidal_pause);
        }
    }

    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // A marquee-ellipsized TextView scrolls only while selected, so both labels are selected
        // here.
        trackName.setSelected(true);
        artistName.setSelected(true);
    }

    @OnClick({R2.id.btn_play, R2.id.btn_next, R2.id.playbackLayout})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_play) {
            prefetchData();
        } else if (viewId == R.id.btn_next) {
            refreshSession();
        } else if (viewId == R.id.playbackLayout) {
            Intent intent = new Intent();
            // Targets the activity by a class name string inside the context's package, and the
            // extra asks it to open with details shown.
            intent.setClassName(getContext(), "com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
            intent.putExtra("SHOW_DETAIL", true);
            getContext().startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_playback, container, false);
            initViews(rootView);
        }
        // Registration has to come before the post below, or this fragment's own onEvent would
        // miss the message.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("getPlayStateInfo"));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler2 != null) {
            handler2.removeCallbacks(updateTask);
        }
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        if (event.getMessage().equals("getPlayStateInfo")) {
            // The handler is tied to the looper of the posting thread, which is the main thread
            // when the post comes from onCreateView.
            handler2 = new Handler();
            handler2.postDelayed(updateTask, 500);
        }
    }

    /**
     * Shows what plays (a stream or a track) in the bar instead of the default layout.
     */
    private void showPlaying(PlayState.Media media, int playState) {
        // Cleared so that a later empty state draws the default layout again.
        defaultShown = false;
        updatePlayButton(playState);
        trackName.setText(media.getTitle());
        artistName.setText(media.getArtist());
        ImageLoader.loadImage(activity, media.getCover(), ImageLoader.TYPE_ALBUM, trackCover);
        playInfoLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onPlayStateLoaded(PlayState state) {
        super.onPlayStateLoaded(state);
        int playState = state.getState();
        // A stream takes precedence when both a stream and a track are present.
        if (state.getStream() != null) {
            showPlaying(state.getStream(), playState);
        } else if (state.getTrack() != null) {
            showPlaying(state.getTrack(), playState);
        } else if (!defaultShown) {
            defaultShown = true;
            updatePlayButton(playState);
            trackName.setText("");
            artistName.setText("");
            playInfoLayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.VISIBLE);
            int defaultCover = R.drawable.icon_tidal_default_cover;
            // The same drawable serves as placeholder and image, and skipping the memory cache and
            // animation makes it appear at once.
            Glide.with(activity)
                    .load(defaultCover)
                    .placeholder(defaultCover)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .centerCrop()
                    .into(trackCover);
        }
    }
}
