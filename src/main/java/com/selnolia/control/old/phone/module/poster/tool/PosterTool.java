/*
 * Talks to a poster and media service on a ZcpDevice over HTTP GET. Each public instance method
 * builds a URL from the device's host and port through builder, adds query parameters, and turns
 * the JSON reply into beans or a success flag. Replies are read with org.json for the envelope and
 * with Gson for typed bodies. An aggregation that holds a nested object of varying class goes
 * through the deserializer from getAggregationGson, which picks that class from the type code.
 * Most calls print any exception and fall back to false, null or an empty value. The static
 * helpers pick a label drawable for a poster and open the screen that matches an aggregation.
 */
package com.selnolia.control.old.phone.module.poster.tool;

import android.app.Activity;
import android.content.Intent;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.posterbean.ActorInfo;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.selnolia.control.old.phone.module.poster.bean.CategoryConfig;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;
import com.selnolia.control.old.phone.module.poster.bean.CollectionInfo;
import com.selnolia.control.old.phone.module.poster.bean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.DirectorInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.selnolia.control.old.phone.module.poster.bean.GetWallpaperBean;
import com.zalnorel.mylibrary.posterbean.MovieCollection;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.selnolia.control.old.phone.module.poster.bean.NavigationInfo;
import com.zalnorel.mylibrary.posterbean.PosterResult;
import com.selnolia.control.old.phone.module.poster.bean.PosterSearchResult;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.selnolia.control.old.phone.module.poster.bean.VideoInfo;
import com.selnolia.control.old.phone.module.poster.bean.VoteInfo;
import com.selnolia.control.old.phone.module.poster.main.CollectionActivity;
import com.selnolia.control.old.phone.module.poster.main.MovieActivity;
import com.selnolia.control.old.phone.module.poster.main.SbActivity;
import com.selnolia.control.old.phone.module.poster.main.TvShowActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.net.HttpRequestBuilder;

/**
 * Holds no state but the target device, so one instance can serve every request to that device.
 */
public class PosterTool {

    /**
     * Supplies the host and port that builder puts into every request URL. It is set only in the
     * constructor.
     */
    private ZcpDevice device;

    public PosterTool(ZcpDevice device) {
        this.device = device;
    }

