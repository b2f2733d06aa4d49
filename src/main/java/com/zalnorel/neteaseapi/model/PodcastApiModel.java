/*
 * Wraps a Retrofit-generated podcast service: recommended scenes and voices, collected podcasts,
 * voice play URLs, voice listings, recommendations, categories and subscriptions. Async methods
 * hand the service's Observable to toSubscribe, which makes requests on the IO scheduler and calls
 * back on the Android main thread. Blocking methods return the unwrapped data or a fallback.
 * Scene-related calls add the client id taken from the NeteaseApi instance passed to the
 * constructor.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MyCollectPodcast;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.PodcastCategoryList;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteaseapi.bean.SceneVO;
import com.zalnorel.neteaseapi.bean.VoiceCategoryList;
import com.zalnorel.neteaseapi.bean.VoiceListVO;
import com.zalnorel.neteaseapi.bean.VoiceUrlInfo;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.PodcastApiService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PodcastApiModel {
    private PodcastApiService service;
    /**
     * Read only for its CLIENT_ID, which the scene queries send with each request.
     */
    private NeteaseApi api;

    public PodcastApiModel(NeteaseApi api, Retrofit retrofit) {
        this.api = api;
        this.service = retrofit.create(PodcastApiService.class);
    }

    /**
     * Subscription and unsubscription happen on Schedulers.io(); observeOn moves callbacks to the
     * main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public void getRecommendFmScenes(Subscriber<ApiResult<List<SceneVO>>> subscriber){
        toSubscribe(service.getRecommendFmScenes(api.CLIENT_ID), subscriber);
    }

    public void getRecommendVoiceFromScene(Subscriber<ApiResult<List<VoiceVO>>> subscriber, String sceneId){
        toSubscribe(service.getRecommendVoiceFromScene(api.CLIENT_ID, sceneId), subscriber);
    }

    /**
     * Blocking form of getRecommendVoiceFromScene. It returns the data on success and the
     * immutable empty list on a null body, an unsuccessful result or an IOException.
     */
    public List<VoiceVO> getRecommendVoiceFromSceneSync(String sceneId){
        try {
            ApiResult<List<VoiceVO>> result = service.getRecommendVoiceFromSceneSync(api.CLIENT_ID, sceneId).execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * Paging here uses the lasttime string plus limit rather than an offset; both go to the
     * service unchanged.
     */
    public void getMyCollectPodcast(Subscriber<ApiResult<MyCollectPodcast>> subscriber, String lasttime, int limit){
        toSubscribe(service.getMyCollectPodcast(lasttime, limit), subscriber);
    }

    /**
     * Blocking; it returns the string from a successful result and null otherwise, including on an
     * IOException, so callers must null-check it.
     */
    public String getVoicePlayUrl(String id){
        service.getVoicePlayUrl(id);
        try {
            ApiResult<String> result = service.getVoicePlayUrl(id).execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking; it always requests with the resource type "VOICE". It returns the VoiceUrlInfo of
     * a successful result, or null on a null body, an unsuccessful result or an IOException.
     */
    public VoiceUrlInfo getVoicePlayUrlV1(String resoureId){
        try {
            ApiResult<VoiceUrlInfo> result = service.getVoicePlayUrlV1(resoureId, "VOICE").execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The async and blocking forms share this name and differ only by the Subscriber parameter;
     * id, limit, offset and asc go to the service unchanged.
     */
    public void getVoicesInPodcast(Subscriber<ApiResult<VoiceListVO>> subscriber, long id, int limit, int offset, boolean asc){
        toSubscribe(service.getVoicesInPodcast(id, limit, offset, asc), subscriber);
    }

    /**
     * Blocking overload; it returns the VoiceListVO on success and null otherwise, so unlike the
     * list-returning Sync methods it has no empty fallback.
     */
    public VoiceListVO getVoicesInPodcast(long id, int limit, int offset, boolean asc){
        try {
            ApiResult<VoiceListVO> result = service.getVoicesInPodcastSync(id, limit, offset, asc).execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    public void getRecommendPodcast(Subscriber<ApiResult<List<Podcast>>> subscriber, int limit, int offset){
        toSubscribe(service.getRecommendPodcast(limit, offset), subscriber);
    }

    public void getSimilarRecommendPodcast(Subscriber<ApiResult<List<Podcast>>> subscriber, int limit, long id){
        toSubscribe(service.getSimilarRecommendPodcast(limit, id), subscriber);
    }

    public void batchGetPodcastList(Subscriber<ApiResult<PodcastCategoryList>> subscriber, String ids){
        toSubscribe(service.batchGetPodcastList(ids), subscriber);
    }

    public void getCategoryPodcastTop(Subscriber<ApiResult<List<PodcastCategoryTag>>> subscriber){
        toSubscribe(service.getCategoryPodcastTop(), subscriber);
    }

    public void getCategoryPodcastSecond(Subscriber<ApiResult<List<PodcastCategoryTag>>> subscriber, long cateId){
        toSubscribe(service.getCategoryPodcastSecond(cateId), subscriber);
    }

    public void getCategoryPodcast(Subscriber<ApiResult<PodcastCategoryList>> subscriber, int limit, int offset, int type, long id){
        toSubscribe(service.getCategoryPodcast(limit, offset, type, id), subscriber);
    }

    /**
     * Same as getCategoryPodcast, with an extra uids string forwarded to the service.
     */
    public void getCategoryRecommendPodcast(Subscriber<ApiResult<PodcastCategoryList>> subscriber, int limit, int offset, int type, long id, String uids){
        toSubscribe(service.getCategoryRecommendPodcast(limit, offset, type, id, uids), subscriber);
    }

    public void getCategoryVoice(Subscriber<ApiResult<VoiceCategoryList>> subscriber, int limit, int order, int categoryid, String uids){
        toSubscribe(service.getCategoryVoice(limit, order, categoryid, uids), subscriber);
    }

    /**
     * subscribePodcast and unsubscribePodcast differ only in the service call; each reports a
     * Boolean result for the given podcast id.
     */
    public void subscribePodcast(Subscriber<ApiResult<Boolean>> subscriber, long id){
        toSubscribe(service.subscribePodcast(id), subscriber);
    }

    public void unsubscribePodcast(Subscriber<ApiResult<Boolean>> subscriber, long id){
        toSubscribe(service.unsubscribePodcast(id), subscriber);
    }

}
