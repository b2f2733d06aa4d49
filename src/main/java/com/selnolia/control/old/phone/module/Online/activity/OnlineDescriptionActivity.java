/*
 * Shows a title and a description passed in the intent. The text is rendered as HTML for one
 * service id and as plain text for all others. Tapping a link whose href mentions an album or an
 * artist opens the matching detail screen with that href as its URL.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;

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
    public int getLayoutId() {
        return R.layout.old_app_activity_online_description;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        HtmlTextView des = (HtmlTextView) findViewById(R.id.description);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        if (!TextUtils.isEmpty(description)) {
            // Only this id gets HTML rendering; for every other id, the text, including any
            // markup, is shown as plain text.
            if(id.equals("tidal")){
                des.setHtml(description);
            }else{
                des.setText(description);
            }
            des.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, String href) {
                    // Returning true consumes the tap, so links without an href do nothing.
                    if (href == null) return true;
                    // The album check comes first, so an href containing both words opens the
                    // album screen.
                    if (href.contains("album")) {
                        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                        intent.putExtra("url", href);
                        intent.putExtra("isAlbum",true);
                        startActivity(intent);
                    }else if (href.contains("artist")) {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", href);
                        startActivity(intent);
                    }
                    // Hrefs that match neither word are also consumed, so no default link handling
                    // runs.
                    return true;
                }
            });
        }

        titleText.setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
