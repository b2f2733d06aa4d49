/*
 * Models one entry in a guide listing as read from JSON: its ids, texts, image, visibility flags
 * and nested objects for actions, properties, presentation and more. Besides plain accessors it
 * has helpers that walk the nested objects to one value, checking each link for null and, where
 * the nested object has a permission flag, that flag too, and falling back to an empty string or
 * false. Only the landscape image helper also checks the value it finds; the others return it as
 * sent, so it can still be null.
 */
package com.zalnorel.tuneinapi.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildrenDTO implements Serializable {
    @SerializedName("Pivots")
    private PivotsDTO pivots;
    @SerializedName("Properties")
    private PropertiesDTO properties;
    @SerializedName("GuideId")
    private String guideId;
    @SerializedName("Index")
    private int index;
    @SerializedName("Type")
    private String type;
    @SerializedName("ContainerType")
    private String containerType;
    @SerializedName("Image")
    private String image;
    @SerializedName("AccessibilityTitle")
    private String accessibilityTitle;
    @SerializedName("Title")
    private String title;
    @SerializedName("Subtitle")
    private String subtitle;
    @SerializedName("Description")
    private String description;
    @SerializedName("Actions")
    private ActionsDTO actions;
    @SerializedName("IsTitleVisible")
    private boolean isTitleVisible;
    @SerializedName("IsSubtitleVisible")
    private boolean isSubtitleVisible;
    @SerializedName("IsDescriptionVisible")
    private boolean isDescriptionVisible;
    @SerializedName("Behaviors")
    private BehaviorsDTO behaviors;
    @SerializedName("Context")
    private ContextDTO context;
    @SerializedName("ImageKey")
    private String imageKey;
    @SerializedName("Presentation")
    private PresentationDTO presentation;

    /**
     * Returns the landscape image URL from properties, or an empty string when properties, the
     * landscape image or its URL is missing; TextUtils.isEmpty treats both null and a zero-length
     * URL as missing, so this helper never returns null.
     */
    public String getLancscapeImage() {
        PropertiesDTO properties = getProperties();
        if (properties != null) {
            LandscapeImageDTO landscapeImage = properties.getLandscapeImage();
            if (landscapeImage != null) {
                String url = landscapeImage.getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * Returns the browse URL only when the Browse action exists and its CanBrowse flag is true;
     * with the flag false the URL is ignored even if present. The URL itself is not checked, so a
     * true flag with no Url gives null.
     */
    public String getBrowseUrl() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            BrowseDTO browse = actions.getBrowse();
            if (browse != null) {
                boolean isCanBrowse = browse.isCanBrowse();
                if (isCanBrowse) {
                    return browse.getUrl();
                }
            }
        }
        return "";
    }

    /**
     * There is no flag to check here: a present presentation object returns its layout as is,
     * possibly null, and only a missing one gives an empty string.
     */
    public String getPresentationLayout() {
        PresentationDTO presentation = getPresentation();
        if (presentation != null) {
            return presentation.getLayout();
        }
        return "";
    }

    /**
     * Gated on the Profile action's isCanViewProfile flag; a false flag or a missing action gives
     * an empty string, and a true flag returns the Url as sent.
     */
    public String getProfileUrl() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            ProfileDTO profile = actions.getProfile();
            if (profile != null) {
                boolean isCanBrowse = profile.isCanViewProfile();
                if (isCanBrowse) {
                    return profile.getUrl();
                }
            }
        }
        return "";
    }

    /**
     * Reads the guide id from the Play action, not this item's own guideId field, and returns it
     * only when isCanPlay is true, otherwise an empty string.
     */
    public String getPlayGuideId() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                boolean isCanPlay = play.isCanPlay();
                if (isCanPlay) {
                    return play.getGuideId();
                }
            }
        }
        return "";
    }

    /**
     * Reads only the Play action's live flag and ignores isCanPlay, so an item can report live
     * while getStreamUrl and getPlayGuideId return empty strings; a missing action or play object
     * gives false.
     */
    public boolean isLive() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                boolean isCanPlay = play.isIsLive();
                if (isCanPlay) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same isCanPlay gate as getPlayGuideId, so either both values come from the Play
     * action or both fall back to an empty string.
     */
    public String getStreamUrl() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                boolean isCanPlay = play.isCanPlay();
                if (isCanPlay) {
                    return play.getStream();
                }
            }
        }
        return "";
    }

    public PivotsDTO getPivots() {
        return pivots;
    }

    public void setPivots(PivotsDTO pivots) {
        this.pivots = pivots;
    }

    public PropertiesDTO getProperties() {
        return properties;
    }

    public void setProperties(PropertiesDTO properties) {
        this.properties = properties;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAccessibilityTitle() {
        return accessibilityTitle;
    }

    public void setAccessibilityTitle(String accessibilityTitle) {
        this.accessibilityTitle = accessibilityTitle;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ActionsDTO getActions() {
        return actions;
    }

    public void setActions(ActionsDTO actions) {
        this.actions = actions;
    }

    /**
     * Visibility flags are primitives, so a missing JSON key leaves them false rather than null.
     */
    public boolean isIsTitleVisible() {
        return isTitleVisible;
    }

    public void setIsTitleVisible(boolean isTitleVisible) {
        this.isTitleVisible = isTitleVisible;
    }

    public boolean isIsSubtitleVisible() {
        return isSubtitleVisible;
    }

    public void setIsSubtitleVisible(boolean isSubtitleVisible) {
        this.isSubtitleVisible = isSubtitleVisible;
    }

    public boolean isIsDescriptionVisible() {
        return isDescriptionVisible;
    }

    public void setIsDescriptionVisible(boolean isDescriptionVisible) {
        this.isDescriptionVisible = isDescriptionVisible;
    }

    public BehaviorsDTO getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(BehaviorsDTO behaviors) {
        this.behaviors = behaviors;
    }

    public ContextDTO getContext() {
        return context;
    }

    public void setContext(ContextDTO context) {
        this.context = context;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public PresentationDTO getPresentation() {
        return presentation;
    }

    public void setPresentation(PresentationDTO presentation) {
        this.presentation = presentation;
    }
}
