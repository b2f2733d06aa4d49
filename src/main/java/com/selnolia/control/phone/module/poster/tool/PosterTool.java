/*
 * Client for an HTTP media-poster service on one device, plus static helpers that pick a poster
 * badge and open the matching detail screen for an item. Every request goes through builder, which
 * rebuilds the base URL from the device's host and port on each call, so the device field is the
 * only state the instance methods share. Each request method issues one GET and turns the response
 * text into a bean, a list or a boolean. Most action calls count as successful only when the JSON
 * field status equals 200, while identify, changePassword and backup each check a different field.
 * Failures are printed and converted to null, false or an empty value, except where the request or
 * parse sits outside a try block. The static openAggregation overloads route an Aggregation by its
 * type code, either to an Activity through an Intent or to a Fragment added to
 * R.id.fragment_container_inner.
 */
package com.selnolia.control.phone.module.poster.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.ActorInfo;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.CollectionInfo;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.DirectorInfo;
import com.zalnorel.mylibrary.posterbean.EpisodeInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.zalnorel.mylibrary.posterbean.MovieCollection;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.posterbean.NavigationInfo;
import com.zalnorel.mylibrary.posterbean.PosterResult;
import com.zalnorel.mylibrary.posterbean.PosterSearchResult;
import com.zalnorel.mylibrary.posterbean.SeasonInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.SourceVideoBean;
import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.zalnorel.mylibrary.posterbean.VideoInfo;
import com.zalnorel.mylibrary.posterbean.VoteInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.main.CollectionActivity;
import com.selnolia.control.phone.module.poster.main.MovieActivity;
import com.selnolia.control.phone.module.poster.main.SbActivity;
import com.selnolia.control.phone.module.poster.main.TvShowActivity;
import com.selnolia.control.phone.module.poster.pad.CollectionFragment;
import com.selnolia.control.phone.module.poster.pad.MovieFragment;
import com.selnolia.control.phone.module.poster.pad.SbFragment;
import com.selnolia.control.phone.module.poster.pad.TvShowFragment;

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
 * Holds no cached responses, so each call reflects the device's current state; one instance per
 * device.
 */
public class PosterTool {
    /**
     * Assigned only in the constructor; a null device makes builder throw NullPointerException,
     * which escapes from methods that call builder outside their try block, such as search,
     * getSources and getProfilePath.
     */
    private ZcpDevice device;

    public PosterTool(ZcpDevice device) {
        this.device = device;
    }

