/*
 * Asks for an NFS scan port. onCreate fills the field with BrowseConfig's preset port. On OK, the
 * typed value is validated, saved in BrowseConfig's shared preferences under "port", and passed to
 * OnPortListener before the dialog closes.
 */
package com.selnolia.control.file.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selnolia.control.file.R;
import com.selnolia.control.file.browse.BrowseConfig;

public class PortScanDialog extends Dialog implements View.OnClickListener {
    private OnPortListener onPortListener = null;

    public PortScanDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_port_scan);
    }

    public void setOnPortListener(OnPortListener onPortListener) {
        this.onPortListener = onPortListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int port = BrowseConfig.getPresetNfsPort(getContext());
        ((EditText)findViewById(R.id.et_port)).setText(String.valueOf(port));
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_ok) {
            String portContent = ((EditText)findViewById(R.id.et_port)).getText().toString();
            // -1 is the fallback for text that does not parse, such as an empty field or "abc", so
            // that text fails the range check below.
            int port = -1;
            try{
                port = Integer.parseInt(portContent);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only 0 to 65535 pass. Input such as "70000", or unparseable text, shows a toast and
            // returns without dismissing, leaving the dialog open for correction.
            if (port < 0 || port >= 65536) {
                Toast.makeText(getContext(), R.string.port_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            // The port is written before the listener runs, and apply() updates the in-memory
            // preferences at once, so the listener can read the new value back.
            BrowseConfig.getSharedPreferences(getContext()).edit().putInt("port", port).apply();
            if (onPortListener != null) {
                onPortListener.onPort(port);
            }
        }
        // Cancel reaches here directly and closes without saving anything.
        dismiss();
    }

    public interface OnPortListener {
        void onPort(int port);
    }
}
