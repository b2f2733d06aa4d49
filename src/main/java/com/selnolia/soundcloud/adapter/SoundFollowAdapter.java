/*
 * Shows followed users in a RecyclerView, each row with avatar, name, follower and following
 * counts and a follow toggle. Every item added through setList or addList has its like flag
 * overwritten with the adapter-wide isAllLike value, so setAllLike must be called before loading
 * data to take effect. Tapping a row opens the user's page as an activity or, when OrientationUtil
 * reports false, as a fragment handed to the OnPadListener. Tapping the toggle calls the follow or
 * unfollow API, and only a response with a body flips the item's flag and redraws that row.
 */
package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.activity.SoundPeopleActivity;
import com.selnolia.soundcloud.fragment.SoundPeopleFragment;
import com.selnolia.soundcloud.interfaces.OnPadListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundFollowingInfo;
import com.selnolia.soundcloudapi.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundFollowAdapter extends RecyclerView.Adapter<SoundFollowAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list. setList and addList replace a null list with a new one, but getItemCount and
     * onBindViewHolder read it directly, so it must be non-null before the RecyclerView asks for
     * rows.
     */
    private List<SoundFollowingInfo.Collection> data;
    private OnPadListener padListener;
    /**
     * Stamped onto each item's like flag as it is added. Changing it affects only later setList or
     * addList calls, not items already held.
     */
    private boolean isAllLike;

    public SoundFollowAdapter(Context context, List<SoundFollowingInfo.Collection> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Clears the current list in place, refills it from list with each item stamped with
     * isAllLike, then redraws every row.
     */
    public void setList(List<SoundFollowingInfo.Collection> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        for (SoundFollowingInfo.Collection info : list) {
            info.setLike(isAllLike);
            this.data.add(info);
        }
        notifyDataSetChanged();
    }

    public void addList(List<SoundFollowingInfo.Collection> items) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The old size is where the new rows start; for example, 20 existing rows plus 10 new
        // items notify positions 20 to 29.
        int size = data.size();
        for (SoundFollowingInfo.Collection item : items) {
            item.setLike(isAllLike);
            this.data.add(item);
        }
        notifyItemRangeInserted(size, items.size());
    }

    public void setAllLike(boolean isLike) {
        isAllLike = isLike;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sound_user, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundFollowingInfo.Collection info = data.get(position);
        holder.userName.setText(info.getUsername());
        // Both counts are narrowed to int and formatted by MathUtil.formatNumber. The text reads
        // "<followers> Followers,  <followings> Followings", with two spaces after the comma.
        String info4 = MathUtil.formatNumber(info.getFollowersCount().intValue()) + " Followers, " + " " + MathUtil.formatNumber(info.getFollowingsCount().intValue()) + " Followings";
        holder.userInfo.setText(info4);

        // The avatar URL passes through SoundCloudApi.getNewImageUrl before loading, and
        // sound_empty_artist shows until the image arrives.
        Glide.with(context)
                .load(SoundCloudApi.getNewImageUrl(info.getAvatarUrl()))
                .centerCrop()
                .placeholder(R.drawable.sound_empty_artist)
                .into(holder.image);
        // The toggle's selected state mirrors the item's like flag, so the drawable can show
        // followed and not followed.
        holder.ivFollow.setSelected(info.isLike());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True starts SoundPeopleActivity; false takes the fragment path. Both pass the id
                // as a string built with "" + getId().
                if (OrientationUtil.getOrientation()) {
                    context.startActivity(new Intent(context, SoundPeopleActivity.class)
                            .putExtra("userId", "" + info.getId()));
                } else {
                    // In the fragment path nothing happens when no OnPadListener has been set.
                    if (padListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", "" + info.getId());
                        SoundPeopleFragment fragment = new SoundPeopleFragment();
                        fragment.setArguments(bundle);
                        padListener.toFragment(fragment);
                    }
                }
            }
        });

        holder.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's current flag decides the request: a followed user is unfollowed,
                // otherwise followed.
                if (info.isLike()) {
                    setCancelFollow(info, position);
                } else {
                    setFollow(info, position);
                }
            }
        });
    }

    /**
     * Sends the follow request asynchronously. A response with a body marks the item as followed
     * and refreshes only the row at position. Under Retrofit, an unsuccessful HTTP status gives a
     * null body, so that case and a network failure only show the failure toast and leave the flag
     * unchanged.
     */
    public void setFollow(SoundFollowingInfo.Collection item, int position) {
        SoundCloudApi.getInstance(context).followingsUser(item.getId() + "").enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo body = response.body();
                if (body != null) {
                    item.setLike(true);
                    notifyItemChanged(position);
                    ToastUtil.showToast(context, context.getString(R.string.sound_following_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.sound_following_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.sound_following_fail));
            }
        });
    }

    /**
     * Mirrors setFollow with the unfollow endpoint, clearing the flag on success.
     */
    public void setCancelFollow(SoundFollowingInfo.Collection item, int position) {
        SoundCloudApi.getInstance(context).deleteFollowingsUser(item.getId() + "").enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo body = response.body();
                if (body != null) {
                    item.setLike(false);
                    notifyItemChanged(position);
                    ToastUtil.showToast(context, context.getString(R.string.sound_cancel_following_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.sound_cancel_following_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.sound_cancel_following_fail));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView userInfo;
        private TextView userName;
        private ImageView ivFollow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            userName = itemView.findViewById(R.id.user_name);
            userInfo = itemView.findViewById(R.id.user_info);
            ivFollow = itemView.findViewById(R.id.iv_follow);
        }
    }

    /**
     * Used only by the fragment path of row clicks.
     */
    public void setPadListener(OnPadListener padListener) {
        this.padListener = padListener;
    }
}
