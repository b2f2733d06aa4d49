/*
 * Shows a paged grid of DSP or PEQ configs, chosen by the isDSP argument, and lets the user open,
 * rename or delete them. The list is fetched through the presenter 50 items at a time, and
 * onGetDSPConfigList replaces the list or appends to it depending on the response offset. A
 * child-attach listener watches how far the user has scrolled and requests the next page near the
 * end. Delete and rename responses reload from offset 0 and post "refreshHome" on EventBus, and
 * any DspConfigBean posted on EventBus also triggers a reload.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.FragmentDspConfigListBinding;
import com.selnolia.control.phone.module.dsp.adapter.EQListAdapter;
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
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import module.dsp.dialog.DspMenuDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * DSP配置列表
 */
public class DspConfigListFragment extends DspBaseFragment<DspPresenter, DspModel>
        implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener {
    /**
     * View binding inflated in onCreateView; getLayoutId returns 0 because the layout comes from
     * here instead.
     */
    private FragmentDspConfigListBinding binding;
    private RecyclerView srl_dsp_config;
    private EQListAdapter eqListAdapter;
    private boolean isDSP;
    /**
     * Range sent with list responses, kept from the last response that carried one and handed to
     * each detail fragment; it stays null until such a response arrives.
     */
    private GeqConfig dspRange;
    /**
     * Highest adapter position attached so far; it is reset to 0 when page one arrives so the
     * load-more threshold can fire again.
     */
    private int focusPosition;

    /**
     * Stores the flag in the arguments so it survives fragment recreation; initView reads it back
     * with a default of true.
     */
    public static DspConfigListFragment newInstance(boolean isDSP) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDSP", isDSP);
        DspConfigListFragment f = new DspConfigListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected Integer getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentDspConfigListBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        // The indexes 0 and 1 follow the order of the type arguments DspPresenter and DspModel.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) mPresenter.mContext = this.requireContext();
        // initPresenter must run before initView, because initView ends with refresh(), which
        // needs the presenter already bound to this view and model.
        this.initPresenter();
        this.initView();
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        isDSP = getArguments().getBoolean("isDSP", true);
        // Paired with the unregister in onDestroyView, so a recreated view does not register this
        // instance twice.
        EventBus.getDefault().register(this);
        binding.titleLayout.title.setText(isDSP ? R.string.dsp_config : R.string.dsp_peq_config);
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        srl_dsp_config = binding.srlDspConfig;
        int column = OrientationUtil.getOrientation() ? 2 : (OrientationUtil.getPhoneSize(requireActivity()) > 9f ? 4 : 4);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), column, GridLayoutManager.VERTICAL, false);
        srl_dsp_config.setLayoutManager(manager);
        eqListAdapter = new EQListAdapter(requireActivity(), true);
        eqListAdapter.setOnItemClickListener(onItemClickListener);
        eqListAdapter.setOnItemLongClickListener(onEqItemLongClickListener);
        srl_dsp_config.setAdapter(eqListAdapter);
        srl_dsp_config.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        binding.titleLayout.titleBack.setOnClickListener(v -> remove());
        refresh();
    }

    private void refresh() {
        // Page size 50 from offset 0; the response arrives in onGetDSPConfigList with offset 0,
        // which replaces the list.
        mPresenter.getDSPConfigList(isDSP, 50, 0);
    }

    private void loadMore() {
        // The offset is the count already shown, so with 50 items loaded this asks for items 50 to
        // 99.
        mPresenter.getDSPConfigList(isDSP, 50, eqListAdapter.getList().size());
    }

    /**
     * 删除回调
     */
    @Override
    public void deleteDSPConfig(BaseRespose bean) {
        refresh();
        // Other EventBus subscribers listening for the "refreshHome" string update from this
        // event.
        EventBus.getDefault().post("refreshHome");
    }

    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean dspConfigBean) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取列表回调
     *
     * @param bean DspConfigListBean
     */
    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {
        int offset = bean.getOffset();
        // A response without a range leaves the previous range in place.
        if (bean.getDspRange() != null) dspRange = bean.getDspRange();
        if (bean.getDspConfig() != null) {
            // Offset 0 means a first page or a reload, so the list is replaced; any other offset
            // is a follow-up page and is appended.
            if (offset == 0) {
                focusPosition = 0;
                eqListAdapter.setList(bean.getDspConfig());
            } else {
                eqListAdapter.addAll(bean.getDspConfig());
            }
        }
    }

    /**
     * 重命名回调
     */
    @Override
    public void renameDSPConfig(BaseRespose bean) {
        refresh();
        EventBus.getDefault().post("refreshHome");
    }

    /**
     * 此界面不需要，屏蔽
     */
    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {
    }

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
    public void saveDSPConfig(BaseRespose bean) {
    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {

    }

    @Override
    public void showErrorTip(String tip) {
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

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

    private final RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The tag is cast to int, so the adapter must set an Integer position as the tag on
            // each item view.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                // Only positions further down than any seen before count, so scrolling back up
                // never triggers loading.
                if (focusPosition < position) {
                    focusPosition = position;
                    Log.i("zxs", "onChildViewAttachedToWindow: focusPosition = " + focusPosition);
                    // With 50 items, the item at position 40 is exactly 10 from the end, so its
                    // first attach calls loadMore for offset 50.
                    if (view.getTag() != null && eqListAdapter.getItemCount() - 10 == position) {
                        loadMore();
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<DspConfigListBean.DspConfigBean>() {
        @Override
        public void onItemClick(View view, List<DspConfigListBean.DspConfigBean> list, int position) {
            // DSP configs open the full DSP editor and other configs open the GEQ editor; both
            // receive the shared range, which may be null.
            switchFragment(list.get(position).isDSP() ? DspConfigFragment.newInstance(list.get(position),
                    dspRange) : DspGeqConfigFragment.newInstance(list.get(position), dspRange));
        }
    };

    /**
     * Opens a menu for the pressed config; the chosen action leads either to a delete confirmation
     * or to a rename dialog.
     */
    BaseRecyclerAdapter.OnItemLongClickListener<DspConfigListBean.DspConfigBean> onEqItemLongClickListener = (view, list, position) -> {
        DspConfigListBean.DspConfigBean dspConfigBean = list.get(position);
        DspMenuDialog dspMenuDialog = new DspMenuDialog(requireActivity(), dspConfigBean, action -> {
            // type 3: delete, otherwise rename
            if (action.getType() == 3) {
                new ConfirmDialog<DspConfigListBean.DspConfigBean>(requireActivity())
                        .setMessage(R.string.msg_delete_eq)
                        .setOnConfirmListener((customDialog, style) -> mPresenter.deleteDSPConfig(dspConfigBean.getId())).show();
            } else {
                new EditDialog<>(requireContext(), dspConfigBean).setTitleRes(R.string.rename).setHint(R.string.config_name)
                        .setText(dspConfigBean.getName())
                        .setOnEditListener((customDialog, name) -> {
                            // An empty name shows a toast and returns false; otherwise the name is
                            // sent and the listener returns true.
                            if (!TextUtils.isEmpty(name)) {
                                try {
                                    // The new name is URL-encoded as UTF-8 before it is sent, so a
                                    // name such as "Car EQ" goes out as "Car+EQ".
                                    name = URLEncoder.encode(name, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    // UTF-8 is always supported on Java, so in practice this catch
                                    // does not run; if it did, the unencoded name would still be
                                    // sent.
                                    e.printStackTrace();
                                }
                                mPresenter.renameDSPConfig(customDialog.getId(), name);
                            } else {
                                ToastUtil.showToast(requireContext(), R.string.name_not_empty);
                                return false;
                            }
                            return true;
                        }).show();
            }
        });
        dspMenuDialog.show();
        // The listener returns false after showing the menu.
        return false;
    };
}
