/*
 * Shows the poster category grid and opens SbActivity with a numeric "sb" code for the tapped
 * category. The grid is a HomeCategoryAdapter inside a vertical GridLayoutManager whose column
 * count depends on OrientationUtil, with the first cell two columns wide. onClick maps each
 * category view id to its code, and openSb starts the activity with that code.
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.databinding.FragmentPosterCategoryBinding;
import com.selnolia.control.phone.module.poster.adapter.HomeCategoryAdapter;
import com.selnolia.control.phone.module.poster.main.SbActivity;
import com.selnolia.control.phone.tool.OrientationUtil;

public class CategoryFragment extends BaseFragment implements View.OnClickListener {
    private HomeCategoryAdapter adapter;
    private FragmentPosterCategoryBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so initView can reach categoryList.
        mBinding = FragmentPosterCategoryBinding.inflate(inflater, container, false);
        View view = mBinding.getRoot();
        initView();
        return view;
    }

    private void initView() {
        adapter = new HomeCategoryAdapter(get_fragmentManager(), requireContext());
        // This value is the grid's column count: 3 when getOrientation() is true, otherwise 4.
        int orientation = OrientationUtil.getOrientation() ? 3 : 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), orientation, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first item spans two columns. With three columns it takes two thirds of the
                // first row, and the next item fills the remaining column.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mBinding.categoryList.setLayoutManager(gridLayoutManager);
        mBinding.categoryList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Each case passes a code that SbActivity reads under "sb"; for example, the 4K tile sends
        // 6. Recently added (9) and not watched (10) use the same codes as HomeFragment's matching
        // headers.
        switch (v.getId()) {
            case R.id.category_collection:
                openSb(3);
                break;
            case R.id.category_recent_add:
                openSb(9);
                break;
            case R.id.category_not_watch:
                openSb(10);
                break;
            case R.id.category_not_match:
                openSb(11);
                break;
            case R.id.category_all:
                openSb(0);
                break;
            case R.id.category_4k:
                openSb(6);
                break;
            case R.id.category_bd:
                openSb(5);
                break;
            case R.id.category_3d:
                openSb(7);
                break;
            case R.id.category_children:
                openSb(8);
                break;
            case R.id.category_movie:
                openSb(12);
                break;
            case R.id.category_tv:
                openSb(4);
                break;
            default:
                break;
        }
    }

    /**
     * Always starts a new activity, unlike HomeFragment's openSb, which switches in a fragment
     * when getOrientation() is false.
     */
    private void openSb(int sb) {
        Intent intent = new Intent(getContext(), SbActivity.class);
        intent.putExtra("sb", sb);
        startActivity(intent);
    }
}
