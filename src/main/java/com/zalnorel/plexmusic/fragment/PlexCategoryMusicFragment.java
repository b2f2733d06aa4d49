/*
 * Shows one Plex music library section as a row of category tabs (track, artist, album, folder)
 * above a list or grid of its items. initView picks the saved category, builds the section path in
 * typeDTOKey and calls loadPlexSectionMusics, whose response goes through setPlexMusicInfo to
 * refresh the tabs, the filter and sort options and the metadata list the adapter shows. A tab tap
 * resets the filters, sort and folder stack and reloads. An item tap either descends into a
 * folder, pushing the parent onto focusFolderList, opens an artist or album detail, or asks the
 * device to play the current list from that track. Sort choices come from the event bus or from
 * PlexHomeFragment and reload with a new mSort, while isLoad blocks folder navigation during a
 * request.
 */
package com.zalnorel.plexmusic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexapi.PlexServerApi;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexapi.bean.PlexFocusFolder;
import com.zalnorel.plexapi.bean.PlexMediaInfo;
import com.zalnorel.plexapi.bean.dto.FilterDTO;
import com.zalnorel.plexapi.bean.dto.MetaDTO;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexapi.bean.dto.SortDTO;
import com.zalnorel.plexapi.bean.dto.TypeDTO;
import com.zalnorel.plexapi.callback.PlexApiCallback;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.activity.PlexAlbumDetailActivity;
import com.zalnorel.plexmusic.activity.PlexArtistDetailActivity;
import com.zalnorel.plexmusic.activity.PlexHomeActivity;
import com.zalnorel.plexmusic.adapter.PlexAlbumGridAdapter;
import com.zalnorel.plexmusic.adapter.PlexArtistGridAdapter;
import com.zalnorel.plexmusic.adapter.PlexCategoryListAdapter;
import com.zalnorel.plexmusic.adapter.PlexDeviceFolderAdapter;
import com.zalnorel.plexmusic.adapter.PlexMusicListAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.FragmentPlexCategoryMusicBinding;
import com.zalnorel.plexmusic.dialog.PlexMediaFilterDialog;
import com.zalnorel.plexmusic.dialog.PlexMediaSortDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Acts as click listener for the back button, as item listener for the category tabs and as the
 * sort listener PlexHomeFragment calls.
 */
public class PlexCategoryMusicFragment extends PlexBaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<TypeDTO>, PlexHomeFragment.OnPlexHomeSortListener {

    private FragmentPlexCategoryMusicBinding mBinding;
    /**
     * Bundle key under which both factories store the device and onCreate reads it back.
     */
    private static final String KEY_DIRECTORY = "plex_device";
    private PlexDeviceInfo mPlexDevice;
    private PlexCategoryListAdapter categoryListAdapter;
    /**
     * Replaced by setRecycleViewData whenever the category changes, since each category uses a
     * different adapter class over the same MetadataDTO rows.
     */
    private BaseRecyclerAdapter<MetadataDTO, ?> musicAdapter;
    private PlexMediaFilterDialog filterDialog;
    private PlexMediaSortDialog sortDialog;
    /**
     * Filter values keyed by filter name; passed to every load, used by setFilterAndSortData to
     * mark matching filters as chosen, and cleared on a tab switch.
     */
    private Map<String, Object> filterParams = new HashMap<>();
    private List<TypeDTO> typeDTOs = new ArrayList<>();
    private List<FilterDTO> filterList = new ArrayList<>();
    private List<SortDTO> sortList = new ArrayList<>();
    /**
     * Rows shown by musicAdapter; swapped for the server's list on each non-empty response, and in
     * a subfolder given a back row at index 0.
     */
    private List<MetadataDTO> metadata = new ArrayList<>();

