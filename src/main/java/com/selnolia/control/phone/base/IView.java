/*
 * Contract for views: onMessage receives an integer message code.
 */
package com.selnolia.control.phone.base;

public interface IView {
    void onMessage(int msg);
}
