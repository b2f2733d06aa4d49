/*
 * Account and library settings screen for one library row and the server resource it belongs to.
 * newInstance passes both objects, which are kept in fields and also stored as Serializable
 * arguments, so onCreate can restore them after re-creation. The view lists every stored library
 * row that has a uuid for the current client identifier and account UUID. Each row's mapping
 * action opens PlexDeviceMappingDialog and redraws that row when the dialog closes. Change-account
 * and choose-server clicks are posted as PlexEvent strings on the default EventBus. Sign-out,
 * after confirmation, clears the stored credentials and restarts at PlexLoginActivity.
 */
package com.zalnorel.plexmusic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexapi.bean.PlexDeviceInfoDao;
import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexapi.config.PlexConfig;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.activity.PlexHomeActivity;
import com.zalnorel.plexmusic.activity.PlexLoginActivity;
import com.zalnorel.plexmusic.adapter.PlexDeviceListAdapter;
import com.zalnorel.plexmusic.base.PlexBaseFragment;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.FragmentPlexMyDeviceBinding;
import com.zalnorel.plexmusic.dialog.PlexConfirmDialog;
import com.zalnorel.plexmusic.dialog.PlexDeviceMappingDialog;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlexMyDeviceFragment extends PlexBaseFragment implements View.OnClickListener, View.OnTouchListener {
    private static final String KEY_DIRECTORY = "plex_device";
    private static final String KEY_RESOURCE = "plex_resource";
    private FragmentPlexMyDeviceBinding mBinding;
    private PlexDeviceInfo mPlexDevice;
    private PlexResource mPlexResource;
    private PlexDeviceListAdapter deviceAdapter;

    /**
     * Sets the fields directly as well as through the arguments, so the objects are available even
     * before onCreate runs.
     */
    public static PlexMyDeviceFragment newInstance(PlexResource plexResource, PlexDeviceInfo plexDevice) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DIRECTORY, plexDevice);
        args.putSerializable(KEY_RESOURCE, plexResource);
        PlexMyDeviceFragment fragment = new PlexMyDeviceFragment();
        fragment.setArguments(args);
        fragment.setPlexDevice(plexDevice);
        fragment.setPlexResource(plexResource);
        return fragment;
    }

    public void setPlexDevice(PlexDeviceInfo plexDevice) {
        this.mPlexDevice = plexDevice;
    }

    public void setPlexResource(PlexResource plexResource) {
        this.mPlexResource = plexResource;
    }

    /**
     * The arguments overwrite the fields set by newInstance. After the system re-creates the
     * fragment, only the arguments remain, so this restores both objects.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlexDevice = (PlexDeviceInfo) getArguments().getSerializable(KEY_DIRECTORY);
            mPlexResource = (PlexResource) getArguments().getSerializable(KEY_RESOURCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view re-creation, so initView and its database query run once per
        // fragment instance. Later calls return the same root view.
        if (mBinding == null) {
            mBinding = FragmentPlexMyDeviceBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.signOut.setOnClickListener(this);
        mBinding.changeAccount.setOnClickListener(this);
        mBinding.choosePlexServer.setOnClickListener(this);
        mBinding.signOut.setOnTouchListener(this);
        mBinding.changeAccount.setOnTouchListener(this);
        mBinding.sectionLayout.setVisibility(View.VISIBLE);
        // mPlexDevice must be non-null here, because getTitle is called on it without a check.
        mBinding.sectionName.setText(mPlexDevice.getTitle());
        initAccountInfo(mPlexResource);
        mBinding.plexSectionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        deviceAdapter = new PlexDeviceListAdapter(getActivity());
        mBinding.plexSectionList.setAdapter(deviceAdapter);
        // Without a resource the list stays empty and the no-data layout shows, even when matching
        // rows are stored.
        if (mPlexResource != null) {
            String clientIdentifier = PlexConfig.getClientIdentifier(getActivity());
            String plexAccountUUID = PlexConfig.getPlexAccountUUID(getActivity());
            // Only rows with a non-null uuid for the current client identifier and account UUID
            // are listed.
            List<PlexDeviceInfo> deviceInfoList = DatabaseManager.getSession().getPlexDeviceInfoDao().queryBuilder()
                    .where(PlexDeviceInfoDao.Properties.Uuid.isNotNull(),
                            PlexDeviceInfoDao.Properties.ClientIdentifier.eq(clientIdentifier),
                            PlexDeviceInfoDao.Properties.AccountUUID.eq(plexAccountUUID))
                    .list();
            if (!deviceInfoList.isEmpty()) {
                mBinding.plexSectionList.setVisibility(View.VISIBLE);
                mBinding.noDataLayout.setVisibility(View.GONE);
                deviceAdapter.setList(deviceInfoList);
            } else {
                mBinding.plexSectionList.setVisibility(View.GONE);
                mBinding.noDataLayout.setVisibility(View.VISIBLE);
                deviceAdapter.setList(Collections.emptyList());
            }
        } else {
            mBinding.plexSectionList.setVisibility(View.GONE);
            mBinding.noDataLayout.setVisibility(View.VISIBLE);
            deviceAdapter.setList(Collections.emptyList());
        }
        deviceAdapter.setOnItemMappingClickListener(new PlexDeviceListAdapter.OnItemMappingClickListener() {
            @Override
            public void onDeviceMapping(PlexDeviceInfo info, int position) {
                PlexDeviceMappingDialog plexDeviceMappingDialog = new PlexDeviceMappingDialog(getActivity(), info);
                // position is the one captured when the dialog opened. Dismissing the dialog
                // redraws that row so it shows any mapping change.
                plexDeviceMappingDialog.setOnDismissListener(dialogInterface -> deviceAdapter.notifyItemChanged(position));
                plexDeviceMappingDialog.show();
            }
        });
    }

    /**
     * Casts the host to PlexHomeActivity, so this fragment needs that activity. The arrow shows
     * only when the activity holds more than one resource: two servers show it, one hides it.
     */
    private void initAccountInfo(PlexResource plexResource) {
        if (plexResource != null) {
            String name = plexResource.getName();
            mBinding.choosePlexServer.setVisibility(View.VISIBLE);
            mBinding.serverName.setText(name);
        }
        mBinding.changeAccount.setVisibility(View.VISIBLE);
        String userName = PlexConfig.getUserName(getActivity());
        mBinding.userName.setText(userName);
        List<PlexResource> plexResourceList = ((PlexHomeActivity) getActivity()).getPlexResourceList();
        mBinding.arrow.setVisibility(plexResourceList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.changeAccount) {
            // Posted on the default EventBus; this fragment takes no further action itself.
            EventBus.getDefault().post(new PlexEvent("changeAccount"));
        } else if (i == R.id.signOut) {//sign out
            // Nothing changes until the user confirms. Then the stored values are blanked, the
            // category type goes back to "track" and HTTPS is turned off, PlexLoginActivity starts
            // and the host activity finishes.
            new PlexConfirmDialog(getActivity(), getString(R.string.msg_sign_out), view -> {
                PlexConfig.setPlexAccountUUID(getActivity(), "");
                PlexConfig.setUserName(getActivity(), "");
                PlexConfig.setPlexServerName(getActivity(), "");
                PlexConfig.setUserToken(getActivity(), "");
                PlexConfig.setPlexAuthToken(getActivity(), "");
                PlexConfig.setClientIdentifier(getActivity(), "");
                PlexConfig.setRemoteServerAddress(getActivity(), "");
                PlexConfig.setLocalServerAddress(getActivity(), "");
                PlexConfig.setCategoryType(getActivity(), "track");
                PlexConfig.setHttpsRequired(getActivity(), false);
                Intent intent = new Intent(getActivity(), PlexLoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }).show();

        } else if (i == R.id.choosePlexServer) {
            EventBus.getDefault().post(new PlexEvent("choosePlexServer"));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.signOut) {
                mBinding.signOut.setAlpha(0.6f);
            } else if (v.getId() == R.id.changeAccount) {
                mBinding.changeAccount.setAlpha(0.6f);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.signOut) {
                mBinding.signOut.setAlpha(1f);
            } else if (v.getId() == R.id.changeAccount) {
                mBinding.changeAccount.setAlpha(1f);
            }
        }
        return false;
    }
}
