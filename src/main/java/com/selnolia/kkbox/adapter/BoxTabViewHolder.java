/*
 * Keeps a tab row's text, image, optional count and optional container views, looked up once when
 * the row is created. num and rLayout stay null when the inflated layout lacks those ids, so code
 * reading these public fields must check them.
 */
package com.selnolia.kkbox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.R;

public class BoxTabViewHolder extends RecyclerView.ViewHolder {
    public TextView text;
    public  ImageView image;
    public RelativeLayout rLayout;
    public TextView num;

    public BoxTabViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        if (null != itemView.findViewById(R.id.num)){
            num = itemView.findViewById(R.id.num);
        }
        image = itemView.findViewById(R.id.image);
        if (null != itemView.findViewById(R.id.r_layout)) {
            rLayout = itemView.findViewById(R.id.r_layout);
        }
    }
}
