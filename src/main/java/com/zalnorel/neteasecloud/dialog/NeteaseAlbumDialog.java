/*
 * A menu dialog for one album that shows the album's name, its artist names and its cover.
 * createMenus builds three play entries, and onMenu handles them. For each entry, onMenu sends a
 * GET request to the device's music-control path, asking it to queue the album's tracks with a
 * type number for the chosen action. A reply with status 403 shows its msg text as a toast on the
 * main thread, and other replies are ignored.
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
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.MusicUtil;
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

public class NeteaseAlbumDialog extends NeteaseMenuDialog {
    private Context context;
    private ZcpDevice device;
    private Album mAlbum;

    public NeteaseAlbumDialog(Context context, ZcpDevice device, Album album) {
        super(context);
        this.context = context;
        this.device = device;
        this.mAlbum = album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in the inherited mBinding field before initView runs, because
        // initView reads its views.
        mBinding = NeteaseDialogMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.title.setText(mAlbum.getName());
        String artistName = MusicUtil.getArtistName(mAlbum.getArtists());
        // An empty artist name hides the subtitle row instead of leaving it blank.
        if (!TextUtils.isEmpty(artistName)) {
            mBinding.subInfo.setText(artistName);
        } else {
            mBinding.subInfo.setVisibility(View.GONE);
        }
        // The placeholder drawable shows until the cover image has loaded.
        GlideApp.with(context).load(mAlbum.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder).into(mBinding.icon);
    }

    @Override
    protected List<MenuInfo> createMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        // These menu types must match the cases in onMenu.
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
                // Maps menu type to the request's type parameter: next play to 1, play last to 2,
                // play now to 3. The -1 default is never sent, since only these three cases reach here.
                int play_type = -1;
                if (menuInfo.getType() == MenuInfo.TYPE_NEXT_PLAY) {
                    play_type = 1;
                } else if (menuInfo.getType() == MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY) {
                    play_type = 2;
                } else if (menuInfo.getType() == MenuInfo.TYPE_NOW_PLAY) {
                    play_type = 3;
                }
                // playType is fixed at 2 for albums, and type comes from the mapping above. For
                // example, choosing next play on album id 42 gives
                // "...playType=2&listId=42&type=1".
                String url = "/SelnoliaMusicControl/v2/addNeteaseCloudMusicListToPlayQueue?playType=2&listId=" + mAlbum.getId() + "&type=" + play_type;
                OkGo.get(Utils.toUrl(device, url)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                       try {
                           // getInt and getString throw JSONException when a key is missing. That
                           // exception is caught below, so a malformed reply only logs a stack
                           // trace.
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
                       }catch (JSONException e){
                           e.printStackTrace();
                       }
                    }
                });
                break;
            // Types not listed above send no request.
            default:
                break;
        }
    }
}
