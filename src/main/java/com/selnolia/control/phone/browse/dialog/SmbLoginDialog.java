package com.selnolia.control.phone.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.bean.FileListItem;

import org.garrotec.tool.net.UriParams;

/**
 * Collects SMB credentials and writes them into the item's URL query before handing the item to
 * the listener.
 */
public class SmbLoginDialog extends Dialog implements View.OnClickListener {

    private FileListItem listItem;
    private OnSmbLoginListener onSmbLoginListener;
    private boolean isBrowse;

    public interface OnSmbLoginListener {
        void onLogin(FileListItem item, boolean isBrowse);
    }

    public void setOnSmbLoginListener(OnSmbLoginListener onSmbLoginListener) {
        this.onSmbLoginListener = onSmbLoginListener;
    }

    public SmbLoginDialog(Context context, FileListItem item, boolean isBrowse) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_smb_login);
        this.listItem = item;
        this.isBrowse = isBrowse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(
                getContext().getString(R.string.connect_smb, listItem.getItem().getName()));
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. The item's URL is left untouched.
        if (v.getId() == R.id.ok) {
            String user = "guest";
            String password = "";
            CheckBox cb = findViewById(R.id.anonymous);
            if (!cb.isChecked()) {
                user = ((EditText) findViewById(R.id.et_user)).getText().toString();
                password = ((EditText) findViewById(R.id.et_password)).getText().toString();
                // Both fields empty counts as anonymous. An empty user with a non-empty password
                // keeps the empty user.
                if (user.equals("") && password.equals("")) {
                    user = "guest";
                }
            }
            FileItem item = listItem.getItem();
            String url = item.getUrl();
            // A URL without a query is passed on unchanged, so the entered credentials are not
            // applied to it.
            int index = url.indexOf('?');
            if (index != -1) {
                String path = url.substring(0, index);
                String query = url.substring(index + 1);
                UriParams params = new UriParams(query);
                String ip = params.getString("ip");
                String host = params.getString("host");
                url = String.format("%s?ip=%s&host=%s&user=%s&password=%s", path, ip, host,
                        Uri.encode(user), Uri.encode(password));
                // The item is changed in place, so the listener receives the same listItem with
                // the new URL.
                item.setUrl(url);
            }
            if (onSmbLoginListener != null) {
                onSmbLoginListener.onLogin(listItem, isBrowse);
            }
        }
        dismiss();
    }
}
