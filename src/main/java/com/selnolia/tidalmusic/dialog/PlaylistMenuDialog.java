/*
 * Shows a bottom sheet of actions for one playlist and reports the chosen action as an
 * AnyEventType on the default EventBus. newInstance stores the playlist in the arguments and the
 * field, and onCreate reads it back. onCreateDialog builds the sheet once and calls populateViews,
 * which binds the views, decides ownership and sets which rows show. A Handler re-applies the
 * window animation after each resume, onStop clears it, and onDestroy drops any pending post.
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

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PlaylistMenuDialog extends BottomSheetDialogFragment {

    @BindView(R.id.playlistCover)
    RoundedImageView playlistCover;
    @BindView(R.id.creator)
    TextView creator;
    @BindView(R.id.playlistName)
    TextView playlistName;
    @BindView(R.id.renamePlaylist)
    LinearLayout renamePlaylist;
    @BindView(R.id.deletePlaylist)
    LinearLayout deletePlaylist;
    @BindView(R.id.addCollection)
    LinearLayout addCollection;
    @BindView(R.id.removeCollection)
    LinearLayout removeCollection;
    @BindView(R.id.addPlaylist)
    LinearLayout addPlaylist;

    /**
     * Non-null once onCreateDialog has run, and it is the flag that makes later calls return the
     * same dialog.
     */
    private View contentView;
    private BottomSheetDialog dialog;
    private Playlist playlist;

    private Handler handler = new Handler();

    /**
     * Set by populateViews from the creator check; it is false until then and stays false when
     * there is no playlist.
     */
    private boolean isOwner = false;

    public static PlaylistMenuDialog newInstance(Playlist playlist) {
        // Arguments survive fragment recreation, where only onCreate's read of the bundle restores
        // the playlist; setPlaylist covers the instance before onCreate runs.
        Bundle args = new Bundle();
        args.putSerializable("playlist", playlist);
        PlaylistMenuDialog fragment = new PlaylistMenuDialog();
        fragment.setArguments(args);
        fragment.setPlaylist(playlist);
        return fragment;
    }

    private void populateViews(View view, BottomSheetDialog dialog) {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
        if (playlist != null) {
            String cover = playlist.getCover();
            // With no cover URL, the bundled default image is loaded through Glide instead,
            // bypassing the memory cache.
            if (StringUtils.isNotEmpty(cover)) {
                ImageLoader.load(getActivity(), cover, 6, playlistCover);
            } else {
                Glide.with(getActivity())
                        .load(R.drawable.icon_tidal_default_cover)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .into(playlistCover);
            }
            // Ownership comes from the first entry of creators when that list has items, and
            // otherwise from the single getCreator value. The user id string is compared to the
            // creator id as text, so a stored id "42" matches creator id 42.
            List<Playlist.PlaylistCreator> creators = playlist.getCreators();
            if (creators != null && !creators.isEmpty()) {
                int id = creators.get(0).getId();
                String name = creators.get(0).getName();
                if (UserUtils.getUserId(getActivity()).equals(String.valueOf(id))) {
                    this.creator.setText(R.string.tidal_playlist_creator_1);
                    isOwner = true;
                } else {
                    // A playlist owned by someone else shows the creator_3 label, a space and the
                    // name, or the creator_2 label when the name is empty.
                    if (StringUtils.isNotEmpty(name)) {
                        this.creator.setText(getString(R.string.tidal_playlist_creator_3) + " " + name);
                    } else {
                        this.creator.setText(R.string.tidal_playlist_creator_2);
                    }
                    isOwner = false;
                }
            } else {
                Playlist.PlaylistCreator creator1 = playlist.getCreator();
                if (creator1 != null) {
                    int id = creator1.getId();
                    String name = creator1.getName();
                    if (UserUtils.getUserId(getActivity()).equals(String.valueOf(id))) {
                        this.creator.setText(R.string.tidal_playlist_creator_1);
                        isOwner = true;
                    } else {
                        if (StringUtils.isNotEmpty(name)) {
                            this.creator.setText(getString(R.string.tidal_playlist_creator_3) + " " + name);
                        } else {
                            this.creator.setText(R.string.tidal_playlist_creator_2);
                        }
                        isOwner = false;
                    }
                } else {
                    // With neither creators nor creator set, the playlist is labelled with
                    // creator_2 and treated as not owned.
                    this.creator.setText(R.string.tidal_playlist_creator_2);
                    isOwner = false;
                }
            }
            playlistName.setText(playlist.getTitle());
            renamePlaylist.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            deletePlaylist.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            // Owners get rename and delete but neither collection row. Others get exactly one of
            // the two collection rows, chosen by isLiked, so a liked playlist shows only
            // removeCollection. The addPlaylist row keeps its layout visibility in every case.
            if (isOwner) {
                addCollection.setVisibility(View.GONE);
                removeCollection.setVisibility(View.GONE);
            } else {
                boolean likeStatus = playlist.isLiked();
                addCollection.setVisibility(likeStatus ? View.GONE : View.VISIBLE);
                removeCollection.setVisibility(likeStatus ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void applyWindowAnimation() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    @OnClick({R.id.renamePlaylist, R.id.deletePlaylist, R.id.addCollection, R.id.removeCollection, R.id.addPlaylist})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.renamePlaylist) {
            // Rename sends the whole playlist under the "Playlist" tag. Every other action sends
            // only the playlist id, and the collection and add-to-playlist actions are tagged
            // "PLAYLIST_LIST".
            EventBus.getDefault().post(new AnyEventType("renamePlaylist", "Playlist", playlist));
        } else if (id == R.id.deletePlaylist) {
            EventBus.getDefault().post(new AnyEventType("deletePlaylist", playlist.getId()));
        } else if (id == R.id.addCollection) {
            EventBus.getDefault().post(new AnyEventType("addCollection", "PLAYLIST_LIST", playlist.getId()));
        } else if (id == R.id.removeCollection) {
            EventBus.getDefault().post(new AnyEventType("removeCollection", "PLAYLIST_LIST", playlist.getId()));
        } else if (id == R.id.addPlaylist) {
            EventBus.getDefault().post(new AnyEventType("openSelectPlaylist", "PLAYLIST_LIST", playlist.getId()));
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field set by newInstance with the arguments' value; without arguments,
        // the value from setPlaylist stays.
        if (getArguments() != null) {
            playlist = (Playlist) getArguments().getSerializable("playlist");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // contentView is assigned only here, so the layout is inflated and populated once and
        // repeat calls return the first dialog.
        if (contentView == null) {
            dialog = new BottomSheetDialog(getActivity(), R.style.TidalBottomDialog);
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_tidal_playlist_menu, null);
            dialog.setContentView(contentView);
            populateViews(contentView, dialog);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every callback keeps the delayed applyWindowAnimation from running after
            // the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop resets the animation style to 0, so it is applied again 300 ms after each resume.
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
