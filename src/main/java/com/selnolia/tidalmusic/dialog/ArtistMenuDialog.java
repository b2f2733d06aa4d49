/*
 * Bottom-sheet menu for one artist: it shows the picture and name and offers adding to or removing
 * from the collection. newInstance stores the artist both in the arguments and in the field.
 * onCreate restores it from the arguments, onCreateDialog builds the sheet once, and populate
 * fills it. A tap posts an AnyEventType with the "ARTIST_LIST" tag and the artist id to the
 * default EventBus and dismisses, while the window animation is turned off in onStop and restored
 * 300 ms after onResume.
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
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ArtistMenuDialog extends BottomSheetDialogFragment {
    @BindView(R2.id.artistCover)
    RoundedImageView artistCover;
    @BindView(R2.id.artistName)
    TextView artistName;
    @BindView(R2.id.addCollection)
    LinearLayout addCollection;
    @BindView(R2.id.removeCollection)
    LinearLayout removeCollection;

    /**
     * Set by setArtist, then replaced in onCreate from the arguments; populate and onClick read
     * it.
     */
    private Artist artist;

    private BottomSheetDialog dialog;

    /**
     * Bound to the creating thread's looper; it holds only the delayed animation restore, cleared
     * in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Once set, onCreateDialog returns the existing dialog instead of inflating again.
     */
    private View dialogView;

    public static ArtistMenuDialog newInstance(Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        ArtistMenuDialog dialog = new ArtistMenuDialog();
        dialog.setArguments(args);
        dialog.setArtist(artist);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments copy survives the system recreating the fragment, when the field set by
        // setArtist would not.
        if (getArguments() != null) {
            artist = (Artist) getArguments().getSerializable("artist");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialogView == null) {
            dialog = new BottomSheetDialog(getActivity(), R.style.TidalBottomDialog);

            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_tidal_artist_menu, null);

            dialog.setContentView(dialogView);

            populate(dialogView, dialog);
        }

        return dialog;
    }

    private void populate(View view, BottomSheetDialog dialog) {
        // Must run before the bound views are used below.
        ButterKnife.bind(this, view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }

        if (artist != null) {

            // Shows exactly one of the add and remove rows, matching the artist's current
            // collected state.
            boolean isCollected = artist.isCollected();
            addCollection.setVisibility(isCollected ? View.GONE : View.VISIBLE);
            removeCollection.setVisibility(isCollected ? View.VISIBLE : View.GONE);

            String coverUrl = artist.getPictureUrl();
            if (StringUtils.isNotEmpty(coverUrl)) {
                ImageLoader.load(getActivity(), coverUrl, 2, artistCover);
            } else {
                Glide.with(getActivity())
                        .load(R.drawable.icon_tidal_default_head)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .into(artistCover);
            }
            artistName.setText(artist.getName());
        }
    }

    @OnClick({R2.id.addCollection, R2.id.removeCollection})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.addCollection) {
            // Both branches send the same tag and id and differ only in the message; any other id
            // posts nothing, yet the dialog still closes.
            EventBus.getDefault().post(new AnyEventType( "addCollection", "ARTIST_LIST",artist.getId()));
        } else if (id == R.id.removeCollection) {
            EventBus.getDefault().post(new AnyEventType( "removeCollection", "ARTIST_LIST", artist.getId()));
        }
        dismiss();
    }

    private void restoreWindowAnimation() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.TidalBottomDialog_Animation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Removes a pending restore so it cannot run on a destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the animation cleared in onStop only after 300 ms, so the sheet reappears
        // without the slide but later dismissals animate.
        handler.postDelayed(this::restoreWindowAnimation, 300);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Zero turns the window animation off while the fragment is stopped.
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }
}
