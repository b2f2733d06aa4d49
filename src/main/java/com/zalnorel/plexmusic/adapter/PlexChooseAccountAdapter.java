/*
 * Renders the accounts available for switching and marks the one whose uuid matches the account
 * uuid read from PlexConfig when the adapter is built. Each row shows an admin or default avatar,
 * admin and lock badges, the title and an optional username. It also shows a subtitle taken from
 * the restriction profile, or from the admin flag when there is no profile. The current uuid is
 * captured once in the constructor, so the check mark only follows a later account change in a
 * newly built adapter.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.UsersDTO;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexChooseAccountAdapter extends BaseRecyclerAdapter<UsersDTO, PlexChooseAccountAdapter.PlexChooseAccountViewHolder> {

    private final Context context;
    /**
     * Read once at construction and compared with each user's uuid to place the check mark.
     */
    private final String accountUUID;

    public PlexChooseAccountAdapter(Context context) {
        this.context = context;
        this.accountUUID = PlexConfig.getPlexAccountUUID(context);
    }


    @Override
    public PlexChooseAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlexChooseAccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_choose_account, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexChooseAccountViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UsersDTO usersDTO = getItem(position);
        String title = usersDTO.getTitle();
        String username = usersDTO.getUsername();
        String restrictionProfile = usersDTO.getRestrictionProfile();
        String uuid = usersDTO.getUuid();
        boolean admin = usersDTO.isAdmin();
        boolean aProtected = usersDTO.isProtectedX();
        if (admin) {
            holder.icon.setImageResource(R.drawable.icon_admin_head);
        } else {
            holder.icon.setImageResource(R.drawable.icon_default_head);
        }

        // equals is called on uuid, so every user needs a non-null uuid. INVISIBLE rather than
        // GONE keeps the row's width the same whether or not the mark shows.
        holder.isChoose.setVisibility(uuid.equals(accountUUID) ? View.VISIBLE : View.INVISIBLE);

        // GONE removes the admin badge's space entirely for non-admin users.
        holder.isAdmin.setVisibility(admin ? View.VISIBLE : View.GONE);

        // For unprotected users the lock view is made INVISIBLE, so its slot stays reserved; its
        // image is still switched to the unlock drawable.
        if (aProtected) {
            holder.isLocked.setVisibility(View.VISIBLE);
            holder.isLocked.setImageResource(R.drawable.icon_lock);
        } else {
            holder.isLocked.setVisibility(View.INVISIBLE);
            holder.isLocked.setImageResource(R.drawable.icon_unlock);
        }

        holder.title.setText(title);
        // A null or empty username hides the view, so rows without a username collapse to the
        // title alone.
        if (!TextUtils.isEmpty(username)) {
            holder.userName.setVisibility(View.VISIBLE);
            holder.userName.setText(username);
        } else {
            holder.userName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(restrictionProfile)) {
            // The three known profiles map to their strings. Any other non-empty profile matches
            // no case, so the subscription text stays as the holder last had it.
            switch (restrictionProfile) {
                case "little_kid":
                    holder.subscription.setText(R.string.little_kid);
                    break;
                case "older_kid":
                    holder.subscription.setText(R.string.older_kid);
                    break;
                case "teen":
                    holder.subscription.setText(R.string.teen);
                    break;
            }
        } else {
            // With no restriction profile, admins read as home admin and everyone else as managed
            // account. For example, admin=false with a null profile gives managed_account.
            if (admin) {
                holder.subscription.setText(R.string.home_admin);
            } else {
                holder.subscription.setText(R.string.managed_account);
            }
        }
    }

    static class PlexChooseAccountViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView userName;
        TextView subscription;
        ImageView icon;
        ImageView isAdmin;
        ImageView isChoose;
        ImageView isLocked;

        public PlexChooseAccountViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            userName = itemView.findViewById(R.id.userName);
            subscription = itemView.findViewById(R.id.subcription);
            icon = itemView.findViewById(R.id.icon);
            isAdmin = itemView.findViewById(R.id.isAdmin);
            isChoose = itemView.findViewById(R.id.isChoose);
            isLocked = itemView.findViewById(R.id.isLocked);

        }
    }
}
