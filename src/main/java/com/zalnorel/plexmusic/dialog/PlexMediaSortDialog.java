/*
 * Dialog that lists sort options vertically and reports the tapped one to the caller. The list is
 * built in onCreate from the data given to the constructor, and show sizes and places the window
 * after the base show. A tap only forwards the position and the list; closing the dialog is left
 * to the caller.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.plexapi.bean.dto.SortDTO;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexSortTypeAdapter;
import com.zalnorel.plexmusic.base.BaseDialog;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexMediaSortDialog extends BaseDialog implements BaseRecyclerAdapter.OnItemClickListener<SortDTO> {
    private OnItemChooseClickListener onItemChooseClickListener = null;

    private RecyclerView sortList;
    private PlexSortTypeAdapter adapter;
    private final Context context;
    /**
     * Held until onCreate hands it to the adapter.
     */
    private final List<SortDTO> sortDTOList;

    public PlexMediaSortDialog(Context context, List<SortDTO> sortDTOList) {
        super(context,R.style.DefaultDialog);
        this.context = context;
        this.sortDTOList = sortDTOList;
    }
    /**
     * Needs the adapter created in initView, so it works only after onCreate has run, which
     * happens when the dialog is first shown.
     */
    public void setSortDTOData(List<SortDTO> sortDTOList){
        adapter.setList(sortDTOList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_plex_list, null);
        setContentView(view);

        sortList = view.findViewById(R.id.list);

        sortList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new PlexSortTypeAdapter(context);
        sortList.setAdapter(adapter);
        adapter.setList(sortDTOList);
        adapter.setOnItemClickListener(this);

    }

    public interface OnItemChooseClickListener {
        void onItemChooseClick(View view, int choosePosition, List<SortDTO> rowList);
    }

    public void setOnItemChooseClickListener(OnItemChooseClickListener onItemChooseClickListener) {
        this.onItemChooseClickListener = onItemChooseClickListener;
    }


    /**
     * Window attributes are set after super.show() so they apply to the created window. When
     * OrientationUtil.getOrientation() is true, the dialog is 210 dp wide and centered. Otherwise
     * it is 250 dp wide, anchored top-right and moved 40 dp down, which at density 2.0 is 500 px
     * wide with y at 80 px.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (250 * Resources.getSystem().getDisplayMetrics().density);
        if (OrientationUtil.getOrientation()) {
            lp.width = (int) (210 * Resources.getSystem().getDisplayMetrics().density);
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!OrientationUtil.getOrientation()) {
            lp.y = (int) (40 * Resources.getSystem().getDisplayMetrics().density);
        }
        lp.gravity = OrientationUtil.getOrientation() ? Gravity.CENTER : Gravity.END | Gravity.TOP;
        window.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The listener is called directly, so one must be set before any tap, and the dialog stays
     * open afterwards.
     */
    @Override
    public void onItemClick(View view, List<SortDTO> rowList, int position) {
        onItemChooseClickListener.onItemChooseClick(view,position,rowList);
    }
}
