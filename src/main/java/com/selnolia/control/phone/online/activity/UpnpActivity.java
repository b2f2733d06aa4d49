/*
 * Browses device and folder listings for a network source chosen by the "netType" extra. It sends
 * play, queue and WebDAV-server commands to the connected device as HTTP GET requests built with
 * Utils.toUrl(getDevice(), ...). initData reads netType, the stored sort order and an optional
 * starting folder, and initView depends on those values to pick the first fragment: a folder from
 * a passed FileListBean, a folder from url/id extras, or the device list. Title-bar buttons reach
 * the fragments through the fragment manager, and mode, mSort and netType go into every request
 * URL built here.
 */
package com.selnolia.control.phone.online.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.dialog.CreateWebDavServerDialog;
import com.selnolia.control.phone.online.dialog.SortWindow;
import com.selnolia.control.phone.online.fragment.UpnpDeviceFragment;
import com.selnolia.control.phone.online.fragment.UpnpItemFragment;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpnpActivity extends OnlineBaseActivity implements View.OnClickListener, SortWindow.OnSortListener {

    /**
     * Title-bar buttons: sort appears only after entering a folder with netType 4 or 5, add only
     * at start with netType 5, and more is toggled by showMenu.
     */
    public ImageView mMenuMore, mMenuSort, mMenuAdd;
    /**
     * Network source type from the launching intent, sent as netType in every request; value 5
     * also appends the folder id to play and queue URLs and shows the add-WebDAV button.
     */
    private int netType;
    /**
     * Sent unchanged as the mode parameter of every play and queue request; it starts at 0 and is
     * public, so other code may change it before a request.
     */
    public int mode = 0;
    /**
     * Sort order persisted under key "baidu_sort" in the "config" preferences, sent as sort in
     * requests and updated by onSort.
     */
    private int mSort;
    /**
     * True only when the screen was opened with a FileListBean extra; read through isInSearch().
     */
    private boolean isInSearch = false;
    private String did;
    private CreateWebDavServerDialog createWebDavServerDialog;
    private UpnpDeviceBean.FileListBean fileListBean;

    @Override
    protected void initData() {
        netType = getIntent().getIntExtra("netType", 0);
        mSort = (int) SPUtil.get(this, "config", "baidu_sort", 0);
        // driveId is read only together with a FileListBean; otherwise did stays null.
        if (getIntent().getSerializableExtra("fileListBean") != null) {
            fileListBean = (UpnpDeviceBean.FileListBean) getIntent().getSerializableExtra("fileListBean");
            did = getIntent().getStringExtra("driveId");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upnp;
    }

    @Override
    public void initView() {
        boolean isFileList = getIntent().getBooleanExtra("isFileList", false);
        String title = getIntent().getStringExtra("title");
        mMenuSort = findViewById(R.id.title_menu_sort);
        mMenuAdd = findViewById(R.id.title_menu_add);
        mMenuMore = findViewById(R.id.title_menu_more);
        mMenuMore.setOnClickListener(this);

        mMenuSort.setVisibility(View.GONE);

        if (netType == 5) {
            mMenuAdd.setVisibility(View.VISIBLE);
            mMenuAdd.setOnClickListener(this);
        }

        if (fileListBean != null) {
            isInSearch = true;
            String folderName = fileListBean.getName();
            String fromUrl = fileListBean.getUrl();
            long id = fileListBean.getId();
            // A passed folder opens directly, using the folder's own url, name and id plus the
            // driveId extra.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, UpnpItemFragment.newInstance(fromUrl, folderName, netType, id, did)).commit();

        } else if (isFileList) {
            String url = getIntent().getStringExtra("url");
            long id = getIntent().getLongExtra("id", 0);
            // A url/id listing without a drive: driveId is sent as an empty string.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, UpnpItemFragment.newInstance(url, title, netType, id, "")).commit();
        } else {
            // No folder given, so the screen starts from the device list for this netType.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, UpnpDeviceFragment.newInstance(title, netType)).commit();
        }


    }

    public void playAudio(String requestUrl, UpnpDeviceBean.FileListBean fileListBean) {
        String pathUrl = fileListBean.getPlayJson();
        long id = fileListBean.getId();
        String file_id = fileListBean.getFile_id();

        // ISO files are resolved first: the device reports whether the file is ISO music, and the
        // answer picks isoType 1 (yes) or 2 (no) for play. Files that are not ISO, or whose source
        // lacks ISO support, play at once without isoType.
        if (fileListBean.isSupportIsoPlay() && fileListBean.isISO()) {
            OkGo.get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType=" + netType + "&fileId=" + file_id + "&isNewVersion=1" + "&driveId=" + fileListBean.getDriveId())).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, okhttp3.Response response) {
                    // An unsuccessful response plays nothing and shows nothing. A body without
                    // "isISOMusic" plays nothing and shows a failure message.
                    if (response.isSuccessful()) {
                        try {
                            boolean isISOMusic = new JSONObject(s).getBoolean("isISOMusic");
                            if (isISOMusic) {
                                play(requestUrl, pathUrl, id, fileListBean.getDriveId(), 1);
                            } else {
                                play(requestUrl, pathUrl, id, fileListBean.getDriveId(), 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(R.string.operate_fail);
                        }

                    }
                }
            });
        } else {
            play(requestUrl, pathUrl, id, fileListBean.getDriveId());
        }
    }

    public void addPlayAudio(String requestUrl, UpnpDeviceBean.FileListBean fileListBean, int type) {
        String pathUrl = fileListBean.getPlayJson();
        long id = fileListBean.getId();
        String file_id = fileListBean.getFile_id();
        String driveId = fileListBean.getDriveId();

        // Same ISO lookup as playAudio, but it queues with isoType 1 or 2, and a failed or
        // malformed reply is only logged, with no message to the user. isDirectory is always 0
        // from this entry point.
        if (fileListBean.isSupportIsoPlay() && fileListBean.isISO()) {
            OkGo.get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType=" + netType + "&fileId=" + file_id + "&isNewVersion=1" + "&driveId=" + fileListBean.getDriveId())).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, okhttp3.Response response) {
                    if (response.isSuccessful()) {
                        try {
                            boolean isISOMusic = new JSONObject(s).getBoolean("isISOMusic");
                            if (isISOMusic) {
                                addAndPlay(requestUrl, pathUrl, id, type, 0, driveId, 1);
                            } else {
                                addAndPlay(requestUrl, pathUrl, id, type, 0, driveId, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } else {
            addAndPlay(requestUrl, pathUrl, id, type, 0, driveId);
        }
    }

    /***
     * 用于添加后播放
     * @param requestUrl 播放地址
     * @param pathUrl 包含歌词图片等信息
     * @param id 本地或者网络映射的文件夹id号
     * @param type 类型
     * @param isDirectory 是否是文件夹
     * @param driveId 对应nettype 各自的id 设备标识符等
     */
    public void addAndPlay(String requestUrl, String pathUrl, long id, int type, int isDirectory, String driveId) {
        // Both values are URL-encoded as UTF-8 before going into the query, e.g. "a b/c" becomes
        // "a+b%2Fc"; if encoding throws, the raw strings are sent.
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the netType, pathUrl and playJson part passes through Utils.toUrl; the remaining
        // parameters, driveId included, are appended as they are, without encoding.
        String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/addWebServerMusicListToPlayQueue?netType=" + netType + "&pathUrl=" + requestUrl + "&playJson=" + pathUrl) + "&mode=" + mode + "&sort=" + mSort + "&type=" + type + "&isDirectory=" + isDirectory + "&isNewVersion=1" + "&driveId=" + driveId;
        // For netType 5 the folder id is appended as well.
        if (netType == 5) {
            url = url + "&id=" + id;
        }
        Log.i("zxs", "addAndPlay: url = " + url);
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                // Success is shown only for a successful HTTP response; a failure gives no
                // feedback.
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /***
     * 用于添加后播放
     * @param requestUrl 播放地址
     * @param pathUrl 包含歌词图片等信息
     * @param id 本地或者网络映射的文件夹id号
     * @param type 类型
     * @param isDirectory 是否是文件夹
     * @param driveId 对应nettype 各自的id 设备标识符等
     */
    public void addAndPlay(String requestUrl, String pathUrl, long id, int type, int isDirectory, String driveId, int isoType) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Differs from the six-argument overload only by adding isoType and a fixed playMode of 0.
        String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/addWebServerMusicListToPlayQueue?netType=" + netType + "&pathUrl="
                + requestUrl + "&playJson=" + pathUrl) + "&mode=" + mode + "&sort=" + mSort + "&type="
                + type + "&isDirectory=" + isDirectory + "&isNewVersion=1" + "&driveId="
                + driveId + "&isoType=" + isoType + "&playMode=" + 0;
        if (netType == 5) {
            url = url + "&id=" + id;
        }
        Log.i("zxs", "addAndPlay: url = " + url);
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /***
     * 用于立即播放
     * @param requestUrl 播放地址
     * @param pathUrl 包含歌词图片等信息
     * @param id 本地或者网络映射的文件夹id号
     * @param driveId 对应nettype 各自的id 设备标识符等
     */
    private void play(String requestUrl, String pathUrl, long id, String driveId, int isoType) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Immediate play uses playWebServerMusicList and, unlike the queue requests, sends no type
        // or isDirectory; isoType and playMode 0 are added for ISO files.
        String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/playWebServerMusicList?netType=" + netType
                + "&pathUrl=" + requestUrl + "&playJson=" + pathUrl) + "&mode=" + mode + "&sort=" + mSort + "&isNewVersion=1" + "&driveId=" + driveId + "&isoType=" + isoType + "&playMode=" + 0;

        if (netType == 5) {
            url = url + "&id=" + id;
        }

        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }


    /***
     * 用于立即播放
     * @param requestUrl 播放地址
     * @param pathUrl 包含歌词图片等信息
     * @param id 本地或者网络映射的文件夹id号
     * @param driveId 对应nettype 各自的id 设备标识符等
     */
    private void play(String requestUrl, String pathUrl, long id, String driveId) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-ISO variant of play: the same request without isoType and playMode.
        String url = Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/playWebServerMusicList?netType=" + netType + "&pathUrl=" + requestUrl + "&playJson=" + pathUrl) + "&mode=" + mode + "&sort=" + mSort + "&isNewVersion=1" + "&driveId=" + driveId;
        if (netType == 5) {
            url = url + "&id=" + id;
        }

        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, okhttp3.Response response) {
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }

    public void intoItem(UpnpDeviceBean.FileListBean bean) {
        showProgress();
        // Entering a folder hides the add button; sorting is offered only for netType 4 and 5.
        mMenuAdd.setVisibility(View.GONE);
        if (netType == 4 || netType == 5) {
            mMenuSort.setVisibility(View.VISIBLE);
            mMenuSort.setOnClickListener(this);
        }
        String title = bean.getName();
        String url = bean.getUrl();
        long id = bean.getId();
        UpnpItemFragment fragment = UpnpItemFragment.newInstance(url, title, netType, id, bean.getDriveId());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged and put on the back stack under its url, so Back returns to the
        // previous listing.
        transaction.add(fragment, url);
        transaction.addToBackStack(url);
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void showMenu(boolean showMenu) {
        // Only the more button is affected; sort and add keep their current visibility.
        mMenuMore.setVisibility(showMenu ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_menu_sort) {
            // The window opens with the current sort selected and reports the choice back through
            // onSort.
            SortWindow sortWindow = new SortWindow(getApplicationContext(), mSort);
            sortWindow.setListener(this);
            sortWindow.showAsDropDown(v);
        } else if (v.getId() == R.id.title_menu_more) {

            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // The last fragment in the manager's list is taken as the one on screen and receives
            // the menu click; fragments of other types are ignored.
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof UpnpDeviceFragment) {
                ((UpnpDeviceFragment) fragment).onMenuClick();
            } else if (fragment instanceof UpnpItemFragment) {
                ((UpnpItemFragment) fragment).onMenuClick();
            }
        } else if (v.getId() == R.id.title_menu_add) {
            // The dialog is kept in a field so the response callback can dismiss it after the
            // server is added.
            createWebDavServerDialog = new CreateWebDavServerDialog(this, new CreateWebDavServerDialog.OnWebdavConfirmListener() {
                @Override
                public void onConfirm(String name, String dDefaultServer, boolean isHttps, String dPort, String dUser, String dPwd) {
                    String url = Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/addWebDavServer");
                    // Each text field is URL-encoded by encodeParam; isHttps is appended as true
                    // or false.
                    String targetUrl = url + "?serverName=" + encodeParam(name) + "&serverAddress=" + encodeParam(dDefaultServer) + "&port=" + encodeParam(dPort) + "&userName=" + encodeParam(dUser) + "&passWord=" + encodeParam(dPwd) + "&isHttps=" + isHttps;
                    showProgress();
                    OkGo.get(targetUrl).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, okhttp3.Response response) {
                            try {
                                JSONObject object = new JSONObject(s);
                                // On status 200 every UpnpDeviceFragment reloads its data so the
                                // new server appears, and the dialog closes; otherwise it stays
                                // open and a failure message is shown. The progress bar is hidden
                                // in both cases and also when the reply is not valid JSON.
                                int status = object.getInt("status");
                                if (status == 200) {//添加服务器成功
                                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                                    for (Fragment f : fragmentList) {
                                        if (f instanceof UpnpDeviceFragment) {
                                            ((UpnpDeviceFragment) f).initData();
                                        }
                                    }
                                    createWebDavServerDialog.dismiss();
                                } else {
                                    toast(R.string.operate_fail);
                                }
                                hideProgress();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideProgress();
                                toast(R.string.operate_fail);
                            }
                        }
                    });

                }
            });
            createWebDavServerDialog.show();


        }
    }

    @Override
    public void onSort(int sort) {
        // The new order is stored in preferences so later visits start with it, pushed to every
        // UpnpItemFragment, and used by later play and queue URLs.
        mSort = sort;
        SPUtil.put(this, "config", "baidu_sort", mSort);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentList) {
            if (f instanceof UpnpItemFragment) {
                ((UpnpItemFragment) f).setSort(sort);
            }
        }
    }

    @Override
    public void showProgress() {
        // The bar is looked up on each call; ContentLoadingProgressBar delays showing and stays
        // visible for a minimum time, so very short loads may never flash it.
        ContentLoadingProgressBar progressBar = findViewById(R.id.progress);
        progressBar.show();
    }

    public void hideProgress() {
        ContentLoadingProgressBar progressBar = findViewById(R.id.progress);
        progressBar.hide();
    }

    private static String encodeParam(String value) {
        // A null value stays null, and string concatenation then writes the text "null" into the
        // query; an encoding failure returns the value unencoded.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    public boolean isInSearch() {
        return isInSearch;
    }
}
