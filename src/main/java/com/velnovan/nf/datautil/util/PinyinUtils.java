package com.velnovan.nf.datautil.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Hanzi to pinyin for searching and sorting names. Output is lower case without tones, ü written
 * as "v"; a character with several readings takes its first one. Characters that are not hanzi
 * are kept (letters lower-cased).
 */
public final class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtils() {
    }

    /**
     * "北京西站" gives "beijingxizhan".
     */
    public static String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        for (char c : text.toCharArray()) {
            String syllable = syllableOf(c);
            sb.append(syllable != null ? syllable : String.valueOf(Character.toLowerCase(c)));
        }
        return sb.toString();
    }

    /**
     * "北京西站" gives "bjxz". Non-hanzi characters are kept as they are (lower-cased).
     */
    public static String getPinyinInitials(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) return "";
        for (char c : text.toCharArray()) {
            String syllable = syllableOf(c);
            sb.append(syllable != null ? syllable.charAt(0) : Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * The upper-case initial of the first character, for grouping a city list: "重庆" gives 'C',
     * "Macau" gives 'M'. Anything else, or an empty text, gives '#'.
     */
    public static char getFirstLetter(String text) {
        if (text == null || text.isEmpty()) return '#';
        String initials = getPinyinInitials(text.substring(0, 1));
        char letter = initials.isEmpty() ? '#' : Character.toUpperCase(initials.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter : '#';
    }

    /**
     * The first reading of a hanzi, or null for any other character.
     */
    private static String syllableOf(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
