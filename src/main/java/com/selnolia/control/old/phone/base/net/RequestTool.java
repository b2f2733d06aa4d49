/*
 * Turns HTTP GET requests to a ZcpDevice into a typed object, an int or a paged list. Each public
 * call fills a path template with URL-encoded string arguments and puts the device's host and port
 * in front. It then hands the URL to HttpRequestBuilder. Any exception is printed and becomes
 * null, 0 or an empty ListResult. List items are parsed with a lazily built Gson that can
 * deserialize Aggregation trees: the type field picks the class of the nested payload, and child
 * aggregations are parsed recursively.
 */
package com.selnolia.control.old.phone.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.MovieCollection;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.selnolia.control.old.phone.module.poster.bean.VideoInfo;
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
    /**
     * Supplies the host and port for every URL. When it is null, toUrl returns an empty URL, so
     * build returns null and no request is sent.
     */
    private ZcpDevice device;
    /**
     * Created on the first getGson call and reused after that.
     */
    private Gson gson = null;

    public RequestTool(ZcpDevice device){
        this.device = device;
    }

    public Gson getGson() {
        if (gson == null){
            gson = getAggregationGson();
        }
        return gson;
    }

    /**
     * Returns null when there is no device, or when the request or the conversion throws.
     */
    public<T> T get(Class<T> tClass, String url, Object... args){
        try {
            HttpRequestBuilder builder = build(url, args);
            if (builder != null){
                return builder.getRespose().toObject(tClass);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 on any failure, so a failure cannot be told apart from a real value of 0.
     */
    public int getInt(String key, String url, Object... args){
        try {
            HttpRequestBuilder builder = build(url, args);
            if (builder != null){
                return builder.getRespose().getInt(key);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Expects an object carrying id, start, count, total and an "array" field. optInt turns
     * missing paging fields into 0. A missing "array" throws after the paging fields are already
     * set, so the result keeps those fields but no list.
     */
    public<T> ListResult<T> getList(Class<T> tClass, String url, Object... args){
        ListResult<T> result = new ListResult<>();
        try {
            HttpRequestBuilder builder = build(url, args);
            if (builder != null){
                String s = builder.get();
                // A null body returns the ListResult exactly as it was constructed.
                if (s != null){
                    JSONObject json = new JSONObject(s);
                    result.setId(json.optInt("id"));
                    result.setStart(json.optInt("start"));
                    result.setCount(json.optInt("count"));
                    result.setTotal(json.optInt("total"));
                    List<T> list = new ArrayList<>();
                    JSONArray array = json.getJSONArray("array");
                    Gson gson = getGson();
                    for (int i =0; i < array.length(); i++){
                        // Each element is serialized back to text and parsed with getGson, so
                        // Aggregation elements go through the custom deserializer.
                        list.add(gson.fromJson(array.get(i).toString(), tClass));
                    }
                    result.setList(list);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only String arguments are encoded; other objects pass through unchanged, so %d specifiers
     * still work. For example, "/find?name=%s&start=%d" with "a b" and 10 gives
     * "/find?name=a+b&start=10", because URLEncoder turns a space into "+".
     */
    private HttpRequestBuilder build(String text, Object... args){
        Object[] args_ = new Object[args.length];
        for (int i = 0; i < args.length; i++){
            Object obj = args[i];
            if (obj instanceof String){
                try {
                    obj = URLEncoder.encode(((String) obj), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            args_[i] = obj;
        }
        // If the template has more specifiers than arguments, String.format throws. Every caller
        // runs build inside its try block, so this ends as null, 0 or an empty list.
        String url = String.format(text, args_);
        url = toUrl(url);
        if (TextUtils.isEmpty(url)){
            return null;
        }
        return HttpRequestBuilder.builder(url);
    }

    private String toUrl(String url){
        if (device == null){
            Log.e("toUrl", "device is null");
            return "";
        }
        return String.format("http://%s:%s%s", device.getHost(), device.getPort(), url);
    }

    private Gson getAggregationGson(){
        // The adapter is registered for Aggregation only. Every other class, including the list's
        // own element class, uses Gson's default reflection.
        return new GsonBuilder().registerTypeAdapter(Aggregation.class, new JsonDeserializer<Aggregation>() {
            @Override
            public Aggregation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                JsonObject jsonObject = json.getAsJsonObject();
                Aggregation aggregation = new Aggregation();
                aggregation.setId(getAsInt(jsonObject, "id"));
                aggregation.setParentId(getAsInt(jsonObject, "parentId"));
                aggregation.setCollectionId(getAsInt(jsonObject, "collectionId"));
                aggregation.setAggregationId(getAsInt(jsonObject, "aggregationId"));
                aggregation.setType(getAsInt(jsonObject, "type"));
                aggregation.setFavor(getAsBoolean(jsonObject, "favor"));
                aggregation.setLock(getAsBoolean(jsonObject, "lock"));
                aggregation.setVoteAverage(getAsDouble(jsonObject, "voteAverage"));
                // Unlike the fields above, name has no default. If it is missing or JSON null,
                // this call throws out of deserialize, and inside getList that abandons the whole
                // list.
                aggregation.setName(jsonObject.get("name").getAsString());
                aggregation.setIsBluRay(getAsBoolean(jsonObject, "isBluRay"));
                aggregation.setIs3d(getAsBoolean(jsonObject, "is3d"));
                aggregation.setIs4k(getAsBoolean(jsonObject, "is4k"));

                // The nested payload is parsed with a default Gson, so this adapter does not take
                // part in it.
                Gson gson = new Gson();
                try {
                    JsonObject aggObj = jsonObject.get("aggregation").getAsJsonObject();
                    // The type chooses the payload class, and TYPE_COLLECTION maps to MovieInfo
                    // just as TYPE_MOVIE does. Any other type leaves the payload unset. A missing
                    // "aggregation" key throws here; the catch leaves the payload unset, and the
                    // children are still parsed.
                    switch (aggregation.getType()){
                        case Aggregation.TYPE_MOVIE_COLLECTION:
                            aggregation.setAggregation(gson.fromJson(aggObj, MovieCollection.class));
                            break;
                        case Aggregation.TYPE_TV_EPISODE:
                            aggregation.setAggregation(gson.fromJson(aggObj, EpisodeInfo.class));
                            break;
                        case Aggregation.TYPE_MOVIE:
                            aggregation.setAggregation(gson.fromJson(aggObj, MovieInfo.class));
                            break;
                        case Aggregation.TYPE_TV_SEASON:
                            aggregation.setAggregation(gson.fromJson(aggObj, SeasonInfo.class));
                            break;
                        case Aggregation.TYPE_TV_SHOW:
                            aggregation.setAggregation(gson.fromJson(aggObj, TvShowInfo.class));
                            break;
                        case Aggregation.TYPE_VIDEO:
                            aggregation.setAggregation(gson.fromJson(aggObj, VideoInfo.class));
                            break;
                        case Aggregation.TYPE_COLLECTION:
                            aggregation.setAggregation(gson.fromJson(aggObj, MovieInfo.class));
                            break;
                        default:
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // A missing or non-array "aggregations" field is caught, and the children list
                    // is left unset.
                    JsonArray aggs = jsonObject.get("aggregations").getAsJsonArray();
                    int size = aggs.size();
                    List<Aggregation> aggregations = new ArrayList<>(size);
                    // A new adapter-bearing Gson is built for each node that reaches this point,
                    // so children at any depth get the same handling.
                    Gson gson1 = getAggregationGson();
                    for (int i = 0; i < size; i++){
                        aggregations.add(gson1.fromJson(aggs.get(i).getAsJsonObject(), Aggregation.class));
                    }
                    aggregation.setAggregations(aggregations);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return aggregation;
            }
        }).create();
    }

    /**
     * A missing key or a JSON null gives 0. A value that is not numeric throws from getAsInt and
     * aborts the item.
     */
    private int getAsInt(JsonObject jsonObject, String key){
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()){
            return element.getAsInt();
        }
        return 0;
    }

    /**
     * Same rule as getAsInt, with 0.0 as the default.
     */
    private double getAsDouble(JsonObject jsonObject, String key){
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()){
            return element.getAsDouble();
        }
        return 0;
    }

    /**
     * A missing key or a JSON null gives false.
     */
    private boolean getAsBoolean(JsonObject jsonObject, String key){
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()){
            return element.getAsBoolean();
        }
        return false;
    }
}
