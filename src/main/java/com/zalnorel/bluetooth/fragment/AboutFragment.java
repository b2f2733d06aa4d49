/*
 * Shows device details on an about page and checks a web service for firmware updates. When the
 * view is created, the page sends its tag as a command through the activity's connection service.
 * Each reply comes back through setData, which rebuilds the list of rows only if the reply carries
 * the same tag. The check button runs an HTTP request on a worker thread and passes the parsed
 * result to the main thread. The main thread then opens an update screen or shows a toast.
 * mainActivity is set in initData, and both setData and the click handler depend on it.
 */
package com.zalnorel.bluetooth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.activity.MainActivity;
import com.zalnorel.bluetooth.activity.UpdateActivity;
import com.zalnorel.bluetooth.adapter.SystemSettingAdapter;
import com.zalnorel.bluetooth.bean.AboutBean;
import com.zalnorel.bluetooth.bean.UpdateBean;
import com.google.gson.Gson;

import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AboutFragment extends Fragment implements SystemSettingAdapter.OnCategoryConfigListener, View.OnClickListener {
    private MainActivity mainActivity;
    /**
     * Built on the thread that constructs the fragment, normally the main thread, so posted work
     * runs where views and activities may be touched.
     */
    private Handler mHandler = new Handler();

    private String title;
    /**
     * Serves as both the command written to the device and the tag a reply must carry before it is
     * shown.
     */
    private String tag;
    private ViewGroup ll_container;

    // For the framework, which recreates the page after a rotation or a process restore;
    // MainActivity.onStart then shows its home page over it.
    public AboutFragment() {
    }

    public AboutFragment(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bluetooth_fragment_about,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that ll_container exists before any reply can reach setData.
        initView(view);

        initData();
    }

    private void initData() {
        mainActivity = (MainActivity) getActivity();
        // With no connection service nothing is sent, and the container stays empty until a
        // matching reply arrives.
        if (mainActivity.mConnectService != null)
            mainActivity.mConnectService.writeCMD(tag);
    }

    private void initView(View view) {
        ((TextView)view.findViewById(R.id.title_text)).setText(title);
        view.findViewById(R.id.title_back).setOnClickListener(this);
        view.findViewById(R.id.check).setOnClickListener(this);
        ll_container = view.findViewById(R.id.container);
    }

    public void setData(String readMessage) {

        Gson gson = new Gson();
        try {
            // The container is cleared before the tag check. A reply with another tag, or one
            // without a "tag" field, therefore leaves the page empty rather than stale.
            ll_container.removeAllViews();
            String tag = new JSONObject(readMessage).getString("tag");
            if (this.tag.equals(tag)) {
                AboutBean bean = gson.fromJson(readMessage, AboutBean.class);
                // Adds one row per entry of "st": the name on the left and the value on the right,
                // in reply order.
                for (AboutBean.StBean aboutBean : bean.getSt()) {
                   // Inflating without a parent leaves the row's layout parameters to be set by
                   // addView.
                   View view = LayoutInflater.from(mainActivity).inflate(R.layout.bluetooth_item_about,null,false);
                   ((TextView)view.findViewById(R.id.tv_left)).setText(aboutBean.getName());
                    ((TextView)view.findViewById(R.id.tv_right)).setText(aboutBean.getValus());
                    ll_container.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void clicked(int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            ((MainActivity)getActivity()).onBackPressed();
        } else if (v.getId() == R.id.check){
            // The request needs the firmware version, so the button does nothing until the
            // activity knows it.
            if (!TextUtils.isEmpty(mainActivity.mVersion)){
                getUpdateData();
            }
        }
    }

    private void getUpdateData() {
        // The request runs off the main thread because Android rejects network calls on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client;
                Request request ;
                try {
                    client = new OkHttpClient();
                    // Version and mode are URL-encoded, while the language goes in as it is. If
                    // encoding throws, the thread logs the error and ends without a request.
                    final String url = String.format("https://ota.vendor.example/index.php?m=Ota&mac=%s&firmware=%s&model=%s&lang=%s",
                            "88:88:88:88:88:88",
                            URLEncoder.encode(mainActivity.mVersion, "UTF-8"),
                            URLEncoder.encode(mainActivity.mMode, "UTF-8"),
                            mainActivity.mLa);

                    request = new Request.Builder()
                            .url(url)
                            .build();
                }catch (Exception e){
                    e.printStackTrace();
                    return;
                }
                // try-with-resources closes the response. Unsuccessful responses and any failure
                // are dropped without telling the user.
                try (Response response = client.newCall(request).execute()) {

                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        // The server answers in an encoded form; decode before parsing.
                        result = HomeFragment.decode(result);
                        Gson gson = new Gson();
                        final UpdateBean mUpdateBean = gson.fromJson(result, UpdateBean.class);
                        // Back on the handler's thread, where a toast can be shown and an activity
                        // started.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // For example, status "update" with popup "1" opens the update
                                    // screen, while popup "2" gets the toast. A missing field
                                    // throws and also ends in the toast.
                                    if (mUpdateBean.getStatus().equals("update") && (mUpdateBean.getData().getPopup().equals("0") ||mUpdateBean.getData().getPopup().equals("1"))){
                                        Intent intent = new Intent(mainActivity, UpdateActivity.class);
                                        intent.putExtra("data", mUpdateBean);
                                        mainActivity.startActivity(intent);
                                    } else {
                                        Toast.makeText(mainActivity ,getString(R.string.no_update),Toast.LENGTH_SHORT).show();
                                    }
                                }catch (Exception e){
                                    Toast.makeText(mainActivity ,getString(R.string.no_update),Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        }).start();

    }
}
