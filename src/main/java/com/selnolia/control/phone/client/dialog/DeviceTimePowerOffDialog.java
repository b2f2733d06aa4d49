/*
 * Shows a bottom dialog for one device that lists power-off timer options taken from the JSON
 * string given to the constructor, and applies the chosen option through MusicManager. The
 * constructor stores the device and JSON. onCreate then fills the title, the model icon and the
 * list. onCreateMenus also keeps the parsed "data" array, so onItemClick can read "index" and
 * "time" for the clicked row by its position. A row flagged isCustom opens TimeSelectDialog and
 * sends the picked seconds instead. While the dialog is open, a runnable polls the device's
 * getTimePowerOff endpoint to refresh the subtitle, and dismiss stops that polling.
 */
package com.selnolia.control.phone.client.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DeviceTimePowerOffDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<String> {
    /**
     * Bound to the main looper, so the polling runnable always runs on the UI thread, and dismiss
     * can cancel it with removeCallbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private MenuAdapter mAdapter;
    private ZcpDevice zcpDevice;
    private Activity activity;
    private String json;
    private String name;
    /**
     * Set by onCreateMenus. Adapter row positions equal indices in this array because names are
     * added in array order. Stays null if the JSON has no "data" array.
     */
    private JSONArray data;
    private TextView subTitle;
    /**
     * One poll step: it fires an asynchronous GET and reschedules itself 800 ms later without
     * waiting for the response.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            OkGo.<String>get(Utils.toUrl(zcpDevice
                    , "/SelnoliaMusicControl/v2/getTimePowerOff?mode=0"))//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String time = jsonObject.getString("time");
                                // An empty "time" hides the subtitle; any other text is shown
                                // exactly as the device sent it. A missing "time" key throws,
                                // which is logged, and the subtitle keeps its previous state.
                                subTitle.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
                                subTitle.setText(time);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // Only onSuccess is handled, so failed requests do not break the loop; it runs until
            // dismiss removes the callback.
            mHandler.postDelayed(this, 800);
        }
    };

    public DeviceTimePowerOffDialog(Activity activity, ZcpDevice zcpDevice, String json) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        // The layout is set in the constructor so the views already exist when onCreate calls
        // findViewById.
        setContentView(R.layout.dialog_time_power_actions);
        this.zcpDevice = zcpDevice;
        this.json = json;
        this.name = zcpDevice.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.title);
        subTitle = findViewById(R.id.subtitle);
        // onTitle, onLoadIcon and onCreateMenus are protected hooks. onCreateMenus must run before
        // the adapter is filled and before any click, because it sets data.
        onTitle(title);
        List<String> menus = onCreateMenus();
        mAdapter = new MenuAdapter();
        mAdapter.setList(menus);
        mAdapter.setOnItemClickListener(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        list.setAdapter(mAdapter);
        ImageView albumCover = findViewById(R.id.album_cover);
        onLoadIcon(albumCover);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Stretches the window to full width at content height and pins it to the bottom of the
        // screen.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
        }
        // The first poll starts 1000 ms after creation; after that, polls repeat every 800 ms.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the runnable ends the polling loop. A response already in flight can still
        // update the subtitle afterwards.
        mHandler.removeCallbacks(runnable);
    }

    protected void onTitle(TextView title) {
        title.setText(name);
    }

    /**
     * 加载设备型号图标
     */
    protected void onLoadIcon(ImageView cover) {
        // Uses the app's own Utils, not the library Utils imported above. It passes the device
        // name and whether dType equals 1. Glide scales the icon to fit inside the view without
        // cropping.
        String modelIcon = com.selnolia.control.phone.tool.Utils.getModelIcon(cover.getContext(), zcpDevice.getName(),
                zcpDevice.getdType() == 1);
        Glide.with(cover)
                .load(modelIcon)
                .centerInside()
                .into(cover);
    }

    /**
     * Returns the "name" of each entry in array order. On malformed JSON, or an entry without
     * "name", the exception is logged and the names gathered so far are returned; for example,
     * [{name:A},{}] gives [A]. data is assigned before the loop, so it still holds the whole
     * array.
     */
    protected List<String> onCreateMenus() {
        List<String> names = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray data = jsonObject.getJSONArray("data");
            this.data = data;
            for (int i = 0; i < data.length(); i++) {
                String name = data.getJSONObject(i).getString("name");
                names.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return names;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public void onItemClick(View view, List<String> strings, int position) {
        try {
            // position indexes data directly. If "index" or "time" is missing, the exception is
            // logged and nothing is sent.
            int index = data.getJSONObject(position).getInt("index");
            int time = data.getJSONObject(position).getInt("time");
            boolean isCustom = false;
            // A nested try, so a missing "isCustom" counts as false instead of aborting the click.
            try {
                isCustom = data.getJSONObject(position).getBoolean("isCustom");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isCustom) {
                // For a custom row the JSON "time" is ignored. The picker returns total seconds,
                // for example 1 h 30 min gives 5400, which is sent with the custom flag true.
                new TimeSelectDialog(getContext(), new TimeSelectDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int s) {
                        // 自定义时间
                        Log.i("PowerOff", "onTimeSelect: s = " + s);
                        MusicManager.getAsync().setTimePowerOff(index,  s,true);
                    }
                }).show();
            } else {
                // isCustom is always false on this branch, so the preset time from the JSON is
                // sent.
                MusicManager.getAsync().setTimePowerOff(index,  time,isCustom);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each menu string to the name view of an item_menu row; the icon view is looked up but
     * never set.
     */
    private class MenuAdapter extends BaseRecyclerAdapter<String, MenuViewHolder> {


        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MenuViewHolder(LayoutInflater.from(DeviceTimePowerOffDialog.this.getContext()).inflate(R.layout.item_menu, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MenuViewHolder holder, int position) {
            // super runs first so the base adapter's own binding happens before the text is set.
            super.onBindViewHolder(holder, position);
            holder.name.setText(getItem(position));
        }
    }
}
