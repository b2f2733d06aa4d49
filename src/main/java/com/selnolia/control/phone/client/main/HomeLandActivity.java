/*
 * Subclasses HomeActivity unchanged, giving CaptureActivity a separate target when
 * getOrientation() is false.
 */
package com.selnolia.control.phone.client.main;

public class HomeLandActivity extends HomeActivity {
}
