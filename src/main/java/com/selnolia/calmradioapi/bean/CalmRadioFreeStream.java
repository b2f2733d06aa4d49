/*
 * Holds the stream object nested in a free entry: a string under the JSON key "128", plus id and
 * freeId, which are matched by field name.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalmRadioFreeStream implements Serializable {

    @SerializedName("128")
    private String $128;
    private Long id;
    private Long freeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFreeId() {
        return freeId;
    }

    public void setFreeId(Long freeId) {
        this.freeId = freeId;
    }

    public String get$128() {
        return $128;
    }

    public void set$128(String $128) {
        this.$128 = $128;
    }
}
