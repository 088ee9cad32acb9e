package com.velnovan.nf.datautil.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hanzi to pinyin for searching and sorting names. Output is lower case without tones, ü written
 * as "v". A character with several readings takes its first one, except in the place names of
 * PLACE_READINGS (重庆 is chongqing, not zhongqing). Characters that are not hanzi are kept,
 * letters lower-cased.
 */
public final class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    /**
     * Place names whose reading differs from the first reading of their characters, one syllable
     * per character.
     */
    private static final Map<String, String[]> PLACE_READINGS = new LinkedHashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
        PLACE_READINGS.put("重庆", new String[]{"chong", "qing"});
        PLACE_READINGS.put("厦门", new String[]{"xia", "men"});
        PLACE_READINGS.put("长沙", new String[]{"chang", "sha"});
        PLACE_READINGS.put("长春", new String[]{"chang", "chun"});
        PLACE_READINGS.put("长治", new String[]{"chang", "zhi"});
        PLACE_READINGS.put("蚌埠", new String[]{"beng", "bu"});
        PLACE_READINGS.put("六安", new String[]{"lu", "an"});
        PLACE_READINGS.put("成都", new String[]{"cheng", "du"});
        PLACE_READINGS.put("都江堰", new String[]{"du", "jiang", "yan"});
        PLACE_READINGS.put("番禺", new String[]{"pan", "yu"});
        PLACE_READINGS.put("单县", new String[]{"shan", "xian"});
    }

    private PinyinUtils() {
    }

    /**
     * "北京西站" gives "beijingxizhan".
     */
    public static String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (String syllable : syllables(text)) {
            sb.append(syllable);
        }
        return sb.toString();
    }

    /**
     * "北京西站" gives "bjxz".
     */
    public static String getPinyinInitials(String text) {
        StringBuilder sb = new StringBuilder();
        for (String syllable : syllables(text)) {
            sb.append(syllable.charAt(0));
        }
        return sb.toString();
    }

    /**
     * The upper-case initial of the first character, for grouping a city list: "重庆" gives 'C',
     * "macau" gives 'M'. Anything else, or an empty text, gives '#'.
     */
    public static char getFirstLetter(String text) {
        List<String> syllables = syllables(text);
        char letter = syllables.isEmpty() ? '#' : Character.toUpperCase(syllables.get(0).charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter : '#';
    }

    /**
     * One entry per character: its syllable, or the character itself lower-cased.
     */
    private static List<String> syllables(String text) {
        List<String> result = new ArrayList<>();
        if (text == null) return result;
        int i = 0;
        while (i < text.length()) {
            String[] place = placeAt(text, i);
            if (place != null) {
                for (String syllable : place) result.add(syllable);
                i += place.length;
                continue;
            }
            char c = text.charAt(i);
            String syllable = firstReading(c);
            result.add(syllable != null ? syllable : String.valueOf(Character.toLowerCase(c)));
            i++;
        }
        return result;
    }

    private static String[] placeAt(String text, int index) {
        for (Map.Entry<String, String[]> entry : PLACE_READINGS.entrySet()) {
            if (text.startsWith(entry.getKey(), index)) return entry.getValue();
        }
        return null;
    }

    /**
     * The first reading of a hanzi, or null for any other character.
     */
    private static String firstReading(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
