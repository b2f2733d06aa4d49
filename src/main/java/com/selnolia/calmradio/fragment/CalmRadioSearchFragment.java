/*
 * Searches channels by free text and shows matches in a grid: 5 columns when `isPad()` is true, 3
 * otherwise. A search starts from the keyboard's search action or the search button, and both go
 * through `getChannelList`. That method hides the keyboard, shows progress and sends the entered
 * text. A non-empty result replaces the adapter's list, while a null body, empty list or failed
 * request shows the empty message.
 */
package com.selnolia.calmradio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelItemAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseFragment;
import com.selnolia.calmradio.databinding.CalmradioFragmentSearchBinding;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioSearchFragment extends CalmRadioBaseFragment implements View.OnClickListener {
    private CalmradioFragmentSearchBinding mBinding;
    private CalmChannelItemAdapter channelItemAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CalmradioFragmentSearchBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public void initView() {
        // The column count here must match the one passed to `getItemWidth` below, so item widths
        // fill the row.
        GridLayoutManager lineManager = new GridLayoutManager(requireContext(), isPad() ? 5 : 3, GridLayoutManager.VERTICAL, false);
        mBinding.genreList.setLayoutManager(lineManager);
        channelItemAdapter = new CalmChannelItemAdapter(requireContext());
        channelItemAdapter.setPad(isPad());
        // Item clicks in pad mode are forwarded to `switchFragment`, so the chosen fragment opens
        // inside the current container.
        channelItemAdapter.setPadListener(this::switchFragment);
        mBinding.genreList.setAdapter(channelItemAdapter);
        // Runs after the next layout pass, so `getItemWidth` sees the RecyclerView with its
        // measured size.
        mBinding.genreList.post(new Runnable() {
            @Override
            public void run() {
                channelItemAdapter.setItemWidth(getItemWidth(mBinding.genreList, isPad() ? 5 : 3));
            }
        });
        // Only the IME search action starts a search and is consumed (returns true). Other actions
        // return false and keep the editor's default handling.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getChannelList();
                return true;
            }
            return false;
        });
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            remove();
        } else if (v.getId() == R.id.tv_search) {
            getChannelList();
        }
    }

    public void getChannelList() {
        // Clearing focus and hiding the soft keyboard first keeps the keyboard from covering the
        // results.
        mBinding.etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The text is sent exactly as entered, with no trimming or empty check.
        String searchText = mBinding.etSearch.getText().toString();
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.tvEmpty.setVisibility(View.GONE);
        CalmRadioApi.getInstance(requireContext()).searchCalmRadioChannelInfo(searchText)
                .enqueue(new Callback<List<CalmRadioChannel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<CalmRadioChannel>> call, @NonNull Response<List<CalmRadioChannel>> response) {
                        List<CalmRadioChannel> list = response.body();
                        // A null body (for example from a non-2xx response) is treated the same as
                        // an empty list. Passing a new empty list clears results from any previous
                        // search.
                        if (list == null || list.size() == 0) {
                            channelItemAdapter.setList(new ArrayList<>());
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            channelItemAdapter.setList(list);
                        }
                        // Progress is hidden after both branches. The empty message was reset to
                        // GONE before the request, so it shows only for this search's outcome.
                        mBinding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<CalmRadioChannel>> call, @NonNull Throwable t) {
                        mBinding.progressBar.setVisibility(View.GONE);
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
