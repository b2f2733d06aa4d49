/*
 * Converts OkGo responses from the online service into beans. The target type comes from the
 * anonymous subclass's generic argument, and the body is parsed leniently through JsonUtils. A 403
 * records the server clock offset and client IP into OnlineApi's statics and then throws
 * ForbiddenException. Every other non-200 status, and every other failure, becomes an unchecked
 * exception.
 */
package com.selnolia.control.phone.online.api;

import android.util.Log;

import com.zalnorel.mylibrary.bean.BaseBean;
import com.zalnorel.mylibrary.exception.ForbiddenException;
import com.zalnorel.mylibrary.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OnlineJsonConvert<T extends BaseBean> implements Converter<T> {

    private static Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws ForbiddenException {
        // This only works on an anonymous subclass such as new OnlineJsonConvert<X>() {}. A plain
        // instance has no parameterized superclass, so the cast fails.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        URL url = response.request().url().url();
        try {
            ResponseBody body = response.body();
            if (body == null) {
                Log.e("JsonConvert", "返回 body 为null");
                return null;
            }
            // Any status other than 200 ends in an exception. Example: a 500 gives the message
            // "500  Internal Server Error".
            if (response.code() != 200) {
                if (response.code() == 403) {
                    String date = response.header("Date");
                    String publicIp = response.header("X-Client-Ip");
                    long offset ;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date parse = null;
                    // A missing Date header makes replace throw, and that ends in the generic
                    // RuntimeException instead of ForbiddenException.
                    parse = simpleDateFormat.parse(date.replace("GMT", "").trim());
                    long time = parse.getTime();
                    offset = System.currentTimeMillis() - time;
                    // The statics are set before throwing, so the next signed request already uses
                    // the corrected offset and IP.
                    OnlineApi.mOffset = offset;
                    OnlineApi.mPublicIP = publicIp;
                    throw new ForbiddenException(OnlineApi.mOffset, OnlineApi.mPublicIP, url.toString());
                }
                throw new IllegalStateException(response.code() + "  " + response.message());
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            // Lenient mode lets the reader accept JSON that strict parsing would reject.
            jsonReader.setLenient(true);
            Object jsonSerializerItems = JsonUtils.fromJson(jsonReader, type);
            response.close();
            return (T) jsonSerializerItems;
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            // The original exception's type decides what is thrown. Parse failures and other
            // unexpected exceptions become a RuntimeException with no message.
            if(e instanceof IllegalStateException){
                throw new IllegalStateException(e.getMessage());
            }else if(e instanceof ForbiddenException){
                ForbiddenException forbiddenException = (ForbiddenException)e;
                throw  new ForbiddenException(forbiddenException.getOffset(), forbiddenException.getPublicIp(), url.toString());
            }else {
                throw new RuntimeException();
            }
        }
    }
}
