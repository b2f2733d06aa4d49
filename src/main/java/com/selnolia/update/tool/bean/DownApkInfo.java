/*
 * Mutable holder for the progress of an APK download. The percent is an int, while speed, total
 * size and downloaded size are stored as preformatted strings with their units. The defaults
 * describe a download that has not started, so a view can show it before any update arrives.
 */
package com.selnolia.update.tool.bean;

public class DownApkInfo {

	/**
	 * 下载的百分比
	 */
	int downPercent = 0;
	/**
	 * 网络速度
	 */
	String dwonSpeed = "0 KB/s";
	/**
	 * 文件总大小
	 */
	String totalSize = "0 MB";
	/**
	 * 已下载文件的大小
	 */
	String downSize = "0 KB";

	@Override
	public String toString() {
		return "DownApkInfo [downPercent=" + downPercent + ", dwonSpeed="
				+ dwonSpeed + ", totalSize=" + totalSize + ", dwonSize="
				+ downSize + "]";
	}

	public DownApkInfo() {
		super();
	}

	/**
	 * 获取下载的百分比
	 * 
	 * @return
	 */
	public int getDownPercent() {
		return downPercent;
	}

	/**
	 * 设置下载的百分比
	 * 
	 * @param downPercent
	 */
	public void setDownPercent(int downPercent) {
		// No range check is made, so values outside 0 to 100 are stored as given.
		this.downPercent = downPercent;
	}

	/**
	 * 获取网络下载速度
	 * 
	 * @return
	 */
	public String getDwonSpeed() {
		return dwonSpeed;
	}

	/**
	 * 设置网络下载速度
	 * 
	 * @param dwonSpeed
	 *            网络下载速度
	 */
	public void setDwonSpeed(String dwonSpeed) {
		// The text is stored as given with no parsing, so callers must supply it already formatted
		// with its unit.
		this.dwonSpeed = dwonSpeed;
	}

	/**
	 * 获取文件的总大小
	 * 
	 * @return
	 */
	public String getTotalSize() {
		return totalSize;
	}

	/**
	 * 设置文件的总大小
	 * 
	 * @param totalSize
	 */
	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * 获取已经下载文件的大小
	 * 
	 * @return
	 */
	public String getDownSize() {
		return downSize;
	}

	/**
	 * 设置已经下载文件的大小
	 * 
	 * @param downSize
	 */
	public void setDownSize(String downSize) {
		this.downSize = downSize;
	}

}
