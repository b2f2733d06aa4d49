/*
 * Lists fifteen fixed scene-radio tags, each with a cover image, in a two-column grid. Tapping one
 * builds a control URL from getDevice() and the tag, sends it as a GET with OkGo, and on success
 * opens the player screen. The tag names and drawables sit in two parallel arrays joined by index
 * into ScenceRadio items. The activity attaches to MusicManager in onCreate and detaches in
 * onDestroy, and its @MusicView method forwards playback state to the tag adapter.
 */
package com.zalnorel.neteasecloud.activity.radio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.ScenceRadioTagAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.ScenceRadio;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityScenceRadioBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseScenceRadioActivity extends NeteaseBaseAcitivity {
    private NeteaseActivityScenceRadioBinding mBinding;
    private ScenceRadioTagAdapter radioTagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityScenceRadioBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MusicManager.getInstance().attach(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void initView(){
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleLayout.title.setText(R.string.netease_scence_radio);


        // Index i of radioTag pairs with index i of unCheckDrawablesId. The loop runs to
        // radioTag.length, so adding a tag without a matching drawable throws
        // ArrayIndexOutOfBoundsException.
        String[] radioTag = {"华语", "欧美", "电子", "嘻哈说唱", "睡眠", "轻音乐", "民谣",
                "儿歌", "英文儿歌", "摇篮曲", "古风", "活力", "早晨", "放松", "90年代"};
        int[] unCheckDrawablesId = {R.drawable.wyy_find_radio_cover_huayu,
                R.drawable.wyy_find_radio_cover_oumei,
                R.drawable.wyy_find_radio_cover_dianzi,
                R.drawable.wyy_find_radio_cover_rap,
                R.drawable.wyy_find_radio_cover_shuimian,
                R.drawable.wyy_find_radio_cover_qinyinyue,
                R.drawable.wyy_find_radio_cover_minyao,
                R.drawable.wyy_find_radio_cover_erge,
                R.drawable.wyy_find_radio_cover_ywerge,
                R.drawable.wyy_find_radio_cover_yaolanqu,
                R.drawable.wyy_find_radio_cover_gufeng,
                R.drawable.wyy_find_radio_cover_huoli,
                R.drawable.wyy_find_radio_cover_zaocheng,
                R.drawable.wyy_find_radio_cover_fangsong,
                R.drawable.wyy_find_radio_cover_90s};
        List<ScenceRadio> scenceRadioList = new ArrayList<>();
        for (int i=0;i<radioTag.length;i++){
            ScenceRadio scenceRadio = new ScenceRadio(radioTag[i], unCheckDrawablesId[i]);
            scenceRadioList.add(scenceRadio);
        }

        radioTagAdapter = new ScenceRadioTagAdapter(this);
        int space;
        if(OrientationUtil.getOrientation()){
            space = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        }else{
            space = Utils.getDpSize(this, 10);
        }
        mBinding.scenceTagList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBinding.scenceTagList.addItemDecoration(new SpaceItemDecoration(0, space, 0, space));
        mBinding.scenceTagList.setAdapter(radioTagAdapter);

        // The tag list is built locally and needs no network request before it is shown.
        radioTagAdapter.setList(scenceRadioList);

        radioTagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ScenceRadio>() {
            @Override
            public void onItemClick(View view, List<ScenceRadio> list, int position) {
                ScenceRadio scenceRadio = list.get(position);
                String tag = scenceRadio.getName();

                // The tapped tag's name is sent as the list id, with shuffle off and playMode -1.
                playScenceRadioSongList(tag, false, -1);
            }
        });

    }

    /**
     * The tag, the shuffle flag and playMode are joined directly into the query string after the
     * fixed playType=5 and isOpenDetail=true, and toUrl combines the result with getDevice().
     */
    private void playScenceRadioSongList(String tag, boolean isShufflePlay, int playMode){
        String cmd = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=5&listId="+tag+"&isShufflePlay="+isShufflePlay+"&isOpenDetail=true&playMode="+playMode;
        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), cmd);
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when status is missing or not a number, and the
                    // catch below handles it, so neither the toast nor the player screen appears.
                    int status = jsonObject.getInt("status");
                    // For example, a status of -2 with a message shows that message as a toast,
                    // while a status of 0, or any value other than -2, opens the player screen.
                    if(status == -2){
                        String message = jsonObject.getString("message");
                        toast(message);
                    }else {
                        Intent intent = new Intent();
                        // The player screen is named by its fully qualified class name as a
                        // string, so it is resolved only when startActivity runs; SHOW_DETAIL true
                        // is passed along with it.
                        intent.setClassName(NeteaseScenceRadioActivity.this, "com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
                        intent.putExtra("SHOW_DETAIL", true);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @MusicView
    public void onStateChanged(MusicState state){
        // Stores the state in the shared manager, then forwards it to the tag grid if the adapter
        // exists.
        MusicManager.getInstance().setMusicState(state);
        if(radioTagAdapter!=null){
            radioTagAdapter.setMusicState(state);
        }
    }

}
