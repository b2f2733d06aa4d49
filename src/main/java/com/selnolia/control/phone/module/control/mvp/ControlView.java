/*
 * Marker view type for the control presenter, adding nothing to IView.
 */
package com.selnolia.control.phone.module.control.mvp;

import com.selnolia.control.phone.base.IView;

public interface ControlView extends IView {
}
