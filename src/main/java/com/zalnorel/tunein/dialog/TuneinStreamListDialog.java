/*
 * Lists StreamDTO entries in a vertical RecyclerView and marks the entry at index as selected. A
 * cancel button closes the dialog. The list, its selection and this dialog as item click listener
 * are all wired in initView when onCreate runs. onItemClick has an empty body, so a row tap causes
 * no action in the dialog itself.
 */
package com.zalnorel.tunein.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinStreamListAdapter;
import com.zalnorel.tunein.databinding.TuneinDialogStreamListBinding;
import com.zalnorel.tuneinapi.bean.vo.StreamDTO;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TuneinStreamListDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<StreamDTO> {
    private TuneinDialogStreamListBinding mBinding;
    private List<StreamDTO> streamDTOList;
    private Context context;
    /**
     * Position in streamDTOList to show as selected; it is passed to the adapter as is, with no
     * bounds check.
     */
    private int index;

    private TuneinStreamListAdapter streamListAdapter;

    public TuneinStreamListDialog(@NonNull Context context, List<StreamDTO> streamDTOList, int index) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.streamDTOList = streamDTOList;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TuneinDialogStreamListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        streamListAdapter = new TuneinStreamListAdapter(context);
        mBinding.list.setAdapter(streamListAdapter);
        streamListAdapter.setOnItemClickListener(this);
        // setList comes before setSelectPosition, so the selected position is applied to the list
        // just supplied.
        streamListAdapter.setList(streamDTOList);
        streamListAdapter.setSelectPosition(index);
    }

    /**
     * Required by the adapter's click interface; the body is empty, so row taps neither change the
     * selection here nor close the dialog.
     */
    @Override
    public void onItemClick(View v, List<StreamDTO> datas, int position) {
    }
}
