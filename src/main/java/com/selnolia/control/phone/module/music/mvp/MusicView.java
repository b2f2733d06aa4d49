/*
 * Marker annotation retained at runtime and allowed on types and methods. MusicManager passes it
 * to its base presenter.
 */
package com.selnolia.control.phone.module.music.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface MusicView {
}
