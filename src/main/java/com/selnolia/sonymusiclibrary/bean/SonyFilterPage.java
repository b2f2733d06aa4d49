package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The album filter conditions: membership types, formats, bitrates and brands.
 */
public class SonyFilterPage {

    @SerializedName("membershipType")
    private List<MembershipType> membershipType;
    @SerializedName("format")
    private List<String> format;
    @SerializedName("bitrate")
    private List<String> bitrate;
    @SerializedName("brand")
    private List<Brand> brand;

    public List<MembershipType> getMembershipType() {
        return membershipType;
    }

    public List<String> getFormat() {
        return format;
    }

    public List<String> getBitrate() {
        return bitrate;
    }

    public List<Brand> getBrand() {
        return brand;
    }

    public static class Brand {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
