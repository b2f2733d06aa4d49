/*
 * Shows a menu for one track and runs the action the user picks. The track arrives either by id,
 * fetched through KKBoxDataApi, or as an object with a caller-supplied source type. Both paths
 * then ask the device API whether the track is a favourite, and only after that does setTrackInfo
 * fill the header and build the menu list for that type. Picking an item goes through handClick,
 * which starts a remote call, another dialog or a navigation step, and then dismisses this dialog.
 * Successful favouriting, unfavouriting and removal reach the caller through OnDialogClickListener
 * as codes 1, 2 and 4.
 */
package com.selnolia.kkbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxArtistActivity;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.adapter.BoxMenuAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.DialogBoxMenuBinding;
import com.selnolia.kkbox.fragment.pad.KKBoxArtistFragment;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkbox.fragment.pad.OnFragmentListener;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxBase;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxMenuInfo;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxTrackMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for API singletons, string lookups, toasts, Glide and starting activities; callbacks
     * that fire after dismissal still use it.
     */
    private Context context;
    /**
     * Inflated once in the constructor, so every setter can reach the views before show() is
     * called.
     */
    private DialogBoxMenuBinding menuBinding;
    /**
     * Optional; it hears only of successful favouriting (1), unfavouriting (2) and removal (4),
     * never of failures.
     */
    private OnDialogClickListener mListener;
    /**
     * Replaced with a fresh adapter each time setTrackInfo runs.
     */
    private BoxMenuAdapter menuAdapter;
    /**
     * Read only when an action runs, by the play-queue and removal calls; it stays null unless
     * setCurrentPlaylistId was called.
     */
    private String currentPlaylistId;
    /**
     * Holds one more than the position passed to setRemovePosition, and is 0 if that setter was
     * never called.
     */
    private int removePosition;
    /**
     * Receives the album or artist fragment when getOrientation returns false; with none set,
     * those items just close the dialog.
     */
    private OnFragmentListener fragmentListener;

    public KKBoxTrackMenuDialog(Context context) {
        this(context, R.style.BottomDialog);
    }

    /**
     * Builds the content view immediately so the chained setters can use views before show(). Only
     * the cancel button is wired here; menu rows are wired in setTrackInfo.
     */
    public KKBoxTrackMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.menuBinding = DialogBoxMenuBinding.inflate(getLayoutInflater());
        setContentView(menuBinding.getRoot());
        menuBinding.tvCancel.setOnClickListener(this);
    }

    /**
     * Fetches the track and then checks its favourite state, passing -1 as the type so the menu
     * lacks the play and favourite items. The progress bar stays visible until a request ends. If
     * either request fails, or the first returns no body, the menu is never built.
     */
    public KKBoxTrackMenuDialog setTrackId(String trackId) {
        menuBinding.pbLoad.setVisibility(View.VISIBLE);
        KKBoxDataApi.getInstance(context).getTrackInfoById(trackId).enqueue(new Callback<BoxTrack>() {
            @Override
            public void onResponse(Call<BoxTrack> call, Response<BoxTrack> response) {
                BoxTrack pageBase = response.body();
                if (pageBase != null) {
                    getItemIsFavorite(pageBase, -1);
                } else {
                    menuBinding.pbLoad.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BoxTrack> call, Throwable t) {
                menuBinding.pbLoad.setVisibility(View.GONE);
            }
        });
        return this;
    }


    /**
     * Sets the track's favourite flag from the device answer, treating a missing body like a false
     * answer, then builds the menu. On network failure only the progress bar is hidden, so the
     * menu stays empty. The 0 argument is passed through as given.
     */
    private void getItemIsFavorite(BoxTrack boxTrack, int type) {
        KKBoxDeviceApi.getInstance(context).isKKBoxFavorite(0, boxTrack.getId()).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                BoxDeviceBase deviceBase = response.body();
                if (deviceBase != null && deviceBase.isFavorite()) {
                    boxTrack.setFavorite(true);
                } else {
                    boxTrack.setFavorite(false);
                }
                setTrackInfo(boxTrack, type);
                menuBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {
                menuBinding.pbLoad.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sizes the window at creation. When getOrientation returns true it spans the full width and
     * sits on the bottom edge; otherwise it wraps its content in the centre.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (OrientationUtil.getOrientation()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
            window.setAttributes(attributes);
        }
    }

    /**
     * Uses the caller's track object directly and skips the fetch; from decides which menu items
     * appear and reaches setTrackInfo after the favourite check.
     */
    public KKBoxTrackMenuDialog setBoxTrack(BoxTrack boxTrack, int from) {
        menuBinding.pbLoad.setVisibility(View.VISIBLE);
        getItemIsFavorite(boxTrack, from);
        return this;
    }

    public KKBoxTrackMenuDialog setCurrentPlaylistId(String currentPlaylistId) {
        this.currentPlaylistId = currentPlaylistId;
        return this;
    }

    /**
     * Adds one to the given position, so position 0 is sent to the server as 1 when removing.
     */
    public KKBoxTrackMenuDialog setRemovePosition(int position) {
        this.removePosition = position + 1;
        return this;
    }

    /**
     * Fills title, artist and cover, then builds the menu from type. Any exception is caught and
     * printed, so a failure part way through keeps the views already set and installs no new menu.
     */
    public void setTrackInfo(BoxTrack boxTrack, int type) {
        try {
            menuBinding.title.setText(boxTrack.getName());
            // Artist text is updated only when both album and artist exist; otherwise the layout's
            // existing text stays.
            if (boxTrack.getAlbum() != null && boxTrack.getAlbum().getArtist() != null) {
                menuBinding.subInfo.setText(boxTrack.getAlbum().getArtist().getName());
            }
            // Only the first image is loaded, and Glide shows the placeholder if that load fails.
            if (boxTrack.getAlbum() != null && boxTrack.getAlbum().getImages() != null && boxTrack.getAlbum().getImages().size() != 0) {
                Glide.with(context).load(boxTrack.getAlbum().getImages().get(0).getUrl()).error(R.drawable.sound_empty_track).centerCrop().into(menuBinding.icon);
            } else {
                menuBinding.icon.setImageResource(R.drawable.sound_empty_track);
            }
            List<BoxMenuInfo> menuInfoList = new ArrayList<>();
            // Type -1, as sent by setTrackId, leaves out the three play items and the favourite
            // toggle.
            if (type != -1) {
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_PLAY_NOW, context.getString(R.string.box_play_now)));
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_PLAY_NEXT, context.getString(R.string.box_play_next)));
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_ADD_PLAY_QUEUE, context.getString(R.string.box_add_play_queue)));
                // Exactly one of favourite or cancel favourite is shown, chosen by the flag that
                // getItemIsFavorite set.
                if (boxTrack.isFavorite()) {
                    menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_CANCEL_FAVORITE, context.getString(R.string.box_cancel_favor)));
                } else {
                    menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_FAVORITE, context.getString(R.string.box_favor)));
                }
            }
            // Add to playlist is always offered. Removal appears only when type equals
            // KKBOX_PRIVATE_PLAYLIST_ID, and the album or artist link is hidden when type names
            // that same album or artist source.
            menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_ADD_TO_SONG_LIST, context.getString(R.string.box_add_playlist)));
            if (type == KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID)
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_REMOVE_FORM_SONG_LIST, context.getString(R.string.box_remove_playlist)));
            if (type != KKBoxDataContract.KKBOX_ALBUM_ID)
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_VIEW_ALBUM, context.getString(R.string.box_view_album)));
            if (type != KKBoxDataContract.KKBOX_ARTIST_TRACK)
                menuInfoList.add(new BoxMenuInfo(BoxMenuInfo.TYPE_VIEW_ARTIST, context.getString(R.string.box_view_artist)));
            menuAdapter = new BoxMenuAdapter(context, menuInfoList);
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            menuBinding.menuList.setLayoutManager(manager);
            menuBinding.menuList.setAdapter(menuAdapter);
            // The handler captures this boxTrack, so a later setTrackInfo call replaces both the
            // adapter and the track it acts on.
            menuAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxMenuInfo>() {
                @Override
                public void itemClick(BoxMenuInfo data, int position) {
                    handClick(boxTrack, data.getType());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Dialog type, so any call chained after this one reaches only Dialog methods.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Only the cancel view is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Maps a menu type to its action and then always dismisses, even for an unmatched type.
     * Network actions started here report back through toasts and mListener after the dialog has
     * closed.
     */
    private void handClick(BoxTrack boxTrack, int type) {
        switch (type) {
            case BoxMenuInfo.TYPE_ADD_TO_SONG_LIST: {
                showPlaylistsDialog(boxTrack);
            }
            break;
            case BoxMenuInfo.TYPE_FAVORITE: {
                setLike(boxTrack);
            }
            break;
            case BoxMenuInfo.TYPE_CANCEL_FAVORITE: {
                setCancelLike(boxTrack);
            }
            break;
            case BoxMenuInfo.TYPE_VIEW_ARTIST: {
                try {
                    // With getOrientation true a full activity opens; otherwise the fragment goes
                    // to fragmentListener. Any exception from the chained getters, such as a
                    // missing album or an empty image list, is caught and printed, and the dialog
                    // still closes.
                    if (OrientationUtil.getOrientation())
                        context.startActivity(new Intent(context, KKBoxArtistActivity.class)
                                .putExtra("title", boxTrack.getAlbum().getArtist().getName())
                                .putExtra("artistId", boxTrack.getAlbum().getArtist().getId())
                                .putExtra("artistImageUrl", boxTrack.getAlbum().getArtist().getImages().get(0).getUrl()));
                    else {
                        if (fragmentListener != null) {
                            fragmentListener.click(KKBoxArtistFragment.Companion.newInstance(boxTrack.getAlbum().getArtist().getName(),
                                    boxTrack.getAlbum().getArtist().getId(),
                                    boxTrack.getAlbum().getArtist().getImages().get(0).getUrl()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case BoxMenuInfo.TYPE_VIEW_ALBUM: {
                try {
                    // Uses the same activity-or-fragment split as the artist case, sending the
                    // album id, name, object and first image URL.
                    if (OrientationUtil.getOrientation())
                        context.startActivity(new Intent(context, KKBoxPlayListActivity.class)
                                .putExtra("type", KKBoxDataContract.KKBOX_ALBUM_ID)
                                .putExtra("id", boxTrack.getAlbum().getId())
                                .putExtra("title", boxTrack.getAlbum().getName())
                                .putExtra("boxAlbum", boxTrack.getAlbum())
                                .putExtra("imageUrl", boxTrack.getAlbum().getImages().get(0).getUrl()));
                    else {
                        if (fragmentListener != null) {
                            fragmentListener.click(KKBoxPlayListFragment.Companion.newInstance(
                                    KKBoxDataContract.KKBOX_ALBUM_ID, boxTrack.getAlbum().getId(),
                                    boxTrack.getAlbum().getName(), null, boxTrack.getAlbum().getImages().get(0).getUrl(),
                                    0, boxTrack.getAlbum()
                            ));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case BoxMenuInfo.TYPE_REMOVE_FORM_SONG_LIST: {
                // Removal waits for confirmation in a second dialog, which stays open after this
                // one is dismissed.
                showRemoveQuestionDialog();
            }
            break;

            // Play now, play next and add to queue all call addKKBoxMusicToPlayQueue with the
            // current playlist id and differ only in the contract constant.
            case BoxMenuInfo.TYPE_PLAY_NOW: {
                addKKBoxMusicToPlayQueue(boxTrack, KKBoxDataContract.SONY_PLAY_NOW);
            }
            break;
            case BoxMenuInfo.TYPE_PLAY_NEXT: {
                addKKBoxMusicToPlayQueue(boxTrack, KKBoxDataContract.SONY_PLAY_NEXT);
            }
            break;
            case BoxMenuInfo.TYPE_ADD_PLAY_QUEUE: {
                addKKBoxMusicToPlayQueue(boxTrack, KKBoxDataContract.SONY_PLAY_ADD_END);
            }
            break;
        }
        dismiss();
    }

    /**
     * Fire-and-forget: both the response and any failure are ignored, so the user gets no
     * feedback.
     */
    private void addKKBoxMusicToPlayQueue(BoxTrack boxTrack, int playType) {
        KKBoxDeviceApi.getInstance(context).playKKBoxMusicToPlayQueue(boxTrack.getId(),
                currentPlaylistId, playType).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {

            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {

            }
        });
    }

    /**
     * Counts as success only when the body's status is 200. Then the listener gets code 1, a toast
     * is shown and the id is added to KKBoxConfig's favourites. Anything else shows the failure
     * toast.
     */
    private void setLike(BoxTrack boxTrack) {
        KKBoxDeviceApi.getInstance(context).favorMusicServiceMusic(boxTrack.getId(), true).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                BoxDeviceBase deviceBase = response.body();
                if (deviceBase != null && deviceBase.getStatus() == 200) {
                    if (mListener != null) {
                        mListener.onClick(true, 1);
                    }
                    ToastUtil.showToast(context, context.getString(R.string.box_collect_success));
                    KKBoxConfig.addFavoriteTrack(boxTrack.getId());
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.box_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.box_collect_fail));
            }
        });
    }

    /**
     * Mirrors setLike with false: on a status of 200 it reports code 2 and removes the id from
     * KKBoxConfig's favourites.
     */
    private void setCancelLike(BoxTrack boxTrack) {
        KKBoxDeviceApi.getInstance(context).favorMusicServiceMusic(boxTrack.getId(), false).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
                BoxDeviceBase deviceBase = response.body();
                if (deviceBase != null && deviceBase.getStatus() == 200) {
                    if (mListener != null) {
                        mListener.onClick(true, 2);
                    }
                    ToastUtil.showToast(context, context.getString(R.string.box_cancel_collect_success));
                    KKBoxConfig.removeFavoriteTrack(boxTrack.getId());
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.box_cancel_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.box_cancel_collect_fail));
            }
        });
    }

    /**
     * Passes only the track id to a separate dialog, which does the adding itself.
     */
    private void showPlaylistsDialog(BoxTrack boxTrack) {
        new KKBoxAddToPlaylistDialog(context)
                .setTrackId(boxTrack.getId())
                .show();
    }

    /**
     * Calls removeTrack only when the question dialog reports active as true; any other answer
     * does nothing.
     */
    private void showRemoveQuestionDialog() {
        new KKBoxQuestionDialog(context)
                .setTitleRes(R.string.tip)
                .setContentRes(R.string.box_remove_playlist_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean active, int type) {
                        if (active) {
                            removeTrack();
                        }
                    }
                })
                .show();
    }

    /**
     * Uses currentPlaylistId and the shifted removePosition. Success needs the body's message to
     * equal "Success" exactly, and then code 4 goes to the listener.
     */
    private void removeTrack() {
        KKBoxDataApi.getInstance(context).removeTrackFromPlaylist(currentPlaylistId, removePosition).enqueue(new Callback<BoxBase>() {
            @Override
            public void onResponse(Call<BoxBase> call, Response<BoxBase> response) {
                BoxBase base = response.body();
                if (base != null && TextUtils.equals(base.getMessage(), "Success")) {
                    if (mListener != null) {
                        mListener.onClick(true, 4);
                    }
                    ToastUtil.showToast(context, context.getString(R.string.box_remove_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.box_remove_fail));
                }
            }

            @Override
            public void onFailure(Call<BoxBase> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.box_remove_fail));
            }
        });
    }

    /**
     * Needed for the album and artist items when getOrientation returns false.
     */
    public KKBoxTrackMenuDialog setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
        return this;
    }
}
