/*
 * Shows a device's DSP or EQ home screen. It has a horizontal strip of saved configurations and a
 * vertical list of input sources, and each source is bound to one configuration by its eq id. The
 * fragment is the view half of a presenter/model pair. User actions such as add, rename, delete,
 * toggling a source and assigning a config go to the presenter. Its callbacks return to the on...
 * methods, which mostly reload one or both lists. A flag fixed in newInstance picks DSP or EQ mode
 * and goes into every list request, detail screen and dialog.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.FragmentDspBinding;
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
import com.selnolia.control.phone.module.dsp.dialog.DspTipsDialog;
import com.selnolia.control.phone.module.dsp.dialog.EQSelectDialog;
import com.selnolia.control.phone.module.dsp.model.DspModel;
import com.selnolia.control.phone.module.dsp.presenter.DspPresenter;
import com.selnolia.control.phone.module.music.view.NoScrollLayoutManager;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import module.dsp.dialog.DspMenuDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Implements the view contract so presenter results land here, plus the source adapter's switch
 * callback and the click handling for the title bar and header buttons.
 */
public class DspFragment extends DspBaseFragment<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, View.OnClickListener {

    private FragmentDspBinding binding;

    private EQListAdapter eqListAdapter;
    private EQSourceInAdapter eQSourceInAdapter;
    private EQSelectDialog eqSelectDialog = null;
    private RecyclerView srl_dsp_config;
    private RecyclerView srl_dsp_source;
    /**
     * Read from the arguments in initView and defaults to true when the argument is absent; true
     * selects the DSP screens, false the EQ/GEQ ones.
     */
    private boolean isDSP;
    /**
     * Holds the last non-null range from a config list response, so a later response without a
     * range keeps the old value; it is null until some response carries one, and that null is
     * passed on to detail screens.
     */
    private GeqConfig dspRange;

    /**
     * Tapping a config opens its editor: DspConfigFragment in DSP mode, DspGeqConfigFragment
     * otherwise, each given the tapped bean and the current range.
     */
    BaseRecyclerAdapter.OnItemClickListener<DspConfigListBean.DspConfigBean> onItemClickListener = (view, list, i) -> {
        switchFragment(isDSP ? DspConfigFragment.newInstance(list.get(i), dspRange) : DspGeqConfigFragment.newInstance(list.get(i), dspRange));
    };

    BaseRecyclerAdapter.OnItemLongClickListener<DspConfigListBean.DspConfigBean> onEqItemLongClickListener = (view, list, i) -> {
        DspConfigListBean.DspConfigBean bean = list.get(i);
        // The menu reports the chosen entry; type 3 leads to a delete confirmation, and every
        // other type leads to the rename dialog.
        new DspMenuDialog(requireContext(), bean, info -> {
            if (info.getType() == 3) {
                new ConfirmDialog<>(requireActivity())
                        .setMessage(R.string.msg_delete_eq)
                        .setOnConfirmListener((view1, o) ->
                                        mPresenter.deleteDSPConfig(bean.getId()))
                        .show();
            } else {
                new EditDialog<>(requireContext(), bean)
                        .setTitleRes(R.string.rename)
                        .setHint(R.string.config_name)
                        .setText(bean.getName())
                        .setOnEditListener((bean1, s) -> {
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    // The new name is URL-encoded as UTF-8 before it is sent, so
                                    // "Live 1" becomes "Live+1"; every Java platform supports
                                    // UTF-8, and if encoding did throw, the raw name would be
                                    // sent.
                                    s = URLEncoder.encode(s, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.renameDSPConfig(bean1.getId(), s);
                                // The boolean tells EditDialog whether the input was accepted; an
                                // empty name returns false after a toast.
                                return true;
                            }
                            ToastUtil.showToast(requireContext(), R.string.name_not_empty);
                            return false;
                        })
                        .show();
            }
        }).show();
        return false;
    };

