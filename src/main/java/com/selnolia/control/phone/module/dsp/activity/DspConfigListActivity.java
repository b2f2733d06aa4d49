/*
 * Shows the saved DSP or PEQ configurations as a two-column grid and loads them from the presenter
 * in pages of 50. A response with offset 0 replaces the list, and any other offset appends to it.
 * An attach listener on the RecyclerView requests the next page as the user scrolls toward the
 * end. A tap opens the matching editor screen, and a long press offers delete or rename. After
 * delete or rename, and after any DspConfigBean posted on EventBus, the list is reloaded from
 * offset 0.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.ActivityDspConfigListBinding;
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
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import module.dsp.dialog.DspMenuDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DspConfigListActivity extends DspBaseActivity<DspPresenter, DspModel> implements DspContract.IView, EQSourceInAdapter.OnSwitchChangeListener, View.OnClickListener {

    private ActivityDspConfigListBinding binding;
    private RecyclerView srl_dsp_config;
    private EQListAdapter eqListAdapter;
    /**
     * Chooses which kind of configuration is listed, and is passed to every list request and to
     * the title.
     */
    private boolean isDSP;
    /**
     * Range data from the most recent list response that carried one, forwarded to the editor
     * screens; it stays null until such a response arrives.
     */
    private GeqConfig dspRange;
    /**
     * Highest adapter position attached so far in the current load; drives the load-more trigger
     * and is reset to 0 when a fresh first page arrives.
     */
    private int focusPosition;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any setup triggered from there already sees the flag;
        // it defaults to true when the extra is absent.
        isDSP = getIntent().getBooleanExtra("isDSP", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayout() {
        binding = ActivityDspConfigListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy so that onEvent receives posted
        // config beans only while this screen exists.
        EventBus.getDefault().register(this);
        binding.titleLayout.titleBack.setOnClickListener(this);
        binding.titleLayout.title.setText(isDSP ? R.string.dsp_config : R.string.dsp_peq_config);
        binding.titleLayout.info.setOnClickListener(this);
        binding.titleLayout.subtitle.setVisibility(View.GONE);
        srl_dsp_config = findViewById(R.id.srl_dsp_config);
        // 创建一个垂直布局管理器
        srl_dsp_config.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        eqListAdapter = new EQListAdapter(this, true);
        eqListAdapter.setOnItemClickListener(onItemClickListener);
        eqListAdapter.setOnItemClickListener(onItemClickListener);
        eqListAdapter.setOnItemLongClickListener(onEqItemLongClickListener);
        srl_dsp_config.setAdapter(eqListAdapter);
        // Paging is driven by child attach events rather than a scroll listener.
        srl_dsp_config.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            onBackPressed();
        }
    }

    /**
     * Contract callbacks that this list screen does not need are left empty.
     */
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
    public void onChangeDSPDelayValue(DspChangeDelayBean bean) {

    }

    @Override
    public void onAddDSPConfig(DspAddConfigBean bean) {
        // A new configuration changes the list, so it is reloaded from the first page.
        refresh();
    }

    @Override
    public void onGetDSPCompressXY(DspCompressBean bean) {

    }

    @Override
    public void onGetDSPConfigList(DspConfigListBean bean) {
        // An offset of 0 marks a fresh first page, and any other offset marks a follow-up page
        // from loadMore.
        int offset = bean.getOffset();
        if(bean.getDspRange() != null) {
            dspRange = bean.getDspRange();
        }
        // A response without a config list leaves the adapter and focusPosition unchanged.
        if(bean.getDspConfig() != null) {
            if (offset == 0) {
                // Reset so that positions in the new list can trigger load-more again from the
                // start.
                focusPosition = 0;
                eqListAdapter.setList(bean.getDspConfig());
            } else {
                eqListAdapter.addAll(bean.getDspConfig());
            }
        }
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
    public void onSwitchChange(DspSourceListBean.EqSourceListBean item, boolean isChecked) {

    }

    @Override
    public void renameDSPConfig(BaseRespose bean) {
        refresh();
        // The string event tells other subscribers that the configuration set changed.
        EventBus.getDefault().post("refreshHome");
    }

    @Override
    public void saveDSPConfig(BaseRespose bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected void initData() {
        refresh();
    }
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // 记录已加载的最大位置，接近列表末尾时加载更多
                    if (view.getTag() != null) {
                        // The tag is cast to an Integer, so a tag of any other type would throw
                        // here.
                        int position = (int) view.getTag();
                        // Each position can trigger at most once per load, because focusPosition
                        // only grows until the next refresh.
                        if (focusPosition < position) {
                            focusPosition = position;

                            Log.i("zxs", "onChildViewAttachedToWindow: focusPosition = " + focusPosition);
                            // Fires only when this new maximum is exactly ten items before the
                            // end; for example, with 50 items loaded, attaching position 40
                            // requests the page at offset 50.
                            if (view.getTag() != null && (eqListAdapter.getItemCount() - 10 == position)) {
                                loadMore();
                            }
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private void refresh(){
        // Always restarts at offset 0, so the adapter list is replaced rather than appended to.
        mPresenter.getDSPConfigList(isDSP, 50, 0);
    }
    private void loadMore(){
        // The offset is the number of items already held, so the next page continues directly
        // after them.
        mPresenter.getDSPConfigList(isDSP, 50, eqListAdapter.getList().size());
    }
    @Override
    public void deleteDSPConfig(BaseRespose bean) {
        refresh();
        // Same follow-up as rename: reload the list and notify the home screen.
        EventBus.getDefault().post("refreshHome");
    }
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<DspConfigListBean.DspConfigBean>() {

        @Override
        public void onItemClick(View v, List<DspConfigListBean.DspConfigBean> data, int position) {
            Intent intent;
            // Each item's own flag picks the editor, independent of the isDSP filter used for this
            // screen.
            if(data.get(position).isDSP()){
                intent = new Intent(DspConfigListActivity.this, DspConfigActivity.class);
            }else{
                intent = new Intent(DspConfigListActivity.this, DspGeqConfigActivity.class);
            }
            intent.putExtra("DspConfigBean", data.get(position));
            // dspRange may still be null if no list response has carried one.
            intent.putExtra("GeqConfig", dspRange);
            startActivity(intent);
        }
    };

    @Subscribe
    public void onEvent(DspConfigListBean.DspConfigBean bean){
        this.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    BaseRecyclerAdapter.OnItemLongClickListener onEqItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<DspConfigListBean.DspConfigBean>() {
        @Override
        public boolean onItemLongClick(View v, List<DspConfigListBean.DspConfigBean> data, int position) {
            DspConfigListBean.DspConfigBean dspConfigBean = data.get(position);
            DspMenuDialog dspMenuDialog = new DspMenuDialog(DspConfigListActivity.this, dspConfigBean, new DspMenuDialog.OnMenuSelectListener() {
                @Override
                public void onMenuSelect(MenuInfo menuInfo) {
                    // Menu type 3 is handled as delete behind a confirmation, and every other type
                    // opens the rename dialog.
                    if(menuInfo.getType() == 3){
                      new ConfirmDialog(DspConfigListActivity.this).setMessage(R.string.msg_delete_eq).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                          @Override
                          public void onConform(View v, Object data) {
                              mPresenter.deleteDSPConfig(dspConfigBean.getId());
                          }
                      }).show();
                    }else{
                        new EditDialog<>(DspConfigListActivity.this, dspConfigBean).setTitleRes(R.string.rename).setHint(R.string.config_name).setText(dspConfigBean.getName()).setOnEditListener(new EditDialog.OnEditListener<DspConfigListBean.DspConfigBean>() {
                            @Override
                            public boolean onEdit(DspConfigListBean.DspConfigBean dspConfigBean, String data) {
                                if(!TextUtils.isEmpty(data)) {
                                    try {
                                        // The name is URL-encoded as UTF-8 before it reaches the
                                        // presenter; for example, "Hall A" becomes "Hall+A".
                                        data = URLEncoder.encode(data, "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    mPresenter.renameDSPConfig(dspConfigBean.getId(), data);
                                    return true;
                                }else{
                                    ToastUtil.showToast(DspConfigListActivity.this, R.string.name_not_empty);
                                    // An empty name shows a toast and returns false, so no rename
                                    // request is sent.
                                    return false;
                                }
                            }
                        }).show();
                    }
                }
            });
            dspMenuDialog.show();
            // Returns false after showing the menu dialog.
            return false;
        }
    };
}
