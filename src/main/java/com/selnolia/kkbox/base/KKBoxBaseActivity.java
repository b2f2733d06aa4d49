/*
 * Activity base that sends favorite and play commands for KKBox items through KKBoxDeviceApi
 * asynchronously and reports the outcome with toasts. Subclasses learn whether a favorite request
 * succeeded by overriding favoriteCallback.
 */
package com.selnolia.kkbox.base;

import android.os.Bundle;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.kkbox.R;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxBaseActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Empty hook called from the Retrofit callback. It gets true only when a reply with a body
	 * arrived, and false otherwise.
	 */
	protected void favoriteCallback(boolean isSuccess) {
	}

	public void favoriteOrCancelKKBoxItem(int type, String kkboxId, boolean isFavorite) {
		KKBoxDeviceApi.getInstance(this).favoriteOrCancelKKBoxItem(type, kkboxId, isFavorite).enqueue(new Callback<BoxDeviceBase>() {
			@Override
			public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
				// Retrofit gives a null body for non-2xx replies, so any HTTP error counts as
				// failure; a 2xx reply with any body counts as success, because its fields are not
				// checked.
				BoxDeviceBase boxDeviceBase = response.body();
				if (boxDeviceBase != null) {
					favoriteCallback(true);
					// isFavorite selects the message pair: true gives collect success or fail,
					// false gives cancel-collect success or fail.
					toast(isFavorite ? R.string.box_collect_success : R.string.box_cancel_collect_success);
				} else {
					favoriteCallback(false);
					toast(isFavorite ? R.string.box_collect_fail : R.string.box_cancel_collect_fail);
				}
			}

			@Override
			public void onFailure(Call<BoxDeviceBase> call, Throwable t) {
				favoriteCallback(false);
				toast(isFavorite ? R.string.box_collect_fail : R.string.box_cancel_collect_fail);
			}
		});
	}

	/**
	 * A failed request or an error reply shows a short message.
	 */
	public void playMusic(int type, String id, boolean appended, boolean shuffle, String time) {
		KKBoxDeviceApi.getInstance(this).playKKBoxMusic(type, id, appended, shuffle, time).enqueue(new Callback<BoxDeviceBase>() {
			@Override
			public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {
				// A successful reply shows nothing, and its body is not read.
				if (!response.isSuccessful()) {
					toast(R.string.operate_fail);
				}
			}

			@Override
			public void onFailure(Call<BoxDeviceBase> call, Throwable throwable) {
				toast(R.string.operate_fail);
			}
		});
	}
}
