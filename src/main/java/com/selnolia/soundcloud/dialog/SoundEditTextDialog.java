/*
 * Collects a comment for one track and posts it with reportTrackComment, placing it at a random
 * point within the track. Callers set the track id and duration through the chained setters before
 * confirm. On show the dialog sits full width at the bottom and raises the keyboard. While a post
 * is pending the spinner shows and confirm is disabled, and both are restored when the callback
 * runs.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.DialogSoundEdittextBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundCommentInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackComment;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundEditTextDialog extends Dialog implements View.OnClickListener {

    private String trackId;
    /**
     * Track length used as the exclusive upper bound for the random comment timestamp. Zero or
     * less places the comment at 0.
     */
    private int duration;
    private Context context;
    private DialogSoundEdittextBinding edittextBinding;
    private OnDialogClickListener clickListener;

    public SoundEditTextDialog(Context context) {
        this(context, R.style.BottomDialog);
    }

    public SoundEditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        edittextBinding = DialogSoundEdittextBinding.inflate(getLayoutInflater());
        setContentView(edittextBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        // Focus and the keyboard request are posted to the edit text with a 150 ms delay. They
        // therefore run after onCreate returns and the dialog window is set up, not during
        // creation.
        edittextBinding.editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                edittextBinding.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edittextBinding.editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 150);
    }

    public SoundEditTextDialog setTrackId(String id){
        this.trackId = id;
        return this;
    }

    public SoundEditTextDialog setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SoundEditTextDialog setOnDialogClickListener(OnDialogClickListener listener){
        this.clickListener = listener;
        return this;
    }

    private void initView(){
        edittextBinding.btnCancel.setOnClickListener(this);
        edittextBinding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            reportComment();
        }
    }

    private void reportComment(){
        String comment = edittextBinding.editText.getText().toString();
        // Blank text does nothing: no request and no message.
        if (!TextUtils.isEmpty(comment)) {
            edittextBinding.pbLoad.setVisibility(View.VISIBLE);
            // Disabling confirm until a callback runs stops a second tap from posting the same
            // comment again.
            edittextBinding.btnConfirm.setEnabled(false);
            int atTime = 0;
            // nextInt needs a positive bound, hence the check. For a duration of 180000, the
            // timestamp is one of 0 to 179999, sent as a string.
            if (duration > 0) {
                Random random = new Random();
                atTime = random.nextInt(duration);
            }
            SoundCommentInfo commentInfo = new SoundCommentInfo();
            SoundCommentInfo.Comment pComment = new SoundCommentInfo.Comment();
            pComment.setBody(comment);
            pComment.setTimestamp(atTime + "");
            commentInfo.setComment(pComment);
            SoundCloudApi.getInstance(context).reportTrackComment(trackId, commentInfo).enqueue(new Callback<SoundTrackComment>() {
                @Override
                public void onResponse(Call<SoundTrackComment> call, Response<SoundTrackComment> response) {
                    SoundTrackComment body = response.body();
                    if (body != null) {
                        // On success the listener is told before the toast and dismiss. The
                        // spinner and button reset below runs in both branches.
                        if(clickListener != null){
                            clickListener.onClick(true, 0);
                        }
                        ToastUtil.showToast(context, context.getString(R.string.sound_comment_success));
                        dismiss();
                    }
                    else {
                        ToastUtil.showToast(context, context.getString(R.string.sound_comment_fail));
                    }
                    edittextBinding.pbLoad.setVisibility(View.GONE);
                    edittextBinding.btnConfirm.setEnabled(true);
                }

                @Override
                public void onFailure(Call<SoundTrackComment> call, Throwable t) {
                    // Failure keeps the dialog and its text, so confirm can be tapped again.
                    ToastUtil.showToast(context, context.getString(R.string.sound_comment_fail));
                    edittextBinding.pbLoad.setVisibility(View.GONE);
                    edittextBinding.btnConfirm.setEnabled(true);
                }
            });
        }
    }
}
