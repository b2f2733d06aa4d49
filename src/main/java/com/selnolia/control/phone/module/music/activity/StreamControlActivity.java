/*
 * Settings page for one audio stream source, identified by the intent's tag. It shows the source's
 * title and icon and asks the device for the source's status. When the device allows it, the page
 * shows a switch whose every change is sent to a URL given in that status reply. The caller is
 * expected to supply the tag, icon and title extras.
 */
package com.selnolia.control.phone.module.music.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamControlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_control);
        initView();
    }

    private void initView() {
        SwitchCompat button = findViewById(R.id.st_switch);
        String tag = getIntent().getStringExtra("tag");
        String icon = getIntent().getStringExtra("icon");
        String title = getIntent().getStringExtra("title");
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The icon is loaded at original size without transformation, and DiskCacheStrategy.ALL
        // caches both the source data and the decoded result on disk.
        Glide.with(this)
                .load(icon)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .encodeQuality(100)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) findViewById(R.id.background));
        OkGo.get(Utils.toUrl(getDevice(), "/SystemSettings/audioSettings/getEvCastStatus?tag=" + tag))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, final Response response) {
                        // A non-success response, or a JSON reply missing any of the three keys,
                        // leaves the switch untouched. JSON errors are only printed.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                boolean switchEnable = jsonObject.getBoolean("switchEnable");
                                boolean switchStatus = jsonObject.getBoolean("switchStatus");
                                String url = jsonObject.getString("url");
                                if (switchEnable) {
                                    button.setVisibility(View.VISIBLE);
                                    // The checked state is set before the listener is attached, so
                                    // showing the device's current state sends no request.
                                    button.setChecked(switchStatus);
                                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            // The request is built by appending to Utils.toUrl's
                                            // result. For url "/x?on=" and tag "A", switching on
                                            // appends "1&tag=A" and switching off appends
                                            // "0&tag=A". The reply is ignored, so a failed change
                                            // is not reflected in the switch.
                                            OkGo.get(Utils.toUrl(getDevice(), url) + (isChecked ? 1 : 0) + "&tag=" + tag).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
