/*
 * Centred dialog for naming and creating a new playlist. A counter starts at count and, after each
 * edit, shows count minus the current text length. The confirm button sends a non-empty name to
 * createPlaylist, and a response containing playlist_id counts as success. On success the
 * registered OnDialogClickListener receives (true, 0) before the toast; any response or failure
 * closes the dialog, while cancel closes it with no callback.
 */
package com.selnolia.kkbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.databinding.DialogBoxCreatePlaylistBinding;
import com.selnolia.kkboxapi.api.KKBoxDataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxCreatePlaylistDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogBoxCreatePlaylistBinding mBinding;
    private OnDialogClickListener clickListener;
    /**
     * Value the counter counts down from; in this class it is used only for the counter text.
     */
    private int count = 30;

    public KKBoxCreatePlaylistDialog(@NonNull Context context) {
        this(context, R.style.base_dialog);
    }

    public KKBoxCreatePlaylistDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        mBinding = DialogBoxCreatePlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Both branches centre the dialog and only the width differs: full width when
            // OrientationUtil.getOrientation() returns true.
            if (OrientationUtil.getOrientation()) {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(layoutParams);
            // Touches outside the window do not close this dialog; the cancel button or a finished
            // request does.
            setCanceledOnTouchOutside(false);
        }
    }

    private void initView() {
        mBinding.tvNumber.setText(String.valueOf(count));
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the soft keyboard and clears focus without creating the playlist;
                // returning true consumes the action, and any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mBinding.etName.clearFocus();
                    return true;
                }
                return false;
            }
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The qualified field is needed because TextWatcher's count parameter shadows it;
                // e.g. 12 characters typed shows 18.
                mBinding.tvNumber.setText(String.valueOf(KKBoxCreatePlaylistDialog.this.count - s.length()));
            }
        });
    }

    /**
     * Returns this so it can be chained before show().
     */
    public KKBoxCreatePlaylistDialog setOnDialogClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            createPlaylist();
        } else if (id == R.id.iv_clear) {
            // Clearing the text also resets the counter to count through the TextWatcher.
            mBinding.etName.setText("");
        }
    }

    private void createPlaylist() {
        String name = mBinding.etName.getText().toString();
        // An empty name returns silently: no request, no toast, and the dialog stays open.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Call<JsonObject> playlist = KKBoxDataApi.getInstance(context).createPlaylist(name);
        playlist.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonBody = response.body();
                // Success is judged only by the presence of a playlist_id key; the listener runs
                // before the toast and the dismiss.
                if (jsonBody != null && jsonBody.has("playlist_id")) {
                    if (clickListener != null) {
                        clickListener.onClick(true, 0);
                    }
                    ToastUtil.showToast(context, context.getString(R.string.box_create_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.box_create_fail));
                }
                // Dismisses whether or not the playlist was created.
                dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.box_create_fail));
                dismiss();
            }
        });
    }
}
