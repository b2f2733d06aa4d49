/*
 * Shows a device's saved DSP or EQ configurations in a horizontal list and its audio sources in a
 * vertical list, each source row linked to one configuration. The isDSP intent extra picks the
 * mode, and that flag sets the titles, the screen opened when a configuration is tapped, and every
 * presenter request. User actions (add, rename, delete, switch toggles, assigning a configuration
 * to a source) go to the presenter, whose IView callbacks reload one or both lists. EventBus
 * events posted elsewhere also trigger reloads; registration happens in initView and is undone in
 * onDestroy.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.ActivityDspBinding;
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
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import module.dsp.dialog.DspMenuDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DspActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView,
        View.OnClickListener, EQSourceInAdapter.OnSwitchChangeListener {
    /**
     * Set by getLayout, which the base onCreate calls before initView because getLayoutId returns
     * 0, so it is non-null by the time initView runs.
     */
    private ActivityDspBinding binding;
    /**
     * True for DSP mode and false for EQ mode; it defaults to true when the launching intent has
     * no extra.
     */
    private boolean isDSP;
    private RecyclerView srl_dsp_config;
    private RecyclerView srl_dsp_source;
    private EQListAdapter eqListAdapter;
    private EQSourceInAdapter eQSourceInAdapter;
    /**
     * Range data kept from the latest configuration-list response that carried one, and passed to
     * the configuration screen. It is null until such a response arrives, and a later response
     * without a range leaves it unchanged.
     */
    private GeqConfig dspRange;
    /**
     * Held so a second long press does not open another selection dialog while this one is still
     * showing.
     */
    private  EQSelectDialog eqSelectDialog = null;

    @Override
    public View getLayout() {
        binding = ActivityDspBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        isDSP = getIntent().getBooleanExtra("isDSP", true);
        // Registered before initData issues any requests, so events posted while the first lists
        // load are still received.
        EventBus.getDefault().register(this);
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(isDSP ? "DSP" : "EQ");
        binding.dspConfig.setText(isDSP ? R.string.dsp_config : R.string.dsp_peq_config);
        binding.tvDspSource.setText(isDSP ? R.string.dsp_config_setting : R.string.dsp_peq_config_setting);
        binding.titleLayout.info.setVisibility(View.VISIBLE);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        binding.titleLayout.help.setVisibility(isDSP ? View.VISIBLE : View.GONE);
        binding.titleLayout.help.setOnClickListener(this);
        binding.dspConfig.setVisibility(View.VISIBLE);
        binding.addConfig.setOnClickListener(this);
        binding.dspConfig.setOnClickListener(this);

        srl_dsp_config = findViewById(R.id.srl_dsp_config);
        srl_dsp_source = findViewById(R.id.srl_dsp_source);

        srl_dsp_config.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        int space = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        srl_dsp_config.addItemDecoration(new SpaceItemDecoration(0, 0, 0, space));
        srl_dsp_source.setLayoutManager(new NoScrollLayoutManager(this, RecyclerView.VERTICAL, false));
        srl_dsp_source.addItemDecoration(new SpaceItemDecoration(0, space, 0, 0));
        eqListAdapter = new EQListAdapter(this, false);
        eqListAdapter.setOnItemClickListener(onItemClickListener);
        eqListAdapter.setOnItemLongClickListener(onEqItemLongClickListener);
        srl_dsp_config.setAdapter(eqListAdapter);
        // The activity is also passed as the switch listener, so toggling a source row ends up in
        // onSwitchChange.
        eQSourceInAdapter = new EQSourceInAdapter(this, getDevice(), this);
        eQSourceInAdapter.setOnItemLongClickListener(onItemLongClickListener);
        srl_dsp_source.setAdapter(eQSourceInAdapter);
        // One-time tip per mode. The flag defaults to true on first launch and is written false
        // before the dialog shows, so later visits skip it; the info button can still reopen it.
        if ((boolean) SPUtil.get(this, "config", isDSP ? "showDspTipDialog" : "showEQTipDialog", true)) {
            SPUtil.put(this, "config", isDSP ? "showDspTipDialog" : "showEQTipDialog", false);
            new DspTipsDialog(isDSP, this, getDevice(), 0).show();
        }
    }

    /**
     * Opens DspConfigActivity in DSP mode or DspGeqConfigActivity in EQ mode, with the tapped
     * configuration and dspRange, which may still be null.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<DspConfigListBean.DspConfigBean>() {
        @Override
        public void onItemClick(View view, List<DspConfigListBean.DspConfigBean> list, int position) {
            Class c = isDSP ? DspConfigActivity.class : DspGeqConfigActivity.class;
            Intent intent = new Intent(DspActivity.this, c);
            intent.putExtra("DspConfigBean", list.get(position));
            intent.putExtra("GeqConfig", dspRange);
            startActivity(intent);
        }
    };

    /**
     * Long press on a configuration opens its menu. Menu type 3 asks for confirmation and then
     * deletes; any other type opens a rename dialog prefilled with the current name.
     */
    BaseRecyclerAdapter.OnItemLongClickListener onEqItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<DspConfigListBean.DspConfigBean>() {
        @Override
        public boolean onItemLongClick(View view, List<DspConfigListBean.DspConfigBean> list, int position) {
            DspConfigListBean.DspConfigBean dspConfigBean = list.get(position);
            new DspMenuDialog(DspActivity.this, dspConfigBean, new DspMenuDialog.OnMenuSelectListener() {

                @Override
                public void onMenuSelect(MenuInfo menuInfo) {
                    if (menuInfo.getType() == 3) {
                        new ConfirmDialog(DspActivity.this).setMessage(R.string.msg_delete_eq)
                                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                                    @Override
                                    public void onConform(View view, Object data) {
                                        mPresenter.deleteDSPConfig(dspConfigBean.getId());
                                    }
                                }).show();
                        // Returns here so the delete choice does not also fall through to the
                        // rename dialog below.
                        return;
                    }
                    new EditDialog<>(DspActivity.this, dspConfigBean)
                            .setTitleRes(R.string.rename)
                            .setHint(R.string.config_name)
                            .setText(dspConfigBean.getName())
                            .setOnEditListener(new EditDialog.OnEditListener<DspConfigListBean.DspConfigBean>() {
                                @Override
                                public boolean onEdit(DspConfigListBean.DspConfigBean dspConfigBeanBean, String name) {
                                    // An empty name shows a toast and returns false. Otherwise the
                                    // name is URL-encoded as UTF-8 before it is sent, so "My EQ"
                                    // becomes "My+EQ". UTF-8 is always supported, so the catch is
                                    // not reached in practice.
                                    if (!TextUtils.isEmpty(name)) {
                                        try {
                                            name = URLEncoder.encode(name, "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        mPresenter.renameDSPConfig(dspConfigBeanBean.getId(), name);
                                        return true;
                                    }else {
                                        ToastUtil.showToast(DspActivity.this, R.string.name_not_empty);
                                    }
                                    return false;
                                }
                            }).show();
                }
            }).show();
            return false;
        }
    };

    @Override
    public void showErrorTip(String res) {
    }

    /**
     * Long press on a source opens a dialog for choosing its configuration, given the source name
     * and its current configuration id.
     */
    BaseRecyclerAdapter.OnItemLongClickListener onItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<DspSourceListBean.EqSourceListBean>() {
        @Override
        public boolean onItemLongClick(View view, List<DspSourceListBean.EqSourceListBean> list, int position) {
            DspSourceListBean.EqSourceListBean item = list.get(position);
            // Consumes the press without opening anything while the previous dialog is still
            // showing.
            if (eqSelectDialog != null && eqSelectDialog.isShowing()) {
                return true;
            }
            eqSelectDialog = new EQSelectDialog(isDSP, DspActivity.this, item.getName(), item.getEqId()
                    ,new EQSelectDialog.OnEQSelectListener() {
                        @Override
                        public void onEQSelect(DspConfigListBean.DspConfigBean dspConfigBean) {
                            // Keeps the source's current enabled state and replaces only the
                            // configuration id with the one picked.
                            mPresenter.setDSPSource(item.getId(), item.getSourceType(), item.isEnable(), dspConfigBean.getId());
                }
            });
            eqSelectDialog.show();
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.info) {
            new DspTipsDialog(isDSP, this, getDevice(), 0).show();
        } else if (id == R.id.help) {
            Intent intent = new Intent(this, DspHelpActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (id == R.id.addConfig) {
            addConfig();
        } else if (id == R.id.dspConfig) {
            // Opens the full configuration list, passing the mode so it shows the same kind of
            // configurations.
            startActivity(new Intent(this, DspConfigListActivity.class).putExtra("isDSP", isDSP));
        } else if (id == R.id.info) {
            new DspTipsDialog(isDSP, this, getDevice(), 0).show();
        }
    }

    /**
     * Same rules as rename: an empty name is rejected with a toast, and a non-empty name is
     * URL-encoded before addDSPConfig. The add result only reloads the configuration list.
     */
    private void addConfig() {
        new EditDialog<DspConfigListBean.DspConfigBean>(this)
                .setTitleRes(R.string.add)
                .setHint(R.string.config_name)
                .setOnEditListener(new EditDialog.OnEditListener<DspConfigListBean.DspConfigBean>() {
                    @Override
                    public boolean onEdit(DspConfigListBean.DspConfigBean dspConfigBean, String name) {
                        if (!TextUtils.isEmpty(name)) {
                            try {
                                name = URLEncoder.encode(name, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            mPresenter.addDSPConfig(isDSP, name);
                            return true;
                        }else {
                            ToastUtil.showToast(DspActivity.this, R.string.name_not_empty);
                        }
                        return false;
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Runs after initView, so both adapters exist before any response arrives.
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    /**
     * dspRange is taken before the null check on the configuration list, so a response with a
     * range but no list still updates it. An offset of 0 replaces the adapter's list and any other
     * offset appends; refresh always produces the replacing case.
     */
    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {
        int offset = bean.getOffset();
        if (bean.getDspRange() != null) {
            dspRange = bean.getDspRange();
        }
        if (bean.getDspConfig() == null) {
            return;
        }
        if (offset == 0) {
            eqListAdapter.setList(bean.getDspConfig());
        } else {
            eqListAdapter.addAll(bean.getDspConfig());
        }
    }

    @Override
    public void onGetDSPSourceInList(DspSourceListBean bean) {
        if (bean.getEqSourceList() == null) {
            return;
        }
        // When rows are already shown, the data is swapped without a full refresh and each row is
        // notified with payload 1. That lets the adapter rebind a row partially, so switch rows do
        // not redraw from scratch after a toggle. The first load uses setList instead.
        if (eQSourceInAdapter.getList().size() > 0) {
            eQSourceInAdapter.setListWithoutRefresh(bean.getEqSourceList());
            for (int i = 0; i < eQSourceInAdapter.getList().size(); i++) {
                eQSourceInAdapter.notifyItemChanged(i, 1);
            }
        } else {
            eQSourceInAdapter.setList(bean.getEqSourceList());
        }
    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {
        // Only configurations reload here, because a new configuration is not yet assigned to any
        // source.
        refresh();
    }

    @Override
    public void onSetDSPSource(BaseRespose bean) {
        // Reloads sources so the rows show the state the server accepted after a toggle or a
        // reassignment.
        mPresenter.getDSPSourceInList(isDSP);
    }

    @Override
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean check) {
        // Sends the new switch state together with the source's current configuration id, so the
        // assignment is kept.
        mPresenter.setDSPSource(item.getId(), item.getSourceType(), check, item.getEqId());
    }

    /**
     * Reloads both lists, because source rows reference configurations by id.
     */
    @Override
    public void renameDSPConfig(BaseRespose bean) {
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    private void refresh() {
        // Reloads configurations for the current mode from the start; the response comes back with
        // offset 0 and so replaces the list.
        mPresenter.getDSPConfigList(isDSP, 50, 0);
    }

    @Override
    public void deleteDSPConfig(BaseRespose bean) {
        refresh();
        mPresenter.getDSPSourceInList(isDSP);
    }

    @Override
    public int getLayoutId() {
        // Returning 0 makes the base class inflate the view through getLayout instead of a layout
        // resource.
        return 0;
    }

    /**
     * This and the following IView callbacks are empty, because this screen does nothing with
     * those responses.
     */
    @Override
    public void onGetDSPTip(DspTipBean bean) {

    }

    @Override
    public void getDSPConfigXY(DspGeqXYBean bean) {

    }

    @Override
    public void getDSPLHpfXY(DspLhpfXYBean bean) {

    }

    @Override
    public void onGetDSPGEQFilterList(DspEqFilterTypeListBean bean) {

    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {

    }

    @Override
    public void getDSPFirXY(DspFirXYBean bean) {

    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onImportDSPFir(DspFirImportBean bean) {
    }

    @Override
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {
    }

    /**
     * Any configuration posted on EventBus reloads only the configuration list.
     */
    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean dspConfigBean) {
        refresh();
    }

    /**
     * Only the "refreshHome" string reloads both lists; all other strings are ignored.
     */
    @Subscribe
    public void onEvent(String str) {
        if ("refreshHome".equals(str)) {
            refresh();
            mPresenter.getDSPSourceInList(isDSP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
