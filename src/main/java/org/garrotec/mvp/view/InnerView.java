package org.garrotec.mvp.view;

/**
 * Marks the fragment as an internal view<br>
 *     标记为内部视图
 */

public @interface InnerView {
}
