package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.databinding.ItemEmbyFolderBinding;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryFolderBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Sub-folders of a library: the name, then the server path. A path that the setting screens gave a
 * mapping ("server&&local") shows both, one per line.
 */
public class EmbyLibraryFolderAdapter extends BaseRecyclerAdapter<EmbyLibraryFolderBean.Data.SubFolder, EmbyLibraryFolderAdapter.ViewHolder> {
    private final Context context;

    public EmbyLibraryFolderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyFolderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyLibraryFolderBean.Data.SubFolder folder = getItem(position);
        holder.binding.text1.setText(folder.getName());
        String path = folder.getPath();
        holder.binding.text2.setText(path == null ? "" : path.replace("&&", "\n"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyFolderBinding binding;

        ViewHolder(ItemEmbyFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
