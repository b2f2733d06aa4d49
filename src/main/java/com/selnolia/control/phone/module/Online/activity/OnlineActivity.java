/*
 * Lists the music services configured for the connected device and opens the chosen one. initView
 * decodes a stored config, with the device's test flag choosing which key is read, and keeps the
 * entries of the first enabled "musicservice" group that match the device's model and language. It
 * then asynchronously fetches the tags of the services the device supports into data. A tapped row
 * is checked against data, when it has loaded, and against a fixed list of four tags before
 * OnlineRootActivity is started with the entry's url and tag. Exceptions while reading the config
 * are caught, so the list may be empty or partly filled.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.http.client.HttpClient;
import net.http.client.callback.StringCallback;

import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.online.airable.api.ApiUrls;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.selnolia.control.phone.module.Online.adapter.OnlineMainIconAdapter;
import com.selnolia.control.phone.module.Online.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.SPUtil;

import util.codec.ConfigDecoder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineActivity extends BaseActivity {

  /**
   * Stays null until getSupportServer answers with code 200; while it is null, taps skip the
   * supported-server check.
   */
  private JSONArray data;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.selnolia_control_activity_online);
    initView();
  }

  public void initView() {
    List<OnlineConfigBean.DataBean.ContentsBean> list = null;
    try {
      list = new ArrayList<>();
      String onlineConfig;
      // The device's test flag picks the stored key; an empty stored value leaves the list empty.
      if (getDevice().getAbleMusicTest()) {
        onlineConfig = SPUtil.getString(this, "config", "onlineConfigTest", "");
      } else {
        onlineConfig = SPUtil.getString(this, "config", "onlineConfig", "");
      }
      if (!TextUtils.isEmpty(onlineConfig)) {
        // the first 5 characters are skipped before decoding the stored config
        byte[] bytes = ConfigDecoder.decode(onlineConfig.substring(5));
        String json = new String(bytes);
        OnlineConfigBean bean = new Gson().fromJson(json, OnlineConfigBean.class);
        if (getDevice() != null) {
          String model = getDevice().getName();
          // Disabled groups are skipped, and the break below stops at the first enabled group
          // tagged "musicservice".
          for (OnlineConfigBean.DataBean dataBean : bean.getData()) {
            if (!dataBean.isEnble()) {
              continue;
            }
            if (dataBean.getTag().equals("musicservice")) {
              for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                boolean show = false;
                String language = getDevice().getLanguage();
                // An entry passes if either option flag is set or its language string contains the
                // device language; for example, device language "en" matches "en,de". It must also
                // list the device model and be enabled.
                if (contentsBean.isModelOption() || contentsBean.isLanguageOption()
                    || contentsBean.getLanguage().contains(language)) {
                  show = true;
                }
                if (show) {
                  if (contentsBean.getModel().contains(model)) {
                    if (contentsBean.isEnble()) {
                      // The value is overwritten for every entry that is added, so the last
                      // matching entry's base URL stays in effect.
                      ApiUrls.baseUrl = contentsBean.getBaseurl();
                      list.add(contentsBean);
                    }
                  }
                }
              }
              break;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpClient.get(getSpliceUrl(getDevice(), "/ZidooMusicControl/v2/getSupportServer"))
        .execute(new StringCallback() {
          @Override public void onSuccess(String body, Call call, Response response) {
            try {
              JSONObject object = new JSONObject(body);
              // Any other code or a parse error leaves data null, so every row then passes the
              // server check.
              if (object.getInt("code") == 200) {
                data = object.getJSONArray("data");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    RecyclerView list_rv = findViewById(R.id.rv);
    list_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    list_rv.addItemDecoration(new MyListItemDecoration(this));
    BaseRecyclerAdapter adapter = new OnlineMainIconAdapter();
    // The adapter gets the list right away, without waiting for the supported-server response.
    adapter.setList(list);
    list_rv.setAdapter(adapter);
    adapter.setOnItemClickListener(
        new BaseRecyclerAdapter.OnItemClickListener<OnlineConfigBean.DataBean.ContentsBean>() {
          @Override public void onItemClick(View view, List<OnlineConfigBean.DataBean.ContentsBean> list, int position) {
            // Starts true so rows pass while data is null; once data has loaded, the tag must
            // exactly equal one of its strings, including case.
            boolean show = true;
            try {
              if (data != null) {
                show = false;
                for (int i = 0; i < data.length(); i++) {
                  if (list.get(position).getTag().equals(data.getString(i))) {
                    show = true;
                  }
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            if (show) {
              boolean isAir = false;
              // This check ignores case, unlike the comparison with the server list.
              String[] allowService = { "tidal", "qobuz", "highresaudio", "amazon" };
              for (String s : allowService) {
                if (s.equalsIgnoreCase(list.get(position).getTag())) {
                  isAir = true;
                  break;
                }
              }
              if (isAir) {
                Intent intent = new Intent(OnlineActivity.this, OnlineRootActivity.class);
                // The entry's url is passed under "label", and the tag is passed under "tag".
                intent.putExtra("label", list.get(position).getUrl());
                intent.putExtra("tag", list.get(position).getTag());
                startActivity(intent);
              } else {
                // Means the device supports the service but it is not one of the four tags listed
                // above.
                toast(R.string.not_support);
              }
            } else {
              // Means the loaded server list does not contain this tag.
              toast(R.string.media_service_not_supported);
            }
          }
        });
    findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }
}
