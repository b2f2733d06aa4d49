package com.selnolia.control.phone.client.bean;

import java.util.List;

/**
 * The player models grouped under a title, one group per connection tag.
 */
public class AddDeviceBeanV1 {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String titleZh;
        private List<AddDeviceBean.DataBean> data;

        public DataDTO(String titleZh, List<AddDeviceBean.DataBean> data) {
            this.titleZh = titleZh;
            this.data = data;
        }

        public String getTitleZh() {
            return titleZh;
        }

        public List<AddDeviceBean.DataBean> getData() {
            return data;
        }
    }
}