    /**
     * Sort key sent with every load and appended to mListUrl; reset to "titleSort" whenever a tab
     * is tapped.
     */
    private String mSort = "titleSort";
    /**
     * Path of the current request, e.g. "/library/sections/3/all?type=10" for tracks, or a
     * folder's own key while browsing folders.
     */
    private String typeDTOKey;
    /**
     * Only assigned here, so every load asks for offset 0 and a page size of 50; the local size
     * variables in backUpFolder and onBackPressed shadow this field.
     */
    private int start = 0;
    private int size = 50;
    /**
     * Grid column count for artist and album grids, recomputed in initView.
     */
    private int spanCount = 3;
    private String categoryType = "track";
    private int mMode;
    /**
     * Row index of the folder that was opened, restored by scrolling when its parent listing is
     * reloaded.
     */
    private int lastPosition = 0;
    /**
     * True from a request's onStart until onCompleted or onError; folder taps and back navigation
     * are ignored while it is set, so the folder stack and metadata are not changed mid-request.
     */
    private boolean isLoad = false;
    /**
     * Stack of parent folders: each entry holds the parent's path and the row position that was
     * tapped in it.
     */
    private List<PlexFocusFolder> focusFolderList = new ArrayList<>();
    private OnCategoryMusicListener onCategoryMusicListener;
    /**
     * Full list URL built after a non-empty response; while it is empty, track taps send no play
     * request.
     */
    private String mListUrl = "";
    /**
     * Fixed category order, used both to find the tab index of the saved category and to order the
     * server's type list into tabs.
     */
    private String[] titleList = {"track", "artist", "album", "folder"};

    /**
     * Set only through the two-argument factory or setPlexHomeFragment, and held as a field rather
     * than in the arguments bundle.
     */
    private PlexHomeFragment plexHomeFragment;

    public PlexCategoryMusicFragment() {
    }

