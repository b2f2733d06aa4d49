package com.zalnorel.mylibrary.bean.rb;

import android.content.Context;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of internet-radio stations and the offset it starts at.
 */
public class RBHomeListDetailBean extends BaseRespose {

    private int offset;
    private List<DataRadioStation> data;

    public int getOffset() {
        return offset;
    }

    public List<DataRadioStation> getData() {
        return data;
    }

    /**
     * One station. Fields are public, as the list and dialogs read and write them directly.
     */
    public static class DataRadioStation implements Serializable {

        public String stationuuid;
        public String name;
        public String url;
        public String favicon;
        public String tags;
        public String countrycode;
        public String language;
        public String codec;
        public int bitrate;
        public int lastcheckok;
        public int DeletedOnServer;
        public int clicktrend;
        public boolean favor;
        public boolean custom;

        public boolean hasIcon() {
            return !TextUtils.isEmpty(favicon);
        }

        public String getTags() {
            return tags == null ? "" : tags;
        }

        /**
         * Country, language and stream format in one line, e.g. "DE · german · MP3 128 kbps".
         */
        public String getShortDetails(Context context) {
            List<String> parts = new ArrayList<>();
            if (!TextUtils.isEmpty(countrycode)) {
                parts.add(countrycode);
            }
            if (!TextUtils.isEmpty(language)) {
                parts.add(language);
            }
            String format = TextUtils.isEmpty(codec) ? "" : codec;
            if (bitrate > 0) {
                format = (format + " " + bitrate + " kbps").trim();
            }
            if (!format.isEmpty()) {
                parts.add(format);
            }
            return TextUtils.join(" · ", parts);
        }
    }
}
