/*
 * Wraps an org.json JSONObject parsed from a response string and offers key-based getters; with
 * null or unparsable input js stays null and each getter returns null, 0, false or the given
 * default. Nested arrays come back as JsonArrayResponse, and Gson maps the object or a member onto
 * Java types by reparsing JSON text.
 */
package org.garrotec.tool.net;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpResponse {
	private JSONObject js = null;

	public JsonHttpResponse(String s) {
		if (s != null) {
			try {
				js = new JSONObject(s);
			} catch (JSONException e) {
				// The trace is printed and the wrapper stays empty.
				e.printStackTrace();
			}
		}
	}

	public JsonHttpResponse(JSONObject js) {
		this.js = js;
	}

	public JsonHttpResponse getObject(String key) {
		if (js != null) {
			// Changes this wrapper in place and returns it, unlike getArray, which returns a new
			// wrapper; an absent key leaves js null.
			js = js.optJSONObject(key);
		}
		return this;
	}

	public JsonArrayResponse getArray(String key) {
		return new JsonArrayResponse(js == null ? null : js.optJSONArray(key));
	}

	public String getString(String key) {
		return js == null ? null : js.optString(key);
	}

	public String getString(String key, String defaultValue) {
		return js == null ? defaultValue : js.optString(key, defaultValue);
	}

	public int getInt(String key) {
		return js == null ? 0 : js.optInt(key);
	}

	public int getInt(String key, int defaultValue) {
		return js == null ? defaultValue : js.optInt(key, defaultValue);
	}

	public boolean getBoolean(String key) {
		return js == null ? false : js.optBoolean(key);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return js == null ? defaultValue : js.optBoolean(key, defaultValue);
	}

	public long getLong(String key) {
		return js == null ? 0l : js.optLong(key);
	}

	public long getLong(String key, long defaultValue) {
		return js == null ? defaultValue : js.optLong(key, defaultValue);
	}

	public double getDouble(String key) {
		// The explicit 0 default means a missing key gives 0, whereas JsonArrayResponse.getDouble
		// gives NaN.
		return js == null ? 0 : js.optDouble(key, 0);
	}

	public double getDouble(String key, double defaultValue) {
		return js == null ? defaultValue : js.optDouble(key, defaultValue);
	}

	public <T> T toObject(Class<T> clazz) {
		if (js != null) {
			Gson g = new Gson();
			// The whole object is serialised and reparsed into clazz.
			return g.fromJson(js.toString(), clazz);
		}
		return null;
	}

	public <T> T getObject(String key, Class<T> clazz) {
		if (js != null) {
			Gson g = new Gson();
			// optString gives the member's JSON text, or an empty string for an absent key, for
			// which Gson returns null.
			return g.fromJson(js.optString(key), clazz);
		}
		return null;
	}

	public <E> E[] toArray(String key, Class<E[]> clazz) {
		if (js != null) {
			Gson g = new Gson();
			return g.fromJson(js.optString(key), clazz);
		}
		return null;
	}

	public <E> List<E> toList(String key, Class<E[]> clazz) {
		if (js != null) {
			Gson g = new Gson();
			return Arrays.asList(g.fromJson(js.optString(key), clazz));
		}
		return null;
	}
}
