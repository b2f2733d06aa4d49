package org.garrotec.mvp.present;

import org.garrotec.mvp.async.TaskListener;

/**
 * Both methods return the proxy so calls chain, such as async().cancelLast().listen(l).load().
 * Both settings apply to the next call only.
 */
public interface AsyncPresenter<T> {

    /**
     * Listening to events
     */
    T listen(TaskListener listener);

    /**
     * Cancel the execution of the last mission
     */
    T cancelLast();

}
