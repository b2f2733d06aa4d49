/*
 * Shows the loudness presets for one DSP configuration as a five-column grid. initData fetches the
 * preset list from the connected device over HTTP, and the screen then displays the chart image of
 * the current preset. Tapping a preset updates the grid selection, reloads the chart, stores the
 * preset's index as the configuration's loudness value and schedules a debounced save through the
 * presenter. When the presenter reports the save result, the whole configuration bean is posted on
 * the default EventBus. The view binding from getLayout and the bean read in initView must exist
 * before any click or network callback uses them.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityDspLoudnessBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQLoudnessSelectAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLoudlessBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DspLoudnessActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, View.OnClickListener {

    /**
     * Grid adapter, created in initView; setDspLoudnessData does nothing while this is still null.
     */
    private EQLoudnessSelectAdapter loudnessSelectAdapter;
    /**
     * Configuration being edited, read from the "DspConfigBean" intent extra; its loudness field
     * holds an index into the preset list, not a level.
     */
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private ActivityDspLoudnessBinding binding;

    /**
     * No layout resource id is given here; the views come from the binding inflated in getLayout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayout() {
        // The binding is kept so initView and the chart loader can reach the title bar, the grid
        // and the image view.
        binding = ActivityDspLoudnessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        // Connects this activity and the model to the presenter, so the save response arrives in
        // saveDSPConfig.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The extra must be present, because its name is read just below and its loudness sets the
        // initial grid selection.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(R.string.eq_loudness);
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        int spacingPx = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        // Five presets per row, spaced by sw_10dp through the item decoration.
        binding.srvLoudnessSelect.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        binding.srvLoudnessSelect.addItemDecoration(new SpaceItemDecoration(0, 0, 0, spacingPx));
        loudnessSelectAdapter = new EQLoudnessSelectAdapter(this, getDevice());
        binding.srvLoudnessSelect.setAdapter(loudnessSelectAdapter);
        // Preselects the stored loudness index before the list arrives; setDspLoudnessData later
        // uses the same index to pick the first chart.
        loudnessSelectAdapter.setCurrentSelectIndex(mDspConfigBean.getLoudness());
        loudnessSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DspLoudlessBean.LoudlessInfo>() {
            @Override
            public void onItemClick(View view, List<DspLoudlessBean.LoudlessInfo> list, int position) {
                // The tapped position becomes both the grid selection and the saved loudness
                // value, so tapping the third item stores 2.
                loudnessSelectAdapter.setCurrentSelectIndex(position);
                DspLoudlessBean.LoudlessInfo loudlessInfo = list.get(position);
                updateLoudnessChartView(loudlessInfo);
                mDspConfigBean.setLoudness(position);
                save();
            }
        });

    }

    /**
     * Debounces saving: any pending save is cancelled and a new one is posted after saveDelay, so
     * several quick taps produce one request carrying only the last choice.
     */
    private void save() {
        mHandler.removeCallbacks(saveRunnable);
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // The bean is serialized when the runnable runs, not when it was posted, so the JSON
            // holds the latest selection.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.info) {
            new DspTipsDialog(true, this, getDevice(), 5).show();
        }
    }

    private void updateLoudnessChartView(DspLoudlessBean.LoudlessInfo loudlessInfo) {
        // Both disk and memory caches are bypassed, so each selection fetches the chart from the
        // device again rather than reusing a copy stored under the same URL.
        String chartIcon = loudlessInfo.getChartIcon();
        Drawable drawable = binding.ivImg.getDrawable();
        // When a chart is already shown it becomes the placeholder, so the old chart stays visible
        // until the new one loads instead of the view going blank.
        if (drawable != null) {
            GlideApp.with(this)
                    .load(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), chartIcon))
                    .placeholder(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivImg);
        } else {
            GlideApp.with(this)
                    .load(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), chartIcon))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.ivImg);
        }
    }

    @Override
    protected void initData() {
        // Builds the request URL from the current device and the loudness list path.
        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getDSPLoudnessList");
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A null, unparsable or empty response leaves the grid as it is; a Gson error is
                // caught and only printed.
                if (s != null) {
                    try {
                        DspLoudlessBean dspLoudlessBean = new Gson().fromJson(s, DspLoudlessBean.class);
                        if (dspLoudlessBean != null) {
                            List<DspLoudlessBean.LoudlessInfo> loudlessInfos = dspLoudlessBean.getList();
                            if (loudlessInfos != null && !loudlessInfos.isEmpty()) {
                                setDspLoudnessData(loudlessInfos);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setDspLoudnessData(List<DspLoudlessBean.LoudlessInfo> loudlessInfos) {
        if (loudnessSelectAdapter != null) {
            loudnessSelectAdapter.setList(loudlessInfos);
            // Picks the chart for the stored loudness index, which must lie within the fetched
            // list; otherwise get throws, and the exception is caught by the try block in
            // initData.
            DspLoudlessBean.LoudlessInfo loudlessInfo = loudlessInfos.get(mDspConfigBean.getLoudness());
            updateLoudnessChartView(loudlessInfo);
        }
    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // Runs after the presenter's save; the response bean is not inspected, and the edited bean
        // is posted on the default EventBus so subscribers receive the new loudness value.
        EventBus.getDefault().post(mDspConfigBean);
    }

    /**
     * This and the remaining IView callbacks have empty bodies; this screen acts only on
     * saveDSPConfig.
     */
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }
}
