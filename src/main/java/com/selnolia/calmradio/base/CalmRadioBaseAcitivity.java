/*
 * Base activity that builds one toast builder with text size 16 in onCreate and shares it between
 * both toast overloads. It also offers layout helpers for grid item width and tablet detection.
 */
package com.selnolia.calmradio.base;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.tool.OrientationUtil;

import org.garrotec.tool.others.SelnoliaToast;

public abstract class CalmRadioBaseAcitivity extends BaseActivity {
    private SelnoliaToast.Build toast;

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toast = new SelnoliaToast.Build(this).setTextSize(16);
    }

    @Override
    public void toast(int resId) {
        toast.setMessage(resId).show();
    }

    @Override
    public void toast(String msg) {
        toast.setMessage(msg).show();
    }

    public int getItemWidth(RecyclerView recyclerView, int spanCount) {
        // Integer division of the measured width, for example 1080 px over 4 spans gives 270; the
        // width is 0 before the RecyclerView has been measured.
        return recyclerView.getMeasuredWidth() / spanCount;
    }

    public boolean isPad() {
        try {
            // Counts as a tablet when OrientationUtil.getPhoneSize returns more than 7; any
            // exception yields false.
            return OrientationUtil.getPhoneSize(this) > 7;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
