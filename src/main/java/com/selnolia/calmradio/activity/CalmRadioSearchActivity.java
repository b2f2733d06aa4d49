/*
 * Searches channels by free text and shows the results in a grid of five columns on a pad and
 * three otherwise. Both the keyboard's search action and the search button call getChannelList.
 * That method hides the keyboard, shows the progress bar and sends the field's text to
 * searchCalmRadioChannelInfo. A null or empty result clears the grid and shows the empty label. A
 * failed request shows the empty label but keeps the previous results.
 */
package com.selnolia.calmradio.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelItemAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivitySearchBinding;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioSearchActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {
    private CalmradioActivitySearchBinding mBinding;
    private CalmChannelItemAdapter channelItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CalmradioActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        // The column count appears again in the posted getItemWidth call; both must stay the same.
        GridLayoutManager layoutManager = new GridLayoutManager(this, isPad() ? 5 : 3, GridLayoutManager.VERTICAL, false);
        mBinding.genreList.setLayoutManager(layoutManager);
        channelItemAdapter = new CalmChannelItemAdapter(this);
        channelItemAdapter.setPad(isPad());
        mBinding.genreList.setAdapter(channelItemAdapter);
        // Posted so the width is measured after layout, when the list has a real size.
        mBinding.genreList.post(new Runnable() {
            @Override
            public void run() {
                channelItemAdapter.setItemWidth(getItemWidth(mBinding.genreList,isPad() ? 5 :3));
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returns true only for the search action, so the search is consumed; other editor
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    getChannelList();
                    return true;
                }
                return false;
            }
        });
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }else if(id == R.id.tv_search){
            getChannelList();
        }
    }

    public void getChannelList(){
        // Clearing focus and hiding the soft keyboard first leaves the results grid visible when
        // they arrive.
        mBinding.etSearch.clearFocus();
        InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The text is sent as typed, untrimmed, so an empty field still sends a request with an
        // empty string.
        String searchContent = mBinding.etSearch.getText().toString();
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Hiding the empty label at the start means only this request's outcome can show it again.
        mBinding.tvEmpty.setVisibility(View.GONE);
        CalmRadioApi.getInstance(this).searchCalmRadioChannelInfo(searchContent).enqueue(new Callback<List<CalmRadioChannel>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannel>> call, Response<List<CalmRadioChannel>> response) {
                List<CalmRadioChannel> list = response.body();
                if (list==null || list.size() == 0){
                    // Setting an empty list removes the results of the previous search before the
                    // empty label appears.
                    channelItemAdapter.setList(new ArrayList<>());
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }else{
                    channelItemAdapter.setList(list);
                }
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<CalmRadioChannel>> call, Throwable t) {
                // On failure the adapter is not touched, so the earlier results stay under the
                // empty label.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
