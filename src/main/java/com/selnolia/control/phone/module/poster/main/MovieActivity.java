/*
 * Movie version of the detail screen: onCreate adds an actor strip, and setupDetail fills the
 * title, a runtime, year and certification line, genres, country and language, the vote rating, an
 * optional list of versions and the overview, then loads video info for the selected version.
 * Picking another version reloads the video info through onMovie. getSelectedPosition returns -1,
 * so playing always takes the non-episode path.
 */
package com.selnolia.control.phone.module.poster.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MovieActivity extends DetailActivity implements VideoAggregationAdapter.OnMovieListener {

    private ActorAdapter mActorAdapter;
    private VideoAggregationAdapter mVideoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass sets the layout and starts the detail load; setupDetail arrives later on
        // the main thread, after mActorAdapter is assigned.
        super.onCreate(savedInstanceState);
        // Shares the activity's composite disposable so the adapter's requests are tracked with
        // the activity's own.
        mActorAdapter = new ActorAdapter(this, new PosterTool(getDevice()), getCompositeDisposable());
        RecyclerView actorList = (RecyclerView)findViewById(R.id.actor_list);
        actorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        actorList.addItemDecoration(new ActorItemDecoration());
        actorList.setAdapter(mActorAdapter);
    }

    @Override
    protected void setupDetail(@NonNull DetailInfo detailInfo) {
        Aggregation aggregation = detailInfo.getAggregation();

        setInfo(R.id.title, aggregation.getName());
        MovieInfo movieInfo = (MovieInfo)aggregation.getAggregation();
        String date = movieInfo.getReleaseDate();
        // Keeps only the year when the date starts with four digits, e.g. "2019-05-24" becomes
        // "2019"; other formats pass unchanged and null is skipped by merge.
        if(date != null && date.matches("\\d{4}.*")) {
            date = date.substring(0, 4);
        }
        setInfo(R.id.info, merge(
                getString(R.string.runtime, movieInfo.getRuntime()),
                date,
                movieInfo.getCertification()
        ));
        setInfo(R.id.info_2, Toolc.toString(",", detailInfo.getGenres(), new ValueGetter<GenreInfo>() {
            @Override
            public Object getValue(GenreInfo entry) {
                return entry.getName();
            }
        }));
        setInfo(R.id.info_3, merge(detailInfo.getDisplayCountry(), detailInfo.getDisplayLanguage()));

        // Without a vote, the screen shows 0.0, a count of 0 and an empty rating.
        double score = 0.0;
        int count = 0;
        VoteInfo vote = detailInfo.getVote();
        if(vote != null) {
            score = vote.getWeightedVote();
            count = vote.getCount();
        }
        DecimalFormat format = new DecimalFormat("#0.0");
        TextView average = (TextView)findViewById(R.id.vote_average);
        average.setText(format.format(score));
        TextView voteCount = (TextView)findViewById(R.id.vote_count);
        voteCount.setText(getString(R.string.vote_count, count));
        RatingBar rating = (RatingBar)findViewById(R.id.vote_rating);
        // Halves the score, e.g. a weighted vote of 7.6 becomes a rating of 3.8.
        rating.setRating((float) score / 2);

        List<Aggregation> aggregations = aggregation.getAggregations();
        if(aggregations == null) {
            // A missing list becomes empty so the adapter and the count checks below can still
            // run.
            aggregations = Collections.emptyList();
        }
        mVideoAdapter = new VideoAggregationAdapter(aggregations);
        mVideoAdapter.setOnMovieListener(this);
        // The version list is set up only when there is more than one version.
        if(mVideoAdapter.getItemCount() > 1) {
            RecyclerView episodeList = (RecyclerView) findViewById(R.id.episode_list);
            episodeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            episodeList.addItemDecoration(new EpisodeItemDecoration());
            episodeList.setAdapter(mVideoAdapter);
            episodeList.setVisibility(View.VISIBLE);
        }

        // More than one version counts as the isTv case and selects the smaller overview line
        // limit.
        setOverview(movieInfo.getOverview(), mVideoAdapter.getItemCount() > 1);
        mActorAdapter.setDirectorsAndActors(detailInfo.getDirectors(), detailInfo.getActors());

        // Loads the version the adapter currently reports as selected.
        loadVideo(getSelectedAggregation());
    }

    @Override
    protected Aggregation getSelectedAggregation() {
        // Null until setupDetail has created the adapter.
        if(mVideoAdapter != null) {
            return mVideoAdapter.getSelectedVideo();
        }
        return null;
    }

    @Override
    public void onMovie(Aggregation aggregation) {
        // Called by the adapter when a version is chosen; refreshes the media list and resume
        // label for it.
        loadVideo(aggregation);
    }

    @Override
    protected int getSelectedPosition() {
        // Always negative, so playVideo calls play rather than playTV.
        return -1;
    }
}
