/*
 * Lets the user narrow an artist list by area and by gender, using two grids of choices. Each grid
 * is filled with fixed id and label pairs and starts out marking the id passed to the constructor.
 * A tap in either grid updates that grid's selection. It then reports the area and gender
 * selections together to the listener. Picking an option leaves the dialog open; only the cancel
 * view dismisses it.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistFilterTypeAdapter;
import com.zalnorel.neteasecloud.bean.ArtistFilterType;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogArtistFilterBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseArtistFilterDialog extends Dialog {
    private NeteaseDialogArtistFilterBinding mBinding;
    private Context context;
    private List<ArtistFilterType> areaList = new ArrayList<>();
    private ArtistFilterTypeAdapter areaAdapter;
    private List<ArtistFilterType> genderList = new ArrayList<>();
    private ArtistFilterTypeAdapter genderAdapter;
    /**
     * Initial selections passed in by the caller, with -1 as the default. The id -1 is the first
     * entry in both lists.
     */
    private int areaId = -1;
    private int gender = -1;
    /**
     * May be null. In that case taps still move the selection but report nothing.
     */
    private OnArtistFilterTypeSelectedListener onArtistFilterTypeSelectedListener;

    public NeteaseArtistFilterDialog(Context context, int areaId, int gender, OnArtistFilterTypeSelectedListener onArtistFilterTypeSelectedListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.areaId = areaId;
        this.gender = gender;
        this.onArtistFilterTypeSelectedListener = onArtistFilterTypeSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogArtistFilterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The numbers are the ids reported to the listener, and the order here is the display
        // order.
        areaList.add(new ArtistFilterType(-1, "全部"));
        areaList.add(new ArtistFilterType(7, "华语"));
        areaList.add(new ArtistFilterType(96, "欧美"));
        areaList.add(new ArtistFilterType(24, "日韩"));
        areaList.add(new ArtistFilterType(0, "其他"));
        areaAdapter = new ArtistFilterTypeAdapter(context);
        // One spacing value serves both grids. When getOrientation() is true it comes from the
        // sw_10dp dimension resource; otherwise it is 10 dp converted to pixels.
        int dpSize = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(context, R.dimen.sw_10dp) : Utils.getDpSize(context, 10);
        mBinding.areaList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        // The trailing 4 equals the span count of this grid's layout manager. The gender grid uses
        // 3 for the same reason.
        mBinding.areaList.addItemDecoration(new GridItemDecoration(0, dpSize, 0, 0, 4));
        mBinding.areaList.setAdapter(areaAdapter);
        areaAdapter.setList(areaList);
        // Passes the caller's area id so the adapter can mark the matching entry.
        areaAdapter.setSelectFilterType(areaId);

        genderList.add(new ArtistFilterType(-1, "全部"));
        genderList.add(new ArtistFilterType(1, "男歌手"));
        genderList.add(new ArtistFilterType(2, "女歌手"));
        genderList.add(new ArtistFilterType(3, "乐队组合"));
        genderAdapter = new ArtistFilterTypeAdapter(context);
        // Three columns here against four for areas, so the decoration below also uses 3.
        mBinding.genderList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mBinding.genderList.addItemDecoration(new GridItemDecoration(0, dpSize, 0, 0, 3));
        mBinding.genderList.setAdapter(genderAdapter);
        genderAdapter.setList(genderList);
        genderAdapter.setSelectFilterType(gender);
        areaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ArtistFilterType>() {
            @Override
            public void onItemClick(View view, List<ArtistFilterType> data, int position) {
                ArtistFilterType selectType = data.get(position);
                // The selection is updated first so the grid shows the tap. The gender side is
                // then read from its adapter, and both are reported together.
                areaAdapter.setSelectPosition(position);
                if (onArtistFilterTypeSelectedListener != null) {
                    ArtistFilterType genderSelectType = genderAdapter.getSelectArtistType();
                    onArtistFilterTypeSelectedListener.onFilterTypeSelected(selectType, genderSelectType);
                }
            }
        });
        genderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ArtistFilterType>() {
            @Override
            public void onItemClick(View view, List<ArtistFilterType> data, int position) {
                ArtistFilterType selectType = data.get(position);
                // Mirrors the area handler. The listener always gets the area first and the gender
                // second.
                genderAdapter.setSelectPosition(position);
                if (onArtistFilterTypeSelectedListener != null) {
                    ArtistFilterType areaSelectType = areaAdapter.getSelectArtistType();
                    onArtistFilterTypeSelectedListener.onFilterTypeSelected(areaSelectType, selectType);
                }
            }
        });
    }

    /**
     * Called on every tap in either grid, with both current selections. The dialog does not
     * dismiss itself after a pick.
     */
    public interface OnArtistFilterTypeSelectedListener {
        void onFilterTypeSelected(ArtistFilterType areaType, ArtistFilterType genderType);
    }
}
