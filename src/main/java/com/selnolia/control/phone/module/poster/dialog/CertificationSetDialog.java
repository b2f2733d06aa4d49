/*
 * Shows certification levels sorted by their order value and lets the user pick one, updating the
 * meaning text below the list as they go. When OK is pressed, the picked entry goes to an
 * OnCertificationListener. The constructor sorts the caller's list and sets up the adapter, and
 * onCreate binds the views to it. Item clicks and the OK button both work through the adapter's
 * selection.
 */
package com.selnolia.control.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.poster.adapter.CertificationAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 家庭模式分级设置对话框
 */
public class CertificationSetDialog extends Dialog implements
        BaseRecyclerAdapter.OnItemClickListener<ChildrenLockInfo.CertificationInfo>, View.OnClickListener {
    private TextView mMeaningTxt;
    private OnCertificationListener mOnCertificationListener;
    private CertificationAdapter mAdapter;

    public CertificationSetDialog(Context context, List<ChildrenLockInfo.CertificationInfo> certifications,
                                  int order) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_certification_set);
        // Collections.sort reorders the caller's own list in place into ascending getOrder, so
        // orders 3, 1, 2 become 1, 2, 3. The adapter then shows and indexes items in that order.
        Collections.sort(certifications, new Comparator<ChildrenLockInfo.CertificationInfo>() {
            @Override
            public int compare(ChildrenLockInfo.CertificationInfo o1, ChildrenLockInfo.CertificationInfo o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });
        mAdapter = new CertificationAdapter(certifications);
        // The caller's current order reaches the adapter before onCreate asks it for a selection
        // to prefill the meaning text.
        mAdapter.setOrder(order);
        mAdapter.setOnItemClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    public void setOnCertificationListener(OnCertificationListener onCertificationListener) {
        mOnCertificationListener = onCertificationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMeaningTxt = findViewById(R.id.meaning);
        // A getSelection of -1 is treated as no selection, which leaves the meaning text as the
        // layout defines it.
        if (mAdapter.getSelection() != -1) {
            mMeaningTxt.setText(mAdapter.getItem(mAdapter.getSelection()).getMeaning());
        }

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View v, List<ChildrenLockInfo.CertificationInfo> list, int position) {
        // mMeaningTxt is assigned only in onCreate, which is also where the adapter is attached to
        // the list, so no click can arrive before it is set.
        mMeaningTxt.setText(list.get(position).getMeaning());
        mAdapter.select(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnCertificationListener != null) {
            int selection = mAdapter.getSelection();
            // The range check skips the callback when nothing is selected (-1) or the index lies
            // past the list. The dialog closes either way.
            if (selection >= 0 && selection < mAdapter.getItemCount()) {
                mOnCertificationListener.onCertification(mAdapter.getItem(selection));
            }
        }
        dismiss();
    }

    public interface OnCertificationListener {
        void onCertification(ChildrenLockInfo.CertificationInfo certificationInfo);
    }
}
