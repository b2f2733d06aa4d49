/*
 * Callbacks a video screen implements; STATE, STATE_STOP and info are the Message.what codes the
 * presenter's handler uses to choose among them.
 */
package com.selnolia.control.phone.module.video.mvp;

import com.selnolia.control.phone.base.IView;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;

public interface VideoView extends IView {

    int STATE = 5;

    int STATE_STOP = 6;

    int info = 7;

    void stop(String result);

    void getState(VideoStatus video);

    void getAggregationOfFile(AggregationOfFile file);

}
