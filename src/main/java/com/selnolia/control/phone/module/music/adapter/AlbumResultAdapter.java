/*
 * Renders search results, each a MatchOptional wrapping an AlbumInfo, in the big album row layout.
 * The album name becomes a SpannableString whose matched ranges, taken from the result's KeyName,
 * are coloured green. The artist and the cover are bound as plain values. The image loader is
 * built once in the constructor, with the same drawable as both placeholder and error image.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class AlbumResultAdapter extends BaseRecyclerAdapter<MatchOptional<AlbumInfo>,AlbumResultAdapter.AlbumResultViewHolder> {

    private MusicImageLoader imageLoader;

    public AlbumResultAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment)
                .placeholder(R.drawable.albm_new)
                .error(R.drawable.albm_new);
    }

    @Override
    public AlbumResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumResultViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.music_album_big_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(AlbumResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Context context = holder.itemView.getContext();
        final MatchOptional<AlbumInfo> item = getItem(position);
        // info is dereferenced without a check, so every item must carry a non-null result.
        final AlbumInfo info = item.getResult();
        holder.title.setText(toSpan(info.getName(),item.getKeyName()));
        holder.artist.setText(info.getArtist());
        imageLoader.album(info)
                .loadAlbum()
                .into(holder.icon);
    }

    // Highlights the matched parts of the title
    private SpannableString toSpan(String value, KeyName keyName) {
        // Each KeyArray marks a half-open range [start, start + count) of value; for example,
        // start 2 and count 3 colour characters 2, 3 and 4. SPAN_INCLUSIVE_EXCLUSIVE makes text
        // inserted at the range start take the colour, but not text inserted at its end. A null
        // stack leaves the title uncoloured, and setSpan throws if a range runs past the end of
        // value.
        final SpannableString span = new SpannableString(value);
        final Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null){
            for (KeyArray keyArray : keyArrays) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")),keyArray.getStart(),keyArray.getStart()+keyArray.getCount(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class AlbumResultViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;
        private TextView title;
        private TextView artist;

        private AlbumResultViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.album_portrait);
            title = itemView.findViewById(R.id.album_name);
            artist = itemView.findViewById(R.id.album_artist);
        }
    }
}
