/*
 * Holds a categorized listing as an outer list of groups, each with a category string and its own
 * song, playlist and album lists. The accessors only get and set fields, so a list the data lacks
 * stays null.
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class HiresVoContent {
    private List<HiResVOListDTO> hiResVOList;

    public List<HiResVOListDTO> getHiResVOList() {
        return hiResVOList;
    }

    public void setHiResVOList(List<HiResVOListDTO> hiResVOList) {
        this.hiResVOList = hiResVOList;
    }

    /**
     * The three lists are independent, and nothing here requires a group to fill more than one of
     * them.
     */
    public static class HiResVOListDTO {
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
