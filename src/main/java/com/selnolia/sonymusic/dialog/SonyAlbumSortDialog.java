/*
 * Shows album sort options read from the sony_album_sort_tags string array, where each entry holds
 * a label and a sort value separated by a comma. The labels fill the adapter, and sortMap maps
 * each label to its value. A tap reports the value through the listener and marks that row
 * selected, and the dialog stays open until the close button is pressed. setSortItem does the
 * reverse lookup to preselect the row for a given value.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonySearchSuggestAdapter;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.DialogSonyAlbumSortBinding;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SonyAlbumSortDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener mListener;
    private final Context context;
    private final DialogSonyAlbumSortBinding binding;
    private SonySearchSuggestAdapter sortAdapter;
    /**
     * Maps each shown label to the sort value that is reported. It is filled once in the
     * constructor; with duplicate labels the later value wins, although both rows are shown.
     */
    private Map<String, String> sortMap = new HashMap<>();

    public SonyAlbumSortDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.binding = DialogSonyAlbumSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public SonyAlbumSortDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window;
        window = getWindow();
        // When OrientationUtil.getOrientation() returns true the dialog is a full-width bottom
        // sheet with a transparent background; otherwise it is centered and 520dp wide.
        if (OrientationUtil.getOrientation()) {
            if (window != null) {
                WindowManager.LayoutParams paramsTv = window.getAttributes();
                paramsTv.gravity = Gravity.BOTTOM;
                paramsTv.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsTv.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(paramsTv);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.bottom_dialog);
            }
        } else {
            WindowManager.LayoutParams paramsPhone = window.getAttributes();
            paramsPhone.gravity = Gravity.CENTER;
            paramsPhone.width = DensityUtil.dp2px(context, 520);
            paramsPhone.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(paramsPhone);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void initView() {
        binding.btClose.setOnClickListener(this);
        binding.title.setText(R.string.sony_sort);
        sortAdapter = new SonySearchSuggestAdapter();
        sortAdapter.setLayoutRes(R.layout.item_sony_sort);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setAdapter(sortAdapter);
        sortAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<String>() {
            @Override
            public void itemClick(String data, int position) {
                if (null != mListener) {
                    // The listener receives the mapped sort value, not the label that was shown.
                    mListener.onClick(true, sortMap.get(data));
                }
                sortAdapter.setSelectPos(position);
            }
        });
        getData();
    }

    /**
     * Splits each entry on commas, so "A,x" adds row "A" mapped to "x". Entries with no comma are
     * skipped, and any text after a second comma is ignored.
     */
    private void getData() {
        List<String> sortList = new ArrayList<>();
        List<String> sortTags = Arrays.asList(context.getResources().getStringArray(R.array.sony_album_sort_tags));
        for (String tag : sortTags) {
            String[] split = tag.split(",");
            if (split.length > 1) {
                sortList.add(split[0]);
                sortMap.put(split[0], split[1]);
            }
        }
        sortAdapter.setList(sortList);
    }

    /**
     * Finds the label whose value equals column, then the row showing that label. If nothing
     * matches, row 0 is selected. sortMap is a HashMap, so when two labels share a value, which
     * one is found does not follow the list order.
     */
    public SonyAlbumSortDialog setSortItem(String column) {
        String tag = "";
        for (String sort : sortMap.keySet()) {
            if (TextUtils.equals(sortMap.get(sort), column)) {
                tag = sort;
                break;
            }
        }
        int pos = 0;
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < sortAdapter.getItemCount(); i++) {
                if (TextUtils.equals(sortAdapter.getItem(i), tag)) {
                    pos = i;
                    break;
                }
            }
        }
        sortAdapter.setSelectPos(pos);
        return this;
    }

    public SonyAlbumSortDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing is the only way to dismiss, since picking a row leaves the dialog open.
        if (id == R.id.bt_close) {
            dismiss();
        }
    }
}