    public PosterSearchResult search(String key) {
        // Sends the query as "q" together with fixed type, start and count values, and reads the
        // reply into a PosterSearchResult field by field.
        String result = builder("/searchAggregation").addParam("q", key)
                .addParam("type", -1)
                .addParam("start", 0)
                .addParam("count", -1).get();
        // The result is created before parsing so that a failure part way through still returns an
        // object, holding whatever was filled in before the exception, rather than null.
        PosterSearchResult mPosterResult = new PosterSearchResult();
        try {
            JSONObject root = new JSONObject(result);
            // optInt yields 0 for any counter the reply leaves out, so a missing count reads the
            // same as an empty one.
            mPosterResult.setStatus(root.optInt("status"));
            mPosterResult.setKey(root.optString("key"));
            mPosterResult.setStart(root.optInt("start"));
            mPosterResult.setCount(root.optInt("count"));
            mPosterResult.setSearchType(root.optInt("searchType"));
            mPosterResult.setAllSize(root.optInt("allSize"));
            mPosterResult.setMovieSize(root.optInt("movieSize"));
            mPosterResult.setTvSize(root.optInt("tvSize"));
            mPosterResult.setCollectionSize(root.optInt("collectionSize"));
            Gson gson = new Gson();
            // One Gson is shared by the four lists. Each list is read from its own key, and a
            // missing key gives an empty list.
            mPosterResult.setAll(getArrayResult(root, "all", gson));
            mPosterResult.setMovies(getArrayResult(root, "movies", gson));
            mPosterResult.setTvs(getArrayResult(root, "tvs", gson));
            mPosterResult.setCollections(getArrayResult(root, "collections", gson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPosterResult;
    }

    /**
     * Reads root[key] as an array of pairs whose entries each hold a "keyName" object and an
     * "aggregation" object, and wraps each pair in a MatchOptional.
     */
    private List<MatchOptional<Aggregation>> getArrayResult(JSONObject root, String key, Gson gson) {
        List<MatchOptional<Aggregation>> all = new ArrayList<>();
        // optJSONArray returns null when the key is absent or not an array, and the method then
        // returns an empty list instead of failing.
        JSONArray typeArray = root.optJSONArray(key);
        if (typeArray != null) {
            for (int i = 0; i < typeArray.length(); i++) {
                try {
                    JSONObject result = typeArray.getJSONObject(i);
                    // Gson parses the aggregation here with default field mapping, not with the
                    // adapter from getAggregationGson, so its nested object is not resolved by
                    // type code.
                    KeyName t1 = gson.fromJson(result.getJSONObject("keyName").toString(), KeyName.class);
                    Aggregation movieInfo = gson.fromJson(result.getJSONObject("aggregation").toString(), Aggregation.class);
                    all.add(new MatchOptional(t1, movieInfo));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return all;
    }

    public CollectionInfo getCollection(int aggregationId) {
        // The whole reply body is mapped onto CollectionInfo, and any parse failure returns null.
        String result = builder("/getCollection").addParam("id", aggregationId).get();
        try {
            return new Gson().fromJson(result, CollectionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取详细信息
     */
    public DetailInfo getDetail(int aggregationId) {
        // Sends the aggregation id as "id" and fills a DetailInfo piece by piece, using the
        // type-aware Gson for the aggregation and plain Gson for everything else.
        String result = builder("/getDetail").addParam("id", aggregationId).get();
        try {
            Gson gson = new Gson();
            DetailInfo mDetailInfo = new DetailInfo();
            // A missing "aggregation" object throws from getJSONObject, so the method then returns
            // null. The other sections are optional and are skipped when absent.
            JSONObject object = new JSONObject(result);
            Gson gson2 = getAggregationGson();
            mDetailInfo.setAggregation(gson2.fromJson(object.getJSONObject("aggregation").toString(), Aggregation.class));
            JSONArray array1 = object.optJSONArray("directors");
            if (array1 != null) {
                // The anonymous TypeToken subclass keeps the generic List<DirectorInfo> type at
                // runtime so that Gson builds DirectorInfo elements.
                mDetailInfo.setDirectors(gson.fromJson(array1.toString(), new TypeToken<List<DirectorInfo>>() {
                }.getType()));
            }
            JSONArray array2 = object.optJSONArray("actors");
            if (array2 != null) {
                mDetailInfo.setActors(gson.fromJson(array2.toString(), new TypeToken<List<ActorInfo>>() {
                }.getType()));
            }
            JSONArray array3 = object.optJSONArray("genres");
            if (array3 != null) {
                mDetailInfo.setGenres(gson.fromJson(array3.toString(), new TypeToken<List<GenreInfo>>() {
                }.getType()));
            }
            JSONObject tv = object.optJSONObject("tv");
            if (tv != null) {
                mDetailInfo.setTv(gson.fromJson(tv.toString(), TvShowInfo.class));
            }
            // optString gives an empty string when a text field is missing, so these four fields
            // are never set to null.
            mDetailInfo.setCountries(object.optString("countries"));
            mDetailInfo.setLanguages(object.optString("languages"));
            mDetailInfo.setDisplayCountry(object.optString("displayCountry"));
            mDetailInfo.setDisplayLanguage(object.optString("displayLanguage"));
            JSONObject vote = object.optJSONObject("vote");
            if (vote != null) {
                mDetailInfo.setVote(gson.fromJson(vote.toString(), VoteInfo.class));
            }
            return mDetailInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public VideoInfo getVideoInfo(int videoId) {
        try {
            // The reply is checked for null before Gson reads it, so an empty result returns null
            // from this method.
            String result = builder("/getVideoInfo").addParam("id", videoId).get();
            if (result != null) {
                return new Gson().fromJson(result, VideoInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean play(Aggregation aggregation, boolean isBluRay) {
        // Requests playback of the aggregation's aggregationId. The type parameter is 1 when
        // isBluRay is set and 0 otherwise.
        String result = builder("/playVideo")
                .addParam("id", aggregation.getAggregationId())
                .addParam("type", isBluRay ? 1 : 0)
                .get();
        try {
            JSONObject object = new JSONObject(result);
            // Success means a "status" of 200. A reply without "status" throws from getInt and
            // gives false.
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean playTV(Aggregation aggregation, int episodeIndex) {
        // Calls the same endpoint as play but sends only the id, with no type parameter and no
        // episode index.
        String result = builder("/playVideo")
                .addParam("id", aggregation.getAggregationId())
                .get();
        try {
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean favorite(Aggregation aggregation, boolean favor) {
        // Uses aggregation.getId(), not getAggregationId() as play does. The flag is sent as the
        // text "true" or "false".
        String result = builder("/favorite")
                .addParam("id", aggregation.getId())
                .addParam("favor", favor + "")
                .get();
        try {
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<SourceInfo> getSources() {
        // This call parses the reply into a list of SourceInfo and has no try block, so a parse
        // failure reaches the caller instead of being turned into a default.
        String result = builder("/getSources").get();
        return new Gson().fromJson(result, new TypeToken<List<SourceInfo>>() {
        }.getType());
    }

    public boolean scanSource(SourceInfo sourceInfo) {
        try {
            // Each source operation sends only the source's id. The reply's "status" of 200 counts
            // as success.
            String result = builder("/scanSource").addParam("id", sourceInfo.getId()).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean backup(String url) {
        try {
            String result = builder("/backup").addParam("url", url).get();
            JSONObject object = new JSONObject(result);
            // Unlike the other calls, which read "status", this one reports success from a boolean
            // "success" field.
            return object.getBoolean("success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean reset(String url) {
        try {
            String result = builder("/reset").addParam("url", url).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public GetWallpaperBean getWallpaper() {
        try {
            String result = builder("/getWallpaper").get();
            // On failure it returns a new empty GetWallpaperBean instead of null, so callers can
            // read it without a null check.
            return new Gson().fromJson(result, GetWallpaperBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new GetWallpaperBean();
    }

    public boolean setWallpaper(int type, int blur, int dimmness) {
        try {
            // The caller's type, blur and dimmness values go out under the names "mode", "shade"
            // and "vacuity".
            String result = builder("/setWallpaper").addParam("mode", type)
                    .addParam("shade", blur)
                    .addParam("vacuity", dimmness).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setDynamicBackground(int enable, int blur, int dimmness) {
        try {
            // Sends the enable flag as an int with the same "shade" and "vacuity" names that
            // setWallpaper uses.
            String result = builder("/setDynamicBackground").addParam("enable", enable)
                    .addParam("shade", blur)
                    .addParam("vacuity", dimmness).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean cancelScan(int id) {
        try {
            String result = builder("/cancelScan").addParam("id", id).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setCustomWallpaper(String url) {
        try {
            String result = builder("/setCustomWallpaper").addParam("url", url).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean clearSource(SourceInfo sourceInfo) {
        try {
            String result = builder("/clearSource").addParam("id", sourceInfo.getId()).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteSource(SourceInfo sourceInfo) {
        try {
            String result = builder("/deleteSource").addParam("id", sourceInfo.getId()).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public PosterResult<SourceInfo> addSource(String url, String name) {
        try {
            // The reply uses the code, msg and data envelope, which getResult reads with the data
            // body parsed as a SourceInfo.
            String result = builder("/addSource").addParam("url", url).addParam("name", name).get();
            return getResult(result, SourceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CategoryConfig getCategoryConfig() {
        // Requests the filters with a fixed "version" of 1 and splits the reply into six lists,
        // one per key.
        String result = builder("/getFilters").addParam("version", 1).get();
        try {
            Gson gson = new Gson();
            CategoryConfig c = new CategoryConfig();
            JSONObject object = new JSONObject(result);
            // getString returns the nested array's JSON text, which Gson then reads again with a
            // typed list. If any of the six keys is missing, the whole config comes back null.
            c.setSources(gson.fromJson(object.getString("sources"), new TypeToken<List<SourceInfo>>() {
            }.getType()));
            c.setVideoTypes(gson.fromJson(object.getString("videoTypes"), new TypeToken<List<String>>() {
            }.getType()));
            c.setGenres(gson.fromJson(object.getString("genres"), new TypeToken<List<GenreInfo>>() {
            }.getType()));
            c.setAreas(gson.fromJson(object.getString("areas"), new TypeToken<List<AppArea>>() {
            }.getType()));
            c.setYears(gson.fromJson(object.getString("years"), new TypeToken<List<String>>() {
            }.getType()));
            c.setSorts(gson.fromJson(object.getString("sorts"), new TypeToken<List<String>>() {
            }.getType()));
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setConfig(String key, Object value) {
        try {
            // The value is passed on as an Object, so whatever text form the request builder gives
            // it is what reaches the device.
            String result = builder("/setConfig").addParam("name", key).addParam("value", value).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<String> getSourceDirs(String url) {
        try {
            String result = builder("/getSourceDirs").addParam("url", url).get();
            // Reads the reply as a bare JSON array of strings. On failure it returns an immutable
            // empty list, so callers must not add to the result.
            return new Gson().fromJson(result, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public boolean setSourceBlacklist(int id, String blacklist) {
        try {
            String result = builder("/setSourceBlacklist")
                    .addParam("id", id)
                    .addParam("blacklist", blacklist)
                    .get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setPosterSize(int size) {
        try {
            String result = builder("/setPosterSize").addParam("size", size).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean showPosterTitle(boolean show) {
        try {
            // The boolean is sent as 1 for true and 0 for false. The same encoding is used by
            // showPosterLabel and showWatched.
            String result = builder("/showPosterTitle").addParam("show", show ? 1 : 0).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean showPosterLabel(boolean show) {
        try {
            String result = builder("/showPosterLabel").addParam("show", show ? 1 : 0).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean showWatched(boolean show) {
        try {
            String result = builder("/showWatched").addParam("show", show ? 1 : 0).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean identify(String password) {
        try {
            // The password travels as a query parameter. Success is a "code" of 1, not a "status"
            // of 200.
            String result = builder("/identify").addParam("password", password).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("code") == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public ChildrenLockInfo getChildrenLockInfo() {
        try {
            String result = builder("/getChildrenLockInfo").get();
            return new Gson().fromJson(result, ChildrenLockInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean changePassword(String oldP, String newP) {
        try {
            // Here success is a "code" of 0, the opposite value to identify. Callers must not
            // share one check for the two calls.
            String result = builder("/changePassword").addParam("oldPassword", oldP).addParam("newPassword", newP).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("code") == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setProtection(int enable) {
        try {
            String result = builder("/setProtection").addParam("enable", enable).get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setCertification(int level, ChildrenLockInfo.CertificationInfo info) {
        try {
            // The level goes out as "type", and the certification's name and order go with it.
            String result = builder("/setCertification")
                    .addParam("type", level)
                    .addParam("name", info.getCertification())
                    .addParam("order", info.getOrder())
                    .get();
            JSONObject object = new JSONObject(result);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getProfilePath(String path, int type) {
        // Asks the device to resolve a profile URI with a data type and returns its "profilePath",
        // or null if the field is missing or the request fails.
        String result = builder("/getProfile")
                .addParam("profileUri", path)
                .addParam("dataType", type)
                .get();
        try {
            return new JSONObject(result).getString("profilePath");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the "data" array re-serialized as text. It throws JSONException when "data" is
     * missing or is not an array.
     */
    private String getData(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        return object.getJSONArray("data").toString();
    }


    /**
     * Reads code, msg and data into a PosterResult. All three keys are required, and getString
     * hands the nested data value's JSON text to Gson for the given class.
     */
    private <T> PosterResult<T> getResult(String json, Class<T> type) throws JSONException {
        PosterResult<T> mPosterResult = new PosterResult<>();
        JSONObject object = new JSONObject(json);
        mPosterResult.setCode(object.getInt("code"));
        mPosterResult.setMsg(object.getString("msg"));
        mPosterResult.setData(new Gson().fromJson(object.getString("data"), type));
        return mPosterResult;
    }


    private HttpRequestBuilder builder(String path) {
        return HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaPoster/v2%s", device.getHost(), device.getPort(), path));
    }

    /**
     * Picks the corner label drawable for a poster, or -1 for no label. Quality labels are shown
     * for movies, and for collections or TV items only inside their own navigation tab. Elsewhere
     * those get a category label in the chosen language.
     */
    public static int getLabel(Aggregation aggregation, NavigationInfo.Type type, boolean zh) {
        switch (aggregation.getType()) {
            case Aggregation.TYPE_MOVIE:
                return getLabel(aggregation);
            case Aggregation.TYPE_MOVIE_COLLECTION:
            case Aggregation.TYPE_COLLECTION:
                // A collection whose aggregationId is -1 breaks out of the switch and gets no
                // label.
                if (aggregation.getAggregationId() != -1) {
                    if (type == NavigationInfo.Type.COLLECTION) {
                        return getLabel(aggregation);
                    }
                    return zh ? R.drawable.old_app_ic_label_collection_zh : R.drawable.old_app_ic_label_collection_en;
                }
                break;
            case Aggregation.TYPE_TV_SHOW:
            case Aggregation.TYPE_TV_SEASON:
                // For example, a TV season viewed under any tab other than TV with zh false
                // returns old_app_ic_label_tv_en, whatever its quality flags.
                if (type == NavigationInfo.Type.TV) {
                    return getLabel(aggregation);
                }
                return zh ? R.drawable.old_app_ic_label_tv_zh : R.drawable.old_app_ic_label_tv_en;
        }
        return -1;
    }

    /**
     * Checks 4K before Blu-ray, so 4K with Blu-ray gives the uhd label and 4K alone gives the 4k
     * label, with the 3D flag ignored in both cases. Blu-ray with 3D gives 3d_bd and plain Blu-ray
     * gives bd. 3D alone, or no flag, gives -1.
     */
    private static int getLabel(Aggregation aggregation) {
        if (aggregation.isIs4k()) {
            if (aggregation.isIsBluRay()) {
                return R.drawable.old_app_ic_label_uhd;
            }
            return R.drawable.old_app_ic_label_4k;
        }
        if (aggregation.isIsBluRay()) {
            if (aggregation.isIs3d()) {
                return R.drawable.old_app_ic_label_3d_bd;
            }
            return R.drawable.old_app_ic_label_bd;
        }
        return -1;
    }

    /**
     * Treats a missing key or a JSON null as 0. Other values go through Gson's getAsInt, which can
     * throw for non-numeric text.
     */
    private int getAsInt(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) {
            return 0;
        }
        return element.getAsInt();
    }

    /**
     * Same rule as getAsInt: a missing key or a null gives 0.0.
     */
    private double getAsDouble(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) {
            return 0;
        }
        return element.getAsDouble();
    }

    /**
     * A missing key or a null gives false, so absent flags read as not set.
     */
    private boolean getAsBoolean(JsonObject jsonObject, String name) {
        JsonElement element = jsonObject.get(name);
        if (element == null || element.isJsonNull()) {
            return false;
        }
        return element.getAsBoolean();
    }

    /**
     * Builds a Gson whose Aggregation adapter copies the flat fields with defaults, picks the
     * nested object's class from the type code, and parses child aggregations recursively. It is
     * an instance method because the adapter calls the getAs helpers of this instance.
     */
    private Gson getAggregationGson() {
        GsonBuilder gsonb = new com.google.gson.GsonBuilder().registerTypeAdapter(Aggregation.class,
                new JsonDeserializer<Aggregation>() {
                    @Override
                    public Aggregation deserialize(JsonElement jsonElement, Type type,
                                                   JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
                        JsonObject jsonObj = jsonElement.getAsJsonObject();
                        Aggregation mAggregation = new Aggregation();
                        // The numeric and boolean fields use the defaulting helpers, so absent
                        // values become 0 or false instead of failing the parse.
                        mAggregation.setId(getAsInt(jsonObj, "id"));
                        mAggregation.setParentId(getAsInt(jsonObj, "parentId"));
                        mAggregation.setCollectionId(getAsInt(jsonObj, "collectionId"));
                        mAggregation.setAggregationId(getAsInt(jsonObj, "aggregationId"));
                        mAggregation.setType(getAsInt(jsonObj, "type"));
                        mAggregation.setFavor(getAsBoolean(jsonObj, "favor"));
                        mAggregation.setLock(getAsBoolean(jsonObj, "lock"));
                        mAggregation.setVoteAverage(getAsDouble(jsonObj, "voteAverage"));
                        // "name" has no default: a missing name throws a NullPointerException out
                        // of deserialize and fails the whole parse.
                        mAggregation.setName(jsonObj.get("name").getAsString());
                        mAggregation.setIsBluRay(getAsBoolean(jsonObj, "isBluRay"));
                        mAggregation.setIs3d(getAsBoolean(jsonObj, "is3d"));
                        mAggregation.setIs4k(getAsBoolean(jsonObj, "is4k"));
                        Gson gson = new Gson();
                        try {
                            // The type code read above decides the nested class. TYPE_COLLECTION
                            // maps to MovieInfo, and an unlisted type leaves the nested object
                            // unset.
                            JsonObject jsonObj2 = jsonObj.get("aggregation").getAsJsonObject();
                            switch (mAggregation.getType()) {
                                case Aggregation.TYPE_VIDEO:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, VideoInfo.class));
                                    break;
                                case Aggregation.TYPE_MOVIE:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, MovieInfo.class));
                                    break;
                                case Aggregation.TYPE_MOVIE_COLLECTION:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, MovieCollection.class));
                                    break;
                                case Aggregation.TYPE_TV_SHOW:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, TvShowInfo.class));
                                    break;
                                case Aggregation.TYPE_TV_SEASON:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, SeasonInfo.class));
                                    break;
                                case Aggregation.TYPE_TV_EPISODE:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, EpisodeInfo.class));
                                    break;
                                case Aggregation.TYPE_COLLECTION:
                                    mAggregation.setAggregation(gson.fromJson(jsonObj2, MovieInfo.class));
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // A missing "aggregations" array throws here and is caught, which
                            // leaves the child list unset rather than empty.
                            JsonArray jsonArr = jsonObj.get("aggregations").getAsJsonArray();
                            int total = jsonArr.size();
                            List<Aggregation> aggList = new ArrayList<>(total);
                            // Children are parsed with a freshly built Gson that has the same
                            // adapter, so each nesting level gets the same type-aware handling.
                            Gson gson2 = getAggregationGson();
                            for (int i = 0; i < total; i++) {
                                JsonElement item = jsonArr.get(i);
                                aggList.add(gson2.fromJson(item.getAsJsonObject(), Aggregation.class));
                            }
                            mAggregation.setAggregations(aggList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return mAggregation;
                    }
                });

        return gsonb.create();
    }

    /**
     * Routes by type code: video and movie open MovieActivity, movie collection and TV show open
     * CollectionActivity, TV season opens TvShowActivity, and collection depends on aggregationId.
     * TV episode and any other type start nothing.
     */
    public static void openAggregation(Activity activity, Aggregation aggregation) {
        switch (aggregation.getType()) {
            case Aggregation.TYPE_VIDEO:
            case Aggregation.TYPE_MOVIE:
                enterMovie(activity, aggregation);
                break;
            case Aggregation.TYPE_MOVIE_COLLECTION:
            case Aggregation.TYPE_TV_SHOW:
                enterCollection(activity, aggregation);
                break;
            case Aggregation.TYPE_TV_SEASON:
                enterTvShow(activity, aggregation);
                break;
            case Aggregation.TYPE_COLLECTION:
                // A collection with aggregationId -1 opens SbActivity without the aggregation. Any
                // other collection opens CollectionActivity.
                if (aggregation.getAggregationId() == -1) {
                    enterNoMatchCollection(activity);
                } else {
                    enterCollection(activity, aggregation);
                }
                break;
        }
    }

    private static void enterMovie(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, MovieActivity.class);
        // Intent.putExtra only accepts the aggregation if Aggregation is Serializable or
        // Parcelable, and the target activity reads it back under the key "aggregation".
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    private static void enterTvShow(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, TvShowActivity.class);
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    private static void enterCollection(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, CollectionActivity.class);
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    private static void enterNoMatchCollection(Activity activity) {
        Intent intent = new Intent(activity, SbActivity.class);
        // Passes only the "sb" extra with the value 11 and no aggregation, so SbActivity must work
        // from that value alone.
        intent.putExtra("sb", 11);
        activity.startActivity(intent);
    }
}
