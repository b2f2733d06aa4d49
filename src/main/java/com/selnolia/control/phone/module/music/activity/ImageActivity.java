/*
 * Shows one track's picture full screen, fetched with Glide from the connected device's getImage
 * endpoint. The shared-element enter transition is held back until the image loads or fails, with
 * a 300 ms timer as a fallback. After that timer, a tap on the root view or the photo closes the
 * page through back.
 */
package com.selnolia.control.phone.module.music.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.selnolia.control.phone.R;

public class ImageActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Postponed so the transition starts only after the image has loaded or failed, or after
        // the 300 ms fallback below.
        postponeEnterTransition();
        ImageView photo = findViewById(R.id.photo);
        Music music = (Music) getIntent().getSerializableExtra("music");
        String apiPush = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s", music.getId(), music.getType(), 4, 16);
        // The request goes straight to the device's own HTTP server, using its host and port.
        String url = String.format("http://%s:%s%s", getDevice().getHost(), getDevice().getPort(), apiPush);
        GlideApp.with(this)
                .load(url)
                .placeholder(R.drawable.img_album_bg)
                .error(R.drawable.img_album_bg)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        // Returning false in both callbacks leaves Glide to show the error
                        // drawable or the loaded image itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }
                })
                .into(photo);
        // Fallback in case neither Glide callback has fired within 300 ms. Click handling is
        // attached only here, so taps before then do nothing.
        photo.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
                findViewById(R.id.root_view).setOnClickListener(ImageActivity.this);
                photo.setOnClickListener(ImageActivity.this);
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
