/*
 * Shows a credits list in a RecyclerView, with directors first and then actors; each row has a
 * name, a role line and a profile image. A profile image loads in two steps. PosterTool turns the
 * raw profile URI and data type into a path on an IO thread, and the result is loaded on the main
 * thread through a Glide request built once in the constructor. Each pending lookup is held both
 * in the shared CompositeDisposable and as a tag on its ImageView, so rebinding a recycled row
 * disposes the earlier lookup before it starts a new one. The list stays empty until
 * setDirectorsAndActors supplies data.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.ActorInfo;
import com.zalnorel.mylibrary.posterbean.DirectorInfo;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.zalnorel.mylibrary.utils.Optional;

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

public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ActorViewHolder> {
    /**
     * Both lists start as immutable empty lists, and setDirectorsAndActors never leaves them null,
     * so getItemCount and onBindViewHolder can index them directly.
     */
    private List<DirectorInfo> directors = Collections.emptyList();
    private List<ActorInfo> actors = Collections.emptyList();
    /**
     * Built once and reused for every row; each load() call makes a new request from this
     * template.
     */
    private RequestBuilder<Bitmap> iconRequest;
    private PosterTool tool;
    private CompositeDisposable compositeDisposable;

    public ActorAdapter(BaseActivity activity, PosterTool tool, CompositeDisposable compositeDisposable) {
        this.tool = tool;
        this.compositeDisposable = compositeDisposable;
        // DiskCacheStrategy.ALL caches both the source and the transformed bitmaps. The signature
        // ties cached entries to the device host and PosterWall.sSignature, so images cached under
        // a different host or signature value are not reused.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(activity.getDevice().getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.old_app_ic_profile_def)
                .error(R.drawable.old_app_ic_profile_def)
                .centerCrop();
        iconRequest = Glide.with(activity)
                .asBitmap()
                .apply(options);
    }

    public void setDirectorsAndActors(List<DirectorInfo> directors, List<ActorInfo> actors) {
        this.directors = directors;
        // Lists that Toolc.isEmpty flags are replaced with an empty list, so later size() and
        // get() calls always have a list to work on.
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
    public ActorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_actor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position) {
        // Positions map onto the two lists back to back. With 2 directors and 3 actors, positions
        // 0 and 1 are directors, and position 3 is actors.get(3 - 2), the second actor. Directors
        // always get the fixed director label in place of a character.
        if (position < directors.size()) {
            DirectorInfo director = directors.get(position);
            holder.name.setText(director.getName());
            holder.character.setText(R.string.old_app_director);
            loadProfilePath(director.getProfilePath(), director.getDataType(), holder.icon);
        } else {
            ActorInfo info = actors.get(position - directors.size());
            holder.name.setText(info.getName());
            if (TextUtils.isEmpty(info.getCharacter())) {
                holder.character.setText("");
            } else {
                holder.character.setText(info.getCharacter());
            }
            loadProfilePath(info.getProfilePath(), info.getDataType(), holder.icon);
        }
    }

    private void loadProfilePath(String profileUri, int dataType, ImageView icon) {
        // A recycled view may still have a lookup pending from its earlier row.
        // CompositeDisposable.remove() also disposes it, so the stale result never reaches this
        // ImageView.
        Object pending = icon.getTag(R.id.icon);
        if (pending instanceof Disposable) {
            compositeDisposable.remove((Disposable) pending);
        }
        icon.setTag(R.id.icon, null);
        // With no URI there is nothing to look up. Clearing Glide cancels any image load still
        // aimed at this view before the default drawable is set.
        if (profileUri == null) {
            Glide.with(icon).clear(icon);
            icon.setImageResource(R.drawable.old_app_ic_profile_def);
        } else {
            new ProfileUriLoader(profileUri, dataType, icon).start();
        }
    }

    /**
     * A one-shot lookup bound to a single ImageView; start() runs on the main thread because the
     * adapter calls it from its bind path.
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
            // combineLatest over two single-value sources emits exactly one pair, so
            // getProfilePath runs once on the IO scheduler. Its result is wrapped in Optional
            // because RxJava 2 streams cannot carry null values.
            disposable = Observable.combineLatest(Observable.just(profileUri), Observable.just(dataType), new BiFunction<String, Integer, Optional<String>>() {
                @Override
                public Optional<String> apply(String profileUri, Integer dataType) {
                    return new Optional<>(tool.getProfilePath(profileUri, dataType));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Optional<String>>() {
                        @Override
                        public void accept(Optional<String> profilePath) {
                            // delete() drops the finished disposable from the set without
                            // disposing it, and clearing the tag marks the view as having no
                            // pending lookup.
                            compositeDisposable.delete(disposable);
                            icon.setTag(R.id.icon, null);
                            iconRequest.load(profilePath.getIncludeNull())
                                    .into(icon);
                        }
                    });
            // The callback is posted to the main thread, so it runs only after these two lines
            // have stored the disposable that it later deletes.
            compositeDisposable.add(disposable);
            icon.setTag(R.id.icon, disposable);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return directors.size() + actors.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    class ActorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView character;

        public ActorViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            character = itemView.findViewById(R.id.character);
        }
    }
}
