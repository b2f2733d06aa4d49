/*
 * Shows artist search results, where each item is a MatchOptional wrapping an ArtistInfo with the
 * key ranges that matched. Binding colours the matched characters of the artist name, shows the
 * count text and loads the portrait using the loader-wide default image. toSpan turns each
 * KeyArray into a coloured span over the name, the same way AlbumResultAdapter does.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class ArtistResultAdapter extends BaseRecyclerAdapter<MatchOptional<ArtistInfo>, ArtistResultAdapter.ArtistResultViewHolder> {
    private MusicImageLoader imageLoader;

    public ArtistResultAdapter(BaseFragment fragment) {
        // These are the only placeholder and error settings the result rows get, because
        // onBindViewHolder adds none per request.
        imageLoader = MusicImageLoader.create(fragment)
                .placeholder(R.drawable.old_app_albm_new)
                .error(R.drawable.old_app_albm_new);
    }

    @NonNull
    @Override
    public ArtistResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Result rows always use the regular artist layout.
        return new ArtistResultViewHolder(inflater.inflate(R.layout.old_app_music_artist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        MatchOptional<ArtistInfo> artistOptional = getItem(position);
        ArtistInfo artist = artistOptional.getResult();
        // The key ranges index into this same name string, so the highlight lines up only when it
        // is applied to getName().
        holder.name.setText(toSpan(artist.getName(), artistOptional.getKeyName()));
        // The artist TextView holds the count text, bound to R.id.artist_size.
        holder.artist.setText(context.getString(R.string.old_app_music_single_size, artist.getCount()));
        imageLoader.artist(artist).loadArtist().into(holder.icon);
    }

    /**
     * Colours [start, start + count) for each KeyArray; for example, start 0 with count 2 colours
     * the first two characters. A null stack leaves the name plain. Ranges must fit inside the
     * name, or setSpan rejects them.
     */
    private SpannableString toSpan(String name, KeyName keyName) {
        SpannableString span = new SpannableString(name);
        Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null) {
            for (KeyArray keyArray : keyArrays) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")), keyArray.getStart(), keyArray.getStart() + keyArray.getCount(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class ArtistResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name, artist;

        private ArtistResultViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.artist_name);
            this.artist = itemView.findViewById(R.id.artist_size);
            this.icon = itemView.findViewById(R.id.artist_portrait);
        }
    }
}
