/*
 * Fills the detail screen for a TV show. setupDetail receives a DetailInfo and sets the title,
 * genres, country and language, vote, overview and cast. It then flattens the season aggregation
 * into EpisodeVideo entries, sorts them and shows them in a horizontal EpisodeAdapter. The
 * adapter's selected episode is what getSelectedAggregation returns. onEpisode loads the tapped
 * episode's video and redraws the runtime line. mTv, year and mAdapter are set in setupDetail, so
 * onEpisode and getSelectedPosition depend on it having run first.
 */
package com.selnolia.control.phone.module.poster.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeVideo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.zalnorel.mylibrary.posterbean.VideoInfo;
import com.zalnorel.mylibrary.posterbean.VoteInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.ActorAdapter;
import com.selnolia.control.phone.module.poster.adapter.EpisodeAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.itf.ValueGetter;

public class TvShowActivity extends DetailActivity implements EpisodeAdapter.OnEpisodeListener {

    private EpisodeAdapter mAdapter;
    private ActorAdapter mActorAdapter;
    private TvShowInfo mTv;
    private Aggregation seasonAggregation;
    private String year;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The actor adapter uses the activity's composite disposable for its own PosterTool
        // requests.
        mActorAdapter = new ActorAdapter(this, new PosterTool(getDevice()), getCompositeDisposable());
        RecyclerView actorListView = findViewById(R.id.actor_list);
        actorListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        actorListView.addItemDecoration(new ActorItemDecoration());
        actorListView.setAdapter(mActorAdapter);
    }

    @Override
    protected void setupDetail(DetailInfo detail) {
        TvShowInfo tv = detail.getTv();
        mTv = tv;
        seasonAggregation = detail.getAggregation();
        setInfo(R.id.title, seasonAggregation.getName());
        String airDate = tv.getFirstAirDate();
        // Keeps only the year when the date starts with four digits: "2019-05-12" becomes "2019".
        // Other values are kept unchanged, and null stays null.
        if (airDate != null && airDate.matches("\\d{4}.*")) {
            airDate = airDate.substring(0,4);
        }
        // Saved so that onEpisode can rebuild the info line without the DetailInfo.
        year = airDate;
        //运行时间
        String minutes = tv.getEpisodeRunTimes();
        if(!TextUtils.isEmpty(minutes)){
            String[] ms = minutes.split(" ");
            try {
                Integer.parseInt(ms[0]);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Genre names are joined with a comma by Toolc.toString; the ValueGetter picks each
        // GenreInfo's name.
        setInfo(R.id.info_2, Toolc.toString(",", detail.getGenres(), new ValueGetter<GenreInfo>() {
            @Override
            public Object getValue(GenreInfo obj) {
                return obj.getName();
            }
        }));
        setInfo(R.id.info_3, merge(detail.getDisplayCountry(), detail.getDisplayLanguage()));
        // With no vote info, the score shows 0.0 and the count shows 0.
        double vote = 0;
        int voteCount = 0;
        VoteInfo voteInfo = detail.getVote();
        if (voteInfo != null) {
            vote = voteInfo.getWeightedVote();
            voteCount = voteInfo.getCount();
        }
        // The pattern "#0.0" always prints one decimal, so 8 becomes "8.0" and 0.46 becomes "0.5".
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        ((TextView) findViewById(R.id.vote_average)).setText(decimalFormat.format(vote));
        ((TextView) findViewById(R.id.vote_count)).setText(getString(R.string.vote_count, voteCount));
        RatingBar ratingBar = findViewById(R.id.vote_rating);
        // The vote is halved for the rating bar, so 7.6 sets a rating of 3.8.
        ratingBar.setRating((float)vote / 2);

        List<EpisodeVideo> list = new ArrayList<>();
        // Each child of the season is one episode, and its own children are that episode's videos.
        // An episode with one video is named like "3"; an episode with two videos gives "3-1" and
        // "3-2".
        for (Aggregation ag: seasonAggregation.getAggregations()) {
            List<Aggregation> agAlls = ag.getAggregations();
            for (int i = 0; i < agAlls.size(); i++) {
                Aggregation agAll = agAlls.get(i);
                EpisodeVideo episodeVideo = new EpisodeVideo(ag, agAll);
                // The episode number is read from the episode node ag, not from the video, so
                // every video of an episode shares that number.
                int episodeNumber = ((EpisodeInfo) ag.getAggregation()).getEpisodeNumber();
                episodeVideo.setEpisodeNumber(episodeNumber);
                episodeVideo.setVideoNumber(i);
                String eps;
                if (agAlls.size() > 1) {
                    eps = episodeNumber + "-" + (i + 1);
                } else {
                    eps = String.valueOf(episodeNumber);
                }
                episodeVideo.setName(eps);
                list.add(episodeVideo);
            }
        }
        // Orders by episode number, then by the video's position within the episode, so "3-1"
        // comes before "3-2" and both come after "2".
        Collections.sort(list, new Comparator<EpisodeVideo>() {
            @Override
            public int compare(EpisodeVideo episodeVideo, EpisodeVideo t1) {
                int diff = episodeVideo.getEpisodeNumber() - t1.getEpisodeNumber();
                return diff == 0 ? (episodeVideo.getVideoNumber() - t1.getVideoNumber()) : diff;
            }
        });
        mAdapter = new EpisodeAdapter(list);
        mAdapter.setOnEpisodeListener(this);
        RecyclerView episodeListView = findViewById(R.id.episode_list);
        episodeListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        episodeListView.addItemDecoration(new EpisodeItemDecoration());
        episodeListView.setAdapter(mAdapter);
        episodeListView.setVisibility(View.VISIBLE);

        String overview = null;
        try {
            // The season's own overview is tried first. A failed cast or an empty text falls back
            // to the show's overview.
            overview = ((SeasonInfo)seasonAggregation.getAggregation()).getOverview();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(overview)){
            overview = tv.getOverview();
        }

        setOverview(overview, true);

        mActorAdapter.setDirectorsAndActors(detail.getDirectors(), detail.getActors());
        // getSelectedAggregation returns null when the adapter has nothing selected, so loadVideo
        // can receive null here.
        loadVideo(getSelectedAggregation());

        try {
            // Converts milliseconds to whole minutes by integer division: 2,700,000 gives 45. Any
            // failure here, such as a null selection or a failed cast, is caught, and the info
            // line is not set.
            int duration = ((VideoInfo)getSelectedAggregation().getAggregation()).getDuration()/1000/60;
            setInfo(R.id.info, merge(getString(R.string.runtime, duration), airDate,mTv.getCertification()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected Aggregation getSelectedAggregation() {
        // Returns null before setupDetail has built the adapter, or when no episode is selected.
        if (mAdapter != null) {
            EpisodeVideo selected = mAdapter.getSelectedEpisode();
            if (selected != null) {
                return selected.getVideo();
            }
        }
        return null;
    }

    @Override
    protected int getSelectedPosition() {
        // Reads mAdapter directly, so this needs setupDetail to have run first.
        return mAdapter.getSelectedPosition();
    }

    @Override
    public void onEpisode(EpisodeVideo episodeVideo, int eps) {
        loadVideo(episodeVideo.getVideo());
        // Posted with runOnUiThread, so the text update runs on the main thread whichever thread
        // calls onEpisode.
        runOnUiThread(() -> {
            try {
                int duration = ((VideoInfo)episodeVideo.getVideo().getAggregation()).getDuration()/1000/60;
                // Reuses the year saved in setupDetail together with the show's certification, so
                // only the runtime changes between episodes.
                setInfo(R.id.info, merge((getString(R.string.runtime, duration)), year,mTv.getCertification()));
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }
}
