/*
 * Decides whether Latin input looks like Hanyu Pinyin, and matches or scores it against Chinese
 * text using pinyin4j readings. A fixed syllable set, checked by whole-string lookup, drives
 * maybePinyin and getPinyinCount. findPinyin splits input into letter runs joined by a space, -, .
 * or _. isSamePinyin needs one separated syllable per Chinese character, while samePinyinCount and
 * samePinyinCharCount scan the input left to right for each character's readings and count hits.
 * The syllable set and the lowercase, toneless, ü-as-v output format are built on first use and
 * kept in static fields.
 */
package com.selnolia.control.phone.module.music.utils;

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
     * 拼音声母、韵母集合
     */
    private static HashSet<String> pinyinSet;
    /**
     * 需要过滤的标点符号
     */
    private static String punctuations = "!#$%&'()+,-.:;=@[]^_`{}~，、。，、。？《》【】｛｝~！@#￥%……&*（）——·-+=";
    /**
     * 转拼音格式类
     */
    private static HanyuPinyinOutputFormat sPinyinFormat;

    public PinyinTool() {
    }

    /**
     * Builds the set only while the field is null. Lookups compare whole lowercase strings, so
     * "nihao" is not a member while "ni" and "hao" are.
     */
    private static HashSet<String> getPinyinSet() {
        if (pinyinSet == null) {
            String[] fonts = new String[]{"a", "o", "e","ai", "ao", "an", "ang", "ou", "ei", "er", "en", "eng", "ba", "bo", "bi", "bu", "bai", "bao", "ban", "bang", "bei", "ben", "beng", "bie", "bin", "bing", "biao", "bian", "pa", "po", "pi", "pu", "pai", "pao", "pan", "pang", "pou", "pei", "pen", "peng", "pie", "pin", "ping", "piao", "pian", "ma", "mo", "me", "mi", "mu", "mai", "mao", "man", "mang", "mou", "mei", "men", "meng", "miu", "mie", "min", "ming", "miao", "mian", "fa", "fo", "fu", "fan", "fang", "fou", "fei", "fen", "feng", "da", "de", "di", "du", "dai", "dao", "dan", "dang", "dou", "dong", "dei", "den", "deng", "diu", "die", "ding", "dia", "diao", "dian", "dui", "dun", "duan", "duo", "ta", "te", "ti", "tu", "tai", "tao", "tan", "tang", "tou", "tong", "tei", "teng", "tie", "ting", "tiao", "tian", "tui", "tun", "tuan", "tuo", "na", "ne", "ni", "nu", "nai", "nao", "nan", "nang", "nou", "nong", "nei", "nen", "neng", "niu", "nie", "nin", "ning", "niao", "nian", "niang", "nun", "nuan", "nuo", "nv", "nve", "lv", "la", "le", "li", "lu", "lai", "lao", "lan", "lang", "lou", "long", "lei", "leng", "liu", "lie", "lin", "ling", "lia", "liao", "lian", "liang", "lun", "luan", "luo", "lve", "ga", "ge", "gu", "gai", "gao", "gan", "gang", "gou", "gong", "gei", "gen", "geng", "gui", "gun", "gua", "guai", "guan", "guang", "guo", "ka", "ke", "ku", "kai", "kao", "kan", "kang", "kou", "kong", "kei", "ken", "keng", "kui", "kun", "kua", "kuai", "kuan", "kuang", "kuo", "ha", "he", "hu", "hai", "hao", "han", "hang", "hou", "hong", "hei", "hen", "heng", "hui", "hun", "hua", "huai", "huan", "huang", "huo", "ji", "ju", "jiu", "jie", "jin", "jing", "jia", "jiao", "jian", "jiang", "jiong", "jun", "juan", "jue", "qi", "qu", "qiu", "qie", "qin", "qing", "qia", "qiao", "qian", "qiang", "qiong", "qun", "quan", "que", "xi", "xu", "xiu", "xie", "xin", "xing", "xia", "xiao", "xian", "xiang", "xiong", "xun", "xuan", "xue", "za", "ze", "zi", "zu", "zai", "zao", "zan", "zang", "zou", "zong", "zei", "zen", "zeng", "zui", "zun", "zuan", "zuo", "ca", "ce", "ci", "cu", "cai", "cao", "can", "cang", "cou", "cong", "cei", "cen", "ceng", "cui", "cun", "cuan", "cuo", "sa", "se", "si", "su", "sai", "sao", "san", "sang", "sou", "song", "sen", "seng", "sui", "sun", "suan", "suo", "zha", "zhe", "zhi", "zhu", "zhai", "zhao", "zhan", "zhang", "zhou", "zhong", "zhei", "zhen", "zheng", "zhui", "zhun", "zhua", "zhuai", "zhuan", "zhuang", "zhuo", "cha", "che", "chi", "chu", "chai", "chao", "chan", "chang", "chou", "chong", "chen", "cheng", "chui", "chun", "chua", "chuai", "chuan", "chuang", "chuo", "sha", "she", "shi", "shu", "shai", "shao", "shan", "shang", "shou", "shei", "shen", "sheng", "shui", "shun", "shua", "shuai", "shuan", "shuang", "shuo", "re", "ri", "ru", "rao", "ran", "rang", "rou", "rong", "ren", "reng", "rui", "run", "rua", "ruan", "ruo", "ya", "yo", "ye", "yi", "yu", "yao", "yan", "yang", "you", "yong", "yin", "ying", "yuan", "yue", "yun", "wa", "wo", "wu", "wai", "wan", "wang", "wei", "wen", "weng"};
            pinyinSet = new HashSet<>(Arrays.asList(fonts));
        }
        return pinyinSet;
    }

    /**
     * 判断字符串是否可能是拼音
     */
    public static boolean maybePinyin(String letters) {
        // Sums the lengths of separator-joined segments that isPinyin accepts and needs more than
        // half the input length. Example: "ni hao" is one segment of length 6 holding two
        // syllables, so 6 > 3 gives true; "hello" sums 0 and gives false.
        int maybeCount = 0;
        letters = letters.toLowerCase();
        for (String findWord : findPinyin(letters)) {
            if (isPinyin(findWord)) {
                maybeCount += findWord.length();
            }
        }
        return maybeCount > letters.length() / 2;
    }

    /**
     * 查找有多少拼音
     */
    public static int getPinyinCount(String word) {
        // The word is not lowercased here, so uppercase letters break runs. Each run counts once
        // when it is exactly one syllable from the set.
        String regex = "[a-z]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(word);
        int paPinyin = 0;
        while (matcher.find()) {
            String text = matcher.group();
            if (isPinyin(text)) {
                paPinyin++;
            }
        }
        return paPinyin;
    }

    /**
     * 检验该字符串是否可能是拼音
     */
    private static boolean isPinyin(String letters) {
        if (letters == null) {
            return false;
        }
        letters = letters.toLowerCase();
        String regex = "[a-z]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(letters);
        // 拼音的数量
        int pinyinCount = 0;
        // 字母串数量
        int allCount = 0;
        // 不是拼音的数量
        int paPinyin = 0;
        // Stops early: a second syllable run returns true and a second non-syllable run returns
        // false. If the loop ends, only a single run that is a syllable passes. Example: "ni xyz"
        // ends with one of each and gives false; "ni hao xyz" returns true at "hao".
        while (matcher.find()) {
            allCount++;
            String text = matcher.group();
            if (getPinyinSet().contains(text)) {
                pinyinCount++;
                if (pinyinCount > 1) {
                    return true;
                }
            } else {
                paPinyin++;
                if (paPinyin > 1) {
                    return false;
                }
            }
        }
        return pinyinCount == 1 && allCount == 1;
    }

    /**
     * 查找拼音，支持分隔
     */
    private static List<String> findPinyin(String regex) {
        // 字母串之间的空格、-、.、_分隔符算作同一段
        Pattern pattern = Pattern.compile("[a-z]+([\\s\\-._]([a-z]+))*");
        // Only lowercase letters match, so callers lowercase first. Example: "ni-hao ma2" yields
        // the single segment "ni-hao ma".
        Matcher matcher = pattern.matcher(regex);
        List<String> result = new ArrayList<>();
        while (matcher.find()) {
            String text = matcher.group();
            result.add(text);
        }
        return result;
    }

    private static HanyuPinyinOutputFormat getPinyinFormat() {
        // Built only while the field is null. These settings make readings lowercase and toneless,
        // so they compare directly with typed syllables.
        if (sPinyinFormat == null) {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            // 小写
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            // 不带声调，这样搜索无需输入声调
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            // 将“ü”输出为“v”
            format.setVCharType(HanyuPinyinVCharType.WITH_V);
            sPinyinFormat = format;
        }
        return sPinyinFormat;
    }

    /**
     * 判断汉字与输入中的拼音是否匹配
     */
    public static boolean isSamePinyin(String chinese, String words) {
        // The input is lowercased and each segment is tried on its own; one matching segment is
        // enough.
        List<String> onlyPinyin = findPinyin(words.toLowerCase());
        for (String pinyin : onlyPinyin) {
            if (isSame(chinese, pinyin)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSame(String chinese, String pinyin) {
        //支持：拼音.拼音（英文.分隔），拼音-拼音（英文-分隔），拼音 拼音（空格分隔），拼音_拼音
        String[] onlyPinyins = pinyin.split("[\\s\\-._]");
        int chineseLength = chinese.length();
        int singlePinyinIndex = -1;

        // Each character with a reading uses up the next syllable, which must equal one of its
        // readings, so a character with several readings matches any of them. Characters that
        // return null are skipped without using a syllable. Example: "你好" with "ni hao" passes,
        // with "ni" fails at 好, and with "nihao" fails at 你.
        for (int i = 0; i < chineseLength; i++) {
            char chx = chinese.charAt(i);
            String[] cpiny = null;
            try {
                cpiny = PinyinHelper.toHanyuPinyinStringArray(chx, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            if (cpiny != null) {
                singlePinyinIndex++;
                if (singlePinyinIndex >= onlyPinyins.length) {
                    //限制输入拼音必须完整
                    return false;
                }
                String onlyPinyin = onlyPinyins[singlePinyinIndex];
                boolean yes = false;
                for (String py : cpiny) {
                    if (py.equals(onlyPinyin)) {
                        yes = true;
                        break;
                    }
                }
                if (!yes) {
                    return false;
                }
            }
        }
        // Extra trailing syllables are allowed. Text with no convertible character returns false
        // because the index stays at -1.
        return singlePinyinIndex >= 0;
    }

    /**
     * 返回拼音和汉字相同个数
     */
    public static int samePinyinCount(String chinese, String world) {
        // Greedy left-to-right scan: for each character, the first of its readings found at or
        // after offset counts once and moves offset past it. The input is not lowercased. Example:
        // "你好" in "nihao" finds "ni" at 0, then "hao" at 2, returning 2.
        int len = chinese.length();
        int offset = 0;
        int count = 0;
        for (int i = 0; i < len; i++) {
            char chx = chinese.charAt(i);
            String[] cpiny = null;
            try {
                cpiny = PinyinHelper.toHanyuPinyinStringArray(chx, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            if (!isEmpty(cpiny)) {
                for (String pinyin : cpiny) {
                    int pos = world.indexOf(pinyin, offset);
                    if (pos != -1) {
                        offset = pos + pinyin.length();
                        count++;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 返回输入正确的字符个数
     */
    public static int samePinyinCharCount(String chinese, String world) {
        // Counts matched input characters, not Chinese characters. A matched reading adds its
        // length, and a character without a reading adds 1 when the same char appears at or after
        // offset. Example: "A你!" with "Ani" counts A (1) and "ni" (2) and skips "!", giving 3.
        int offset = 0;
        int count = 0;
        int len = chinese.length();
        int wl = world.length();

        for (int i = 0; i < len; i++) {
            char chx = chinese.charAt(i);
            if (isPunctuations(chx)) {
                continue;// 常用分隔符停顿，跳过
            }
            String[] cpiny = null;
            try {
                cpiny = PinyinHelper.toHanyuPinyinStringArray(chx, getPinyinFormat());
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            if (isEmpty(cpiny)) {
                //如果是数字、字母、常用标点等非中文字符组成
                for (int j = offset; j < wl; j++) {
                    if (chx == world.charAt(j)) {
                        offset = j + 1;
                        count++;
                        break;
                    }
                }
            } else {
                int pos = -1;
                //判断中文是否是对的
                for (String pinyin : cpiny) {
                    // Only the first reading found counts; an unmatched character leaves offset
                    // where it was.
                    pos = world.indexOf(pinyin, offset);
                    if (pos != -1) {
                        count += pinyin.length();
                        offset = pos + pinyin.length();
                        break;
                    }
                }
            }
        }
        return count;
    }

    private static boolean isPunctuations(char punctuation) {
        // Linear scan of the punctuations string. Characters outside it, such as a space, '/' or
        // an ASCII '?', are not treated as punctuation.
        final int len = punctuations.length();
        for (int i = 0; i < len; i++) {
            if (punctuations.charAt(i) == punctuation) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(Object[] o) {
        // Treats null the same as a zero-length array; callers pass pinyin4j results here, which
        // are null for characters with no reading.
        return (null == o || o.length == 0);
    }
}
