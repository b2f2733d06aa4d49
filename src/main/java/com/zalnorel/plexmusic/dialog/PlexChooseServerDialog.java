/*
 * Fixed-size dialog that lists PlexResource servers, hands the tapped row back to a listener
 * supplied by the caller, and then closes. The list is given at construction and bound once in
 * onCreate. The dialog keeps no selection of its own.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexServerAdapter;
import com.zalnorel.plexmusic.base.BaseDialog;
import com.zalnorel.plexmusic.databinding.DialogPlexChooseServerBinding;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Description: 选择PlexServer
 */
public class PlexChooseServerDialog extends BaseDialog implements BaseRecyclerAdapter.OnItemClickListener<PlexResource> {
    private final Context context;
    private final List<PlexResource> resourceList;
    private DialogPlexChooseServerBinding mBinding;
    private OnItemChooseClickListener onItemChooseClickListener = null;

    /**
     * The list is stored as given and read only when onCreate binds the adapter, so it should be
     * complete before the dialog is first shown.
     */
    public PlexChooseServerDialog(Context context, List<PlexResource> resourceList) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.resourceList = resourceList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPlexChooseServerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();

        // The window size is in pixels, 1000 by 700 and centred, and is applied inside onCreate
        // after setContentView.
        attributes.width = 1000;
        attributes.height = 700;
        attributes.gravity = Gravity.CENTER;

        window.setAttributes(attributes);

        initView();
    }

    private void initView() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        PlexServerAdapter plexServerAdapter = new PlexServerAdapter(context);
        mBinding.list.setAdapter(plexServerAdapter);
        plexServerAdapter.setList(resourceList);
        plexServerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<PlexResource> data, int position) {
        // Passes the whole list with the position so the caller picks the entry itself. The
        // listener is called directly, so setOnItemChooseClickListener must come before any tap.
        // The dialog closes afterwards.
        onItemChooseClickListener.onItemChooseClick(view, position, data);
        dismiss();
    }

    public interface OnItemChooseClickListener {
        void onItemChooseClick(View view, int position, List<PlexResource> data);
    }
    // 提供set方法，可随需求设置此Listener
    public void setOnItemChooseClickListener(OnItemChooseClickListener onItemChooseClickListener) {
        this.onItemChooseClickListener = onItemChooseClickListener;
    }
}
