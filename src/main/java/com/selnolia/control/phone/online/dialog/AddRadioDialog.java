/*
 * Collects a custom radio station's name, stream address and icon address, and hands a new station
 * object to the listener given at construction. onCreate inflates the layout, wires both buttons
 * to one shared click listener and then sizes the window. The ok path checks the fields, builds
 * the station, calls the listener and dismisses, while cancel only dismisses. The listener may be
 * null, and then a valid entry is dropped when the dialog closes.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;

public class AddRadioDialog extends Dialog {
    private OnAddStationListener onAddStationListener;
    private EditText et_name;
    private EditText et_addr;
    private EditText et_icon_addr;

    public AddRadioDialog(Context context, OnAddStationListener onAddStationListener) {
        super(context, R.style.DefaultDialog);
        this.onAddStationListener = onAddStationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_radio);
        initView();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= 0x8000000;
            // When getOrientation returns true the dialog spans the full width; otherwise it takes
            // half the screen width, so a 1920 px screen gives 960 px.
            if (OrientationUtil.getOrientation()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                attributes.width = ScreenUtils.getScreenWidth(getContext()) / 2;
            }
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.CENTER_HORIZONTAL;
            window.setAttributes(attributes);
        }
    }

    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(onClickListener);
        findViewById(R.id.ok).setOnClickListener(onClickListener);
        et_name = findViewById(R.id.et_name);
        et_addr = findViewById(R.id.et_addr);
        et_icon_addr = findViewById(R.id.et_icon_addr);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Both buttons share this listener, and the clicked view's id picks the branch.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cancel) {
                dismiss();
            } else if (view.getId() == R.id.ok) {
                String name = et_name.getText().toString();
                String addr = et_addr.getText().toString();
                String icon_addr = et_icon_addr.getText().toString();
                // Name and address are required, but the icon address may be empty; a name of only
                // spaces passes because isEmpty checks only the length.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getContext(), "Radio Name is required");
                    return;
                }
                if (TextUtils.isEmpty(addr)) {
                    ToastUtil.showToast(getContext(), "Radio address is required");
                    return;
                }
                RBHomeListDetailBean.DataRadioStation dataRadioStation = new RBHomeListDetailBean.DataRadioStation();
                dataRadioStation.name = name;
                // The id is the name followed by the address's decimal hash, which may be
                // negative: "Jazz" with a hash of -42 gives "Jazz-42". Two entries with the same
                // name and address get the same id.
                dataRadioStation.stationuuid = name + addr.hashCode();
                dataRadioStation.url = addr;
                dataRadioStation.favicon = icon_addr;
                dataRadioStation.custom = true;
                dataRadioStation.tags = "custom";
                // Dismiss happens only after the listener returns, and a failed check above
                // returns before either of them runs.
                if (onAddStationListener != null) onAddStationListener.addStation(dataRadioStation);
                dismiss();
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the built station after a valid ok press.
     */
    public interface OnAddStationListener {
        void addStation(RBHomeListDetailBean.DataRadioStation dataRadioStation);
    }
}
