/*
 * Serializable wrapper around a single country code string. The one-argument constructor rejects
 * null, and the no-argument one leaves value null until serialize assigns the archive's result.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class CountryCode implements Serializable
{
    private String value;

    public CountryCode()
    {
    }

    public CountryCode(String value)
    {

        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }

        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public void serialize(Archive archive)
    {
        value = (String)archive.add(value, false);
    }


}
