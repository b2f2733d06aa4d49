/*
 * Callbacks for server devices joining or leaving, delivered through DiscoverManager's handler.
 */
package com.selnolia.control.old.phone.client.discover;

import com.zalnorel.mylibrary.bean.ZcpDevice;

public interface DiscoveryListener {

	/**
	 * 发现新的服务端设备
	 */
	void onDeviceAdded(ZcpDevice device);

	/**
	 * 服务端设备已退出
	 */
	void onDeviceRemoved(ZcpDevice device);
}
