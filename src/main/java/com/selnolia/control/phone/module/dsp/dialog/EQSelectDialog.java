/*
 * Shows a pageable list of saved DSP configs, fetched from the device 50 at a time, and passes the
 * tapped config to a listener. loadData finds the device through the host activity and requests a
 * page. The page's offset field decides whether the list is replaced or extended. A child-attach
 * listener asks for the next page when the item ten positions before the end comes on screen.
 * focusPosition keeps this from firing again when the user scrolls back.
 */
package com.selnolia.control.phone.module.dsp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.dsp.activity.DspBaseActivity;
import com.selnolia.control.phone.module.dsp.adapter.EQSelectAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import org.garrotec.widget.old.SnapRecyclerView;

public class EQSelectDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<DspConfigListBean.DspConfigBean>{

    private OnEQSelectListener onEQSelectListener;
    private EQSelectAdapter eqSelectAdapter;
    private ContentLoadingProgressBar progressBar;
    /**
     * Highest item tag seen so far. It only increases and is never reset, so each prefetch point
     * fires at most once.
     */
    public double focusPosition = 0 ;
    private String title;
    private ZcpDevice device;
    private Context mActivity;
    /**
     * Id of the config in use, passed to the adapter so that entry can be marked.
     */
    private long id;
    private boolean isDSP;

    public EQSelectDialog(boolean isDSP, Context activity,String title,long id,OnEQSelectListener onEQSelectListener) {
        super(activity, R.style.BottomDialog);
        this.isDSP = isDSP;
        mActivity = activity;
        this.id = id;
        this.title = title;
        this.onEQSelectListener = onEQSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eq_select);
        ((TextView)findViewById(R.id.title)).setText(title);
        progressBar = findViewById(R.id.progress);
        SnapRecyclerView recyclerView = findViewById(R.id.srl_eq_select_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(eqSelectAdapter = new EQSelectAdapter(mActivity));
        eqSelectAdapter.setOnItemClickListener(this);
        eqSelectAdapter.setCurrentDspConfigBean(id);
        findViewById(R.id.close).setOnClickListener(view -> dismiss());
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);

        // First page: offset 0, limit 50.
        loadData(0,50);

        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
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
    }

    /**
     * The host context must be a HomeLandActivity, DspBaseActivity, HomeActivity or
     * MusicPlayingActivity. Any other type fails on the final cast.
     */
    private void loadData(int offset,int limit){
        progressBar.setVisibility(View.VISIBLE);
        progressBar.show();
        if (mActivity instanceof HomeLandActivity){
            device = ((HomeLandActivity)mActivity).getDevice();
        }else if (mActivity instanceof DspBaseActivity){
            device = ((DspBaseActivity)mActivity).getDevice();
        }else if (mActivity instanceof HomeActivity){
            device = ((HomeActivity)mActivity).getDevice();
        }else {
            device = ((MusicPlayingActivity)mActivity).getDevice();
        }
        // Each %s gets its value's text, for example limit=50&offset=0&isDSP=true.
        OkGo.<String>get(Utils.toUrl(device, String.format("/SelnoliaMusicControl/v2/getDSPConfigList?limit=%s&offset=%s&isDSP=%s",limit,offset,isDSP))).execute(new AbsCallback<String>() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                progressBar.setVisibility(View.GONE);
                progressBar.hide();
                // Only a successful response changes the list.
                if (response.isSuccessful()){
                    try {
                        Gson gson = new Gson();
                        DspConfigListBean dspConfigListBean = gson.fromJson(s,DspConfigListBean.class);
                        // The offset in the response decides the action, not the one requested. 0
                        // replaces the list, and above 0 appends. A null list leaves the adapter
                        // unchanged. A null bean or bad JSON throws inside the try and is only
                        // printed.
                        int offset = dspConfigListBean.getOffset();
                        List<DspConfigListBean.DspConfigBean> dspConfig = dspConfigListBean.getDspConfig();
                        if (dspConfig != null){
                            if (offset > 0){
                                eqSelectAdapter.addAll(dspConfig);
                            }else {
                                eqSelectAdapter.setList(dspConfig);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the progress bar is hidden and the current list stays as it is.
                super.onError(call, response, e);
                progressBar.setVisibility(View.GONE);
                progressBar.hide();
            }

            @Override
            public String convertSuccess(Response response) throws Exception {
                // Reads the whole body as text. It can be read only once, which is why it is done
                // here and the string is passed to onSuccess.
                return response.body().string();
            }
        });

    }

    // Loads the next page once an item ten positions before the end is attached.
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if(view.getTag() != null){
                // Tags must be Integers, which are read here as adapter positions. Any other tag
                // object would make this cast throw.
                int tag = (int) view.getTag();
                if(focusPosition < tag ){
                    focusPosition = tag;
                    if(view.getTag() != null){
                        // Only the exact position count - 10 triggers a request. With 50 items,
                        // attaching tag 40 loads offset 50. After 30 more arrive (80 items), tag
                        // 70 loads offset 80. If a page comes back empty, the count stays the same
                        // and, since focusPosition has already passed that point, no further
                        // request is made.
                        if(eqSelectAdapter.getItemCount() - 10 == tag){
                            loadData(eqSelectAdapter.getItemCount(),50);
                        }
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    @Override
    public void onItemClick(View view, List<DspConfigListBean.DspConfigBean> list, int position) {
        // Passes the tapped config to the listener, then closes the dialog.
        onEQSelectListener.onEQSelect(list.get(position));
        dismiss();
    }

    public interface OnEQSelectListener{
        void onEQSelect(DspConfigListBean.DspConfigBean item);
    }
}
