/*
 * Supplies comparators for sorting tracks, artists and music folders. The name-based comparators
 * for tracks and artists order in three steps. First, names whose first character is in
 * punctuations sort after the rest. Next, names whose CharacterParser.getSelling result doesn't
 * start with an ASCII letter sort after those that do. Finally, PinyinCompareTool compares the
 * converted strings. The folder comparators compare raw names, or order by count or creation time
 * with the name as the tie-break.
 */
package com.selnolia.control.phone.module.music.utils;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;

import java.util.Comparator;

import org.garrotec.tool.compare.PinyinCompareTool;

public class MusicSortTool {
    /**
     * Both strings act only as character sets: each check asks whether a one-character string
     * built from a first character occurs in them. punctuations holds ASCII digits and symbols as
     * well as full-width punctuation.
     */
    public  static String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public  static String punctuations = "0123456789!#$%&'()+,-.:;=@[]^_`{}~，、。，、。？《》【】｛｝~！@#￥%……&*（）——·-+=";

    /**
     * 按照歌曲的AZ排序
     */
    public static Comparator<Music> getMusicAZComparator(){
        return new Comparator<Music>() {
            @Override
            public int compare(Music o1, Music o2) {
                String title1 = o1.getTitle();
                String title2 = o2.getTitle();
                // Step one puts a title that starts with a digit or symbol last; for example,
                // "1984" against "Blue" returns 1, so "Blue" comes first. If both titles or
                // neither start that way, the next step decides. An empty title throws
                // StringIndexOutOfBoundsException from charAt(0).
                if(punctuations.contains(String.valueOf(title1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(title2.charAt(0)))){
                        return 1;
                    }
                }else if(punctuations.contains(String.valueOf(title2.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(title1.charAt(0)))){
                        return -1;
                    }
                }
                // Step two works on getSelling's output, which must also be non-empty. A converted
                // name that doesn't start with a-z or A-Z is placed after one that does.
                String p1 = CharacterParser.getInstance().getSelling(title1);
                String p2 = CharacterParser.getInstance().getSelling(title2);
                if(!alphabet.contains(String.valueOf(p1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p2.charAt(0)))){
                        return 1;
                    }
                }else if(!alphabet.contains(String.valueOf(p2.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p1.charAt(0)))){
                        return -1;
                    }
                }
                return PinyinCompareTool.compareCharSequence(p1,p2);
            }
        };
    }

    /**
     * 按照歌曲的艺人AZ排序
     */
    public static Comparator<Music> getMusicArtistComparator(){
        return new Comparator<Music>() {
            @Override
            public int compare(Music o1, Music o2) {
                String artist1 = o1.getArtist();
                String artist2 = o2.getArtist();
                if(punctuations.contains(String.valueOf(artist1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(artist2.charAt(0)))){
                        return 1;
                    }
                }else if(punctuations.contains(String.valueOf(artist2.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(artist1.charAt(0)))){
                        return -1;
                    }
                }
                String p1 = CharacterParser.getInstance().getSelling(artist1);
                String p2 = CharacterParser.getInstance().getSelling(artist2);
                if(!alphabet.contains(String.valueOf(p1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p2.charAt(0)))){
                        return 1;
                    }
                }else if(!alphabet.contains(String.valueOf(p2.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p1.charAt(0)))){
                        return -1;
                    }
                }
                // Artists that compare equal are ordered by title, compared raw, without the
                // punctuation and letter steps.
                int compare = PinyinCompareTool.compareCharSequence(p1, p2);
                if(compare!=0){
                    return compare;
                }
                return PinyinCompareTool.compareCharSequence(o1.getTitle(),o2.getTitle());
            }
        };
    }

    /**
     * 按照艺人AZ排序
     */
    public static Comparator<ArtistInfo> getArtistAZComparator(){
        // Same three steps as the track title comparator, applied to the artist name, with no
        // tie-break.
        return new Comparator<ArtistInfo>() {
            @Override
            public int compare(ArtistInfo o1, ArtistInfo o2) {
                String artist1 = o1.getName();
                String artist2 = o2.getName();
                if(punctuations.contains(String.valueOf(artist1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(artist2.charAt(0)))){
                        return 1;
                    }
                }else if(punctuations.contains(String.valueOf(artist2.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(artist1.charAt(0)))){
                        return -1;
                    }
                }
                String p1 = CharacterParser.getInstance().getSelling(artist1);
                String p2 = CharacterParser.getInstance().getSelling(artist2);
                if(!alphabet.contains(String.valueOf(p1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p2.charAt(0)))){
                        return 1;
                    }
                }else if(!alphabet.contains(String.valueOf(p2.charAt(0)))){
                    if(alphabet.contains(String.valueOf(p1.charAt(0)))){
                        return -1;
                    }
                }
                return PinyinCompareTool.compareCharSequence(p1, p2);
            }
        };
    }

    public static Comparator<MusicFolder> getFolderAZComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                // Names are compared as given, without going through getSelling.
                return PinyinCompareTool.compareCharSequence(o1.getName(),o2.getName());
            }
        };
    }
    public static Comparator<MusicFolder> getFolderSizeComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                // The larger count comes first: counts of 10 for o1 and 3 for o2 give 3 - 10 = -7,
                // so o1 sorts first. Equal counts fall back to the name.
                int s = o2.getCount()-o1.getCount();
                if(s!=0){
                    return s;
                }
                return PinyinCompareTool.compareCharSequence(o1.getName(),o2.getName());
            }
        };
    }
    public static Comparator<MusicFolder> getFolderCreateTimeComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                // Long.compare with the arguments swapped puts the newest creation time first;
                // equal times fall back to the name.
                int s = Long.compare(o2.getCreateTime(), o1.getCreateTime());
                if(s!=0){
                    return s;
                }
                return PinyinCompareTool.compareCharSequence(o1.getName(),o2.getName());
            }
        };
    }
}
