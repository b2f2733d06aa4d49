/*
 * Collects SMB credentials for a share. onCreate titles the dialog with the item's name. On OK,
 * the dialog settles the user and password, rewrites the query string of the item's url to carry
 * them, then hands the same FileListItem and isBrowse flag to OnSmbLoginListener. Cancel only
 * closes.
 */
package com.selnolia.control.file.browse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.selnolia.control.file.R;

import org.garrotec.tool.net.UriParams;

public class SmbLoginDialog extends Dialog implements View.OnClickListener {
    private OnSmbLoginListener onSmbLoginListener;
    private FileListItem listItem;
    /**
     * Not read by the dialog itself; it is passed back to the listener unchanged.
     */
    private boolean isBrowse;

    public SmbLoginDialog(Context context, FileListItem listItem, boolean isBrowse) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_smb_login);
        this.listItem = listItem;
        this.isBrowse = isBrowse;
    }

    public void setOnSmbLoginListener(OnSmbLoginListener onSmbLoginListener) {
        this.onSmbLoginListener = onSmbLoginListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView)findViewById(R.id.title)).setText(getContext().getString(R.string.connect_smb, listItem.getItem().getName()));
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok){
            // An anonymous login ignores whatever is typed and uses user "guest" with an empty
            // password.
            boolean anonymous = ((CheckBox)findViewById(R.id.anonymous)).isChecked();
            String user = "guest";
            String password = "";
            if (!anonymous) {
                user = ((EditText) findViewById(R.id.et_user)).getText().toString();
                password = ((EditText) findViewById(R.id.et_password)).getText().toString();
                // The fallback applies only when both fields are empty; a user with an empty
                // password, or the reverse, is kept as typed.
                if (user.equals("") && password.equals("")){
                    // 访客可以不输入用户和密码
                    user = "guest";
                    password = "";
                }
            }
            FileItem item = listItem.getItem();
            String url = item.getUrl();
            // Without a '?' the url is not rewritten and the typed credentials are not stored in
            // it, but the listener is still called.
            int i = url.indexOf('?');
            if (i != -1) {
                String urlPrefix = url.substring(0, i);
                String urlParams = url.substring(i + 1);
                UriParams params = new UriParams(urlParams);
                String ip = params.getString("ip");
                String host = params.getString("host");
                // Only ip and host are carried over, and any other parameters, including an
                // earlier user or password, are dropped. For user "bob" and password "a b",
                // "P?ip=I&host=H&user=x" becomes "P?ip=I&host=H&user=bob&password=a%20b".
                url = String.format("%s?ip=%s&host=%s&user=%s&password=%s", urlPrefix, ip, host, Uri.encode(user), Uri.encode(password));
                item.setUrl(url);
            }
            if (onSmbLoginListener != null) {
                onSmbLoginListener.onLogin(listItem, isBrowse);
            }
        }
        dismiss();
    }

    public interface OnSmbLoginListener {
        void onLogin(FileListItem listItem, boolean isBrowse);
    }
}
