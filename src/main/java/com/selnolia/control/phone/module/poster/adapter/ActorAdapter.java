/*
 * Shows the directors first and then the actors as rows, each with a name, a role line and a
 * round-trip-loaded profile picture. Binding a row hands the raw profile path and data type to
 * PosterTool.getProfilePath on an IO thread, then loads the resolved path on the main thread
 * through one shared Glide request. Each in-flight lookup is kept both in the caller's
 * CompositeDisposable and in the ImageView's tag under R.id.icon. That lets a later bind of the
 * same recycled view find and drop the earlier lookup before starting its own.
 * setDirectorsAndActors replaces both lists and redraws everything.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.ActorInfo;
import com.zalnorel.mylibrary.posterbean.DirectorInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.Toolc;

/**
 * @name ActorAdapter
 * @desc 演员列表适配器
 */
public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ActorViewHolder> {

    /**
     * Directors fill positions 0 to directors.size()-1 and actors follow; with 2 directors and 3
     * actors, positions 0 and 1 are directors and position 4 is actor index 2.
     */
    private List<DirectorInfo> directors = Collections.emptyList();
    private List<ActorInfo> actors = Collections.emptyList();
    /**
     * Owned by the caller; this adapter only adds and removes per-row lookups and never disposes
     * or clears the whole container.
     */
    private CompositeDisposable compositeDisposable;
    private PosterTool tool;
    /**
     * Built once in the constructor and reused for every row, so all avatars share the same
     * caching, signature, placeholder and crop settings.
     */
    private RequestBuilder<Bitmap> iconRequest;

    public ActorAdapter(BaseActivity activity, PosterTool tool, CompositeDisposable compositeDisposable) {
        this.tool = tool;
        this.compositeDisposable = compositeDisposable;
        // The signature combines the device host and PosterWall.sSignature, so disk-cached avatars
        // are keyed per device and per signature value rather than by path alone.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(activity.getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.ic_profile_def)
                .error(R.drawable.ic_profile_def)
                .centerCrop();
        iconRequest = Glide.with(activity).asBitmap().apply(options);
    }

    /**
     * requireContext throws if the fragment is not attached, so this constructor must run while
     * the fragment has a context.
     */
    public ActorAdapter(BaseFragment fragment, PosterTool tool, CompositeDisposable compositeDisposable) {
        this.tool = tool;
        this.compositeDisposable = compositeDisposable;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(fragment.getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.ic_profile_def)
                .error(R.drawable.ic_profile_def)
                .centerCrop();
        iconRequest = Glide.with(fragment.requireContext()).asBitmap().apply(options);
    }

    /**
     * 设置导演和演员数据
     *
     * @param directors 导演
     * @param actors 演员
     */
    public void setDirectorsAndActors(List<DirectorInfo> directors, List<ActorInfo> actors) {
        // Lists that Toolc.isEmpty reports as empty become an immutable empty list, so binding and
        // counting can call size() without further checks.
        this.directors = directors;
        if (Toolc.isEmpty(directors)) {
            this.directors = Collections.emptyList();
        }
        this.actors = actors;
        if (Toolc.isEmpty(actors)) {
            this.actors = Collections.emptyList();
        }
        notifyDataSetChanged();
    }

    @Override
    public ActorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_actor, parent, false));
    }

    @Override
    public void onBindViewHolder(ActorViewHolder holder, int position) {
        // Positions below the director count are directors; the rest are shifted down by that
        // count to index the actor list.
        if (position < directors.size()) {
            DirectorInfo info = directors.get(position);
            holder.name.setText(info.getName());
            holder.character.setText(R.string.director);
            loadProfilePath(info.getProfilePath(), info.getDataType(), holder.icon);
        } else {
            ActorInfo info = actors.get(position - directors.size());
            holder.name.setText(info.getName());
            // TextUtils.isEmpty also treats null as empty, so a missing character name shows blank
            // text instead of stale text from a recycled row.
            if (TextUtils.isEmpty(info.getCharacter())) {
                holder.character.setText("");
            } else {
                holder.character.setText(info.getCharacter());
            }
            loadProfilePath(info.getProfilePath(), info.getDataType(), holder.icon);
        }
    }

    private void loadProfilePath(String profileUri, int dataType, ImageView icon) {
        // CompositeDisposable.remove also disposes the earlier lookup, so its late result cannot
        // land on this view after it is rebound to another person.
        Object pending = icon.getTag(R.id.icon);
        if (pending instanceof Disposable) {
            compositeDisposable.remove((Disposable) pending);
        }
        icon.setTag(R.id.icon, null);
        // Clearing the Glide target cancels any load still running into this view, so it cannot
        // overwrite the default avatar set next.
        if (profileUri == null) {
            Glide.with(icon).clear(icon);
            icon.setImageResource(R.drawable.ic_profile_def);
        } else {
            new ProfileUriLoader(profileUri, dataType, icon).start();
        }
    }

    @Override
    public int getItemCount() {
        // Row count is directors plus actors, e.g. 2 + 3 gives 5.
        try {
            return directors.size() + actors.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    class ActorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView character;

        public ActorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            character = itemView.findViewById(R.id.character);
        }
    }

    /**
     * One-shot lookup created per bind, holding the view it must fill and its own subscription so
     * the result callback can remove itself.
     */
    private class ProfileUriLoader {
        private String profileUri;
        private int dataType;
        private ImageView icon;
        private Disposable disposable;

        ProfileUriLoader(String profileUri, int dataType, ImageView icon) {
            this.profileUri = profileUri;
            this.dataType = dataType;
            this.icon = icon;
        }

        void start() {
            // Two single-item sources make combineLatest emit exactly one pair, so getProfilePath
            // runs once on the IO scheduler; the result is wrapped because RxJava 2 does not allow
            // null items.
            disposable = Observable
                    .combineLatest(
                            Observable.just(profileUri),
                            Observable.just(dataType),
                            new BiFunction<String, Integer, Optional<String>>() {
                                @Override
                                public Optional<String> apply(String s, Integer integer) {
                                    return new Optional<>(tool.getProfilePath(s, integer));
                                }
                            }
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Optional<String>>() {
                        @Override
                        public void accept(Optional<String> uri) {
                            // delete removes the finished subscription without disposing it, and
                            // the tag is cleared so the next bind has nothing to cancel.
                            compositeDisposable.delete(disposable);
                            icon.setTag(R.id.icon, null);
                            iconRequest.load(uri.getIncludeNull()).into(icon);
                        }
                    });
            // start runs on the main thread and the result is posted back to it, so this add and
            // tag always happen before the callback's delete and tag clear.
            compositeDisposable.add(disposable);
            icon.setTag(R.id.icon, disposable);
        }

    }
}
