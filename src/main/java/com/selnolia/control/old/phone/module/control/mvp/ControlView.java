/*
 * View contract for the control screen; it adds nothing to IView.
 */
package com.selnolia.control.old.phone.module.control.mvp;

import com.selnolia.control.old.phone.base.IView;

public interface ControlView extends IView {

}
