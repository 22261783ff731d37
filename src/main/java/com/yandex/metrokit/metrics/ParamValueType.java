/*
 * Holds one of two alternatives for an event parameter value: a string or a string-to-string map.
 * Each factory rejects null and sets only its own field, leaving the other null. serialize passes
 * both fields through the runtime archive and stores back what it returns.
 */
package com.yandex.metrokit.metrics;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.Map;

public class ParamValueType implements Serializable {
    public static ParamValueType fromDictionaryValue(Map<String, String> dictionaryValue) {
        if (dictionaryValue == null) {
            throw new IllegalArgumentException("Variant value \"dictionaryValue\" cannot be null");
        }

        ParamValueType instance = new ParamValueType();
        instance.dictionaryValue = dictionaryValue;

        return instance;
    }

    /**
     * Returns null when the instance was built from a string.
     */
    public Map<String, String> getDictionaryValue() {
        return dictionaryValue;
    }

    public static ParamValueType fromStringValue(String stringValue) {
        if (stringValue == null) {
            throw new IllegalArgumentException("Variant value \"stringValue\" cannot be null");
        }

        ParamValueType instance = new ParamValueType();
        instance.stringValue = stringValue;

        return instance;
    }

    public String getStringValue() {
        return stringValue;
    }

    @Override
    public void serialize(Archive archive) {
        // The result is assigned back to the field, so a reading archive fills the field in place.
        stringValue = archive.add(stringValue, true);
        dictionaryValue = archive.add(dictionaryValue, true, new StringHandler(), new StringHandler());
    }

    private String stringValue;
    private Map<String, String> dictionaryValue;
}
