/*
 * Dialog for choosing one certification from a list. The list is sorted by each item's order value
 * and handed to an adapter together with the currently set order. Tapping a row selects it and
 * shows that item's meaning text. OK passes the selected item to the registered listener, if there
 * is one, and always closes the dialog.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.poster.adapter.CertificationAdapter;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CertificationSetDialog extends Dialog
        implements BaseRecyclerAdapter.OnItemClickListener<ChildrenLockInfo.CertificationInfo>,
        View.OnClickListener {
    private TextView mMeaningTxt;
    private CertificationAdapter mAdapter;
    private OnCertificationListener mOnCertificationListener;

    public CertificationSetDialog(Context context, List<ChildrenLockInfo.CertificationInfo> certifications, int order) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_certification_set);
        // Sorts the caller's list in place, ascending by getOrder(), so the caller sees the new
        // ordering too.
        Collections.sort(certifications, new Comparator<ChildrenLockInfo.CertificationInfo>() {
            @Override
            public int compare(ChildrenLockInfo.CertificationInfo o1, ChildrenLockInfo.CertificationInfo o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });
        mAdapter = new CertificationAdapter(certifications);
        mAdapter.setOrder(order);
        mAdapter.setOnItemClickListener(this);
        // Can be wired in the constructor because setContentView has already inflated the layout.
        findViewById(R.id.ok).setOnClickListener(this);
    }

    public void setOnCertificationListener(OnCertificationListener listener) {
        this.mOnCertificationListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMeaningTxt is only assigned here, so onItemClick depends on onCreate having run first.
        mMeaningTxt = findViewById(R.id.meaning);
        // -1 means the adapter has no selection, and the meaning text then stays at its layout
        // default.
        if (mAdapter.getSelection() != -1) {
            mMeaningTxt.setText(mAdapter.getItem(mAdapter.getSelection()).getMeaning());
        }
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, List<ChildrenLockInfo.CertificationInfo> list, int position) {
        mMeaningTxt.setText(list.get(position).getMeaning());
        mAdapter.select(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnCertificationListener != null) {
            int selection = mAdapter.getSelection();
            // Guards against no selection (-1) or a stale index. In that case the listener is not
            // called, but the dialog still dismisses.
            if (selection >= 0 && selection < mAdapter.getItemCount()) {
                mOnCertificationListener.onCertification(mAdapter.getItem(selection));
            }
        }
        dismiss();
    }

    public interface OnCertificationListener {
        void onCertification(ChildrenLockInfo.CertificationInfo certification);
    }
}
