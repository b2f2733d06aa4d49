/*
 * Shows a TV season's detail page on top of DetailActivity: onCreate sets up a horizontal actor
 * list, and setupDetail fills title, runtime, year, certification, genres, country, language,
 * rating and overview from a DetailInfo. It then flattens the season's episodes into a sorted list
 * of playable EpisodeVideo items. The EpisodeAdapter holding that list holds the current
 * selection: getSelectedAggregation and getSelectedPosition read it. The initial load at the end
 * of setupDetail and each tap reported through onEpisode both pass a video Aggregation to
 * loadVideo.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.adapter.ActorAdapter;
import com.selnolia.control.old.phone.module.poster.adapter.EpisodeAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.selnolia.control.old.phone.module.poster.bean.EpisodeVideo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.selnolia.control.old.phone.module.poster.bean.VoteInfo;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.itf.ValueGetter;

public class TvShowActivity extends DetailActivity implements EpisodeAdapter.OnEpisodeListener {
    private EpisodeAdapter mAdapter;
    /**
     * Season-level aggregation: its children are episodes, and each episode's children are its
     * video files.
     */
    private Aggregation seasonAggregation;

    private ActorAdapter mActorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once here; setupDetail later gives it the directors and actors.
        this.mActorAdapter = new ActorAdapter(this, new PosterTool(this.getDevice()), this.getCompositeDisposable());
        RecyclerView actorList = this.findViewById(R.id.actor_list);
        actorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        actorList.addItemDecoration(new ActorItemDecoration());
        actorList.setAdapter(this.mActorAdapter);
    }

    @Override
    protected void setupDetail(DetailInfo detail) {
        TvShowInfo tv = detail.getTv();
        seasonAggregation = detail.getAggregation();
        setInfo(R.id.title, seasonAggregation.getName());
        String firstAirDate = tv.getFirstAirDate();
        // Keeps only the year when the date starts with four digits, so "2019-04-14" becomes
        // "2019". Other formats pass through unchanged.
        if (firstAirDate != null && firstAirDate.matches("\\d{4}.*"))
            firstAirDate = firstAirDate.substring(0, 4);
        String runtime = tv.getEpisodeRunTimes();
        int time = 0;
        if (!TextUtils.isEmpty(runtime)) {
            // The first space-separated token is parsed, so "45 min" gives 45. A non-numeric token
            // is logged and leaves time at 0.
            String[] runtimes = runtime.split(" ");
            try {
                time = Integer.parseInt(runtimes[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setInfo(R.id.info, merge(getString(R.string.old_app_runtime, time), firstAirDate, tv.getCertification()));
        setInfo(R.id.info_2, Toolc.toString(",", detail.getGenres(), new ValueGetter<GenreInfo>() {
            @Override
            public Object getValue(GenreInfo genreInfo) {
                return genreInfo.getName();
            }
        }));
        setInfo(R.id.info_3, merge(detail.getDisplayCountry(), detail.getDisplayLanguage()));
        double voteAverage = 0;
        int voteCount = 0;
        // No vote info leaves both average and count at 0.
        VoteInfo vote = detail.getVote();
        if (vote != null) {
            voteAverage = vote.getWeightedVote();
            voteCount = vote.getCount();
        }
        // One decimal place, so 7.26 shows as "7.3" and 0 as "0.0". The rating bar gets half the
        // average, so 8.4 shows as 4.2.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");

        ((TextView) findViewById(R.id.vote_average)).setText(decimalFormat.format(voteAverage));
        ((TextView) findViewById(R.id.vote_count)).setText(getString(R.string.old_app_vote_count, voteCount));
        ((RatingBar) findViewById(R.id.vote_rating)).setRating((float) voteAverage / 2);

        List<EpisodeVideo> videos = new ArrayList<>();
        // Each video under each episode becomes one EpisodeVideo, so an episode with two files
        // gives two entries.
        for (Aggregation episodeAggregation : seasonAggregation.getAggregations()) {
            List<Aggregation> aggregations = episodeAggregation.getAggregations();
            for (int i = 0; i < aggregations.size(); i++) {
                Aggregation aggregation = aggregations.get(i);
                EpisodeVideo episodeVideo = new EpisodeVideo(episodeAggregation, aggregation);
                // The cast requires every episode aggregation to hold an EpisodeInfo, or it
                // throws.
                int episode = ((EpisodeInfo) episodeAggregation.getAggregation()).getEpisodeNumber();
                episodeVideo.setEpisodeNumber(episode);
                episodeVideo.setVideoNumber(i);
                // The name is the bare episode number when the episode has one video, else
                // number-index with a 1-based index. Episode 3 with two videos gives "3-1" and
                // "3-2", while the stored video number stays 0-based.
                episodeVideo.setName(aggregations.size() > 1 ? episode + "-" + (i + 1) : String.valueOf(episode));
                videos.add(episodeVideo);
            }
        }
        // Orders by episode number, then by video index within the same episode.
        Collections.sort(videos, new Comparator<EpisodeVideo>() {
            @Override
            public int compare(EpisodeVideo o1, EpisodeVideo o2) {
                int result = o1.getEpisodeNumber() - o2.getEpisodeNumber();
                if (result == 0)
                    result = o1.getVideoNumber() - o2.getVideoNumber();
                return result;
            }
        });
        mAdapter = new EpisodeAdapter(videos);
        mAdapter.setOnEpisodeListener(this);
        RecyclerView episodeList = findViewById(R.id.episode_list);
        episodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodeList.addItemDecoration(new EpisodeItemDecoration());
        episodeList.setAdapter(mAdapter);
        episodeList.setVisibility(View.VISIBLE);
        String overview = null;
        // A null season item or a failed cast is caught and leaves overview null, so the show's
        // own overview is used instead.
        try {
            SeasonInfo seasonInfo = (SeasonInfo) seasonAggregation.getAggregation();
            overview = seasonInfo.getOverview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOverview(TextUtils.isEmpty(overview) ? tv.getOverview() : overview, true);

        // 演员列表
        this.mActorAdapter.setDirectorsAndActors(detail.getDirectors(), detail.getActors());

        // Starts with whatever the new adapter reports as selected; this is null when it has no
        // selected episode.
        loadVideo(getSelectedAggregation());
    }


    @Override
    protected Aggregation getSelectedAggregation() {
        if (mAdapter != null) {
            EpisodeVideo episodeVideo = mAdapter.getSelectedEpisode();
            if (episodeVideo != null)
                return episodeVideo.getVideo();
        }
        return null;
    }

    @Override
    protected int getSelectedPosition() {
        // Requires setupDetail to have created mAdapter first.
        return mAdapter.getSelectedPosition();
    }

    @Override
    public void onEpisode(EpisodeVideo episode, int position) {
        // Called by EpisodeAdapter when an episode is picked; loads that entry's video.
        loadVideo(episode.getVideo());
    }
}
