/*
 * Shows the signed-in user's own profile: it fills the avatar, name and follower and following
 * counts from a user-info request, and lists fixed rows taken from a string array resource. A
 * failed request or a non-200 status starts one token refresh per screen. A refreshed token is
 * saved and user info is requested again. A failed refresh sends the user to the login screen and
 * closes this one. Logout clears the stored login through the user manager and also opens the
 * login screen.
 */
package com.selnolia.soundcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.adapter.SoundMyAdapter;
import com.selnolia.soundcloud.databinding.ActivitySoundMyBinding;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundMyActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ActivitySoundMyBinding myBinding;
    private SoundMyAdapter myAdapter;
    /**
     * Set once in reFreshToken and never reset, so at most one refresh runs per screen; the
     * retried getUserInfo can then fail without starting another refresh, so refresh and retry
     * cannot loop.
     */
    private boolean tokenRefreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBinding = ActivitySoundMyBinding.inflate(getLayoutInflater());
        setContentView(myBinding.getRoot());
        initView();
        // The binding is inflated and set as content first, because the request callback writes
        // straight into its views.
        getUserInfo();
    }

    private void initView() {
        myBinding.ivBack.setOnClickListener(this);
        myBinding.followerLayout.setOnClickListener(this);
        myBinding.followingLayout.setOnClickListener(this);
        myBinding.tvLogout.setOnClickListener(this);
        myBinding.tvLogout.setOnTouchListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myBinding.recyclerView.setLayoutManager(layoutManager);
        // Row labels come from a resource array; Arrays.asList wraps it as a fixed-size list.
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.sound_my_items));
        myAdapter = new SoundMyAdapter(this, items);
        myBinding.recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemOnClickListener<String>() {
            @Override
            public void onClick(String s, int position) {
            }
        });
    }

    private void getUserInfo() {
        SoundCloudApi.getInstance(this).getUserInfo().enqueue(new Callback<SoundUserInfo>() {
            @Override
            public void onResponse(Call<SoundUserInfo> call, Response<SoundUserInfo> response) {
                // Any status other than 200 starts a token refresh (at most once per screen), but the body is still read
                // below. A null body leaves the views as they are.
                if (response.code() != 200) {
                    reFreshToken();
                }
                SoundUserInfo info = response.body();
                // The isDestroyed check keeps Glide from being asked to load into an activity that
                // has already been destroyed, which Glide rejects with an exception.
                if (info != null && !isDestroyed()) {
                    Glide.with(SoundMyActivity.this).load(info.getAvatarUrl()).centerInside().into(myBinding.ivHead);
                    myBinding.tvName.setText(info.getUsername());
                    // Counts are joined with "" to make text, because setText with a bare int
                    // would treat the number as a resource id.
                    myBinding.followerCount.setText(info.getFollowersCount() + "");
                    myBinding.followingCount.setText(info.getFollowingsCount() + "");
                }
            }

            @Override
            public void onFailure(Call<SoundUserInfo> call, Throwable t) {
                reFreshToken();
            }
        });
    }

    private void reFreshToken() {
        if (tokenRefreshed) {
            return;
        }
        // The flag is set before the request is queued, so a second failure that arrives while
        // this refresh is still pending is ignored too.
        tokenRefreshed = true;
        SoundCloudApi.getInstance(this).reFreshToken().enqueue(new Callback<SoundLoginInfo>() {
            @Override
            public void onResponse(Call<SoundLoginInfo> call, Response<SoundLoginInfo> response) {
                SoundLoginInfo info = response.body();
                // A null body saves nothing and does not retry, so the screen stays as it is; only
                // a transport failure goes to login.
                if (info != null) {
                    SoundUserManager.getInstance(SoundMyActivity.this).saveLoginToken(info);//保存TOKEN信息
                    // Asks for user info again after the new token is saved; tokenRefreshed stays
                    // true, so a second failure will not refresh again.
                    getUserInfo();
                }
            }

            @Override
            public void onFailure(Call<SoundLoginInfo> call, Throwable t) {
                startActivity(new Intent(SoundMyActivity.this, SoundLoginActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dims the view to half opacity while pressed; any other action, including a move,
        // restores full opacity.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else {
            view.setAlpha(1.0f);
        }
        // Returning false leaves the event unconsumed, so the click listener still fires on
        // release.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only logout is handled; the other registered views have no action
        if (id == R.id.tv_logout) {
            // The login is cleared before the login screen opens, and this screen finishes so Back
            // cannot return to it.
            SoundUserManager.getInstance(this).loginOut();
            startActivity(new Intent(this, SoundLoginActivity.class));
            finish();
        }
    }
}
