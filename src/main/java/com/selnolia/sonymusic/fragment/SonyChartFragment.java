/*
 * Shows ranked categories for day, week or month tabs, loaded from SonyApi into one RecyclerView.
 * initView builds the list and one custom tab per title string, then registers a tab listener.
 * That listener records selectedPos, clears the adapter and requests the period code "D", "W" or
 * "M"; a reply is applied only if its code still matches selectedPos. Clicking a category opens
 * its playlist, as an Activity when OrientationUtil.getOrientation() is true and otherwise as a
 * fragment through switchFragment. Between onAttach and onDetach the fragment is registered with
 * MusicManager, and onStateChanged passes play state on to the adapter.
 */
package com.selnolia.sonymusic.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyPlaylistActivity;
import com.selnolia.sonymusic.adapter.SonyChartAdapter;
import com.selnolia.sonymusic.adapter.TabViewHolder;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.FragmentSonyChartBinding;
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyChartBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonyChartFragment extends SonyBaseFragment<FragmentSonyChartBinding> {
    /**
     * Set in initView from getBinding(); it is null before that runs.
     */
    private FragmentSonyChartBinding binding;
    private SonyChartAdapter sonyChartAdapter;
    /**
     * Index of the selected tab: 0 is day, 1 is week and 2 is month. It picks both the request
     * code and the type passed on a category click.
     */
    private int selectedPos = 0;

    public static SonyChartFragment newInstance() {
        return new SonyChartFragment();
    }

    /**
     * Stores the given manager through setFm so that getFM can return it later.
     */
    public static SonyChartFragment newInstance(FragmentManager fragmentManager) {
        SonyChartFragment sonyChartFragment=new SonyChartFragment();
        sonyChartFragment.setFm(fragmentManager);
        return sonyChartFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the detach in onDetach, so the manager does not keep this fragment after it
        // leaves its host.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected void initView() {
        binding = getBinding();

        // A true orientation gives a vertical list; otherwise the list scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationUtil.getOrientation() ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        sonyChartAdapter = new SonyChartAdapter(getContext());
        // The adapter hands over a ready fragment and this fragment shows it; the type argument is
        // ignored here.
        sonyChartAdapter.setFragmentClickListener((fragment, type) -> {
            switchFragment(fragment);
        });
        binding.recyclerView.setAdapter(sonyChartAdapter);
        sonyChartAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyChartBean.Category>() {
            @Override
            public void itemClick(SonyChartBean.Category data, int position) {
                // Maps the tab to a contract constant, for example selectedPos 2 gives
                // SONY_CHART_MONTH. Any index other than 1 or 2 falls back to day.
                int type = SonyContract.SONY_CHART_DAY;
                if (selectedPos == 1) {
                    type = SonyContract.SONY_CHART_WEEK;
                }
                if (selectedPos == 2) {
                    type = SonyContract.SONY_CHART_MONTH;
                }
                // The title is the category name followed by the current period label. If the
                // layout has no tvTitle view, the name is used alone.
                String title = data.getAlbumCatetory().getName() + (binding.tvTitle != null ? binding.tvTitle.getText().toString() : "");
                // Both branches pass the same three values, keyed "type", "title" and "id", so the
                // playlist screen reads them the same way.
                if(OrientationUtil.getOrientation()){
                    Intent intent = new Intent(getContext(), SonyPlaylistActivity.class);
                    requireActivity().startActivity(intent.putExtra("type", type).putExtra("title", title).putExtra("id", data.getAlbumCatetory().getId()));
                }else{
                    SonyPlayListAcFragment sonyPlayListAcFragment=new SonyPlayListAcFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",type);
                    bundle.putString("title",title);
                    bundle.putInt("id",data.getAlbumCatetory().getId());
                    sonyPlayListAcFragment.setArguments(bundle);
                    switchFragment(sonyPlayListAcFragment);
                }
            }
        });

        // Tab order must match the 0/1/2 mapping used for selectedPos, the request codes and the
        // click types.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.sony_chart_titles));
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();

            // Inflated without a parent, so getLayoutParams may return null; both cases are
            // handled below.
            @SuppressLint("InflateParams") View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_sony_chart_tab, null);
            ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
            // A true orientation gives a fixed sw_38dp by sw_21dp tab; otherwise the tab is
            // sw_60dp wide and wraps its content in height.
            if(OrientationUtil.getOrientation()){
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(requireContext().getResources().getDimensionPixelSize(R.dimen.sw_38dp), requireContext().getResources().getDimensionPixelSize(R.dimen.sw_21dp));
                } else {
                    layoutParams.width = requireContext().getResources().getDimensionPixelSize(R.dimen.sw_38dp);
                    layoutParams.height = requireContext().getResources().getDimensionPixelSize(R.dimen.sw_21dp);
                }
            }else{
                int width = requireContext().getResources().getDimensionPixelSize(R.dimen.sw_60dp);
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = width;
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }
            tabView.setLayoutParams(layoutParams);
            TabViewHolder tabViewHolder = new TabViewHolder(tabView);
            tabViewHolder.text.setText(titles.get(i));
            // TabLayout selects the first tab added without calling the listener, which is
            // registered later, so the initial highlight is set by hand here.
            tabViewHolder.rLayout.setSelected(i == selectedPos);
            // The holder is kept as the tab's tag so the selection listeners can toggle its
            // highlight.
            tab.setTag(tabViewHolder);
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // If the tag is missing, selectedPos is not updated, and the request below then
                // uses the previous position.
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                if (holder != null) {
                    selectedPos = tab.getPosition();
                    holder.rLayout.setSelected(true);
                }
                // Resets the adapter before each new request, so the old period's list is not left
                // showing while loading.
                sonyChartAdapter.refreshInit();
                // Layout variants without tvTitle only request data; both branches use the same
                // position-to-code mapping.
                if (binding.tvTitle != null) {
                    if (selectedPos == 0) {
                        getData("D");
                        binding.tvTitle.setText(R.string.sony_chart_day);
                    } else if (selectedPos == 1) {
                        getData("W");
                        binding.tvTitle.setText(R.string.sony_chart_week);
                    } else if (selectedPos == 2) {
                        getData("M");
                        binding.tvTitle.setText(R.string.sony_chart_month);
                    }
                } else {
                    if (selectedPos == 0) {
                        getData("D");
                    } else if (selectedPos == 1) {
                        getData("W");
                    } else if (selectedPos == 2) {
                        getData("M");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removes the old tab's highlight; onTabSelected sets the highlight on the new
                // tab.
                TabViewHolder holder = (TabViewHolder) tab.getTag();
                if (holder != null) {
                    holder.rLayout.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Loads the day chart at start, because the first tab's automatic selection happened
        // before the listener existed.
        getData("D");
    }

    private void getData(String type) {
        // The fragment is passed as the request's owner; the period code is one of "D", "W" or
        // "M".
        SonyApi.getInstance(getContext()).getTrackRankingPlus(this, type, 0, 3, new AbsCallback<SonyBaseBean<SonyChartBean>>() {
            @Override
            public SonyBaseBean<SonyChartBean> convertSuccess(Response response) throws Exception {
                // Gson needs a TypeToken to keep the nested generic type that erasure would
                // otherwise drop.
                Type genType = new TypeToken<SonyBaseBean<SonyChartBean>>() {
                }.getType();
                String json = response.body().string();
                return new Gson().fromJson(json, genType);
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyChartBean> data, Call call, Response response) {
                try {
                    // Missing or empty rankings leave the list as it is. Only the first ranking's
                    // category list is shown.
                    if (data != null && data.getBody() != null && data.getBody().getRanking() != null && data.getBody().getRanking().size() > 0) {
                        // Drops stale replies. For example, if the user switches from day to week
                        // before the "D" reply arrives, selectedPos 1 maps to "W" and the "D" data
                        // is ignored.
                        if (!TextUtils.equals(type, selectedPos == 1 ? "W" : selectedPos == 2 ? "M" : "D")) return;
                        // The adapter's type uses the same constants as the click mapping, so its
                        // rows match the period being shown.
                        if (TextUtils.equals(type, "D")) sonyChartAdapter.setType(SonyContract.SONY_CHART_DAY);
                        else if (TextUtils.equals(type, "W")) sonyChartAdapter.setType(SonyContract.SONY_CHART_WEEK);
                        else if (TextUtils.equals(type, "M")) sonyChartAdapter.setType(SonyContract.SONY_CHART_MONTH);
                        sonyChartAdapter.setList(data.getBody().getRanking().get(0).getCategoryList());
                    }
                } catch (Exception e) {
                    // Parse or adapter errors in this callback are printed and do not reach the
                    // caller.
                    e.printStackTrace();
                }
            }
        });
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new state in MusicManager and then updates the adapter. The adapter is null
        // until initView runs, hence the check.
        MusicManager.getInstance().setMusicState(state);
        if (null != sonyChartAdapter) {
            sonyChartAdapter.setPlayState(state);
        }
    }

    @Override
    public FragmentSonyChartBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSonyChartBinding.inflate(inflater, container, false);
    }

    @Override
    public FragmentManager getFM() {
        return getFm();
    }
}
