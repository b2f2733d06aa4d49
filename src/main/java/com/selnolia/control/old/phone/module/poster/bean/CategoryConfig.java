package com.selnolia.control.old.phone.module.poster.bean;

import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.AppArea;
import java.io.Serializable;
import java.util.List;

/**
 * The filters the poster wall offers: sources, video types, genres, areas, years and sort orders.
 */
public class CategoryConfig implements Serializable {
    private List<SourceInfo> sources;
    private List<String> videoTypes;
    private List<GenreInfo> genres;
    private List<AppArea> areas;
    private List<String> years;
    private List<String> sorts;

    public List<SourceInfo> getSources() {
        return sources;
    }

    public void setSources(List<SourceInfo> sources) {
        this.sources = sources;
    }

    public List<String> getVideoTypes() {
        return videoTypes;
    }

    public void setVideoTypes(List<String> videoTypes) {
        this.videoTypes = videoTypes;
    }

    public List<GenreInfo> getGenres() {
        return genres;
    }

    public void setGenres(List<GenreInfo> genres) {
        this.genres = genres;
    }

    public List<AppArea> getAreas() {
        return areas;
    }

    public void setAreas(List<AppArea> areas) {
        this.areas = areas;
    }

    public List<String> getYears() {
        return years;
    }

    public void setYears(List<String> years) {
        this.years = years;
    }

    public List<String> getSorts() {
        return sorts;
    }

    public void setSorts(List<String> sorts) {
        this.sorts = sorts;
    }
}
