package com.selnolia.control.phone.module.music.phoneserver.bean;

/**
 * Reply of playControlDeviceMusic; the caller only takes note that it arrived.
 */
public class PlayMusicModel {
}
