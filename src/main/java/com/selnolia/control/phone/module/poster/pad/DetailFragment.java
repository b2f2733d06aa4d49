/*
 * Base screen for a poster detail page. On creation it reads the "aggregation" argument, picks
 * overview line limits from the screen's aspect ratio, starts loading the poster, backdrop and
 * details, then wires the buttons. When the details arrive on the main thread, the fragment's
 * aggregation is replaced by the server's copy and setupDetail lets the subclass fill in the page.
 * Subclasses then call setOverview, setInfo, merge and loadVideo. Play and favorite requests run
 * on the io scheduler with a success or failure toast, and each subscription goes through
 * addDisposable. After a pause, onResume reloads the video info for the subclass's selected
 * aggregation.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.VideoInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentPosterDetailBinding;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.music.adapter.MediaInfoAdapter;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.Toolc;

/**
 * Listens to its own clicks and to global layout, which it uses once per overview to decide
 * whether the expand button is needed.
 */
public abstract class DetailFragment extends BaseFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    protected FragmentPosterDetailBinding binding;

    protected Aggregation mAggregation;
    private RecyclerView mMediaList;
    /**
     * Stays null until loadDetail succeeds; subclasses read it only after setupDetail has been
     * called.
     */
    protected DetailInfo mDetailInfo = null;
    /**
     * Set in onPause and onDetach and checked in onResume to reload video info once the fragment returns.
     */
    private boolean mIsPausing = false;
    /**
     * Tracks whether the overview currently shows every line; expandCollapse flips it.
     */
    private boolean mIsExpanded = false;
    /**
     * Line limit used while collapsed; setOverview sets it to mMinMaxLines or mMaxMaxLines, and
     * these starting values are replaced in init.
     */
    private int mMaxLines = 6;
    private int mMaxMaxLines = 6;
    private int mMinMaxLines = 8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPosterDetailBinding.inflate(inflater, container, false);
        // Must run first, because mAggregation is null until init reads the argument, and the
        // three loads below depend on it.
        init();
        loadPoster(mAggregation);
        loadBackdrop(mAggregation);
        loadDetail(mAggregation);
        // mMediaList is assigned here, after the loads start; results come back on the main thread
        // only after onCreateView returns, so setupVideo finds it set.
        initView();
        return binding.getRoot();
    }

    private void init() {
        mAggregation = (Aggregation) getArguments().getSerializable("aggregation");
        mIsPausing = false;
        Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Height divided by width chooses the collapsed line limits: a 1080x2400 screen gives
        // 2.22, so 6 and 8; 1200x1920 gives 1.6, so 4 and 6; a landscape 1920x1200 gives 0.625, so
        // 3 and 4.
        double yxratio = (float) metrics.heightPixels / metrics.widthPixels;
        if (yxratio > 1.78) {
            mMinMaxLines = 6;
            mMaxMaxLines = 8;
        } else if (yxratio > 1.34) {
            mMinMaxLines = 4;
            mMaxMaxLines = 6;
        } else {
            mMinMaxLines = 3;
            mMaxMaxLines = 4;
        }
    }

    protected void initView() {
        mMediaList = binding.mediaList;
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mMediaList.setLayoutManager(manager);
        mMediaList.addItemDecoration(new MediaItemDecoration());
        mMediaList.setVisibility(View.VISIBLE);
        binding.back.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playNavigation.setOnClickListener(this);
        binding.favorite.setOnClickListener(this);
    }

    /**
     * Load poster
     *
     * @param aggregation aggregation
     */
    private void loadPoster(Aggregation aggregation) {
        // The Glide signature is built from the device host and PosterWall.sSignature, so a cached
        // poster is reused only for the same device and signature value.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .centerCrop();
        ZcpDevice device = getDevice();
        int width = getResources().getDimensionPixelOffset(R.dimen.detail_poster_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.detail_poster_height);
        // Asks the device's poster service for an image at the exact pixel size of the poster
        // view, taken from the detail_poster dimens.
        String url = String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), aggregation.getId(), width, height);
        Glide.with(this)
                .asBitmap()
                .apply(options)
                .load(url)
                .into(binding.icon);
    }

    /**
     * Load backdrop
     *
     * @param aggregation aggregation
     */
    private void loadBackdrop(Aggregation aggregation) {
        // Unlike the poster, the backdrop is requested at the full screen width and height.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        ImageView backdrop = binding.backdrop;
        Utils.loadPosterBackdrop2(requireContext(), getDevice(), aggregation.getId(), backdrop, width, height);
    }

    /**
     * Load details
     */
    private void loadDetail(Aggregation aggregation) {
        // Fetches the detail on the io scheduler; a null result travels as an empty Optional and
        // ends in a failure toast instead of an error.
        Disposable disposable = Observable.just(aggregation.getId())
                .flatMap(new Function<Integer, ObservableSource<Optional<DetailInfo>>>() {
                    @Override
                    public ObservableSource<Optional<DetailInfo>> apply(Integer aggregationId) throws Exception {
                        DetailInfo detailInfo = new PosterTool(getDevice()).getDetail(aggregationId);
                        return Observable.just(new Optional(detailInfo));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<DetailInfo>>() {
                    @Override
                    public void accept(Optional<DetailInfo> detailInfoOptional) {
                        if (detailInfoOptional.isEmpty()) {
                            toast(R.string.load_detail_fail);
                        } else {
                            mDetailInfo = detailInfoOptional.get();
                            // From here on mAggregation is the server's copy, which the favorite
                            // state, the subclass and the backdrop reload below all read.
                            mAggregation = mDetailInfo.getAggregation();
                            binding.favorite.setSelected(mAggregation.isFavor());
                            // mDetailInfo is assigned before this call, so the subclass can read
                            // the field as well as the argument.
                            setupDetail(mDetailInfo);
                            loadBackdrop(mAggregation);
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Called on the main thread once per successful detail load, after the favorite button has
     * been updated.
     */
    protected abstract void setupDetail(DetailInfo detailInfo);

    /**
     * Setup content
     *
     * @param content information
     * @param single  not movie
     */
    void setOverview(String content, boolean single) {
        // Single items get the smaller limit: on a 1080x2400 screen that is 6 lines, and 8
        // otherwise.
        mMaxLines = single ? mMinMaxLines : mMaxMaxLines;
        View overviewLayout = binding.overviewLayout;
        // An empty or null text hides the whole overview block, and no layout listener is added,
        // so the expand button state stays as it was.
        if (TextUtils.isEmpty(content)) {
            overviewLayout.setVisibility(View.GONE);
        } else {
            overviewLayout.setVisibility(View.VISIBLE);
            TextView overview = overviewLayout.findViewById(R.id.overview);
            overview.setMaxLines(mMaxLines);
            overview.setText(content);
            // The ellipsis check needs the laid-out text, so it is deferred to onGlobalLayout,
            // which removes the listener after one pass.
            overview.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * Load videoInfo information
     *
     * @param videoAggregation videoInfo aggregation
     */
    void loadVideo(Aggregation videoAggregation) {
        // Uses the item's getAggregationId, not getId, as the key for PosterTool.getVideoInfo.
        Disposable disposable = Observable.just(videoAggregation.getAggregationId())
                .flatMap(new Function<Integer, ObservableSource<Optional<VideoInfo>>>() {
                    @Override
                    public ObservableSource<Optional<VideoInfo>> apply(Integer aggregationId) throws Exception {
                        VideoInfo video = new PosterTool(getDevice()).getVideoInfo(aggregationId);
                        return Observable.just(new Optional(video));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<VideoInfo>>() {
                    @Override
                    public void accept(Optional<VideoInfo> optional) {
                        // getIncludeNull passes a null video straight through, and setupVideo then
                        // hides the media list and shows the plain play button.
                        setupVideo(optional.getIncludeNull());
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Show video information
     *
     * @param video video information, may be null
     */
    void setupVideo(VideoInfo video) {
        // Defaults stand for no video: no media rows, no Blu-ray button and a start-from-beginning
        // play button.
        List<String> medias = null;
        boolean canBluray = false;
        int playPoint = 0;
        if (video != null) {
            String path = video.getDisplayPath();
            medias = video.getMedias();
            int medialTypes = video.getTypes();
            // Only bit 0 of the type mask is checked; for example types 3 or 1 show the Blu-ray
            // play button and 2 hides it.
            canBluray = (medialTypes & 1) != 0;
            playPoint = video.getPlayPoint();
        }
        // medias stays null when video is null, so the adapter branch runs only after a video was
        // read.
        if (!Toolc.isEmpty(medias)) {
            mMediaList.setAdapter(new MediaInfoAdapter(video.getMedias()));
            mMediaList.setVisibility(View.VISIBLE);
        } else {
            mMediaList.setVisibility(View.GONE);
        }
        binding.playNavigation.setVisibility(canBluray ? View.VISIBLE : View.GONE);
        ImageView playImg = binding.playImg;
        TextView playPositionTxt = binding.playPosition;
        // Any nonzero play point, negative included, switches to the continue icon and shows the
        // absolute value as a time, so -90000 and 90000 print the same.
        if (playPoint != 0) {
            binding.playTxt.setVisibility(View.GONE);
            playImg.setImageResource(R.drawable.st_continue_play);
            playPositionTxt.setVisibility(View.VISIBLE);
            playPositionTxt.setText(Utils.millSecondToTime(Math.abs(video.getPlayPoint())));
        } else {
            binding.playTxt.setVisibility(View.VISIBLE);
            playImg.setImageResource(R.drawable.poster_movie_details_play);
            playPositionTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-null strings with " | ": merge(null, "2019", "PG") gives "2019 | PG", and all
     * nulls give an empty string.
     */
    String merge(String... infos) {
        StringBuilder mergeInfo = new StringBuilder();
        for (String info : infos) {
            if (info == null) {
                continue;
            }
            if (mergeInfo.length() == 0) {
                // The first non-null string starts the builder instead of being appended, so no
                // separator comes before it.
                mergeInfo = new StringBuilder(info);
            } else {
                mergeInfo.append(" | ").append(info);
            }
        }
        return mergeInfo.toString();
    }

    /**
     * Display information
     *
     * @param id   view id
     * @param info information
     */
    void setInfo(int id, String info) {
        // Looks the view up by id in the whole layout, so the id must belong to a TextView in this
        // layout; empty or null text hides that view.
        TextView textView = binding.getRoot().findViewById(id);
        if (TextUtils.isEmpty(info)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // expand_collapse gets this listener only from onGlobalLayout, and only when the
            // overview is cut off.
            case R.id.expand_collapse:
                expandCollapse();
                break;
            case R.id.back:
                remove();
                break;
            case R.id.play_navigation:
                playVideo(true);
                break;
            case R.id.play:
                playVideo(false);
                break;
            case R.id.favorite:
                favor();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a pause or detach, not on the first resume; video info is reloaded in case
        // playback moved the resume point.
        if (mIsPausing) {
            mIsPausing = false;
            Aggregation aggregation = getSelectedAggregation();
            if (aggregation != null) {
                loadVideo(aggregation);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPausing = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mIsPausing = true;
    }

    private void playVideo(boolean isBluray) {
        Disposable disposable = Observable.just(isBluray)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean isBluray) {
                        // Both selection methods are called on the io thread, inside the map step.
                        int position = getSelectedPosition();
                        Aggregation selectedAggregation = getSelectedAggregation();
                        // A position of 0 or more plays that episode through playTV, where
                        // isBluray is not used; a negative position plays the whole item through
                        // play with the Blu-ray flag.
                        if (position >= 0) {
                            // A null selection gives false without calling the device, which the
                            // subscriber reports as a failed operation.
                            return selectedAggregation != null && new PosterTool(getDevice()).playTV(selectedAggregation, position);
                        } else {
                            return selectedAggregation != null && new PosterTool(getDevice()).play(selectedAggregation, isBluray);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if (success) {
                            toast(R.string.operate_success);
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Open or close details
     */
    private void expandCollapse() {
        TextView overview = binding.overview;
        ImageView expendCollapse = binding.expandCollapse;
        // Toggles between the collapsed limit chosen in setOverview and no limit, and swaps the
        // icon to match.
        if (mIsExpanded) {
            overview.setMaxLines(mMaxLines);
            expendCollapse.setImageResource(R.drawable.ic_expand);
        } else {
            overview.setMaxLines(Integer.MAX_VALUE);
            expendCollapse.setImageResource(R.drawable.ic_collapse);
        }
        mIsExpanded = !mIsExpanded;
    }

    /**
     * Used by playVideo and onResume; may be null, which both handle.
     */
    protected abstract Aggregation getSelectedAggregation();

    /**
     * A negative value means no episode is selected.
     */
    protected abstract int getSelectedPosition();

    /**
     * Set favorite
     */
    private void favor() {
        // Captured before the async work, so the request and the flag update act on this object
        // even if loadDetail replaces mAggregation in the meantime.
        Aggregation target = mAggregation;
        Disposable disposable = Observable.just(target)
                .map(new Function<Aggregation, Boolean>() {
                    @Override
                    public Boolean apply(Aggregation aggregation) {
                        // The requested state is the opposite of the current one, and the object
                        // is changed only after the device confirms it.
                        boolean favor = !aggregation.isFavor();
                        if (new PosterTool(getDevice()).favorite(aggregation, favor)) {
                            aggregation.setFavor(favor);
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        if (success) {
                            toast(R.string.operate_success);
                            // Runs on the main thread after the io thread has already updated
                            // the aggregation it was given.
                            mAggregation.setFavor(target.isFavor());
                            // The button reflects the stored state after the update, not the value
                            // that was requested.
                            binding.favorite.setSelected(mAggregation.isFavor());
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onGlobalLayout() {
        View overviewLayout = binding.overviewLayout;
        TextView overview = (TextView) overviewLayout.findViewById(R.id.overview);
        ImageView expandCollapse = (ImageView) overviewLayout.findViewById(R.id.expand_collapse);
        Layout textViewLayout = overview.getLayout();
        int lineCount = overview.getLineCount();
        // An ellipsis count above zero on the last visible line means the text is longer than the
        // limit allows.
        int ellipsisCount = textViewLayout.getEllipsisCount(lineCount - 1);
        if (ellipsisCount > 0) {
            expandCollapse.setVisibility(View.VISIBLE);
            expandCollapse.setOnClickListener(DetailFragment.this);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the overview's
            // position does not shift.
            expandCollapse.setVisibility(View.INVISIBLE);
        }
        // Removing the listener makes this check run once per setOverview call and not on every
        // later layout pass.
        overview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    class MediaItemDecoration extends RecyclerView.ItemDecoration {

        private int right;
        private int space;

        MediaItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            // At density 2.0 the trailing edge gap is 24 px and the gap between items 8 px.
            right = (int) (12 * density);
            space = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // In this horizontal list the first item has no left gap and the last gets the wider
            // right gap; a lone item only takes the first branch.
            if (position == 0) {
                outRect.set(0, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(space, 0, right, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    class EpisodeItemDecoration extends RecyclerView.ItemDecoration {

        private int bord;
        private int space;
        private int pd;

        /**
         * At density 2.0 these are 40 px at the end, 12 px between items and 30 px before the
         * first item.
         */
        EpisodeItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            bord = (int) (20 * density);
            space = (int) (6 * density);
            pd = (int) (15 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first episode gets its own left padding, which can differ from the right edge
            // gap used after the last one.
            if (position == 0) {
                outRect.set(pd, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }

    class ActorItemDecoration extends RecyclerView.ItemDecoration {

        private int bord;
        private int space;

        ActorItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            // At density 3.0 the outer gaps are 60 px and the gap between items 12 px.
            bord = (int) (20 * density);
            space = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The first and last items get the same outer gap on their outer side and the smaller
            // gap on their inner side.
            if (position == 0) {
                outRect.set(bord, 0, space, 0);
            } else if (position == state.getItemCount() - 1) {
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }
}
