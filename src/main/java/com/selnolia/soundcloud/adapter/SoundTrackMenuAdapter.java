package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.ItemSoundDialogMenuBinding;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.bean.SoundMenuInfo;

import java.util.List;

/**
 * Rows of a track's menu; each item's type selects its icon, and a tap reports the item.
 */
public class SoundTrackMenuAdapter extends RecyclerView.Adapter<SoundTrackMenuAdapter.ViewHolder> {
    private Context context;
    private List<SoundMenuInfo> data;
    private OnItemOnClickListener<SoundMenuInfo> clickListener;

    public SoundTrackMenuAdapter(Context context, List<SoundMenuInfo> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSoundDialogMenuBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundMenuInfo info = data.get(position);
        holder.binding.title.setText(info.getTitle());
        switch (info.getType()) {
            case SoundMenuInfo.TYPE_FAVORITE:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_collection);
                break;
            case SoundMenuInfo.TYPE_CANCEL_FAVORITE:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_collection_s);
                break;
            case SoundMenuInfo.TYPE_ADD_TO_SONG_LIST:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_add);
                break;
            case SoundMenuInfo.TYPE_REMOVE_FORM_SONG_LIST:
                holder.binding.icon.setImageResource(R.drawable.sound_track_more_remove);
                break;
            case SoundMenuInfo.TYPE_VIEW_ARTIST:
                holder.binding.icon.setImageResource(R.drawable.kkbox_pop_icon_artist);
                break;
            case SoundMenuInfo.TYPE_DELETE_TRACK:
            case SoundMenuInfo.TYPE_REMOVE_TRACK:
                holder.binding.icon.setImageResource(R.drawable.sound_track_more_delete);
                break;
            default:
                holder.binding.icon.setImageDrawable(null);
                break;
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(info, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemOnClickListener(OnItemOnClickListener<SoundMenuInfo> listener) {
        this.clickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSoundDialogMenuBinding binding;

        public ViewHolder(ItemSoundDialogMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
