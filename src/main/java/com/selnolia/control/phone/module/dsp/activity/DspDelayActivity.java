/*
 * Edits the left and right delay of one DSP configuration that is passed in through the intent.
 * The step buttons and the value dialogs all send the new value through
 * presenter.changeDSPDelayValue, with channel 0 for left and 1 for right. The response in
 * onChangeDSPDelayValue replaces the local bean, rewrites both delay texts and the tips, and posts
 * the bean on EventBus, which makes the config list reload. Toggling the cm/in unit is saved
 * through a delayed, debounced runnable that serializes the whole bean. After a save completes,
 * the delay state is requested again to refresh the screen.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.view.View;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityDspDelayBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQSourceInAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.dsp.bean.GeqConfig;
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQValueEditDialog;
import com.selnolia.control.phone.module.dsp.dialog.EditTextUtils;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;

import org.greenrobot.eventbus.EventBus;

public class DspDelayActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {

    private ActivityDspDelayBinding binding;
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    /**
     * Upper bound for each delay in the current unit: 1000 for cm and 393 for in, set by setUnit.
     * It bounds the step buttons, the edit dialogs and the enabled states.
     */
    private int max;
    /**
     * Step size for the up/down buttons; it is only assigned here, so each press moves the delay
     * by 1.
     */
    private double unit = 1;
    private GeqConfig geqConfig;
    /**
     * True from save() until saveRunnable runs; while set, responses keep the locally chosen unit
     * instead of the server's value.
     */
    private boolean savePending;

    @Override
    public View getLayout() {
        binding = ActivityDspDelayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        binding.titleLayout.titleBack.setOnClickListener(onClickListener);
        binding.titleLayout.title.setText(R.string.delay);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(onClickListener);
        binding.leftDown.setOnClickListener(onClickListener);
        binding.leftUp.setOnClickListener(onClickListener);
        binding.rightDown.setOnClickListener(onClickListener);
        binding.rightUp.setOnClickListener(onClickListener);
        binding.tvLeft.setOnClickListener(onClickListener);
        binding.tvRight.setOnClickListener(onClickListener);
        binding.unit.setOnClickListener(onClickListener);
    }
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.title_back) {
                onBackPressed();
            }else if(v.getId() == R.id.unit){
                // Unit 0 means cm; the toggle maps 0 to 1 and any other value to 0.
                int newUnit = mDspConfigBean.getUnit() == 0 ? 1 : 0;
                mDspConfigBean.setUnit(newUnit);
                //修改偏移单位
                save();
                setUnit();
                // Returns without a delay request; the displayed values are only rewritten when
                // the next delay response arrives.
                return;
            }else if(v.getId() == R.id.left_down){
                String leftStr = binding.tvLeft.getText().toString();
                // The text comes from getDelayString, whose suffix "cm" or "in" is always two
                // characters, so dropping the last two leaves the number; for example, "120cm"
                // gives 120.
                int leftValue = Integer.parseInt(leftStr.substring(0, leftStr.length() - 2));
                // Only steps down from a positive value, so a press at 0 sends nothing.
                if(leftValue > 0){
                    int value = (int) (leftValue - unit);
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, value, true);
                }
            }else if(v.getId() == R.id.left_up){
                String leftStr = binding.tvLeft.getText().toString();
                int leftValue = Integer.parseInt(leftStr.substring(0, leftStr.length() - 2));
                // Only steps up while below max, so a press at 1000 in cm mode sends nothing.
                if(leftValue < max){
                    int value = (int) (leftValue + unit);
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, value, true);
                }
            }else if(v.getId() == R.id.right_down){
                String rightStr = binding.tvRight.getText().toString();
                int rightValue = Integer.parseInt(rightStr.substring(0, rightStr.length() - 2));
                if(rightValue > 0){
                    int value = (int) (rightValue - unit);
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, value, true);
                }
            }else if(v.getId() == R.id.right_up){
                String rightStr = binding.tvRight.getText().toString();
                int rightValue = Integer.parseInt(rightStr.substring(0, rightStr.length() - 2));
                if(rightValue < max){
                    int value = (int) (rightValue + unit);
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, value, true);
                }
            }else if(v.getId() == R.id.tv_left){
                // The dialog limits input to the range 0 to max of the current unit.
                EditTextUtils.ValueLimit valueLimit = new EditTextUtils.ValueLimit(0, 0, max);
                EQValueEditDialog.OnValueChangeListener onValueChangeListener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        // The value is truncated to an int before sending; for example, 12.7
                        // becomes 12.
                        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, (int) value, true);
                    }
                };
                EQValueEditDialog eqValueEditDialog = new EQValueEditDialog(DspDelayActivity.this, valueLimit, onValueChangeListener)
                        .setTitle(getString(R.string.left))
                        .setValue(mDspConfigBean.getLeftDelay() + "")
                        .setUnit(mDspConfigBean.getUnit() != 0 ? "in" : "cm");
                eqValueEditDialog.show();
            }else if(v.getId() == R.id.tv_right){
                EditTextUtils.ValueLimit valueLimit = new EditTextUtils.ValueLimit(0, 0, max);
                EQValueEditDialog.OnValueChangeListener onValueChangeListener = new EQValueEditDialog.OnValueChangeListener() {
                    @Override
                    public void onValueChange(double value) {
                        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, (int) value, true);
                    }
                };
                EQValueEditDialog eqValueEditDialog = new EQValueEditDialog(DspDelayActivity.this, valueLimit, onValueChangeListener)
                        .setTitle(getString(R.string.right))
                        .setValue(mDspConfigBean.getRightDelay() + "")
                        .setUnit(mDspConfigBean.getUnit() != 0 ? "in" : "cm");
                eqValueEditDialog.show();
            } else if (v.getId() == R.id.info) {
                ZcpDevice zcpDevice = getDevice();
                DspTipsDialog dspTipsDialog = new DspTipsDialog(true, DspDelayActivity.this, zcpDevice,7);
                dspTipsDialog.show();
            }
        }
    };

    public static final double speedCM = 34.4;
    public static final double speedFT = 13.543307086614172;
    public static final double CM_FT = 2.54;
    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {

    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {

    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void initData() {
        // Both extras are the ones the config list screen puts into the intent.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getIntent().getSerializableExtra("DspConfigBean");
        geqConfig = (GeqConfig) getIntent().getSerializableExtra("GeqConfig");
        // Runs before setDelayEnable so that max matches the bean's unit when the up buttons are
        // enabled or disabled.
        setUnit();
        // The initial request passes false and uses the stored left delay; its response fills in
        // the tips and the authoritative bean.
        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, mDspConfigBean.getLeftDelay(), false);
        binding.tvLeft.setText(getDelayString(mDspConfigBean.getLeftDelay()));
        binding.tvRight.setText(getDelayString(mDspConfigBean.getRightDelay()));
        binding.titleLayout.subtitle.setText("( "+mDspConfigBean.getName() + " )");
        setDelayEnable();
    }

    private void setUnit() {
        // Any nonzero unit is treated as inches.
        boolean isCm = mDspConfigBean.getUnit() == 0 ? true : false;
        if(isCm){
            max = 1000;
            binding.tvUnit.setText("cm");
        }else {
            max = 393;
            binding.tvUnit.setText("in");
        }
    }

    private void setDelayEnable(){
        // Each button is disabled and dimmed to 0.3 alpha when its delay already sits at 0 or at
        // max.
        binding.leftDown.setEnabled(mDspConfigBean.getLeftDelay() > 0);
        binding.leftDown.setAlpha(mDspConfigBean.getLeftDelay() > 0? 1f: 0.3f);
        binding.leftUp.setEnabled(mDspConfigBean.getLeftDelay() < max);
        binding.leftUp.setAlpha(mDspConfigBean.getLeftDelay() < max? 1f: 0.3f);
        binding.rightDown.setEnabled(mDspConfigBean.getRightDelay() > 0);
        binding.rightDown.setAlpha(mDspConfigBean.getRightDelay() > 0? 1f: 0.3f);
        binding.rightUp.setEnabled(mDspConfigBean.getRightDelay() < max);
        binding.rightUp.setAlpha(mDspConfigBean.getRightDelay() >= max ? 0.3f: 1f);
    }

    private void save(){
        // Removing the pending runnable first makes repeated toggles within saveDelay collapse
        // into one save of the latest state.
        mHandler.removeCallbacks(saveRunnable);
        savePending = true;
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            savePending = false;
            // The whole bean is serialized, so the save carries the delays and the unit as they
            // are when the timer fires.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    private String getDelayString(double value){
        boolean isCm = mDspConfigBean.getUnit() == 0 ? true : false;
        String unit = isCm ? "cm" : "in";
        // The value is truncated, and the two-letter suffix is the format that the button handlers
        // parse back.
        return (int)value + unit;
    }
    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // After a successful save, the delay state is requested again with false to refresh the
        // display and the tips.
        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, mDspConfigBean.getLeftDelay(), false);
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {
        // Responses without a config bean are ignored, leaving the screen unchanged.
        if(bean != null && bean.getDspConfig() != null){
            binding.tip.setText(bean.getLeftTip() + "\n" + bean.getRightTip());
            // The local unit is captured before the bean is replaced, because the server copy may
            // predate a toggle that has not been saved yet.
            int localUnit = mDspConfigBean.getUnit();
            mDspConfigBean = bean.getDspConfig();
            if (savePending) {
                // Without this, a response arriving between a toggle and the delayed save would
                // revert the unit, and the save would then serialize the old unit.
                mDspConfigBean.setUnit(localUnit);
            }
            binding.tvLeft.setText(getDelayString(mDspConfigBean.getLeftDelay()));
            binding.tvRight.setText(getDelayString(mDspConfigBean.getRightDelay()));
            // Posting the updated bean makes DspConfigListActivity reload its list through its
            // onEvent subscriber.
            EventBus.getDefault().post(mDspConfigBean);
            setDelayEnable();
        }
    }
}
