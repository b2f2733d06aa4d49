package com.zalnorel.tuneinapi.bean.vo;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.MetadataDTO;

import java.io.Serializable;
import java.util.List;

/**
 * A browse reply: its items (containers of children), or a single item for a profile.
 */
public class CategoryRootVo implements Serializable {
    @SerializedName("Items")
    private List<ItemDTO> items;
    @SerializedName("Item")
    private ItemDTO item;
    @SerializedName("Metadata")
    private MetadataDTO metadata;

    public List<ItemDTO> getItems() {
        return items;
    }

    public ItemDTO getItem() {
        return item;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }
}
