/*
 * Bottom-sheet menu for one album: it shows the cover, the title and the slash-joined artist
 * names, and offers adding to or removing from the collection plus adding to a playlist.
 * newInstance stores the album both in the arguments bundle and in the field. onCreate reads it
 * back from the arguments, onCreateDialog builds the sheet once, and populate fills it. A tap
 * posts an AnyEventType with the "ALBUM_LIST" tag and the album id to the default EventBus, then
 * closes the sheet, while onStop and onResume switch the window animation off and back on.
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
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AlbumMenuDialog extends BottomSheetDialogFragment {

    @BindView(R2.id.albumCover)
    RoundedImageView albumCover;
    @BindView(R2.id.albumName)
    TextView albumName;
    @BindView(R2.id.artistName)
    TextView artistName;
    @BindView(R2.id.addCollection)
    LinearLayout addCollection;
    @BindView(R2.id.removeCollection)
    LinearLayout removeCollection;
    @BindView(R2.id.addPlaylist)
    LinearLayout addPlaylist;

    /**
     * Set by setAlbum and replaced in onCreate from the arguments; populate and onClick read it.
     */
    private Album album;

    private BottomSheetDialog dialog;

    /**
     * Bound to the looper of the thread that creates the fragment; it only carries the delayed
     * animation restore, which onDestroy removes.
     */
    private Handler handler = new Handler();

    /**
     * Non-null after the first onCreateDialog, so later calls return the same dialog without
     * inflating or populating again.
     */
    private View dialogView;

    public static AlbumMenuDialog newInstance(Album album) {
        Bundle args = new Bundle();
        args.putSerializable("album", album);
        AlbumMenuDialog dialog = new AlbumMenuDialog();
        dialog.setArguments(args);
        dialog.setAlbum(album);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments lets the album survive the system recreating the fragment,
        // when the value set through setAlbum would be gone.
        if (getArguments() != null) {
            album = (Album) getArguments().getSerializable("album");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialogView == null) {
            dialog = new BottomSheetDialog(getActivity(), R.style.TidalBottomDialog);
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_tidal_album_menu, null);
            dialog.setContentView(dialogView);
            populate(dialogView, dialog);
        }
        return dialog;
    }

    private void populate(View view, BottomSheetDialog dialog) {
        // Binding fills the view fields used below, so it has to run before any of them is
        // touched.
        ButterKnife.bind(this, view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
        if (album != null) {
            // Exactly one of the two collection rows is shown, chosen by the album's current
            // collected state.
            boolean isCollected = album.isCollected();
            addCollection.setVisibility(isCollected ? View.GONE : View.VISIBLE);
            removeCollection.setVisibility(isCollected ? View.VISIBLE : View.GONE);
            String coverUrl = album.getCoverUrl();
            if (StringUtils.isNotEmpty(coverUrl)){
                ImageLoader.load(getActivity(), coverUrl, 3, albumCover);
            }else {
                Glide.with(getActivity())
                        .load(R.drawable.icon_tidal_default_cover)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .into(albumCover);
            }
            albumName.setText(album.getTitle());
            List<Album.AlbumArtist> artists = album.getArtists();
            // Joins names with "/", so artists A, B and C give "A/B/C". The separator test looks
            // at the builder's text, so an empty first name leaves it empty and the next name gets
            // no leading slash. A null or empty list yields an empty label.
            StringBuilder artistsBuilder = new StringBuilder();
            if (artists != null && !artists.isEmpty()) {
                for (Album.AlbumArtist artist : artists) {
                    if (artistsBuilder.toString().equals("")) {
                        artistsBuilder.append(artist.getName());
                    } else {
                        artistsBuilder.append("/");
                        artistsBuilder.append(artist.getName());
                    }
                }
            }
            artistName.setText(artistsBuilder.toString());
        }
    }

    @OnClick({R2.id.addCollection, R2.id.removeCollection, R2.id.addPlaylist})
    public void onClick(View view) {
        int id = view.getId();
        // Every branch sends the same tag and album id and differs only in the message; a view
        // with any other id posts nothing but still dismisses.
        if (id == R.id.addCollection) {
            EventBus.getDefault().post(new AnyEventType("addCollection", "ALBUM_LIST", album.getId()));
        } else if (id == R.id.removeCollection) {
            EventBus.getDefault().post(new AnyEventType("removeCollection", "ALBUM_LIST", album.getId()));
        } else if (id == R.id.addPlaylist) {
            EventBus.getDefault().post(new AnyEventType("openSelectPlaylist", "ALBUM_LIST", album.getId()));
        }
        dismiss();
    }

    /**
     * Puts back the style's window animation; it runs 300 ms after resume through the handler.
     */
    private void restoreWindowAnimation() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending restore so it cannot run after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onStop: the animation cleared there stays off while the sheet comes back into
        // view and is restored 300 ms later, so a later dismiss animates again.
        handler.postDelayed(this::restoreWindowAnimation, 300);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Zero clears the window animation, so hiding and re-showing the window happen without
            // the slide until the delayed restore after onResume.
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    public void setAlbum(Album album) {
        this.album = album;
    }
}
