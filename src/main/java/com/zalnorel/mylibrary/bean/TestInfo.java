package com.zalnorel.mylibrary.bean;

/**
 * Row of the TEST_INFO table, which the database upgrade carries over.
 */
public class TestInfo {

    private Long id;

    public TestInfo(Long id) {
        this.id = id;
    }

    public TestInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
