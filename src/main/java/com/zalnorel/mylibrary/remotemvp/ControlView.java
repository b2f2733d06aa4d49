package com.zalnorel.mylibrary.remotemvp;

import com.zalnorel.mylibrary.appbase.IView;

/**
 * 描述：远程控制view
 */
public interface ControlView extends IView {

}
