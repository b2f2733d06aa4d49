package com.selnolia.control.phone.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Lists a device's power actions, parsed from a JSON string, in a dialog and runs the one tapped.
 * onCreateMenus reads the data array, keeps the name of every entry whose tag is not screen, and
 * records each kept entry's array index in rowIndexes. onItemClick uses that mapping to find the
 * tapped entry's tag. A timeshutdown tag fetches the current timer from the device and opens
 * DeviceTimePowerOffDialog with the reply; any other tag goes to MusicManager as a power option.
 */
public class DevicePowerDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<String>{
    private JSONArray data;
    /**
     * Maps each shown row to its index in data; needed because screen entries are skipped, so row
     * and array positions differ.
     */
    private List<Integer> rowIndexes = new ArrayList<>();
    private MenuAdapter mAdapter;
    private ZcpDevice zcpDevice;
    private String name;
    private String json;
    private Activity activity;

    /**
     * Views are looked up in onCreate, not here; the Activity is kept so the follow-up timer
     * dialog can be shown after this one is dismissed.
     */
    public DevicePowerDialog(Activity context, ZcpDevice zcpDevice, String json) {
        super(context, R.style.BottomDialog);
        activity = context;
        setContentView(R.layout.dialog_device_actions);
        this.zcpDevice = zcpDevice;
        this.json = json;
        this.name = zcpDevice.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title);
        TextView subtitle = findViewById(R.id.subtitle);
        subtitle.setVisibility(View.GONE);
        onTitle(title);

        List<String> menu = onCreateMenus();
        mAdapter = new MenuAdapter();
        mAdapter.setList(menu);
        mAdapter.setOnItemClickListener(this);
        RecyclerView recyclerList = findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(linearLayoutManager);
        recyclerList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerList.setAdapter(mAdapter);
        onLoadIcon(findViewById(R.id.album_cover));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // When getOrientation returns true the dialog spans the width and sits at the bottom;
            // otherwise it wraps its content and is centred.
            if (OrientationUtil.getOrientation()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            }else {
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }

    protected void onTitle(TextView title) {
        title.setText(name);
    }

    protected void onLoadIcon(ImageView cover) {
        // The icon URL is built from the device name and whether dType equals 1, then Glide loads
        // it scaled to fit inside the view.
        String url = Utils.getModelIcon(cover.getContext(), zcpDevice.getName(), zcpDevice.getdType() == 1);
        if (cover != null && cover.getContext() != null) {
            Glide.with(cover.getContext()).load(url).centerInside().into(cover);
        }
    }

    protected List<String> onCreateMenus() {
        List<String> list = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            data = jsonObject.getJSONArray("data");
            // For example, tags a, screen, b give rows for entries 0 and 2 and rowIndexes [0, 2].
            // A JSONException stops the loop and keeps the rows added so far. rowIndexes is only
            // appended to, so this runs once per dialog, from onCreate.
            for (int i = 0; i< data.length();i++){
                JSONObject object = data.getJSONObject(i);
                String tag = object.getString("tag");
                if (!"screen".equals(tag)) {
                    list.add(object.getString("name"));
                    rowIndexes.add(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onItemClick(View view, List<String> menus, int position) {
        try {
            // The row position picks the array entry through rowIndexes, so in the example above
            // row 1 reads data[2].
            JSONObject jsonObject = data.getJSONObject(rowIndexes.get(position));
            String tag = jsonObject.getString("tag");
            if (tag.equals("timeshutdown")){
                // Requests the device's power-off timer with mode=0 asynchronously; the reply body
                // s goes unparsed to the new dialog, which is built on the Activity because this
                // dialog is usually dismissed by the time the reply arrives.
                OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(zcpDevice, "/SelnoliaMusicControl/v2/getTimePowerOff?mode=0"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                DeviceTimePowerOffDialog deviceTimePowerDialog = new DeviceTimePowerOffDialog(activity, zcpDevice, s);
                                deviceTimePowerDialog.show();
                            }
                        });
            }else {
                MusicManager.getAsync().setPowerOption(tag);
            }
            // Reached only if the JSON lookups succeed; a JSONException leaves the dialog open.
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each row's text to the menu name at that position, after the base class's own binding.
     */
    private class MenuAdapter extends BaseRecyclerAdapter<String, MenuViewHolder> {

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            String menu = getItem(position);
            holder.name.setText(menu);
        }
    }

    /**
     * Caches the row's icon and name views so binding does not search the layout each time.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        MenuViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
