/*
 * Ranks characters by a pinyin index held in a 65536-entry table, loaded once from a classpath
 * resource when the class initializes. All three public methods read that shared table; sequence
 * comparison uses the first differing position's index difference and otherwise falls back to
 * length.
 */
package org.garrotec.tool.compare;

import java.io.InputStream;

public class PinyinCompareTool {

    /**
     * Indexed directly by char value, so every char from 0 to 0xFFFF has a slot.
     */
    private static final int[] NUMBERS = readIndex();

    public static int compareCharSequence(CharSequence one, CharSequence another) {
        int len = Math.min(one.length(), another.length());
        for (int i = 0; i < len; i++) {
            char oneChar = one.charAt(i);
            char anotherChar = another.charAt(i);
            if (oneChar != anotherChar) {
                // Distinct chars with equal indexes return 0 here, without looking at later
                // positions.
                return NUMBERS[oneChar] - NUMBERS[anotherChar];
            }
        }
        // With an equal prefix the shorter sequence sorts first, e.g. lengths 2 and 3 give -1.
        return one.length() - another.length();
    }



    /**
     * 获取字符的拼音索引
     *
     * @param character 汉字
     * @return 拼音索引
     */
    public static int of(char character) {
        return NUMBERS[character];
    }


    /**
     * 获取2个字符的拼音索引差值
     *
     * @param left  左边字符
     * @param right 右边字符
     * @return 拼音索引差值
     */
    public static int compareChar(char left, char right) {
        return left == right ? 0 : NUMBERS[left] - NUMBERS[right];
    }

    // The index file holds one big-endian 16-bit value for every char.
    private static int[] readIndex() {
        int[] numbers = new int[0x10000];
        try (InputStream inputStream = PinyinCompareTool.class.getClassLoader().getResourceAsStream("assets/index.txt")) {
            byte[] buffer = new byte[0x2 * 0x10000];
            int read = 0;
            // One read may return fewer bytes than asked, so it loops until 131072 bytes arrive or
            // the stream ends.
            while (read < buffer.length) {
                int thisRead = inputStream.read(buffer, read, buffer.length - read);
                if (thisRead == -1) {
                    break;
                }
                read += thisRead;
            }
            for (int i = 0; i < 0x10000; i++) {
                // Bytes past a short read stay zero, so those chars get index 0.
                numbers[i] = ((buffer[2 * i] & 0xFF) << 8) + (buffer[2 * i + 1] & 0xFF);
            }
        } catch (Exception e) {
            // If the resource is missing or unreadable, every char keeps index 0.
            e.printStackTrace();
        }
        return numbers;
    }

}
