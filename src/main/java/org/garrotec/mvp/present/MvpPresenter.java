/*
 * Source retention drops this type annotation after compilation, so only source-level tools such
 * as annotation processors can read its values.
 */
package org.garrotec.mvp.present;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface MvpPresenter {

    String view() default "";

    String value() default "";
}
