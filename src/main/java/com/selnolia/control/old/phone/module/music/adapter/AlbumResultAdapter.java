/*
 * Shows search results in which each item is a MatchOptional pairing an AlbumInfo with the key
 * ranges that matched the query. Binding colours the matched characters of the album name, fills
 * in the artist and track count, and loads the cover art with the loader's default placeholder.
 * toSpan converts the KeyName's KeyArray ranges into ForegroundColorSpans over the name.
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
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class AlbumResultAdapter extends BaseRecyclerAdapter<MatchOptional<AlbumInfo>, AlbumResultAdapter.AlbumResultViewHolder> {
    private MusicImageLoader imageLoader;

    /**
     * This adapter adds no per-request drawables, so these loader-wide settings are the only
     * placeholder and error image the result rows get.
     */
    public AlbumResultAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment).placeholder(R.drawable.old_app_albm_new).error(R.drawable.old_app_albm_new);
    }

    @NonNull
    @Override
    public AlbumResultAdapter.AlbumResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Result rows always use the regular album layout, and the holder binds no split view from
        // it.
        return new AlbumResultAdapter.AlbumResultViewHolder(inflater.inflate(R.layout.old_app_music_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumResultAdapter.AlbumResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        MatchOptional<AlbumInfo> albumOptional = getItem(position);
        // The match wrapper only carries the item and its key ranges; every text shown in the row
        // comes from the wrapped album.
        AlbumInfo album = albumOptional.getResult();
        // The key ranges are offsets into the album name, so they must be applied to this exact
        // string for the highlight to line up.
        holder.title.setText(toSpan(album.getName(), albumOptional.getKeyName()));
        holder.artist.setText(album.getArtist());
        String size = context.getString(R.string.old_app_music_single_size, album.getCount());
        holder.size.setText(size);
        imageLoader.album(album).loadAlbum().into(holder.icon);
    }

    /**
     * Each KeyArray colours the half-open range [start, start + count). For example, start 2 with
     * count 3 colours characters 2, 3 and 4. A null stack returns the name unstyled. The ranges
     * must lie within the name, because setSpan rejects spans that run past the text's end.
     */
    private SpannableString toSpan(String name, KeyName keyName) {
        SpannableString span = new SpannableString(name);
        Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null) {
            for (KeyArray keyArray : keyArrays) {
                // A new span object is created for each range, since one span instance attached
                // twice would only move, not duplicate. SPAN_INCLUSIVE_EXCLUSIVE only matters if
                // the text is later edited.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")), keyArray.getStart(), keyArray.getStart() + keyArray.getCount(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class AlbumResultViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title, artist,  size;

        private AlbumResultViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.album_portrait);
            this.title = itemView.findViewById(R.id.album_name);
            this.artist = itemView.findViewById(R.id.album_artist);
            this.size = itemView.findViewById(R.id.album_size);
        }
    }
}
