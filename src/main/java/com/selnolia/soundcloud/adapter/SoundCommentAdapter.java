package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.databinding.ItemSoundTrackCommentBinding;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundTrackComment;

import java.util.List;
import java.util.Locale;

/**
 * Comments of a track: the author's avatar and name, the text, and the point of the track
 * (m:ss) it was made at.
 */
public class SoundCommentAdapter extends RecyclerView.Adapter<SoundCommentAdapter.ViewHolder> {
    private Context context;
    private List<SoundTrackComment> data;

    public SoundCommentAdapter(Context context, List<SoundTrackComment> data) {
        this.context = context;
        this.data = data;
    }

    public void setList(List<SoundTrackComment> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<SoundTrackComment> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSoundTrackCommentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundTrackComment comment = data.get(position);
        holder.binding.comment.setText(comment.getBody());
        long seconds = comment.getTimestamp() / 1000;
        holder.binding.time.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        String avatar = null;
        if (comment.getUser() != null) {
            holder.binding.userName.setText(comment.getUser().getUsername());
            avatar = comment.getUser().getAvatarUrl();
        } else {
            holder.binding.userName.setText("");
        }
        Glide.with(context)
                .load(SoundCloudApi.getNewImageUrl(avatar))
                .centerCrop()
                .placeholder(R.drawable.sound_empty_artist)
                .into(holder.binding.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSoundTrackCommentBinding binding;

        public ViewHolder(ItemSoundTrackCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
