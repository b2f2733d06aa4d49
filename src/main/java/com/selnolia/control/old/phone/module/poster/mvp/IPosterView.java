/*
 * Marker annotation for types and methods with no elements, kept at runtime.
 */
package com.selnolia.control.old.phone.module.poster.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface IPosterView {
}
