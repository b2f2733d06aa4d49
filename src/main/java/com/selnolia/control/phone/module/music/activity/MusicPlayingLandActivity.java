/*
 * Same now-playing page under a separate activity name, with no added behavior.
 */
package com.selnolia.control.phone.module.music.activity;

public class MusicPlayingLandActivity extends MusicPlayingActivity {
}
