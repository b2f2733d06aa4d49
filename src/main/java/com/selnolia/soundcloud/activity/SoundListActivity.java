/*
 * Shows one list screen built around a SoundListFragment. The list kind comes from the "type"
 * intent extra and the header text from "title". For another user's followers or following lists,
 * "itemId" is also passed on to the fragment. Only the my-playlists type shows an add button,
 * which opens a create-playlist dialog and refreshes the fragment on confirm. A String delivered
 * through EventBus on the main thread is treated as a playlist id and removed from the fragment.
 */
package com.selnolia.soundcloud.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.databinding.ActivitySoundListBinding;
import com.selnolia.soundcloud.dialog.SoundCreatePlaylistDialog;
import com.selnolia.soundcloud.fragment.SoundListFragment;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundListActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundListBinding listBinding;
    private String title, itemId;
    private int type;
    private SoundListFragment soundListFragment;


    /**
     * EventBus matches subscribers by event type, so any String posted on the bus lands here. Null
     * or empty ids and a missing fragment are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventAdapterRefresh(String playlistId) {
        if (soundListFragment != null && !TextUtils.isEmpty(playlistId)) {
            soundListFragment.deletePlaylistItemAndRefresh(playlistId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundCloudActivityManager.getInstance().addActivity(this);
        listBinding = ActivitySoundListBinding.inflate(getLayoutInflater());
        setContentView(listBinding.getRoot());
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("itemId");
        // Defaults to -1 when the extra is absent. That value matches no branch in initView and
        // goes to the one-argument fragment constructor in addFragment.
        type = getIntent().getIntExtra("type", -1);
        initView();
    }

    private void initView() {
        listBinding.ivBack.setOnClickListener(this);
        // Set first for every type. For another user's followers or following lists it is then
        // replaced by a formatted string with the title as its argument.
        listBinding.tvTitle.setText(title);
        if (type == SoundDataContract.SOUND_MY_PLAYLISTS) {
            listBinding.ivAdd.setVisibility(View.VISIBLE);
            listBinding.ivAdd.setOnClickListener(this);
        } else if (type == SoundDataContract.SOUND_USER_FOLLOWER) {
            //粉丝
            listBinding.tvTitle.setText(getString(R.string.sound_followers_ss, title));
        } else if (type == SoundDataContract.SOUND_USER_FOLLOWING) {
            //关注
            listBinding.tvTitle.setText(getString(R.string.sound_following_ss, title));
        }
        addFragment();
    }

    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the two other-user types need itemId; every other type, including -1, uses the
        // one-argument constructor.
        if (type == SoundDataContract.SOUND_USER_FOLLOWER || type == SoundDataContract.SOUND_USER_FOLLOWING) {
            soundListFragment = new SoundListFragment(type, itemId);
        } else {
            soundListFragment = new SoundListFragment(type);
        }
        transaction.replace(R.id.f_layout, soundListFragment);
        transaction.commit();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_add) {
            showCreatePlaylistDialog();
        }
    }

    private void showCreatePlaylistDialog() {
        SoundCreatePlaylistDialog dialog = new SoundCreatePlaylistDialog(this);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, int type) {
                        if (confirm) {
                            soundListFragment.dataReFresh();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundCloudActivityManager.getInstance().removeActivity(this);
    }
}
