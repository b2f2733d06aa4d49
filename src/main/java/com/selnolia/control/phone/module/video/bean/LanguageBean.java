package com.selnolia.control.phone.module.video.bean;

import java.util.List;

/**
 * Reply of the subtitle download languages and the chosen one.
 */
public class LanguageBean {
    private Integer currentIndex;
    private List<LanguagesBean> languages;

    public Integer getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
    }

    public List<LanguagesBean> getLanguages() {
        return languages;
    }

    public static class LanguagesBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
