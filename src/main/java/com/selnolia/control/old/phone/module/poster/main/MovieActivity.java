/*
 * Fills the detail screen for a movie once the base class delivers the detail: title, runtime,
 * year, certification, genres, country, language and rating. It also lists directors and actors
 * and offers the movie's versions when there is more than one. The versions adapter holds the
 * selected aggregation, and that selection drives loadVideo at setup and again through onMovie.
 * Playback always takes the aggregation path, because the episode position is fixed at -1.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.adapter.ActorAdapter;
import com.selnolia.control.old.phone.module.poster.adapter.VideoAggregationAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.Toolc;

public class MovieActivity extends DetailActivity implements VideoAggregationAdapter.OnMovieListener {
    private VideoAggregationAdapter mVideoAdapter;
    private ActorAdapter mActorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail result is posted to the main thread after super.onCreate returns, so this
        // adapter exists before setupDetail uses it.
        mActorAdapter = new ActorAdapter(this, new PosterTool(getDevice()), getCompositeDisposable());
        var actorList = (RecyclerView) findViewById(R.id.actor_list);
        actorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        actorList.addItemDecoration(new ActorItemDecoration());
        actorList.setAdapter(mActorAdapter);
    }

    @Override
    protected void setupDetail(DetailInfo detailInfo) {
        var aggregation = detailInfo.getAggregation();
        setInfo(R.id.title, aggregation.getName());
        var movieInfo = (MovieInfo) aggregation.getAggregation();
        var date = movieInfo.getReleaseDate();
        // Shortens a date that starts with four digits to the year, so "2019-05-30" becomes
        // "2019"; other formats are shown whole.
        if (date != null && date.matches("\\d{4}.*")) {
            date = date.substring(0, 4);
        }
        setInfo(R.id.info, merge(getString(R.string.old_app_runtime, movieInfo.getRuntime()), date, movieInfo.getCertification()));
        setInfo(R.id.info_2, Toolc.toString(",", detailInfo.getGenres(), GenreInfo::getName));
        setInfo(R.id.info_3, merge(detailInfo.getDisplayCountry(), detailInfo.getDisplayLanguage()));
        double average = 0;
        int vote = 0;
        var voteInfo = detailInfo.getVote();
        if (voteInfo != null) {
            average = voteInfo.getWeightedVote();
            vote = voteInfo.getCount();
        }
        // Example: a weighted vote of 7.46 shows as "7.5" and sets 3.73 stars, because the score
        // is halved for the rating bar. With no vote info the screen shows "0.0" and zero stars.
        DecimalFormat format = new DecimalFormat("#0.0");
        ((TextView) findViewById(R.id.vote_average)).setText(format.format(average));
        ((TextView) findViewById(R.id.vote_count)).setText(getString(R.string.old_app_vote_count, vote));
        ((RatingBar) findViewById(R.id.vote_rating)).setRating((float) average / 2f);
        List<Aggregation> aggregations = aggregation.getAggregations();
        if (aggregations == null) {
            aggregations = Collections.emptyList();
        }
        mVideoAdapter = new VideoAggregationAdapter(aggregations);
        mVideoAdapter.setOnMovieListener(this);
        // The version list appears only with two or more versions; otherwise it stays hidden and
        // the overview gets the larger line limit.
        if (mVideoAdapter.getItemCount() > 1) {
            var versionList = (RecyclerView) findViewById(R.id.episode_list);
            versionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            versionList.addItemDecoration(new EpisodeItemDecoration());
            versionList.setAdapter(mVideoAdapter);
            versionList.setVisibility(View.VISIBLE);
        }
        setOverview(movieInfo.getOverview(), mVideoAdapter.getItemCount() > 1);
        mActorAdapter.setDirectorsAndActors(detailInfo.getDirectors(), detailInfo.getActors());
        // Loads play info for the adapter's currently selected version.
        loadVideo(getSelectedAggregation());
    }

    @Override
    protected Aggregation getSelectedAggregation() {
        // Returns null before the detail has loaded, so onResume skips the refresh and playVideo
        // reports failure.
        return mVideoAdapter != null ? mVideoAdapter.getSelectedVideo() : null;
    }

    @Override
    protected int getSelectedPosition() {
        // A negative position makes playVideo call play instead of playTV.
        return -1;
    }

    @Override
    public void onMovie(Aggregation aggregation) {
        // Called by the adapter for a chosen version; refreshes path, media list and play state
        // for it.
        loadVideo(aggregation);
    }
}
