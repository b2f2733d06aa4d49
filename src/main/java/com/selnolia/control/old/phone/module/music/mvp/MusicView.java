/*
 * Marker annotation kept at runtime for types and methods; MusicManager passes it to its presenter
 * base.
 */
package com.selnolia.control.old.phone.module.music.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MusicView {
}
