/*
 * Lists popup menu actions from the list given to the constructor, showing each entry's title, an
 * icon chosen by its type constant, and an optional divider line.
 */
package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.R;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkboxapi.bean.BoxMenuInfo;

import java.util.List;

public class BoxMenuAdapter extends BaseRecyclerAdapter<BoxMenuInfo, BoxMenuAdapter.ViewHolder> {

    private Context context;
    public BoxMenuAdapter(Context context, List<BoxMenuInfo> list) {
        this.context = context;
        // Items are set once here through the base class, before the adapter is attached.
        setList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_box_menu,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        BoxMenuInfo menuInfo = getItem(position);
        viewHolder.title.setText(menuInfo.getTitle());
        // Each listed type maps to one icon; a type with no case here leaves the icon as it was.
        switch (menuInfo.getType()){
            case BoxMenuInfo.TYPE_FAVORITE:
                viewHolder.icon.setImageResource(R.drawable.kkbox_pop_icon_collection);
                break;
            case BoxMenuInfo.TYPE_CANCEL_FAVORITE:
                viewHolder.icon.setImageResource(R.drawable.kkbox_pop_icon_collection_s);
                break;
            case BoxMenuInfo.TYPE_ADD_TO_SONG_LIST:
                viewHolder.icon.setImageResource(R.drawable.kkbox_pop_icon_add);
                break;
            case BoxMenuInfo.TYPE_REMOVE_FORM_SONG_LIST:
                viewHolder.icon.setImageResource(R.drawable.sound_track_more_remove);
                break;
            case BoxMenuInfo.TYPE_VIEW_ARTIST:
                viewHolder.icon.setImageResource(R.drawable.kkbox_pop_icon_artist);
                break;
            case BoxMenuInfo.TYPE_DELETE_TRACK:
                viewHolder.icon.setImageResource(R.drawable.sound_track_more_delete);
                break;
            case BoxMenuInfo.TYPE_VIEW_ALBUM:
                viewHolder.icon.setImageResource(R.drawable.kkbox_pop_icon_album);
                break;
            case BoxMenuInfo.TYPE_PLAY_NOW:
                viewHolder.icon.setImageResource(R.drawable.sony_pop_icon_now);
                break;
            case BoxMenuInfo.TYPE_PLAY_NEXT:
                viewHolder.icon.setImageResource(R.drawable.sony_pop_icon_next);
                break;
            case BoxMenuInfo.TYPE_ADD_PLAY_QUEUE:
                viewHolder.icon.setImageResource(R.drawable.sony_pop_icon_tail);
                break;
        }
        // The divider shows only for an add-to-queue entry at index 2; the same type at another
        // index, or another type at index 2, hides it. Both branches set visibility, so a reused
        // row never keeps a stale line.
        if (position == 2 && menuInfo.getType() == BoxMenuInfo.TYPE_ADD_PLAY_QUEUE){
            viewHolder.line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.line.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the icon, title and divider views, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;
        private TextView title;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            line = itemView.findViewById(R.id.line);
        }
    }
}
