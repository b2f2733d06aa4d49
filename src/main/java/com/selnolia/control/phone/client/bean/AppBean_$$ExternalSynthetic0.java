/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.selnolia.control.phone.client.bean;

public class AppBean_$$ExternalSynthetic0 {
}
