/*
 * Matches Latin-letter input against Chinese text by pinyin, using pinyin4j readings in lowercase,
 * toneless form with ü written as v. Runs of letters joined by single separators are taken from
 * the input and checked against a fixed table of syllables, either to judge whether the input
 * looks like pinyin or to match it syllable by syllable against each Chinese character. Two
 * scoring methods instead walk the Chinese text and greedily find each reading in a pinyin string,
 * moving a cursor forward so matches keep their order. The table and the output format are built
 * on first use and kept in static fields shared by all calls.
 */
package com.selnolia.control.old.phone.module.music.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinTool {
    /**
     * Null until getPinyinSet fills it; syllables are toneless and lowercase, with ü written as v
     * (e.g. "nv", "lve"), the same form the pinyin4j format produces.
     */
    private static HashSet<String> pinyinSet;
    private static HanyuPinyinOutputFormat sPinyinFormat;
    /**
     * samePinyinCharCount skips these characters; a space is not listed, so a space in the text
     * falls through to the literal match.
     */
    private static String punctuations = "!#$%&'()+,-.:;=@[]^_`{}~，、。，、。？《》【】｛｝~！@#￥%……&*（）——·-+=";

    /**
     * Built once, then the same set is returned; lookups are exact and case-sensitive, so callers
     * lowercase first.
     */
    private static HashSet<String> getPinyinSet() {
        if (pinyinSet == null) {
            String[] strings = new String[]{"a", "o", "e", "ai", "ao", "an", "ang", "ou", "ei", "er", "en",
                    "eng", "ba", "bo", "bi", "bu", "bai", "bao", "ban", "bang", "bei", "ben", "beng", "bie", "bin", "bing",
                    "biao", "bian", "pa", "po", "pi", "pu", "pai", "pao", "pan", "pang", "pou", "pei", "pen", "peng", "pie",
                    "pin", "ping", "piao", "pian", "ma", "mo", "me", "mi", "mu", "mai", "mao", "man", "mang", "mou", "mei",
                    "men", "meng", "miu", "mie", "min", "ming", "miao", "mian", "fa", "fo", "fu", "fan", "fang", "fou", "fei",
                    "fen", "feng", "da", "de", "di", "du", "dai", "dao", "dan", "dang", "dou", "dong", "dei", "den", "deng",
                    "diu", "die", "ding", "dia", "diao", "dian", "dui", "dun", "duan", "duo", "ta", "te", "ti", "tu", "tai",
                    "tao", "tan", "tang", "tou", "tong", "tei", "teng", "tie", "ting", "tiao", "tian", "tui", "tun",
                    "tuan", "tuo", "na", "ne", "ni", "nu", "nai", "nao", "nan", "nang", "nou", "nong", "nei", "nen", "neng",
                    "niu", "nie", "nin", "ning", "niao", "nian", "niang", "nun", "nuan", "nuo", "nv", "nve", "lv", "la", "le", "li", "lu",
                    "lai", "lao", "lan", "lang", "lou", "long", "lei", "leng", "liu", "lie", "lin", "ling", "lia", "liao",
                    "lian", "liang", "lun", "luan", "luo", "lve", "ga", "ge", "gu", "gai", "gao", "gan", "gang", "gou", "gong",
                    "gei", "gen", "geng", "gui", "gun", "gua", "guai", "guan", "guang", "guo", "ka", "ke", "ku", "kai", "kao",
                    "kan", "kang", "kou", "kong", "kei", "ken", "keng", "kui", "kun", "kua", "kuai", "kuan", "kuang", "kuo",
                    "ha", "he", "hu", "hai", "hao", "han", "hang", "hou", "hong", "hei", "hen", "heng", "hui", "hun", "hua",
                    "huai", "huan", "huang", "huo", "ji", "ju", "jiu", "jie", "jin", "jing", "jia", "jiao", "jian", "jiang",
                    "jiong", "jun", "juan", "jue", "qi", "qu", "qiu", "qie", "qin", "qing", "qia", "qiao", "qian", "qiang",
                    "qiong", "qun", "quan", "que", "xi", "xu", "xiu", "xie", "xin", "xing", "xia", "xiao", "xian", "xiang", "xiong", "xun",
                    "xuan", "xue", "za", "ze", "zi", "zu", "zai", "zao", "zan", "zang", "zou", "zong", "zei", "zen", "zeng",
                    "zui", "zun", "zuan", "zuo", "ca", "ce", "ci", "cu", "cai", "cao", "can", "cang", "cou", "cong", "cei",
                    "cen", "ceng", "cui", "cun", "cuan", "cuo", "sa", "se", "si", "su", "sai", "sao", "san", "sang", "sou",
                    "song", "sen", "seng", "sui", "sun", "suan", "suo", "zha", "zhe", "zhi", "zhu", "zhai", "zhao", "zhan",
                    "zhang", "zhou", "zhong", "zhei", "zhen", "zheng", "zhui", "zhun", "zhua", "zhuai", "zhuan", "zhuang",
                    "zhuo", "cha", "che", "chi", "chu", "chai", "chao", "chan", "chang", "chou", "chong", "chen", "cheng",
                    "chui", "chun", "chua", "chuai", "chuan", "chuang", "chuo", "sha", "she", "shi", "shu", "shai", "shao",
                    "shan", "shang", "shou", "shei", "shen", "sheng", "shui", "shun", "shua", "shuai", "shuan", "shuang",
                    "shuo", "re", "ri", "ru", "rao", "ran", "rang", "rou", "rong", "ren", "reng", "rui", "run", "rua", "ruan",
                    "ruo", "ya", "yo", "ye", "yi", "yu", "yao", "yan", "yang", "you", "yong", "yin", "ying", "yuan", "yue", "yun",
                    "wa", "wo", "wu", "wai", "wan", "wang", "wei", "wen", "weng"};
            pinyinSet = new HashSet<>(Arrays.asList(strings));
        }
        return pinyinSet;
    }

    /**
     * Counts the full length of each run that passes isPinyin, separators included, and needs more
     * than half the text. Example: "ni hao" gives the run "ni hao" (6 chars), both words are
     * syllables, and 6 > 6/2 = 3 gives true; "hello" is one non-syllable word, so the count stays
     * 0.
     */
    public static boolean maybePinyin(String text) {
        int count = 0;
        for (String pinyin : findPinyin(text.toLowerCase())) {
            boolean ret = isPinyin(pinyin);
            if (ret) {
                count += pinyin.length();
            }
        }
        return count > text.length() / 2;
    }

    /**
     * The text is not lowercased, so uppercase letters split or drop words: "ni hao ma" gives 3
     * while "NI HAO" gives 0.
     */
    public static int getPinyinCount(String text) {
        Pattern pattern = Pattern.compile("[a-z]+");
        Matcher matcher = pattern.matcher(text);
        int pinyinCount = 0;
        while (matcher.find()) {
            String word = matcher.group();
            if (isPinyin(word)) {
                pinyinCount++;
            }

        }
        return pinyinCount;
    }

    // True if more than one word is a pinyin syllable, or the text is exactly one syllable;
    // false once more than one word is not a syllable.
    private static boolean isPinyin(String text) {
        if (text == null) return false;
        Pattern pattern = Pattern.compile("[a-z]+");
        Matcher matcher = pattern.matcher(text.toLowerCase());
        int pinyinCount = 0;
        int wordCount = 0;
        int find = 0;
        while (matcher.find()) {
            wordCount++;
            String word = matcher.group();
            HashSet<String> set = getPinyinSet();
            if (set.contains(word)) {
                pinyinCount++;
                if (pinyinCount > 1) return true;
            } else {
                find++;
                if (find > 1) return false;
            }
        }
        // Reached only with at most one syllable and one other word: "ni" gives true, but "ni x"
        // and "xyz" give false.
        return pinyinCount == 1 && wordCount == 1;
    }

    /**
     * A run ends at two separators in a row, a digit or an uppercase letter, so "zhou-jie lun!" is
     * one run and "a--b" is two.
     */
    private static List<String> findPinyin(String text) {
        Pattern pattern = Pattern.compile("[a-z]+([\\s\\-._]([a-z]+))*");
        Matcher matcher = pattern.matcher(text);
        List<String> pinyinList = new ArrayList<>();
        while (matcher.find()) {
            String pinyin = matcher.group();
            pinyinList.add(pinyin);
        }
        return pinyinList;
    }

    /**
     * These settings make the readings line up with the syllable table and with lowercased input.
     */
    private static HanyuPinyinOutputFormat getPinyinFormat() {
        if (sPinyinFormat == null) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            sPinyinFormat = format;
        }
        return sPinyinFormat;
    }

    /**
     * Returns true on the first run that matches; cn itself is not lowercased.
     */
    public static boolean isSamePinyin(String cn, String text) {
        for (String pinyin : findPinyin(text.toLowerCase())) {
            if (isSame(cn, pinyin)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each character of cn that has readings consumes the next syllable and accepts any of its
     * readings, so a character with several readings matches on any of them. Example: cn "周杰伦"
     * matches "zhou jie lun", fails on its third character with "zhou jie", and still matches
     * "zhou jie lun ge" because leftover syllables are ignored.
     */
    private static boolean isSame(String cn, String pinyin) {
        String[] array = pinyin.split("[\\s\\-._]");
        int k = 0;
        for (int i = 0, size = cn.length(); i < size; i++) {
            char ch = cn.charAt(i);
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A failed lookup also leaves pinyins null, so that character is skipped like one with
            // no reading.
            if (pinyins == null) continue;
            if (k >= array.length) return false;
            String py = array[k];
            k++;
            boolean contain = false;
            for (String spy : pinyins) {
                if (spy.equals(py)) {
                    contain = true;
                    break;
                }
            }
            if (!contain) return false;
        }
        // False when cn had no character with a reading, so a cn with only Latin characters never
        // matches.
        return k > 0;
    }

    /**
     * Each hit moves pos past the match, so later characters must match further right. Matching is
     * by substring, not by syllable, and is case-sensitive. Example: "周杰伦" against "zhoujielun"
     * finds zhou at 0 (pos 4), jie at 4 (pos 7) and lun at 7, giving 3.
     */
    public static int samePinyinCount(String text, String pinyin) {
        int count = 0;
        int pos = 0;
        for (int i = 0, size = text.length(); i < size; i++) {
            char ch = text.charAt(i);
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (isEmpty(pinyins)) continue;
            // Readings are tried in pinyin4j's order, and the first one found after pos wins even
            // if a later reading sits earlier in the string.
            for (String pinyin2 : pinyins) {
                int index = pinyin.indexOf(pinyin2, pos);
                if (index != -1) {
                    pos = index + pinyin2.length();
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Scores matched letters instead of characters, and also matches characters that have no
     * reading. Example: "周a" against "zhoua" scores 4 for zhou, then finds 'a' at index 4, for 5.
     */
    public static int samePinyinCharCount(String text, String pinyin) {
        int count = 0;
        int pos = 0;
        for (int i = 0, size = text.length(),len = pinyin.length(); i < size; i++) {
            char ch = text.charAt(i);
            if (isPunctuations(ch)) continue;
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(ch, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (isEmpty(pinyins)) {
                // A character with no reading, such as a Latin letter, counts 1 when the same char
                // appears at or after pos; if it does not appear, pos stays where it was.
                for(int j =pos;j<len;j++){
                    if (ch == pinyin.charAt(j)) {
                        count++;
                        pos = j+1;
                        break;
                    }
                }
                continue;
            }
            for (String pinyin2 : pinyins) {
                int index = pinyin.indexOf(pinyin2, pos);
                if (index != -1) {
                    count += pinyin2.length();
                    pos = index + pinyin2.length();
                    break;
                }
            }
        }
        return count;
    }

    private static boolean isPunctuations(char ch){
        for(int i = 0,len = punctuations.length();i<len;i++){
            if(punctuations.charAt(i) == ch){
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Object[] obj) {
        return obj == null || obj.length == 0;
    }
}
