/*
 * Subclass of BrowseActivity with no extra code; FileBrowse launches it when the orientation check
 * returns false.
 */
package com.selnolia.control.file.browse;

public class BrowseLandActivity extends BrowseActivity {
}
