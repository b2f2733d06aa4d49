/*
 * Shows the user name and server name saved in the "config" preferences, and sends taps on the
 * screen's controls to server selection, a new login, a logout confirmation or closing the screen.
 * Logout goes through a confirm dialog and then a server call. Only a reply with status 200 opens
 * the server chooser and closes every activity registered with ActivityManager. Tapping a library
 * stores it and opens a dialog of its subfolders, built from the two cached lists. Picking a
 * folder stores it and opens a file browser, and the returned URI is posted with both selections
 * as a map path, after which both caches are reloaded.
 */
package com.selnolia.control.phone.online.emby.jellyfit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbySettingBinding;
import com.selnolia.control.phone.online.dialog.ConfirmDialog;
import com.selnolia.control.phone.online.emby.activity.EmbyLoginActivity;
import com.selnolia.control.phone.online.emby.activity.EmbyServerActivity;
import com.selnolia.control.phone.online.emby.adapter.EmbyLibraryAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryFolderBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryMapPathBean;
import com.selnolia.control.phone.online.emby.dailog.EmbyLibraryMapDialog;
import com.selnolia.control.phone.online.emby.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JellySettingActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyLibraryBean.Data> {
    private ActivityEmbySettingBinding settingBinding;
    private EmbyLibraryAdapter libraryAdapter;
    /**
     * Folder data for every library. Each reply with status 200 replaces it wholesale, and
     * getFolderList reads from it. It starts empty, so the folder dialog lists nothing until a
     * load has succeeded.
     */
    private List<EmbyLibraryFolderBean.Data> libraryFolderList = new ArrayList<>();
    /**
     * Saved folder-to-path mappings, matched by item id in getMapPath. Like the folder cache, each
     * successful reply replaces the whole list.
     */
    private List<EmbyLibraryMapPathBean.Data> libraryMapPathList = new ArrayList<>();
    /**
     * Set by onItemClick and selectFolder by the folder dialog. addMapPath needs both, and shows a
     * failure toast without calling the server when either is still null.
     */
    private EmbyLibraryBean.Data selectLibrary;
    private EmbyLibraryFolderBean.Data.SubFolder selectFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = ActivityEmbySettingBinding.inflate(getLayoutInflater());
        setContentView(settingBinding.getRoot());
        // Registering here lets closeAllActivities, called after a successful logout, finish this
        // screen as well.
        ActivityManager.getInstance().addActivity(this);
        initView();
    }

    private void getLibrary() {
        EmbyApi.getInstance(this).getEmbyLibraryList().enqueue(new Callback<EmbyLibraryBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                EmbyLibraryBean body = response.body();
                // A null body or missing data leaves the adapter's current list in place.
                // onFailure is empty, so network errors show nothing.
                if (body != null && body.getData() != null) {
                    libraryAdapter.setList(body.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryBean> call, Throwable t) {
            }
        });
    }

    private void getLibraryFolder() {
        EmbyApi.getInstance(this).getEmbyLibraryFolder().enqueue(new Callback<EmbyLibraryFolderBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryFolderBean> call, Response<EmbyLibraryFolderBean> response) {
                EmbyLibraryFolderBean body = response.body();
                // Success is judged by the status field inside the body, not by the HTTP code. The
                // list is cleared before adding so that repeated loads don't stack duplicates.
                if (body != null && body.getStatus() == 200) {
                    libraryFolderList.clear();
                    libraryFolderList.addAll(body.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryFolderBean> call, Throwable t) {

            }
        });
    }

    private void getLibraryMapPath() {
        EmbyApi.getInstance(this).getEmbyMapPathList().enqueue(new Callback<EmbyLibraryMapPathBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryMapPathBean> call, Response<EmbyLibraryMapPathBean> response) {
                EmbyLibraryMapPathBean body = response.body();
                if (body != null && body.getStatus() == 200) {
                    libraryMapPathList.clear();
                    libraryMapPathList.addAll(body.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryMapPathBean> call, Throwable t) {

            }
        });
    }

    private void initData() {
    }

    private void initView() {
        settingBinding.tvChangeServer.setOnClickListener(this);
        settingBinding.tvChangeUser.setOnClickListener(this);
        settingBinding.tvLogout.setOnClickListener(this);
        settingBinding.back.setOnClickListener(this);

        // The empty default leaves the label blank when nothing has been saved yet.
        String userName = SPUtil.getString(this, "config", "jelly_user_name", "");
        settingBinding.tvUserName.setText(userName);

        String serverName = SPUtil.getString(this, "config", "jelly_server_name", "");
        settingBinding.tvChangeServer.setText(serverName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_server) {
            startActivity(new Intent(this, EmbyServerActivity.class).putExtra("choose", true));
        } else if (v.getId() == R.id.tv_change_user) {
            // The stored server address is passed to the login screen. It is "" if none was saved.
            String serverIp = SPUtil.getString(this, "config", "jelly_server_ip", "");
            startActivity(new Intent(this, EmbyLoginActivity.class).putExtra("serverIp", serverIp));
        } else if (v.getId() == R.id.tv_logout) {
            showLogoutDialog();
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void showLogoutDialog() {
        new ConfirmDialog<>(this)
                .setTip(R.string.emby_logout)
                .setMessage(R.string.emby_logout_tip)
                .setOnConfirmListener((v, data) -> logout()).show();
    }

    private void logout() {
        EmbyApi.getInstance(this).logoutEmbyUser().enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean body = response.body();
                // A non-200 status or a network failure keeps the user signed in, with no message
                // shown.
                if (body != null && body.getStatus() == 200) {
                    Intent intent = new Intent(JellySettingActivity.this, EmbyServerActivity.class)
                            .putExtra("choose", true);
                    startActivity(intent);
                    ToastUtil.showToast(JellySettingActivity.this, R.string.logged_out);
                    ActivityManager.getInstance().closeAllActivities();
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemClick(View view, List<EmbyLibraryBean.Data> item, int position) {
        // item is the adapter's list and position indexes into it. The chosen library is kept for
        // addMapPath, which runs after the file browser returns.
        selectLibrary = item.get(position);
        showFolderDialog(selectLibrary);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, which browse uses, is handled. resultCode is not checked, so any
        // returned intent that carries data is accepted.
        if (data != null && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                String url = uri.toString();
                addMapPath(url);
            }
        }
    }

    private void addMapPath(String url) {
        if (selectFolder == null || selectLibrary == null) {
            ToastUtil.showToast(JellySettingActivity.this, getString(R.string.operate_fail));
            return;
        }
        // The arguments are the folder id, the library's server id, the library id, the chosen URI
        // and the folder's current path. That path may already end in "&&" plus an older mapping,
        // because getFolderList rewrites paths in place.
        EmbyApi.getInstance(this).addEmbyMapPath(selectFolder.getId(), selectLibrary.getServerId(), selectLibrary.getId(), url, selectFolder.getPath()).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean body = response.body();
                if (body != null && body.getStatus() == 200) {
                    ToastUtil.showToast(JellySettingActivity.this, getString(R.string.operate_success));
                    // Both caches are reloaded so the next folder dialog shows the new mapping.
                    getLibraryMapPath();
                    getLibraryFolder();
                } else {
                    ToastUtil.showToast(JellySettingActivity.this, getString(R.string.operate_fail));
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                ToastUtil.showToast(JellySettingActivity.this, getString(R.string.operate_fail));
            }
        });
    }

    private void browse(String title) {
        // The request code passed to the builder and to startActivityForResult is 1 in both
        // places, matching the check in onActivityResult.
        FileBrowse fileBrowse = new FileBrowse(this).setFilter(3).setTitle(title).setTargets(1).setRequestCode(1);
        Intent intent = fileBrowse.generateIntent();
        startActivityForResult(intent, 1);
    }

    private void showFolderDialog(EmbyLibraryBean.Data data) {
        // The list is rebuilt on each tap, so it reflects whatever the two caches hold at that
        // moment.
        List<EmbyLibraryFolderBean.Data.SubFolder> folderList = getFolderList(data.getId());
        new EmbyLibraryMapDialog(this, data.getName(), folderList)
                .setOnMapDialogClickListener(new EmbyLibraryMapDialog.OnMapDialogClickListener() {
                    @Override
                    public void onClick(EmbyLibraryFolderBean.Data.SubFolder folder) {
                        // The folder is stored before browsing, because the chosen path only
                        // arrives later in onActivityResult.
                        selectFolder = folder;
                        browse(folder.getName());
                    }
                }).show();
    }

    private List<EmbyLibraryFolderBean.Data.SubFolder> getFolderList(String id) {
        List<EmbyLibraryFolderBean.Data.SubFolder> list = new ArrayList<>();
        for (EmbyLibraryFolderBean.Data data : libraryFolderList) {
            if (TextUtils.equals(data.getId(), id)) {
                list.addAll(data.getSubFolders());
            }
        }
        for (EmbyLibraryFolderBean.Data.SubFolder folder : list) {
            String mapPath = getMapPath(folder.getId());
            if (!TextUtils.isEmpty(mapPath) && !String.valueOf(folder.getPath()).endsWith("&&" + mapPath)) {
                String path = folder.getPath() + "&&" + mapPath;
                folder.setPath(path);
            }
        }
        return list;
    }

    /**
     * If several entries share the id, the last one wins. The result is "" when nothing matches,
     * which getFolderList treats as having no mapping.
     */
    private String getMapPath(String id) {
        String mapPath = "";
        for (EmbyLibraryMapPathBean.Data data : libraryMapPathList) {
            if (TextUtils.equals(data.getItemId(), id)) {
                mapPath = data.getMapPath();
            }
        }
        return mapPath;
    }
}
