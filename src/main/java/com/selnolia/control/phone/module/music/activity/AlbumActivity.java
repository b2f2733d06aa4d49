/*
 * Hosts one AlbumMusicFragment in fl_album, built from the serialized album and the filter ids in
 * the launching intent, after resetting MusicManager for the current device. goneDetails lets the
 * fragment leave through a normal back press.
 */
package com.selnolia.control.phone.module.music.activity;

import android.os.Bundle;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;

public class AlbumActivity extends BaseActivity {
    /**
     * Each id stays -1 when its extra is absent, and that value is passed on unchanged to the
     * fragment.
     */
    private int artistId = -1;
    private int genreId = -1;
    private int composerId = -1;
    private int artistType = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicManager.reset(getDevice());
        setContentView(R.layout.activity_album);
        if (getIntent() != null) {
            artistId = getIntent().getIntExtra("artistId", -1);
            genreId = getIntent().getIntExtra("genreId", -1);
            composerId = getIntent().getIntExtra("composerId", -1);
            artistType = getIntent().getIntExtra("artistType", -1);

        }
        AlbumMusicFragment musicFragment = AlbumMusicFragment.newInstance((AlbumInfo) getIntent().getSerializableExtra("album"), artistId, genreId, composerId, artistType, getIntent().getBooleanExtra("isAlbumList", getIntent().getBooleanExtra("isAlbumList", false)));
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_album,musicFragment,"album").commitAllowingStateLoss();
    }

    public void goneDetails(){
        onBackPressed();
    }
}
