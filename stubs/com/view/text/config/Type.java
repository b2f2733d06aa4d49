// Stand-in for TagTextView: config.Type, what a tag shows.
package com.view.text.config;

public enum Type {
    TEXT
}
