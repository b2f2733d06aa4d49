/*
 * Declares an empty class in the adapter package, with no fields or methods.
 */
package com.selnolia.kkbox.adapter;

public class BoxNavigationAdapter {}