    BaseRecyclerAdapter.OnItemLongClickListener<DspSourceListBean.EqSourceListBean> onItemLongClickListener = (view, list, i) -> {
        DspSourceListBean.EqSourceListBean bean = list.get(i);
        // Repeated long-presses while a selection dialog is open are ignored, so the dialogs never
        // stack.
        if (eqSelectDialog != null && eqSelectDialog.isShowing()) return true;
        // Only the eq id is replaced by the chosen config's id; the source's own id, type and
        // enable state are sent unchanged.
        eqSelectDialog = new EQSelectDialog(isDSP, requireActivity(), bean.getName(), bean.getEqId(), sourceBean ->
                mPresenter.setDSPSource(bean.getId(), bean.getSourceType(), bean.isEnable(), sourceBean.getId()));
        eqSelectDialog.show();
        return false;
    };

    @Override
    protected Integer getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs here instead of through the layout id, and the order matters: the presenter
        // and model must exist before initPresenter binds them, and initView already issues
        // presenter requests.
        binding = FragmentDspBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        initPresenter();
        initView();
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The mode travels in the arguments Bundle so it survives fragment recreation; initView reads
     * it back.
     */
    public static DspFragment newInstance(boolean isDsp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDsp", isDsp);
        DspFragment fragment = new DspFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        isDSP = getArguments().getBoolean("isDsp", true);
        // Registration here pairs with unregistration in onDestroyView, so events reach this
        // fragment only while its view exists; EventBus throws if the same subscriber registers
        // twice without unregistering.
        EventBus.getDefault().register(this);
        binding.titleLayout.titleBack.setVisibility(View.INVISIBLE);
        binding.titleLayout.title.setText(isDSP ? "DSP" : "EQ");
        binding.dspConfig.setText(isDSP ? R.string.dsp_config : R.string.dsp_peq_config);
        binding.tvDspSource.setText(isDSP ? R.string.dsp_config_setting : R.string.dsp_peq_config_setting);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        // The help entry appears only in DSP mode.
        binding.titleLayout.help.setVisibility(isDSP ? View.VISIBLE : View.GONE);
        binding.titleLayout.help.setOnClickListener(this);
        binding.dspConfig.setVisibility(View.VISIBLE);
        binding.addConfig.setOnClickListener(this);
        binding.dspConfig.setOnClickListener(this);

        srl_dsp_config = binding.srlDspConfig;
        srl_dsp_source = binding.srlDspSource;

        // The config strip scrolls sideways; both lists use the same sw_10dp spacing, applied to a
        // different side of each item.
        srl_dsp_config.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        int size = Utils.getDisplayPixelSize(requireContext(), R.dimen.sw_10dp);
        srl_dsp_config.addItemDecoration(new SpaceItemDecoration(0, 0, 0, size));
        srl_dsp_source.setLayoutManager(new NoScrollLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        srl_dsp_source.addItemDecoration(new SpaceItemDecoration(0, size, 0, 0));
        eqListAdapter = new EQListAdapter(requireActivity(), false);
        eqListAdapter.setOnItemClickListener(onItemClickListener);
        eqListAdapter.setOnItemLongClickListener(onEqItemLongClickListener);
        srl_dsp_config.setAdapter(eqListAdapter);

        eQSourceInAdapter = new EQSourceInAdapter(requireActivity(), getDevice(), this);
        eQSourceInAdapter.setOnItemLongClickListener(onItemLongClickListener);
        srl_dsp_source.setAdapter(eQSourceInAdapter);

        // The tips dialog opens automatically only once; the flag is cleared before the dialog is
        // shown, and its key is shared by both modes.
        if ((Boolean) SPUtil.get(requireContext(), "config", "showDspTipDialog", true)) {
            SPUtil.put(requireContext(), "config", "showDspTipDialog", false);
            new DspTipsDialog(isDSP, requireContext(), getDevice(), 0).show();
        }
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    private void refresh() {
        // The arguments 50 and 0 request the first batch; when the response reports offset 0,
        // onGetDSPConfigList replaces the strip instead of appending to it.
        mPresenter.getDSPConfigList(isDSP, 50, 0);
    }

    /**
     * Any posted config bean reloads the configs, whatever its content; the sources are not
     * reloaded.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean dspConfigBean) {
        refresh();
    }

    @Subscribe
    public void onEvent(String s) {
        // Only the exact string "refreshHome" reloads both lists; other strings are ignored.
        if ("refreshHome".equals(s)) {
            refresh();
            mPresenter.getDSPSourceInList(isDSP);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {

        } else if (id == R.id.info) {
            new DspTipsDialog(isDSP, requireContext(), getDevice(), 0).show();
        } else if (id == R.id.help) {
            switchFragment(DspHelpFragment.newInstance(0));
        } else if (id == R.id.addConfig) {
            addConfig();
        } else if (id == R.id.dspConfig) {
            switchFragment(DspConfigListFragment.newInstance(isDSP));
        } else if (id == R.id.info) {
            new DspTipsDialog(isDSP, requireContext(), getDevice(), 0).show();
        }
    }

    private void addConfig() {
        new EditDialog<DspConfigListBean.DspConfigBean>(requireContext())
                .setTitleRes(R.string.add)
                .setHint(R.string.config_name)
                .setOnEditListener((bean, s) -> {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            s = URLEncoder.encode(s, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        mPresenter.addDSPConfig(isDSP, s);
                        return true;
                    }
                    ToastUtil.showToast(requireContext(), R.string.name_not_empty);
                    return false;
                })
                .show();
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {
        // A switch toggle changes only the enable flag and keeps the source's current eq id;
        // onSetDSPSource then reloads the sources.
        mPresenter.setDSPSource(item.getId(), item.getSourceType(), isChecked, item.getEqId());
    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean list) {
        // Offset 0 replaces the strip, and any other offset appends; for example, offset 50 adds
        // items after the first 50. A null config list leaves the strip unchanged.
        int offset = list.getOffset();
        if (list.getDspRange() != null) {
            dspRange = list.getDspRange();
        }
        if (list.getDspConfig() != null) {
            if (offset == 0) {
                eqListAdapter.setList(list.getDspConfig());
            } else {
                eqListAdapter.addAll(list.getDspConfig());
            }
        }
    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {
        if (bean.getEqSourceList() != null) {
            // Once rows exist, the data is swapped without a full refresh, and each row is
            // notified with the payload 1 so the adapter can rebind it in place; the loop runs
            // over the new list's size.
            if (eQSourceInAdapter.getList().size() > 0) {
                eQSourceInAdapter.setListWithoutRefresh(bean.getEqSourceList());
                for (int i = 0; i < eQSourceInAdapter.getList().size(); i++) {
                    eQSourceInAdapter.notifyItemChanged(i, 1);
                }
            } else {
                // The first load sets the list normally, since there are no rows yet to update in
                // place.
                eQSourceInAdapter.setList(bean.getEqSourceList());

            }
        }
    }

    @Override
    public void renameDSPConfig(BaseRespose bean) {
        // Source rows refer to configs through their eq id, so a rename reloads both lists.
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    @Override
    public void deleteDSPConfig(BaseRespose bean) {
        // A delete also reloads both lists, for the same reason as a rename.
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {
    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {
        // Adding a config reloads only the strip; source assignments are unaffected.
        refresh();
    }

    @Override
    public void onGetDSPTip(DspTipBean bean) {
    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean list) {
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
    public void onGetDSPCompressXY(DspCompressBean bean) {
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {
    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {
    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {
        // After any source change, the list is reloaded so the rows show what the presenter
        // returns.
        mPresenter.getDSPSourceInList(isDSP);
    }

    @Override
    public void showErrorTip(String msg) {
    }
}
