/*
 * Shows the signed-in server's music libraries as pages of a ViewPager2, with one
 * PlexCategoryMusicFragment per stored library. When the view is built it resets the server API
 * and requests the server's sections. The callback passes them to setPlexSectionListData, which
 * syncs the local PlexDeviceInfo table for the current client identifier and account UUID, then
 * rebuilds the pages from what the table holds afterwards. selectPosition is the shared index into
 * deviceInfoList and the pager: the library dialog changes it, and the sort button and
 * setSortVisiable read it. A sort click goes to every registered OnPlexHomeSortListener with the
 * selected library's key.
 */
package com.zalnorel.plexmusic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexapi.bean.PlexDeviceInfoDao;
import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexapi.bean.PlexSectionInfo;
import com.zalnorel.plexapi.bean.dto.DirectoryDTO;
import com.zalnorel.plexapi.bean.dto.UsersDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.plexmusic.R;
import com.zalnorel.neteasecloud.adapter.FragmentViewPagerAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.databinding.FragmentPlexHomeBinding;
import com.zalnorel.plexmusic.dialog.PlexChooseSectionDialog;
import com.zalnorel.plexmusic.utils.PlexMediaTool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PlexHomeFragment extends PlexBaseFragment implements View.OnClickListener {
    private FragmentPlexHomeBinding mBinding;
    /**
     * Returned as-is by getPlexResourceList, so callers get this live list and not a copy.
     */
    private List<PlexResource> plexResourceList = new ArrayList<>();
    private List<UsersDTO> usersDTOList = new ArrayList<>();
    /**
     * Pages backing the pager adapter, one for each entry of deviceInfoList at the same index.
     * Each reload replaces the list instead of clearing it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentViewPagerAdapter homePagerAdapter;
    /**
     * Index of the shown library in both deviceInfoList and the pager. While the list is
     * non-empty, setPlexSectionListData keeps it below deviceInfoList.size() by resetting it to 0.
     */
    private int selectPosition = 0;
    private ViewPager2 mViewPager;
    /**
     * Listeners are appended with no duplicate check, so a listener registered twice runs twice
     * per sort click. Null entries are skipped when dispatching.
     */
    private List<OnPlexHomeSortListener> onPlexHomeSortListenerList = new ArrayList<>();
    /**
     * Stored library rows for the current client and account, in query order. Each successful load
     * replaces the list.
     */
    private List<PlexDeviceInfo> deviceInfoList = new ArrayList<>();

    /**
     * Adds to the listener list rather than replacing an earlier listener.
     */
    public void setOnPlexHomeSortListener(OnPlexHomeSortListener listener) {
        onPlexHomeSortListenerList.add(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPlexHomeBinding.inflate(inflater, container, false);
        // initView runs before the root is returned, so the sections request starts during
        // onCreateView.
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Hands this screen's progress bar to the inherited mProgressBar field.
        mProgressBar = mBinding.progressBar;
        mViewPager = mBinding.viewPager;
        // Swiping is off, so pages change only through setCurrentItem, called from the library
        // dialog or a reload.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.titleBack.setVisibility(View.GONE);
        mBinding.sort.setOnClickListener(this);
        mBinding.titleLibrary.setOnClickListener(this);
        // The database is set up before loadPlexServerSections, because setPlexSectionListData
        // reads DatabaseManager.getSession().
        DatabaseManager.init(requireContext());
        PlexServerApi.getInstance(requireContext()).resetPlexServerApi();
        loadPlexServerSections();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {

        } else if (i == R.id.sort) {
            // The guard keeps get(selectPosition) from throwing when no libraries are stored.
            if (!deviceInfoList.isEmpty()) {
                PlexDeviceInfo info = deviceInfoList.get(selectPosition);
                for (OnPlexHomeSortListener listener : onPlexHomeSortListenerList) {
                    if (listener != null) {
                        listener.onCategorySort(info.getKey());
                    }
                }
            }
        } else if (i == R.id.title_library) {
            // Each click builds a new dialog, anchored to the title view and given the current
            // list and selection.
            PlexChooseSectionDialog dialog = new PlexChooseSectionDialog(requireContext(), mBinding.titleLibrary, deviceInfoList);
            dialog.setSelectPosition(selectPosition);
            // On a pick, the index is stored, the pager jumps to it without animation and the
            // title shows the chosen library's name.
            dialog.setOnItemSectionSelectedListener((info, position) -> {
                selectPosition = position;
                dialog.setSelectPosition(selectPosition);
                mViewPager.setCurrentItem(selectPosition, false);
                mBinding.tvLibrary.setText(info.getTitle());
            });
        }
    }

    /**
     * Receives the key of the library that was selected when sort was pressed.
     */
    public interface OnPlexHomeSortListener {
        void onCategorySort(String key);
    }

    public List<PlexResource> getPlexResourceList() {
        return plexResourceList;
    }

    public List<UsersDTO> getUsersDTOList() {
        return usersDTOList;
    }

    /**
     * Only a call for the selected library can change the sort button. For example, key "5" while
     * the selected row's key is "7" leaves the button as it is.
     */
    public void setSortVisiable(String key, boolean isShow) {
        if (!deviceInfoList.isEmpty()) {
            if (deviceInfoList.get(selectPosition).getKey().equals(key)) {
                mBinding.sort.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs on each non-null section response. Any exception is caught and printed, and the
     * remaining steps of that call are skipped.
     */
    private void setPlexSectionListData(PlexSectionInfo plexSectionInfo) {
        try {
            mBinding.networkError.setVisibility(View.GONE);
            List<DirectoryDTO> directoryDTOList = plexSectionInfo.getMediaContainer().getDirectory();
            PlexDeviceInfoDao plexDeviceInfoDao = DatabaseManager.getSession().getPlexDeviceInfoDao();
            // With no sections, the stored rows of this client and account are deleted and the
            // current pages are cleared.
            if (directoryDTOList == null || directoryDTOList.isEmpty()) {
                plexDeviceInfoDao.deleteInTx(plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(PlexConfig.getClientIdentifier(requireContext())),
                        PlexDeviceInfoDao.Properties.AccountUUID.eq(PlexConfig.getPlexAccountUUID(requireContext()))).list());
                deviceInfoList = new ArrayList<>();
                fragmentList = new ArrayList<>();
                selectPosition = 0;
                // Detaching the adapter empties the pager. The reset index keeps later lookups at
                // 0.
                mViewPager.setAdapter(null);
                mBinding.titleLibrary.setVisibility(View.GONE);
                mBinding.networkError.setText(R.string.plex_add_device_tips);
                mBinding.networkError.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.titleLibrary.setVisibility(View.VISIBLE);
            String clientIdentifier = PlexConfig.getClientIdentifier(requireContext());
            String plexAccountUUID = PlexConfig.getPlexAccountUUID(requireContext());

            // Stored rows whose uuid findInServerSection does not find among the returned
            // directories are deleted first, so libraries gone from the server drop out of the
            // pages.
            List<PlexDeviceInfo> oldPlexDeviceList = plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier),
                    PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID)).list();
            for (PlexDeviceInfo oldInfo : oldPlexDeviceList) {
                boolean isFind = PlexMediaTool.findInServerSection(oldInfo.getUuid(), directoryDTOList);
                if (!isFind) plexDeviceInfoDao.delete(oldInfo);
            }
            // Only directories of type "artist" are stored. Each one is looked up by uuid, client
            // identifier and account UUID: a missing row is inserted, and an existing row has its
            // title, key, locations and client identifier refreshed, keeping its other stored
            // fields.
            for (DirectoryDTO directoryDTO : directoryDTOList) {
                String uuid = directoryDTO.getUuid();
                String key = directoryDTO.getKey();
                String title = directoryDTO.getTitle();
                String type = directoryDTO.getType();
                // The location list is kept in the row as a JSON string.
                String locationJson = new Gson().toJson(directoryDTO.getLocation());
                if (type.equals("artist")) {
                    PlexDeviceInfo dbPlexDeviceInfo = plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.Uuid.eq(uuid),
                                    PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier),
                                    PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID))
                            .unique();
                    if (dbPlexDeviceInfo == null) {
                        PlexDeviceInfo deviceInfo = new PlexDeviceInfo();
                        deviceInfo.setKey(key);
                        deviceInfo.setLocations(locationJson);
                        deviceInfo.setTitle(title);
                        deviceInfo.setType(type);
                        deviceInfo.setClientIdentifier(clientIdentifier);
                        deviceInfo.setUuid(uuid);
                        deviceInfo.setAccountUUID(plexAccountUUID);
                        plexDeviceInfoDao.insert(deviceInfo);
                    } else {
                        dbPlexDeviceInfo.setTitle(title);
                        dbPlexDeviceInfo.setClientIdentifier(clientIdentifier);
                        dbPlexDeviceInfo.setLocations(locationJson);
                        dbPlexDeviceInfo.setKey(key);
                        plexDeviceInfoDao.update(dbPlexDeviceInfo);
                    }
                }
            }
            // The pages come from a fresh query, not from directoryDTOList, so they reflect both
            // the deletions and the inserts above.
            deviceInfoList = DatabaseManager.getSession().getPlexDeviceInfoDao().queryBuilder()
                    .where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier),
                            PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID))
                    .list();
            // The list can be empty here even when sections came back, for example when every
            // directory has a type other than "artist". The add-device tip then shows.
            if (deviceInfoList.isEmpty()) {
                mBinding.networkError.setText(R.string.plex_add_device_tips);
                mBinding.networkError.setVisibility(View.VISIBLE);
            }
            fragmentList = new ArrayList<>();
            for (int i = 0; i < deviceInfoList.size(); i++) {
                // Each page gets this fragment and its library row, and reports its tab changes
                // back so the shared sort button can be set.
                PlexCategoryMusicFragment categoryMusicFragment = PlexCategoryMusicFragment.newInstance(this, deviceInfoList.get(i));
                categoryMusicFragment.setOnCategoryMusicListener(new PlexCategoryMusicFragment.OnCategoryMusicListener() {
                    @Override
                    public void onCategoryTabIndex(int index) {
                        // Tab index 3 hides the sort button; every other index shows it.
                        if (index == 3) {
                            mBinding.sort.setVisibility(View.GONE);
                        } else {
                            mBinding.sort.setVisibility(View.VISIBLE);
                        }
                    }
                });
                fragmentList.add(categoryMusicFragment);
            }
            homePagerAdapter = new FragmentViewPagerAdapter(requireActivity(), fragmentList);
            // The limit equals the page count (at least one), so every library page stays alive once created.
            mViewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
            mViewPager.setAdapter(homePagerAdapter);
            // The earlier index is reapplied while still in range, so a reload reopens the same position.
            if (selectPosition >= deviceInfoList.size()) selectPosition = 0;
            // With selectPosition 2 and three libraries, the third page reopens. With only two
            // libraries, the index was reset to 0 above.
            mViewPager.setCurrentItem(selectPosition, false);
            mBinding.tvLibrary.setText(deviceInfoList.get(selectPosition).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadPlexServerSections() {
        // onStart and onCompleted show and hide the progress bar around the request. onError also
        // hides the library title.
        PlexServerApi.getInstance(requireContext()).getPlexServerSections(new PlexApiCallback<PlexSectionInfo>() {
            @Override
            public void onNext(PlexSectionInfo plexSectionInfo) {
                // A null result shows the add-device tip and leaves the database untouched.
                if (plexSectionInfo != null) {
                    setPlexSectionListData(plexSectionInfo);
                } else {
                    mBinding.networkError.setText(R.string.plex_add_device_tips);
                    mBinding.networkError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.networkError.setVisibility(View.VISIBLE);
                mBinding.titleLibrary.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
