/*
 * Shows a "more" menu for a whole playlist: its name, its creator's nickname and its cover, with
 * three queue actions. Each action sends one HTTP GET to the device with playType=1 and the
 * playlist id. Unlike the song menu, it does no login-token check and no playability check before
 * sending.
 */
package com.zalnorel.neteasecloud.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.MenuInfo;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogMenuBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 歌单MoreDialog
 *
 */
public class NeteasePlaylistDialog extends NeteaseMenuDialog {
    private Context context;
    /**
     * The device whose control URL is built by Utils.toUrl for every queue request.
     */
    private ZcpDevice device;
    private Playlist mPlaylist;

    public NeteasePlaylistDialog(Context context, ZcpDevice device, Playlist mPlaylist) {
        super(context);
        this.context = context;
        this.device = device;
        this.mPlaylist = mPlaylist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initView, which writes the title, subtitle and cover into
        // it.
        mBinding = NeteaseDialogMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // The header uses only playlist fields; the creator's nickname fills the subtitle.
        mBinding.title.setText(mPlaylist.getName());
        mBinding.subInfo.setText(mPlaylist.getCreatorNickName());
        GlideApp.with(context).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.icon);
    }

    @Override
    protected List<MenuInfo> createMenus() {
        List<MenuInfo> menuList = new ArrayList<>();
        // These use the same type codes as the song menu: play now, add next, add to end.
        menuList.add(new MenuInfo(MenuInfo.TYPE_NOW_PLAY, context.getString(R.string.menu_all_tracks_play_now)));
        menuList.add(new MenuInfo(MenuInfo.TYPE_NEXT_PLAY, context.getString(R.string.menu_all_tracks_add_to_nextplay)));
        menuList.add(new MenuInfo(MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY, context.getString(R.string.menu_all_tracks_add_to_lastplay)));
        return menuList;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // The three queue types are the only entries this dialog creates, so they are the only
        // ones handled.
        switch (menuInfo.getType()) {
            case MenuInfo.TYPE_NOW_PLAY:
            case MenuInfo.TYPE_NEXT_PLAY:
            case MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY:

                // This maps next play → 1, play last → 2, play now → 3 for the request's type
                // parameter.
                int type = -1;
                if (menuInfo.getType() == MenuInfo.TYPE_NEXT_PLAY) {
                    type = 1;
                } else if (menuInfo.getType() == MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY) {
                    type = 2;
                } else if (menuInfo.getType() == MenuInfo.TYPE_NOW_PLAY) {
                    type = 3;
                }
                // For example, add to end gives type=2 and the query ends with
                // playType=1&listId=<id>&type=2.
                String api = String.format("/SelnoliaMusicControl/v2/addNeteaseCloudMusicListToPlayQueue?playType=1&listId=%s&type=%s", mPlaylist.getId(), type);
                OkGo.get(Utils.toUrl(device, api)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only status 403 shows feedback, using the server's msg on the main
                            // looper. Other statuses give no message, and JSON errors are only
                            // logged.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 403) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(context, msg);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }
}
