package com.zalnorel.mylibrary.utils;

import java.util.NoSuchElementException;

/**
 * Holds a value that may be null, so that it can pass through an RxJava 2 stream (which refuses
 * null items).
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * @throws NoSuchElementException when empty
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T getIncludeNull() {
        return value;
    }
}
