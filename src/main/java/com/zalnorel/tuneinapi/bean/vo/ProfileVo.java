/*
 * Gson target for a profile response holding one Header, a single Item and Metadata, each filled
 * from the matching capitalized JSON key.
 */
package com.zalnorel.tuneinapi.bean.vo;

import com.zalnorel.tuneinapi.bean.HeaderDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.MetadataDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileVo implements Serializable {

    @SerializedName("Header")
    private HeaderDTO header;
    /**
     * A single object, not a list, so a response whose Item key holds an array fails to parse into
     * this field.
     */
    @SerializedName("Item")
    private ItemDTO item;
    @SerializedName("Metadata")
    private MetadataDTO metadata;

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }

    public ItemDTO getItem() {
        return item;
    }

    public void setItem(ItemDTO item) {
        this.item = item;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataDTO metadata) {
        this.metadata = metadata;
    }
}
