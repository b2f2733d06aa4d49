/*
 * Shows a drop-down popup with three ways to add a device: QR code, automatic scan and manual
 * entry. The constructor inflates the layout, wires all three buttons to this window's click
 * handler and positions the pointer arrow according to the type argument. A click is turned into
 * an index (0, 1 or 2) and passed to the listener registered through setOnAddDeviceListener. Every
 * button click closes the popup, whether or not a listener is set.
 */
package com.selnolia.control.old.phone.client.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selnolia.control.old.phone.R;

public class AddDevicePopWindow extends PopupWindow implements View.OnClickListener {
    private OnAddDeviceListener mOnAddDeviceListener;

    /**
     * 构造
     *
     * @param context 上下文对象
     * @param type    小三角形的位置 1：左 2：右 3：右（手动）
     * @param rescan  是否显示为重新扫描
     */
    public AddDevicePopWindow(Context context, int type, boolean rescan) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.old_app_pop_add, null);
        setContentView(view);
        view.findViewById(R.id.bt_add_qr_code).setOnClickListener(this);
        view.findViewById(R.id.bt_add_auto).setOnClickListener(this);
        view.findViewById(R.id.bt_add_manually).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the inflated layout's own shapes are visible around
        // the content.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        // When rescan is true, the automatic-scan button is relabelled "rescan". Its click still
        // reports index 1.
        if (rescan){
            Button auto = view.findViewById(R.id.bt_add_auto);
            auto.setText(R.string.old_app_rescan);
        }
        // Any type other than 1, 2 or 3 keeps the arrow position defined in the layout file.
        if (type == 1) {
            //左边
            View arrow = view.findViewById(R.id.arrow);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 40 dp to pixels. For example, at a density of 2.0 the margin is 80 px from
            // the left edge.
            params.leftMargin = (int) (40 * context.getResources().getDisplayMetrics().density);
            arrow.setLayoutParams(params);
        } else if (type == 2) {
            //右边
            View arrow = view.findViewById(R.id.arrow);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Types 2 and 3 pin the arrow to the end edge and differ only in the inset: 8 dp for
            // type 2 and 9 dp for type 3, so 16 px and 18 px at density 2.0.
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.rightMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
            arrow.setLayoutParams(params);
        } else if (type == 3) {
            //右边
            View arrow = view.findViewById(R.id.arrow);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.rightMargin = (int) (9 * context.getResources().getDisplayMetrics().density);
            arrow.setLayoutParams(params);
        }
    }

    public void setOnAddDeviceListener(OnAddDeviceListener onAddDeviceListener) {
        mOnAddDeviceListener = onAddDeviceListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is swallowed, but the window below still closes.
        if (mOnAddDeviceListener != null) {
            int id = v.getId();
            if (id == R.id.bt_add_qr_code) {
                //二维码
                mOnAddDeviceListener.onAddDeviceItemClick(0);
            } else if (id == R.id.bt_add_auto) {
                //扫描
                mOnAddDeviceListener.onAddDeviceItemClick(1);
            } else if (id == R.id.bt_add_manually) {
                //手动输入
                mOnAddDeviceListener.onAddDeviceItemClick(2);
            }
        }
        dismiss();
    }

    /**
     * 添加设备
     */
    public interface OnAddDeviceListener {
        /**
         * 0 二维码， 1 自动扫描, 2 手动输入
         *
         * @param which 哪个
         */
        void onAddDeviceItemClick(int which);
    }
}
