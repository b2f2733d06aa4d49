/*
 * Callbacks from MethodThread: onResult and onError run on the worker thread, onCancelled on the
 * cancelling thread.
 */
package org.garrotec.mvp.async;

public interface TaskListener {

    void onResult(Object obj);

    void onError(Exception e);

    void onCancelled();

}
