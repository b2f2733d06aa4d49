/*
 * Single-callback contract asking an implementer to reload its data.
 */
package com.selnolia.control.phone.module.setting.base;

public interface ObserveInerface {

	void refreshData();
}
