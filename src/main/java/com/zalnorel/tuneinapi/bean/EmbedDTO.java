/*
 * Holds three embed permission flags read from the JSON keys in the annotations; as primitives,
 * each reads false when its key is absent.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmbedDTO implements Serializable {
    @SerializedName("CanEmbed")
    private boolean canEmbed;
    /**
     * The two card flags are stored independently of canEmbed; nothing here clears them when
     * canEmbed is false, so a caller combining them must test each.
     */
    @SerializedName("CanEmbedTwitterAudioCard")
    private boolean canEmbedTwitterAudioCard;
    @SerializedName("CanEmbedTwitterPlayerCard")
    private boolean canEmbedTwitterPlayerCard;

    public boolean isCanEmbed() {
        return canEmbed;
    }

    public void setCanEmbed(boolean canEmbed) {
        this.canEmbed = canEmbed;
    }

    public boolean isCanEmbedTwitterAudioCard() {
        return canEmbedTwitterAudioCard;
    }

    public void setCanEmbedTwitterAudioCard(boolean canEmbedTwitterAudioCard) {
        this.canEmbedTwitterAudioCard = canEmbedTwitterAudioCard;
    }

    public boolean isCanEmbedTwitterPlayerCard() {
        return canEmbedTwitterPlayerCard;
    }

    public void setCanEmbedTwitterPlayerCard(boolean canEmbedTwitterPlayerCard) {
        this.canEmbedTwitterPlayerCard = canEmbedTwitterPlayerCard;
    }
}
