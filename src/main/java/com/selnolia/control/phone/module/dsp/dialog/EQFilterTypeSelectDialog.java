/*
 * Lets the user pick a filter type for one EQ band from a list. The window is set to full width at
 * the bottom or centered at wrap size, depending on OrientationUtil.getOrientation(). The header
 * shows the band's centre frequency and the name of its current filter type, and the adapter is
 * given that current type. Tapping an item passes it to the listener and closes the dialog.
 */
package com.selnolia.control.phone.module.dsp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.dsp.adapter.EQFilterTypeSelectAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;

import java.util.List;

import org.garrotec.widget.old.SnapRecyclerView;

public class EQFilterTypeSelectDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<DspEqFilterTypeListBean.EQFilterTypeListBean>{

    private Activity mActivity;
    private EQFilterTypeSelectAdapter eqSelectAdapter;
    private ZcpDevice device;
    private EditText value;
    private OnEQFilterSelectListener onEQSelectListener;
    private List<DspEqFilterTypeListBean.EQFilterTypeListBean> eqFilterTypeListBeans;
    /**
     * The EQ band being edited. Its fc sets the title and its type sets the subtitle and the
     * current item.
     */
    private DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQ;

    public EQFilterTypeSelectDialog(Activity activity, ZcpDevice device,DspConfigListBean.DspConfigBean.AudioTunningEQListBean audioTunningEQ,
                                    List<DspEqFilterTypeListBean.EQFilterTypeListBean> eqFilterTypeListBeans,
                                    OnEQFilterSelectListener onEQSelectListener) {
        super(activity, R.style.BottomDialog);
        mActivity = activity;
        this.device = device;
        this.audioTunningEQ = audioTunningEQ;
        this.eqFilterTypeListBeans = eqFilterTypeListBeans;
        this.onEQSelectListener = onEQSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eq_filter_select);

        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            // When getOrientation() returns true the dialog sits full width at the bottom.
            // Otherwise it is centered and sized to its content.
            if (OrientationUtil.getOrientation()) {
                mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mParams.gravity = Gravity.CENTER;
            }
            mWindow.setAttributes(mParams);
        }

        View root = findViewById(R.id.root_view);
        float scal = mActivity.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
        // Sets a fixed 600 dp list height converted to pixels. For example, a density of 2.0 gives
        // 1200 px.
        rootLayoutParams.height= (int)(600 * scal);
        root.setLayoutParams(rootLayoutParams);

        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        double currentFrequency = audioTunningEQ.getFc();
        // 31.5 needs its own case because the int cast below would print it as "31". Other values
        // are truncated: 125.0 shows "125" and 2500.0 shows "2k", since 2500/1000 = 2.5 becomes 2.
        if (currentFrequency == 31.5){
            ((TextView)findViewById(R.id.title)).setText("31.5");
        }else {
            ((TextView)findViewById(R.id.title)).setText(currentFrequency>=1000? ((int)(currentFrequency/1000))+"k" :((int)currentFrequency) +"");
        }
        // Finds the first filter type whose value equals the band's type. If none matches, the
        // subtitle keeps its layout text.
        for (int i = 0; i < eqFilterTypeListBeans.size(); i++) {
            if (eqFilterTypeListBeans.get(i).getValue() == audioTunningEQ.getType()){
                ((TextView)findViewById(R.id.sub_title)).setText("(" + eqFilterTypeListBeans.get(i).getName() + ")");
                break;
            }
        }
        SnapRecyclerView recyclerView = findViewById(R.id.srl_eq_select_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(eqSelectAdapter = new EQFilterTypeSelectAdapter(getContext(),device));
        eqSelectAdapter.setList(eqFilterTypeListBeans);
        eqSelectAdapter.setOnItemClickListener(this);
        // Passes the band's current type to the adapter so it can tell which entry is in use.
        eqSelectAdapter.setCurrentType(audioTunningEQ.getType());
    }

    @Override
    public void onItemClick(View view, List<DspEqFilterTypeListBean.EQFilterTypeListBean> list, int position) {
        // The listener must be non-null. It receives the tapped item from the adapter's list
        // before the dialog closes.
        onEQSelectListener.onEQFilterSelect(list.get(position));
        dismiss();
    }

    public interface OnEQFilterSelectListener{
        void onEQFilterSelect(DspEqFilterTypeListBean.EQFilterTypeListBean item);
    }
}
