/*
 * Shows a grid of channel categories for one metadata row, taking the title, blurred background
 * image and row id from the launching intent. onCreate reads those extras and then calls initView,
 * which builds the grid, wires clicks and starts one asynchronous category request. The request
 * result fills the adapter. Tapping a category opens CalmRadioChannelActivity for that category.
 */
package com.selnolia.calmradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.adapter.CalmChannelCategoryAdapter;
import com.selnolia.calmradio.base.BaseRecyclerAdapter;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivityGenreBinding;
import com.selnolia.calmradio.utils.BackgroundUtil;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalmRadioGenreActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {

    private CalmradioActivityGenreBinding mBinding;
    private int rowId;
    private String title;
    private String imageUrl;
    private CalmChannelCategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CalmradioActivityGenreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Reading the extras and building the view share one try, so any exception is only printed
        // and the screen stays as the bare inflated layout.
        try {
            title = getIntent().getStringExtra("title");
            imageUrl = getIntent().getStringExtra("imageUrl");
            // With no "rowId" extra this is -1, which getCategories sends as the string "-1".
            rowId = getIntent().getIntExtra("rowId",-1);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mBinding.tvTitle.setText(title);
        BackgroundUtil.loadVagueBg(this,imageUrl,mBinding.ivBg);
        GridLayoutManager layoutManager;
        // Three columns on a pad and two otherwise; the same count must be passed to getItemWidth
        // below, or item widths will not fit the grid.
        if (isPad()){
            layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        }else {
            layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        }
        mBinding.genreList.setLayoutManager(layoutManager);
        categoryAdapter = new CalmChannelCategoryAdapter(this);
        categoryAdapter.setPad(isPad());
        mBinding.genreList.setAdapter(categoryAdapter);
        categoryAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<CalmRadioChannelCategory>() {
            @Override
            public void itemClick(CalmRadioChannelCategory calmRadioChannelCategory, int position) {
                Intent intent = new Intent(CalmRadioGenreActivity.this, CalmRadioChannelActivity.class);
                intent.putExtra("type", 0);
                // Passing the category object as an extra requires CalmRadioChannelCategory to be
                // Serializable or Parcelable; type 0 tells the channel screen which mode to use.
                intent.putExtra("category", calmRadioChannelCategory);
                startActivity(intent);
            }
        });
        // Posted so it runs after the list has been laid out, when its width is known and the
        // per-item width can be computed from it.
        mBinding.genreList.post(new Runnable() {
            @Override
            public void run() {
                categoryAdapter.setItemWidth(getItemWidth(mBinding.genreList,isPad() ? 3 :2));
            }
        });
        mBinding.ivBack.setOnClickListener(this);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // getCategories call below.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        getCategories();
    }

    private void getCategories() {
        // The int row id becomes text by concatenation, so 12 is sent as "12"; Retrofit delivers
        // the callbacks on the main thread, so the adapter can be touched directly.
        CalmRadioApi.getInstance(this).getCalmRadioMetadataCategories(rowId + "").enqueue(new Callback<List<CalmRadioChannelCategory>>() {
            @Override
            public void onResponse(Call<List<CalmRadioChannelCategory>> call, Response<List<CalmRadioChannelCategory>> response) {
                List<CalmRadioChannelCategory> categories = response.body();
                // A null or empty body returns early, leaving the adapter unchanged with no
                // empty-state view.
                if (categories == null || categories.size() == 0){
                    return;
                }
                categoryAdapter.setList(categories);
            }

            // A failed request is ignored, so the grid simply stays as it was.
            @Override
            public void onFailure(Call<List<CalmRadioChannelCategory>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
