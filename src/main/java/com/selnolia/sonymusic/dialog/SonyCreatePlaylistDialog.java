/*
 * Shows a dialog where the user types a playlist name, sees how many of 30 characters are left,
 * and sends the name to the remote playlist API. The constructor inflates the layout and wires the
 * buttons and text listeners, so the views exist before show(). onCreate then sizes the window
 * when the dialog is first displayed. Confirm sends the name through SonyApi and parses the reply
 * with Gson. On a success code it tells the registered OnDialogClickListener, shows a toast and
 * closes; on failure it only shows a toast and stays open.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.databinding.DialogSonyCreatePlaylistBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class SonyCreatePlaylistDialog extends Dialog implements View.OnClickListener {
    private DialogSonyCreatePlaylistBinding mBinding;
    private OnDialogClickListener clickListener;
    private Context context;
    /**
     * Character budget for the name; the counter label shows this value minus the current text
     * length.
     */
    private int count = 30;

    public SonyCreatePlaylistDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public SonyCreatePlaylistDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflating and setting the content here, rather than in onCreate, lets callers reach the
        // views and the listener setter before the dialog is shown.
        mBinding = DialogSonyCreatePlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A true result gives a full-width dialog, otherwise it wraps its content; both are
            // centred.
            if (OrientationUtil.getOrientation()) {
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
            // Taps outside the dialog do not close it, so a typed but unsent name is not lost that
            // way.
            setCanceledOnTouchOutside(false);
        }
    }

    private void initView() {
        // The counter starts at the full 30 before any text is entered.
        mBinding.tvNumber.setText(String.valueOf(count));
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key hides the keyboard and drops focus but does not submit;
                // returning true consumes the action so the default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputService.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                // Recomputed after every edit, including the setText("") from the clear icon; for
                // example typing "Rock" shows 30 - 4 = 26.
                mBinding.tvNumber.setText(String.valueOf(SonyCreatePlaylistDialog.this.count - s.length()));
            }
        });
    }

    /**
     * Returns the dialog so registration can be chained onto construction.
     */
    public SonyCreatePlaylistDialog setOnDialogClickListener(OnDialogClickListener dialogListener) {
        this.clickListener = dialogListener;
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
            // Clearing the text also resets the counter to 30 through the TextWatcher.
            mBinding.etName.setText("");
        }
    }

    private void createPlaylist() {
        String name = mBinding.etName.getText().toString();
        // An empty name sends nothing and gives no feedback; a name made only of spaces is not
        // empty and is sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        SonyApi.getInstance(context).createPlaylist(this, name, "", new AbsCallback<SonyBaseBean>() {
            @Override
            public void onSuccess(SonyBaseBean sonyBaseBean, Call call, Response response) {
                // Success needs a parsed body whose header code is exactly the string "1";
                // anything else, including a null bean, shows the failure toast and leaves the
                // dialog open for another try.
                if (sonyBaseBean != null && TextUtils.equals(sonyBaseBean.getHeader().getCode(), "1")) {
                    // The listener hears true before dismiss, so the caller learns of the new
                    // playlist before the dialog closes.
                    if (clickListener != null) clickListener.onClick(true);
                    Toast.makeText(context, context.getString(R.string.create_success), Toast.LENGTH_LONG).show();
                    dismiss();
                } else {
                    Toast.makeText(context, context.getString(R.string.create_fail), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                Type type = new TypeToken<SonyBaseBean>() {
                }.getType();
                // Runs before onSuccess; the response body is read once as a string, so it cannot
                // be read again afterwards.
                return new Gson().fromJson(response.body().string(), type);
            }
        });
    }
}
