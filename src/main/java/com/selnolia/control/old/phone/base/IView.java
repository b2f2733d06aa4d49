/*
 * Callback through which a view receives an integer message code.
 */
package com.selnolia.control.old.phone.base;

public interface IView {

    void onMessage(int what);

}
