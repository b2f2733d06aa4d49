/*
 * Shows the detail screen for one poster-library title served by a remote device. The launching
 * intent supplies an Aggregation; its poster and full-screen backdrop are fetched over HTTP, and
 * DetailInfo is loaded on an IO thread and handed to the subclass's setupDetail. Subclasses fill
 * the text through setInfo, merge and setOverview, and call loadVideo, whose VideoInfo drives the
 * media strip, the navigation play button and the resume label. Play and favorite requests go
 * through PosterTool off the main thread and report back with toasts; every subscription is
 * registered with addDisposable. Returning from a pause reloads the video info for the subclass's
 * selected aggregation.
 */
package com.selnolia.control.phone.module.poster.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.VideoInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.music.adapter.MediaInfoAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.module.video.activity.Video2Activity;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.Toolc;

/**
 * Subclasses supply setupDetail, getSelectedPosition and getSelectedAggregation; the activity
 * handles its own clicks and one global layout pass of the overview text per setOverview call.
 */
public abstract class DetailActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts as the intent extra and is replaced by the server's aggregation once the detail
     * loads; favor() updates its favorite flag.
     */
    protected Aggregation mAggregation;
    /**
     * Stays null if the detail request returns nothing.
     */
    protected DetailInfo mDetailInfo = null;
    private RecyclerView mMediaList;
    /**
     * Set only in onPause, so onResume reloads video info after a real pause but not on the first
     * resume after onCreate.
     */
    private boolean mIsPausing = false;
    /**
     * False means the overview is clamped to mMaxLines; expandCollapse toggles it.
     */
    private boolean mIsExpanded = false;
    /**
     * Both limits are reassigned by init from the screen ratio, and mMaxLines is re-chosen in
     * setOverview, so these initializers only hold before those calls.
     */
    private int mMaxMaxLines = 6;
    private int mMinMaxLines = 8;
    private int mMaxLines = mMaxMaxLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_detail);

        // init must run first because the three loads below dereference mAggregation.
        init();
        loadPoster(mAggregation);
        loadBackdrop(mAggregation);
        loadDetail(mAggregation);

        // mMediaList is read only in setupVideo, which runs from main-thread callbacks posted by
        // observeOn, so assigning it here still happens before that use.
        initView();
    }

    private void init() {
        // Callers must put a Serializable Aggregation under "aggregation"; the loads in onCreate
        // use it without a null check.
        mAggregation = (Aggregation)getIntent().getSerializableExtra("aggregation");
        mIsPausing = false;

        // taller screens allow more overview lines
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Examples: 2340x1080 gives 2.17, so limits 6 and 8; 1920x1200 gives 1.6, so 4 and 6;
        // 1024x768 gives 1.33, so 3 and 4. A landscape display yields a ratio below 1 and takes
        // the smallest pair.
        double metrics = (float)outMetrics.heightPixels / outMetrics.widthPixels;
        if(metrics > 1.78) {
            mMinMaxLines = 6;
            mMaxMaxLines = 8;
        } else if(metrics > 1.34) {
            mMinMaxLines = 4;
            mMaxMaxLines = 6;
        } else {
            mMinMaxLines = 3;
            mMaxMaxLines = 4;
        }
    }

    private void initView() {
        mMediaList = (RecyclerView)findViewById(R.id.media_list);
        mMediaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMediaList.addItemDecoration(new MediaItemDecoration());
        // setupVideo later hides the strip again when the video has no media.
        mMediaList.setVisibility(View.VISIBLE);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.play).setOnClickListener(this);
        findViewById(R.id.play_navigation).setOnClickListener(this);
        // The expand_collapse button is wired up separately, in onGlobalLayout, and only when the
        // overview is truncated.
        findViewById(R.id.favorite).setOnClickListener(this);
    }

    private void loadPoster(Aggregation aggregation) {
        // The signature combines the device host and PosterWall.sSignature, so changing either
        // produces a new cache key and older cached posters are not reused.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .centerCrop();
        ZcpDevice device = getDevice();
        // Asks the device to scale the poster to the detail_poster_width and detail_poster_height
        // dimensions in pixels.
        String url = String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort()
                , aggregation.getId(), getResources().getDimensionPixelOffset(R.dimen.detail_poster_width)
                , getResources().getDimensionPixelOffset(R.dimen.detail_poster_height));
        Glide.with(this).asBitmap().apply(options).load(url).into((ImageView)findViewById(R.id.icon));
    }

    private void loadBackdrop(Aggregation aggregation) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Sized to the full display; called again after the detail arrives with the refreshed
        // aggregation.
        Utils.loadPosterBackdrop2(this, getDevice(), aggregation.getId(), (ImageView)findViewById(R.id.backdrop), w, h);
    }

    private void loadDetail(Aggregation aggregation) {
        // The result is wrapped in Optional because RxJava 2 does not allow null emissions, and
        // getDetail may return null.
        addDisposable(Observable
                .just(aggregation.getId())
                .flatMap(new Function<Integer, ObservableSource<Optional<DetailInfo>>>() {
                    @Override
                    public ObservableSource<Optional<DetailInfo>> apply(Integer id) {
                        DetailInfo info = new PosterTool(getDevice()).getDetail(id);
                        return Observable.just(new Optional<>(info));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<DetailInfo>>() {
                    @Override
                    public void accept(Optional<DetailInfo> optional) {
                        // Empty means no detail: only a toast is shown, mDetailInfo stays null and
                        // setupDetail is never called.
                        if(optional.isEmpty()) {
                            toast(R.string.load_detail_fail);
                        } else {
                            mDetailInfo = optional.get();
                            // Later favorite toggles and the favorite button state use the
                            // server's copy from here on.
                            mAggregation = mDetailInfo.getAggregation();
                            ImageView favor = (ImageView)findViewById(R.id.favorite);
                            favor.setSelected(mAggregation.isFavor());
                            loadBackdrop(mAggregation);

                            // Runs last so subclasses see the updated mAggregation and a backdrop
                            // already requested.
                            setupDetail(mDetailInfo);
                        }
                    }
                }));
    }

    /**
     * Called once on the main thread with a non-null detail.
     */
    protected abstract void setupDetail(DetailInfo detailInfo);

    void setOverview(String overview, boolean isTv) {
        // isTv selects the smaller limit, for example 4 instead of 6 on a 16:10 screen.
        mMaxLines = isTv ? mMinMaxLines : mMaxMaxLines;
        View overviewLayout = findViewById(R.id.overview_layout);

        if(TextUtils.isEmpty(overview)) {
            // Null or empty text hides the whole overview block, so no layout listener is added.
            overviewLayout.setVisibility(View.GONE);
        } else {
            overviewLayout.setVisibility(View.VISIBLE);
            TextView overviewText = (TextView)overviewLayout.findViewById(R.id.overview);
            overviewText.setMaxLines(mMaxLines);
            overviewText.setText(overview);
            // The listener checks truncation after layout and removes itself in onGlobalLayout.
            overviewText.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    void loadVideo(Aggregation aggregation) {
        // Requests by getAggregationId, not getId; a null VideoInfo is passed on as null through
        // getIncludeNull.
        addDisposable(Observable
                .just(aggregation.getAggregationId())
                .flatMap(new Function<Integer, ObservableSource<Optional<VideoInfo>>>() {
                    @Override
                    public ObservableSource<Optional<VideoInfo>> apply(Integer id) {
                        VideoInfo info = new PosterTool(getDevice()).getVideoInfo(id);
                        return Observable.just(new Optional<>(info));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<VideoInfo>>() {
                    @Override
                    public void accept(Optional<VideoInfo> optional) {
                        setupVideo(optional.getIncludeNull());
                    }
                }));
    }

    /**
     * A null video hides the media strip and the navigation button and shows the default play
     * label.
     */
    void setupVideo(VideoInfo video) {
        List<String> medias = null;
        boolean showNavigation = false;
        int playPoint = 0;

        if(video != null) {
            video.getDisplayPath();
            medias = video.getMedias();
            int types = video.getTypes();
            // the lowest type bit enables the navigation play button
            showNavigation = (types & 1) != 0;
            playPoint = video.getPlayPoint();
        }

        if(!Toolc.isEmpty(medias)) {
            // Each call replaces the adapter with a new MediaInfoAdapter.
            mMediaList.setAdapter(new MediaInfoAdapter(video.getMedias()));
            mMediaList.setVisibility(View.VISIBLE);
        } else {
            mMediaList.setVisibility(View.GONE);
        }

        findViewById(R.id.play_navigation).setVisibility(showNavigation ? View.VISIBLE : View.GONE);
        ImageView playImg = (ImageView)findViewById(R.id.play_img);
        TextView playText = (TextView)findViewById(R.id.play_txt);
        TextView playPosText = (TextView)findViewById(R.id.play_position);
        if(playPoint != 0) {
            // The sign is dropped before formatting, so -90000 and 90000 ms produce the same
            // label.
            playText.setText(Utils.millSecondToTime(Math.abs(video.getPlayPoint())));
        } else {
            playText.setText(getString(R.string.netease_play));
        }
    }

    /**
     * Skips null entries and joins the rest with " | ". Examples: ("120 min", null, "PG") gives
     * "120 min | PG"; all null gives "". An empty first entry is replaced by the next one, while
     * ("a", "") gives "a | ".
     */
    String merge(String... entries) {
        StringBuilder result = new StringBuilder();
        for(String entry : entries) {
            if(entry != null) {
                if(result.length() == 0) {
                    result = new StringBuilder(entry);
                } else {
                    result.append(" | ").append(entry);
                }
            }
        }
        return result.toString();
    }

    void setInfo(int id, String text) {
        TextView infoText = (TextView)findViewById(id);
        // An empty result from merge therefore hides the row.
        if(TextUtils.isEmpty(text)) {
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // expand_collapse only arrives here once onGlobalLayout has set this listener on it.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.play:
                playVideo(false);
                break;
            case R.id.play_navigation:
                playVideo(true);
                break;
            case R.id.favorite:
                favor();
                break;
            case R.id.expand_collapse:
                expandCollapse();
                break;
        }
    }

    /**
     * A non-negative position plays an episode through playTV; a negative one plays the
     * aggregation through play.
     */
    protected abstract int getSelectedPosition();

    /**
     * May return null; onResume and playVideo both check for it.
     */
    protected abstract Aggregation getSelectedAggregation();

    @Override
    protected void onResume() {
        super.onResume();
        if(mIsPausing) {
            mIsPausing = false;
            // Refreshes the media list and resume position, for example after returning from
            // Video2Activity.
            Aggregation aggregation = getSelectedAggregation();
            if(aggregation != null) {
                loadVideo(aggregation);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPausing = true;
    }

    private void playVideo(boolean listenAll) {
        // listenAll is true only from the play_navigation button.
        addDisposable(Observable
                .just(listenAll)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean listenAll) {
                        // Both subclass accessors are called on the IO thread inside map.
                        int position = getSelectedPosition();
                        Aggregation aggregation = getSelectedAggregation();
                        if(position >= 0) {
                            // A null aggregation short-circuits to false, which shows the failure
                            // toast.
                            return aggregation != null && new PosterTool(getDevice()).playTV(aggregation, position);
                        } else {
                            return aggregation != null && new PosterTool(getDevice()).play(aggregation, listenAll);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if(success) {
                            toast(R.string.operate_success);
                            // The player screen opens only after the device accepted the request.
                            Intent intent = new Intent(DetailActivity.this, Video2Activity.class);
                            startActivity(intent);
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                }));
    }

    private void expandCollapse() {
        TextView overview = (TextView)findViewById(R.id.overview);
        ImageView expandCollapse = (ImageView)findViewById(R.id.expand_collapse);
        if(mIsExpanded) {
            // Collapsing restores the line limit chosen in setOverview.
            overview.setMaxLines(mMaxLines);
            expandCollapse.setImageResource(R.drawable.ic_expand);
        } else {
            overview.setMaxLines(Integer.MAX_VALUE);
            expandCollapse.setImageResource(R.drawable.ic_collapse);
        }
        mIsExpanded = !mIsExpanded;
    }

    private void favor() {
        // Captured so the IO-thread update and the main-thread callback refer to the same object
        // even if loadDetail replaces mAggregation meanwhile.
        Aggregation target = mAggregation;
        addDisposable(Observable
                .just(target)
                .map(new Function<Aggregation, Boolean>() {
                    @Override
                    public Boolean apply(Aggregation aggregation) {
                        // Requests the opposite of the current flag and stores it only if the
                        // device call succeeds.
                        boolean favor = !aggregation.isFavor();
                        if(new PosterTool(getDevice()).favorite(aggregation, favor)) {
                            aggregation.setFavor(favor);
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if(success) {
                            toast(R.string.operate_success);
                            // Copies the flag onto the current mAggregation, which may be a newer
                            // object than target.
                            mAggregation.setFavor(target.isFavor());
                            ImageView favor = (ImageView)findViewById(R.id.favorite);
                            favor.setSelected(mAggregation.isFavor());
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                }));
    }

    @Override
    public void onGlobalLayout() {
        View overviewLayout = findViewById(R.id.overview_layout);
        TextView overviewText = (TextView)overviewLayout.findViewById(R.id.overview);
        ImageView expandCollapse = (ImageView)overviewLayout.findViewById(R.id.expand_collapse);
        // A positive ellipsis count on the last line means the text was cut at mMaxLines.
        int lines = overviewText.getLayout().getEllipsisCount(overviewText.getLineCount()-1);
        if(lines > 0) {
            expandCollapse.setVisibility(View.VISIBLE);
            expandCollapse.setOnClickListener(this);
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift.
            expandCollapse.setVisibility(View.INVISIBLE);
        }
        // Removed after the first pass, so expanding does not re-evaluate; each setOverview call
        // adds it again.
        overviewText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * First item has no leading inset, the last gets 12dp trailing, and gaps are 4dp per side, so
     * neighbours sit 8dp apart; at density 3 that is 12px and 36px. A single item matches position
     * 0 and gets no trailing inset.
     */
    class MediaItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        private int right;

        MediaItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            right = (int)(12 * density);
            space = (int)(4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position == 0) {
                outRect.set(0, 0, space, 0);
            } else if(position == state.getItemCount() - 1 ) {
                outRect.set(space, 0, right, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    /**
     * 15dp before the first item, 20dp after the last, 6dp per side between items.
     */
    class EpisodeItemDecoration extends RecyclerView.ItemDecoration {

        private int border;
        private int space;
        private int padding;

        EpisodeItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            border = (int)(20 * density);
            space = (int)(6 * density);
            padding = (int)(15 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position == 0) {
                outRect.set(padding, 0, space, 0);
            } else if(position == state.getItemCount() - 1 ) {
                outRect.set(space, 0, border, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    /**
     * 20dp at both ends of the list, 4dp per side between items.
     */
    class ActorItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        private int border;

        ActorItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            border = (int)(20 * density);
            space = (int)(4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if(position == 0) {
                outRect.set(border, 0, space, 0);
            } else if(position == state.getItemCount() - 1 ) {
                outRect.set(space, 0, border, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }
}
