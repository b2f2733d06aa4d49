/*
 * Builds and sends one HTTP request through OkHttp with a fluent interface. Setters collect
 * headers into an OkHttp Request.Builder, plus query parameters, form fields or an explicit body,
 * charsets and timeouts. get() or post() then assembles the URL with buildUrl() and passes the
 * request to request(), which creates a fresh client, runs the call synchronously and returns the
 * body text. Failures come back as a null string rather than an exception, and the JSON helpers
 * wrap that string in JsonHttpResponse or JsonArrayResponse, which handle null.
 */
package org.garrotec.tool.net;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Timeouts default to 20 and are applied as seconds; requestCharset defaults to UTF-8 and only
 * encodes query values; a null responseCharset leaves body decoding to OkHttp's charset from the
 * content type.
 */
public class HttpRequestBuilder {

	/**
	 * okhttp 的 请求工具
	 */
	private Request.Builder builder = new Request.Builder();
	/**
	 * 存储请求参数
	 */
	private Map<String, String> params = new HashMap<String, String>();
	/**
	 * 存储请求form表单参数
	 */
	private Map<String, String> datas = new HashMap<String, String>();
	/**
	 * 请求body
	 */
	private RequestBody body = null;
	/**
	 * 请求 url 地址
	 */
	private String baseUrl;
	/**
	 * 请求使用字符编码
	 */
	private String requestCharset = "UTF-8";
	/**
	 * 响应使用字符编码
	 */
	private String responseCharset = null;
	/**
	 * 请求读取超时时间
	 */
	private long readTimeout = 20;
	/**
	 * 请求写入超时时间
	 */
	private long writeTimeout = 20;
	/**
	 * 请求连接超时时间
	 */
	private long connectTimeout = 20;

	/**
	 * 构造函数
	 * 
	 * @param url        请求 url 地址
	 */
	private HttpRequestBuilder(String url) {
		this.baseUrl = url;
	}

	/**
	 * 静态工厂函数，获取请求构造器
	 * 
	 * @param url
	 * @return
	 */
	public static HttpRequestBuilder builder(String url) {
		return new HttpRequestBuilder(url);
	}

	/**
	 * 增加请求头属性
	 * 
	 * @param key
	 * @param value 
	 * @return
	 */
	public HttpRequestBuilder addHeader(String key, Object value) {
		// OkHttp's addHeader appends, so a repeated key sends several values; String.valueOf turns
		// a null value into "null".
		builder.addHeader(key, String.valueOf(value));
		return this;
	}

	/**
	 * 增加请求get参数
	 * 
	 * @param key
	 * @param value 
	 * @return
	 */
	public HttpRequestBuilder addParam(String key, Object value) {
		// Kept in a HashMap, so a repeated key keeps only the last value and query order is
		// unspecified.
		params.put(key, String.valueOf(value));
		return this;
	}

	/**
	 * 增加post请求参数
	 * 
	 * @param key
	 * @param value 
	 * @return
	 */
	public HttpRequestBuilder addData(String key, Object value) {
		// Read only by post(), and only when no body has been set.
		datas.put(key, String.valueOf(value));
		return this;
	}

	/**
	 * 设置请求读取超时时间
	 * 
	 * @param timeout 
	 * @return
	 */
	public HttpRequestBuilder setReadTimeout(long timeout) {
		this.readTimeout = timeout;
		return this;
	}

	/**
	 * 设置请求写入超时时间
	 * 
	 * @param timeout 
	 * @return
	 */
	public HttpRequestBuilder setWriteTimeout(long timeout) {
		this.writeTimeout = timeout;
		return this;
	}

	/**
	 * 设置请求连接超时时间
	 * 
	 * @param timeout 
	 * @return
	 */
	public HttpRequestBuilder setConnectTimeout(long timeout) {
		this.connectTimeout = timeout;
		return this;
	}

	/**
	 * 设置请求字符编码
	 * 
	 * @param charset 
	 * @return
	 */
	public HttpRequestBuilder setRequestCharset(String charset) {
		this.requestCharset = charset;
		return this;
	}

