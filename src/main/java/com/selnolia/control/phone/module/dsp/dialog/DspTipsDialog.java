/*
 * Shows a tip dialog whose text is fetched from the device when the dialog is created. An HTTP GET
 * to the getDSPTip endpoint, built from the constructor's type and isDSP values, returns JSON. A
 * non-empty "tip" field replaces the content text. The cancel button only dismisses the dialog.
 */
package com.selnolia.control.phone.module.dsp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DspTipsDialog extends Dialog {
    private Context context;
    private int type;
    private ZcpDevice zcpDevice;
    private TextView tv_content;
    private boolean isDSP;

    /**
     * Note the parameter order: isDSP comes before the context. zcpDevice supplies the base
     * address for the request URL.
     */
    public DspTipsDialog(boolean isDSP,Context context, ZcpDevice zcpDevice, int type) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.zcpDevice = zcpDevice;
        this.type = type;
        this.isDSP = isDSP;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dsp_tips);
        tv_content = findViewById(R.id.tv_content);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs after the content view is set and tv_content is found, because the success callback
        // writes into tv_content.
        initTips();
    }

    private void initTips() {
        // The boolean is added as the text "true" or "false". There is no onError override, so a
        // failed request leaves the layout's default text in place.
        OkGo.<String>get(Utils.toUrl(zcpDevice, "/SelnoliaMusicControl/v2/getDSPTip?type=" + type + "&isDSP=" + isDSP))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The text changes only when the body parses as JSON with a non-empty
                        // "tip" string. A missing or empty tip keeps the layout text, and a parse
                        // error is only printed.
                        if (s != null) {
                            try {
                                JSONObject jsonObject=new JSONObject(s);
                                if(jsonObject.has("tip")){
                                    String tip = jsonObject.getString("tip");
                                    if(!TextUtils.isEmpty(tip)){
                                        tv_content.setText(tip);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
