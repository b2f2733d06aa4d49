/*
 * Shows a dialog that lists library sub-folders supplied by the caller and reports the one the
 * user taps. It reuses the add-playlist layout with the given title, and initData fills an
 * EmbyLibraryFolderAdapter with the list from the constructor. A row tap passes that SubFolder to
 * the listener set through setOnMapDialogClickListener and then closes the dialog; the cancel
 * button only closes it.
 */
package com.selnolia.control.phone.online.emby.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.DialogEmbyAddPlaylistBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyLibraryFolderAdapter;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryFolderBean;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class EmbyLibraryMapDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyLibraryFolderBean.Data.SubFolder> {
    private Context context;
    private DialogEmbyAddPlaylistBinding mapBinding;
    private EmbyLibraryFolderAdapter mAdapter;
    private List<EmbyLibraryFolderBean.Data.SubFolder> folderList;
    private OnMapDialogClickListener mListener;

    /**
     * Receives the folder the user chose. It is called before the dialog dismisses itself.
     */
    public interface OnMapDialogClickListener {
        void onClick(EmbyLibraryFolderBean.Data.SubFolder subFolder);
    }

    /**
     * The views are bound and the title is set in the constructor, so the dialog is filled before
     * show. The window is sized in onCreate: full width, content height, at the bottom.
     */
    public EmbyLibraryMapDialog(Context context, String title, List<EmbyLibraryFolderBean.Data.SubFolder> folderList) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.folderList = folderList;
        mapBinding = DialogEmbyAddPlaylistBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_emby_add_playlist, null));
        setContentView(mapBinding.getRoot());
        mapBinding.title.setText(title);
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    private void initData() {
        mapBinding.cancel.setOnClickListener(this);
        mAdapter = new EmbyLibraryFolderAdapter(context);
        mAdapter.setList(folderList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mapBinding.list.setLayoutManager(linearLayoutManager);
        mapBinding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mapBinding.list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Returns this so the call can be chained, for example with show().
     */
    public EmbyLibraryMapDialog setOnMapDialogClickListener(OnMapDialogClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(View v, List<EmbyLibraryFolderBean.Data.SubFolder> list, int position) {
        // Without a listener a tap does nothing and the dialog stays open. With one, the folder at
        // the tapped position of the adapter's list is passed on before the dialog closes.
        if (mListener != null) {
            mListener.onClick(list.get(position));
            dismiss();
        }
    }
}
