/*
 * Describes one search suggestion: the keyword, display data such as highlight info, icon and tag
 * URLs and show text, and an optional resource reference. Every value is a String, including
 * resourceId, so ids compare as text rather than as numbers.
 */
package com.zalnorel.neteaseapi.bean;

public class SearchSuggestKeyword {
    private String keyword;
    private String highLightInfo;
    private String iconUrl;
    private String tagUrl;
    /**
     * resourceType, resourceId and resourceName are separate fields, and this class does not check
     * that they are set together.
     */
    private String resourceType;
    private String resourceId;
    private String resourceName;
    private String showText;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHighLightInfo() {
        return highLightInfo;
    }

    public void setHighLightInfo(String highLightInfo) {
        this.highLightInfo = highLightInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
