/*
 * Lets the user link each folder of a Plex device to a network path, stored in a local greenDAO
 * table keyed by device UUID and folder path. The folders come from the device's JSON locations
 * string. Tapping a folder either starts choosing a target or, if a link already exists, opens a
 * menu to replace or delete it. The chosen network path arrives later as a PlexEvent on EventBus,
 * is checked against the tapped folder, and is then inserted or updated. The dialog listens on
 * EventBus from onCreate until dismiss.
 */
package com.zalnorel.plexmusic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.plexapi.bean.PlexDeviceDirectory;
import com.zalnorel.plexapi.bean.PlexDeviceDirectoryDao;
import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexDeviceMappingAdapter;
import com.zalnorel.plexmusic.bean.PlexEvent;
import com.zalnorel.plexmusic.databinding.DialogPlexDeviceMappingBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlexDeviceMappingDialog extends Dialog {
    /**
     * The constructor casts the Context to Activity, so only an Activity can create this dialog.
     */
    private final Activity context;
    private final PlexDeviceInfo mDevice;
    private DialogPlexDeviceMappingBinding mBinding;
    /**
     * Path of the last tapped folder. onEvent compares against it and stores it, so a row must be
     * tapped before a mapping event is handled.
     */
    private String directoryPath;
    private PlexDeviceMappingAdapter directoryAdapter;
    /**
     * Row last tapped. onEvent redraws this row once a mapping is saved.
     */
    private int mFocusPosition;

    public PlexDeviceMappingDialog(Context context, PlexDeviceInfo plexDeviceInfo) {
        super(context, R.style.DefaultDialog);
        this.context = (Activity) context;
        this.mDevice = plexDeviceInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPlexDeviceMappingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in dismiss, so events are received only while the
        // dialog is open.
        EventBus.getDefault().register(this);

        mBinding.title.setText(mDevice.getTitle());
        mBinding.plexDirectory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Gson gson = new Gson();
        String locations = mDevice.getLocations();
        // The locations are held as a JSON array string and parsed with Gson into
        // PlexDeviceDirectory objects for the adapter.
        Type listType = new TypeToken<List<PlexDeviceDirectory>>() {}.getType();
        List<PlexDeviceDirectory> directoryList = gson.fromJson(locations, listType);
        directoryAdapter = new PlexDeviceMappingAdapter(context, mDevice);
        mBinding.plexDirectory.setAdapter(directoryAdapter);
        directoryAdapter.setList(directoryList);
        // Records the row and its path before chooseMappingDirectory, because onEvent later reads
        // both.
        directoryAdapter.setOnItemClickListener((view, dirList, position) -> {
            this.mFocusPosition = position;
            directoryPath = dirList.get(position).getPath();
            chooseMappingDirectory(dirList, position);
        });
    }

    /** 选择已创建的映射目录 */
    private void chooseMappingDirectory(List<PlexDeviceDirectory> dirList, int position) {
        // 保存目录路径
        directoryPath = dirList.get(position).getPath();
        // 开启或关闭目录映射
        PlexDeviceDirectoryDao plexDeviceDirectoryDao = DatabaseManager.getSession().getPlexDeviceDirectoryDao();
        // Looks up the stored link for this device UUID and folder path. greenDAO's unique()
        // returns null when there is none.
        PlexDeviceDirectory unique = plexDeviceDirectoryDao.queryBuilder().where(
                PlexDeviceDirectoryDao.Properties.Uuid.eq(mDevice.getUuid()),
                PlexDeviceDirectoryDao.Properties.Path.eq(directoryPath)
        ).unique();

        // 还没有创建映射
        if (unique == null) {
            chooseMappingFolder();
        } else {
            // When a link exists, menu type 7 picks a new folder, and type 8 deletes the stored
            // row and redraws that list row.
            PlexMenuDialog dialog = new PlexMenuDialog(context);
            dialog.setOnMenuListener(info -> {
                int menuType = info.getType();
                if (menuType == 7) {
                    chooseMappingFolder();
                } else if (menuType == 8) {
                    plexDeviceDirectoryDao.delete(unique);
                    directoryAdapter.notifyItemChanged(position);
                }
            });
            dialog.show();
        }
    }

    /** 选择映射文件夹 */
    private void chooseMappingFolder() {

    }

    @Subscribe
    public void onEvent(PlexEvent plexEvent) {
        // Only events whose message is "deviceMapping" are handled; all others are ignored.
        if (plexEvent.getMessage().equals("deviceMapping")) {
            String path = plexEvent.getContent();
            Log.i("lgh", "映射路径：" + path);
            boolean isSmb = path.startsWith("smb://") || path.startsWith("nfs://");
            if (!isSmb) {
                toast(R.string.msg_mapping_path_invalid);
                return;
            }

            int queryIndex = path.indexOf("?");
            String mappingPath = queryIndex < 0 ? path : path.substring(0, queryIndex);
            String realPath = directoryPath.replaceAll("\\\\", "/");
            String endPath = realPath.substring(realPath.lastIndexOf("/") + 1);
            String mappingEndPath = mappingPath.substring(mappingPath.lastIndexOf("/") + 1);
            if (!mappingEndPath.equals(endPath)) {
                toast(R.string.msg_mapping_path_invalid);
                return;
            }

            String uuid = mDevice.getUuid();

            // 将映射路径存入本地
            PlexDeviceDirectoryDao plexDeviceDirectoryDao = DatabaseManager.getSession().getPlexDeviceDirectoryDao();
            PlexDeviceDirectory directory = plexDeviceDirectoryDao.queryBuilder().where(
                    PlexDeviceDirectoryDao.Properties.Uuid.eq(uuid),
                    PlexDeviceDirectoryDao.Properties.Path.eq(directoryPath)
            ).unique();

            // With no stored row, inserts one with the device key, type, UUID, folder path and the
            // full mapping path, query included. Otherwise only the mapping path of the existing
            // row is updated.
            if (directory == null) {
                PlexDeviceDirectory deviceInfo = new PlexDeviceDirectory();
                deviceInfo.setKey(mDevice.getKey());
                deviceInfo.setPath(directoryPath);
                deviceInfo.setType(mDevice.getType());
                deviceInfo.setUuid(uuid);
                deviceInfo.setMappingPath(path);
                plexDeviceDirectoryDao.insert(deviceInfo);
            } else {
                directory.setMappingPath(path);
                plexDeviceDirectoryDao.update(directory);
            }
            // Redraws the row saved from the last tap so its new mapping state shows.
            directoryAdapter.notifyItemChanged(mFocusPosition);
        }
    }

    private void toast(int messageId) {
        String message = context.getString(messageId);
        ToastUtil.showToast(context, message);
    }

    @Override
    public void show() {
        super.show();

        // The window attributes are applied after super.show(), once onCreate has set the content.
        // The size is 1620 by 950 pixels, centred.
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = 1620;
        attributes.height = 950;
        attributes.gravity = Gravity.CENTER;

        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters after closing so later events no longer reach this dialog.
        EventBus.getDefault().unregister(this);
    }
}
