package com.selnolia.control.old.phone.module.video.bean;

import java.util.List;

/**
 * The subtitle search languages and the index of the chosen one.
 */
public class LanguageBean {
    private int currentIndex;
    private List<LanguagesBean> languages;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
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
