/*
 * Shows a filter dialog with two grids of choices, genres and categories, whose entries are
 * fetched from the device's filter-list endpoint. The constructor stores the caller's earlier
 * selections, and onCreate inflates the layout and starts the request. The success callback builds
 * each grid only when its key is in the response, handing the earlier selections to that grid's
 * adapter. Confirm passes the current selections back through onFilterConfirmListener, while reset
 * clears them in place. The window sits full width at the bottom or wraps and centers, depending
 * on OrientationUtil.getOrientation().
 */
package com.selnolia.control.phone.module.music.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.adapter.MusicFilterTypeAdapter;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.bean.MusicFilterBean;
import com.selnolia.control.phone.module.music.view.SpaceItemDecoration;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BottomMusicFilterDialog extends Dialog implements View.OnClickListener
        , View.OnTouchListener {
    /**
     * Caller's earlier genre selection; it seeds the genre grid and is returned unchanged on
     * confirm if that grid was never built.
     */
    private List<Integer> selectGenres;
    private List<Integer> selectCategories;
    private Button reset, confirm;
    private RecyclerView genreList, categoryList;
    private ZcpDevice mDevice;
    private ImageView cancel;
    /**
     * Called only from the confirm branch of onClick.
     */
    private final onFilterConfirmListener onConfirmListener;
    /**
     * Stays null until a response entry with key "genres" arrives, which is why onClick checks it
     * before use; categoryAdapter behaves the same for "categories".
     */
    private MusicFilterTypeAdapter genreAdapter;
    private MusicFilterTypeAdapter categoryAdapter;
    private TextView categoryTitle, genreTitle;
    /**
     * Kept apart from getContext() because the grid setup casts it to Activity, so the dialog must
     * be built with an Activity or that cast throws ClassCastException.
     */
    private Context context;

    public BottomMusicFilterDialog(@NonNull Context context
            , ZcpDevice d, List<Integer> selectedGenres, List<Integer> selectedCategories
            , onFilterConfirmListener onConfirmListener) {
        super(context, R.style.BottomDialog);
        this.mDevice = d;
        this.context = context;
        this.selectGenres = selectedGenres;
        this.selectCategories = selectedCategories;
        this.onConfirmListener = onConfirmListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_music_filter);
        // Must follow setContentView, since findViewById returns views only from the inflated
        // layout.
        initDialogView();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A true result makes the window fill the width and stick to the bottom; otherwise it
            // wraps its content and is centered.
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
            } else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    private void initDialogView() {
        reset = findViewById(R.id.reset);
        confirm = findViewById(R.id.confirm);
        genreList = findViewById(R.id.genreList);
        categoryList = findViewById(R.id.categoryList);
        cancel = findViewById(R.id.cancel);
        categoryTitle = findViewById(R.id.categoryTitle);
        genreTitle = findViewById(R.id.genreTitle);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        reset.setOnTouchListener(this);
        confirm.setOnTouchListener(this);
        // The request is asynchronous, so both grids stay empty until onSuccess runs; only
        // onSuccess is overridden, so a failed request leaves them unbuilt.
        String url = Utils.toUrl(mDevice, "/ZidooMusicControl/v2/getSingleFilterList");
        OkGo.get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // An empty body is skipped, and malformed JSON is caught below, leaving
                        // the grids unbuilt in both cases.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                List<MusicFilterBean> fileList = new Gson()
                                        .fromJson(response, new TypeToken<List<MusicFilterBean>>() {
                                        }.getType());
                                if (!fileList.isEmpty()) {
                                    // Entries are matched by key, and an entry with any other key
                                    // is ignored.
                                    for (MusicFilterBean musicFilterBean : fileList) {
                                        if (musicFilterBean.getKey().equals("categories")) {
                                            categoryTitle.setText(musicFilterBean.getName());
                                            initCategoryData(musicFilterBean.getData());
                                        } else if (musicFilterBean.getKey().equals("genres")) {
                                            genreTitle.setText(musicFilterBean.getName());
                                            initGenresData(musicFilterBean.getData());
                                        }
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initGenresData(List<FilterTypeInfo> data) {
        genreAdapter = new MusicFilterTypeAdapter(getContext());
        // Three columns by default, five when getPhoneSize exceeds 9.0; for example, 10.1 gives 5,
        // while exactly 9.0 stays at 3.
        int spanCount = 3;
        if (OrientationUtil.getPhoneSize((Activity) context) > 9.0){
            spanCount = 5;
        }
        genreList.setLayoutManager(new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
        genreList.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 6, 6));
        genreList.setAdapter(genreAdapter);
        // Earlier selections go to the adapter before its data. An empty list skips the call and
        // leaves the adapter's own starting state.
        if (!selectGenres.isEmpty()) {
            genreAdapter.setSelectTypes(selectGenres);
        }
        genreAdapter.setList(data);
        // The clicked position goes to setSelectType; the adapter holds the selection that confirm
        // later reads through getSelectTypes.
        genreAdapter.setOnItemClickListener((v, list, position) -> {
            genreAdapter.setSelectType(position);
        });
    }

    /**
     * Same setup as the genre grid, applied to the categories entry and its own adapter and
     * selection list.
     */
    private void initCategoryData(List<FilterTypeInfo> fileList) {
        categoryAdapter = new MusicFilterTypeAdapter(getContext());
        int bySize = 3;
        if (OrientationUtil.getPhoneSize((Activity) context) > 9.0){
            bySize = 5;
        }
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), bySize, RecyclerView.VERTICAL, false));
        categoryList.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 6, 6));
        categoryList.setAdapter(categoryAdapter);
        if (!selectCategories.isEmpty()) {
            categoryAdapter.setSelectTypes(selectCategories);
        }
        categoryAdapter.setList(fileList);
        categoryAdapter.setOnItemClickListener((v, list, position) -> {
            categoryAdapter.setSelectType(position);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset clears both grids and keeps the dialog open. Confirm passes the adapters' current
        // lists, or the ones given to the constructor for a grid not yet loaded, and then closes.
        // Cancel closes without calling the listener.
        if (id == R.id.reset) {
            if (genreAdapter != null) {
                genreAdapter.resetSelectTypes();
            }
            if (categoryAdapter != null) {
                categoryAdapter.resetSelectTypes();
            }
        } else if (id == R.id.confirm) {
            // These locals shadow the fields of the same name, so "this." is needed to reach the
            // lists passed to the constructor.
            List<Integer> selectGenres = genreAdapter != null
                    ? genreAdapter.getSelectTypes() : this.selectGenres;
            List<Integer> selectCategories = categoryAdapter != null
                    ? categoryAdapter.getSelectTypes() : this.selectCategories;
            onConfirmListener.onFilterConfirm(selectGenres, selectCategories);
            // The listener runs before dismiss, so it gets the selections while the dialog is
            // still showing.
            dismiss();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives press feedback by dimming reset or confirm to 0.6 alpha on ACTION_DOWN and
        // restoring 1.0 on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.reset) {
                reset.setAlpha(0.6f);
            } else if (v.getId() == R.id.confirm) {
                confirm.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.reset) {
                reset.setAlpha(1.0f);
            } else if (v.getId() == R.id.confirm) {
                confirm.setAlpha(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so the click listener still receives it and
        // onClick fires.
        return false;
    }

    /**
     * Receives the genre list first, then the category list, as chosen when confirm was pressed.
     */
    public interface onFilterConfirmListener {
        void onFilterConfirm(List<Integer> genreSelects, List<Integer> categories);
    }
}
