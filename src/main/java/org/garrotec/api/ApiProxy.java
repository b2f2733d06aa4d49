/*
 * Turns interfaces annotated with Api into dynamic proxies whose methods become HTTP GET calls.
 * getApi uses the Api value as the base URL and installs an ApiProxy as handler. Each call then
 * goes through invoke, which takes one of two paths. It may build a query URL from the Request
 * annotation and the Param arguments, fetch it through the ApiRequest, optionally narrow the body
 * with a regex, and parse it with Gson into the method's generic return type. When the return type
 * is itself an Api interface, it instead returns a child proxy that extends this base URL and
 * shares the same ApiRequest.
 */
package org.garrotec.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garrotec.tool.Toolc;

public class ApiProxy implements InvocationHandler , ApiRequest{

    private String url;
    private ApiRequest apiRequest;

    public ApiProxy(String url){
        this(url, null);
    }

    public ApiProxy(String url, ApiRequest apiRequest){
        // With no ApiRequest given, the proxy is its own fetcher, so every fetch falls to httpGet
        // below.
        this.apiRequest = apiRequest == null ? this : apiRequest;
        this.url = url;
    }

    public static <A> A getApi(Class<A> type) {
        return getApi(type, null);
    }

    public static <A> A getApi(Class<A> type, ApiRequest apiRequest) {
        Api api = type.getAnnotation(Api.class);
        if(api == null){
            throw new RuntimeException("Only support classes annotated with Api");
        }
        return type.cast(Proxy.newProxyInstance(
                ApiProxy.class.getClassLoader(),
                new Class[]{type}, new ApiProxy(api.value(), apiRequest)));
    }

    @Override
    public String httpGet(String url) {
        return Toolc.httpGet(url);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            Request request = method.getAnnotation(Request.class);
            String url = "";
            String defaultParams = "";
            String filter = "";
            // Without a Request annotation, the path, default query and filter stay empty and
            // cover is false, so the call hits the base URL itself.
            boolean cover = false;
            if(request != null){
                url = request.value();
                cover = request.cover();
                defaultParams = request.defaultParams();
                filter = request.filter();
            }
            Class returnType = method.getReturnType();

            Api api = (Api)returnType.getAnnotation(Api.class);
            if(api == null){
                if(!cover){
                    // With cover true, the Request value is a complete URL; otherwise it is
                    // appended to the base, so base "base" plus "/list" gives "base/list".
                    url = this.url + url;
                }
                StringBuilder params = new StringBuilder(defaultParams);
                if(args != null && args.length > 0) {
                    Class[] param = method.getParameterTypes();
                    Annotation[][] aas = method.getParameterAnnotations();
                    for (int i = 0; i < param.length; i++) {
                        Param p = null;
                        for (Annotation a : aas[i]) {
                            if (a instanceof Param) {
                                p = (Param) a;
                                break;
                            }
                        }
                        // Arguments without Param are skipped. Values go in as String.valueOf, so
                        // null becomes "null", and they are not URL-encoded unless the key has a
                        // charset suffix.
                        if(p != null){
                            if(params.length() > 0)params.append("&");
                            String key = p.value();
                            String val = String.valueOf(args[i]);
                            // "name,charset" encodes the value with the given charset
                            int a = key.lastIndexOf(',');
                            if(a != -1){
                                String charset = key.substring(a + 1);
                                key = key.substring(0, a);
                                val = URLEncoder.encode(val, charset);
                            }
                            params.append(key).append("=").append(val);
                        }
                    }
                }
                if(params.length() > 0){
                    // With defaultParams "a=1" and argument 5 on Param "q", "base/list" becomes
                    // "base/list?a=1&q=5".
                    url = url + "?" + params.toString();
                }
                String content = apiRequest.httpGet(url);
                // A null body yields null instead of reaching Gson.
                if(content == null)return null;
                if(!TextUtils.isEmpty(filter)){
                    Pattern p = Pattern.compile(filter);
                    Matcher m = p.matcher(content);
                    // If the filter regex finds nothing, the whole body is parsed; otherwise only
                    // the first match is.
                    if(m.find()){
                        content = m.group();
                    }
                }
                Gson gson;
                if(apiRequest instanceof GsonApiRequest){
                    gson = ((GsonApiRequest)apiRequest).buildGson();
                }else {
                    gson = new Gson();
                }
                // Parsing against the generic return type keeps the element types of lists and
                // maps.
                return gson.fromJson(content, method.getGenericReturnType());
            }else {
                // nested Api: build a sub proxy with the extended url
                String subUrl;
                if(cover){
                    subUrl = url;
                }else {
                    if(TextUtils.isEmpty(url)){
                        // With no path, the method name becomes the segment, so users(7) on base
                        // "base" gives "base/users/7"; only the first argument is appended.
                        url = method.getName();
                    }
                    subUrl = this.url + "/" + url;
                }
                if(args != null && args.length > 0){
                    subUrl = subUrl + "/" + args[0];
                }
                return returnType.cast(Proxy.newProxyInstance(
                        ApiProxy.class.getClassLoader(),
                        new Class[]{returnType}, new ApiProxy(subUrl, apiRequest)));
            }
        }catch (Exception e){
            // Any failure, whether encoding, fetch, regex or parse, is printed and the call
            // returns null.
            e.printStackTrace();
        }
        return null;
    }

}
