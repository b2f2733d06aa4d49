/*
 * Holds a tab row's two layouts, its text and its rounded image as public fields. They are looked
 * up once by id when the holder is created, so binding code can use them directly; an id absent
 * from the inflated layout leaves its field null.
 */
package com.selnolia.sonymusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public class TabViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout lLayout;
    public RelativeLayout rLayout;
    public TextView text;
    public RoundedImageView image;

    public TabViewHolder(View view) {
        super(view);
        this.lLayout = view.findViewById(R.id.l_layout);
        this.rLayout = view.findViewById(R.id.r_layout);
        this.text = view.findViewById(R.id.text);
        this.image = view.findViewById(R.id.image);
    }
}
