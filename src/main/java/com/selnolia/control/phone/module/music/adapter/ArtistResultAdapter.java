/*
 * Renders artist search results, each a MatchOptional wrapping an ArtistInfo, in the big artist
 * row layout. The artist name is bound as a SpannableString whose matched ranges, taken from the
 * result's KeyName, are coloured green. The portrait is loaded through an image loader built in
 * the constructor, with one drawable as both placeholder and error image.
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

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class ArtistResultAdapter extends BaseRecyclerAdapter<MatchOptional<ArtistInfo>,ArtistResultAdapter.ArtistResultViewHolder> {

    private MusicImageLoader imageLoader;

    public ArtistResultAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment)
                .placeholder(R.drawable.albm_new)
                .error(R.drawable.albm_new);
    }

    @Override
    public ArtistResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ArtistResultViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.music_artist_big_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ArtistResultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Context context = holder.itemView.getContext();
        final MatchOptional<ArtistInfo> item = getItem(position);
        // info and the KeyName are used without a check, so every item must carry a non-null
        // result and KeyName.
        final ArtistInfo info = item.getResult();
        holder.name.setText(toSpan(info.getName(),item.getKeyName()));
        imageLoader.artist(info)
                .loadArtist()
                .into(holder.icon);

    }

    // Highlights the matched parts of the name
    private SpannableString toSpan(String value, KeyName keyName) {
        // Each KeyArray covers [start, start + count) of value, so start 0 and count 4 on a
        // six-character name colour the first four characters. Ranges are applied in stack
        // iteration order and may overlap. A null stack returns the name uncoloured, and a range
        // beyond the length of value makes setSpan throw IndexOutOfBoundsException.
        final SpannableString span = new SpannableString(value);
        final Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null){
            for (KeyArray keyArray : keyArrays) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")),keyArray.getStart(),keyArray.getStart()+keyArray.getCount(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class ArtistResultViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private ImageView icon;

        private ArtistResultViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.artist_name);
            icon = itemView.findViewById(R.id.artist_portrait);
        }
    }

}
