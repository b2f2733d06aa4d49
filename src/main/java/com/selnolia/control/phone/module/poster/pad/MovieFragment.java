/*
 * Fills a movie detail screen from a DetailInfo and lets the user switch between the movie's
 * videos. initView builds the horizontal cast list, and setupDetail must run after it because it
 * fills mActorAdapter, which initView creates. setupDetail writes the title, info lines, vote
 * score and overview, then builds a new VideoAggregationAdapter over the movie's videos. That
 * adapter reports picks back through onMovie, and both it and setupDetail end in loadVideo.
 * getSelectedAggregation returns null until setupDetail has created the video adapter.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.posterbean.VoteInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.adapter.ActorAdapter;
import com.selnolia.control.phone.module.poster.adapter.VideoAggregationAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.Toolc;
import org.garrotec.tool.itf.ValueGetter;

public class MovieFragment extends DetailFragment implements VideoAggregationAdapter.OnMovieListener {
    private VideoAggregationAdapter mVideoAdapter;
    private ActorAdapter mActorAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getSelectedPosition() {
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        mActorAdapter = new ActorAdapter(this, new PosterTool(getDevice()), getCompositeDisposable());
        RecyclerView actorList = binding.getRoot().findViewById(R.id.actor_list);
        actorList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        actorList.addItemDecoration(new ActorItemDecoration());
        actorList.setAdapter(mActorAdapter);
    }

    @Override
    protected void setupDetail(final DetailInfo detailInfo) {
        Aggregation aggregation = detailInfo.getAggregation();
        setInfo(R.id.title, aggregation.getName());

        // The cast assumes the aggregation's payload is a MovieInfo; any other payload type throws
        // ClassCastException here.
        MovieInfo movieInfo = (MovieInfo) aggregation.getAggregation();
        String year = movieInfo.getReleaseDate();
        // Only a date that starts with four digits is cut to its year, so "2019-05-01" becomes
        // "2019"; any other text, or null, is passed on unchanged.
        if (year != null && year.matches("\\d{4}.*")) {
            year = year.substring(0, 4);
        }
        setInfo(R.id.info, merge(getString(R.string.runtime, movieInfo.getRuntime()), year, movieInfo.getCertification()));
        // The ValueGetter picks each GenreInfo's name, and Toolc joins the names with commas into
        // the second info line.
        setInfo(R.id.info_2, Toolc.toString(",", detailInfo.getGenres(), new ValueGetter<GenreInfo>() {
            @Override
            public Object getValue(GenreInfo value) {
                return value.getName();
            }
        }));
        setInfo(R.id.info_3, merge(detailInfo.getDisplayCountry(), detailInfo.getDisplayLanguage()));

        // Without a VoteInfo both the score and the count stay 0, so the screen shows "0.0", a
        // zero count and an empty rating bar.
        double average = 0;
        int count = 0;
        VoteInfo voteInfo = detailInfo.getVote();
        if (voteInfo != null) {
            average = voteInfo.getWeightedVote();
            count = voteInfo.getCount();
        }
        // The "#0.0" pattern always prints one decimal, so a score of 8 shows as "8.0"; the rating
        // bar gets half the score, so the same 8 sets it to 4.0.
        DecimalFormat format = new DecimalFormat("#0.0");
        ((TextView) binding.getRoot().findViewById(R.id.vote_average)).setText(format.format(average));
        ((TextView) binding.getRoot().findViewById(R.id.vote_count)).setText(getString(R.string.vote_count, count));
        ((RatingBar) binding.getRoot().findViewById(R.id.vote_rating)).setRating((float) average / 2);

        List<Aggregation> aggregations = aggregation.getAggregations();
        // A null list becomes an empty one, so the adapter reports zero items and the episode list
        // below is not set up.
        if (aggregations == null) {
            aggregations = Collections.emptyList();
        }
        mVideoAdapter = new VideoAggregationAdapter(aggregations);
        mVideoAdapter.setOnMovieListener(MovieFragment.this);
        // The episode list is wired and made visible only for two or more videos; with one or none
        // its visibility is left as the layout sets it.
        if (mVideoAdapter.getItemCount() > 1) {
            RecyclerView videoList = binding.getRoot().findViewById(R.id.episode_list);
            videoList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            videoList.addItemDecoration(new EpisodeItemDecoration());
            videoList.setAdapter(mVideoAdapter);
            videoList.setVisibility(View.VISIBLE);
        }

        // The second argument tells setOverview whether the episode list was shown.
        setOverview(movieInfo.getOverview(), mVideoAdapter.getItemCount() > 1);

        mActorAdapter.setDirectorsAndActors(detailInfo.getDirectors(), detailInfo.getActors());

        // Loads whatever the new adapter reports as selected, which may be null.
        loadVideo(getSelectedAggregation());
    }

    @Override
    protected Aggregation getSelectedAggregation() {
        // Null before setupDetail has run, since mVideoAdapter is only created there.
        return mVideoAdapter != null ? mVideoAdapter.getSelectedVideo() : null;
    }

    @Override
    public void onMovie(final Aggregation aggregation) {
        // Called by the video adapter when the user picks another video; it reuses the same
        // loading path as setupDetail.
        loadVideo(aggregation);
    }
}
