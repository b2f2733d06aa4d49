/*
 * Drives a settings page for one of two media-server kinds, chosen by the type argument: it shows
 * the stored user and server names and routes taps to server switching, re-login or a confirmed
 * logout. It also links a library subfolder to a locally picked path in a chain: a library tap
 * stores selectLibrary and opens a subfolder dialog, picking a subfolder stores selectFolder and
 * launches a file browser, and the browser's result is posted to the server with both selections.
 * Folder and mapped-path lists are filled by separate asynchronous calls and read when the dialog
 * is built.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbySettingBinding;
import com.selnolia.control.phone.online.dialog.ConfirmDialog;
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

public class SettingFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyLibraryBean.Data> {
    private ActivityEmbySettingBinding settingBinding;
    private EmbyLibraryAdapter libraryAdapter;
    /**
     * Starts empty, so a dialog opened before any folder response lists no subfolders; replaced
     * wholesale on each successful load.
     */
    private List<EmbyLibraryFolderBean.Data> libraryFolderList = new ArrayList<>();
    /**
     * Starts empty, so getMapPath returns "" for every id until a map-path response with status
     * 200 arrives.
     */
    private List<EmbyLibraryMapPathBean.Data> libraryMapPathList = new ArrayList<>();
    private EmbyLibraryBean.Data selectLibrary;
    private EmbyLibraryFolderBean.Data.SubFolder selectFolder;
    /**
     * Any value other than 0 selects the jelly_* preference keys below.
     */
    private int type;//0 emby,1jelly

    /**
     * The type travels in the arguments bundle, which the framework keeps across fragment
     * recreation, and is read back in initView.
     */
    public static SettingFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        settingBinding = ActivityEmbySettingBinding.inflate(inflater, container, false);
        initView();
        return settingBinding.getRoot();
    }

    private void getLibrary() {
        EmbyApi.getInstance(requireContext()).getEmbyLibraryList().enqueue(new Callback<EmbyLibraryBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryBean> call, Response<EmbyLibraryBean> response) {
                EmbyLibraryBean embyLibraryBean = response.body();
                // Only null checks guard this call, unlike the two loaders below, which also
                // require status 200; a failed call leaves the adapter's current list in place.
                if (embyLibraryBean != null && embyLibraryBean.getData() != null) {
                    libraryAdapter.setList(embyLibraryBean.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryBean> call, Throwable t) {

            }
        });
    }

    private void getLibraryFolder() {
        EmbyApi.getInstance(requireContext()).getEmbyLibraryFolder().enqueue(new Callback<EmbyLibraryFolderBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryFolderBean> call, Response<EmbyLibraryFolderBean> response) {
                EmbyLibraryFolderBean embyLibraryFolderBean = response.body();
                // response.body() is null for an unsuccessful HTTP response, so this check also
                // covers HTTP errors; failures in onFailure leave the previous list untouched.
                if (embyLibraryFolderBean != null && embyLibraryFolderBean.getStatus() == 200) {
                    // Cleared before adding so a reload replaces rather than duplicates entries.
                    libraryFolderList.clear();
                    libraryFolderList.addAll(embyLibraryFolderBean.getData());
                }
            }

            @Override
            public void onFailure(Call<EmbyLibraryFolderBean> call, Throwable t) {

            }
        });
    }

    private void getLibraryMapPath() {
        EmbyApi.getInstance(requireContext()).getEmbyMapPathList().enqueue(new Callback<EmbyLibraryMapPathBean>() {
            @Override
            public void onResponse(Call<EmbyLibraryMapPathBean> call, Response<EmbyLibraryMapPathBean> response) {
                EmbyLibraryMapPathBean embyLibraryMapPathBean = response.body();
                if (embyLibraryMapPathBean != null && embyLibraryMapPathBean.getStatus() == 200) {
                    libraryMapPathList.clear();
                    libraryMapPathList.addAll(embyLibraryMapPathBean.getData());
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
        // getInt falls back to 0 when the key is absent.
        type = getArguments().getInt("type", 0);
        // Example: type 1 reads "jelly_user_name" from the "config" preferences, and an unset key
        // shows an empty name.
        String name = SPUtil.getString(requireContext(), "config", type == 0 ? "emby_user_name" : "jelly_user_name", "");
        settingBinding.tvUserName.setText(name);
        String server = SPUtil.getString(requireContext(), "config", type == 0 ? "emby_server_name" : "jelly_server_name", "");
        settingBinding.tvChangeServer.setText(server);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_server) {
            switchFragment(EmbyServerFragment.newInstance(true));
        } else if (v.getId() == R.id.tv_change_user) {
            // The login screen is seeded with the stored server address for the current type, or
            // "" when none is stored.
            String url = SPUtil.getString(requireContext(), "config", type == 0 ? "emby_server_ip" : "jelly_server_ip", "");
            switchFragment(EmbyLoginFragment.newInstance(url));
        } else if (v.getId() == R.id.tv_logout) {
            showLogoutDialog();
        } else if (v.getId() == R.id.back) {
            remove();
        }
    }

    private void showLogoutDialog() {
        new ConfirmDialog<>(requireContext()).setTip(R.string.emby_logout).setMessage(R.string.emby_logout_tip)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View v, Object extra) {
                        logout();
                    }
                }).show();
    }

    /**
     * Navigation happens only after the server reports status 200, and only while this page is
     * still shown. In landscape the server screen
     * replaces this fragment in place. In portrait the server screen opens as a new activity and
     * then all tracked activities are closed.
     */
    private void logout() {
        EmbyApi.getInstance(requireContext()).logoutEmbyUser().enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                // requireContext below throws if the fragment has been detached while the request
                // was in flight, so the callback stops here instead.
                if (!isAdded()) return;
                EmbyBaseBean embyBaseBean = response.body();
                if (embyBaseBean != null && embyBaseBean.getStatus() == 200) {
                    if (ScreenUtils.isLand(getContext())) {
                        switchFragment(EmbyServerFragment.newInstance(false));
                    } else {
                        Intent intent = new Intent(requireContext(), EmbyServerActivity.class).putExtra("choose", true);
                        startActivity(intent);
                        ActivityManager.getInstance().closeAllActivities();
                    }
                    // Shown on both branches, after navigation has been started.
                    ToastUtil.showToast(requireContext(), R.string.logged_out);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemClick(View view, List<EmbyLibraryBean.Data> list, int position) {
        // Stored for addMapPath, which needs the library's id and server id once the file browser
        // returns.
        selectLibrary = list.get(position);
        showFolderDialog(selectLibrary);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one browse passes; resultCode is not consulted, so any
        // returned Intent carrying a data Uri is posted.
        if (data != null && requestCode == 1) {
            Uri uri = data.getData();
            if (uri != null) {
                addMapPath(uri.toString());
            }
        }
    }

    private void addMapPath(String mapPath) {
        // Both selections are set only through the library tap and the subfolder dialog, so a
        // result arriving without that chain is rejected with a failure toast.
        if (selectFolder == null || selectLibrary == null) {
            ToastUtil.showToast(requireContext(), getString(R.string.operate_fail));
            return;
        }
        EmbyApi.getInstance(requireContext()).addEmbyMapPath(selectFolder.getId(), selectLibrary.getServerId(),
                selectLibrary.getId(), mapPath, selectFolder.getPath()).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                if (!isAdded()) return;
                EmbyBaseBean embyBaseBean = response.body();
                if (embyBaseBean != null && embyBaseBean.getStatus() == 200) {
                    ToastUtil.showToast(requireContext(), getString(R.string.operate_success));
                    // Both lists are reloaded so the next dialog shows the new mapping; the two
                    // requests are independent and may complete in either order.
                    getLibraryMapPath();
                    getLibraryFolder();
                } else {
                    ToastUtil.showToast(requireContext(), getString(R.string.operate_fail));
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                // Same detach guard as in onResponse, since the failure callback can also run
                // after the fragment is gone.
                if (isAdded()) ToastUtil.showToast(requireContext(), getString(R.string.operate_fail));
            }
        });
    }

    private void browse(String name) {
        // The same request code 1 is given to the builder and to startActivityForResult, and
        // onActivityResult filters on it.
        startActivityForResult(new FileBrowse(requireActivity()).setFilter(3).setTitle(name).setTargets(1).setRequestCode(1).generateIntent(), 1);
    }

    private void showFolderDialog(EmbyLibraryBean.Data selectLibrary) {
        // Subfolders come from the cached lists, so the dialog reflects whatever the last
        // successful loads returned.
        List<EmbyLibraryFolderBean.Data.SubFolder> list = getFolderList(selectLibrary.getId());
        new EmbyLibraryMapDialog(requireContext(), selectLibrary.getName(), list).setOnMapDialogClickListener(new EmbyLibraryMapDialog.OnMapDialogClickListener() {
            @Override
            public void onClick(EmbyLibraryFolderBean.Data.SubFolder selectedFolder) {
                // Kept on the fragment because the browser result arrives later in
                // onActivityResult, not in this callback.
                selectFolder = selectedFolder;
                browse(selectedFolder.getName());
            }
        }).show();
    }

    private List<EmbyLibraryFolderBean.Data.SubFolder> getFolderList(String id) {
        List<EmbyLibraryFolderBean.Data.SubFolder> list = new ArrayList<>();
        // Every folder entry whose id equals the library id contributes its subfolders;
        // TextUtils.equals also treats two null ids as equal.
        for (EmbyLibraryFolderBean.Data data : libraryFolderList) {
            if (TextUtils.equals(data.getId(), id)) {
                list.addAll(data.getSubFolders());
            }
        }

        // The SubFolder objects added here are the same instances held in libraryFolderList, so
        // setPath changes the cached data too.
        for (EmbyLibraryFolderBean.Data.SubFolder subFolder : list) {
            String mapPath = getMapPath(subFolder.getId());
            if (!TextUtils.isEmpty(mapPath)) {
                // A suffix added at an earlier opening is dropped first.
                String path = subFolder.getPath();
                int end = path == null ? -1 : path.indexOf("&&");
                // Example: path "/media/movies" with mapPath "m1" becomes "/media/movies&&m1"; on
                // the next opening, indexOf finds "&&" at 13, the path is cut back to
                // "/media/movies" and "&&m1" is appended again, so suffixes never pile up.
                subFolder.setPath((end < 0 ? path : path.substring(0, end)) + "&&" + mapPath);
            }
        }
        return list;
    }

    private String getMapPath(String id) {
        String mapPath = "";
        // The loop does not stop at the first match, so when several entries share an item id the
        // last one's mapPath wins.
        for (EmbyLibraryMapPathBean.Data data : libraryMapPathList) {
            if (TextUtils.equals(data.getItemId(), id)) {
                mapPath = data.getMapPath();
            }
        }
        return mapPath;
    }
}
