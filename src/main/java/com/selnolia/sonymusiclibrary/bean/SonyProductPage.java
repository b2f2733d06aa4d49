package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The membership products: a remark (title and page) and one item per grade with its offers.
 */
public class SonyProductPage {

    @SerializedName("remark")
    private Remark remark;
    @SerializedName("items")
    private List<Item> items;

    public Remark getRemark() {
        return remark;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Remark {
        @SerializedName("title")
        private String title;
        @SerializedName("pageUrl")
        private String pageUrl;

        public String getTitle() {
            return title;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }

    public static class Item {
        @SerializedName("grade")
        private int grade;
        @SerializedName("name")
        private String name;
        @SerializedName("androidproducts")
        private List<Androidproduct> androidproducts;

        public int getGrade() {
            return grade;
        }

        public String getName() {
            return name;
        }

        public List<Androidproduct> getAndroidproducts() {
            return androidproducts;
        }
    }

    public static class Androidproduct {
        @SerializedName("productId")
        private int productId;
        @SerializedName("subTitle")
        private String subTitle;
        @SerializedName("originalPrice")
        private double originalPrice;
        @SerializedName("discountPrice")
        private double discountPrice;

        public int getProductId() {
            return productId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }
    }
}
