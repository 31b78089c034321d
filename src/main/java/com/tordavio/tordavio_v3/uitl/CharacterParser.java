package com.tordavio.tordavio_v3.uitl;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin (pinyin4j), for sorting and matching names.
 */
public class CharacterParser {
    /**
     * Built once; every caller shares one format.
     */
    private static CharacterParser characterParser = new CharacterParser();
    private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * Each Chinese character as its lower-case pinyin without tone; other characters stay as they
     * are. "张三a" gives "zhangsana".
     */
    public String getSpelling(String chs) {
        try {
            // The last argument keeps characters that have no pinyin in the output.
            return PinyinHelper.toHanYuPinyinString(chs, format, "", true);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Only tone marks without the unicode u raise this; the format above has neither.
            throw new IllegalStateException(e);
        }
    }
}
