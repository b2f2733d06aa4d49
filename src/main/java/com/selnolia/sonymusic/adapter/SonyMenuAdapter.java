package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ItemSonyMenuBinding;
import com.selnolia.sonymusiclibrary.bean.SonyMenuInfo;

import java.util.List;

/**
 * Rows of a track's menu; each item's type selects its icon. A bold line closes the play group
 * (now, next, queue) when it heads the menu.
 */
public class SonyMenuAdapter extends SonyBaseRecyclerAdapter<SonyMenuInfo, SonyMenuAdapter.ViewHolder> {
    private Context mContext;

    public SonyMenuAdapter(Context context, List<SonyMenuInfo> list) {
        mContext = context;
        setList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSonyMenuBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyMenuInfo menuInfo = getItem(position);
        holder.binding.title.setText(menuInfo.getTitle());
        switch (menuInfo.getType()) {
            case SonyMenuInfo.TYPE_FAVORITE:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_collection);
                break;
            case SonyMenuInfo.TYPE_CANCEL_FAVORITE:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_collection_s);
                break;
            case SonyMenuInfo.TYPE_ADD_TO_SONG_LIST:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_add);
                break;
            case SonyMenuInfo.TYPE_REMOVE_FORM_SONG_LIST:
                holder.binding.icon.setImageResource(R.drawable.sound_track_more_remove);
                break;
            case SonyMenuInfo.TYPE_VIEW_ARTIST:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_artist);
                break;
            case SonyMenuInfo.TYPE_DELETE_TRACK:
            case SonyMenuInfo.TYPE_REMOVE_TRACK:
                holder.binding.icon.setImageResource(R.drawable.sound_track_more_delete);
                break;
            case SonyMenuInfo.TYPE_VIEW_ALBUM:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_album);
                break;
            case SonyMenuInfo.TYPE_PLAY_NOW:
                holder.binding.icon.setImageResource(R.drawable.sony_pop_icon_now);
                break;
            case SonyMenuInfo.TYPE_PLAY_NEXT:
                holder.binding.icon.setImageResource(R.drawable.sony_pop_icon_next);
                break;
            case SonyMenuInfo.TYPE_ADD_PLAY_QUEUE:
                holder.binding.icon.setImageResource(R.drawable.sony_pop_icon_tail);
                break;
            default:
                holder.binding.icon.setImageDrawable(null);
                break;
        }
        holder.binding.boldLine.setVisibility(position == 2 && menuInfo.getType() == SonyMenuInfo.TYPE_ADD_PLAY_QUEUE ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSonyMenuBinding binding;

        ViewHolder(ItemSonyMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
