/*
 * Runs a screen for browsing network file sources. It stacks a device list or a file list as child
 * fragments and sends play, enqueue and add-server commands to the connected device as HTTP GET
 * requests. initData picks the first child from the arguments, intoItem stacks a file-list child
 * on top, and the toolbar "more" button forwards to whichever child was added last. The netType
 * read from the arguments and the persisted sort order mSort go into every play and queue URL, so
 * initData has to run before any of those calls. ISO entries first get a server check whose answer
 * picks isoType 1 or 2.
 */
package com.selnolia.control.phone.online.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.dialog.CreateWebDavServerDialog;
import com.selnolia.control.phone.online.dialog.SortWindow;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UpnpFragment extends OnlineBaseFragment implements View.OnClickListener, SortWindow.OnSortListener {

    /**
     * Set from the arguments in initData. A value of 5 shows the add button and appends &id= to
     * play and queue URLs; 4 or 5 shows the sort button in intoItem.
     */
    private int netType;
    /**
     * Sent as &mode= in every play and queue URL. It starts at 0 and nothing in this class changes
     * it.
     */
    public int mode = 0;
    /**
     * Loaded from shared preferences in initData, replaced by onSort and sent as &sort= in every
     * play and queue URL.
     */
    private int mSort;
    public ImageView mMenuSort;
    public ImageView mMenuAdd;
    public ImageView mMenuMore;
    /**
     * Kept in a field so the success callback of the add request can dismiss the dialog that
     * started it.
     */
    private CreateWebDavServerDialog createWebDavServerDialog;

    /**
     * Only title and netType are stored. isFileList is left unset, so initData falls back to false
     * and shows the device list first.
     */
    public static UpnpFragment newInstance(String title,int type){
        Bundle b = new Bundle();
        b.putString("title",title);
        b.putInt("netType", type);
        UpnpFragment fragment = new UpnpFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upnp;
    }

    @Override
    public void initView() {
        // The sort button stays hidden until intoItem shows it. The add button gets its listener
        // in initData, because that depends on netType.
        mMenuSort = (ImageView) mView.findViewById(R.id.title_menu_sort);
        mMenuAdd = (ImageView) mView.findViewById(R.id.title_menu_add);
        mMenuMore = (ImageView) mView.findViewById(R.id.title_menu_more);
        mMenuSort.setVisibility(View.GONE);
        mMenuMore.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The file-list branch passes an empty driveId, while intoItem passes the entry's own
        // driveId.
        netType = getArguments().getInt("netType",0);
        mSort = (int) SPUtil.get(requireContext(), "config", "baidu_sort", 0);
        boolean isFileList = getArguments().getBoolean("isFileList",false);
        String title = getArguments().getString("title","");
        if (isFileList){
            String url = getArguments().getString("url");
            long id = getArguments().getLong("id",0);
            switchFragment(UpnpItemFragment.newInstance(url,title,netType,id,""));
        }else{
            switchFragment(UpnpDeviceFragment.newInstance(title,netType));
        }
        // Only netType 5 gets the add-server button, which opens the dialog handled in onClick.
        if (netType == 5){
            mMenuAdd.setVisibility(View.VISIBLE);
            mMenuAdd.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        // mMenuSort is only assigned in initView, so the null check skips hiding when that has not
        // run yet.
        if (mMenuSort!=null){
            mMenuSort.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_menu_sort){
            // The window opens with the current sort value preselected, and the user's choice
            // comes back through onSort.
            SortWindow sortWindow = new SortWindow(App.context,mSort);
            sortWindow.setListener(this);
            sortWindow.showAsDropDown(v);
        }else if (v.getId() == R.id.title_menu_more){
            // switchFragment only adds children and never replaces them, so the last entry is the
            // most recently shown one. get(size - 1) throws IndexOutOfBoundsException if no child
            // exists yet.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof UpnpDeviceFragment){
                ((UpnpDeviceFragment) fragment).onMenuClick();
            }else if (fragment instanceof UpnpItemFragment){
                ((UpnpItemFragment) fragment).onMenuClick();
            }
        }else if (v.getId() == R.id.title_menu_add){
            // From how the URL is built, the callback values are server name, address, the https
            // flag b, port, user name and password. Each text value is URL-encoded, and b is
            // appended as true or false.
            createWebDavServerDialog = new CreateWebDavServerDialog(requireContext(),(string1, string2, b, string3, string4, string5) -> {
                String url = Utils.toUrl(getDevice(),"/ZidooMusicControl/v2/addWebDavServer")+"?serverName="+encodeParam(string1)+"&serverAddress="+encodeParam(string2)+"&port="+encodeParam(string3)+"&userName="+encodeParam(string4)+"&passWord="+encodeParam(string5)+"&isHttps="+b;
                showProgress();
                OkGo.<String>get(url).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A status of 200 reloads every device-list child so the new server
                        // appears, then closes the dialog. Any other status only shows a failure
                        // toast. The progress bar is hidden on both branches and on a JSON parse
                        // error.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("status") == 200){
                                List<Fragment> fragments = getChildFragmentManager().getFragments();
                                for (Fragment fragment : fragments) {
                                    if (fragment instanceof UpnpDeviceFragment){
                                        ((UpnpDeviceFragment) fragment).initData();
                                    }
                                }
                                createWebDavServerDialog.dismiss();
                            }else{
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
            });
            createWebDavServerDialog.show();
        }
    }

    /**
     * String.valueOf turns null into "null" before encoding. UTF-8 form encoding turns a space
     * into '+' and "a&b" into "a%26b". If encoding throws, the raw text is sent unchanged.
     */
    private static String encodeParam(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * ISO files are first checked with the server. An isISOMusic of true plays with isoType 1 and
     * false plays with isoType 2. If the request fails or the key is missing, nothing plays and
     * the exception is only printed. Non-ISO files use the play overload without isoType or
     * playMode.
     */
    public void playAudio(String pathUrl, UpnpDeviceBean.FileListBean fileListBean){
        String playJson = fileListBean.getPlayJson();
        long id = fileListBean.getId();
        String file_id = fileListBean.getFile_id();
        if (fileListBean.isSupportIsoPlay() && fileListBean.isISO()){
            OkGo.<String>get(Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType=" + netType + "&fileId=" + file_id+"&isNewVersion=1&driveId="+fileListBean.getDriveId())).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("isISOMusic")){
                                play(pathUrl, playJson,id,fileListBean.getDriveId(),1);
                            }else{
                                play(pathUrl, playJson,id,fileListBean.getDriveId(),2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else{
            play(pathUrl, playJson,id,fileListBean.getDriveId());
        }
    }

    /**
     * Follows the same ISO check as playAudio but enqueues instead of playing, always with
     * isDirectory 0. type is passed through unchanged to the queue request.
     */
    public void addPlayAudio(String pathUrl, UpnpDeviceBean.FileListBean fileListBean,int type){
        String playJson = fileListBean.getPlayJson();
        long id = fileListBean.getId();
        String file_id = fileListBean.getFile_id();
        String driveId = fileListBean.getDriveId();
        if (fileListBean.isSupportIsoPlay() && fileListBean.isISO()){
            OkGo.<String>get(Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType=" + netType + "&fileId=" + file_id+"&isNewVersion=1&driveId="+fileListBean.getDriveId())).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("isISOMusic")){
                                addAndPlay(pathUrl,playJson,id,type,0,driveId,1);
                            }else{
                                addAndPlay(pathUrl,playJson,id,type,0,driveId,2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else{
            addAndPlay(pathUrl,playJson,id,type,0,driveId);
        }

    }

    /**
     * The path and play JSON are URL-encoded before being joined in, and if encoding throws they
     * are sent raw. The path passed to toUrl already holds the first query parameters, and the
     * rest are appended after its result. For example, with netType 5 and id 42 the URL ends with
     * "&isoType=1&playMode=0&id=42".
     */
    public void addAndPlay(String pathUrl,String json,long id,int type,int isDir,String driveId,int isoType){
        try {
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
            json = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // driveId is appended without encoding, unlike pathUrl and json.
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/addWebServerMusicListToPlayQueue?netType=" + netType + "&pathUrl=" + pathUrl + "&playJson=" + json)+"&mode="+mode+"&sort="+mSort+"&type="+type+"&isDirectory="+isDir+"&isNewVersion=1&driveId="+driveId + "&isoType=" + isoType + "&playMode=0";
        if (netType == 5){
            url += "&id="+id;
        }
        Log.i("zxs", "addAndPlay: url = "+url);
        // Only a successful HTTP response shows a toast, and the body is not read.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()){
                    toast(R.string.operate_success);
                }
            }
        });

    }

    /**
     * Builds the same queue request as the overload above but without the isoType and playMode
     * parameters; the non-ISO path in addPlayAudio uses this one.
     */
    public void addAndPlay(String pathUrl,String json,long id,int type,int isDir,String driveId){
        try {
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
            json = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/addWebServerMusicListToPlayQueue?netType=" + netType + "&pathUrl=" + pathUrl + "&playJson=" + json)+"&mode="+mode+"&sort="+mSort+"&type="+type+"&isDirectory="+isDir+"&isNewVersion=1&driveId="+driveId;
        if (netType == 5){
            url += "&id="+id;
        }
        Log.i("zxs", "addAndPlay: url = "+url);
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()){
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /**
     * Plays without ISO handling. Its parameters match the isoType overload below except for the
     * missing isoType and playMode; netType 5 still adds &id=.
     */
    private void play(String pathUrl,String json,long id,String driveId){
        try {
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
            json = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+ netType+"&pathUrl="+pathUrl+"&playJson="+json)+"&mode="+mode+"&sort="+mSort+"&isNewVersion=1&driveId="+driveId;
        if (netType == 5){
            url += "&id="+id;
        }
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()){
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /**
     * Called only from the ISO check in playAudio, with isoType 1 or 2 and playMode fixed at 0.
     */
    private void play(String pathUrl,String json,long id,String driveId,int isoType){
        try {
            pathUrl = URLEncoder.encode(pathUrl, "utf-8");
            json = URLEncoder.encode(json, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+ netType+"&pathUrl="+pathUrl+"&playJson="+json)+"&mode="+mode+"&sort="+mSort+"&isNewVersion=1&driveId="+driveId+"&isoType="+isoType+"&playMode=0";
        if (netType == 5){
            url += "&id="+id;
        }
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()){
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /**
     * The progress bar is shown before the new child is added, and this method does not hide it.
     * The add button is hidden once inside a folder, and sorting is offered only for netType 4 or
     * 5.
     */
    public void intoItem(UpnpDeviceBean.FileListBean fileListBean){
        showProgress();
        mMenuAdd.setVisibility(View.GONE);
        if (netType == 4||netType == 5){
            mMenuSort.setVisibility(View.VISIBLE);
            mMenuSort.setOnClickListener(this);
        }
        String title = fileListBean.getName();
        String url = fileListBean.getUrl();
        long id = fileListBean.getId();
        // The child gets the entry's own url, id and driveId, so requests from that list target
        // this folder.
        switchFragment(UpnpItemFragment.newInstance(url,title,netType,id,fileListBean.getDriveId()));
    }

    /**
     * Child fragments call this to show or hide the "more" button, whose clicks are forwarded back
     * to the topmost child.
     */
    public void showMenu(boolean isShow){
        mMenuMore.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void onSort(int sort) {
        // The new value is saved under the same preference key initData reads, so it survives
        // restarts. It is pushed to every file-list child, including those stacked underneath.
        mSort = sort;
        SPUtil.put(requireContext(), "config", "baidu_sort", sort);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof UpnpItemFragment){
                ((UpnpItemFragment) fragment).setSort(sort);
            }
        }
    }

    @Override
    public void showProgress(){
        // The view is looked up on each call, so it relies on mView being the inflated layout that
        // contains R.id.progress.
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) mView.findViewById(R.id.progress);
        contentLoadingProgressBar.show();
    }

    public void hideProgress(){
        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) mView.findViewById(R.id.progress);
        contentLoadingProgressBar.hide();
    }

    private void switchFragment(Fragment to){
        // add keeps earlier children in the container underneath the new one, and every child
        // shares the tag "upnpHome". This is why onClick takes the last child and onSort loops
        // over all of them.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in,R.anim.left_out).add(R.id.fl_content,to,"upnpHome").commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this fragment is hidden, the progress bar is hidden too, so a spinner left from
        // intoItem or an unfinished request does not remain visible.
        if (hidden){
            hideProgress();
        }
    }
}