    /**
     * Stores the device as a serializable argument so onCreate can restore it.
     */
    public static PlexCategoryMusicFragment newInstance(PlexDeviceInfo device) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DIRECTORY, device);

        PlexCategoryMusicFragment fragment = new PlexCategoryMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also links the home fragment, so initView can register this fragment for its sort requests.
     */
    public static PlexCategoryMusicFragment newInstance(PlexHomeFragment plexHomeFragment,PlexDeviceInfo device) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DIRECTORY, device);

        PlexCategoryMusicFragment fragment = new PlexCategoryMusicFragment();
        fragment.setPlexHomeFragment(plexHomeFragment);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPlexHomeFragment(PlexHomeFragment fragment) {
        plexHomeFragment = fragment;
    }

    public void setOnCategoryMusicListener(OnCategoryMusicListener onCategoryMusicListener) {
        this.onCategoryMusicListener = onCategoryMusicListener;
    }

    /**
     * If arguments are present, onCreate later replaces this value with the device from the
     * bundle.
     */
    public void setPlexDevice(PlexDeviceInfo plexDevice) {
        this.mPlexDevice = plexDevice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlexDevice = (PlexDeviceInfo) getArguments().getSerializable(KEY_DIRECTORY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only when OrientationUtil.getOrientation() is false, the same flag that picks
        // the 3-column grid in initView and allows remove() at the root folder.
        if (!OrientationUtil.getOrientation()) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Disabling this callback before calling the activity's back handling keeps
                    // the dispatcher from routing that call straight back here; it is re-enabled
                    // afterwards.
                    setEnabled(false);
                    onBackPressed();
                    requireActivity().onBackPressed();
                    setEnabled(true);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView and the first load run once per
        // fragment instance and later calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentPlexCategoryMusicBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with MusicManager so playback state reaches onStateChanged; onDetach undoes
        // it.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Only "sortPlexMediaData" is handled; the content must equal this device's key so only the
     * matching section opens a dialog, and nothing opens before a response has filled sortList.
     */
    @Subscribe
    @Override
    public void onEvent(PlexEvent event) {
        switch (event.getMessage()) {
            case "sortPlexMediaData":
                String content = event.getContent();
                if (mPlexDevice.getKey().equals(content) && !sortList.isEmpty()) {
                    sortDialog = new PlexMediaSortDialog(requireActivity(),sortList);
                    // A tapped sort that is already active flips direction: active ascending picks
                    // getDescKey, active descending picks getKey. An inactive sort starts in its
                    // default direction, so default "asc" picks getKey and anything else
                    // getDescKey.
                    sortDialog.setOnItemChooseClickListener((v, position, list) -> {
                        SortDTO sortDTO = list.get(position);
                        if (sortDTO.isActive()) {
                            if (sortDTO.getActiveDirection().equals("asc")) {
                                mSort = sortDTO.getDescKey();
                            } else {
                                mSort = sortDTO.getKey();
                            }
                        } else {
                            if (sortDTO.getDefaultDirection().equals("asc")) {
                                mSort = sortDTO.getKey();
                            } else {
                                mSort = sortDTO.getDescKey();
                            }
                        }
                        // Reloads the same path and filters with the new sort; isBackLast false
                        // scrolls to the top.
                        loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, false);
                        sortDialog.dismiss();
                    });
                    sortDialog.show();
                }

                break;
        }
    }

    /**
     * Same dialog flow as the "sortPlexMediaData" event, called directly by PlexHomeFragment with
     * the section's key.
     */
    @Override
    public void onCategorySort(String deviceKey) {
        if (mPlexDevice.getKey().equals(deviceKey) && !sortList.isEmpty()) {
            sortDialog = new PlexMediaSortDialog(requireActivity(),sortList);
            sortDialog.setOnItemChooseClickListener((v, position, list) -> {
                SortDTO sortDTO = list.get(position);
                if (sortDTO.isActive()) {
                    if (sortDTO.getActiveDirection().equals("asc")) {
                        mSort = sortDTO.getDescKey();
                    } else {
                        mSort = sortDTO.getKey();
                    }
                } else {
                    if (sortDTO.getDefaultDirection().equals("asc")) {
                        mSort = sortDTO.getKey();
                    } else {
                        mSort = sortDTO.getDescKey();
                    }
                }
                loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, false);
                sortDialog.dismiss();
            });
            sortDialog.show();
        }
    }

    private void initView() {

        if (plexHomeFragment != null) {
            plexHomeFragment.setOnPlexHomeSortListener(PlexCategoryMusicFragment.this);
        }

        // 3 columns when the orientation flag is true; otherwise 6 when getPhoneSize reports above
        // 9, else 5.
        spanCount = OrientationUtil.getOrientation() ? 3 : (OrientationUtil.getPhoneSize(requireActivity()) > 9 ? 6 : 5);
        mProgressBar = mBinding.progressBar;
        mBinding.backLast.setOnClickListener(this);

        // If the saved category is not in titleList, index stays 0 and the first tab is selected.
        categoryType = PlexConfig.getCategoryType(requireActivity());
        int index = 0;
        for (int i = 0; i < titleList.length; i++) {
            if (titleList[i].equals(categoryType)) {
                index = i;
                break;
            }
        }
        // Must run after categoryType is read, because setRecycleViewData picks the adapter from
        // it.
        initMusicView();
        categoryListAdapter = new PlexCategoryListAdapter(requireContext());
        mBinding.typeList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.typeList.setAdapter(categoryListAdapter);
        categoryListAdapter.setOnItemClickListener(this);
        // Tabs are only filled later, when setPlexMusicInfo passes the server's type list to the
        // adapter.
        categoryListAdapter.setSelectPosition(index);
        // For device key "3" and category "album" this yields "/library/sections/3/all?type=9";
        // folder uses the "/folder" path with no query.
        switch (categoryType) {
            case "folder":
                typeDTOKey = "/library/sections/" + mPlexDevice.getKey() + "/folder";
                break;
            case "artist":
                typeDTOKey = "/library/sections/" + mPlexDevice.getKey() + "/all?type=8";
                break;
            case "album":
                typeDTOKey = "/library/sections/" + mPlexDevice.getKey() + "/all?type=9";
                break;
            case "track":
                typeDTOKey = "/library/sections/" + mPlexDevice.getKey() + "/all?type=10";
                break;
        }
        loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, false);

    }

    private void initMusicView() {
        mMode = PlexConfig.getTrackViewMode(requireActivity());
        setRecycleViewData(mMode);
    }

    /**
     * Tracks and folders use a vertical list, artists and albums a grid of spanCount columns; each
     * new adapter gets the current metadata list. A category matching no case keeps the previous
     * adapter.
     */
    private void setRecycleViewData(int mode) {
        switch (categoryType) {
            case "track":
                mBinding.plexMusicList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                musicAdapter = new PlexMusicListAdapter(requireActivity(), 0);
                mBinding.plexMusicList.setAdapter(musicAdapter);
                musicAdapter.setList(metadata);
                break;
            case "artist":
                mBinding.plexMusicList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
                musicAdapter = new PlexArtistGridAdapter(requireActivity());
                mBinding.plexMusicList.setAdapter(musicAdapter);
                musicAdapter.setList(metadata);
                break;
            case "album":
                mBinding.plexMusicList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
                musicAdapter = new PlexAlbumGridAdapter(requireActivity(), 0);
                mBinding.plexMusicList.setAdapter(musicAdapter);
                musicAdapter.setList(metadata);

                break;
            case "folder":
                mBinding.plexMusicList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                musicAdapter = new PlexDeviceFolderAdapter(requireActivity());
                mBinding.plexMusicList.setAdapter(musicAdapter);
                musicAdapter.setList(metadata);
                break;
        }
        if (null != musicAdapter) {
            // Rows with an empty type are folder entries or the back row; rows with a type open
            // details or start playback.
            musicAdapter.setOnItemClickListener((v, list, position) -> {
                MetadataDTO metadataDTO = list.get(position);
                String type = metadataDTO.getType();
                if (TextUtils.isEmpty(type)) {
                    if (!isLoad) {
                        if (metadataDTO.isBack()) {
                            backUpFolder();
                        } else {
                            // The current path and tapped position are pushed before typeDTOKey
                            // changes, so going back can reload the parent and scroll to that row.
                            PlexFocusFolder focusFolder = new PlexFocusFolder();
                            focusFolder.setKey(typeDTOKey);
                            focusFolder.setPosition(position);
                            focusFolderList.add(focusFolder);
                            typeDTOKey = metadataDTO.getKey();
                            loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, false);
                        }
                    }
                } else {
                    switch (type) {
                        case "artist":
                            // Inside PlexHomeActivity the detail opens as an activity; elsewhere
                            // it replaces this fragment via switchFragment, with the row under the
                            // same "plex_artist" key.
                            if (requireActivity() instanceof PlexHomeActivity) {
                                Intent intent = new Intent(requireActivity(), PlexArtistDetailActivity.class);
                                intent.putExtra("plex_artist", metadataDTO);
                                startActivity(intent);
                            } else {
                                PlexArtistDetailFragment fragment = new PlexArtistDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("plex_artist", metadataDTO);
                                fragment.setArguments(bundle);
                                switchFragment(fragment);
                            }
                            break;
                        case "album":
                            if (requireActivity() instanceof PlexHomeActivity) {
                                Intent intent = new Intent(requireActivity(), PlexAlbumDetailActivity.class);
                                intent.putExtra("plex_album", metadataDTO);
                                startActivity(intent);
                            } else {
                                PlexAlbumDetailFragment fragment = new PlexAlbumDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("plex_album", metadataDTO);
                                fragment.setArguments(bundle);
                                switchFragment(fragment);
                            }
                            break;
                        case "track":
                            // The play request sends the whole current list plus this track's
                            // ratingKey, so playback starts at this track within the list.
                            String ratingKey = metadataDTO.getRatingKey();
                            if (!TextUtils.isEmpty(mListUrl)) {
                                playPlexMusicList(mListUrl, ratingKey);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called by MusicManager; the state is stored there and forwarded only to the track list and
     * folder adapters, the two with setMusicState.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (musicAdapter instanceof PlexMusicListAdapter) {
            ((PlexMusicListAdapter) musicAdapter).setMusicState(state);
        } else if (musicAdapter instanceof PlexDeviceFolderAdapter) {
            ((PlexDeviceFolderAdapter) musicAdapter).setMusicState(state);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backLast) {
            onBackPressed();
        }
    }

    /**
     * Reads the top of the folder stack without popping it; setPlexMusicInfo pops it only after
     * the parent listing arrives, so a failed load leaves the stack as it was.
     */
    private void backUpFolder() {
        int size = focusFolderList.size();
        if (size > 0) {
            if (!isLoad) {
                lastPosition = focusFolderList.get(size - 1).getPosition();
                typeDTOKey = focusFolderList.get(size - 1).getKey();
                // Drops the back row that setPlexMusicInfo inserted at index 0.
                metadata.remove(0);
                loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, true);
            }
        } else {
            if (!OrientationUtil.getOrientation()) {
                remove();
            }
        }
    }

    /**
     * Returns true while a folder stack exists, even if the tap is ignored during a load, and
     * false at the root, where it also removes the fragment and forwards back to the activity when
     * the orientation flag is false.
     */
    @Override
    public boolean onBackPressed() {
        int size = focusFolderList.size();
        if (size > 0) {
            if (!isLoad) {
                lastPosition = focusFolderList.get(size - 1).getPosition();
                typeDTOKey = focusFolderList.get(size - 1).getKey();
                metadata.remove(0);
                loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, true);
            }
            return true;
        } else {
            if (!OrientationUtil.getOrientation()) {
                remove();
                requireActivity().onBackPressed();
            }
            return false;
        }
    }

    /**
     * Applies a server response: updates tabs and filter or sort options, completes a pending back
     * step, then shows the rows or an empty layout.
     */
    private void setPlexMusicInfo(PlexMediaInfo plexMusicInfo, boolean isBackLast) {
        long totalSize = plexMusicInfo.getMediaContainer().getSize();
        MetaDTO metaDTO = plexMusicInfo.getMediaContainer().getMeta();
        if (null != metaDTO) {
            typeDTOs = metaDTO.getType();
            // Orders tabs by titleList; a type not in titleList gets index -1 and sorts first.
            // Example: album, track, artist from the server becomes track, artist, album.
            typeDTOs.sort((o1, o2) -> {
                int index1 = Arrays.asList(titleList).indexOf(o1.getType());
                int index2 = Arrays.asList(titleList).indexOf(o2.getType());
                return index1 - index2;
            });
            // Only the type whose key equals the current path supplies filters and sorts; a
            // subfolder path matching no type key leaves the previous options in place.
            for (TypeDTO typeDTO : typeDTOs) {
                if (typeDTO.getKey().equals(typeDTOKey)) {
                    setFilterAndSortData(typeDTO);
                    break;
                }
            }
            if (null != typeDTOs && !typeDTOs.isEmpty()) {
                categoryListAdapter.setList(typeDTOs);
            }
        }

        // The folder stack is popped only here, once the parent's listing has arrived.
        if (isBackLast) {
            if (categoryType.equals("folder")) {
                int tempSize = focusFolderList.size();
                if (tempSize > 0) {
                    focusFolderList.remove(tempSize - 1);
                }
            }
        }
        // Example: "/library/sections/3/all?type=10" with "titleSort" gets
        // "&sort=titleSort&includeMeta=1" after the server address, while a folder path without
        // "?" gets "?sort=" instead.
        if (totalSize > 0) {
            mListUrl = PlexConfig.getServerAddress(requireActivity()) + typeDTOKey;
            if (mListUrl.contains("?")) {
                mListUrl += "&sort=" + mSort + "&includeMeta=1";
            } else {
                mListUrl += "?sort=" + mSort + "&includeMeta=1";
            }

            // Going back restores the row that was tapped in the parent; any other load starts at
            // the top.
            if (isBackLast) {
                mBinding.plexMusicList.scrollToPosition(lastPosition);
            } else {
                mBinding.plexMusicList.scrollToPosition(0);
            }
            mBinding.plexMusicList.setVisibility(View.VISIBLE);
            // The field now shares the server's list with the adapter, so the back row inserted
            // below goes into the same list.
            metadata = plexMusicInfo.getMediaContainer().getMetadata();
            musicAdapter.setList(metadata);
        } else {
            // Empty responses show the folder-specific empty layout in folder mode and the general
            // one otherwise.
            mBinding.plexMusicList.setVisibility(View.GONE);
            if (categoryType.equals("folder")) {
                mBinding.noFolderDataLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        // Inside a subfolder, the first row navigates back up
        if (categoryType.equals("folder") && focusFolderList.size() > 0) {
            // The row has no type, so the item click handler sees isBack and calls backUpFolder.
            MetadataDTO metadataDTO = new MetadataDTO();
            metadataDTO.setBack(true);
            metadata.add(0, metadataDTO);
            musicAdapter.setList(metadata);
        }
    }

    /**
     * Switching tabs resets filters, sorts, folder stack and sort key, saves the new category so
     * the next initView starts on it, rebuilds the adapter and loads the new path.
     */
    @Override
    public void onItemClick(View v, List<TypeDTO> list, int position) {
        categoryListAdapter.setSelectPosition(position);
        if (null != onCategoryMusicListener) {
            onCategoryMusicListener.onCategoryTabIndex(position);
        }
        TypeDTO typeDTO = list.get(position);
        typeDTOKey = typeDTO.getKey();
        if (null != filterParams && !filterParams.isEmpty()) {
            filterParams.clear();
        }
        if (null != sortList && !sortList.isEmpty()) {
            sortList.clear();
        }
        if (null != focusFolderList && !focusFolderList.isEmpty()) {
            focusFolderList.clear();
        }
        mSort = "titleSort";
        String type = typeDTO.getType();
        categoryType = type;
        PlexConfig.setCategoryType(requireContext(), type);
        // The sort button is hidden only for the folder category.
        if (requireActivity() instanceof PlexHomeActivity) {
            ((PlexHomeActivity) requireActivity()).setSortVisiable(mPlexDevice.getKey(), !type.equals("folder"));
        }
        // The adapter is rebuilt before loading so the response lands in the adapter for the new
        // category.
        setRecycleViewData(mMode);
        loadPlexSectionMusics(typeDTOKey, mSort, filterParams, true, false);
    }

    /**
     * Copies the filter and sort options of the current type, marks filters already set in
     * filterParams, refreshes any open dialog, and shows the home sort button only when sort
     * options exist.
     */
    private void setFilterAndSortData(TypeDTO data) {
        filterList = data.getFilter();
        if (null != filterList && !filterList.isEmpty()) {
            for (FilterDTO filterDTO : filterList) {
                String filter = filterDTO.getFilter();
                if (!filterParams.isEmpty() && filterParams.containsKey(filter)) {
                    filterDTO.setChoose(true);
                    filterDTO.setFilterValue(filterParams.get(filter).toString());
                }
            }
            if (null != filterDialog && filterDialog.isShowing()) {
                filterDialog.setFilterDTOData(filterList);
            }
        }
        // Replaces the list the sort dialogs are built from; a type without sorts leaves it null
        // or empty, so no dialog opens.
        sortList = data.getSort();
        if (null != sortList && !sortList.isEmpty()) {
            if (requireActivity() instanceof PlexHomeActivity) {
                ((PlexHomeActivity) requireActivity()).setSortVisiable(mPlexDevice.getKey(), true);
            }
            if (null != sortDialog && sortDialog.isShowing()) {
                sortDialog.setSortDTOData(sortList);
            }
        } else {
            if (requireActivity() instanceof PlexHomeActivity) {
                ((PlexHomeActivity) requireActivity()).setSortVisiable(mPlexDevice.getKey(), false);
            }
        }
    }

    /**
     * Every request uses offset start and page size size; the callbacks below toggle isLoad and
     * the content views around it.
     */
    private void loadPlexSectionMusics(String sectionKey, String sort, Map<String, Object> filter, boolean isShowDialog, boolean isBackLast) {
        PlexServerApi.getInstance(requireContext()).getPlexServerMusicDatas(new PlexApiCallback<PlexMediaInfo>() {
            @Override
            public void onNext(PlexMediaInfo plexMusicInfo) {
                // isBackLast is passed through so setPlexMusicInfo knows whether to pop the folder
                // stack and restore the scroll position.
                setPlexMusicInfo(plexMusicInfo, isBackLast);
            }

            @Override
            public void onError(Throwable e) {
                // Clearing isLoad here keeps folder navigation usable after a failed request.
                super.onError(e);
                isLoad = false;
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onStart() {
                super.onStart();
                isLoad = true;
                mHandler.removeMessages(1001);
                // Message 1001 fires only if the request is still running a second later, because
                // onCompleted and onError remove it before sending 1000.
                mHandler.sendEmptyMessageDelayed(1001, 1000);
                // All content views are hidden until setPlexMusicInfo shows the list or an empty
                // layout.
                mBinding.noDataLayout.setVisibility(View.GONE);
                mBinding.noFolderDataLayout.setVisibility(View.GONE);
                mBinding.plexMusicList.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoad = false;
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1000);
            }
        }, sectionKey, sort, start, size, isShowDialog, filter);
    }

    /**
     * Sends a play request for the whole list to the connected device; the reply body is ignored
     * and failures are only printed.
     */
    protected void playPlexMusicList(String listUrl, String ratingkey) {
        try {
            // The list URL carries its own "?" and "&", so it is encoded as a single query value;
            // the ratingKey is sent without encoding and isShufflePlay is always false.
            String encodedListUrl = URLEncoder.encode(listUrl, "UTF-8");
            OkGo.get(Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/playPlexMusicList?listUrl=%s&ratingKey=%s&isShufflePlay=%s", encodedListUrl, ratingkey, false))).execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Told the tab index each time the user taps a category tab.
     */
    public interface OnCategoryMusicListener {
        void onCategoryTabIndex(int mTabIndex);
    }
}
