package ru.yandex.metro.util.android.moshi.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.text.ParseException;
import java.util.Map;

import ru.yandex.metro.models.L10nDict;

/**
 * Turns a JSON string-to-string object into an L10nDict and back through its map.
 */
public class L10nDictAdapter {
    @FromJson
    public L10nDict fromJson(final Map<String, String> dict) throws ParseException {
        return new L10nDict(dict);
    }

    @ToJson
    public Map<String, String> toJson(final L10nDict l10nDict) {
        return l10nDict.getDictionary();
    }
}
