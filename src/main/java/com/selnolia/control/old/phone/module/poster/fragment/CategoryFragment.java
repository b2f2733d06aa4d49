/*
 * Shows a set of category buttons, each of which opens SbActivity with a fixed integer extra named
 * "sb". onCreateView wires every button to onClick, which maps the clicked id to its value and
 * hands it to openSbActivity. It also sets the line limit of two labels once they have been laid
 * out.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.poster.main.SbActivity;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_category_recent_add;
    private TextView tv_category_not_match;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_poster_category, container, false);
        view.findViewById(R.id.category_all).setOnClickListener(this);
        view.findViewById(R.id.category_movie).setOnClickListener(this);
        view.findViewById(R.id.category_tv).setOnClickListener(this);
        view.findViewById(R.id.category_bd).setOnClickListener(this);
        view.findViewById(R.id.category_3d).setOnClickListener(this);
        view.findViewById(R.id.category_4k).setOnClickListener(this);
        view.findViewById(R.id.category_collection).setOnClickListener(this);
        view.findViewById(R.id.category_children).setOnClickListener(this);
        view.findViewById(R.id.category_recent_add).setOnClickListener(this);
        view.findViewById(R.id.category_not_watch).setOnClickListener(this);
        view.findViewById(R.id.category_not_match).setOnClickListener(this);
        tv_category_recent_add = view.findViewById(R.id.tv_category_recent_add);
        tv_category_not_match = view.findViewById(R.id.tv_category_not_match);
        setTextMaxLine(tv_category_recent_add);
        setTextMaxLine(tv_category_not_match);
        return view;
    }

    /**
     * The check is posted so it runs after the TextView has been laid out, when getLayout holds
     * the measured lines. If the last line is cut off with an ellipsis, the label is allowed a
     * second line; otherwise it stays on one.
     */
    private void setTextMaxLine(final TextView textView) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                // getEllipsisCount gives the number of characters cut from that line, so any value
                // above zero means the text did not fit.
                int ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    textView.setMaxLines(2);
                } else {
                    textView.setMaxLines(1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The values do not follow button order: the movie button sends 12 and the TV button sends
        // 4. Ids that are not listed here start nothing.
        int id = v.getId();
        if (id == R.id.category_all) {
            openSbActivity(0);
        } else if (id == R.id.category_movie) {
            openSbActivity(12);
        } else if (id == R.id.category_tv) {
            openSbActivity(4);
        } else if (id == R.id.category_bd) {
            openSbActivity(5);
        } else if (id == R.id.category_3d) {
            openSbActivity(7);
        } else if (id == R.id.category_4k) {
            openSbActivity(6);
        } else if (id == R.id.category_collection) {
            openSbActivity(3);
        } else if (id == R.id.category_children) {
            openSbActivity(8);
        } else if (id == R.id.category_recent_add) {
            openSbActivity(9);
        } else if (id == R.id.category_not_watch) {
            openSbActivity(10);
        } else if (id == R.id.category_not_match) {
            openSbActivity(11);
        }
    }

    /**
     * Each click starts a new SbActivity, and the value travels under the key "sb".
     */
    private void openSbActivity(int sb) {
        Intent intent = new Intent(getContext(), SbActivity.class);
        intent.putExtra("sb", sb);
        startActivity(intent);
    }
}
