/*
 * Shows the detail screen for one poster aggregation, which arrives in the launching Intent under
 * "aggregation", and drives playback and favoriting on the remote device. onCreate reads that
 * extra, starts the poster and backdrop image loads, then fetches the detail on an io thread. When
 * the detail arrives, the subclass's setupDetail fills the screen through the helpers setInfo,
 * merge, setOverview and loadVideo. Every background chain hands its disposable to addDisposable
 * and applies its result on the main thread. Subclasses decide which aggregation and episode
 * position are selected, and the play buttons and the resume refresh both use that choice.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.music.adapter.MediaInfoAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.DetailInfo;
import com.selnolia.control.old.phone.module.poster.bean.VideoInfo;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.module.video.activity.VideoActivity;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.old.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.Toolc;

public abstract class DetailActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    protected Aggregation mAggregation;
    protected DetailInfo mDetailInfo = null;

    /**
     * Set by onPause so that onResume can tell a return to this screen from the first opening.
     */
    private boolean mIsPausing = false;
    private boolean mIsExpanded = false;
    /**
     * Collapsed line limits for the overview: mMaxMaxLines applies without episodes and
     * mMinMaxLines with them. init replaces both starting values by aspect ratio, and mMaxLines
     * holds the one setOverview picked.
     */
    private int mMaxMaxLines = 6, mMinMaxLines = 8, mMaxLines = mMaxMaxLines;
    private RecyclerView mMediaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_detail);
        // init must run first because it sets mAggregation, which the three loads below read.
        init();
        loadPoster(mAggregation);
        loadBackdrop(mAggregation);
        loadDetail(mAggregation);
        // Runs after loadDetail has started, but the detail result is posted to the main thread,
        // so it is handled only after onCreate returns and mMediaList is already set.
        initView();
    }

    private void init() {
        mAggregation = (Aggregation) getIntent().getSerializableExtra("aggregation");
        mIsPausing = false;
        var manager = getWindowManager();
        var defaultDisplay = manager.getDefaultDisplay();
        var metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Overview line limits depend on the screen aspect ratio
        var scale = metrics.heightPixels / (float) metrics.widthPixels;
        // Example: a 1080x2340 screen gives 2340/1080 ≈ 2.17, so 8 and 6 lines. A 1080x1920 screen
        // gives ≈ 1.778, which is not above 1.78, so 6 and 4. Ratios at or below 1.34 get 4 and 3.
        if (scale > 1.78) {
            mMaxMaxLines = 8;
            mMinMaxLines = 6;
        } else if (scale > 1.34) {
            mMaxMaxLines = 6;
            mMinMaxLines = 4;
        } else {
            mMaxMaxLines = 4;
            mMinMaxLines = 3;
        }
    }

    private void initView() {
        mMediaList = findViewById(R.id.media_list);
        mMediaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMediaList.addItemDecoration(new MediaItemDecoration());
        mMediaList.setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.play).setOnClickListener(this);
        findViewById(R.id.play_navigation).setOnClickListener(this);
        findViewById(R.id.favorite).setOnClickListener(this);
    }

    protected abstract void setupDetail(DetailInfo detailInfo);

    protected abstract Aggregation getSelectedAggregation();

    protected abstract int getSelectedPosition();

    private void loadPoster(Aggregation aggregation) {
        // Caches both source and transformed images on disk, and keys the cache on the device host
        // plus PosterWall.sSignature, so the same poster id under another host or signature is
        // fetched again.
        var watermark = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.old_app_ic_poster_def)
                .error(R.drawable.old_app_ic_poster_def)
                .centerCrop();
        var device = getDevice();
        var width = getResources().getDimensionPixelOffset(R.dimen.old_app_detail_poster_width);
        var height = getResources().getDimensionPixelOffset(R.dimen.old_app_detail_poster_height);
        var view = (ImageView) findViewById(R.id.icon);
        // The URL asks the device for the poster at the exact pixel size of the detail poster
        // view, taken from dimension resources.
        Glide.with(this)
                .asBitmap()
                .apply(watermark)
                .load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), aggregation.getId(), width, height))
                .into(view);
    }

    private void loadBackdrop(Aggregation aggregation) {
        // The backdrop spans the full screen width at a fixed dimension height.
        var width = getResources().getDisplayMetrics().widthPixels;
        var height = getResources().getDimensionPixelOffset(R.dimen.old_app_detail_backdrop_height);
        var backdrop = (ImageView) findViewById(R.id.backdrop);
        Utils.loadPosterBackdrop(this, getDevice(), aggregation.getId(), backdrop, width, height);
    }

    private void loadDetail(Aggregation aggregation) {
        // getDetail runs on an io thread, and its result is wrapped in Optional so that a null can
        // pass through the stream and arrive as empty.
        var ref = Observable.just(aggregation.getId())
                .flatMap((Function<Integer, ObservableSource<Optional<DetailInfo>>>) id -> {
                    var tool = new PosterTool(getDevice());
                    var detailInfo = tool.getDetail(id);
                    return Observable.just(new Optional<>(detailInfo));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info.isEmpty()) {
                        toast(R.string.old_app_load_detail_fail);
                    } else {
                        mDetailInfo = info.get();
                        // Replaces the Intent's aggregation with the one from the detail, so later
                        // favor calls and the favorite icon read its state.
                        mAggregation = mDetailInfo.getAggregation();
                        ((ImageView) findViewById(R.id.favorite)).setImageResource(mAggregation.isFavor() ? R.drawable.old_app_st_poster_favored : R.drawable.old_app_st_poster_favor);
                        setupDetail(mDetailInfo);
                    }
                });
        addDisposable(ref);
    }

    void setOverview(String overview, boolean havingEpisodes) {
        // With episodes shown the collapsed overview gets the smaller limit; mMaxLines is also the
        // value expandCollapse restores.
        mMaxLines = havingEpisodes ? mMinMaxLines : mMaxMaxLines;
        var layout = findViewById(R.id.overview_layout);
        // Null or empty text hides the whole overview block, expand button included.
        if (TextUtils.isEmpty(overview)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            var view = (TextView) layout.findViewById(R.id.overview);
            view.setMaxLines(mMaxLines);
            view.setText(overview);
            // onGlobalLayout runs once the text is laid out, because only then is it known whether
            // the line limit cut it off.
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    void loadVideo(Aggregation aggregation) {
        // Fetches play info by the aggregation id, not the id used for poster and detail. A null
        // result reaches setupVideo as null through getIncludeNull.
        var ref = Observable.just(aggregation.getAggregationId())
                .flatMap((Function<Integer, ObservableSource<Optional<VideoInfo>>>) id -> {
                    var tool = new PosterTool(getDevice());
                    VideoInfo videoInfo = tool.getVideoInfo(id);
                    return Observable.just(new Optional<>(videoInfo));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> setupVideo(info.getIncludeNull()));
        addDisposable(ref);
    }

    /**
     * A null videoInfo resets the views: path hidden, media list hidden, online play hidden and
     * the plain play icon shown.
     */
    void setupVideo(VideoInfo videoInfo) {
        String displayPath = null;
        List<String> medias = null;
        boolean canPlayOnline = false;
        int playPoint = 0;
        if (videoInfo != null) {
            // Bit 0 of the types mask enables the online play button; for example types 1 or 3
            // show it, and 2 hides it.
            canPlayOnline = (videoInfo.getTypes() & 1) != 0;
            displayPath = videoInfo.getDisplayPath();
            medias = videoInfo.getMedias();
            playPoint = videoInfo.getPlayPoint();
        }
        setInfo(R.id.path, displayPath);
        if (!Toolc.isEmpty(medias)) {
            mMediaList.setAdapter(new MediaInfoAdapter(videoInfo.getMedias()));
            mMediaList.setVisibility(View.VISIBLE);
        } else {
            mMediaList.setVisibility(View.GONE);
        }
        findViewById(R.id.play_navigation).setVisibility(canPlayOnline ? View.VISIBLE : View.GONE);

        ImageView playImage = findViewById(R.id.play_img);
        TextView playPosition = findViewById(R.id.play_position);
        // A nonzero play point shows the continue icon and the position. The absolute value is
        // formatted, so a negative point shows the same as its positive.
        if (playPoint != 0) {
            playImage.setImageResource(R.drawable.old_app_st_continue_play);
            playPosition.setVisibility(View.VISIBLE);
            playPosition.setText(Utils.millSecondToTime(Math.abs(videoInfo.getPlayPoint())));
        } else {
            playImage.setImageResource(R.drawable.old_app_st_poster_play);
            playPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-null values with " | ": merge("120 min", null, "PG") gives "120 min | PG", and
     * all nulls give "". An empty string as the first value leaves the builder empty, so the next
     * value starts without a separator.
     */
    String merge(String... values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                if (builder.length() == 0) {
                    builder = new StringBuilder(value);
                } else {
                    builder.append(" | ").append(value);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Hides the view for null or empty text, so no blank row remains.
     */
    void setInfo(@IdRes int res, String info) {
        var infoView = (TextView) findViewById(res);
        if (TextUtils.isEmpty(info)) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(info);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.play) {
            playVideo(false);
        } else if (id == R.id.play_navigation) {
            playVideo(true);
        } else if (id == R.id.favorite) {
            favor();
        } else if (id == R.id.expand_collapse) {
            expandCollapse();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume after onCreate, where the flag is still false. On later resumes
        // the selected video's play info is fetched again, refreshing path, media list and play
        // position.
        if (mIsPausing) {
            mIsPausing = false;
            var video = getSelectedAggregation();
            if (video != null) {
                loadVideo(video);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPausing = true;
    }

    private void playVideo(boolean online) {
        // On an io thread, a nonnegative episode position plays that episode with playTV and
        // ignores online. A negative position plays the aggregation itself with the online flag.
        // With no selection the result is false and a failure toast appears.
        var ref = Observable.just(online)
                .map((Function<Boolean, Boolean>) online1 -> {
                    var position = getSelectedPosition();
                    var aggregation = getSelectedAggregation();
                    if (position >= 0) {
                        return aggregation != null && new PosterTool(getDevice()).playTV(aggregation, position);
                    } else {
                        return aggregation != null && new PosterTool(getDevice()).play(aggregation, online1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value) {
                        toast(R.string.old_app_operate_success);
                        // Opens the playback control screen only after the device reports success.
                        startActivity(new Intent(DetailActivity.this, VideoActivity.class));
                    } else {
                        toast(R.string.old_app_operate_fail);
                    }
                });
        addDisposable(ref);
    }

    private void expandCollapse() {
        var overview = (TextView) findViewById(R.id.overview);
        var image = (ImageView) findViewById(R.id.expand_collapse);
        // Collapsing restores the limit chosen in setOverview; expanding lifts it to
        // Integer.MAX_VALUE.
        if (mIsExpanded) {
            overview.setMaxLines(mMaxLines);
            image.setImageResource(R.drawable.old_app_ic_expand);
        } else {
            overview.setMaxLines(Integer.MAX_VALUE);
            image.setImageResource(R.drawable.old_app_ic_collapse);
        }
        mIsExpanded = !mIsExpanded;
    }

    private void favor() {
        // Captures the current aggregation and sends the opposite of its favor flag. On the io
        // thread the new flag is written into that object only if the device accepted it.
        var aggregation = mAggregation;
        var ref = Observable.just(aggregation)
                .map((Function<Aggregation, Boolean>) video -> {
                    var favor = !video.isFavor();
                    if (new PosterTool(getDevice()).favorite(video, favor)) {
                        video.setFavor(favor);
                        return true;
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value) {
                        toast(R.string.old_app_operate_success);
                        // Copies the flag to mAggregation, which may be a different object if
                        // loadDetail finished in the meantime, then redraws the icon from it.
                        mAggregation.setFavor(aggregation.isFavor());
                        ((ImageView) findViewById(R.id.favorite)).setImageResource(mAggregation.isFavor() ? R.drawable.old_app_st_poster_favored : R.drawable.old_app_st_poster_favor);
                    } else {
                        toast(R.string.old_app_operate_fail);
                    }
                });
        addDisposable(ref);
    }

    // Shows the expand button only when the overview text is ellipsized
    @Override
    public void onGlobalLayout() {
        var layout = findViewById(R.id.overview_layout);
        var overview = (TextView) layout.findViewById(R.id.overview);
        var expand = (ImageView) layout.findViewById(R.id.expand_collapse);
        // Checks the last laid-out line for ellipsized characters, since with maxLines set that is
        // where truncation shows. INVISIBLE rather than GONE keeps the button's space in the
        // layout.
        if (overview.getLayout().getEllipsisCount(overview.getLineCount() - 1) > 0) {
            expand.setVisibility(View.VISIBLE);
            expand.setOnClickListener(this);
        } else {
            expand.setVisibility(View.INVISIBLE);
        }
        // Removed after one pass so later layouts don't rerun the check; setOverview adds it again
        // for new text.
        overview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Pads actor items horizontally: 20dp outside the first and last item and 4dp on each side
     * between items. At density 2 that is 40px and 8px, so neighbours sit 16px apart.
     */
    class ActorItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int bord;

        ActorItemDecoration() {
            var scale = getResources().getDisplayMetrics().density;
            bord = (int) (20f * scale);
            space = (int) (4f * scale);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A single item has position 0, so this branch wins and it gets the outer inset only
            // on the left.
            if (position == 0) {
                outRect.set(bord, 0, space, 0);
            } else if (position == (state.getItemCount() - 1)) {
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    /**
     * Uses the same scheme as ActorItemDecoration but with 6dp between items, for the version
     * list.
     */
    class EpisodeItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int bord;

        EpisodeItemDecoration() {
            var scale = getResources().getDisplayMetrics().density;
            bord = (int) (20f * scale);
            space = (int) (6f * scale);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(bord, 0, space, 0);
            } else if (position == (state.getItemCount() - 1)) {
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    /**
     * Media insets: no left inset on the first item, 4dp between items and 12dp after the last.
     */
    class MediaItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int right;

        MediaItemDecoration() {
            var scale = getResources().getDisplayMetrics().density;
            right = (int) (12f * scale);
            space = (int) (4f * scale);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(0, 0, space, 0);
            } else if (position == (state.getItemCount() - 1)) {
                outRect.set(space, 0, right, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }
}
