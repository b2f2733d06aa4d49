/*
 * Turns an OkGo HTTP response into a bean of the converter's type argument, or into an exception.
 * A 200 body is parsed leniently as JSON. A 403 reads the server's Date and X-Client-Ip headers,
 * stores the clock offset and IP into OnlineApi for later requests, and throws ForbiddenException.
 * Any other code throws IllegalStateException with the code and message.
 */
package com.selnolia.control.old.phone.module.Online.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.zalnorel.mylibrary.exception.ForbiddenException;
import com.zalnorel.mylibrary.bean.BaseBean;
import com.zalnorel.mylibrary.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OnlineJsonConvert<T extends BaseBean> implements Converter<T> {

    private static Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws ForbiddenException {

        // The bean type comes from the generic superclass, so this only works on an anonymous
        // subclass such as new OnlineJsonConvert<X>() {}. A plain instance fails this cast before
        // the try block.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        HttpUrl url = response.request().url();
        URL url1 = url.url();

        try {
            ResponseBody body = response.body();
            // A missing body gives null rather than an exception.
            if (body == null) {
                Log.e("JsonConvert", "返回 body 为null");
                return null;
            }
            if (response.code() == 200) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                // Lenient reading accepts JSON that strict parsing would reject.
                jsonReader.setLenient(true);
                T bean = (T) JsonUtils.fromJson(jsonReader, type);
                response.close();
                return bean;
            } else if (response.code() == 403) {
                String responseDate = response.header("Date");
                String clientIp = response.header("X-Client-Ip");
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss",
                        Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                // The header's trailing "GMT" is stripped and the rest is parsed as GMT, so offset
                // is local time minus server time. For example, local 10:00:05 against server
                // 10:00:00 gives 5000.
                Date date = dateFormat.parse(responseDate.replace("GMT", "").trim());
                long offSet = System.currentTimeMillis() - date.getTime();
                OnlineApi.mOffset = offSet;
                OnlineApi.mPublicIP = clientIp;
                // The exception carries the new offset, the IP and the request URL.
                throw new ForbiddenException(offSet, clientIp, url1.toString());
            } else {
                throw new IllegalStateException(response.code() + "  " + response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            if (e instanceof IllegalStateException) {
                throw new IllegalStateException(e.getMessage());
            } else if (e instanceof ForbiddenException) {
                ForbiddenException exception = (ForbiddenException) e;
                throw new ForbiddenException(exception.getOffset(), exception.getPublicIp(),
                        url1.toString());
            } else {
                throw new RuntimeException();
            }
        }
    }
}
