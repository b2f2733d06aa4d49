/*
 * Supplies Comparators for sorting songs, artists and folders. The name-based comparators use the
 * same three-tier order. First, names starting with a character listed in punctuations go after
 * the others. Next, names are converted with CharacterParser.getSelling, and those whose converted
 * text does not start with an ASCII letter go after those that do. Finally, PinyinCompareTool
 * settles the order. The folder comparators compare by name, by item count or by creation time,
 * and break ties by name.
 */
package com.selnolia.control.old.phone.module.music.utils;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.phone.module.music.utils.CharacterParser;
import com.zalnorel.mylibrary.musicbean.MusicFolder;

import java.util.Comparator;

import org.garrotec.tool.compare.PinyinCompareTool;

public class MusicSortTool {
    /**
     * Membership test set for the first character after getSelling conversion: ASCII letters only.
     */
    public static String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Digits as well as ASCII and full-width punctuation. A name counts as punctuation-led when
     * its first char appears anywhere in this string.
     */
    public static String punctuations = "0123456789!#$%&'()+,-.:;=@[]^_`{}~，、。，、。？《》【】｛｝~！" +
            "@#￥%……&*（）——·-+=";

    /**
     * Titles must be non-null and non-empty on both sides, because charAt(0) is read before and
     * after conversion.
     */
    public static Comparator<Music> getMusicAZComparator(){
        return new Comparator<Music>() {
            @Override
            public int compare(Music o1, Music o2) {
                String t1 = o1.getTitle();
                String t2 = o2.getTitle();
                // Example: "1999" against "Hello" returns 1, so the digit-led title sorts after
                // the letter-led one. When both or neither are punctuation-led, comparison falls
                // through to the next tier.
                if(punctuations.contains(String.valueOf(t1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(t2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(punctuations.contains(String.valueOf(t2.charAt(0)))){
                        return -1;
                    }
                }
                CharacterParser characterParser = CharacterParser.getInstance();
                t1 = characterParser.getSelling(t1);
                t2 = characterParser.getSelling(t2);
                // Example: if one converted title starts with a letter and the other does not, the
                // letter-led title comes first. Titles on the same side of this test reach
                // PinyinCompareTool.
                if(!alphabet.contains(String.valueOf(t1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(t2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(!alphabet.contains(String.valueOf(t2.charAt(0)))){
                        return -1;
                    }
                }
                return PinyinCompareTool.compareCharSequence(t1, t2);
            }
        };
    }

    /**
     * Orders by artist with the same tiers as the title comparator. Artists must be non-empty for
     * the same charAt(0) reason.
     */
    public static Comparator<Music> getMusicArtistComparator(){
        return new Comparator<Music>() {
            @Override
            public int compare(Music o1, Music o2) {
                String a1 = o1.getArtist();
                String a2 = o2.getArtist();
                if(punctuations.contains(String.valueOf(a1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(a2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(punctuations.contains(String.valueOf(a2.charAt(0)))){
                        return -1;
                    }
                }
                CharacterParser characterParser = CharacterParser.getInstance();
                a1 = characterParser.getSelling(a1);
                a2 = characterParser.getSelling(a2);
                if(!alphabet.contains(String.valueOf(a1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(a2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(!alphabet.contains(String.valueOf(a2.charAt(0)))){
                        return -1;
                    }
                }
                int result = PinyinCompareTool.compareCharSequence(a1, a2);
                if(result != 0){
                    return result;
                }else{
                    // Equal artists fall back to the raw titles, compared directly without the
                    // punctuation or letter tiers.
                    return PinyinCompareTool.compareCharSequence(o1.getTitle(), o2.getTitle());
                }
            }
        };
    }

    /**
     * Applies the title comparator's tiers to artist names; names must be non-empty.
     */
    public static Comparator<ArtistInfo> getArtistAZComparator(){
        return new Comparator<ArtistInfo>() {
            @Override
            public int compare(ArtistInfo o1, ArtistInfo o2) {
                String n1 = o1.getName();
                String n2 = o2.getName();
                if(punctuations.contains(String.valueOf(n1.charAt(0)))){
                    if(!punctuations.contains(String.valueOf(n2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(punctuations.contains(String.valueOf(n2.charAt(0)))){
                        return -1;
                    }
                }
                CharacterParser characterParser = CharacterParser.getInstance();
                n1 = characterParser.getSelling(n1);
                n2 = characterParser.getSelling(n2);
                if(!alphabet.contains(String.valueOf(n1.charAt(0)))){
                    if(alphabet.contains(String.valueOf(n2.charAt(0)))){
                        return 1;
                    }
                }else{
                    if(!alphabet.contains(String.valueOf(n2.charAt(0)))){
                        return -1;
                    }
                }
                return PinyinCompareTool.compareCharSequence(n1, n2);
            }
        };
    }

    /**
     * Compares names directly, with no punctuation or letter grouping.
     */
    public static Comparator<MusicFolder> getFolderAZComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                return PinyinCompareTool.compareCharSequence(o1.getName(), o2.getName());
            }
        };
    }

    public static Comparator<MusicFolder> getFolderSizeComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                // Larger counts first: counts 10 and 3 give 3 - 10 = -7, so the folder with 10
                // sorts first.
                int result = o2.getCount() - o1.getCount();
                if(result != 0){
                    return result;
                }
                return PinyinCompareTool.compareCharSequence(o1.getName(), o2.getName());
            }
        };
    }

    public static Comparator<MusicFolder> getFolderCreateTimeComparator(){
        return new Comparator<MusicFolder>() {
            @Override
            public int compare(MusicFolder o1, MusicFolder o2) {
                // Long.compare with o2 first puts the newest createTime first and avoids the
                // overflow a subtraction of longs could cause.
                int result = Long.compare(o2.getCreateTime(), o1.getCreateTime());
                if(result != 0){
                    return result;
                }
                return PinyinCompareTool.compareCharSequence(o1.getName(), o2.getName());
            }
        };
    }

}
