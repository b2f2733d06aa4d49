/*
 * Builds a random string of the requested length, drawing each character uniformly from the 26
 * characters of letter. A size of zero or less yields an empty string.
 */
package com.selnolia.kkboxapi.util;

import java.util.Random;

public class RandomUtil {

    public static final String letter = "abcdefjhijklmnopqrstuvwxyz";

    public static String randString(int size) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            try {
                Random random = new Random();
                int letterIndex = random.nextInt(26);
                stringBuilder.append(letter.charAt(letterIndex));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return stringBuilder.toString();
    }
}
