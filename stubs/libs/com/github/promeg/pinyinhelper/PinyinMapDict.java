// Stand-in for com.github.promeg.pinyinhelper.PinyinMapDict (TinyPinyin): a user dictionary of words and their
// upper-case readings, one entry per character.
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {

    public abstract Map<String, String[]> mapping();
}
