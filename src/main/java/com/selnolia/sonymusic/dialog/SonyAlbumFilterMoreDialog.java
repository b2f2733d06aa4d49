/*
 * Shows a three-column bottom-sheet grid for picking one string from a list; the album filter uses
 * it to choose a brand. Callers chain setData, setSelectPos and setOnDialogClickListener before
 * show. A tap reports the item's text and its position as a string, then closes the dialog.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonySearchSuggestAdapter;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.DialogSonyMusicFilterMoreBinding;

import java.util.List;

/**
 * 索尼专辑筛选-品牌选择
 */
public class SonyAlbumFilterMoreDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener mListener;
    private final Context context;
    private final DialogSonyMusicFilterMoreBinding binding;
    private SonySearchSuggestAdapter filterMoreAdapter;
    public SonyAlbumFilterMoreDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public SonyAlbumFilterMoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.binding = DialogSonyMusicFilterMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter is created here in the constructor, so the chained setData and setSelectPos
        // calls always find it.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wp = window.getAttributes();
            wp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(wp);
            window.setWindowAnimations(R.style.bottom_dialog);
        }
    }

    private void initView() {
        binding.cancel.setOnClickListener(this);
        filterMoreAdapter = new SonySearchSuggestAdapter();
        filterMoreAdapter.setLayoutRes(R.layout.item_sony_album_dialog_c);
        // Three fixed columns; the item layout comes from item_sony_album_dialog_c.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        binding.menuList.setLayoutManager(gridLayoutManager);
        binding.menuList.setAdapter(filterMoreAdapter);
        // The position is sent as text, so the receiver must parse it back into a number. It
        // indexes the list given to setData, including any leading entry such as "all".
        filterMoreAdapter.setItemClickListener((SonyBaseRecyclerAdapter.ItemClickListener<String>) (data, position) -> {
            if (null != mListener) {
                mListener.onClick(true, data, String.valueOf(position));
            }
            dismiss();
        });
    }

    public SonyAlbumFilterMoreDialog setData(List<String> list) {
        if (filterMoreAdapter != null) {
            filterMoreAdapter.setList(list);
        }
        return this;
    }

    public SonyAlbumFilterMoreDialog setSelectPos(int pos) {
        if (filterMoreAdapter != null) {
            filterMoreAdapter.setSelectPos(pos);
        }
        return this;
    }

    public SonyAlbumFilterMoreDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the dialog without calling the listener, so the caller's selection is left
        // unchanged.
        if (id == R.id.cancel) {
            dismiss();
        }
    }
}
