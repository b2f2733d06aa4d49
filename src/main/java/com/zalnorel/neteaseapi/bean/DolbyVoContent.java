/*
 * Holds a categorized content listing: an outer list of groups, each with a category string and
 * separate lists of songs, playlists and albums. Every accessor only reads or writes its field, so
 * any list stays null unless it is set.
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class DolbyVoContent {

    /**
     * The accessors are named getDolbyVOList and setDolbyVoList but read and write this field, so
     * renaming either side does not change the other.
     */
    private List<DolbyVOListDTO> commonCategoryResourceVOS;

    public List<DolbyVOListDTO> getDolbyVOList() {
        return commonCategoryResourceVOS;
    }

    public void setDolbyVoList(List<DolbyVOListDTO> commonCategoryResourceVOS) {
        this.commonCategoryResourceVOS = commonCategoryResourceVOS;
    }

    /**
     * Each group's three lists are independent; a group may carry songs, playlists, albums or any
     * mix of them.
     */
    public static class DolbyVOListDTO {
        private String category;
        private List<MusicInfo> songDetailVoList;
        private List<Playlist> playlistDetailVoList;

        private List<Album> albumDetailVoList;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<MusicInfo> getSongDetailVoList() {
            return songDetailVoList;
        }

        public void setSongDetailVoList(List<MusicInfo> songDetailVOList) {
            this.songDetailVoList = songDetailVOList;
        }

        public List<Playlist> getPlaylistDetailVoList() {
            return playlistDetailVoList;
        }

        public void setPlaylistDetailVoList(List<Playlist> playlistDetailVoList) {
            this.playlistDetailVoList = playlistDetailVoList;
        }

        public List<Album> getAlbumDetailVoList() {
            return albumDetailVoList;
        }

        public void setAlbumDetailVoList(List<Album> albumDetailVOList) {
            this.albumDetailVoList = albumDetailVOList;
        }
    }
}
