package com.selnolia.control.phone.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.browse.BrowseConfig;

/**
 * Asks for a port, validates it, stores it in the browse preferences, then passes it to the
 * listener.
 */
public class PortScanDialog extends Dialog implements View.OnClickListener {

    private OnPortListener onPortListener = null;

    public interface OnPortListener {
        void onPort(int port);
    }

    public void setOnPortListener(OnPortListener onPortListener) {
        this.onPortListener = onPortListener;
    }

    public PortScanDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_port_scan);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int port = BrowseConfig.getPresetNfsPort(getContext());
        ((EditText) findViewById(R.id.et_port)).setText(String.valueOf(port));
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_ok) {
            String s = ((EditText) findViewById(R.id.et_port)).getText().toString();
            // A -1 start value makes text that fails to parse, including an empty field, fall
            // through to the range check below.
            int port = -1;
            try {
                port = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Accepts 0 to 65535 inclusive. An invalid value returns early and leaves the dialog
            // open.
            if (port < 0 || port >= 65536) {
                Toast.makeText(getContext(), R.string.port_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences sp = BrowseConfig.getSharedPreferences(getContext());
            // The value is saved before the listener is notified.
            sp.edit().putInt("port", port).apply();
            if (onPortListener != null) {
                onPortListener.onPort(port);
            }
        }
        // Reached on cancel and after a valid OK, but not after an invalid port.
        dismiss();
    }
}
