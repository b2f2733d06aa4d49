/*
 * Lets the user edit an existing radio station's name, stream address and icon address in place.
 * The constructor only keeps the station and the listener. onCreate inflates the layout, copies
 * the station's current values into the three fields and sizes the window. On OK the input is
 * validated and written back into the same station object, which is then passed to the listener
 * before the dialog closes.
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
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;

public class EditRadioDialog extends Dialog {

    /**
     * This object is changed directly on a successful OK, so the caller's instance changes even
     * when no listener is set.
     */
    private RBHomeListDetailBean.DataRadioStation dataRadioStation;
    private EditText et_name;
    private EditText et_addr;
    private EditText et_icon_addr;
    private OnAddStationListener onAddStationListener;

    public EditRadioDialog(Context context, RBHomeListDetailBean.DataRadioStation item, OnAddStationListener onAddStationListener) {
        super(context, R.style.DefaultDialog);
        dataRadioStation = item;
        this.onAddStationListener = onAddStationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_radio);

        initView();
        // Tapping outside the window closes it like the cancel button, without touching the
        // station.
        setCanceledOnTouchOutside(true);

        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // Adds the translucent-navigation flag on top of whatever flags the style already set.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                // When OrientationUtil.getOrientation() is false the window takes half the screen
                // width, for example 540 px on a 1080 px wide screen.
                params.width = ScreenUtils.getScreenWidth(getContext()) / 2;
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            win.setAttributes(params);
        }
    }


    private void initView() {
        findViewById(R.id.cancel).setOnClickListener(onClickListener);
        findViewById(R.id.ok).setOnClickListener(onClickListener);
        ((TextView) findViewById(R.id.title)).setText(R.string.edit_radio);
        et_name = (EditText) findViewById(R.id.et_name);
        et_addr = (EditText) findViewById(R.id.et_addr);
        et_icon_addr = (EditText) findViewById(R.id.et_icon_addr);
        // The fields are filled from the station's values at the time the dialog is first created.
        et_name.setText(dataRadioStation.name);
        et_addr.setText(dataRadioStation.url);
        et_icon_addr.setText(dataRadioStation.favicon);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cancel) {
                dismiss();
            } else if (v.getId() == R.id.ok) {
                String name = et_name.getText().toString();
                String url = et_addr.getText().toString();
                String iconUrl = et_icon_addr.getText().toString();
                // Name and address must be non-empty, while the icon address may be blank and is
                // stored as an empty string; a name of only spaces passes, since only zero length
                // is rejected.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getContext(), "Radio Name is required");
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showToast(getContext(), "Radio address is required");
                    return;
                }
                // The station is changed only after both checks pass, so a rejected OK leaves both
                // the station and the dialog as they were.
                dataRadioStation.name = name;
                dataRadioStation.url = url;
                dataRadioStation.favicon = iconUrl;
                if (onAddStationListener != null) {
                    onAddStationListener.addStation(dataRadioStation);
                }
                dismiss();
            }
        }
    };

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnAddStationListener {
        void addStation(RBHomeListDetailBean.DataRadioStation item);
    }
}
