/*
 * Shows a title and a description that arrive as extras in the launching intent. initData reads
 * the title, description and id extras, and initView then puts them on screen. The description is
 * rendered as HTML only when the id extra is "tidal" and is set as plain text otherwise. Taps on
 * links inside the description open the album screen or the artist screen, depending on the link
 * address.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.selnolia.tv.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class OnlineDescriptionActivity extends OnlineBaseActivity {
    private String title;
    private String description;
    private String id;
    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msgStr) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_description;
    }

    @Override
    public void initView() {
        HtmlTextView description_text = findViewById(R.id.description);
        TextView title_text = findViewById(R.id.label_title);
        // An empty or missing description leaves its view untouched and installs no link listener,
        // but the title is still set below.
        if (!TextUtils.isEmpty(description)){
            if (id.equals("tidal")){
                description_text.setHtml(description);
            }else {
                description_text.setText(description);
            }
            description_text.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View view, String text, @Nullable String src) {
                    // The listener returns true on every path, including links with no address and
                    // links that match neither word.
                    if (src == null) return true;
                    // This is a substring test and "album" is checked first. An address containing
                    // both words, such as .../artist/1/album/2, therefore opens the album screen
                    // with isAlbum set to true.
                    if (src.contains("album")){
                        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                        intent.putExtra("url",src);
                        intent.putExtra("isAlbum",true);
                        startActivity(intent);
                    }else if (src.contains("artist")){
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url",src);
                        startActivity(intent);
                    }
                    return true;
                }
            });
        }
        title_text.setText(title);
        findViewById(R.id.navBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
