/*
 * Builds HTTP requests to the device's host and port from a printf-style path template,
 * URL-encoding each String argument, and turns the JSON reply into objects. get and getInt read
 * the response through HttpRequestBuilder. getList parses a paged envelope (id, start, count,
 * total, array) and maps each array item with a lazily built Gson. That Gson's Aggregation
 * deserializer picks the nested payload class from the numeric type field and recurses into child
 * aggregations. The public calls catch every exception, print it and return null, 0 or a partly
 * filled result instead of throwing.
 */
package com.selnolia.control.phone.base.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selnolia.control.phone.client.bean.ZcpDevice;
import com.selnolia.control.phone.module.poster.bean.Aggregation;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.MovieCollection;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.selnolia.control.phone.module.poster.bean.VideoInfo;
import com.zalnorel.mylibrary.net.ListResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;

public class RequestTool {

    private ZcpDevice device;
    private Gson gson = null;

    public RequestTool(ZcpDevice device) {
        this.device = device;
    }

    public Gson getGson() {
        // The Gson is built on the first call and then reused, so every getList call shares one
        // Gson with the Aggregation adapter registered.
        if (gson == null) {
            gson = getAggregationGson();
        }
        return gson;
    }

    public <T> T get(Class<T> clazz, String format, Object... args) {
        // Any failure, from the request to the conversion, is printed and yields null, so callers
        // must null-check the result.
        try {
            return build(format, args).getRespose().toObject(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getInt(String key, String format, Object... args) {
        // Returns 0 both on failure and when the stored value really is 0, so the result alone
        // does not tell the two apart.
        try {
            return build(format, args).getRespose().getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public <T> ListResult<T> getList(Class<T> clazz, String format, Object... args) {
        // The result is always non-null. If the body is null, it comes back with default fields.
        // Missing id, start, count or total read as 0 through optInt, but a missing "array"
        // throws, and the list is then left unset.
        ListResult<T> result = new ListResult<>();
        try {
            String resposeJson = build(format, args).get();
            if (resposeJson != null) {
                JSONObject json = new JSONObject(resposeJson);
                result.setId(json.optInt("id"));
                result.setStart(json.optInt("start"));
                result.setCount(json.optInt("count"));
                result.setTotal(json.optInt("total"));
                List<T> list = new ArrayList<>();
                JSONArray jsonArray = json.getJSONArray("array");
                Gson gson = getGson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into a string and parsed with the shared Gson,
                    // so Aggregation items go through the custom deserializer.
                    T t = gson.fromJson(jsonArray.get(i).toString(), clazz);
                    list.add(t);
                }
                result.setList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private HttpRequestBuilder build(String format, Object... args) {
        Object[] params = new Object[args.length];
        // Strings are encoded before formatting, so characters such as spaces, '&' and '/' are
        // escaped instead of changing the URL; for example "a b&c" becomes "a+b%26c". Non-String
        // args such as ints pass through unchanged, so %d still works.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof String) {
                try {
                    arg = URLEncoder.encode((String) arg, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            params[i] = arg;
        }
        String body = String.format(format, params);
        return HttpRequestBuilder.builder(toUrl(body));
    }

    private String toUrl(String path) {
        // Without a device the URL is an empty string and is passed to HttpRequestBuilder as is;
        // any exception that follows is caught by the public callers.
        if (device == null) {
            Log.e("toUrl", "device is null");
            return "";
        }
        return String.format("http://%s:%s%s", device.getHost(), device.getPort(), path);
    }

    private Gson getAggregationGson() {
        // Each call builds a fresh Gson. The deserializer calls this method again for the child
        // list, so nested aggregations follow the same rules at any depth.
        return new GsonBuilder().registerTypeAdapter(Aggregation.class, new JsonDeserializer<Aggregation>() {
            @Override
            public Aggregation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                JsonObject jsonObject = json.getAsJsonObject();
                Aggregation aggregation = new Aggregation();
                // Scalar fields go through null-tolerant helpers, so a missing or JSON-null key
                // becomes 0, 0.0 or false. name is read directly, so a missing or null name throws
                // out of deserialize and aborts the whole object.
                aggregation.setId(getAsInt(jsonObject, "id"));
                aggregation.setParentId(getAsInt(jsonObject, "parentId"));
                aggregation.setCollectionId(getAsInt(jsonObject, "collectionId"));
                aggregation.setAggregationId(getAsInt(jsonObject, "aggregationId"));
                aggregation.setType(getAsInt(jsonObject, "type"));
                aggregation.setFavor(getAsBoolean(jsonObject, "favor"));
                aggregation.setLock(getAsBoolean(jsonObject, "lock"));
                aggregation.setVoteAverage(getAsDouble(jsonObject, "voteAverage"));
                aggregation.setName(jsonObject.get("name").getAsString());
                aggregation.setIsBluRay(getAsBoolean(jsonObject, "isBluRay"));
                aggregation.setIs3d(getAsBoolean(jsonObject, "is3d"));
                aggregation.setIs4k(getAsBoolean(jsonObject, "is4k"));
                // The payload is parsed with a plain Gson that does not have the Aggregation
                // adapter.
                Gson gson = new Gson();
                try {
                    JsonObject aggregationJson = jsonObject.get("aggregation").getAsJsonObject();
                    // The payload class depends on type: 0 gives VideoInfo, 1 and 6 give
                    // MovieInfo, 2 MovieCollection, 3 TvShowInfo, 4 SeasonInfo and 5 EpisodeInfo.
                    // Any other value leaves the payload unset, and a missing or non-object
                    // "aggregation" is only printed.
                    switch (aggregation.getType()) {
                        case 1: // 电影
                            aggregation.setAggregation(gson.fromJson(aggregationJson, MovieInfo.class));
                            break;
                        case 3: // 电视节目
                            aggregation.setAggregation(gson.fromJson(aggregationJson, TvShowInfo.class));
                            break;
                        case 4: // 季
                            aggregation.setAggregation(gson.fromJson(aggregationJson, SeasonInfo.class));
                            break;
                        case 5: // 集
                            aggregation.setAggregation(gson.fromJson(aggregationJson, EpisodeInfo.class));
                            break;
                        case 2: // 合集
                            aggregation.setAggregation(gson.fromJson(aggregationJson, MovieCollection.class));
                            break;
                        case 0:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, VideoInfo.class));
                            break;
                        case 6:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, MovieInfo.class));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Children are optional: a missing or malformed "aggregations" array is
                    // printed and leaves the list unset, while the parent is still returned. One
                    // bad child throws out of the loop and discards the whole list.
                    JsonArray aggregationsJson = jsonObject.get("aggregations").getAsJsonArray();
                    int size = aggregationsJson.size();
                    List<Aggregation> aggregations = new ArrayList<>(size);
                    Gson aggregationGson = getAggregationGson();
                    for (int i = 0; i < size; i++) {
                        aggregations.add(aggregationGson.fromJson(aggregationsJson.get(i).getAsJsonObject(), Aggregation.class));
                    }
                    aggregation.setAggregations(aggregations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return aggregation;
            }
        }).create();
    }

    private int getAsInt(JsonObject jsonObject, String key) {
        // These helpers return the type's zero for an absent or JSON-null key; a present value of
        // the wrong kind still throws from Gson's getAs call.
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsInt();
        }
        return 0;
    }

    private double getAsDouble(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsDouble();
        }
        return 0;
    }

    private boolean getAsBoolean(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsBoolean();
        }
        return false;
    }
}
