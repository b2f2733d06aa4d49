/*
 * Parses an OkGo HTTP response into a BaseBean subtype, reading the body leniently as JSON via
 * JsonUtils.fromJson. T is taken from the generic superclass of the runtime class, so only a
 * subclass that names T can be used. A null body returns null instead of throwing.
 */
package com.selnolia.control.phone.tool;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.selnolia.control.phone.module.setting.base.BaseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConvert<T extends BaseBean> implements Converter<T> {

    private static Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws Exception {
        // 以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // With no type arguments on the superclass this cast throws before the try block.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        try {
            ResponseBody body = response.body();
            if (body == null) {
                Log.e("JsonConvert", "返回 body 为null");
                return null;
            }
            JsonReader jsonReader = new JsonReader(body.charStream());
            jsonReader.setLenient(true);
            T t = JsonUtils.fromJson(jsonReader, type);
            // Both this path and the catch path close the response.
            response.close();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            // Only IllegalStateException keeps its message when rethrown; other exceptions turn
            // into a bare RuntimeException.
            if (e instanceof IllegalStateException) {
                throw new IllegalStateException(e.getMessage());
            }
            throw new RuntimeException();
        }
    }
}
