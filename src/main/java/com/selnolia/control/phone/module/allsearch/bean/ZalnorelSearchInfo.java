/*
 * Describes one entry in a combined search result: where it came from (fromType), what kind it is
 * (searchType), its display text and images, the raw response JSON, and a holder for the result
 * specific to its source. The is...Music checks classify only by fromType, and their value sets
 * overlap, so a single fromType can make more than one check true.
 */
package com.selnolia.control.phone.module.allsearch.bean;

public class ZalnorelSearchInfo {
    /**
     * Defaults to 0, so isLocalMusic returns true until setFromType is called.
     */
    private int fromType =0;
    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    //是否是网易云
    public boolean isNeteaseCloudMusic(){
        return getFromType() == 18;
    }
    //是否是本地音乐
    public boolean isLocalMusic(){
        return getFromType() == 0;
    }
    //是否是Airable的音乐平台
    public boolean isAirableMusic(){
        // Matches six values. Of these, 10, 11 and 12 also satisfy isQobuzMusic, isAmazonMusic and
        // isHiresAudioMusic, so with fromType 11 both this method and isAmazonMusic return true.
        return getFromType() == 17||
                getFromType() == 20||
                getFromType() == 9||
                getFromType() == 10||
                getFromType() == 11||
                getFromType() == 12;
    }
    //是否是Tidal音乐平台
    public boolean isTidalMusic(){
        return getFromType() == 3;
    }
    //是否是Qobuz音乐平台
    public boolean isQobuzMusic(){
        return getFromType() == 10;
    }
    //是否是HiresAudio音乐平台
    public boolean isHiresAudioMusic(){
        return getFromType() == 12;
    }
    //是否是Amazon音乐平台
    public boolean isAmazonMusic(){
        return getFromType() == 11;
    }
    private int searchType;
    /**
     * The class does not tie these three holders to fromType, and it does not limit how many of
     * them are set.
     */
    private LocalSerachResult localResult;//局域网
    private NeteaseSearchResult neteaseResult;//网易云音乐
    private AirableSearchResult airableResult;//airable
    private String resultJson;//接口的原始数据
    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    private String title;//标题
    private String subtitle;//副标题
    private String albumUrl;//专辑封面
    private String iconUrl;//图标
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public LocalSerachResult getLocalResult() {
        return localResult;
    }

    public void setLocalResult(LocalSerachResult localResult) {
        this.localResult = localResult;
    }

    public NeteaseSearchResult getNeteaseResult() {
        return neteaseResult;
    }

    public void setNeteaseResult(NeteaseSearchResult neteaseResult) {
        this.neteaseResult = neteaseResult;
    }

    public AirableSearchResult getAirableResult() {
        return airableResult;
    }

    public void setAirableResult(AirableSearchResult airableResult) {
        this.airableResult = airableResult;
    }
}
