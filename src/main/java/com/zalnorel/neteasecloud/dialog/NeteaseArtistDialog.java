/*
 * A menu dialog for one artist that shows the artist's name, the translated name when there is
 * one, and a cover. createMenus builds three play entries, and onMenu handles them. onMenu sends a
 * GET request to the device's music-control path, asking it to queue the artist's tracks with the
 * chosen action's type number. The request also passes the artistHotType given at construction. A
 * reply with status 403 shows its msg text as a toast on the main thread.
 */
package com.zalnorel.neteasecloud.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.Artist;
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

public class NeteaseArtistDialog extends NeteaseMenuDialog {
    private Context context;
    private ZcpDevice device;
    private Artist mArtist;
    /**
     * The -1 default is always replaced by the constructor argument. It is sent unchanged as the
     * artistHotType query parameter.
     */
    private int artistHotType = -1;

    public NeteaseArtistDialog(Context context, ZcpDevice device, Artist artist, int artistHotType) {
        super(context);
        this.context = context;
        this.device = device;
        this.mArtist = artist;
        this.artistHotType = artistHotType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView, which reads the views of this binding.
        mBinding = NeteaseDialogMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.title.setText(mArtist.getName());
        String transName = mArtist.getTransName();
        // An empty translated name hides the subtitle row instead of showing blank text.
        if (!TextUtils.isEmpty(transName)) {
            mBinding.subInfo.setText(transName);
        } else {
            mBinding.subInfo.setVisibility(View.GONE);
        }
        GlideApp.with(context).load(mArtist.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder).into(mBinding.icon);
    }

    @Override
    protected List<MenuInfo> createMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        // These types must match the cases in onMenu. Any other type falls out of the switch
        // without a request.
        menus.add(new MenuInfo(MenuInfo.TYPE_NOW_PLAY, context.getString(R.string.menu_all_tracks_play_now)));
        menus.add(new MenuInfo(MenuInfo.TYPE_NEXT_PLAY, context.getString(R.string.menu_all_tracks_add_to_nextplay)));
        menus.add(new MenuInfo(MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY, context.getString(R.string.menu_all_tracks_add_to_lastplay)));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        switch (menuInfo.getType()) {
            case MenuInfo.TYPE_NOW_PLAY:
            case MenuInfo.TYPE_NEXT_PLAY:
            case MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY:
                // Same mapping as the album dialog: next play to 1, play last to 2, play now to 3.
                int play_type = -1;
                if (menuInfo.getType() == MenuInfo.TYPE_NEXT_PLAY) {
                    play_type = 1;
                } else if (menuInfo.getType() == MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY) {
                    play_type = 2;
                } else if (menuInfo.getType() == MenuInfo.TYPE_NOW_PLAY) {
                    play_type = 3;
                }
                // playType is fixed at 3 for artists. For example, artist id 7 with hot type 1,
                // choosing play now, gives "...playType=3&listId=7&artistHotType=1&type=3".
                String url = "/SelnoliaMusicControl/v2/addNeteaseCloudMusicListToPlayQueue?playType=3&listId=" + mArtist.getId() + "&artistHotType=" + artistHotType + "&type=" + play_type;
                OkGo.get(Utils.toUrl(device, url)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                       try{
                           // A missing status or msg key throws JSONException, which is caught
                           // below and only logged.
                           JSONObject jsonObject = new JSONObject(s);
                           int status = jsonObject.getInt("status");
                           String msg = jsonObject.getString("msg");
                           if(status == 403){
                               // Posting to the main looper makes the toast run on the UI thread,
                               // whichever thread calls onSuccess.
                               new Handler(Looper.getMainLooper()).post(new Runnable() {
                                   @Override
                                   public void run() {
                                       ToastUtil.showToast(context,msg);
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