    /**
     * Sends the keyword as q together with the fixed values type -1, start 0 and count -1. The
     * request itself is outside the try block, so a failure in builder or get propagates to the
     * caller instead of yielding an empty result.
     */
    public PosterSearchResult search(String keyword) {
        String retString = builder("/searchAggregation").addParam("q", keyword)
                .addParam("type", -1)
                .addParam("start", 0)
                .addParam("count", -1)
                .get();
        // Created before parsing so the caller gets a non-null object even when the body cannot be
        // parsed; fields not reached before an exception keep their defaults.
        PosterSearchResult result = new PosterSearchResult();
        try {
            JSONObject jsonObject = new JSONObject(retString);
            // optInt yields 0 for a missing or non-numeric key, so absent counters read as 0
            // instead of aborting the parse.
            result.setStatus(jsonObject.optInt("status"));
            result.setKey(jsonObject.optString("key"));
            result.setStart(jsonObject.optInt("start"));
            result.setCount(jsonObject.optInt("count"));
            result.setSearchType(jsonObject.optInt("searchType"));
            result.setAllSize(jsonObject.optInt("allSize"));
            result.setMovieSize(jsonObject.optInt("movieSize"));
            result.setTvSize(jsonObject.optInt("tvSize"));
            result.setCollectionSize(jsonObject.optInt("collectionSize"));
            // One Gson instance is reused for all four lists; lists are filled in order, so an
            // exception while building movies leaves tvs and collections unset.
            Gson gson = new Gson();
            result.setAll(getArrayResult(jsonObject, "all", gson));
            result.setMovies(getArrayResult(jsonObject, "movies", gson));
            result.setTvs(getArrayResult(jsonObject, "tvs", gson));
            result.setCollections(getArrayResult(jsonObject, "collections", gson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns an empty list when the named field is missing or not an array. Each element must
     * contain object fields keyName and aggregation; an element without them throws JSONException
     * and is skipped alone. For example, three elements where the second lacks aggregation give a
     * list of two. Gson mapping errors are runtime exceptions, not JSONException, so they leave
     * this loop and reach the catch in search.
     */
    private List<MatchOptional<Aggregation>> getArrayResult(JSONObject object, String name, Gson gson) {
        List<MatchOptional<Aggregation>> list = new ArrayList<>();
        JSONArray jsonArray = object.optJSONArray(name);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String keyNameJson = jsonObject.getJSONObject("keyName").toString();
                    KeyName keyName = gson.fromJson(keyNameJson, KeyName.class);
                    String aggregationJson = jsonObject.getJSONObject("aggregation").toString();
                    // Uses the default Gson mapping, not the custom deserializer from
                    // getAggregationGson that getDetail uses, so the type-dependent payload
                    // handling there is not applied here.
                    Aggregation aggregation = gson.fromJson(aggregationJson, Aggregation.class);
                    list.add(new MatchOptional<>(keyName, aggregation));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Passes the source id as sourceId and the path as directoryUri; the whole body maps to the
     * bean, and a null body makes Gson return null without throwing.
     */
    public SourceVideoBean getVideoListOfSource(long id, String vpath) {
        String retString = builder("/getVideoListOfSource").addParam("sourceId", id)
                .addParam("directoryUri", vpath).get();
        try {
            Gson gson = new Gson();
            return gson.fromJson(retString, SourceVideoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The whole response body maps to CollectionInfo; a mapping error is printed and null is
     * returned.
     */
    public CollectionInfo getCollection(int id) {
        String retString = builder("/getCollection").addParam("id", id).get();
        try {
            Gson gson = new Gson();
            return gson.fromJson(retString, CollectionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The aggregation object is required: without it getJSONObject throws and the method returns
     * null. directors, actors, genres, tv and vote are optional and stay unset when absent. Only
     * the aggregation goes through getAggregationGson, so its nested payload is typed by its type
     * code.
     */
    public DetailInfo getDetail(int id) {
        String retString = builder("/getDetail").addParam("id", id).get();
        try {
            Gson gson = new Gson();
            DetailInfo detail = new DetailInfo();
            JSONObject jsonObject = new JSONObject(retString);
            String aggregationJson = jsonObject.getJSONObject("aggregation").toString();
            Aggregation aggregation = getAggregationGson().fromJson(aggregationJson, Aggregation.class);
            detail.setAggregation(aggregation);
            JSONArray directorsArray = jsonObject.optJSONArray("directors");
            if (directorsArray != null) {
                String json = directorsArray.toString();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds DirectorInfo objects instead of generic maps; the same holds for the
                // actor and genre lists below.
                Type type = new TypeToken<List<DirectorInfo>>() {
                }.getType();
                List<DirectorInfo> directors = gson.fromJson(json, type);
                detail.setDirectors(directors);
            }
            JSONArray actorsArray = jsonObject.optJSONArray("actors");
            if (actorsArray != null) {
                String json = actorsArray.toString();
                Type type = new TypeToken<List<ActorInfo>>() {
                }.getType();
                List<ActorInfo> actors = gson.fromJson(json, type);
                detail.setActors(actors);
            }
            JSONArray genresArray = jsonObject.optJSONArray("genres");
            if (genresArray != null) {
                String json = genresArray.toString();
                Type type = new TypeToken<List<GenreInfo>>() {
                }.getType();
                List<GenreInfo> genres = gson.fromJson(json, type);
                detail.setGenres(genres);
            }
            JSONObject tv = jsonObject.optJSONObject("tv");
            if (tv != null) {
                TvShowInfo tvShowInfo = gson.fromJson(tv.toString(), TvShowInfo.class);
                detail.setTv(tvShowInfo);
            }
            // optString returns an empty string for a missing key, so these four fields are never
            // left null.
            detail.setCountries(jsonObject.optString("countries"));
            detail.setLanguages(jsonObject.optString("languages"));
            detail.setDisplayCountry(jsonObject.optString("displayCountry"));
            detail.setDisplayLanguage(jsonObject.optString("displayLanguage"));
            JSONObject vote = jsonObject.optJSONObject("vote");
            if (vote != null) {
                VoteInfo voteInfo = gson.fromJson(vote.toString(), VoteInfo.class);
                detail.setVote(voteInfo);
            }
            return detail;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The explicit null check means a missing body returns null without throwing; the request is
     * inside the try, so request failures also give null.
     */
    public VideoInfo getVideoInfo(int id) {
        try {
            String retString = builder("/getVideoInfo").addParam("id", id).get();
            if (retString != null) {
                Gson gson = new Gson();
                return gson.fromJson(retString, VideoInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the aggregation id, not the plain id, with type 1 when bdmv is true and 0 otherwise. A
     * body without an integer status makes getInt throw, which returns false.
     */
    public boolean play(Aggregation aggregation, boolean bdmv) {
        String json = builder("/playVideo").addParam("id", aggregation.getAggregationId())
                .addParam("type", bdmv ? 1 : 0).get();
        try {
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same endpoint and type encoding as the Aggregation overload, but the caller supplies the id
     * directly.
     */
    public boolean play(long id, boolean bdmv) {
        String json = builder("/playVideo").addParam("id", id)
                .addParam("type", bdmv ? 1 : 0).get();
        try {
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends only the aggregation id and no type parameter.
     */
    public boolean playTV(Aggregation aggregation, int tvVideoType) {
        String json = builder("/playVideo").addParam("id", aggregation.getAggregationId()).get();
        try {
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike play, this sends aggregation.getId() rather than getAggregationId(), and passes favor
     * as the text true or false instead of 1 or 0.
     */
    public boolean favorite(Aggregation aggregation, boolean favor) {
        String json = builder("/favorite").addParam("id", aggregation.getId()).addParam("favor",
                favor ? "true" : "false").get();
        try {
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Has no try block, so a malformed body throws out of this method; a null body gives null
     * rather than an empty list.
     */
    public List<SourceInfo> getSources() {
        String json = builder("/getSources").get();
        Gson gson = new Gson();
        Type type = new TypeToken<List<SourceInfo>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * The request is inside the try, so both network and parse failures become false; a null
     * source also ends as false through the caught NullPointerException.
     */
    public boolean scanSource(SourceInfo source) {
        try {
            String json = builder("/scanSource").addParam("id", source.getId()).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Success comes from the boolean field success, not from status; a missing or non-boolean
     * field throws and yields false.
     */
    public boolean backup(String directory) {
        try {
            String json = builder("/backup").addParam("url", directory).get();
            JSONObject object = new JSONObject(json);
            return object.getBoolean("success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the directory as url; success only when status is exactly 200.
     */
    public boolean reset(String directory) {
        try {
            String json = builder("/reset").addParam("url", directory).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The catch path returns a fresh empty bean instead of null, but a null body still gives null
     * because Gson returns null for null input.
     */
    public GetWallpaperBean getWallpaper() {
        try {
            String retString = builder("/getWallpaper").get();
            Gson gson = new Gson();
            return gson.fromJson(retString, GetWallpaperBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new GetWallpaperBean();
    }

    /**
     * The type argument is sent under the name mode, followed by shade and vacuity.
     */
    public boolean setWallpaper(int type,int shade,int vacuity){
        try {
            String json = builder("/setWallpaper").addParam("mode", type)
                    .addParam("shade", shade)
                    .addParam("vacuity", vacuity)
                    .get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The use argument is sent as enable, with the same shade and vacuity parameters as
     * setWallpaper.
     */
    public boolean setDynamicBackground(int use,int shade,int vacuity){
        try {
            String json = builder("/setDynamicBackground").addParam("enable", use)
                    .addParam("shade", shade)
                    .addParam("vacuity",vacuity)
                    .get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Cancels by id; any failure, including an unparseable body, returns false.
     */
    public boolean cancelScan(int id){
        try {
            String json = builder("/cancelScan").addParam("id",id).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the url unchanged as a query parameter; success only on status 200.
     */
    public boolean setCustomWallpaper(String url){
        try {
            String json = builder("/setCustomWallpaper").addParam("url",url).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null source or failed request both end as false through the catch.
     */
    public boolean clearSource(SourceInfo source) {
        try {
            String json = builder("/clearSource").addParam("id", source.getId()).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same id-based request and status check as clearSource, on a different endpoint.
     */
    public boolean deleteSource(SourceInfo source) {
        try {
            String json = builder("/deleteSource").addParam("id", source.getId()).get();
            JSONObject object = new JSONObject(json);
            return object.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses a code, msg and data envelope through getResult; a missing code or msg throws and the
     * method returns null.
     */
    public PosterResult<SourceInfo> addSource(String url, String name) {
        try {
            String json = builder("/addSource").addParam("url", url).addParam("name", name)
                    .get();
            return getResult(json, SourceInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requests version 1 of the filter data. All six keys are read with getString, so if any one
     * is missing the whole config is discarded and null is returned; each value is read as text
     * and reparsed by Gson into its list type.
     */
    public CategoryConfig getCategoryConfig() {
        String json = builder("/getFilters").addParam("version", 1).get();
        try {
            Gson gson = new Gson();
            CategoryConfig config = new CategoryConfig();
            JSONObject object = new JSONObject(json);
            List<SourceInfo> sources = gson.fromJson(object.getString("sources"),
                    new TypeToken<List<SourceInfo>>() {
                    }.getType());
            config.setSources(sources);
            List<String> videoTypes = gson.fromJson(object.getString("videoTypes"),
                    new TypeToken<List<String>>() {
                    }.getType());
            config.setVideoTypes(videoTypes);
            List<GenreInfo> genres = gson.fromJson(object.getString("genres"),
                    new TypeToken<List<GenreInfo>>() {
                    }.getType());
            config.setGenres(genres);
            List<AppArea> areas = gson.fromJson(object.getString("areas"),
                    new TypeToken<List<AppArea>>() {
                    }.getType());
            config.setAreas(areas);
            List<String> years = gson.fromJson(object.getString("years"),
                    new TypeToken<List<String>>() {
                    }.getType());
            config.setYears(years);
            List<String> sorts = gson.fromJson(object.getString("sorts"),
                    new TypeToken<List<String>>() {
                    }.getType());
            config.setSorts(sorts);
            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The value is passed to addParam as an Object without conversion here, so its text form is
     * decided by HttpRequestBuilder.
     */
    public boolean setConfig(String name, Object value) {
        try {
            String json = builder("/setConfig").addParam("name", name).addParam("value",
                    value).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns an empty list on exceptions, but a null body still gives null because Gson maps null
     * input to null.
     */
    public List<String> getSourceDirs(String url) {
        try {
            String json = builder("/getSourceDirs").addParam("url", url).get();
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * The dirs text is sent as one blacklist parameter; any splitting is left to the server.
     */
    public boolean setSourceBlacklist(int sourceId, String dirs) {
        try {
            String json = builder("/setSourceBlacklist").addParam("id", sourceId)
                    .addParam("blacklist", dirs).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the size as given, with no range check here.
     */
    public boolean setPosterSize(int size) {
        try {
            String json = builder("/setPosterSize").addParam("size", size).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The boolean is sent as 1 or 0, the same encoding as showPosterLabel and showWatched.
     */
    public boolean showPosterTitle(boolean show) {
        try {
            String json = builder("/showPosterTitle").addParam("show", show ? 1 : 0).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean showPosterLabel(boolean show) {
        try {
            String json = builder("/showPosterLabel").addParam("show", show ? 1 : 0).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same 1 or 0 encoding; success only when status is 200.
     */
    public boolean showWatched(boolean show) {
        try {
            String json = builder("/showWatched").addParam("show", show ? 1 : 0).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Success here is code equal to 1, unlike changePassword, which expects code 0, and most other
     * calls, which check status 200.
     */
    public boolean identify(String password) {
        try {
            String json = builder("/identify").addParam("password", password).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("code") == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null both from the catch and when the body is null.
     */
    public ChildrenLockInfo getChildrenLockInfo() {
        try {
            String json = builder("/getChildrenLockInfo").get();
            Gson gson = new Gson();
            return gson.fromJson(json, ChildrenLockInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Success is code equal to 0; any other code, a missing code or a failed request all return
     * false.
     */
    public boolean changePassword(String password, String newPassword) {
        try {
            String json = builder("/changePassword").addParam("oldPassword", password)
                    .addParam("newPassword", newPassword).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("code") == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The int is sent unchanged as enable.
     */
    public boolean setProtection(int protection) {
        try {
            String json = builder("/setProtection").addParam("enable", protection).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads name and order from info while building the request inside the try, so a null info
     * ends as false through the caught exception.
     */
    public boolean setCertification(int type, ChildrenLockInfo.CertificationInfo info) {
        try {
            String json = builder("/setCertification").addParam("type", type).addParam("name",
                    info.getCertification()).addParam("order", info.getOrder()).get();
            JSONObject result = new JSONObject(json);
            return result.getInt("status") == 200;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The request is outside the try, so builder failures propagate; the vpath is sent as
     * profileUri with type as dataType. A body without a profilePath string throws inside the try
     * and gives null.
     */
    public String getProfilePath(String vpath, int type) {
        String json = builder("/getProfile").addParam("profileUri", vpath).addParam("dataType",
                type).get();
        try {
            JSONObject result = new JSONObject(json);
            return result.getString("profilePath");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the data array re-serialized as JSON text; throws JSONException when data is missing
     * or is not an array.
     */
    private String getData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONArray dataArray = object.getJSONArray("data");
        return dataArray.toString();
    }

    /**
     * code and msg are mandatory and throw JSONException when missing; data is read as text and
     * mapped to tClass. A body with code 0 and msg ok yields a PosterResult with those two values
     * and the mapped data.
     */
    private <T> PosterResult<T> getResult(String json, Class<T> tClass) throws JSONException {
        PosterResult<T> bean = new PosterResult<>();
        JSONObject object = new JSONObject(json);
        bean.setCode(object.getInt("code"));
        bean.setMsg(object.getString("msg"));
        T t = new Gson().fromJson(object.getString("data"), tClass);
        bean.setData(t);
        return bean;
    }

    /**
     * The path is appended directly after v2 with no separator, so every path passed here must
     * start with a slash; a path of getDetail without one would fuse into v2getDetail.
     */
    private HttpRequestBuilder builder(String url) {
        return HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaPoster/v2%s", device.getHost(),
                device.getPort(), url));
    }

    /**
     * Returns a drawable id, or -1 when no badge applies. Movies always get the quality badge. TV
     * shows and seasons get it only in the TV navigation, and elsewhere get the TV badge in
     * Chinese or English by isZH. For example, TYPE_TV_SHOW with a non-TV navigation type and isZH
     * true returns ic_label_tv_zh. Any type without a case returns -1.
     */
    public static int getLabel(Aggregation aggregation, NavigationInfo.Type type, boolean isZH) {
        switch (aggregation.getType()) {
            case Aggregation.TYPE_MOVIE: {
                return getLabel(aggregation);
            }
            case Aggregation.TYPE_TV_SHOW:
            case Aggregation.TYPE_TV_SEASON: {
                if (type == NavigationInfo.Type.TV) {
                    return getLabel(aggregation);
                } else {
                    return isZH ? R.drawable.ic_label_tv_zh : R.drawable.ic_label_tv_en;
                }
            }
            case Aggregation.TYPE_MOVIE_COLLECTION:
            case Aggregation.TYPE_COLLECTION: {
                // With aggregationId -1 this block is skipped, and because this is the last case
                // control leaves the switch and returns -1.
                if (aggregation.getAggregationId() != -1) {
                    if (type == NavigationInfo.Type.COLLECTION) {
                        return getLabel(aggregation);
                    } else {
                        return isZH ? R.drawable.ic_label_collection_zh : R.drawable.ic_label_collection_en;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Checks 4K first: 4K with Blu-ray gives the UHD badge and 4K alone gives the 4K badge, and
     * is3d is not consulted for 4K items. Without 4K, only Blu-ray items get a badge, and 3D picks
     * the 3D variant. For example, is4k false, isBluRay true and is3d true gives ic_label_3d_bd;
     * neither 4K nor Blu-ray gives -1.
     */
    private static int getLabel(Aggregation aggregation){
        if (aggregation.isIs4k()) {
            if (aggregation.isIsBluRay()) {
                return R.drawable.ic_label_uhd;
            } else {
                return R.drawable.ic_label_4k;
            }
        } else {
            if (aggregation.isIsBluRay()) {
                if (aggregation.isIs3d()) {
                    return R.drawable.ic_label_3d_bd;
                } else {
                    return R.drawable.ic_label_bd;
                }
            }
        }
        return -1;
    }

    /**
     * Builds a new Gson on each call with a deserializer that fills Aggregation field by field.
     * Numeric and boolean fields fall back to 0 or false when absent or JSON null. The nested
     * payload and the child list are parsed in separate try blocks, so a failure in either leaves
     * that part unset while the rest of the object is still returned.
     */
    private Gson getAggregationGson() {
        return new GsonBuilder().registerTypeAdapter(Aggregation.class, new JsonDeserializer<Aggregation>() {
            @Override
            public Aggregation deserialize(JsonElement json, Type type,
                                           JsonDeserializationContext context) throws JsonParseException {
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
                // Unguarded, unlike the fields around it: a missing name gives a null element and
                // a NullPointerException, and a JSON null makes getAsString throw. Either escapes
                // the deserializer and fails the whole fromJson call.
                aggregation.setName(jsonObject.get("name").getAsString());
                aggregation.setIsBluRay(getAsBoolean(jsonObject, "isBluRay"));
                aggregation.setIs3d(getAsBoolean(jsonObject, "is3d"));
                aggregation.setIs4k(getAsBoolean(jsonObject, "is4k"));
                Gson gson = new Gson();
                try {
                    // The nested payload class depends on the aggregation type code
                    JsonObject jsonObject1 = jsonObject.get("aggregation").getAsJsonObject();
                    // A missing aggregation key makes getAsJsonObject run on null; the
                    // NullPointerException is caught below and the payload stays unset.
                    if (aggregation.getType() == Aggregation.TYPE_VIDEO) {
                        VideoInfo videoInfo = gson.fromJson(jsonObject1, VideoInfo.class);
                        aggregation.setAggregation(videoInfo);
                    } else if (aggregation.getType() == Aggregation.TYPE_MOVIE) {
                        MovieInfo movieInfo = gson.fromJson(jsonObject1, MovieInfo.class);
                        aggregation.setAggregation(movieInfo);
                    } else if (aggregation.getType() == Aggregation.TYPE_MOVIE_COLLECTION) {
                        MovieCollection movieCollection = gson.fromJson(jsonObject1, MovieCollection.class);
                        aggregation.setAggregation(movieCollection);
                    } else if (aggregation.getType() == Aggregation.TYPE_TV_SHOW) {
                        TvShowInfo tvShowInfo = gson.fromJson(jsonObject1, TvShowInfo.class);
                        aggregation.setAggregation(tvShowInfo);
                    } else if (aggregation.getType() == Aggregation.TYPE_TV_SEASON) {
                        SeasonInfo seasonInfo = gson.fromJson(jsonObject1, SeasonInfo.class);
                        aggregation.setAggregation(seasonInfo);
                    } else if (aggregation.getType() == Aggregation.TYPE_TV_EPISODE) {
                        EpisodeInfo episodeInfo = gson.fromJson(jsonObject1, EpisodeInfo.class);
                        aggregation.setAggregation(episodeInfo);
                    } else if (aggregation.getType() == Aggregation.TYPE_COLLECTION) {
                        MovieInfo movieInfo = gson.fromJson(jsonObject1, MovieInfo.class);
                        aggregation.setAggregation(movieInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Each child goes through a fresh Gson from getAggregationGson, so nested
                    // children are parsed recursively with the same rules. setAggregations runs
                    // only after the loop, so one failing child, such as one without a name, drops
                    // the whole list.
                    JsonArray jsonArray = jsonObject.get("aggregations").getAsJsonArray();
                    List<Aggregation> aggregations = new ArrayList<>(jsonArray.size());
                    Gson aggregationGson = getAggregationGson();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                        Aggregation aggregation1 = aggregationGson.fromJson(jsonObject1, Aggregation.class);
                        aggregations.add(aggregation1);
                    }
                    aggregation.setAggregations(aggregations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return aggregation;
            }
        }).create();
    }

    /**
     * Returns 0 for an absent key or JSON null; a quoted number such as "5" is parsed by Gson,
     * while other non-numeric values throw out of the deserializer.
     */
    private int getAsInt(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsInt();
        } else {
            return 0;
        }
    }

    /**
     * Same absent-or-null rule as getAsInt, with 0 as the fallback.
     */
    private double getAsDouble(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsDouble();
        } else {
            return 0;
        }
    }

    /**
     * Returns false for an absent key or JSON null; for a string value Gson parses the text, so
     * only "true" in any case gives true.
     */
    private boolean getAsBoolean(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return element.getAsBoolean();
        } else {
            return false;
        }
    }

    /**
     * Routes by type code: movies and videos open MovieActivity, TV shows and movie collections
     * open CollectionActivity, TV seasons open TvShowActivity, and TYPE_COLLECTION opens
     * SbActivity when aggregationId is -1 and CollectionActivity otherwise. Any other type code,
     * such as TYPE_TV_EPISODE, opens nothing.
     */
    public static void openAggregation(Activity activity, Aggregation aggregation) {
        switch (aggregation.getType()) {
            case Aggregation.TYPE_MOVIE:
            case Aggregation.TYPE_VIDEO:
                enterMovie(activity, aggregation);
                break;
            case Aggregation.TYPE_TV_SHOW:
            case Aggregation.TYPE_MOVIE_COLLECTION:
                enterCollection(activity, aggregation);
                break;
            case Aggregation.TYPE_TV_SEASON:
                enterTvShow(activity, aggregation);
                break;
            case Aggregation.TYPE_COLLECTION:
                if (aggregation.getAggregationId() == -1) {
                    enterNoMatchCollection(activity);
                } else {
                    enterCollection(activity, aggregation);
                }
                break;
        }
    }

    /**
     * Uses the same routing as the Activity overload, but shows fragments. Each one is added
     * rather than replaced into R.id.fragment_container_inner, so it stacks over whatever is
     * there, and no back-stack entry is recorded.
     */
    public static void openAggregation(FragmentManager fragmentManager, Aggregation aggregation) {
        switch (aggregation.getType()) {
            case Aggregation.TYPE_MOVIE:
            case Aggregation.TYPE_VIDEO:
                enterMovie(fragmentManager, aggregation);
                break;
            case Aggregation.TYPE_TV_SHOW:
            case Aggregation.TYPE_MOVIE_COLLECTION:
                enterCollection(fragmentManager, aggregation);
                break;
            case Aggregation.TYPE_TV_SEASON:
                enterTvShow(fragmentManager, aggregation);
                break;
            case Aggregation.TYPE_COLLECTION:
                if (aggregation.getAggregationId() == -1) {
                    enterNoMatchCollection(fragmentManager);
                } else {
                    enterCollection(fragmentManager, aggregation);
                }
                break;
        }
    }

    /**
     * Receivers read the item under the key aggregation; the fragment variants store it with
     * putSerializable, so Aggregation must stay Serializable.
     */
    private static void enterMovie(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, MovieActivity.class);
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    /**
     * Passing the item through setArguments lets the fragment read it again after the system
     * recreates it. commit throws IllegalStateException once the host has saved its state, so call
     * this only while the host is active.
     */
    private static void enterMovie(FragmentManager fragmentManager, Aggregation aggregation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("aggregation", aggregation);
        MovieFragment fragment = new MovieFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.fragment_container_inner, fragment).commit();
    }

    private static void enterTvShow(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, TvShowActivity.class);
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    /**
     * Same argument key and container as enterMovie; only the fragment class differs.
     */
    private static void enterTvShow(FragmentManager fragmentManager, Aggregation aggregation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("aggregation", aggregation);
        TvShowFragment fragment = new TvShowFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.fragment_container_inner, fragment).commit();
    }

    private static void enterCollection(Activity activity, Aggregation aggregation) {
        Intent intent = new Intent(activity, CollectionActivity.class);
        intent.putExtra("aggregation", aggregation);
        activity.startActivity(intent);
    }

    /**
     * Same argument key and container as enterMovie; only the fragment class differs.
     */
    private static void enterCollection(FragmentManager fragmentManager, Aggregation aggregation) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("aggregation", aggregation);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.fragment_container_inner, fragment).commit();
    }

    /**
     * Passes no aggregation, only the int extra sb set to 11, so the target screen depends on that
     * value alone.
     */
    private static void enterNoMatchCollection(Activity activity) {
        Intent intent = new Intent(activity, SbActivity.class);
        intent.putExtra("sb", 11);
        activity.startActivity(intent);
    }

    /**
     * Mirrors the Activity variant: stores the int sb set to 11 in the arguments and adds the
     * fragment to the same inner container.
     */
    private static void enterNoMatchCollection(FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putInt("sb", 11);
        SbFragment fragment = new SbFragment();
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(R.id.fragment_container_inner, fragment).commit();
    }
}
