package ru.yandex.metro.util.android.moshi.adapter;

import com.g.a.f_2;
import com.g.a.w;

import java.text.ParseException;
import java.util.Map;

import ru.yandex.metro.model.TextValue;

/**
 * Turns a JSON string-to-string object into a TextValue and back through its map.
 */
public class L10nDictAdapter {
    @f_2
    public TextValue fromJson(final Map<String, String> dict) throws ParseException {
        return new TextValue(dict);
    }

    @w
    public Map<String, String> toJson(final TextValue l10nDict) {
        return l10nDict.toMap();
    }
}
