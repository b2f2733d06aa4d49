/*
 * Shows a title and a description passed in through the intent. The description is parsed as HTML
 * when the "id" extra matches one specific tag and shown as plain text otherwise. Link taps are
 * routed by href: an href containing "album" opens the album screen with isAlbum set, one
 * containing "artist" opens the artist screen, and any other href does nothing.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class OnlineDescriptionActivity extends OnlineBaseActivity {

    private String description;
    private String title;
    private String id_2;

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        id_2 = getIntent().getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_description;
    }

    @Override
    public void initView() {
        HtmlTextView description_tv = findViewById(R.id.description);
        TextView title = findViewById(R.id.title_text);
        // A missing or empty description leaves the view blank, and no link listener is installed.
        if (!TextUtils.isEmpty(description)) {
            if (id_2.equals("tidal")) {
                // setHtml turns markup into styled text with clickable links; the plain-text
                // branch shows any tags as literal characters.
                description_tv.setHtml(description);
            }else{
                description_tv.setText(description);
            }

            description_tv.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, String href) {
                    if (href != null) {
                        // "album" is checked first, so an href containing both words opens the
                        // album screen.
                        if (href.contains("album")) {
                            Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                            intent.putExtra("url", href);
                            intent.putExtra("isAlbum", true);
                            startActivity(intent);
                        } else if (href.contains("artist")) {
                            Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                            intent.putExtra("url", href);
                            startActivity(intent);
                        }
                    }

                    // true is returned for every href, matched or not.
                    return true;
                }
            });
        }

        title.setText(this.title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


}
