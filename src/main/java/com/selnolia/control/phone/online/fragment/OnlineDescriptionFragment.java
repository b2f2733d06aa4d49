/*
 * Shows a title and a description for an online item, with a back button that removes the page.
 * All work happens in initData, from the title, description and id arguments set by newInstance.
 */
package com.selnolia.control.phone.online.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.control.phone.online.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.OnClickATagListener;

public class OnlineDescriptionFragment extends OnlineBaseFragment{
    private String title;
    private String description;

    public static OnlineDescriptionFragment newInstance(String title, String description, String id) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("id", id);
        OnlineDescriptionFragment fragment = new OnlineDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        title = getArguments().getString("title");
        description = getArguments().getString("description");
        String id = getArguments().getString("id");
        HtmlTextView textView = mView.findViewById(R.id.description);
        // An empty or null description leaves the view as laid out, with no link listener
        // attached.
        if (!TextUtils.isEmpty(description)) {
            // Only the tidal id renders the description as HTML; other ids show it as plain text.
            // id must be non-null whenever a description is present.
            if(id.equals("tidal")){
                textView.setHtml(description);
            }else {
                textView.setText(description);
            }
            // Every link tap returns true, reporting it as handled while doing nothing with the
            // href.
            textView.setOnClickATagListener(new OnClickATagListener() {
                @Override
                public boolean onClick(View widget, String spannedText, String href) {
                    return true;
                }
            });
        }
        ((TextView) mView.findViewById(R.id.title_text)).setText(title);
        mView.findViewById(R.id.title_back).setOnClickListener(v -> remove());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_description;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
