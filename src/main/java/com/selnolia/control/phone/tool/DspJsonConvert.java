/*
 * Converts an OkGo HTTP response into a BaseRespose subtype by reading the body as lenient JSON
 * through JsonUtils.fromJson. The target type comes from this class's generic superclass, so the
 * converter must be a subclass that fixes T. A missing body yields null.
 */
package com.selnolia.control.phone.tool;

import android.util.Log;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DspJsonConvert<T extends BaseRespose> implements Converter<T> {

    private static Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws Exception {
        // 以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // Throws ClassCastException when the superclass carries no type arguments.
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
            // The response is closed on both the success and the failure path.
            response.close();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            response.close();
            // IllegalStateException is rethrown with its message; any other failure becomes a
            // RuntimeException with no message.
            if (e instanceof IllegalStateException) {
                throw new IllegalStateException(e.getMessage());
            }
            throw new RuntimeException();
        }
    }
}
