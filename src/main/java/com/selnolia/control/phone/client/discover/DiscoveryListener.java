package com.selnolia.control.phone.client.discover;

import com.zalnorel.mylibrary.bean.ZcpDevice;

/**
 * 发现设备监听
 * 
 */
public interface DiscoveryListener
{
	/**
	 * 当添加了设备时
	 * 
	 * @param device 添加的设备
	 */
	void onDeviceAdded(ZcpDevice device);

	/**
	 * 当移除了设备时
	 * 
	 * @param device 移除的设备
	 */
	void onDeviceRemoved(ZcpDevice device);
}
