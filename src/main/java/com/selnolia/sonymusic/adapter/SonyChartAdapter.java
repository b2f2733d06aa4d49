/*
 * Lists chart categories, each row holding its own nested SonyTrackAdapter of tracks, and marks
 * which category and track are playing. setPlayState reads the playing Music and parses its Sony
 * id to an int. It passes that id and the parent id to setCurrentPlayItem, which searches the
 * categories by album category id and moves selectPosition through selectParentPosition.
 * onBindViewHolder then hands the stored MusicState and track id to the nested adapter of the
 * selected row, and resets the nested adapters of the other rows it binds. Tapping a track runs a
 * grade check and, if it passes, asks the device API to play that category from the chosen track.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyChartBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class SonyChartAdapter extends SonyBaseRecyclerAdapter<SonyChartBean.Category, SonyChartAdapter.ViewHolder> {

    /**
     * Row index of the category holding the playing track, or -1 for none. onBindViewHolder reads
     * it to decide which nested list shows the play state.
     */
    private int selectPosition = -1;
    /**
     * Last state given to setPlayState. It stays set even when the playing music is null or its id
     * fails to parse, and it is passed to the selected row's nested adapter.
     */
    private MusicState selectMusicState = null;
    /**
     * Passed as the first argument of playMusic when a track is tapped; it is set through setType.
     */
    private int type;
    private Context mContext;
    private OnFragmentClickListener fragmentClickListener;

    public SonyChartAdapter(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Clears the playing track, the state and the selected row, and rebinds the old row so that
     * its nested list runs refreshInit. Resetting selectTrackId to -1 also makes the next
     * setCurrentPlayItem call search again, even for the same track.
     */
    public void refreshInit() {
        selectTrackId = -1;
        selectMusicState =null;
        int i = selectPosition;
        selectPosition = -1;
        if (i != -1)
            notifyItemChanged(i);
    }

    public void setPlayState(MusicState state) {
        try {
            if (getItemCount() == 0)
                return;
            // Returns with nothing stored when the list is empty or the state is null, so a state
            // that arrives before the categories are loaded is dropped.
            if (state == null) {
                return;
            }
            selectMusicState = state;

            Music currentMusic = state.getPlayingMusic();
            if (currentMusic == null) {
                return;
            }
            int musicId;
            String sonyMusicId = currentMusic.getSonyMusicId();
            // A null or non-numeric id throws here. The catch below logs it, and the track
            // highlight is left unchanged.
            musicId =  Integer.parseInt(sonyMusicId);
            setCurrentPlayItem(currentMusic.getParentId(), musicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id of the playing track, or -1 for none. setCurrentPlayItem searches only when a new id
     * differs from this one.
     */
    private int selectTrackId = -1;

    /**
     * The check looks at the track id alone, so a new parent id that comes with the same track id
     * does not move the selection.
     */
    public void setCurrentPlayItem(int parentId, int id) {
        if (id != selectTrackId) {
            selectTrackId = id;
            getPlayingPosition(parentId);
        }
    }

    /**
     * Always rebinds the given row, even when it is already selected, so that its nested list
     * picks up a new track id. The previously selected row is rebound only if the index changed.
     * For example, with row 1 selected, selectParentPosition(3) rebinds 3 and then 1, while
     * selectParentPosition(1) rebinds only 1.
     */
    public void selectParentPosition(int position) {
        if (position != -1)
            notifyItemChanged(position);
        int oldPosition = selectPosition;
        if (oldPosition != position) {
            selectPosition = position;
            if (oldPosition != -1)
                notifyItemChanged(oldPosition);
        }
    }

    /**
     * Scans in order for the first category whose album category id equals the given parent id. If
     * none matches, nothing is rebound and selectPosition keeps its old value.
     */
    public void getPlayingPosition(int id) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getAlbumCatetory().getId() == id) {
                selectParentPosition(i);
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            SonyChartBean.Category item = getItem(position);
            // Stored on the holder because the click listener below is created once per holder and
            // reads the category at click time, so a reused holder plays the category it currently
            // shows.
            holder.category = item;
            String title = item.getAlbumCatetory().getName();
            // Each of four fixed category names picks its own title image; any other name sets no
            // image here.
            if (TextUtils.equals(title, "古典")) {
                holder.ivTitle.setImageResource(R.drawable.sony_charts_title_classical);
            } else if (TextUtils.equals(title, "流行")) {
                holder.ivTitle.setImageResource(R.drawable.sony_charts_title_pop);
            } else if (TextUtils.equals(title, "爵士")) {
                holder.ivTitle.setImageResource(R.drawable.sony_charts_title_jazz);
            } else if (TextUtils.equals(title, "其他")) {
                holder.ivTitle.setImageResource(R.drawable.sony_charts_title_other);
            }
            // The nested adapter, its layout manager and its listener are created only the first
            // time a holder is bound, and are reused on every later bind.
            SonyTrackAdapter adapter = (SonyTrackAdapter) holder.recyclerView.getAdapter();
            if (adapter == null) {
                adapter = new SonyTrackAdapter(mContext);
                adapter.setType(SonyContract.SONY_CHART_ID);
                adapter.setLayoutId(R.layout.item_sony_chart_track);
                LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
                holder.recyclerView.setLayoutManager(manager);
                holder.recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(new ItemClickListener<SonyTrackBean>() {
                    @Override
                    public void itemClick(SonyTrackBean sonyTrackBean, int position) {
                        // Both branches send the same play request. They differ only in whether
                        // the fragment click listener is passed to CheckGradeUtil, and playback
                        // starts only when the check returns true.
                        if (OrientationUtil.getOrientation()) {
                            if (CheckGradeUtil.checkGrade(mContext,sonyTrackBean)){
                                playMusic(type,holder.category.getAlbumCatetory().getId(), false, false,sonyTrackBean.getId());
                            }
                        }else if (CheckGradeUtil.checkGrade(mContext,sonyTrackBean,fragmentClickListener)){
                            playMusic(type,holder.category.getAlbumCatetory().getId(), false, false,sonyTrackBean.getId());
                        }

                    }
                });
            }
            // setList is called only when the category has a track page with content.
            if (item.getTrackPage() != null && item.getTrackPage().getContent() != null)
                adapter.setList(item.getTrackPage().getContent());
            // Only the selected row's nested list gets the play state and track id; each other row
            // that is bound is reset, so the track highlight follows selectPosition.
            if (selectPosition == position) {
                adapter.setPlayState(selectMusicState);
                adapter.setCurrentPlayItem(selectTrackId);
            } else {
                adapter.refreshInit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMargin(ViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams;
        // Sizes each row by the OrientationUtil flag. When true, rows fill the width at 258dp tall
        // and the last row gets a 75dp bottom margin. When false, rows are sw_380dp wide and fill
        // the height, and the first row gets a 30dp left margin. Every row has a 15dp right
        // margin, and a 15dp left margin unless it is the first row with the flag false.
        if (OrientationUtil.getOrientation()) {
            layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 258));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelOffset(R.dimen.sw_380dp),
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (!OrientationUtil.getOrientation() && position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 30), 0,
                    DensityUtil.dp2px(mContext, 15), 0);
        } else if (position == getItemCount() - 1 && OrientationUtil.getOrientation()) {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 15), 0,
                    DensityUtil.dp2px(mContext, 15), DensityUtil.dp2px(mContext, 75));
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 15), 0, DensityUtil.dp2px(mContext, 15), 0);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Asks the device to play: type and id pick the list, playAfter and random are sent as given,
     * and ids names the starting track. Track clicks pass the album category id and the tapped
     * track id, with both flags false.
     */
    public void playMusic(int type, int id, boolean playAfter, boolean random, int ids) {
        SonyDeviceApi.getInstance(mContext).playSonyMusic(type, id, playAfter, random, ids, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase deviceBase, Call call, Response response) {
                // A toast appears only when a body was parsed and its status is 200; any other
                // result shows nothing.
                if (deviceBase != null && deviceBase.getStatus() == 200) {
                    ToastUtils.toastLong(mContext, com.zalnorel.mylibrary.R.string.operate_success);
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                // Parses the raw response body into SonyDeviceBase with Gson, producing the object
                // that onSuccess receives.
                Gson gson = new Gson();
                return gson.fromJson(response.body().string(), SonyDeviceBase.class);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivTitle;
        private RecyclerView recyclerView;
        private ImageView ivRight;
        private SonyChartBean.Category category;

        public ViewHolder(View itemView) {
            super(itemView);
            ivTitle = itemView.findViewById(R.id.iv_title);
            ivRight = itemView.findViewById(R.id.iv_right);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    public void setFragmentClickListener(OnFragmentClickListener fragmentClickListener) {
        this.fragmentClickListener = fragmentClickListener;
    }
}
