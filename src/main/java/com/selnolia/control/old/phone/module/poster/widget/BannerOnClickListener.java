/*
 * Callback for a tap on one banner page, given the tapped view and its position.
 */
package com.selnolia.control.old.phone.module.poster.widget;

import android.view.View;

public interface BannerOnClickListener {

    void onBannerClick(View view, int position);
}
