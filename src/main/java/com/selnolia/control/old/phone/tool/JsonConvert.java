/*
 * OkGo converter that reads a response body as JSON into the BaseBean subtype given as the type
 * argument of this object's generic superclass. The body streams through a lenient JsonReader into
 * JsonUtils.fromJson, and the response is closed after parsing or after a failure.
 */
package com.selnolia.control.old.phone.tool;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.zalnorel.mylibrary.utils.JsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T extends BaseBean> implements Converter<T> {

    private static Gson gson = new Gson();

    public JsonConvert() {
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // T is found only when this is used through a subclass such as new JsonConvert<Foo>(){};
        // with a plain new JsonConvert<Foo>() the superclass is Object, and the cast throws
        // ClassCastException before the try.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        try {
            ResponseBody body = response.body();
            if (body == null) {
                Log.e("JsonConvert", "返回 body 为null");
                return null;
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            // Lenient mode accepts input that strict JSON rejects, such as unquoted names or
            // single-quoted strings.
            jsonReader.setLenient(true);
            T t = (T) JsonUtils.fromJson(jsonReader, type);
            response.close();
            return t;

        } catch (Exception e) {
            e.printStackTrace();

            response.close();
            // An IllegalStateException is rethrown with only its message, and any other exception
            // becomes a RuntimeException with no message or cause.
            if (e instanceof IllegalStateException) {
                throw new IllegalStateException(e.getMessage());
            } else {
                throw new RuntimeException();
            }

        }


    }
}
