/*
 * Shows a help PDF downloaded over HTTP, with a progress indicator until it loads. The intent's
 * "type" extra picks the document: 0 or a missing extra gives the general DSP one, and any other
 * value gives the FIR one. The download runs on a shared thread pool, and all view updates are
 * posted back to the UI thread through pdfView.post. onNewIntent loads again with the new intent,
 * and onDestroy recycles the PDF view.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityDspHelpBinding;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DspHelpActivity extends DspBaseActivity {

    private ActivityDspHelpBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayout() {
        binding = ActivityDspHelpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Loads again with the new intent, so a changed "type" shows the other document.
        loadPdf(intent);
    }

    @Override
    public void initView() {
        binding.titleLayout.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadPdf(getIntent());
    }

    private void loadPdf(Intent intent) {
        int type = intent.getIntExtra("type", 0);

        binding.titleLayout.titleText.setText(R.string.help);
        // The current time is added as a query value, so the URL differs on every call and no
        // cached response for an earlier URL is reused.
        String url = type == 0 ? ("https://docs.vendor.example/dmp/instruction/DSP.pdf?t=" + System.currentTimeMillis()) : ("https://docs.vendor.example/dmp/instruction/DSP_FIR.pdf?t=" + System.currentTimeMillis());

        binding.progress.show();
        binding.progress.setVisibility(View.VISIBLE);

        // Android does not allow network access on the main thread, so the connection is opened on
        // the pool thread.
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL netUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) netUrl.openConnection();
                    // An HTTP error status or a failed connection raises an IOException here and
                    // goes to the catch path below.
                    final InputStream input = conn.getInputStream();
                    // The open stream is handed to the PDF view on the UI thread, and the PDF
                    // library reads it from there.
                    binding.pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                    binding.pdfView.fromStream(input)
                            .enableSwipe(true) // 支持滑动切换页面
                            .swipeHorizontal(false) // 支持上下滚动
                            .enableDoubletap(true) // 支持双击放大缩小
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    // The progress indicator is hidden only after loading
                                    // completes, and the call is posted so that it runs on the UI
                                    // thread.
                                    binding.pdfView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.progress.hide();
                                            binding.progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }) // 在资源加载完成后执行
                            .defaultPage(0) // 设置默认第一页
                            .load();
                        }
                    });

                } catch (IOException e) {
                    // On an IOException the progress indicator is hidden on the UI thread and the
                    // user is told.
                    e.printStackTrace();
                    binding.pdfView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.progress.hide();
                            binding.progress.setVisibility(View.GONE);
                            Toast.makeText(DspHelpActivity.this, R.string.load_fail, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PDF view's rendering resources after the superclass teardown.
        binding.pdfView.recycle();
    }
}
