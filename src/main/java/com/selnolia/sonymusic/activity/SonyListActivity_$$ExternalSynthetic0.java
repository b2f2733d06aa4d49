/*
 * Declares an empty public class with no fields or methods.
 */
package com.selnolia.sonymusic.activity;

public class SonyListActivity_$$ExternalSynthetic0 {
}
