package com.selnolia.sonymusic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selnolia.kkbox.adapter.BoxTabPageAdapter;

/**
 * The ViewPager2 tab pages of the music service screens, under the name this module uses.
 */
public class TabPageAdapter extends BoxTabPageAdapter {

    public TabPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
