/*
 * Shows an inflated layout with no further wiring. The binding is created once and reused on later
 * onCreateView calls, so the same root view is returned each time.
 */
package com.zalnorel.plexmusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.databinding.FragmentPlexRecentAddBinding;

public class PlexRecentAddFragment extends PlexBaseFragment {

    private FragmentPlexRecentAddBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = FragmentPlexRecentAddBinding.inflate(inflater, container, false);
        }
        return mBinding.getRoot();
    }

}
