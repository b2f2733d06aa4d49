/*
 * Builds an HTTP URL from a format-string path, the arguments and the device's host and port, then
 * turns the JSON reply into one object, one int field or a paged ListResult. Each public method
 * goes through build, which URL-encodes string arguments, fills the format and adds the address
 * via toUrl. List items are decoded with one lazily created Gson whose adapter splits each
 * Aggregation into a typed payload and a recursive child list. Each public method catches its own
 * exceptions, prints them and returns null, 0 or a partly filled result.
 */
package com.zalnorel.mylibrary.net;

import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.MovieCollection;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.zalnorel.mylibrary.posterbean.VideoInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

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
     * Created on first use by getGson and reused after that.
     */
    private Gson gson = null;

    /**
     * Supplies the host and port for every URL; when it is null, no request is built.
     */
    private ZcpDevice device;

    public RequestTool(ZcpDevice device) {
        this.device = device;
    }

    public Gson getGson(){
        if(gson == null){
            gson = getAggregationGson();
        }
        return gson;
    }

    /**
     * Returns null when device is null or any step throws; otherwise the response is mapped to cls
     * by the request library.
     */
    public <T> T get(Class<T> cls, String uri, Object... args){
        try{
            HttpRequestBuilder builder = build(uri, args);
            if(builder != null){
                return builder.getRespose().toObject(cls);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns 0 both when the field holds 0 and when a request fails, so callers can't tell the
     * two apart.
     */
    public int getInt(String field, String uri, Object... args){
        try{
            HttpRequestBuilder builder = build(uri, args);
            if(builder != null){
                return builder.getRespose().getInt(field);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Expects a body with id, start, count, total and an array named array. Never returns null: on
     * failure the result keeps whatever was set before the exception.
     */
    public <T> ListResult<T> getList(Class<T> cls, String uri, Object... args){
        ListResult<T> result = new ListResult<>();
        try{
            HttpRequestBuilder builder = build(uri, args);
            if(builder != null){
                String txt = builder.get();
                if(txt != null){
                    JSONObject jsonObject = new JSONObject(txt);
                    // optInt gives 0 for a missing paging key, so absent paging data doesn't stop
                    // the parse.
                    result.setId(jsonObject.optInt("id"));
                    result.setStart(jsonObject.optInt("start"));
                    result.setCount(jsonObject.optInt("count"));
                    result.setTotal(jsonObject.optInt("total"));
                    List<T> list = new ArrayList<>();
                    // A missing array throws, unlike the paging keys; the catch then leaves the
                    // list unset while id, start, count and total are already filled.
                    JSONArray jsonArray = jsonObject.getJSONArray("array");
                    Gson gson = getGson();
                    int size = jsonArray.length();
                    for (int i = 0; i < size; i++) {
                        // Each element is turned back into text and parsed with the adapter Gson,
                        // so Aggregation items go through the custom deserializer.
                        list.add(gson.fromJson(jsonArray.get(i).toString(), cls));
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
     * Returns null only when toUrl gives an empty string, which happens only for a null device,
     * since any other URL begins with the scheme.
     */
    private HttpRequestBuilder build(String uri, Object... args){
        // String arguments are URL-encoded into a copy so the caller's array stays untouched
        Object[] encodedArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if(arg instanceof String){
                try {
                    // Non-string arguments such as ints pass through unchanged for %d, and a
                    // string whose encoding fails is kept raw. Example: uri "/search?key=%s" with
                    // "a b" gives "/search?key=a+b".
                    arg = URLEncoder.encode((String) arg, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            encodedArgs[i] = arg;
        }
        String url = toUrl(String.format(uri, encodedArgs));
        if(TextUtils.isEmpty(url)){
            return null;
        }
        return HttpRequestBuilder.builder(url);
    }

    /**
     * The uri is appended straight after the port, so it needs its own leading slash.
     */
    private String toUrl(String uri){
        if(device == null){
            Log.e("toUrl", "device is null");
            return "";
        }
        return String.format("http://%s:%s%s", device.getHost(), device.getPort(), uri);
    }

    /**
     * Registers a deserializer for Aggregation only. It reads the scalar fields, then the typed
     * payload, then the child list, and catches failures in the last two separately so one doesn't
     * discard the other.
     */
    private Gson getAggregationGson(){
        return new GsonBuilder().registerTypeAdapter(Aggregation.class, new JsonDeserializer<Aggregation>() {
            @Override
            public Aggregation deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
                JsonObject jsonObject = json.getAsJsonObject();
                Aggregation aggregation = new Aggregation();
                // The helpers map a missing key or JSON null to 0 or false; a value that can't be
                // converted throws out of deserialize, because these reads sit outside any try.
                aggregation.setId(getAsInt(jsonObject, "id"));
                aggregation.setParentId(getAsInt(jsonObject, "parentId"));
                aggregation.setCollectionId(getAsInt(jsonObject, "collectionId"));
                aggregation.setAggregationId(getAsInt(jsonObject, "aggregationId"));
                aggregation.setType(getAsInt(jsonObject, "type"));
                aggregation.setFavor(getAsBoolean(jsonObject, "favor"));
                aggregation.setLock(getAsBoolean(jsonObject, "lock"));
                aggregation.setVoteAverage(getAsDouble(jsonObject,"voteAverage"));
                aggregation.setName(jsonObject.get("name").getAsString());
                aggregation.setIsBluRay(getAsBoolean(jsonObject, "isBluRay"));
                aggregation.setIs3d(getAsBoolean(jsonObject, "is3d"));
                aggregation.setIs4k(getAsBoolean(jsonObject, "is4k"));

                // A plain Gson decodes the payload, so payload classes get default field mapping,
                // not this adapter.
                Gson gson = new Gson();
                try{
                    // If the aggregation key is missing, getAsJsonObject fails; the catch prints
                    // the error and the payload stays null.
                    JsonObject aggregationJson = jsonObject.get("aggregation").getAsJsonObject();
                    // The payload class follows the type read above. Example: type 3
                    // (TYPE_TV_SHOW) decodes into TvShowInfo, TYPE_COLLECTION also decodes into
                    // MovieInfo, and a type with no case leaves the payload null.
                    switch (aggregation.getType()){
                        case Aggregation.TYPE_VIDEO:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, VideoInfo.class));
                            break;
                        case Aggregation.TYPE_MOVIE_COLLECTION:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, MovieCollection.class));
                            break;
                        case Aggregation.TYPE_MOVIE:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, MovieInfo.class));
                            break;
                        case Aggregation.TYPE_TV_SHOW:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, TvShowInfo.class));
                            break;
                        case Aggregation.TYPE_TV_SEASON:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, SeasonInfo.class));
                            break;
                        case Aggregation.TYPE_TV_EPISODE:
                            aggregation.setAggregation(gson.fromJson(aggregationJson, EpisodeInfo.class));
                            break;
                        case Aggregation.TYPE_COLLECTION:
                            aggregation.setAggregation(gson.fromJson(aggregationJson,MovieInfo.class));
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // Children are optional: if aggregations is absent or isn't an array, the
                    // exception is caught and the child list stays null rather than empty.
                    JsonArray jsonArray = jsonObject.get("aggregations").getAsJsonArray();
                    int size = jsonArray.size();
                    List<Aggregation> aggregations = new ArrayList<>(size);
                    // A new adapter Gson for each level lets every child repeat this decoding,
                    // including its payload and grandchildren, to any depth the JSON holds.
                    Gson aggregationGson = getAggregationGson();
                    for (int i = 0; i < size; i++) {
                        aggregations.add(aggregationGson.fromJson(jsonArray.get(i).getAsJsonObject(), Aggregation.class));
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
     * A missing key or explicit JSON null reads as 0 instead of throwing; getAsDouble and
     * getAsBoolean below follow the same rule, returning 0.0 and false.
     */
    private int getAsInt(JsonObject jsonObject, String key){
        JsonElement jsonElement = jsonObject.get(key);
        if(jsonElement == null  || jsonElement.isJsonNull()){
            return 0;
        }
        return jsonElement.getAsInt();
    }

    private double getAsDouble(JsonObject jsonObject, String key){
        JsonElement jsonElement = jsonObject.get(key);
        if(jsonElement == null || jsonElement.isJsonNull()){
            return 0;
        }
        return jsonElement.getAsDouble();
    }

    private boolean getAsBoolean(JsonObject jsonObject, String key){
        JsonElement jsonElement = jsonObject.get(key);
        if(jsonElement == null || jsonElement.isJsonNull()){
            return false;
        }
        return jsonElement.getAsBoolean();
    }
}
