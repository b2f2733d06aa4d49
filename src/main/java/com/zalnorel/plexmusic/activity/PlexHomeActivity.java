/*
 * Shows the music libraries of the signed-in Plex account as horizontal pages, one
 * PlexCategoryMusicFragment per library. On creation it sets up the database, resets the server
 * API and requests the server's sections. The reply is merged into stored PlexDeviceInfo rows for
 * the current client identifier and account UUID, and those rows are read back to build the pages.
 * selectPosition is shared by the library chooser, the sort button and setSortVisiable, and
 * indexes both deviceInfoList and the pager. Back presses are offered to the page fragments before
 * the activity handles them.
 */
package com.zalnorel.plexmusic.activity;

import android.os.Bundle;
import android.view.View;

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
import com.zalnorel.plexmusic.base.PlexBaseActivity;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.ActivityPlexHomeBinding;
import com.zalnorel.plexmusic.dialog.PlexChooseSectionDialog;
import com.zalnorel.plexmusic.fragment.PlexCategoryMusicFragment;
import com.zalnorel.plexmusic.utils.PlexMediaTool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlexHomeActivity extends PlexBaseActivity implements View.OnClickListener {

    private List<PlexResource> plexResourceList = new ArrayList<>();
    private List<UsersDTO> usersDTOList = new ArrayList<>();
    private ViewPager2 mViewPager;
    private FragmentViewPagerAdapter homePagerAdapter;
    private ActivityPlexHomeBinding mBinding;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the library on show, used for both deviceInfoList and the pager page; it carries
     * over between loads and is reset to 0 only when the server reports no sections.
     */
    private int selectPosition = 0;

    /**
     * Rows read back from the database after a merge; their order sets the page order and the
     * title shown for each position.
     */
    private List<PlexDeviceInfo> deviceInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The section reply handler calls DatabaseManager.getSession(), so the database is set up
        // before initView starts the request.
        DatabaseManager.init(this);
        initView();
    }

    @Override
    public void initView() {
        mBinding = ActivityPlexHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProgressBar = mBinding.progressBar;
        mViewPager = mBinding.viewPager;
        // Swiping is off, so the page changes only through the library chooser calling
        // setCurrentItem.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.titleBack.setOnClickListener(this);
        mBinding.sort.setOnClickListener(this);
        mBinding.titleLibrary.setOnClickListener(this);
        PlexServerApi.getInstance(this).resetPlexServerApi();
        loadPlexServerSections();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.title_back) {
            onBackPressed();
        } else if (viewId == R.id.sort) {//排序
            // With no libraries, get(selectPosition) would throw; otherwise the event carries the
            // key of the library on show.
            if(!deviceInfoList.isEmpty()){
                PlexDeviceInfo plexDeviceInfo = deviceInfoList.get(selectPosition);
                EventBus.getDefault().post(new PlexEvent("sortPlexMediaData",  plexDeviceInfo.getKey()));
            }
        } else if (viewId == R.id.title_library) {//选择库
            // The dialog is anchored at the library title and gets the current list; a choice
            // updates selectPosition, the pager page and the label together so all three stay in
            // step.
            PlexChooseSectionDialog sectionDialog = new PlexChooseSectionDialog(this, mBinding.titleLibrary, deviceInfoList);
            sectionDialog.setSelectPosition(selectPosition);
            sectionDialog.setOnItemSectionSelectedListener(new PlexChooseSectionDialog.OnItemSectionSelectedListener() {
                @Override
                public void onSectionSelected(PlexDeviceInfo plexDeviceInfo, int position) {
                    selectPosition = position;
                    sectionDialog.setSelectPosition(position);
                    mViewPager.setCurrentItem(position, false);
                    mBinding.tvLibrary.setText(plexDeviceInfo.getTitle());
                }
            });
        }
    }

    public List<PlexResource> getPlexResourceList() {
        return plexResourceList;
    }

    public List<UsersDTO> getUsersDTOList() {
        return usersDTOList;
    }

    /**
     * Only the library on show can change the sort button: a call whose key differs from the key
     * at selectPosition does nothing.
     */
    public void setSortVisiable(String key, boolean isShow){
        if(!deviceInfoList.isEmpty()){
            PlexDeviceInfo plexDeviceInfo = deviceInfoList.get(selectPosition);
            if (plexDeviceInfo.getKey().equals(key)){
                mBinding.sort.setVisibility(isShow?View.VISIBLE:View.GONE);
            }
        }
    }

    /**
     * Brings the stored libraries in line with the server reply and rebuilds the pages from them.
     * Stored rows whose uuid is not found in the reply are deleted, sections of type "artist" are
     * inserted or updated, and the rows are then re-read to make one fragment each. Any exception
     * is caught and printed, leaving the screen as far as it got.
     */
    private void setPlexSectionListData(PlexSectionInfo plexSectionInfo) {
        try {
            mBinding.networkError.setVisibility(View.GONE);
            List<DirectoryDTO> directoryDTOList = plexSectionInfo.getMediaContainer().getDirectory();
            PlexDeviceInfoDao plexDeviceInfoDao = DatabaseManager.getSession().getPlexDeviceInfoDao();
            // An empty or missing server list deletes the stored rows of this client and account
            // and clears the current pages.
            if (directoryDTOList == null || directoryDTOList.isEmpty()) {
                plexDeviceInfoDao.deleteInTx(plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(PlexConfig.getClientIdentifier(this)), PlexDeviceInfoDao.Properties.AccountUUID.eq(PlexConfig.getPlexAccountUUID(this))).list());
                deviceInfoList = new ArrayList<>();
                fragmentList = new ArrayList<>();
                selectPosition = 0;
                mViewPager.setAdapter(null);
                mBinding.titleLibrary.setVisibility(View.GONE);
                mBinding.networkError.setText(R.string.plex_add_device_tips);
                mBinding.networkError.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.titleLibrary.setVisibility(View.VISIBLE);
            final String clientIdentifier = PlexConfig.getClientIdentifier(this);
            final String plexAccountUUID = PlexConfig.getPlexAccountUUID(this);
            // Example: stored uuids A and B with server sections A and C leaves B deleted, A
            // updated and C inserted if it is an "artist" section.
            List<PlexDeviceInfo> infoList = plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier), PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID)).list();
            for (PlexDeviceInfo plexDeviceInfo : infoList) {
                if (!PlexMediaTool.findInServerSection(plexDeviceInfo.getUuid(), directoryDTOList)) {
                    plexDeviceInfoDao.delete(plexDeviceInfo);
                }
            }
            for (DirectoryDTO directoryDTO : directoryDTOList) {
                String uuid = directoryDTO.getUuid();
                String key = directoryDTO.getKey();
                String title = directoryDTO.getTitle();
                String type = directoryDTO.getType();
                // The location list is stored as JSON text in the row.
                String location = new Gson().toJson(directoryDTO.getLocation());
                // Only sections typed "artist" become rows; other section types are skipped here.
                if (type.equals("artist")) {
                    // A row matches on uuid, client identifier and account UUID together, so the
                    // same library under another account is a separate row.
                    PlexDeviceInfo plexDeviceInfo = plexDeviceInfoDao.queryBuilder().where(PlexDeviceInfoDao.Properties.Uuid.eq(uuid), PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier), PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID)).unique();
                    if (plexDeviceInfo == null) {
                        plexDeviceInfo = new PlexDeviceInfo();
                        plexDeviceInfo.setKey(key);
                        plexDeviceInfo.setLocations(location);
                        plexDeviceInfo.setTitle(title);
                        plexDeviceInfo.setType(type);
                        plexDeviceInfo.setClientIdentifier(clientIdentifier);
                        plexDeviceInfo.setUuid(uuid);
                        plexDeviceInfo.setAccountUUID(plexAccountUUID);
                        plexDeviceInfoDao.insert(plexDeviceInfo);
                    } else {
                        // An existing row keeps its uuid, type and account; its title, locations
                        // and key are refreshed from the server.
                        plexDeviceInfo.setTitle(title);
                        plexDeviceInfo.setClientIdentifier(clientIdentifier);
                        plexDeviceInfo.setLocations(location);
                        plexDeviceInfo.setKey(key);
                        plexDeviceInfoDao.update(plexDeviceInfo);
                    }
                }
            }
            deviceInfoList = DatabaseManager.getSession().getPlexDeviceInfoDao().queryBuilder().where(PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier), PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID)).list();
            // This is still empty when the server lists sections but none of type "artist"; the
            // tip is shown, and the title lookup below then ends in the catch block.
            if (deviceInfoList.isEmpty()){
                mBinding.networkError.setText(R.string.plex_add_device_tips);
                mBinding.networkError.setVisibility(View.VISIBLE);
            }
            // Fragments are rebuilt on every load rather than reused, and the new list is what
            // onBackPressed walks.
            fragmentList = new ArrayList<>();
            for (int i = 0; i < deviceInfoList.size(); i++) {
                PlexDeviceInfo plexDeviceInfo = deviceInfoList.get(i);
                fragmentList.add(PlexCategoryMusicFragment.newInstance(plexDeviceInfo));
            }
            homePagerAdapter = new FragmentViewPagerAdapter(this, fragmentList);
            // One page on each side of the current page is kept alive.
            mViewPager.setOffscreenPageLimit(1);
            // The pager saves no state of its own, so a restore cannot bring back pages from an
            // older adapter.
            mViewPager.setSaveEnabled(false);
            mViewPager.setAdapter(homePagerAdapter);
            // selectPosition carries over from an earlier load, so the same position is reopened
            // after a reload.
            mViewPager.setCurrentItem(selectPosition, false);
            mBinding.tvLibrary.setText(deviceInfoList.get(selectPosition).getTitle());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Every fragment is asked, not only the page on show; the first that returns true consumes
        // the press, and the activity closes only if none does.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof PlexBaseFragment) {
                if (((PlexBaseFragment) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Requests the sections once; onStart shows the progress bar and onCompleted or onError hides
     * it. A null reply shows the add-device tip and leaves the current pages untouched.
     */
    public void loadPlexServerSections() {
        PlexServerApi api = PlexServerApi.getInstance(this);
        api.getPlexServerSections(new PlexApiCallback<PlexSectionInfo>() {
            @Override
            public void onNext(PlexSectionInfo plexSectionInfo) {
                if (plexSectionInfo != null){
                    setPlexSectionListData(plexSectionInfo);
                }else {
                    mBinding.networkError.setText(R.string.plex_add_device_tips);
                    mBinding.networkError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view keeps whatever text it already had, and the library chooser is
                // hidden so no stale list can be opened.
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
