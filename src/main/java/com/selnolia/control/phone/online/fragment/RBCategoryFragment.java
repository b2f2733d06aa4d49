/*
 * Shows one category's stations under a title. title, query and type are read from the arguments;
 * type defaults to 6 when it is absent. The fragment then puts an RBHomeFragment for that type and
 * query into fl_content. The back button calls remove().
 */
package com.selnolia.control.phone.online.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.control.phone.online.R;

public class RBCategoryFragment extends OnlineBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_directory;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        String query = arguments.getString("query");
        int type = arguments.getInt("type", 6);
        ((TextView) mView.findViewById(R.id.title_text)).setText(title);
        mView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove();
            }
        });
        // replace rather than add, so calling initView again leaves a single list in fl_content.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, RBHomeFragment.newInstance(type, query)).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void showFilterButton() {

    }

}
