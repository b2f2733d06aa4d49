/*
 * Shows one music genre as two swipeable tabs, an album list and a music list, both built from the
 * FilterTypeInfo passed in the arguments. onCreate copies the arguments into fields before
 * onViewCreated builds the two child fragments, binds them to the ViewPager and XTabLayout, and
 * records the selected page in currentTab. The title-bar menu button sends sort to whichever child
 * is on screen. The fragment stays registered with MusicManager from onAttach to onDetach. The
 * back button dismisses landAlbumDiaog if one is held; otherwise it either goes back through the
 * activity or removes this fragment and shows the previous one.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.activity.LandAlbumDiaog;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.fragment.sub.GenreAlbumFragment;
import com.selnolia.control.phone.module.music.fragment.sub.GenreMusicFragment;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐，流派详情
 */
public class GenreDetailFragment extends BaseFragment implements View.OnClickListener{
    private String title;
    private String imgUrl;
    private int imgId;
    private FilterTypeInfo info;
    private View mContentView;
    //流派名称
    private String genreTitle;
    //流派id
    private int genreId;
    /**
     * When true, onViewCreated gives the root view the menu button background.
     */
    private boolean isMin;
    private ViewPager pager;
    private XTabLayout tab;
    private ImageView title_menu;
    private ImageView title_sort;
    /**
     * JSON array holding only this genre's id, for example genreId 7 becomes "[7]".
     */
    private String genres;
    private LandAlbumDiaog landAlbumDiaog;
    private GenreMusicFragment musicFragment;
    private GenreAlbumFragment albumFragment;
    /**
     * Defaults to 2 and stays 2 when the arguments carry no "type".
     */
    private int type=2;
    /**
     * Index of the selected page: 0 is the album tab and 1 is the music tab, following the order
     * the fragments are added.
     */
    private int currentTab = 0;
    /**
     * Leaves out "type", so onCreate falls back to 2.
     */
    public static GenreDetailFragment newInstance(FilterTypeInfo info, int imgId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("imgId", imgId);
        GenreDetailFragment fragment = new GenreDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static GenreDetailFragment newInstance(FilterTypeInfo info, int imgId, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("imgId", imgId);
        bundle.putInt("type", type);
        GenreDetailFragment fragment = new GenreDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a non-null "info", because its getters fill the genre id, titles
        // and image URL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (FilterTypeInfo) getArguments().getSerializable("info");
            genreId = info.getTypeID();
            title = info.getName();
            imgUrl = info.getGenreImage();
            genreTitle = info.getRealName();
            imgId = getArguments().getInt("imgId");
            List<Integer> genreIds = new ArrayList<>();
            genreIds.add(genreId);
            genres = new Gson().toJson(genreIds);
            type = bundle.getInt("type", 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and returned again when the view is recreated, so the
        // same pager and tabs are reused.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(isMin){
            mContentView.setBackgroundResource(R.drawable.bg_menu_btn);
        }
        tab = mContentView.findViewById(R.id.music_tab);
        pager =  mContentView.findViewById(R.id.music_pager);
        title_menu = mContentView.findViewById(R.id.title_menu);
        title_menu.setImageResource(R.drawable.st_sort);
        title_menu.setOnClickListener(this);
        List<Fragment> fragments = new ArrayList<>();

        // Both children get the same info and type, so they list the same genre.
        musicFragment = GenreMusicFragment.newInstance(info,imgId,type);
        albumFragment = GenreAlbumFragment.newInstance(this,info,false,type);
        // Album goes in at index 0 and music at index 1, and changeToMusic and onClick rely on
        // that order.
        fragments.add(albumFragment);
        fragments.add(musicFragment);
        // The titles pair with the fragments by index.
        String[] titles = getResources().getStringArray(R.array.music_artist_tab_name);
        TabAdapter<Fragment> mTabAdapter = new TabAdapter<>(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(mTabAdapter);
        // The page listener is registered only after this call, so currentTab is set by hand to
        // match the starting page.
        pager.setCurrentItem(0);
        currentTab = 0;
        tab.setTabGravity(XTabLayout.GRAVITY_FILL);
        tab.setupWithViewPager(pager);
        title_menu.setVisibility(View.VISIBLE);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((TextView) mContentView.findViewById(R.id.title_text)).setText(genreTitle);
        mContentView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open dialog takes the back press first, and the fragment stays put.
                if (landAlbumDiaog != null) {
                    landAlbumDiaog.dismiss();
                } else {
                    if (OrientationUtil.getOrientation()) {
                        requireActivity().onBackPressed();
                    } else {
                        // Hides this fragment through remove, which then shows the previously
                        // stored fragment again.
                        remove();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDetach detaches the same instance.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Switches to the music tab at index 1, and does nothing before onViewCreated has created the
     * pager.
     */
    public void changeToMusic() {
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.title_menu){
            // currentTab 1 sorts the music list, and any other value sorts the album list.
            if(currentTab == 1) {
                musicFragment.sort(v);
            }else{
                albumFragment.sort(v);
            }
        }else if(v.getId()==R.id.title_add_queue){
            showAddQueueDialog();
        }
    }

    private void showAddQueueDialog(){

    }
    private void showMenuDialog(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs the base removal, then shows SwitchFragmentHelper.lastFragment with
     * commitAllowingStateLoss so the commit is allowed after state is saved; any exception is
     * printed and swallowed.
     */
    @Override
    protected void remove() {
        super.remove();
        try {
            requireActivity().getSupportFragmentManager().beginTransaction().show(SwitchFragmentHelper.lastFragment).commitAllowingStateLoss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
