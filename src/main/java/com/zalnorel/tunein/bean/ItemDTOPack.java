/*
 * Serializable wrapper that lets a list of ItemDTO travel as one value. Serialization succeeds
 * only if the list and its items are serializable too.
 */
package com.zalnorel.tunein.bean;

import com.zalnorel.tuneinapi.bean.ItemDTO;

import java.io.Serializable;
import java.util.List;

public class ItemDTOPack implements Serializable {
    private List<ItemDTO> mItemDTOList;

    public ItemDTOPack(List<ItemDTO> itemDTOList){
        this.mItemDTOList = itemDTOList;
    }
    
    public List<ItemDTO> getItemDTOList() {
        return mItemDTOList;
    }

    public void setItemDTOList(List<ItemDTO> mItemDTOList) {
        this.mItemDTOList = mItemDTOList;
    }
}
