/*
 * Response body type for both getPlatformList requests in AllSearchApi: a numeric status plus a
 * list of platforms. It implements Serializable, data is null until set, and toString prints the
 * list through each MusicPlatformInfo's own toString.
 */
package com.selnolia.control.phone.module.allsearch.bean;

import java.io.Serializable;
import java.util.List;

public class PlatformBean implements Serializable {
        private int status;
        private List<MusicPlatformInfo> data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<MusicPlatformInfo> getData() {
            return data;
        }

        public void setData(List<MusicPlatformInfo> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "PlatformBean{" +
                    "status=" + status +
                    ", data=" + data +
                    '}';
        }
}
