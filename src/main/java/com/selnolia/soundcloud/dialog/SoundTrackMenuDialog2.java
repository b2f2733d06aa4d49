/*
 * Shows a bottom dialog with a track's artwork, title and uploader name above a vertical list of
 * actions. The menu is filled either directly through setTrackInfo or after setTrackId fetches the
 * track. Tapping an item sends its type to handClick, which starts a network call, opens another
 * dialog or opens the artist page, then dismisses this dialog. Like and unlike results go to the
 * optional OnDialogClickListener. The artist page opens as an activity in one orientation and goes
 * to the optional OnFragmentListener as a fragment in the other. Most setters return the dialog so
 * calls can be chained before show().
 */
package com.selnolia.soundcloud.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.activity.SoundPeopleActivity;
import com.selnolia.soundcloud.adapter.SoundTrackMenuAdapter;
import com.selnolia.soundcloud.databinding.DialogSoundTrackMenuBinding;
import com.selnolia.soundcloud.fragment.SoundPeopleFragment;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundMenuInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundTrackMenuDialog2 extends Dialog implements View.OnClickListener {

    /**
     * Every API singleton, Glide load, string lookup, toast and follow-up dialog uses this
     * context.
     */
    private Context context;
    /**
     * Inflated once in the constructor, so setTrackId and setTrackInfo can fill views before the
     * dialog is shown.
     */
    private DialogSoundTrackMenuBinding menuBinding;
    /**
     * A fresh adapter replaces this one each time setTrackInfo runs.
     */
    private SoundTrackMenuAdapter menuAdapter;
    /**
     * Optional. It receives onClick(true,0) after a successful like and onClick(false,0) after a
     * successful unlike, and nothing when either fails.
     */
    private OnDialogClickListener mListener;
    /**
     * Optional. It is only consulted when the artist item is chosen while
     * OrientationUtil.getOrientation() is false; if null, that choice just dismisses.
     */
    private OnFragmentListener fragmentListener;
    /**
     * Defaults to the BottomDialog theme.
     */
    public SoundTrackMenuDialog2(Context context) {
        this(context, R.style.BottomDialog);
    }

    public SoundTrackMenuDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        menuBinding = DialogSoundTrackMenuBinding.inflate(getLayoutInflater());
        // Content is set in the constructor rather than in onCreate, so the binding's views exist
        // as soon as the dialog is constructed.
        setContentView(menuBinding.getRoot());
        // The cancel view is the only one routed to this dialog's own onClick.
        menuBinding.cancel.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Both branches anchor the window bottom-centre with wrap-content height. They differ
            // only in width: full width when getOrientation() is true, content width otherwise.
            if(OrientationUtil.getOrientation()){
                params.width= ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }else{
                params.width= ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }
            // Written back so the window applies the new size and gravity.
            window.setAttributes(params);
        }
    }

    /**
     * Loads the track and then builds the menu without like items. The progress bar is hidden
     * when a non-null body arrives or the request fails. A failure also shows its message in a
     * toast. An empty body hides it and builds no menu items. Returns this so show() can be
     * chained.
     */
    public SoundTrackMenuDialog2 setTrackId(String trackId){
        // Shown before the request is queued. Each callback hides it again.
        menuBinding.pbLoad.setVisibility(View.VISIBLE);
        SoundCloudApi.getInstance(context).getTrack(trackId).enqueue(new Callback<SoundTrackInfo>() {
            @Override
            public void onResponse(Call<SoundTrackInfo> call, Response<SoundTrackInfo> response) {
                SoundTrackInfo info = response.body();
                if(info != null){
                    setTrackInfo(info,false);
                }
                menuBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SoundTrackInfo> call, Throwable t) {
                menuBinding.pbLoad.setVisibility(View.GONE);
                // Falls back to the throwable's toString when it has no message, so the toast
                // never gets null text.
                ToastUtil.showToast(context, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
        return this;
    }

    /**
     * Fills the header and rebuilds the whole menu. With isShowLike true, the first item is one
     * favourite toggle picked from info.getUserFavorite(): a liked track gets the cancel item and
     * an unliked one gets the favourite item. Add to playlist, view artist and view comments
     * always follow in that order, so the list holds three or four entries.
     */
    public void setTrackInfo(SoundTrackInfo info,boolean isShowLike){
        menuBinding.title.setText( info.getTitle());
        menuBinding.subInfo.setText(info.getUser().getUsername());

        // The artwork URL passes through getNewImageUrl first. A failed load shows the empty-track
        // drawable.
        Glide.with(context).load( SoundCloudApi.getNewImageUrl(info.getArtworkUrl())).error(R.drawable.sound_empty_track).centerCrop().into(menuBinding.icon);

        List<SoundMenuInfo> list = new ArrayList<>();
        if(isShowLike){
            if(info.getUserFavorite()){
                list.add(new SoundMenuInfo(SoundMenuInfo.TYPE_CANCEL_FAVORITE,context.getString(R.string.sound_cancel_favor)));
            }else {
                list.add(new SoundMenuInfo(SoundMenuInfo.TYPE_FAVORITE,context.getString(R.string.sound_favor)));
            }
        }
        list.add(new SoundMenuInfo(SoundMenuInfo.TYPE_ADD_TO_SONG_LIST,context.getString(R.string.sound_add_song_to_playlist)));

        list.add(new SoundMenuInfo(SoundMenuInfo.TYPE_VIEW_ARTIST,context.getString(R.string.sound_view_artist)));

        list.add(new SoundMenuInfo(SoundMenuInfo.TYPE_VIEW_COMMENT,context.getString(R.string.sound_view_comment)));

        menuAdapter = new SoundTrackMenuAdapter(context,list);
        LinearLayoutManager manager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        menuBinding.menuList.setLayoutManager(manager);
        menuBinding.menuList.setAdapter(menuAdapter);

        // The click handler captures this call's info object, so a later like or unlike changes
        // the same object whose favourite flag chose the item.
        menuAdapter.setOnItemOnClickListener(new OnItemOnClickListener<SoundMenuInfo>() {
            @Override
            public void onClick(SoundMenuInfo item, int position) {
                handClick(info,item.getType());
                dismiss();

            }
        });
    }
    /**
     * Returns Dialog rather than this class, so chaining after it reaches only Dialog methods.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener listener){
        this.mListener = listener;
        return this;
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel){
            dismiss();
        }
    }

    /**
     * Dispatches on the menu type. A type with no matching case only dismisses. Requests started
     * here report through toasts and mListener, and new dialogs open on the same context.
     */
    private void handClick(SoundTrackInfo info,int type){
        switch (type){
            case SoundMenuInfo.TYPE_FAVORITE: {
                setLike(info);
                break;
            }
            case SoundMenuInfo.TYPE_CANCEL_FAVORITE: {
                setCancelLike(info);
                break;
            }
            case SoundMenuInfo.TYPE_ADD_TO_SONG_LIST: {
                showPlaylistsDialog(info);
                break;
            }
            case SoundMenuInfo.TYPE_VIEW_ARTIST: {

                // When getOrientation() is true the artist page opens as SoundPeopleActivity;
                // otherwise a SoundPeopleFragment goes to fragmentListener. Both pass the user id
                // as a string under "userId", so id 42 becomes "42".
                if(OrientationUtil.getOrientation()){
                    Intent intent = new Intent(context, SoundPeopleActivity.class);
                    intent.putExtra("userId", "" + info.getUser().getId());
                    context.startActivity(intent);
                }else {
                    if(fragmentListener != null){
                        SoundPeopleFragment peopleFragment = new SoundPeopleFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",""+ info.getUser().getId());
                        peopleFragment.setArguments(bundle);
                        fragmentListener.click(peopleFragment);
                    }

                }
                break;
            }
            case SoundMenuInfo.TYPE_VIEW_COMMENT: {
                showCommentsDialog(info);
                break;
            }
            case SoundMenuInfo.TYPE_DELETE_TRACK: {
                showDeleteDialog(info);
                break;
            }
        }
        dismiss();
    }

    /**
     * Asks for confirmation with the track title, and only a confirm starts the delete request.
     * Only an exact HTTP 200 counts as success, so a 204 still shows the failure toast, as does a
     * network failure.
     */
    private void showDeleteDialog(SoundTrackInfo info){
        new SoundQuestionDialog(context).setTitle(info.getTitle())
                .setContentRes(R.string.sound_delete_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isConfirm, int id) {
                        if(isConfirm){
                            SoundCloudApi.getInstance(context).deleteTrack(""+info.getId()).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    if(response.code() == 200){
                                        ToastUtil.showToast(context,context.getString(R.string.sound_delete_success));

                                    }else {
                                        ToastUtil.showToast(context,context.getString(R.string.sound_delete_fail));
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    ToastUtil.showToast(context,context.getString(R.string.sound_delete_fail));
                                }
                            });
                        }
                    }
                }).show();

    }

    /**
     * Treats the like as done only when the response has a body; a null body, for example on an
     * error status, shows the failure toast. Setting the local flag lets a menu rebuilt from the
     * same info offer the cancel item.
     */
    private void setLike(SoundTrackInfo info){
        SoundCloudApi.getInstance(context).likeTrack(""+info.getId()).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo baseInfo = response.body();
                if(baseInfo != null){
                    info.setUserFavorite(true);
                    if(mListener != null) mListener.onClick(true,0);
                    ToastUtil.showToast(context,context.getString(R.string.sound_collect_success));
                }else{
                    ToastUtil.showToast(context,context.getString(R.string.sound_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context,context.getString(R.string.sound_collect_fail));
            }
        });
    }


    /**
     * Mirrors setLike: on a non-null body it clears the favourite flag and notifies mListener with
     * false.
     */
    private void setCancelLike(SoundTrackInfo info){
        SoundCloudApi.getInstance(context).unLikeTrack(""+info.getId()).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo baseInfo = response.body();
                if(baseInfo != null){
                    info.setUserFavorite(false);
                    if(mListener != null) mListener.onClick(false,0);
                    ToastUtil.showToast(context,context.getString(R.string.sound_cancel_collect_success));
                }else{
                    ToastUtil.showToast(context,context.getString(R.string.sound_cancel_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context,context.getString(R.string.sound_cancel_collect_fail));
            }
        });
    }

    private void showPlaylistsDialog(SoundTrackInfo info){
        // The track id is passed as a decimal string.
        new SoundAddToPlaylistDialog(context).setTrackId(""+info.getId()).show();
    }

    private void showCommentsDialog(SoundTrackInfo info){
        SoundTrackCommentDialog commentDialog = new SoundTrackCommentDialog(context).setTrackInfo(info);
        commentDialog.show();
        // Slides the comment window in from the right: its decor view starts 1000 pixels to the
        // right and moves to 0 over 300 ms. show() runs first so the window and its decor view
        // exist to animate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(commentDialog.getWindow().getDecorView(), "translationX", 1000, 0);
        animator.setDuration(300);
        animator.start();
    }

    public SoundTrackMenuDialog2 setFragmentListener(OnFragmentListener listener){
        this.fragmentListener = listener;
        return this;
    }

    /**
     * Receives the fragment built for the artist page; the host decides where to place it.
     */
    public interface OnFragmentListener{
        void click(Fragment fragment);
    }
}
