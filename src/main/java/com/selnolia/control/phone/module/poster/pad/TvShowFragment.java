/*
 * Fills a TV show detail screen on top of DetailFragment. setupDetail writes the title, info
 * lines, genres and rating, then builds one EpisodeVideo per video under each episode of the
 * season aggregation. It sorts those by episode and video index, shows them in a horizontal strip
 * and loads the selected episode's video. The actor adapter is created in onViewCreated, and
 * setupDetail must run after it because it fills that adapter. Episode clicks come back through
 * onEpisode, and getSelectedAggregation and getSelectedPosition report the strip's selection to
 * the base class.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeVideo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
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

public class TvShowFragment extends DetailFragment
        implements EpisodeAdapter.OnEpisodeListener {
    private EpisodeAdapter mAdapter;
    private ActorAdapter mActorAdapter;
    /**
     * Season node: its children are episodes, and each episode's children are that episode's
     * videos.
     */
    private Aggregation seasonAggregation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActorAdapter = new ActorAdapter(this,
                new PosterTool(getDevice()), getCompositeDisposable());
        RecyclerView actorList = binding.getRoot().findViewById(R.id.actor_list);
        actorList.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.HORIZONTAL, false));
        actorList.addItemDecoration(new DetailFragment.ActorItemDecoration());
        actorList.setAdapter(mActorAdapter);
    }

    @Override
    protected void setupDetail(DetailInfo info) {
        TvShowInfo tvShowInfo = info.getTv();
        seasonAggregation = info.getAggregation();
        setInfo(R.id.title, seasonAggregation.getName());

        String firstAirDate = tvShowInfo.getFirstAirDate();
        // A value starting with four digits is cut to those digits, so "1234xyz" becomes "1234";
        // any other value, including null, passes unchanged.
        if (firstAirDate != null && firstAirDate.matches("\\d{4}.*")) firstAirDate = firstAirDate.substring(0, 4);

        String episodeRunTimes = tvShowInfo.getEpisodeRunTimes();
        int episodeRunTime = 0;
        if (!TextUtils.isEmpty(episodeRunTimes)) {
            // Only the first space-separated token is used, so "45 60" gives 45; a token that does
            // not parse leaves the runtime at 0.
            String[] times = episodeRunTimes.split(" ");
            try {
                episodeRunTime = Integer.parseInt(times[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setInfo(R.id.info, merge(getString(R.string.runtime, episodeRunTime), firstAirDate,
                tvShowInfo.getCertification()));
        setInfo(R.id.info_2, Toolc.toString(",", info.getGenres()
                , new ValueGetter<GenreInfo>() {
                    @Override
                    public Object getValue(GenreInfo data) {
                        return data.getName();
                    }
                }));
        setInfo(R.id.info_3, merge(info.getDisplayCountry(), info.getDisplayLanguage()));
        // Without vote info, the score shows 0 and the count shows 0.
        double vote = 0;
        int count = 0;
        VoteInfo voteInfo = info.getVote();
        if (voteInfo != null) {
            vote = voteInfo.getWeightedVote();
            count = voteInfo.getCount();
        }
        // "#0.0" always prints one decimal and at least one integer digit: 7.56 shows "7.6" and 0
        // shows "0.0".
        DecimalFormat format = new DecimalFormat("#0.0");
        binding.voteAverage.setText(format.format(vote));
        binding.voteCount.setText(getString(R.string.vote_count, count));
        // The bar gets half the vote, so 7.6 sets 3.8.
        binding.voteRating.setRating((float) vote / 2);

        List<EpisodeVideo> list = new ArrayList<>();
        for (Aggregation aggregation : seasonAggregation.getAggregations()) {
            List<Aggregation> nodes = aggregation.getAggregations();
            for (int i = 0; i < nodes.size(); i++) {
                Aggregation child = nodes.get(i);
                EpisodeVideo episodeVideo = new EpisodeVideo(aggregation, child);
                // The episode payload must be an EpisodeInfo, or the cast throws
                // ClassCastException. Despite its name, seasonNumber holds the episode number.
                EpisodeInfo episode = (EpisodeInfo) aggregation.getAggregation();

                int seasonNumber = episode.getEpisodeNumber();
                episodeVideo.setEpisodeNumber(seasonNumber);
                episodeVideo.setVideoNumber(i);
                // An episode with several videos labels them with 1-based suffixes, so episode 3
                // with two videos gives "3-1" and "3-2"; a single video is just "3".
                episodeVideo.setName(nodes.size() > 1 ? seasonNumber + "-" + (i + 1) :
                        String.valueOf(seasonNumber));
                list.add(episodeVideo);
            }
        }

        // Orders by episode number and then by video index within the episode.
        Collections.sort(list, new Comparator<EpisodeVideo>() {
            @Override
            public int compare(EpisodeVideo o1, EpisodeVideo o2) {
                int result = o1.getEpisodeNumber() - o2.getEpisodeNumber();
                if (result == 0) result = o1.getVideoNumber() - o2.getVideoNumber();
                return result;
            }
        });

        mAdapter = new EpisodeAdapter(list);
        mAdapter.setOnEpisodeListener(this);
        RecyclerView episodeList = binding.episodeList;
        episodeList.setLayoutManager(new LinearLayoutManager(requireContext(),
                RecyclerView.HORIZONTAL, false));
        episodeList.addItemDecoration(new DetailFragment.EpisodeItemDecoration());
        episodeList.setAdapter(mAdapter);
        episodeList.setVisibility(View.VISIBLE);

        // The season overview is read through a cast inside try. A failed cast or an empty text
        // falls back to the whole show's overview.
        String overview = null;
        try {
            SeasonInfo seasonInfo = (SeasonInfo) seasonAggregation.getAggregation();
            overview = seasonInfo.getOverview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        overview = TextUtils.isEmpty(overview) ? tvShowInfo.getOverview() : overview;
        setOverview(overview, true);

        mActorAdapter.setDirectorsAndActors(info.getDirectors(), info.getActors());
        // The selection may be null if the adapter has none selected.
        loadVideo(getSelectedAggregation());
    }


    @Override
    protected Aggregation getSelectedAggregation() {
        // Null until setupDetail has created the adapter, or while no episode is selected.
        if (mAdapter != null) {
            EpisodeVideo video = mAdapter.getSelectedEpisode();
            if (video != null)
                return video.getVideo();
        }
        return null;
    }

    @Override
    protected int getSelectedPosition() {
        // Unlike getSelectedAggregation, this has no null check, so calling it before setupDetail
        // throws NullPointerException.
        return mAdapter.getSelectedPosition();
    }

    @Override
    public void onEpisode(EpisodeVideo video, int position) {
        // Loads the video of the clicked episode; the position argument is not used.
        loadVideo(video.getVideo());
    }
}
