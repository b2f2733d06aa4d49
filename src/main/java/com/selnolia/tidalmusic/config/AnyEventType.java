/*
 * A single event object posted on the EventBus. The message string tells subscribers what
 * happened, and each constructor fills only the fields that kind of event carries, leaving the
 * rest at null, false or 0. Callers pick a constructor by argument types: three Strings land in
 * the message/name/content constructor, while a String, a String and an Artist land in the artist
 * one. Subscribers read the fields back through the getters, so a receiver has to know which
 * constructor the sender used to know which getters hold data.
 */
package com.selnolia.tidalmusic.config;

import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.Track;

import java.util.List;

public class AnyEventType {

    private String message;
    private String name;
    private String trackId;
    private String title;
    private String content;
    private String uuid;
    private String type;
    private String dataApiPath;
    private String musicJson;
    private String audioQuality;
    private boolean isArtistTrack;
    private boolean flag;
    private int position;
    private List<String> contentList;
    private Track track;
    private Playlist playlist;
    private Album album;
    private Artist artist;

    /**
     * Message-only event; every payload field keeps its default.
     */
    public AnyEventType(String message) {
        this.message = message;
    }

    public AnyEventType(String message,int position) {
        this.position = position;
        this.message = message;
    }
    public AnyEventType(String message,boolean flag) {
        this.flag = flag;
        this.message = message;
    }

    /**
     * A String second argument always resolves here, not to the int, boolean or List overloads, so
     * only content is set.
     */
    public AnyEventType(String message, String content) {
        this.content = content;
        this.message = message;
    }

    public AnyEventType(String message, String title,String content, String uuid) {
        this.title = title;
        this.content = content;
        this.uuid = uuid;
        this.message = message;
    }

    public AnyEventType(String message, List<String> contentList) {
        this.contentList = contentList;
        this.message = message;
    }

    /**
     * Three Strings resolve here rather than to the Track, Artist, Playlist or Album overloads.
     * CreatePlaylistDialog uses it with the playlist title as name and the description as content.
     */
    public AnyEventType(String message,String name, String content) {
        this.name = name;
        this.content = content;
        this.message = message;
    }

    /**
     * The only constructor that sets type and isArtistTrack; every other one leaves them null and
     * false.
     */
    public AnyEventType(String message,String title,String type, String content, boolean isArtistTrack) {
        this.title = title;
        this.type = type;
        this.content = content;
        this.isArtistTrack = isArtistTrack;
        this.message = message;
    }

    /**
     * The four (message, content, model) constructors differ only in the third argument's type, so
     * a bare null literal there is ambiguous and has to be cast to pick one.
     */
    public AnyEventType(String message, String content, Track track) {
        this.content = content;
        this.message = message;
        this.track = track;
    }

    public AnyEventType(String message, String content, Artist artist) {
        this.content = content;
        this.message = message;
        this.artist = artist;
    }

    public AnyEventType(String message, String content, Playlist playlist) {
        this.content = content;
        this.message = message;
        this.playlist = playlist;
    }
    public AnyEventType(String message, String content, Album album) {
        this.content = content;
        this.message = message;
        this.album = album;
    }

    public Artist getArtist() {
        return artist;
    }

    public int getPosition() {
        return position;
    }

    public String getMessage() {
        return message;
    }

    public String getAudioQuality() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public Track getTrack() {
        return track;
    }

    public boolean getFlag() {
        return flag;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public Album getAlbum() {
        return album;
    }

    public String getTitle() {
        return title;
    }

    public boolean isArtistTrack() {
        return isArtistTrack;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTrackId() {
        return name;
    }
    public String getDataApiPath() {
        return content;
    }
    public String getMusicJson() {
        return content;
    }
}
