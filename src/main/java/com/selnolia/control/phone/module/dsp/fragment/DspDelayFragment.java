/*
 * Edits the left and right delay of one config, which is passed in through the fragment arguments
 * as DspConfigBean. Every step-button press or typed value is sent with changeDSPDelayValue, using
 * channel 0 for left and 1 for right. The response in onChangeDSPDelayValue replaces the local
 * bean, redraws the labels, the tip text and the button states, and posts the bean on EventBus so
 * the config list reloads. Toggling the unit between cm (0) and in (nonzero) changes the upper
 * limit and schedules a debounced save. When the save completes, the current left delay is
 * requested again so the display refreshes from the response.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentDspDelayBinding;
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
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * DSP延时
 */
public class DspDelayFragment extends DspBaseFragment<DspPresenter, DspModel>
        implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    public static final double CM_FT = 2.54;
    public static final double speedCM = 34.4;
    public static final double speedFT = 13.543307086614172;
    private FragmentDspDelayBinding binding;
    private DspConfigListBean.DspConfigBean mDspConfigBean;
    private GeqConfig geqConfig;
    private boolean savePending;
    /**
     * Step applied per button press; the result is truncated to int before sending, so with 1.0 a
     * value of 120 becomes 119 or 121.
     */
    private double unit = 1.0;
    /**
     * Upper delay limit set by setUnit: 1000 in cm and 393 in inches.
     */
    private int max;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The same listener handles the title bar and all delay controls, dispatching on the
            // clicked view's id.
            if (id == R.id.title_back) {
                remove();
            } else if (id == R.id.unit) {
                // Flips between 0 (cm) and 1 (in); save() only schedules the save, so setUnit
                // below already sees the new unit.
                mDspConfigBean.setUnit(mDspConfigBean.getUnit() != 0 ? 0 : 1);
                save();
                setUnit();
            } else if (id == R.id.left_down) {
                // The bound checks use the number shown on the label, parsed by parseDelay, and
                // not the bean value.
                int value = parseDelay(binding.tvLeft.getText().toString());
                // At 0 nothing is sent; for example "0cm" on the left ignores the down press.
                if (value > 0) {
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, (int) (value - unit), true);
                }
            } else if (id == R.id.left_up) {
                int value = parseDelay(binding.tvLeft.getText().toString());
                // At the limit nothing is sent; for example "1000cm" ignores the up press.
                if (value < max) {
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, (int) (value + unit), true);
                }
            } else if (id == R.id.right_down) {
                int value = parseDelay(binding.tvRight.getText().toString());
                if (value > 0) {
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, (int) (value - unit), true);
                }
            } else if (id == R.id.right_up) {
                int value = parseDelay(binding.tvRight.getText().toString());
                if (value < max) {
                    mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, (int) (value + unit), true);
                }
            } else if (id == R.id.tv_left) {
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(0, 0.0, max),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                // A typed value is truncated, so 12.7 is sent as 12.
                                mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, (int) value, true);
                            }
                        }).setTitle(getString(R.string.left))
                        .setValue("" + mDspConfigBean.getLeftDelay())
                        .setUnit(mDspConfigBean.getUnit() != 0 ? "in" : "cm").show();
            } else if (id == R.id.tv_right) {
                new EQValueEditDialog(requireActivity(), new EditTextUtils.ValueLimit(0, 0.0, max),
                        new EQValueEditDialog.OnValueChangeListener() {
                            @Override
                            public void onValueChange(double value) {
                                mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 1, (int) value, true);
                            }
                        }).setTitle(getString(R.string.right))
                        .setValue("" + mDspConfigBean.getRightDelay())
                        .setUnit(mDspConfigBean.getUnit() != 0 ? "in" : "cm").show();
            } else if (id == R.id.info) {
                // Opens the delay help dialog for the current device.
                new DspTipsDialog(true, requireActivity(), getDevice(), 7).show();
            }
        }
    };

    Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before the request, so later delay responses take the unit from
            // the device again.
            savePending = false;
            // The whole current bean is sent as JSON, including its toggled unit.
            mPresenter.saveDSPConfig(new Gson().toJson(mDspConfigBean));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentDspDelayBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) mPresenter.mContext = this.requireContext();
        this.initPresenter();
        this.initView();
        return binding.getRoot();
    }

    @Override
    public Integer getLayoutId() {
        return 0;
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
        initData();
    }

    protected void initData() {
        // Both keys must match the names used by whoever built the arguments; a missing config
        // bean would fail on its first getter call below.
        mDspConfigBean = (DspConfigListBean.DspConfigBean) getArguments().getSerializable("DspConfigBean");
        geqConfig = (GeqConfig) getArguments().getSerializable("GeqConfig");
        setUnit();
        // Sends the stored left delay back with the flag false; the response fills the tip text
        // and replaces the bean with the device copy.
        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, mDspConfigBean.getLeftDelay(), false);
        binding.tvLeft.setText(getDelayString(mDspConfigBean.getLeftDelay()));
        binding.tvRight.setText(getDelayString(mDspConfigBean.getRightDelay()));
        binding.titleLayout.subtitle.setText("( " + mDspConfigBean.getName() + " )");
        setDelayEnable();
    }

    /**
     * Strips the two-letter unit suffix ("cm"/"in") from a delay label.
     */
    private int parseDelay(String text) {
        // Relies on getDelayString always appending exactly two characters; a label without that
        // suffix would give a wrong substring or fail in parseInt.
        return Integer.parseInt(text.substring(0, text.length() - 2));
    }

    /**
     * Must run after every unit change, because the step buttons and setDelayEnable both compare
     * against max.
     */
    private void setUnit() {
        if (mDspConfigBean.getUnit() == 0) {
            max = 1000;
            binding.tvUnit.setText("cm");
        } else {
            max = 393;
            binding.tvUnit.setText("in");
        }
    }

    /**
     * Disabled buttons are dimmed to 0.3 alpha; with max 393 and a left delay of 393, left-up is
     * disabled and left-down stays enabled.
     */
    private void setDelayEnable() {
        binding.leftDown.setEnabled(mDspConfigBean.getLeftDelay() > 0);
        binding.leftDown.setAlpha(mDspConfigBean.getLeftDelay() > 0 ? 1.0f : 0.3f);
        binding.leftUp.setEnabled(mDspConfigBean.getLeftDelay() < max);
        binding.leftUp.setAlpha(mDspConfigBean.getLeftDelay() < max ? 1.0f : 0.3f);
        binding.rightDown.setEnabled(mDspConfigBean.getRightDelay() > 0);
        binding.rightDown.setAlpha(mDspConfigBean.getRightDelay() > 0 ? 1.0f : 0.3f);
        binding.rightUp.setEnabled(mDspConfigBean.getRightDelay() < max);
        binding.rightUp.setAlpha(mDspConfigBean.getRightDelay() < max ? 1.0f : 0.3f);
    }

    /**
     * Debounced save of the current config.
     */
    private void save() {
        // Removing the earlier callback means repeated toggles within saveDelay result in one save
        // of the last state.
        mHandler.removeCallbacks(saveRunnable);
        savePending = true;
        mHandler.postDelayed(saveRunnable, saveDelay);
    }

    private String getDelayString(double delay) {
        // The value is truncated and given a unit suffix, so 35.6 with unit 1 becomes "35in" and
        // 120 with unit 0 becomes "120cm".
        return (int) delay + (mDspConfigBean.getUnit() == 0 ? "cm" : "in");
    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
        // After the save is stored, re-requests the current left delay without changing it so the
        // labels and tips reload from the response.
        mPresenter.changeDSPDelayValue(mDspConfigBean.getId(), 0, mDspConfigBean.getLeftDelay(), false);
    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {
    }

    /**
     * geq XY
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
    public void onAddDSPConfig(DspAddConfigBean bean) {
    }

    @Override
    public void showErrorTip(String tip) {
    }

    /**
     * 获取均衡列表
     *
     * @param bean DspEqFilterTypeListBean
     */
    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {
        // Responses without a config are ignored, and the current display stays as it was.
        if (bean != null && bean.getDspConfig() != null) {
            // The left and right tips are shown on two lines.
            binding.tip.setText(bean.getLeftTip() + "\n" + bean.getRightTip());
            int localUnit = mDspConfigBean.getUnit();
            mDspConfigBean = bean.getDspConfig();
            // While a unit toggle is still waiting to be saved, the response carries the old unit;
            // the local choice is put back so the toggle is not lost.
            if (savePending) {
                mDspConfigBean.setUnit(localUnit);
            }
            binding.tvLeft.setText(getDelayString(mDspConfigBean.getLeftDelay()));
            binding.tvRight.setText(getDelayString(mDspConfigBean.getRightDelay()));
            // Posting the bean makes DspConfigListFragment reload its list through its onEvent
            // subscriber.
            EventBus.getDefault().post(mDspConfigBean);
            setDelayEnable();
        }
    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {
    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {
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
}
