/*
 * Finds where a search key occurs in a string, letting a Chinese character stand for the first
 * letter of any of its pinyin readings and letting single characters that don't equal the key be
 * passed over. The string goes through filter(), then toKeyChars() splits it into units: runs of
 * ASCII letters, runs of digits, and single other characters. The public match(element, key) tries
 * each unit in turn as a starting point and hands over to the backtracking match(...), which asks
 * each KeyChar how many key characters it consumes. The pinyin format set up in the constructor is
 * read lazily by KeyChar.
 */
package org.garrotec.tool.match;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class KeyMatcher {

	/**
	 * Shared by every KeyChar; the constructor sets it to toneless output before any conversion.
	 */
	private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public KeyMatcher() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	/**
	 * 匹配关键字
	 * 
	 * @param element
	 * @param key
	 * @return
	 */
	public KeyName match(String element, String key) {
		String fStr = filter(element);
		List<KeyChar> list = toKeyChars(fStr);
		// start is the character offset of unit i in the filtered string: "ab12-c" splits into ab,
		// 12, -, c, and start takes 0, 2, 4, 5.
		int start = 0;
		KeyName keyName = null;
		for (int i = 0; i < list.size(); i++) {
			keyName = match(list, key, i, start, fStr, element);
			if (keyName != null) {
				break;
			}
			start += list.get(i).length();
		}
		// The first starting unit that yields a match wins; an empty string has no units and gives
		// null.
		return keyName;
	}

	/**
	 * 匹配关键字
	 * 
	 * @param keyChars
	 * @param key
	 * @param next
	 * @param start
	 * @param pureElement
	 * @param element
	 */
	public KeyName match(List<KeyChar> keyChars, String key, int next, int start, String pureElement, String element) {
		// Each entry is built from a unit's character offset and the number of key characters it
		// consumed, read back through getStart() and getCount(); the unit examined next is
		// keyChars[next + stack size], so a push moves forward and a pop steps back.
		Stack<KeyArray> keyStack = new Stack<KeyArray>();
		int index = start;
		int keyLen = 0;
		while (next + keyStack.size() < keyChars.size()) {
			KeyChar keyChar = keyChars.get(next + keyStack.size());
			// -1 means the unit cannot continue the key at keyLen, 0 means it is passed over
			// without consuming key characters, and a positive value is how many it consumed.
			int len = keyChar.numberOfSameChar(key, keyLen);
			if (len != -1) {
				// 成功匹配，匹配个数为len，下一个将从index处开始匹配
				keyStack.add(new KeyArray(index, len));
				index += keyChar.length();
				// Zero-length entries stay on the stack to hold their unit position while keyLen
				// is unchanged. Example: element "ab", key "AB": one unit consumes 2, keyLen
				// reaches 2 and a KeyName with start 0 and one entry is returned.
				if (len > 0) {
					keyLen += len;
					if (keyLen == key.length()) { // 找到了
						return new KeyName(pureElement, keyStack, start, keyStack.size());
					}
				}
			} else {
				boolean hasBack = false;
				// 退后一步，寻找新的匹配机会
				while (!keyStack.isEmpty()) {
					KeyArray keyArray = keyStack.peek();
					if (keyArray.backOne()) {// 后移一步成功
						hasBack = true;
						keyLen--;
						break;
					}
					keyArray = keyStack.pop();
					keyLen -= keyArray.getCount();
					index = keyArray.getStart();
				}
				// No entry could step back, so this starting unit gives no match and the caller
				// tries the next one.
				if (!hasBack) { // 无法再退后，则跳出整个检索
					return null;
				}
			}
		}
		// Units ran out before the whole key was consumed.
		return null;
	}

	/**
	 * 将字符串转换成KeyChar
	 * 
	 * @param s
	 * @return
	 */
	private List<KeyChar> toKeyChars(String s) {
		List<KeyChar> list = new ArrayList<>();
		StringBuilder word = null;
		StringBuilder number = null;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only ASCII letters and digits form runs; a Chinese character or any other char
			// becomes its own unit. Starting a letter run flushes a pending digit run and the
			// reverse, so at most one of word and number is non-null at a time, which is why each
			// else-if below flushes just one. Example: "ab12-c" gives ab, 12, -, c.
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {// 将连续的字母作为一个元素
				if (word == null) {
					word = new StringBuilder(String.valueOf(c));
					if (number != null) {
						list.add(new KeyChar(number.toString()));
						number = null;
					}
				} else {
					word.append(c);
				}
			} else if (c >= '0' && c <= '9') {
				if (number == null) {
					number = new StringBuilder(String.valueOf(c));
					if (word != null) {
						list.add(new KeyChar(word.toString()));
						word = null;
					}
				} else {
					number.append(c);
				}
			} else {
				if (word != null) {
					list.add(new KeyChar(word.toString()));
					word = null;
				} else if (number != null) {
					list.add(new KeyChar(number.toString()));
					number = null;
				}
				list.add(new KeyChar(c));
			}
		}
		if (word != null) {
			list.add(new KeyChar(word.toString()));
		} else if (number != null) {
			list.add(new KeyChar(number.toString()));
		}
		return list;
	}

	/**
	 * 过滤字符串
	 * 
	 * @param s
	 * @return
	 */
	protected String filter(String s) {
		// Hook for subclasses to normalise the element before splitting; offsets in the result
		// refer to this returned string.
		return s; // 默认不处理
	}

	/**
	 * 匹配单位，可以融字符、单词、数字
	 *
	 */
	private class KeyChar {
		/**
		 * 单词或数字
		 */
		private String word;
		/**
		 * 字符类型
		 */
		private int type;
		/**
		 * 字符
		 */
		private char c;
		/**
		 * 拼音
		 */
		private String[] pinyin;

		/**
		 * Type 0: a letter or digit run compared character by character.
		 */
		private KeyChar(String word) {
			this.word = word;
			this.type = 0;
		}

		/**
		 * Type -1: a single character not yet classified; numberOfSameChar turns it into 1 (has
		 * pinyin) or 2 (none) on first use and keeps that.
		 */
		private KeyChar(char c) {
			this.c = c;
			this.type = -1;
		}

		int numberOfSameChar(String key, int offLen) {
			if (type == 0) {// 匹配单词或数字，逐个字符按顺序比较
				int min = Math.min(word.length(), key.length() - offLen);
				int count = 0;
				for (int i = 0; i < min; i++) {
					char a = word.charAt(i);
					char b = key.charAt(i + offLen);
					if (a != b) {// 不同，则进一步大小写再次比较
						// A lowercase element letter also matches its uppercase form in the key
						// (ASCII distance 32); an uppercase element letter matches only itself.
						// Example: word "abc" against key "ABX" at 0 matches a and b, stops at c,
						// returns 2.
						if (a >= 'a' && a <= 'z' && (a - 32) == b) {
						} else {
							break;
						}
					}
					count++;
				}
				// A run that matches no leading character gives -1, so unlike a type-2 character a
				// run is never passed over.
				return count == 0 ? -1 : count;
			}
			// Exact equality is checked before any pinyin lookup, so it needs no classification.
			char b = key.charAt(offLen);
			if (b == c) { // 普通字符直接比较
				return 1;
			}
			if (type == -1) {
				try {
					pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);// 非汉字返回null
					if (pinyin != null) { // 汉字
						type = 1;
					} else {
						type = 2;
					}
				} catch (Exception e) {// 转换失败
					type = 2;
				}
			}
			if (type == 1) { // 对汉字，拼音比较
				for (String p : pinyin) {
					// Any reading's first letter shifted by 32 must equal the key character, so a
					// character with several readings accepts each of their initials.
					if (p.charAt(0) - 32 == b) {
						return 1;
					}
				}
				return -1;
			}
			// Type-2 characters that differ from the key character are passed over with 0.
			return 0;
		}

		private int length() {
			// Character length in the element, used to advance offsets in both match methods.
			return type == 0 ? word.length() : 1;
		}

		@Override
		public String toString() {
			if (type == 0) {
				return word;
			}
			return String.valueOf(c);
		}
	}
}
