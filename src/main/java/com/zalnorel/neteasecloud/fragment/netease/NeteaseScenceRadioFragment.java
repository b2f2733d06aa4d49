/*
 * Shows a fixed grid of fifteen scene radio tags, each a title paired with a bundled cover image,
 * and asks a remote music control endpoint to play the tapped one. initView builds the list, sizes
 * the grid by orientation and sends item clicks to playScenceRadioSongList. That method issues an
 * HTTP GET, then either shows the server's message or opens the playing screen. onStateChanged
 * passes playback states on to MusicManager and the adapter.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.ScenceRadioTagAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.ScenceRadio;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentScenceRadioBinding;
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

public class NeteaseScenceRadioFragment extends NeteaseBaseFragment {
    private NeteaseFragmentScenceRadioBinding mBinding;
    /**
     * Kept so onStateChanged can forward states to it; it is null until initView runs, hence the
     * check there.
     */
    private ScenceRadioTagAdapter radioTagAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NeteaseFragmentScenceRadioBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        mBinding.titleLayout.title.setText(R.string.netease_scence_radio);

        // Titles and images pair by index, and the loop runs over titles.length, so images needs
        // at least as many entries. Each title is also sent as the list id when tapped.
        String[] titles = new String[]{"华语", "欧美", "电子", "嘻哈说唱", "睡眠", "轻音乐", "民谣", "儿歌", "英文儿歌", "摇篮曲", "古风", "活力", "早晨", "放松", "90年代"};
        int[] images = new int[]{
                R.drawable.wyy_find_radio_cover_huayu,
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
                R.drawable.wyy_find_radio_cover_90s,
        };
        List<ScenceRadio> scenceRadioList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            scenceRadioList.add(new ScenceRadio(titles[i], images[i]));
        }
        radioTagAdapter = new ScenceRadioTagAdapter(requireContext());
        int spanCount = 2;
        int dividerSize = 0;
        // When getOrientation() is true, the grid gets 2 columns and spacing from the sw_10dp
        // dimension; otherwise it gets 4 columns and 10dp converted to pixels.
        if (OrientationUtil.getOrientation()) {
            dividerSize = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
            spanCount = 2;
        } else {
            dividerSize = Utils.getDpSize(getActivity(), 10);
            spanCount = 4;
        }
        mBinding.scenceTagList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false));
        mBinding.scenceTagList.addItemDecoration(new SpaceItemDecoration(0, dividerSize, 0, dividerSize));
        mBinding.scenceTagList.setAdapter(radioTagAdapter);
        radioTagAdapter.setList(scenceRadioList);
        // A tap plays the tapped tag by its name with shuffle off.
        radioTagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ScenceRadio>() {
            @Override
            public void onItemClick(View view, List<ScenceRadio> datas, int position) {
                String name = datas.get(position).getName();
                playScenceRadioSongList(name, false);
            }
        });
    }

    private void playScenceRadioSongList(String title, boolean playRandom) {
        // The title goes into listId as it is and the shuffle flag as true or false; toUrl joins
        // this path with the device from getDevice().
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=5&listId=" + title + "&isShufflePlay=" + playRandom + "&isOpenDetail=true";
        OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), url))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response can arrive after the fragment has left its activity, and
                        // showToast or requireActivity would then fail.
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Status -2 shows the server's message; any other status starts the
                            // playing activity named by the fixed class string, with SHOW_DETAIL
                            // set. A body that is not JSON, or has no "status", ends in the catch
                            // with nothing shown.
                            if (status == -2) {
                                String message = jsonObject.getString("message");
                                showToast(message);
                            } else {
                                Intent intent = new Intent();
                                intent.setClassName(requireActivity(), "com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
                                intent.putExtra("SHOW_DETAIL", true);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Stores each new state in the MusicManager singleton and passes it to the adapter, if there
     * is one.
     */
    @MusicView
    public void onStateChanged(MusicState playState) {
        MusicManager.getInstance().setMusicState(playState);
        if (radioTagAdapter != null) {
            radioTagAdapter.setMusicState(playState);
        }
    }
}
