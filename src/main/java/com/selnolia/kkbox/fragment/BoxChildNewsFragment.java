/*
 * Shows a static page: the layout is inflated once, the binding is kept, and the same root is
 * returned on every later onCreateView, with no data loading or listeners.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxNewsBinding;

/**
 * @Description: 发现
 */
public class BoxChildNewsFragment extends KKBoxBaseFragment {

    /**
     * Non-null after the first onCreateView; reused so the inflated layout survives view
     * recreation.
     */
    private FragmentBoxNewsBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = FragmentBoxNewsBinding.inflate(getLayoutInflater());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
}
