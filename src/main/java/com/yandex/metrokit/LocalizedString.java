/*
 * Variant that holds either a map of per-language strings or one non-localized string. It is built
 * through the two static factories, each of which rejects null and sets only its own field,
 * leaving the other field null. Callers tell the cases apart by which getter returns non-null.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class LocalizedString implements Serializable
{
    public static LocalizedString fromMap(LocalizedStringMap map)
    {
        if (map == null) {
            throw new IllegalArgumentException("Variant value \"map\" cannot be null");
        }
        LocalizedString result = new LocalizedString();
        result.map = map;
        return result;
    }

    private LocalizedStringMap map;

    public LocalizedStringMap getMap()
    {
        return map;
    }

    public static LocalizedString fromNonlocalizedValue(String nonlocalizedValue)
    {
        if (nonlocalizedValue == null) {
            throw new IllegalArgumentException("Variant value \"nonlocalizedValue\" cannot be null");
        }
        LocalizedString result = new LocalizedString();
        result.nonlocalizedValue = nonlocalizedValue;
        return result;
    }

    private String nonlocalizedValue;

    public String getNonlocalizedValue()
    {
        return nonlocalizedValue;
    }


    /**
     * Leaves both alternatives null until serialize assigns them.
     */
    public LocalizedString()
    {
    }

    @Override
    public void serialize(Archive archive)
    {
        // Both fields pass true, where required fields elsewhere pass false, because a
        // factory-made value always leaves one of the two null. The non-localized string is
        // handled before the map.
        nonlocalizedValue = (String)archive.add(nonlocalizedValue, true);
        map = (LocalizedStringMap)archive.add(map, true, LocalizedStringMap.class);
    }


}
