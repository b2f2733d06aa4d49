/*
 * Dialog that asks for a port number, prefilled with the preset from BrowseConfig. On OK it checks
 * the value, saves it under "port" in BrowseConfig's shared preferences and passes it to
 * OnPortListener. Any other click closes the dialog without saving.
 */
package com.selnolia.control.old.phone.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.browse.BrowseConfig;

public class PortScanDialog extends Dialog implements View.OnClickListener {
    private OnPortListener onPortListener = null;

    public PortScanDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
        // The layout is set in the constructor so the views already exist when onCreate looks them
        // up.
        setContentView(R.layout.old_app_dialog_port_scan);
    }

    public void setOnPortListener(OnPortListener onPortListener) {
        this.onPortListener = onPortListener;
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
            String portS = ((EditText) findViewById(R.id.et_port)).getText().toString();
            // Starts at -1 so text that does not parse, including an empty field, fails the range
            // check below.
            int port = -1;
            try {
                port = Integer.parseInt(portS);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Accepts 0 to 65535, the range of a 16-bit port. Example: "70000" shows the
            // invalid-port toast and returns early, so the dialog stays open for correction.
            if (port < 0 || port >= 0x10000) {
                Toast.makeText(getContext(), R.string.old_app_port_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences prefs = BrowseConfig.getSharedPreferences(getContext());
            // Saved with apply, which writes in the background and does not report failure to the
            // caller.
            prefs.edit().putInt("port", port).apply();
            if (onPortListener != null) {
                onPortListener.onPort(port);
            }
        }
        dismiss();
    }

    public interface OnPortListener {
        void onPort(int port);
    }
}
