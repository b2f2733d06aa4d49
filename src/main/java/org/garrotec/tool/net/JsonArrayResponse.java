/*
 * Wraps an org.json JSONArray parsed from a response string and offers index-based getters that
 * don't fail on a missing array: when the input was null or unparsable, js stays null and each
 * getter returns null, 0, false or the given default. Nested objects come back wrapped in
 * JsonHttpResponse, and Gson maps the array or an element onto Java types by reparsing its JSON
 * text.
 */
package org.garrotec.tool.net;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayResponse {
	private JSONArray js = null;

	public JsonArrayResponse(String s) {
		if (s != null) {
			try {
				js = new JSONArray(s);
			} catch (JSONException e) {
				// The trace is printed and the wrapper stays empty.
				e.printStackTrace();
			}
		}
	}

	public JsonArrayResponse(JSONArray js) {
		this.js = js;
	}

	public JsonHttpResponse getObject(int index) {
		return new JsonHttpResponse(js == null ? null : js.optJSONObject(index));
	}
	
	/**
	 * Unlike getObject, this changes the wrapper in place: js becomes the nested array at index,
	 * or null if there is none, and this is returned, so other references to it see the change.
	 */
	public JsonArrayResponse getArray(int index) {
		if(js != null) {
			js = js.optJSONArray(index);
		}
		return this;
	}

	public String getString(int index) {
		return js == null ? null : js.optString(index);
	}

	public String getString(int index, String defaultValue) {
		return js == null ? defaultValue : js.optString(index, defaultValue);
	}

	public int getInt(int index) {
		return js == null ? 0 : js.optInt(index);
	}

	public int getInt(int index, int defaultValue) {
		return js == null ? defaultValue : js.optInt(index, defaultValue);
	}

	public boolean getBoolean(int index) {
		return js == null ? false : js.optBoolean(index);
	}

	public boolean getBoolean(int index, boolean defaultValue) {
		return js == null ? defaultValue : js.optBoolean(index, defaultValue);
	}

	public long getLong(int index) {
		return js == null ? 0l : js.optLong(index);
	}

	public long getLong(int index, long defaultValue) {
		return js == null ? defaultValue : js.optLong(index, defaultValue);
	}

	public double getDouble(int index) {
		// org.json's optDouble gives NaN for a missing or non-numeric element; 0 comes only when
		// no array is held.
		return js == null ? 0 : js.optDouble(index);
	}

	public double getDouble(int index, double defaultValue) {
		return js == null ? defaultValue : js.optDouble(index, defaultValue);
	}

	public <E> E[] toArray(Class<E[]> clazz) {
		if (js != null) {
			Gson g = new Gson();
			// clazz names the array type, such as String[].class; the whole array is serialised
			// and reparsed.
			return g.fromJson(js.toString(), clazz);
		}
		return null;
	}

	public <E> List<E> toList(Class<E[]> clazz) {
		return js == null ? null : Arrays.asList(new Gson().fromJson(js.toString(), clazz));
	}

	public <T> T getObject(int index, Class<T> clazz) {
		if (js != null) {
			Gson g = new Gson();
			// optString yields the element's JSON text, or an empty string for an absent index,
			// for which Gson returns null.
			return g.fromJson(js.optString(index), clazz);
		}
		return null;
	}

	public <E> E[] toArray(int index, Class<E[]> clazz) {
		if (js != null) {
			Gson g = new Gson();
			return g.fromJson(js.optString(index), clazz);
		}
		return null;
	}

	public <E> List<E> toList(int index, Class<E[]> clazz) {
		return js == null ? null : Arrays.asList(new Gson().fromJson(js.optString(index), clazz));
	}
}
