/*
 * Parses the query part of a URI into a name-to-value map once, in the constructor, and serves
 * typed lookups from it. The text after the first '?', or the whole string when there is none, is
 * split on '&'; each pair containing '=' stores its trimmed raw name and URL-decoded value.
 * Lookups convert the stored text to the requested type and fall back to a default when the name
 * is absent or the text does not parse.
 */
package org.garrotec.tool.net;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.StringTokenizer;

public class UriParams {
	private final HashMap<String, String> params = new HashMap<String, String>();

	public UriParams(final String uri, final String encoding) {
		try {
			String url = uri;
			// A null uri throws here and is caught below, leaving the map empty.
			int i = uri.indexOf('?');
			if (i >= 0) {
				url = url.substring(i + 1);
			}
			StringTokenizer st = new StringTokenizer(url, "&");
			while (st.hasMoreTokens()) {
				String e = st.nextToken();
				int sep = e.indexOf('=');
				// Tokens without '=' are dropped and "a=" stores an empty string; a later
				// duplicate name overwrites. Example: "x?a=1&b=%20&a=2" gives a = "2", b = " ".
				if (sep >= 0) {
					String name = e.substring(0, sep).trim();
					String value;
					try {
						// URLDecoder turns '+' into a space; a bad escape such as "%zz" throws
						// IllegalArgumentException and only that pair is skipped, while an
						// unsupported encoding reaches the outer catch and ends parsing with
						// earlier pairs kept.
						value = URLDecoder.decode(e.substring(sep + 1), encoding);
					} catch (IllegalArgumentException ex) {
						ex.printStackTrace();
						continue;
					}
					if (value != null) {
						params.put(name, value);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public UriParams(final String uri) {
		this(uri, "UTF-8");
	}

	public String getString(String key) {
		return getParam(key);
	}

	public String getString(String key, String defaultValue) {
		String v = getParam(key);
		if (v != null) {
			return v;
		}
		return defaultValue;
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defaultValue) {
		String v = getParam(key);
		if (v != null) {
			try {
				// Text such as "12x" fails to parse, prints a trace and gives the default.
				return Integer.parseInt(v);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public long getLong(String key) {
		return getLong(key, 0);
	}

	public long getLong(String key, long defaultValue) {
		String v = getParam(key);
		if (v != null) {
			try {
				return Long.parseLong(v);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public float getFloat(String key) {
		return getFloat(key, 0);
	}

	public float getFloat(String key, float defaultValue) {
		String v = getParam(key);
		if (v != null) {
			try {
				return Float.valueOf(v);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public double getDouble(String key) {
		return getDouble(key, 0d);
	}

	public double getDouble(String key, double defaultValue) {
		String v = getParam(key);
		if (v != null) {
			try {
				return Double.valueOf(v);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public boolean getBool(String key) {
		String v = getParam(key);
		// Only the exact text "true" counts; getBoolean also accepts "1". Both are case-sensitive,
		// so "TRUE" is false.
		return "true".equals(v);
	}

	public boolean getBool(String key, boolean defaultValue) {
		String v = getParam(key);
		if (v != null) {
			return v.equals("true");
		}
		return defaultValue;
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String v = getParam(key);
		if (v != null) {
			return v.equals("1") || v.equals("true");
		}
		return defaultValue;
	}

	public boolean containsKey(String key) {
		return params.containsKey(key);
	}

	private String getParam(String key) {
		return params.get(key);
	}

	/**
	 * The internal map itself is returned, so changes through it affect later lookups.
	 */
	public HashMap<String, String> getParams() {
		return params;
	}
}
