/*
 * Shows a help manual as a PDF that is downloaded each time it is displayed. The integer passed to
 * newInstance picks which of two documents is fetched. The download runs on a pool thread, and the
 * stream is then handed to the PDF view on the UI thread. A progress indicator stays visible until
 * the document loads, or until the request fails and a toast is shown. Loading starts when the
 * view is created and again each time the fragment is shown after being hidden.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentDspHelpBinding;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 帮助fragment
 */
public class DspHelpFragment extends DspBaseFragment {

    private FragmentDspHelpBinding binding;

    /**
     * typeFir is stored under "type"; loadPdf selects the general DSP manual for 0 and the FIR
     * manual for any other value.
     */
    public static DspHelpFragment newInstance(int typeFir) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",typeFir);
        DspHelpFragment fragment = new DspHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initView runs, because initView and loadPdf use its
        // views.
        binding = FragmentDspHelpBinding.inflate(inflater, container, false);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = (BasePresenter) TUtil.getT(this, 0);
        mModel = (BaseModel) TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        initPresenter();
        initView();
        return binding.getRoot();
    }

    @Override
    protected Integer getLayoutId() {
        return 0;
    }

    private void loadPdf(Bundle bundle){
        // A missing "type" entry defaults to 0, which selects the general manual.
        int  type = bundle.getInt("type",0);
        binding.titleLayout.titleText.setText(R.string.help);
        // The current time in milliseconds is appended as a query parameter, so every load
        // requests a distinct URL.
        String url = type==0?"https://manuals.example/dmp/instruction/DSP.pdf?t="+System.currentTimeMillis():
                "https://manuals.example/dmp/instruction/DSP_FIR.pdf?t="+System.currentTimeMillis();
        binding.progress.show();
        binding.progress.setVisibility(View.VISIBLE);
        // The connection is opened off the main thread, because Android rejects network access on
        // the UI thread.
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL mPdfUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) mPdfUrl.openConnection();
                    final InputStream input = connection.getInputStream();
                    // The PDF view must be configured on the UI thread, so the open stream is
                    // posted to it, and the pages are read from that stream.
                    binding.pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                    binding.pdfView.fromStream(input)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    binding.pdfView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progress.hide();
                                            binding.progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            })
                            .defaultPage(0)
                            .load();
                        }
                    });
                } catch (IOException e) {
                    // The progress indicator is hidden on the UI thread and the user is told.
                    e.printStackTrace();
                    binding.pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.progress.hide();
                            binding.progress.setVisibility(View.GONE);
                            Toast.makeText(binding.getRoot().getContext(), R.string.load_fail, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.titleLayout.titleBack.setOnClickListener(view -> {
            remove();
        });

        Bundle bundle = getArguments();
        loadPdf(bundle);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Each time the fragment becomes visible again, the document is downloaded and loaded anew.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            Bundle bundle = getArguments();
            loadPdf(bundle);
        }
    }
}
