package org.garrotec.tool.itf;

/**
 * Reads one value out of an item, e.g. the name to join in Toolc.toString.
 */
public interface ValueGetter<T> {
    Object getValue(T value);
}
