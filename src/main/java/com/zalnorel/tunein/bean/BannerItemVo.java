package com.zalnorel.tunein.bean;

import java.util.List;

/**
 * A carousel row: one wide image per child.
 */
public class BannerItemVo extends TuneinItemVo {
    private List<ItemVo> itemVoList;

    public List<ItemVo> getItemVoList() {
        return itemVoList;
    }

    public void setItemVoList(List<ItemVo> itemVoList) {
        this.itemVoList = itemVoList;
    }

    @Override
    public int getViewType() {
        return TYPE_BANNER;
    }

    /**
     * One page of the carousel: its image and the child it opens.
     */
    public static class ItemVo {
        private String imageUrl;
        private Object data;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
