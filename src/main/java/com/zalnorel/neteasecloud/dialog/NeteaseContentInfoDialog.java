/*
 * Informational dialog that shows a title and body text with a close icon, looking its views up by
 * id in a fixed layout.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.neteasecloud.R;

public class NeteaseContentInfoDialog extends Dialog {
    private Context context;
    private String content;
    private String title;

    public NeteaseContentInfoDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.netease_dialog_content_info);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView cancel = findViewById(R.id.cancel);

        tvContent.setText(content);
        // A null or empty title leaves whatever text the layout defines for tv_title in place,
        // while content is set unconditionally.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The close icon only dismisses and reports nothing back to the caller.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
