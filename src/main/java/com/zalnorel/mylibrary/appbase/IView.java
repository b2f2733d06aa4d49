/*
 * View contract in which a view receives integer message codes through onMessage.
 */
package com.zalnorel.mylibrary.appbase;

public interface IView {

    void onMessage(int message);

}
