/*
 * Parses the text of one discovery datagram. The first line becomes the result code, and each
 * following "key: value" line goes into a map. toDevice builds a ZcpDevice from known keys;
 * numeric keys default to 0 when they are missing or not numbers.
 */
package com.selnolia.control.phone.client.discover;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

public class DiscoverRequest
{
	public static final String SEARCH = "SEARCH";
	public static final String ALIVE = "ALIVE";
	public static final String REPLY = "REPLY";
	public static final String JOIN = "JOIN";
	public static final String LEAVE = "LEAVE";
	public static final String ERROR = "ERROR";

	/**
	 * Replaced by the first line of the text; it stays ERROR only when reading throws.
	 */
	private String resultCode = ERROR;
	private HashMap<String, String> infos = new HashMap<String, String>();

	public DiscoverRequest(String result)
	{
		parseResults(result);
	}

	public String getResultCode()
	{
		return resultCode;
	}

	public String get(String k)
	{
		return infos.get(k);
	}

	/**
	 * Returns 0 for a missing or non-numeric value; for example, "port: abc" gives 0.
	 */
	private int getInt(String k)
	{
		String value = infos.get(k);
		if (value != null)
		{
			try
			{
				return Integer.parseInt(value);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}

	private void parseResults(String str)
	{
		try
		{
			BufferedReader reader = new BufferedReader(new StringReader(str));
			resultCode = reader.readLine(); // 首行为消息类型, 如JOIN
			while (true)
			{
				String line = reader.readLine();
				if (line == null)
				{
					break;
				}

				// Splits on the first colon, so values may contain further colons. Lines without a
				// colon are skipped, and a repeated key keeps its last value.
				int separateIndex = line.indexOf(":");
				if (separateIndex != -1)
				{
					String key = line.substring(0, separateIndex);
					String value = line.substring(Math.min(separateIndex + 2, line.length()));
					infos.put(key, value);
				}
			}

		} catch (IOException e)
		{
			resultCode = ERROR;
		}
	}

	public ZcpDevice toDevice()
	{
		ZcpDevice device = new ZcpDevice();
		device.setType(getInt("type"));
		device.setUuid(get("uuid"));
		device.setName(get("name"));
		device.setHost(get("host"));
		device.setPort(getInt("port"));
		device.setSceneCode(getInt("sceneCode"));
		device.setScene(get("scene"));
		device.setdType(getInt("dType"));
		device.setNationcode(getInt("nationcode"));
		// True only when the value parses to exactly 1.
		device.setIsNewphone(getInt("isNewphone")==1);
		return device;
	}

}
