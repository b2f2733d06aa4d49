/*
 * Shows a titled list screen whose rows come from a child SoundListFragment picked by the "type"
 * argument. onCreateView reads title, itemId and type from the arguments, then initView sets the
 * header and calls addFragment, which builds the child and places it in f_layout. The
 * soundListFragment field is the link that the EventBus handler and the create-playlist dialog
 * later use to refresh the list, so arguments must be set before the view is created.
 */
package com.selnolia.soundcloud.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.databinding.ActivitySoundListBinding;
import com.selnolia.soundcloud.dialog.SoundCreatePlaylistDialog;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundListHomeFragment extends BaseFragment implements View.OnClickListener {
    private ActivitySoundListBinding listBinding;
    private String title;
    private int type;
    private String itemId;
    private SoundListFragment soundListFragment;

    /**
     * EventBus delivers every posted String event here on the main thread; it is ignored when the
     * child list is not built yet or the id is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAdapterRefresh(String playlistId) {
        if (soundListFragment != null && !TextUtils.isEmpty(playlistId)) {
            soundListFragment.deletePlaylistItemAndRefresh(playlistId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listBinding = ActivitySoundListBinding.inflate(inflater, container, false);
        title = getArguments().getString("title");
        itemId = getArguments().getString("itemId");
        // Defaults to -1 when absent, which matches none of the contract types, so the header
        // keeps the plain title and the child gets the single-argument constructor.
        type = getArguments().getInt("type", -1);
        initView();
        return listBinding.getRoot();
    }

    private void initView() {
        listBinding.ivBack.setOnClickListener(this);
        listBinding.tvTitle.setText(title);
        // Only the my-playlists screen shows the add button; follower and following screens wrap
        // the user name in a formatted header instead.
        if (type == SoundDataContract.SOUND_MY_PLAYLISTS) {
            listBinding.ivAdd.setVisibility(View.VISIBLE);
            listBinding.ivAdd.setOnClickListener(this);
        } else if (type == SoundDataContract.SOUND_USER_FOLLOWER) {
            listBinding.tvTitle.setText(getString(R.string.sound_followers_ss,title));
        } else if (type == SoundDataContract.SOUND_USER_FOLLOWING) {
            listBinding.tvTitle.setText(getString(R.string.sound_following_ss,title));
        }
        addFragment();
    }

    private void addFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Follower and following lists load for a particular user, so they also need itemId; every
        // other type is built from the type alone.
        if (type == SoundDataContract.SOUND_USER_FOLLOWER || type == SoundDataContract.SOUND_USER_FOLLOWING) soundListFragment = new SoundListFragment(type, itemId);
        else soundListFragment = new SoundListFragment(type);
        // replace clears anything already in f_layout before adding the new child.
        transaction.replace(R.id.f_layout, soundListFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            remove();
        } else if (v.getId() == R.id.iv_add) {
            showCreatePlaylistDialog();
        }
    }

    private void showCreatePlaylistDialog() {
        new SoundCreatePlaylistDialog(requireContext())
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isOk, int type) {
                        // Only a confirmed dialog reloads the list; the callback's type parameter
                        // shadows the field and is not used.
                        if (isOk) {
                            soundListFragment.dataReFresh();
                        }
                    }
                })
                .show();
    }
}
