package com.zalnorel.mylibrary.utils;

import java.lang.reflect.ParameterizedType;

/**
 * Makes an instance of a class's i-th type argument, e.g. the presenter and model of an MVP screen.
 */
public class TUtil {

    /**
     * Returns null when the class has no type arguments (raw use) or the type cannot be made.
     */
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
