/*
 * Dialog that collects SMB credentials for a share and writes them into the share's URL query
 * before calling OnSmbLoginListener. The FileItem inside the FileListItem is changed in place, so
 * the listener and any other holder of that item see the new URL. The isBrowse flag is passed
 * through to the listener unchanged.
 */
package com.selnolia.control.old.phone.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.bean.FileListItem;

import org.garrotec.tool.net.UriParams;

public class SmbLoginDialog extends Dialog implements View.OnClickListener {
    private OnSmbLoginListener onSmbLoginListener;
    private FileListItem listItem;
    private boolean isBrowse;

    public SmbLoginDialog(Context context, FileListItem listItem, boolean isBrowse) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_smb_login);
        this.listItem = listItem;
        this.isBrowse = isBrowse;
    }

    public void setOnSmbLoginListener(OnSmbLoginListener onSmbLoginListener) {
        this.onSmbLoginListener = onSmbLoginListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getContext().getString(R.string.old_app_connect_smb, this.listItem.getItem().getName()));
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            // Anonymous login uses user "guest" with an empty password.
            String user = "guest";
            String password = "";
            boolean anonymous = ((CheckBox) findViewById(R.id.anonymous)).isChecked();
            if (!anonymous) {
                user = ((EditText) findViewById(R.id.et_user)).getText().toString();
                password = ((EditText) findViewById(R.id.et_password)).getText().toString();
                // Only when both fields are empty does the user fall back to "guest"; a password
                // with no user keeps an empty user name.
                if (user.equals("") && password.equals("")) {
                    user = "guest";
                }
            }
            FileItem item = listItem.getItem();
            String url = item.getUrl();
            int index = url.indexOf('?');
            // A URL without '?' is left unchanged, and the listener is still called.
            if (index != -1) {
                String path = url.substring(0, index);
                UriParams params = new UriParams(url.substring(index + 1));
                // Only ip and host are kept from the old query; ip and host are inserted as is,
                // user and password are encoded. For example, "p?ip=A&host=H&x=1" becomes
                // "p?ip=A&host=H&user=U&password=P".
                url = String.format("%s?ip=%s&host=%s&user=%s&password=%s",
                        path, params.getString("ip"), params.getString("host"), Uri.encode(user), Uri.encode(password));
                // Writes back into the shared FileItem rather than a copy.
                item.setUrl(url);
            }
            if (onSmbLoginListener != null) {
                onSmbLoginListener.onLogin(listItem, isBrowse);
            }
        }
        // The dialog closes on both OK and cancel; only OK updates the URL and notifies the
        // listener.
        dismiss();
    }

    public interface OnSmbLoginListener {
        void onLogin(FileListItem listItem, boolean browse);
    }
}
