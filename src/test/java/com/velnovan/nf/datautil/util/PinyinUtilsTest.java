/*
 * Checks how PinyinUtils turns Chinese text into lower-case pinyin, its initials and an upper-case
 * first letter. This includes characters whose reading changes inside place names.
 */
package com.velnovan.nf.datautil.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinUtilsTest {

    @Test
    public void fullPinyinAndInitialsAreLowerCaseAndKeepOtherCharacters() {
        assertEquals("beijingxizhan", PinyinUtils.getPinyin("北京西站"));
        assertEquals("bjxz", PinyinUtils.getPinyinInitials("北京西站"));
        // Characters that are not Han pass through lower-cased: A1号 gives a1 followed by hao.
        assertEquals("a1hao", PinyinUtils.getPinyin("A1号"));
        assertEquals("a1h", PinyinUtils.getPinyinInitials("A1号"));
        // ü is written as v.
        assertEquals("lv", PinyinUtils.getPinyin("绿"));
    }

    @Test
    public void placeNamesTakeTheirOwnReadingOfPolyphones() {
        // 重 reads chong in this place name but zhong in 重点, so the reading depends on the
        // surrounding word.
        assertEquals("chongqingbeizhan", PinyinUtils.getPinyin("重庆北站"));
        assertEquals("xmgq", PinyinUtils.getPinyinInitials("厦门高崎"));
        assertEquals("zhongdian", PinyinUtils.getPinyin("重点"));
        // 长 takes its chang reading at the start of this name, giving C.
        assertEquals('C', PinyinUtils.getFirstLetter("长沙"));
    }

    @Test
    public void firstLetterIsAnUpperCaseInitialOrHash() {
        assertEquals('S', PinyinUtils.getFirstLetter("上海"));
        assertEquals('C', PinyinUtils.getFirstLetter("重庆"));
        assertEquals('M', PinyinUtils.getFirstLetter("macau"));
        // A first character that is not a letter, an empty string and null each give '#'.
        assertEquals('#', PinyinUtils.getFirstLetter("1号"));
        assertEquals('#', PinyinUtils.getFirstLetter(""));
        assertEquals('#', PinyinUtils.getFirstLetter(null));
    }
}
