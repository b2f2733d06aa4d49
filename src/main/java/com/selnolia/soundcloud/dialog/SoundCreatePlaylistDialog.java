/*
 * Asks for a playlist name and a public or private choice, then creates the playlist with
 * createPlaylist and reports the result. A check row toggles isCheck, which picks the sharing
 * value. Confirm builds the request, and a successful response notifies the listener; the dialog
 * then closes after either outcome.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.DialogSoundCreatePlaylistBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundCreatePlaylistDialog extends Dialog implements View.OnClickListener{
    
    private OnDialogClickListener clickListener;
    /**
     * False means the playlist is created as private. The check row toggles it, and ivCheck's
     * selected state mirrors it.
     */
    private boolean isCheck = false;
    private Context context;
    private DialogSoundCreatePlaylistBinding createPlaylistBinding;


    public SoundCreatePlaylistDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public SoundCreatePlaylistDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        createPlaylistBinding = DialogSoundCreatePlaylistBinding.inflate(getLayoutInflater());
        setContentView(createPlaylistBinding.getRoot());
        initView();
    }

    /**
     * The listener is called with (true, 0) only after a successful creation.
     */
    public SoundCreatePlaylistDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.clickListener = listener;
        return this;
    }

    private void initView(){
        createPlaylistBinding.checkLayout.setOnClickListener(this);
        createPlaylistBinding.btnCancel.setOnClickListener(this);
        createPlaylistBinding.btnConfirm.setOnClickListener(this);
        createPlaylistBinding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard only hides it, and returning true consumes that action.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    /**隐藏软键盘**/
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.check_layout) {
            isCheck = !isCheck;
            createPlaylistBinding.ivCheck.setSelected(isCheck);
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            createPlaylist();
        }
    }

    private void createPlaylist(){
        String name = createPlaylistBinding.etName.getText().toString();
        // An empty name ends here with no request and no message, leaving the dialog open.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SoundCreatePlaylist createPlaylist = new SoundCreatePlaylist();
        SoundCreatePlaylist.Playlist playlist = new SoundCreatePlaylist.Playlist();
        playlist.setTitle(name);
        if (isCheck) {
            playlist.setSharing("public");
        }
        else {
            playlist.setSharing("private");
        }
        createPlaylist.setPlaylist(playlist);
        SoundCloudApi.getInstance(context).createPlaylist(createPlaylist).enqueue(new Callback<SoundPlaylistInfo>() {
            @Override
            public void onResponse(Call<SoundPlaylistInfo> call, Response<SoundPlaylistInfo> response) {
                SoundPlaylistInfo body = response.body();
                // A null body covers error statuses. The dialog closes after either outcome, but
                // only success reaches the listener.
                if (body != null) {
                    ToastUtil.showToast(context, context.getString(R.string.sound_create_success));
                    if(clickListener != null){
                        clickListener.onClick(true, 0);
                    }
                }
                else {
                    ToastUtil.showToast(context, context.getString(R.string.sound_create_fail));
                }
                dismiss();
            }

            @Override
            public void onFailure(Call<SoundPlaylistInfo> call, Throwable t) {
                // A network or conversion failure also closes the dialog, then shows the failure
                // message.
                dismiss();
                ToastUtil.showToast(context, context.getString(R.string.sound_create_fail));
            }
        });
    }
}
