/*
 * Shows a list of artists in a RecyclerView, binding each inflated row through ButterKnife and
 * filling it in onBindViewHolder from the artist at that position, unwrapped first when the
 * unwrapped flag is false. The picture is loaded through ImageLoader, with a bundled default head
 * image through Glide when the artist has none, and the description line lists the artist's
 * referenced artists. Tapping the more icon posts an event with the artist on the default
 * EventBus.
 */
package com.selnolia.tidalmusic.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserArtistListAdapter extends BaseRecyclerAdapter<Artist,UserArtistListAdapter.UserArtistViewHolder> {
    private Context context;
    // true when the items are artists themselves, false when each item has to be unwrapped first
    private boolean unwrapped;

    public UserArtistListAdapter(Context context, boolean unwrapped) {
        this.context = context;
        this.unwrapped = unwrapped;
    }

    @Override
    public void onBindViewHolder(@NonNull UserArtistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Artist artist = unwrapped ? getItem(position) : getItem(position).unwrap();
        if(artist.getPicture() != null) {
            ImageLoader.load(context, artist.getPicture(), 2, holder.artistCover);
        }else {
            // The default image also replaces a picture left in a recycled holder; the memory
            // cache and the load animation are skipped for it.
            Glide.with(context).load(R.drawable.icon_tidal_default_head)
                    .skipMemoryCache(true).dontAnimate().centerCrop().into(holder.artistCover);
        }
        holder.artistName.setText(artist.getName());
        List<Artist.ArtistRef> artistRefsList = artist.getArtists();
        StringBuilder artistsBuilder = new StringBuilder();
        // Referenced names are joined with commas, so A and B give A,B; with no references the
        // description is set to blank text, so a recycled row drops its old line.
        if (artistRefsList != null && !artistRefsList.isEmpty()){
            for (Artist.ArtistRef artistRef : artistRefsList) {
                if (artistsBuilder.toString().equals(""))
                    artistsBuilder.append(artistRef.getName());
                else {
                    artistsBuilder.append(",").append(artistRef.getName());
                }
            }
        }
        holder.description.setText(artistsBuilder.toString());
        // The listener is replaced on each bind and captures this artist, so the event carries the
        // item now in the row.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AnyEventType("clickMore","ARTIST_LIST",artist));
            }
        });
    }

    @NonNull
    @Override
    public UserArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters; RecyclerView adds the row itself.
        return new UserArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_artist_list, parent, false));
    }

    static class UserArtistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.artistCover)
        RoundedImageView artistCover;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.description)
        TextView description;
        @BindView(R2.id.more)
        ImageView more;

        public UserArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
