package com.zalnorel.plexapi.bean.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Meta block of a library reply: the item types of the section.
 */
public class MetaDTO implements Serializable {
    @SerializedName("Type")
    private List<TypeDTO> type;

    public List<TypeDTO> getType() {
        return type;
    }
}
