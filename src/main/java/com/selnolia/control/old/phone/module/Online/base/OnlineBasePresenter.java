package com.selnolia.control.old.phone.module.Online.base;

import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.selnolia.control.old.phone.module.setting.base.BasePresenter;

/**
 * Base of the online presenters: the setting screens' presenter base, with the view bound to an
 * OnlineBaseView.
 */
public abstract class OnlineBasePresenter<T extends OnlineBaseView, E extends BaseModel> extends BasePresenter<T, E> {
}
