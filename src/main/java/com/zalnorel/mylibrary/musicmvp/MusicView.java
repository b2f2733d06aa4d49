/*
 * Runtime-retained marker annotation with no members, placeable on types and methods.
 */
package com.zalnorel.mylibrary.musicmvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MusicView {
}
