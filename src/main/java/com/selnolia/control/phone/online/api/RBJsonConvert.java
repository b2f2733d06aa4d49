/*
 * Parses station-API responses into the bean type given by the anonymous subclass's generic
 * argument, using lenient JsonUtils parsing. Unlike OnlineJsonConvert, it does not check the HTTP
 * status, so any body is parsed. A null body returns null, and failures are rethrown as unchecked
 * exceptions.
 */
package com.selnolia.control.phone.online.api;

import android.util.Log;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.zalnorel.mylibrary.exception.ForbiddenException;
import com.zalnorel.mylibrary.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RBJsonConvert<T extends BaseRespose> implements Converter<T> {

    private static Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws ForbiddenException {
        // This requires an anonymous subclass like new RBJsonConvert<X>() {}, which is why every
        // RBApi call adds the braces.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            ResponseBody body = response.body();
            if (body == null) {
                Log.e("JsonConvert", "返回 body 为null");
                return null;
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            jsonReader.setLenient(true);
            Object jsonSerializerItems = JsonUtils.fromJson(jsonReader, type);
            response.close();
            return (T) jsonSerializerItems;
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            // An IllegalStateException keeps its message, while any other failure becomes a
            // RuntimeException with no message.
            if(e instanceof IllegalStateException){
                throw new IllegalStateException(e.getMessage());
            }else{
                throw new RuntimeException();
            }
        }
    }
}
