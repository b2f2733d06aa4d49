/*
 * Shows a title and a message with a single confirm button, and notifies OnMusicSearchTipListener
 * when that button is pressed. The constructors only store the text and listener. onCreate applies
 * the text after inflating the layout.
 */
package com.selnolia.control.phone.module.allsearch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.MusicsearchDialogInfoTipsBinding;

import java.util.List;

public class MusicSearchTipsDialog extends Dialog {
    private MusicsearchDialogInfoTipsBinding mBinding;
    private Context context;
    private String title;
    private String content;
    private List<OnlineConfigBean.DataBean.ContentsBean> names;
    private OnMusicSearchTipListener onMusicSearchTipListener;

    public MusicSearchTipsDialog(Context context, String title, String content, OnMusicSearchTipListener onMusicSearchTipListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.onMusicSearchTipListener = onMusicSearchTipListener;
    }

    public MusicSearchTipsDialog(Context context,  String title,  String content,  List<OnlineConfigBean.DataBean.ContentsBean> names, OnMusicSearchTipListener onMusicSearchTipListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.names = names;
        this.onMusicSearchTipListener = onMusicSearchTipListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MusicsearchDialogInfoTipsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Title and content are copied into the views only here, so the values passed to the
        // constructor take effect on first show.
        mBinding.tvContent.setText(content);
        mBinding.tvTitle.setText(title);
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal sits inside the null check, so with no listener, tapping confirm
                // neither notifies anyone nor closes the dialog.
                if (onMusicSearchTipListener != null) {
                    onMusicSearchTipListener.onTipsConfirm();
                    dismiss();
                }
            }
        });
    }

    /**
     * Called once per confirm tap, just before the dialog dismisses.
     */
    public interface OnMusicSearchTipListener {
        void onTipsConfirm();
    }

}
