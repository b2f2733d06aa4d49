/*
 * Shows one artist's detail page: a title bar with the artist name, back, sort and an optional
 * menu, above a ViewPager with an albums tab at index 0 and a songs tab at index 1. The artist
 * comes from the "artistInfo" argument written by newInstance, or from setArtist. setArtistType
 * has to run before onViewCreated, which copies artistType into both child fragments. The sort
 * button delegates to whichever tab currentPos names, kept current by the page listener. Back
 * dismisses the dialog given to the constructor, pops the activity, or removes this fragment and
 * reshows SwitchFragmentHelper.lastFragment.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.activity.LandAlbumDiaog;
import com.selnolia.control.phone.module.music.adapter.TabAdapter;
import com.selnolia.control.phone.module.music.dialog.AddToSongListDialog;
import com.selnolia.control.phone.module.music.dialog.AlbumMenuDialog;
import com.selnolia.control.phone.module.music.fragment.sub.ArtistAlbumFragment;
import com.selnolia.control.phone.module.music.fragment.sub.ArtistMusicFragment;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArtistDetailFragment extends BaseFragment implements View.OnClickListener, SortWindow.OnSortListener {
    private View mContentView;
    private ArtistInfo mArtistInfo;
    private XTabLayout tab;
    private ViewPager pager;
    /**
     * True only when the arguments carry "isMin", which neither newInstance writes; it gives the
     * root a menu-style background.
     */
    private boolean isMin;
    /**
     * Copied into both tabs; in the menu actions, 0 becomes -1 and any other value becomes 1.
     */
    private int artistType;
    /**
     * Index of the visible tab (0 albums, 1 songs), used to route the sort button.
     */
    private int currentPos = 0;
    private ArtistAlbumFragment artistAlbumFragment;
    private ArtistMusicFragment artistMusicFragment;
    /**
     * Non-null when this page is hosted in that dialog; back then dismisses it, and the albums tab
     * is told so through a flag.
     */
    private LandAlbumDiaog landAlbumDiaog;

    private ImageView title_menu;

    public ArtistDetailFragment() {
    }

    /**
     * The dialog lives only in this field, not in the arguments, so an instance rebuilt by the
     * framework through the no-arg constructor has it null.
     */
    public ArtistDetailFragment(LandAlbumDiaog landAlbumDiaog) {
        this.landAlbumDiaog = landAlbumDiaog;
    }

    public static ArtistDetailFragment newInstance(ArtistInfo artistInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("artistInfo", artistInfo);
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ArtistDetailFragment newInstance(ArtistInfo artistInfo, LandAlbumDiaog landAlbumDiaog) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("artistInfo", artistInfo);
        ArtistDetailFragment fragment = new ArtistDetailFragment(landAlbumDiaog);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArtistInfo = (ArtistInfo) bundle.getSerializable("artistInfo");
            isMin = bundle.getBoolean("isMin", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, but onViewCreated still runs on every view
        // creation and rebuilds the tabs and child fragments.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isMin) {
            mContentView.setBackgroundResource(R.drawable.bg_menu_btn);
        }
        tab = mContentView.findViewById(R.id.music_tab);
        pager = mContentView.findViewById(R.id.music_pager);
        final ZcpDevice device = getDevice();
        // The menu button is shown only when the connected device reports an app code above 134.
        if (device != null && device.getAppCode() > 134) {
            title_menu = mContentView.findViewById(R.id.title_menu);
            title_menu.setImageResource(R.drawable.st_more2);
            title_menu.setOnClickListener(this);
            title_menu.setVisibility(View.VISIBLE);
        }
        // Tab order matters: the albums tab must sit at index 0 and the songs tab at index 1 to
        // match currentPos, changeToMusic and the title array.
        List<Fragment> fragments = new ArrayList<>();
        artistMusicFragment = ArtistMusicFragment.newInstance(mArtistInfo, false,false,false);
        artistMusicFragment.setArtistType(artistType);
        artistAlbumFragment = ArtistAlbumFragment.newInstance(this, mArtistInfo, landAlbumDiaog != null);
        artistAlbumFragment.set_fragmentManager(get_fragmentManager());
        artistAlbumFragment.setArtistType(artistType);
        fragments.add(artistAlbumFragment);
        fragments.add(artistMusicFragment);
        String[] titles = getResources().getStringArray(R.array.music_artist_tab_name);
        TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), fragments, titles);
        pager.setAdapter(tabAdapter);
        pager.setCurrentItem(0);
        // Starts on the albums tab and syncs currentPos, since the listener is added after this
        // call and does not see it.
        currentPos = pager.getCurrentItem();
        tab.setTabGravity(XTabLayout.GRAVITY_FILL);
        tab.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                // The songs tab reloads every time it is selected.
                if (position == 1) {
                    artistMusicFragment.refresh();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        final TextView titleText = mContentView.findViewById(R.id.title_text);
        // mArtistInfo must already be set here, from the arguments or setArtist, or this line
        // throws.
        titleText.setText(mArtistInfo.getName());
        mContentView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog hosting takes precedence; otherwise getOrientation chooses between
                // activity back navigation and removing this fragment.
                if (landAlbumDiaog != null) {
                    landAlbumDiaog.dismiss();
                } else if (OrientationUtil.getOrientation()) {
                    requireActivity().onBackPressed();
                } else {
                    remove();
                }
            }
        });
        title_sort = mContentView.findViewById(R.id.title_sort);
        title_sort.setVisibility(View.VISIBLE);
        title_sort.setOnClickListener(this);
    }

    public ArtistDetailFragment setArtist(ArtistInfo artist) {
        mArtistInfo = artist;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Switches to the songs tab, which the page listener then refreshes; it does nothing before
     * the view exists.
     */
    public void changeToMusic() {
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    private ImageView title_sort;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_menu) {
            showMenuDialog();
        } else if (v.getId() == R.id.title_add_queue) {
            showAddQueueDialog();
        } else if (v.getId() == R.id.title_sort) {
            if (currentPos == 0) {
                artistAlbumFragment.sort(v);
            } else {
                artistMusicFragment.sort(v);
            }
        }
    }

    private void showMenuDialog() {
        // Type 27 toggles favourite. Type 28 opens the add-to-list dialog. Types 29, 30 and 31
        // queue the artist's songs, differing only in the sixth argument (3, 1, 2).
        new AlbumMenuDialog(this).setData(2, mArtistInfo.getName(), mArtistInfo.isFavor(),
                mArtistInfo, null, null, -1).setOnAlbumMenuListener(new AlbumMenuDialog.OnAlbumMenuListener() {
            @Override
            public void onMenu(MenuInfo menuInfo) {
                switch (menuInfo.getType()) {
                    case 27:
                        // The flag is flipped locally before posting, so EventBus subscribers
                        // receive the artist with its new favourite state.
                        final boolean b = !mArtistInfo.isFavor();
                        mArtistInfo.setFavor(b);
                        MusicManager.getAsync().favorArtist(mArtistInfo, b);
                        EventBus.getDefault().post(mArtistInfo);
                        ToastUtil.showToast(getContext(), R.string.operate_success);
                        break;
                    case 28:
                        showAddQueueDialog();
                        break;
                    case 29:
                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(), mArtistInfo.getId(), 0, -1, 2, 3, artistType == 0 ? -1 : 1, mArtistInfo.getId());
                        break;
                    case 30:
                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(), mArtistInfo.getId(), 0, -1, 2, 1, artistType == 0 ? -1 : 1, mArtistInfo.getId());
                        break;
                    case 31:
                        MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(), mArtistInfo.getId(), 0, -1, 2, 2, artistType == 0 ? -1 : 1, mArtistInfo.getId());
                        break;
                }
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showAddQueueDialog() {
        new AddToSongListDialog(this, mArtistInfo.getId(), mArtistInfo.getArtistId(),false).show();
    }

    /**
     * After the base removal, reshows the fragment recorded in SwitchFragmentHelper; any exception
     * from that transaction is printed and does not propagate.
     */
    @Override
    protected void remove() {
        super.remove();
        try {
            requireActivity().getSupportFragmentManager().beginTransaction().show(SwitchFragmentHelper.lastFragment).commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns this for chaining; it only reaches the tabs if called before the view is created.
     */
    public ArtistDetailFragment setArtistType(int artistType) {
        this.artistType = artistType;
        return this;
    }


    /**
     * Does nothing here, since each tab sorts itself through its own sort(v).
     */
    @Override
    public void onSort(int type) {

    }
}
