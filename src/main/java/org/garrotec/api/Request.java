package org.garrotec.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path of an Api method (appended to the base url, or replacing it with cover), the query it
 * always sends, and a regular expression that picks the JSON out of the reply.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Request {
    String value() default "";

    boolean cover() default false;

    String defaultParams() default "";

    String filter() default "";
}
