/*
 * Subclasses RPMusicDetailDialogActivity without adding or overriding anything, so it behaves
 * exactly like its parent.
 */
package com.selnolia.control.phone.online.rp.activity;

public class RPMusicDetailDialogLandActivity extends RPMusicDetailDialogActivity {
}
