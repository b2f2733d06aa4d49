/*
 * Shows a signed-in streaming account's user, status and logo, lets the user choose a stream
 * quality, and offers a logout. initView renders the fields that initData fills from the launching
 * intent's extras. Choosing a format stores its code under a preference key suffixed with the
 * account id and passes it to MusicManager. Logout sends logoutUrl through the presenter's
 * getAlbum and tags the URL in mRequestKeyMap, so onForbidden can replay it after a forbidden
 * response. onGetAlbum returns to OnlineActivity when the logout reports success.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.MessageDialog;
import com.selnolia.control.phone.module.Online.adapter.OnlineStreamFormatAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.online.airable.api.ApiUrls;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineAccountActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel>
    implements OnlineAlbumContract {
  /**
   * Values come from the intent extras; id scopes the stream-format preference, and logoutUrl is
   * the request that logout sends and onForbidden may replay.
   */
  private String user, status, id, logoutUrl;
  /**
   * Image list from which OnlineImageUtils picks the logo URL in initView.
   */
  private List<OnlineRootBean.ImagesBean> mImageUrl;
  /**
   * Counts forbidden responses since the last onResume, which caps automatic retries.
   */
  private int errorCount = 0;

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    user = bundle.getString("user");
    status = bundle.getString("status");
    id = bundle.getString("id");
    logoutUrl = bundle.getString("logoutUrl");
    // The "logo" extra must be a serializable List; the element type in the cast is not checked at
    // runtime.
    mImageUrl = (List<OnlineRootBean.ImagesBean>) bundle.getSerializable("logo");
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override public void initView() {
    ((TextView) findViewById(R.id.title_tv)).setText(R.string.online_account);
    ((TextView) findViewById(R.id.user_tv)).setText(user);
    ((TextView) findViewById(R.id.status_tv)).setText(status);
    RecyclerView rv = findViewById(R.id.rv_format);
    findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MessageDialog dialog = new MessageDialog<>(OnlineAccountActivity.this);
        dialog.setTitleRes(R.string.logout);
        dialog.setMessageRes(R.string.ok);
        dialog.setOnConfirmListener(new MessageDialog.ConfirmListener<Object>() {
          @Override public void onConform(View v, Object item) {
            // Tagging the URL as "getAlbum" lets onForbidden replay the logout through the same
            // presenter call.
            mPresenter.getAlbum(logoutUrl);
            mRequestKeyMap.put(logoutUrl, "getAlbum");
          }
        });
        dialog.show();
      }
    });
    if (status.contains("tidal")) {
    } else if (status.contains("qobuz")) {
    }
    // The current format code for this account marks the selected row once the list is set.
    String profile = ApiUrls.getStreamFormat(this, id);
    rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    List<OnlineFilterBean> list = new ArrayList<>();
    // The first argument is the code that is stored and sent to the player, and the second is the
    // label shown in the row.
    OnlineFilterBean low = new OnlineFilterBean("low", "Low");
    OnlineFilterBean medium = new OnlineFilterBean("medium", "Medium (128 kb/s)");
    OnlineFilterBean high = new OnlineFilterBean("high", "High (320 kb/s)");
    OnlineFilterBean lossless = new OnlineFilterBean("lossless", "Lossless (CD-Quality)");
    OnlineFilterBean highres = new OnlineFilterBean("highres", "HiRes (Master)");
    list.add(low);
    list.add(medium);
    list.add(high);
    list.add(lossless);
    list.add(highres);
    OnlineStreamFormatAdapter adapter = new OnlineStreamFormatAdapter();
    rv.setAdapter(adapter);
    adapter.setList(list);
    adapter.setCurrent(profile);
    adapter.setOnItemClickListener(
        new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
        @Override public void onItemClick(View view, List<OnlineFilterBean> list, int position) {
          // For example, tapping row 3 gives "lossless", which is marked as current, saved in
          // "config" under "online_stream_format" plus the account id (so each account keeps its
          // own choice), and pushed to MusicManager.
          String code = list.get(position).getId();
          adapter.setCurrent(code);
          SPUtil.putString(OnlineAccountActivity.this, "config", "online_stream_format" + id,
              code);
          MusicManager.getAsync().setAirAbleStreamQuality(id, code);
        }
      });
    // The logo URL comes from OnlineImageUtils choosing among the passed images.
    Glide.with(this)
        .load(OnlineImageUtils.getImageUrl(mImageUrl,  100, true))
        .into((ImageView) findViewById(R.id.logo_iv));
  }

  @Override public int getLayoutId() {
    return R.layout.selnolia_control_activity_online_account;
  }


  /**
   * Replays the request that drew the forbidden response after 200 ms, using the kind recorded for
   * its URL in mRequestKeyMap.
   */
  @Override public void onForbidden(long time, String language, String requestUrl) {
    super.onForbidden(time, language, requestUrl);
    // The key is read before the delay; a URL that was never tagged yields an empty key, so
    // nothing is replayed.
    String key = mRequestKeyMap.get(requestUrl);
    errorCount++;
    // Ten retries run per resume: the 11th forbidden response since onResume increments the
    // counter to 11 and returns without posting a retry.
    if (errorCount > 10) {
      return;
    }
    // A no-argument Handler uses the calling thread's Looper, so the retry runs on the thread that
    // called onForbidden.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (!TextUtils.isEmpty(key)) {
          switch (key) {
            case "getAlbum":
              mPresenter.getAlbum(requestUrl);
              break;
            case "clickButton":
              mPresenter.clickButton(requestUrl);
              break;
            default:
              break;
          }
        }
      }
    }, 200);
  }

  @Override public void showErrorTip(String msg) {

  }

  @Override public void onButtonSuccess(OnlineAlbumButtonBean bean) {

  }

  @Override public void onGetHomeDirectoryContent(int id, OnlineRootBean bean) {

  }

  /**
   * Only the logout request calls getAlbum here, so this handles its result. The message is shown
   * whatever the status.
   */
  @Override public void onGetAlbum(OnlineRootBean bean) {
    showMessage(bean);
    if (bean.getStatus() != null && bean.getStatus().equals("success")) {
      // The first element of the response's id list, cast to String, identifies the account whose
      // login state is cleared.
      MusicManager.getAsync()
          .updateAirAbleLoginState((String) bean.getId().get(0), false);
      Intent intent = new Intent(this, OnlineActivity.class);
      // CLEAR_TOP closes the activities above an existing OnlineActivity in the task, so this
      // screen is dropped from the back stack.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  @Override public void onGetMoreAlbum(OnlineRootBean bean) {

  }

  @Override protected void onResume() {
    super.onResume();
    // Resetting here gives each return to the screen a fresh budget of ten retries.
    errorCount = 0;
  }
}
