/*
 * Shows one ArtistDetailFragment in the album layout for the serialized artist from the intent,
 * after resetting MusicManager for the current device.
 */
package com.selnolia.control.phone.module.music.activity;

import android.os.Bundle;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;

public class ArtistActivity extends BaseActivity {
    /**
     * Defaults to 0 when the intent has no artistType. It is set on the fragment after creation
     * rather than passed to newInstance.
     */
    private int artistType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.reset(getDevice());
        setContentView(R.layout.activity_album);
        if (getIntent() != null) {
            this.artistType = getIntent().getIntExtra("artistType", 0);
        }
        ArtistDetailFragment musicFragment = ArtistDetailFragment.newInstance((ArtistInfo) getIntent().getSerializableExtra("artist"));
        musicFragment.setArtistType(artistType);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_album, musicFragment, "artist").commitAllowingStateLoss();
    }

    /**
     * Gives the fragment a way to close the page through back.
     */
    public void goneDetails() {
        onBackPressed();
    }

}
