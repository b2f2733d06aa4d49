/*
 * Shows a popup offering three ways to add a device and reports the chosen one to a registered
 * listener as an index: 0, 1 or 2. The constructor inflates the layout and routes all three
 * buttons to this window's onClick. It can also relabel the auto button and reposition the arrow
 * view. Each click notifies the listener if one is set, then dismisses the popup.
 */
package com.selnolia.control.phone.client.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selnolia.control.phone.R;

public class AddDevicePopWindow extends PopupWindow implements View.OnClickListener{
    private OnAddDeviceListener mOnAddDeviceListener;

    /**
     * type selects where the arrow sits: 1, 2 and 3 each replace its layout params, and any other
     * value keeps the layout's own placement; isRescan swaps the auto button's label.
     */
    public AddDevicePopWindow(Context context, int type, boolean isRescan){
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_add, null);
        setContentView(view);

        view.findViewById(R.id.bt_add_qr_code).setOnClickListener(this);
        view.findViewById(R.id.bt_add_auto).setOnClickListener(this);
        view.findViewById(R.id.bt_add_manually).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the inflated layout's own drawing shows around the content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        if (isRescan) {
            Button bt = (Button) view.findViewById(R.id.bt_add_auto);
            bt.setText(R.string.rescan);
        }

        if (type == 1) {
            View arrow = view.findViewById(R.id.arrow);
            // Fresh params drop any rules or margins the layout gave the arrow; dp offsets become
            // pixels by multiplying by density and truncating, so density 2.0 gives an 80 px left
            // margin here.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) (context.getResources().getDisplayMetrics().density * 40);
            arrow.setLayoutParams(layoutParams);
        }else if(type == 2) {
            View arrow = view.findViewById(R.id.arrow);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.rightMargin = (int) (context.getResources().getDisplayMetrics().density * 8);
            arrow.setLayoutParams(layoutParams);
        }else if (type == 3){
            View arrow = view.findViewById(R.id.arrow);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            // Same as type 2 but one dp further from the end edge; at density 1.5 this is 13.5,
            // truncated to 13 px.
            layoutParams.rightMargin = (int) (context.getResources().getDisplayMetrics().density * 9);
            arrow.setLayoutParams(layoutParams);
        }
    }

    public void setOnAddDeviceListener(OnAddDeviceListener onAddDeviceListener) {
        mOnAddDeviceListener = onAddDeviceListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnAddDeviceListener != null) {
            switch (v.getId()){
                case R.id.bt_add_qr_code:
                    mOnAddDeviceListener.onAddDeviceItemClick(0);
                    break;

                case R.id.bt_add_auto:
                    mOnAddDeviceListener.onAddDeviceItemClick(1);
                    break;

                case R.id.bt_add_manually:
                    mOnAddDeviceListener.onAddDeviceItemClick(2);
                    break;

                default:
                    break;
            }
        }
        // Dismisses even when no listener is set or the clicked view matches no case.
        dismiss();
    }

    public interface OnAddDeviceListener {
        void onAddDeviceItemClick(int type);
    }
}
