/*
 * Wraps one PropertiesDTO under the JSON key Properties, so the property groups that ItemDTO holds
 * can also appear nested under a metadata object.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MetadataDTO implements Serializable {
    @SerializedName("Properties")
    private PropertiesDTO properties;

    public PropertiesDTO getProperties() {
        return properties;
    }

    public void setProperties(PropertiesDTO properties) {
        this.properties = properties;
    }
}
