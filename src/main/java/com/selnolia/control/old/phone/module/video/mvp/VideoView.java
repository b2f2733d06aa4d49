/*
 * Callback interface that VideoPresenter's handler calls; STATE, STATE_STOP and info are the
 * message codes that route each result to its method.
 */
package com.selnolia.control.old.phone.module.video.mvp;

import com.selnolia.control.old.phone.base.IView;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;

public interface VideoView extends IView {
    int STATE = 5;
    int STATE_STOP = 6;
    int info = 7;

    void getState(VideoStatus videoStatus);

    void stop(String status);

    void getAggregationOfFile(AggregationOfFile aggregation);

}
