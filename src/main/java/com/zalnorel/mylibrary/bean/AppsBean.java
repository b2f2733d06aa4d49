package com.zalnorel.mylibrary.bean;

/**
 * An app of the player, the payload type of the overlay-permission dialog.
 */
public class AppsBean {
}