	/**
	 * 设置响应字符编码
	 * 
	 * @param charset
	 * @return
	 */
	public HttpRequestBuilder setResponseCharset(String charset) {
		this.responseCharset = charset;
		return this;
	}

	/**
	 * 设置请求body直接为json串
	 * 
	 * @param json
	 * @return
	 */
	public HttpRequestBuilder setJsonBody(String json) {
		// The charset is fixed to UTF-8 whatever requestCharset says; this and setBody replace
		// each other, the last call winning.
		this.body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
		return this;
	}

	/**
	 * 设置请求body
	 * 
	 * @param body
	 * @return
	 */
	public HttpRequestBuilder setBody(RequestBody body) {
		this.body = body;
		return this;
	}

	/**
	 * 发送get请求，参数按请求字符编码进行编码
	 * 
	 * @return
	 */
	public String get() {
		try {
			// Headers added earlier are already on the builder. An unsupported responseCharset
			// raises UnsupportedEncodingException, an IOException, so it also ends here as null.
			return request(builder.url(buildUrl()).build());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * post发送请求，未设置body时使用form表单参数
	 * 
	 * @return
	 */
	public String post() {
		try {
			RequestBody body = this.body;
			// With no explicit body the form is built from datas; with no fields either, an empty
			// form body is still posted.
			if (body == null) {
				FormBody.Builder builder = new FormBody.Builder();
				if (!datas.isEmpty()) {
					for (Map.Entry<String, String> entry : datas.entrySet()) {
						builder.add(entry.getKey(), entry.getValue());
					}
				}
				body = builder.build();
			}
			// this.builder is the field; the local builder above only built the form.
			return request(this.builder.url(buildUrl()).post(body).build());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 构造请求的url地址
	 * 
	 * @return
	 */
	private String buildUrl() {
		// Keys are appended as given and values encoded with requestCharset. Example: base "/s"
		// with q = "a b" gives "/s?q=a+b", since URLEncoder writes a space as '+'.
		StringBuilder sb = new StringBuilder(baseUrl);
		if (!params.isEmpty()) {
			sb.append("?");
			try {
				boolean f = true;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (f) {
						f = false;
					} else {
						sb.append("&");
					}
					sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), requestCharset));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * 将响应体解析成 json 对象
	 * 
	 * @return
	 */
	public JsonHttpResponse getRespose() {
		// When get() returns null the wrapper holds nothing and its getters return defaults.
		return new JsonHttpResponse(get());
	}

	/**
	 * 将响应体解析成 json 对象
	 * 
	 * @return
	 */
	public JsonHttpResponse postRespose() {
		return new JsonHttpResponse(post());
	}

	/**
	 * 将响应体解析成 json 数组对象
	 * 
	 * @return
	 */
	public JsonArrayResponse getArrayRespose() {
		return new JsonArrayResponse(get());
	}

	/**
	 * 将响应体解析成 json 数组对象
	 * 
	 * @return
	 */
	public JsonArrayResponse postArrayRespose() {
		return new JsonArrayResponse(post());
	}

	/**
	 * 执行请求
	 * 
	 * @param request
	 * @return
	 * @throws IOException
	 */
	private String request(Request request) throws IOException {
		// A new client per call, with the timeouts in seconds and a pool keeping up to 5 idle
		// connections for 1 second.
		OkHttpClient client = new OkHttpClient.Builder().readTimeout(readTimeout, TimeUnit.SECONDS)
				.writeTimeout(writeTimeout, TimeUnit.SECONDS).connectTimeout(connectTimeout, TimeUnit.SECONDS)
				.connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS)).build();
		// Try-with-resources closes the response and its body even when reading fails.
		try (Response resp = client.newCall(request).execute()) {
			// Non-2xx responses and missing bodies return null, indistinguishable from failures.
			if (resp.isSuccessful()) {
				ResponseBody body = resp.body();
				if (body != null) {
					return this.responseCharset == null ? body.string() : new String(body.bytes(), this.responseCharset);
				}
			}
			return null;
		}
	}
}
