package com.selnolia.tidalmusic.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnolia.tidalmusic.bean.CategoryContentItem;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.model.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds what the player is asked to play: the tracks as a JSON list. Entries of favourites,
 * playlists and albums wrap their track (wrapped = true); those are unwrapped first, and entries
 * without a track are left out.
 */
public class TrackUtils {

    public static String toMusicJson(List<Track> tracks, boolean wrapped) {
        List<Track> list = new ArrayList<>();
        if (tracks != null) {
            for (Track track : tracks) {
                Track t = wrapped ? track.unwrap() : track;
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return new Gson().toJson(list);
    }

    public static String buildPlayList(List<Track> tracks, boolean wrapped) {
        return toMusicJson(tracks, wrapped);
    }

    public static String buildTrackList(List<Track> tracks, boolean wrapped) {
        return toMusicJson(tracks, wrapped);
    }

    public static String convert(List<Track> tracks, boolean wrapped) {
        return toMusicJson(tracks, wrapped);
    }

    public static String convertTracks(List<Track> tracks, boolean wrapped) {
        return toMusicJson(tracks, wrapped);
    }

    public static String convertItems(List<CategoryItem2> items, boolean wrapped) {
        List<CategoryItem2> list = new ArrayList<>();
        if (items != null) {
            for (CategoryItem2 item : items) {
                CategoryItem2 t = wrapped ? item.getTrack() : item;
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return new Gson().toJson(list);
    }

    /**
     * The ids of the items' tracks, joined with commas.
     */
    public static String buildTrackIds(List<CategoryContentItem> items, boolean wrapped) {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            for (CategoryContentItem item : items) {
                CategoryContentItem t = wrapped ? item.getItem() : item;
                if (t != null && t.getId() != null) {
                    ids.add(t.getId());
                }
            }
        }
        return TextUtils.join(",", ids);
    }
}
