/*
 * Serializable wrapper around a time zone identifier string. Null is rejected by the argument
 * constructor, and the no-argument one leaves id null until serialize assigns the archive's
 * result.
 */
package com.yandex.metrokit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class TimeZone implements Serializable
{
    private String id;

    public TimeZone()
    {
    }

    public TimeZone(String id)
    {

        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }

        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public void serialize(Archive archive)
    {
        id = (String)archive.add(id, false);
    }


}
