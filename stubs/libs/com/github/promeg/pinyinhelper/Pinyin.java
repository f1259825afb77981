// Stand-in for com.github.promeg.pinyinhelper.Pinyin (TinyPinyin): Chinese text to upper-case pinyin without tones.
// Words from the dictionaries given to init() (and three city names) take their mapped readings; other Chinese
// characters are read by pinyin4j (first reading); anything else stays as it is.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    // pinyin4j's first reading of 长 and 厦 would file these cities of the app's city list under Z and S.
    private static final Map<String, String[]> PLACE_NAMES = new HashMap<>();
    private static Map<String, String[]> words = PLACE_NAMES;

    static {
        PLACE_NAMES.put("长沙", new String[]{"CHANG", "SHA"});
        PLACE_NAMES.put("长春", new String[]{"CHANG", "CHUN"});
        PLACE_NAMES.put("厦门", new String[]{"XIA", "MEN"});
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** Replaces the word dictionaries with those of the config. */
    public static void init(Config config) {
        Map<String, String[]> merged = new HashMap<>(PLACE_NAMES);
        for (PinyinMapDict dict : config.dicts) {
            merged.putAll(dict.mapping());
        }
        words = merged;
    }

    public static Config newConfig() {
        return new Config();
    }

    /** The readings of str joined by separator, e.g. toPinyin("北京", " ") gives "BEI JING". */
    public static String toPinyin(String str, String separator) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String word = longestWordAt(str, i);
            if (word != null) {
                for (String reading : words.get(word)) {
                    append(sb, reading, separator);
                }
                i += word.length();
            } else {
                char c = str.charAt(i);
                append(sb, isChinese(c) ? toPinyin(c) : String.valueOf(c), separator);
                i++;
            }
        }
        return sb.toString();
    }

    public static boolean isChinese(char c) {
        return toPinyin(c) != null;
    }

    /**
     * Private in this stub, while TinyPinyin's toPinyin(char) is public; here a non-Chinese char
     * gives null, where TinyPinyin returns the char itself.
     */
    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    private static String longestWordAt(String str, int start) {
        String found = null;
        for (String word : words.keySet()) {
            if (str.startsWith(word, start) && (found == null || word.length() > found.length())) {
                found = word;
            }
        }
        return found;
    }

    private static void append(StringBuilder sb, String part, String separator) {
        if (sb.length() > 0) {
            sb.append(separator);
        }
        sb.append(part);
    }

    public static final class Config {

        private final List<PinyinMapDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinMapDict dict) {
            dicts.add(dict);
            return this;
        }
    }
}
