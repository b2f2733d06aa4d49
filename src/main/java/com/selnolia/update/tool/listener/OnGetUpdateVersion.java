package com.selnolia.update.tool.listener;

/**
 * 监听获取到服务器的版本
 */
public interface OnGetUpdateVersion {

	/**
	 * @param verison
	 *            服务器上该频道最新版本号
	 */
	void updateVewsion(String verison);
}
