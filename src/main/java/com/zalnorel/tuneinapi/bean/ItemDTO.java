/*
 * Holds one item of a JSON browse response, which Gson fills through the @SerializedName keys, and
 * adds shortcut getters that walk nested objects (Presentation, Pivots, Actions to Play) so
 * callers need not null-check each level. Each shortcut returns a fixed fallback of "" or false
 * only when an intermediate object is missing. It passes through whatever the innermost field
 * holds, and that may be null if the JSON left the key out. Nothing is derived or cached, so a
 * change to a nested object shows up in the shortcuts at once.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson sets the fields by reflection, so keys missing from the payload leave the Java defaults:
 * null for objects and strings, 0 for Index and false for the visibility flags.
 */
public class ItemDTO implements Serializable {
    @SerializedName("ContainerType")
    private String containerType;
    @SerializedName("Type")
    private String type;
    @SerializedName("Index")
    private int index;
    @SerializedName("Presentation")
    private PresentationDTO presentation;
    @SerializedName("AccessibilityTitle")
    private String accessibilityTitle;
    @SerializedName("Title")
    private String title;
    @SerializedName("Children")
    private List<ChildrenDTO> children;
    @SerializedName("IsTitleVisible")
    private boolean isTitleVisible;
    @SerializedName("IsSubtitleVisible")
    private boolean isSubtitleVisible;
    @SerializedName("IsDescriptionVisible")
    private boolean isDescriptionVisible;
    @SerializedName("Pivots")
    private PivotsDTO pivots;
    @SerializedName("GuideId")
    private String guideId;
    @SerializedName("Image")
    private String image;
    @SerializedName("Subtitle")
    private String subtitle;
    @SerializedName("Actions")
    private ActionsDTO actions;
    @SerializedName("Behaviors")
    private BehaviorsDTO behaviors;
    @SerializedName("Properties")
    private PropertiesDTO properties;
    @SerializedName("Context")
    private ContextDTO context;


    /**
     * Returns "" when Presentation is missing, so equals or switch on the result cannot throw; a
     * Presentation without Layout gives null instead.
     */
    public String getPresentationLayout() {
        PresentationDTO p = getPresentation();
        if (p != null) {
            return p.getLayout();
        }
        return "";
    }


    /**
     * Walks Pivots, then More, then Url; if either level is missing the result is "", e.g. a
     * Pivots object with no More still yields "".
     */
    public String getPivotsMoreUrl() {
        PivotsDTO pivots = getPivots();
        if (pivots != null) {
            MoreDTO more = pivots.getMore();
            if (more != null) {
                return more.getUrl();
            }
        }
        return "";
    }

    /**
     * Reads Actions, then Play, then PlayUrl; an item with no Actions or no Play yields "", while
     * a Play lacking PlayUrl yields null.
     */
    public String getPlayUrl() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                return play.getPlayUrl();
            }
        }
        return "";
    }


    /**
     * Uses the same Actions-to-Play path as getPlayUrl; a missing level counts as not playable and
     * gives false.
     */
    public boolean isCanPlay() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                return play.isCanPlay();
            }
        }
        return false;
    }

    /**
     * Uses the same path and delegates to PlayDTO.isIsLive; gives false when Actions or Play is
     * missing.
     */
    public boolean isLive() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                return play.isIsLive();
            }
        }
        return false;
    }


    /**
     * Uses the same path; yields "" when there is no Play, otherwise the raw NextGuideId, which
     * may be null.
     */
    public String getNextGuideId() {
        ActionsDTO actions = getActions();
        if (actions != null) {
            PlayDTO play = actions.getPlay();
            if (play != null) {
                return play.getNextGuideId();
            }
        }
        return "";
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

    public PresentationDTO getPresentation() {
        return presentation;
    }

    public void setPresentation(PresentationDTO presentation) {
        this.presentation = presentation;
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

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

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

    public PivotsDTO getPivots() {
        return pivots;
    }

    public void setPivots(PivotsDTO pivots) {
        this.pivots = pivots;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ActionsDTO getActions() {
        return actions;
    }

    public void setActions(ActionsDTO actions) {
        this.actions = actions;
    }

    public BehaviorsDTO getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(BehaviorsDTO behaviors) {
        this.behaviors = behaviors;
    }

    public PropertiesDTO getProperties() {
        return properties;
    }

    public void setProperties(PropertiesDTO properties) {
        this.properties = properties;
    }

    public ContextDTO getContext() {
        return context;
    }

    public void setContext(ContextDTO context) {
        this.context = context;
    }
}
