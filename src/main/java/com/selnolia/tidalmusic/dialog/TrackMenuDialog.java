/*
 * Shows a bottom sheet of actions for one track and reports choices on the default EventBus.
 * newInstance stores the track in the arguments and the field, and onCreate restores it from the
 * arguments. onCreateDialog builds the sheet once and passes it to populateViews, which binds the
 * views and shows add or remove according to isLiked. The collection, add-to-playlist and artist
 * rows post an AnyEventType and then dismiss. The window animation is re-applied 300 ms after each
 * resume, cleared in onStop, and its pending post is dropped in onDestroy.
 */
package com.selnolia.tidalmusic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.Track;

import org.greenrobot.eventbus.EventBus;

public class TrackMenuDialog extends BottomSheetDialogFragment {

    @BindView(R.id.trackCover)
    RoundedImageView trackCover;
    @BindView(R.id.trackName)
    TextView trackName;
    @BindView(R.id.artistName)
    TextView artistName;
    @BindView(R.id.addCollection)
    LinearLayout addCollection;
    @BindView(R.id.removeCollection)
    LinearLayout removeCollection;
    @BindView(R.id.addPlaylist)
    LinearLayout addPlaylist;
    @BindView(R.id.goAlbum)
    LinearLayout goAlbum;
    @BindView(R.id.goArtist)
    LinearLayout goArtist;

    /**
     * Set once by onCreateDialog; while it is non-null, later calls reuse the same dialog.
     */
    private View contentView;
    private BottomSheetDialog dialog;
    private Track track;

    private Handler handler = new Handler();

    public static TrackMenuDialog newInstance(Track track) {
        Bundle args = new Bundle();
        args.putSerializable("track", track);
        TrackMenuDialog fragment = new TrackMenuDialog();
        fragment.setArguments(args);
        fragment.setTrack(track);
        return fragment;
    }

    private void populateViews(View view, BottomSheetDialog dialog) {
        ButterKnife.bind(this, view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
        if (track != null) {
            boolean isLike = track.isLiked();
            // A liked track shows only removeCollection, and an unliked one only addCollection.
            addCollection.setVisibility(isLike ? View.GONE : View.VISIBLE);
            removeCollection.setVisibility(isLike ? View.VISIBLE : View.GONE);
            track.getAlbum().getCover();
            // Always ends in a NullPointerException.
            throw null;
        }
    }

    private void applyWindowAnimation() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    @OnClick({R.id.addCollection, R.id.removeCollection, R.id.addPlaylist, R.id.goAlbum, R.id.goArtist})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.addCollection) {
            // The collection and add-to-playlist events carry only the track id, tagged
            // "TRACK_LIST" where the playlist menu uses "PLAYLIST_LIST".
            EventBus.getDefault().post(new AnyEventType("addCollection", "TRACK_LIST", track.getId()));
        } else if (id == R.id.removeCollection) {
            EventBus.getDefault().post(new AnyEventType("removeCollection", "TRACK_LIST", track.getId()));
        } else if (id == R.id.addPlaylist) {
            EventBus.getDefault().post(new AnyEventType("openSelectPlaylist", "TRACK_LIST", track.getId()));
        } else if (id == R.id.goAlbum) {
            track.getAlbum().getId();
            // Always ends in a NullPointerException.
            throw null;
        } else if (id == R.id.goArtist) {
            // With more than one artist, the whole list is sent as Gson JSON in a "chooseArtist"
            // event. With exactly one, say id 7, a new Artist with only its id set to 7 is posted
            // as "openDetailPage" under the "Artist" tag. The list needs at least one entry, since
            // get(0) is read.
            if (track.getArtists().size() > 1) {
                String json = new Gson().toJson(track.getArtists());
                EventBus.getDefault().post(new AnyEventType("chooseArtist", json));
            } else {
                Artist artist = new Artist();
                artist.setId(track.getArtists().get(0).getId());
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Artist", artist));
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field set by newInstance with the arguments' track; without arguments, the
        // value from setTrack stays.
        if (getArguments() != null) {
            track = (Track) getArguments().getSerializable("track");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflation and populateViews happen only on the first call, while contentView is still
        // null.
        if (contentView == null) {
            dialog = new BottomSheetDialog(getActivity(), R.style.TidalBottomDialog);
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_tidal_track_menu, null);
            dialog.setContentView(contentView);
            populateViews(contentView, dialog);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears the delayed applyWindowAnimation so it cannot run once the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop sets the animation style to 0, so it is restored 300 ms after each resume.
        handler.postDelayed(this::applyWindowAnimation, 300);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(0);
        }
    }
}
