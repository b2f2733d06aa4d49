/*
 * Parses one discovery message: the first line becomes the result code, and each later line
 * holding a colon is split into a key and a value. toDevice maps those values onto a ZcpDevice.
 * DiscoverManager both writes and reads this layout.
 */
package com.selnolia.control.old.phone.client.discover;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

public class DiscoverRequest {
    public static final String JOIN = "JOIN"; // 加入
    public static final String LEAVE = "LEAVE"; // 退出
    public static final String SEARCH = "SEARCH"; // 查询设备
    public static final String ALIVE = "ALIVE";
    public static final String REPLY = "REPLY";
    public static final String ERROR = "ERROR"; // 异常

    private String resultCode = ERROR;
    private HashMap<String, String> infos = new HashMap<>();

    public DiscoverRequest(String result) {
        parseResults(result);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String get(String key) {
        return infos.get(key);
    }

    /**
     * A missing or unparsable value yields 0, e.g. "port: abc" gives 0.
     */
    private int getInt(String key) {
        String value = infos.get(key);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    private void parseResults(String result) {
        try {
            BufferedReader bufReader = new BufferedReader(new StringReader(result));
            String line;
            // For an empty message readLine returns null, so resultCode becomes null.
            resultCode = bufReader.readLine();
            while ((line = bufReader.readLine()) != null) {
                int splitPoint = line.indexOf(":");
                if (splitPoint != -1) {
                    // Splits at the first colon and skips the two characters of ": ", so "port:
                    // 18239" gives key "port" and value "18239"; Math.min keeps "name:" in range
                    // as an empty value. A repeated key keeps its last value.
                    infos.put(line.substring(0, splitPoint), line.substring(Math.min(splitPoint + 2/* ": "长度是2 */, line.length())));
                }
            }

        } catch (IOException e) {
            resultCode = ERROR;
        }
    }

    /**
     * Strings absent from the message stay null and numbers become 0.
     */
    public ZcpDevice toDevice() {
        ZcpDevice d = new ZcpDevice();
        d.setType(getInt("type"));
        d.setUuid(get("uuid"));
        d.setName(get("name"));
        d.setHost(get("host"));
        d.setPort(getInt("port"));
        d.setSceneCode(getInt("sceneCode"));
        d.setScene(get("scene"));
        return d;
    }

}
