/*
 * Read at runtime by PresenterInvocationHandler: cancelLast true cancels the same method's running
 * tasks before each new call.
 */
package org.garrotec.mvp.async;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Async {

    /**
     * 取消之前执行的任务
     */
    boolean cancelLast() default false;

}
