/*
 * Emby settings screen: it shows the saved user and server names, lets the user switch server or
 * user, and logs out after a confirm dialog, then asks ActivityManager to close the activities it
 * tracks. It also maps a library sub-folder to a chosen location. A library tap records
 * selectLibrary and opens a dialog of that library's sub-folders, built from the cached folder
 * list. Picking a folder records selectFolder and opens a file browser, and the returned URI is
 * posted together with both selections. After a successful mapping, both caches (libraryFolderList
 * and libraryMapPathList) are refetched so the dialog can show the new path.
 */
package com.selnolia.control.phone.online.emby.activity;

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

/**
 * Handles its own view clicks and taps on library rows; the row listener starts the sub-folder
 * mapping flow.
 */
public class EmbySettingActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyLibraryBean.Data> {

    private ActivityEmbySettingBinding settingBinding;
    private EmbyLibraryAdapter libraryAdapter;
    /**
     * Library chosen by the last row tap; addMapPath needs it together with selectFolder,
     * otherwise it reports failure.
     */
    private EmbyLibraryBean.Data selectLibrary;
    /**
     * Sub-folder picked in the mapping dialog; it is set before the file browser opens so the
     * browse result can be tied to it.
     */
    private EmbyLibraryFolderBean.Data.SubFolder selectFolder;
    /**
     * Cached folder tree, replaced wholesale by getLibraryFolder and read by getFolderList to fill
     * the dialog.
     */
    private List<EmbyLibraryFolderBean.Data> libraryFolderList = new ArrayList<>();
    /**
     * Cached mappings from folder ids to chosen paths, replaced by getLibraryMapPath and looked up
     * by getMapPath.
     */
    private List<EmbyLibraryMapPathBean.Data> libraryMapPathList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = ActivityEmbySettingBinding.inflate(getLayoutInflater());
        setContentView(settingBinding.getRoot());
        // Registered so that logout's closeAllActivities call also reaches this screen.
        ActivityManager.getInstance().addActivity(this);
        initView();
    }

    /**
     * Loads the library list into the adapter; a null body or null data leaves the list as it was,
     * and network failures are ignored.
     */
    private void getLibrary() {
        EmbyApi.getInstance(this).getEmbyLibraryList().enqueue(new Callback<EmbyLibraryBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                EmbyLibraryBean libraryBean = response.body();
                if (libraryBean != null && libraryBean.getData() != null) {
                    libraryAdapter.setList(libraryBean.getData());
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
                EmbyLibraryFolderBean libraryFolderBean = response.body();
                // Only a status of 200 replaces the cache; clearing before addAll keeps entries
                // from piling up across refreshes, and any other reply keeps the previous list.
                if (libraryFolderBean != null && libraryFolderBean.getStatus() == 200) {
                    libraryFolderList.clear();
                    libraryFolderList.addAll(libraryFolderBean.getData());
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
                EmbyLibraryMapPathBean mapPathBean = response.body();
                // Same replace-on-200 rule as the folder cache, so a failed or rejected refresh
                // keeps the previous mappings.
                if (mapPathBean != null && mapPathBean.getStatus() == 200) {
                    libraryMapPathList.clear();
                    libraryMapPathList.addAll(mapPathBean.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryMapPathBean> call, Throwable t) {
            }
        });
    }

    private void initView() {
        settingBinding.tvChangeServer.setOnClickListener(this);
        settingBinding.tvChangeUser.setOnClickListener(this);
        settingBinding.tvLogout.setOnClickListener(this);
        settingBinding.back.setOnClickListener(this);

        // Both labels come from the "config" preferences; a missing key shows an empty text.
        final String userName = SPUtil.getString(this, "config", "emby_user_name", "");
        settingBinding.tvUserName.setText(userName);

        final String embyServerName = SPUtil.getString(this, "config", "emby_server_name", "");
        settingBinding.tvChangeServer.setText(embyServerName);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_change_server) {
            // choose=true is passed to EmbyServerActivity, the same extra that a successful logout
            // sends.
            startActivity(new Intent(this, EmbyServerActivity.class).putExtra("choose", true));
        } else if (id == R.id.tv_change_user) {
            // The login screen receives the saved server address as serverIp, or an empty string
            // if none is stored.
            final String serverIp = SPUtil.getString(this, "config", "emby_server_ip", "");
            startActivity(new Intent(this, EmbyLoginActivity.class).putExtra("serverIp", serverIp));
        } else if (id == R.id.tv_logout) {
            showLogoutDialog();
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Logout runs only from the dialog's confirm callback; dismissing the dialog sends no request.
     */
    private void showLogoutDialog() {
        new ConfirmDialog<>(this)
                .setTip(R.string.emby_logout)
                .setMessage(R.string.emby_logout_tip)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View dialog, Object t) {
                        logout();
                    }
                })
                .show();
    }

    private void logout() {
        EmbyApi.getInstance(this).logoutEmbyUser().enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean moonBase = response.body();
                // Only a 200 status acts: the server chooser is started and the toast shown first,
                // then ActivityManager closes the activities it tracks, which include this one
                // since onCreate registered it. Other statuses and network failures show nothing
                // and stay on this screen.
                if (moonBase != null && moonBase.getStatus() == 200) {
                    Intent intent = new Intent(EmbySettingActivity.this, EmbyServerActivity.class);
                    intent.putExtra("choose", true);
                    startActivity(intent);
                    ToastUtil.showToast(EmbySettingActivity.this, R.string.logged_out);
                    ActivityManager.getInstance().closeAllActivities();
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClick(View view, List<EmbyLibraryBean.Data> list, int position) {
        // The assignment inside the call records the tapped library for addMapPath before the
        // dialog opens.
        showFolderDialog(selectLibrary = list.get(position));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one browse() sets; a missing intent or a null URI adds
        // nothing.
        if (data != null && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                // The URI's full string form is sent as the map path.
                addMapPath(uri.toString());
            }
        }
    }

    private void addMapPath(final String path) {
        // Both selections must exist; otherwise the failure toast shows and no request is made.
        if (selectFolder == null || selectLibrary == null) {
            ToastUtil.showToast(EmbySettingActivity.this, getString(R.string.operate_fail));
            return;
        }
        // Arguments in order: sub-folder id, library server id, library id, the chosen path, then
        // the sub-folder's own path.
        EmbyApi.getInstance(this).addEmbyMapPath(selectFolder.getId(), selectLibrary.getServerId(),
                selectLibrary.getId(), path, selectFolder.getPath()).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean embyBaseBean = response.body();
                if (embyBaseBean != null && embyBaseBean.getStatus() == 200) {
                    ToastUtil.showToast(EmbySettingActivity.this, getString(R.string.operate_success));
                    // Both caches are refetched so the next dialog reflects the new mapping; the
                    // two requests run independently and may finish in either order.
                    getLibraryMapPath();
                    getLibraryFolder();
                } else {
                    ToastUtil.showToast(EmbySettingActivity.this, getString(R.string.operate_fail));
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                ToastUtil.showToast(EmbySettingActivity.this, getString(R.string.operate_fail));
            }
        });
    }

    private void browse(String title) {
        // Request code 1 is set both on the builder and in startActivityForResult, and
        // onActivityResult checks for it.
        Intent intent = new FileBrowse(this).setFilter(3)
                .setTitle(title)
                .setTargets(1)
                .setRequestCode(1)
                .generateIntent();
        startActivityForResult(intent, 1);
    }

    private void showFolderDialog(EmbyLibraryBean.Data library) {
        // Built from the cached lists, so it shows whatever the last refresh loaded; an empty
        // cache gives an empty dialog.
        final List<EmbyLibraryFolderBean.Data.SubFolder> subFolderList = getFolderList(library.getId());
        new EmbyLibraryMapDialog(this, library.getName(), subFolderList)
                .setOnMapDialogClickListener(new EmbyLibraryMapDialog.OnMapDialogClickListener() {
                    @Override
                    public void onClick(EmbyLibraryFolderBean.Data.SubFolder item) {
                        // The folder is remembered before leaving for the browser, because the
                        // result only arrives later in onActivityResult; the folder name becomes
                        // the browser title.
                        selectFolder = item;
                        browse(item.getName());
                    }
                })
                .show();
    }

    private List<EmbyLibraryFolderBean.Data.SubFolder> getFolderList(final String id) {
        final List<EmbyLibraryFolderBean.Data.SubFolder> subFolderList = new ArrayList<>();
        for (EmbyLibraryFolderBean.Data data : libraryFolderList) {
            if (TextUtils.equals(data.getId(), id)) {
                subFolderList.addAll(data.getSubFolders());
            }
        }
        for (EmbyLibraryFolderBean.Data.SubFolder subFolder: subFolderList) {
            final String mapPath = getMapPath(subFolder.getId());
            if (!TextUtils.isEmpty(mapPath)) {
                // The sub-folders are the same objects held in libraryFolderList, so setPath
                // changes the cached entry in place; a suffix added earlier is dropped first.
                final String path = subFolder.getPath();
                final int end = path == null ? -1 : path.indexOf("&&");
                subFolder.setPath((end < 0 ? path : path.substring(0, end)) + "&&" + mapPath);
            }
        }
        return subFolderList;
    }

    /**
     * Scans all mappings and keeps the last one whose item id matches; it returns "" when none
     * does, which getFolderList treats as unmapped.
     */
    private String getMapPath(final String id) {
        String mapPath = "";
        for (EmbyLibraryMapPathBean.Data data : libraryMapPathList) {
            if (TextUtils.equals(data.getItemId(), id)) {
                mapPath = data.getMapPath();
            }
        }
        return mapPath;
    }

}
