/*
 * Abstract base for bottom menu dialogs. A subclass supplies the entries through createMenus and
 * handles a chosen entry in onMenu, while this class builds the RecyclerView, places the window
 * and wires the cancel button. onCreate inflates the binding and calls initView, which is when
 * createMenus is first called, then sizes the window based on OrientationUtil.getOrientation(). A
 * tapped item goes first to the optional OnMenuListener, then to the subclass's onMenu, and then
 * the dialog is dismissed.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.NeteaseMenuAdapter;
import com.zalnorel.neteasecloud.bean.MenuInfo;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogMenuBinding;
import com.zalnorel.neteasecloud.util.Utils;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public abstract class NeteaseMenuDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {
    /**
     * Protected so subclasses can reach the context and the binding; mBinding is only non-null
     * once onCreate has run.
     */
    protected Context context;
    protected NeteaseDialogMenuBinding mBinding;
    private NeteaseMenuAdapter adapter;
    private OnMenuListener mOnMenuListener;
    public interface OnMenuListener {
        void onMenu(MenuInfo menuInfo);
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.mOnMenuListener = onMenuListener;
    }

    public NeteaseMenuDialog(@NonNull Context context) {
        super(context, R.style.DefaultBottomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                // In the false branch the width comes from Utils.getDpSize(context, 420) instead
                // of wrapping content, and the window is centered.
                params.width = Utils.getDpSize(context, 420);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    /**
     * An override that skips the super call would leave the list without an adapter and the cancel
     * button without a handler.
     */
    protected void initView() {
        // createMenus is called here during onCreate, so any subclass state it reads must be set
        // before the dialog is first shown.
        adapter = new NeteaseMenuAdapter(getContext(), createMenus());
        adapter.setOnItemClickListener(this);
        mBinding.menuList.setAdapter(adapter);
        mBinding.menuList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract List<MenuInfo> createMenus();

    @Override
    public void onItemClick(View view, List<MenuInfo> list, int position) {
        MenuInfo info = list.get(position);
        if (null != mOnMenuListener) {
            mOnMenuListener.onMenu(info);
        }
        onMenu(info);
        dismiss();
    }

    protected abstract void onMenu(MenuInfo menuInfo);

    /**
     * Resolves the string resource against the dialog's context and shows it through ToastUtil.
     */
    protected void showToast(@StringRes int message) {
        ToastUtil.showToast(getContext(), getContext().getString(message));
    }
}
