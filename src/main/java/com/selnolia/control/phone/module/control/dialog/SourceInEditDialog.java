/*
 * Lets the user rename one input source of a device. The dialog puts the source's current name in
 * the name view and, when the source has an earlier name, shows that name in the tips line. On
 * confirm it sends a GET request to the device's renameInputListItem endpoint with the source tag
 * and the trimmed, UTF-8 URL-encoded title. The dialog closes only when that request succeeds.
 */
package com.selnolia.control.phone.module.control.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.SourceInBean;

import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Response;

public class SourceInEditDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView name, tips;
    private Button cancel, confirm;
    private ZcpDevice mDevice;
    private SourceInBean.InputDataBean mSourceInBean;

    public SourceInEditDialog(Context context, ZcpDevice device, SourceInBean.InputDataBean sourceInBean) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        mDevice = device;
        mSourceInBean = sourceInBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here rather than in the constructor, so initView must run after it to
        // find its views.
        setContentView(R.layout.dialog_source_in_rename);
        initView();
    }

    private void initView() {
        name = findViewById(R.id.title);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.ok);
        tips = findViewById(R.id.tips);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // With no history name, the tips line keeps the text from the layout.
        if (!TextUtils.isEmpty(mSourceInBean.getHistoryName())) {
            tips.setText(context.getString(R.string.rename) + " (" + mSourceInBean.getHistoryName() + ") ");
        }

        String renameText = mSourceInBean.getName();
        name.setText(renameText);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            dismiss();
        } else if (i == R.id.ok) {
            try {
                // Trimmed, so leading and trailing spaces are not sent; an empty result is still
                // sent.
                String Title = name.getText().toString().trim();
                String tag = mSourceInBean.getTag();
                // Only the title is URL-encoded; the tag is appended exactly as the bean returns
                // it.
                OkGo.get(Utils.toUrl(mDevice, "/SelnoliaMusicControl/v2/renameInputListItem?tag=" + tag + "&displayTitle=" + URLEncoder.encode(Title, "UTF-8")))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // No failure callback is overridden, so on an error the dialog
                                // stays open for another try.
                                dismiss();
                            }
                        });
            } catch (Exception e) {
                // Covers the encoding call and the request setup; a failure here is only printed.
                e.printStackTrace();
            }
        }
    }
}
