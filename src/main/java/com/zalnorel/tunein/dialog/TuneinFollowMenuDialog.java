/*
 * Shows a FollowDTO's options as a vertical menu and passes the URL of the tapped option to an
 * OnTuneinFollowMenuListener, then closes. The constructor caches the screen density. onCreate
 * inflates the layout, wires the cancel button and adapter through initView, then sizes the
 * window. When OrientationUtil.getOrientation() is true, the window is a full-width sheet anchored
 * at the bottom; otherwise it is a centred box 450 dp wide. The dialog registers itself as the
 * adapter's item click listener, so row taps come back to onItemClick.
 */
package com.zalnorel.tunein.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinFollowMenuAdapter;
import com.zalnorel.tunein.databinding.TuneinDialogFollowMenuBinding;
import com.zalnorel.tuneinapi.bean.FollowDTO;
import com.zalnorel.tuneinapi.bean.OptionsDTO;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TuneinFollowMenuDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<OptionsDTO> {

    private Context context;
    private TuneinDialogFollowMenuBinding mBinding;
    private FollowDTO followDTO;
    private float density;

    private OnTuneinFollowMenuListener onTuneinFollowMenuListener;

    public TuneinFollowMenuDialog(@NonNull Context context, FollowDTO followDTO, OnTuneinFollowMenuListener onTuneinFollowMenuListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.followDTO = followDTO;
        this.onTuneinFollowMenuListener = onTuneinFollowMenuListener;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Density converts dp to pixels for the fixed width in onCreate; with density 2.0 the
        // width is 450 * 2.0 = 900 px.
        density = displayMetrics.density;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TuneinDialogFollowMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // True picks the bottom-anchored, full-width layout; false picks a centred box with a
            // fixed width.
            boolean orientation = OrientationUtil.getOrientation();
            if(orientation){
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }else{
                // The float product is truncated by the int cast; at density 1.5 this gives
                // exactly 675 px.
                lp.width = (int) (450 * density);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.menuList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        TuneinFollowMenuAdapter menuAdapter = new TuneinFollowMenuAdapter(context);
        mBinding.menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
        // followDTO must be non-null here; its options list supplies the menu rows in order.
        menuAdapter.setList(followDTO.getOptions());
    }

    @Override
    public void onItemClick(View v, List<OptionsDTO> datas, int position) {
        // position indexes datas, the adapter's current list, and the URL is forwarded unchanged.
        String url = datas.get(position).getUrl();
        // The listener is optional; without one, tapping a row only closes the menu.
        if (onTuneinFollowMenuListener != null) {
            onTuneinFollowMenuListener.onFollowMenuItemUrlClick(url);
        }
        dismiss();
    }

    public interface OnTuneinFollowMenuListener {
        void onFollowMenuItemUrlClick(String url);
    }
}
