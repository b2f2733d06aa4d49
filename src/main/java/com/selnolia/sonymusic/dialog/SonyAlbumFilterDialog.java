/*
 * Shows an album filter panel with four rows: membership type, format, bitrate and brand. The row
 * options come from SonyApi.queryAlbumCondition, which is requested as soon as the dialog is
 * built. The response is kept in filterPage and turned into adapter rows by setDate, and setIndex
 * maps any filters passed in through setFilters back to row selections. The adapter keeps the
 * selection as four indexes, where 0 is the "all" entry. After every item click, brand pick or
 * reset, getFilterTureParameters turns those indexes into request values and reports them through
 * the listener.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonyAlbumFilterAdapter;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.DialogSonyMusicFilterBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.MembershipType;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyFilterBean;
import com.selnolia.sonymusiclibrary.bean.SonyFilterPage;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 索尼专辑筛选
 */
public class SonyAlbumFilterDialog extends Dialog implements View.OnClickListener {
    private OnDialogClickListener mListener;
    private final Context context;
    private final DialogSonyMusicFilterBinding binding;
    private SonyAlbumFilterAdapter filterAdapter;
    /**
     * Filter options from the server. This stays null until onSuccess stores a non-null body, so
     * index-to-value lookups before that throw and are caught by their callers.
     */
    private SonyFilterPage filterPage;
    public SonyAlbumFilterDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public SonyAlbumFilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.binding = DialogSonyMusicFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView also starts the network request, so loading begins during construction, before
        // show() is called.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // When OrientationUtil.getOrientation() returns true the dialog is a full-width bottom
            // sheet; otherwise it is a 450dp-wide, full-height panel pinned to the end edge.
            if (OrientationUtil.getOrientation()) {
                WindowManager.LayoutParams wp = window.getAttributes();
                wp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                window.setAttributes(wp);
                window.setWindowAnimations(R.style.bottom_dialog);
            } else {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.END;
                layoutParams.width = DensityUtil.dp2px(context, 450);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    private void initView() {
        binding.cancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        filterAdapter = new SonyAlbumFilterAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.setAdapter(filterAdapter);
        // Any row click reports the whole current selection, so the listener always receives all
        // four parameters rather than only the changed one.
        filterAdapter.setItemClickListener((SonyBaseRecyclerAdapter.ItemClickListener<SonyFilterBean>) (data, position) -> {
            if (null != mListener) {
                String[] strings = getFilterTureParameters(filterAdapter.getSelectList());
                mListener.onClick(true, strings);
            }
        });
        filterAdapter.setItemMoreListener((SonyBaseRecyclerAdapter.ItemMoreListener<SonyFilterBean>) (data, position) -> {
            // strings[position] is the current request value for the clicked row. getBrandIndex
            // turns it back into a 1-based list position, and that matches the picker's list
            // because the picker's list also starts with the "all" entry.
            String[] strings = getFilterTureParameters(filterAdapter.getSelectList());
            new SonyAlbumFilterMoreDialog(context)
                    .setData(data.getContent())
                    .setSelectPos(getBrandIndex(strings[position]))
                    .setOnDialogClickListener((confirm, values) -> {
                        try {
                            // values[0] is the picked label and values[1] is its list position as
                            // text. That position already uses the same 0-means-all indexing the
                            // adapter stores, so it is applied without adjustment; a non-numeric
                            // position is caught below.
                            if (confirm && values.length > 1) {
                                String s = values[0];
                                int index = Integer.parseInt(values[1]);
                                filterAdapter.setBrandIndex(index);
                                if (null != mListener) {
                                    String[] parameters = getFilterTureParameters(filterAdapter.getSelectList());
                                    mListener.onClick(true, parameters);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .show();
        });
        getData();
    }

    /**
     * Converts the adapter's four indexes, in the fixed order membership, format, bitrate, brand,
     * into request values. Index 0 means no filter: "-1" for membership and brand, null for format
     * and bitrate. Any other index i takes element i-1 of the matching filterPage list. For
     * example, [2,0,1,0] yields the second membership type's grade, null, the first bitrate string
     * and "-1". If a lookup throws, that entry and the ones after it stay null.
     */
    private String[] getFilterTureParameters(List<Integer> selectList) {
        String[] result = new String[selectList.size()];
        try {
            int type = selectList.get(0);
            if (type == 0) {
                result[0] = String.valueOf(-1);
            } else {
                result[0] = String.valueOf(filterPage.getMembershipType().get(type - 1).getGrade().intValue());
            }
            int format = selectList.get(1);
            if (format == 0) {
                result[1] = null;
            } else {
                result[1] = filterPage.getFormat().get(format - 1);
            }
            int bitRate = selectList.get(2);
            if (bitRate == 0) {
                result[2] = null;
            } else {
                result[2] = filterPage.getBitrate().get(bitRate - 1);
            }
            int brand = selectList.get(3);
            if (brand == 0) {
                result[3] = String.valueOf(-1);
            } else {
                result[3] = String.valueOf(filterPage.getBrand().get(brand - 1).getId().intValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the progress bar, then loads the filter options asynchronously. Rows are built only
     * when the response has a body, but the progress bar is hidden in either case.
     */
    private void getData() {
        binding.pbLoad.setVisibility(View.VISIBLE);
        SonyApi.getInstance(context).queryAlbumCondition(this,new AbsCallback<SonyBaseBean<SonyFilterPage>>(){
            @Override
            public void onSuccess(SonyBaseBean<SonyFilterPage> sonyBaseBean, Call call, Response response) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null) {
                    filterPage = sonyBaseBean.getBody();
                    setDate();
                }
                binding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public SonyBaseBean<SonyFilterPage> convertSuccess(Response response) throws Exception {
                Type type = new TypeToken<SonyBaseBean<SonyFilterPage>>() {}.getType();
                String bodyJson = response.body().string();
                return new Gson().fromJson(bodyJson, type);
            }
        });
    }

    /**
     * Builds one row for each non-null list, and each row starts with the localized "all" entry.
     * That entry puts row position k at list element k-1, which is the offset that
     * getFilterTureParameters and setIndex rely on.
     */
    private void setDate() {
        List<SonyFilterBean> beanList = new ArrayList<>();
        if (filterPage != null) {
            if (filterPage.getMembershipType() != null) {
                SonyFilterBean membershipBean = new SonyFilterBean();
                List<String> type = new ArrayList<>();
                type.add(context.getString(R.string.sony_all));
                membershipBean.setTitle(context.getString(R.string.sony_membership_type));
                for (MembershipType membershipType : filterPage.getMembershipType()) {
                    type.add(membershipType.getName());
                }
                membershipBean.setContent(type);
                beanList.add(membershipBean);
            }
            if (filterPage.getFormat() != null) {
                SonyFilterBean membershipBean = new SonyFilterBean();
                membershipBean.setTitle(context.getString(R.string.sony_format));
                List<String> type = new ArrayList<>();
                type.add(context.getString(R.string.sony_all));
                type.addAll(filterPage.getFormat());
                membershipBean.setContent(type);
                beanList.add(membershipBean);
            }
            if (filterPage.getBitrate() != null) {
                SonyFilterBean membershipBean = new SonyFilterBean();
                membershipBean.setTitle(context.getString(R.string.sony_bitrate));
                List<String> type = new ArrayList<>();
                type.add(context.getString(R.string.sony_all));
                type.addAll(filterPage.getBitrate());
                membershipBean.setContent(type);
                beanList.add(membershipBean);
            }
            if (filterPage.getBrand() != null) {
                SonyFilterBean membershipBean = new SonyFilterBean();
                membershipBean.setTitle(context.getString(R.string.sony_brand));
                List<String> type = new ArrayList<>();
                type.add(context.getString(R.string.sony_all));
                for (SonyFilterPage.Brand brand : filterPage.getBrand()) {
                    type.add(brand.getName());
                }
                membershipBean.setContent(type);
                beanList.add(membershipBean);
            }
        }
        filterAdapter.setList(beanList);
        // Filters from setFilters are applied only at this point. They therefore need to be set
        // before the response arrives, because a later setFilters call only stores them.
        setIndex(intentFilters);
    }

    /**
     * Preselected filters, in the same four-value layout that getFilterTureParameters produces.
     */
    private String[] intentFilters;
    /**
     * Chainable; the filters are read once, when the option data has loaded.
     */
    public SonyAlbumFilterDialog  setFilters(String[] filters){
        intentFilters = filters;
        return this;
    }

    /**
     * Reverses getFilterTureParameters by finding each value in its filterPage list and storing
     * its 1-based position. "-1", empty or unmatched values leave the slot at 0. For example, a
     * grade of "3" that matches the second membership type sets slot 0 to 2. If filters is null or
     * short, or a list is missing, the exception is caught and the slots set so far are kept.
     */
    private void setIndex(String[] filters) {
        // Arrays.asList gives a fixed-size list; set works on it, which is all this method needs.
        List<Integer> selectList = Arrays.asList(0, 0, 0, 0);
        try {
            String grade = filters[0];
            if (!TextUtils.equals(grade, String.valueOf(-1))) {
                int gradePos = Integer.parseInt(grade);
                for (int i = 0; i < filterPage.getMembershipType().size(); i++) {
                    // getGrade() is unboxed because gradePos is an int, so this compares numbers,
                    // not references.
                    if (filterPage.getMembershipType().get(i).getGrade() == gradePos) {
                        selectList.set(0, i + 1);
                        break;
                    }
                }
            }
            String format = filters[1];
            if (!TextUtils.isEmpty(format)) {
                for (int i = 0; i < filterPage.getFormat().size(); i++) {
                    if (TextUtils.equals(filterPage.getFormat().get(i), format)) {
                        selectList.set(1, i + 1);
                        break;
                    }
                }
            }
            String bitRate = filters[2];
            if (!TextUtils.isEmpty(bitRate)) {
                for (int i = 0; i < filterPage.getBitrate().size(); i++) {
                    if (TextUtils.equals(filterPage.getBitrate().get(i), bitRate)) {
                        selectList.set(2, i + 1);
                        break;
                    }
                }
            }
            String brand = filters[3];
            if (!TextUtils.equals(brand, String.valueOf(-1))) {
                int brandPos = Integer.parseInt(brand);
                for (int i = 0; i < filterPage.getBrand().size(); i++) {
                    if (filterPage.getBrand().get(i).getId() == brandPos) {
                        selectList.set(3, i + 1);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        filterAdapter.setSelectList(selectList);
    }

    /**
     * Returns the 1-based position of the brand whose id equals the given value, or 0 for "-1" or
     * an id that is not listed. Position 0 is the "all" entry in the brand picker.
     */
    public int getBrandIndex(String brand) {
        if (!TextUtils.equals(brand, String.valueOf(-1))) {
            int brandPos = Integer.parseInt(brand);
            for (int i = 0; i < filterPage.getBrand().size(); i++) {
                if (filterPage.getBrand().get(i).getId() == brandPos) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * 提供事件
     */
    public SonyAlbumFilterDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            dismiss();
        } else if (id == R.id.btn_reset) {
            // Resets all four rows to "all" and reports the resulting values "-1", null, null,
            // "-1".
            List<Integer> selectList = Arrays.asList(0, 0, 0, 0);
            filterAdapter.setSelectList(selectList);
            if (null != mListener) {
                String[] strings = getFilterTureParameters(filterAdapter.getSelectList());
                mListener.onClick(true, strings);
            }
        }
    }
}
