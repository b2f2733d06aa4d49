/*
 * Runtime-visible marker that flags receiver methods for the presenter to find by reflection.
 */
package com.selnolia.control.phone.module.poster.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface IPosterView {
}
