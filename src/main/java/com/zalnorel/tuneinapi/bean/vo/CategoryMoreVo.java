/*
 * Gson-mapped holder for one page of a category listing: the JSON keys Header, Paging, Metadata
 * and Items fill the four fields, which are reached only through plain getters and setters.
 */
package com.zalnorel.tuneinapi.bean.vo;

import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.HeaderDTO;
import com.zalnorel.tuneinapi.bean.MetadataDTO;
import com.zalnorel.tuneinapi.bean.PagingDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryMoreVo implements Serializable {

    @SerializedName("Header")
    private HeaderDTO header;
    @SerializedName("Paging")
    private PagingDTO paging;
    @SerializedName("Metadata")
    private MetadataDTO metadata;
    /**
     * Stays null when the JSON has no Items key, because Gson leaves absent fields at their
     * default instead of creating an empty list, so callers should check before iterating.
     */
    @SerializedName("Items")
    private List<ChildrenDTO> items;

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }

    public List<ChildrenDTO> getItems() {
        return items;
    }

    public void setItems(List<ChildrenDTO> items) {
        this.items = items;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataDTO metadata) {
        this.metadata = metadata;
    }

    public PagingDTO getPaging() {
        return paging;
    }

    public void setPaging(PagingDTO paging) {
        this.paging = paging;
    }
}
