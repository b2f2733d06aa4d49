package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.online.databinding.ItemEmbyUserBinding;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyPublicUserBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * The server's public users with their pictures. The manual-login entry that the login screens
 * add last has no id and shows its name only.
 */
public class EmbyUserAdapter extends BaseRecyclerAdapter<EmbyPublicUserBean.Data, EmbyUserAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyPublicUserBean.Data user = getItem(position);
        Context context = holder.itemView.getContext();
        holder.binding.title.setText(user.getName());
        if (TextUtils.isEmpty(user.getId())) {
            Glide.with(context).clear(holder.binding.icon);
        } else {
            String server = EmbyApi.getInstance(context).getImageUrl();
            Glide.with(context).load(server + "/Users/" + user.getId() + "/Images/Primary").into(holder.binding.icon);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyUserBinding binding;

        ViewHolder(ItemEmbyUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
