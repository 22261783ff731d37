/*
 * Plain string identifier with no native object: the value lives only in the Java field.
 */
package com.yandex.metrokit.scheme;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeId implements Serializable
{
    public String getValue()
    {
        return this.value;
    }

    @Override
    public void serialize(Archive archive)
    {
            // One call serves both directions, so there's no reader branch; the returned value is
            // stored back either way.
            this.value = archive.<String>add(this.value, false);
    }

    public SchemeId(
        String value)
    {
        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }

        this.value = value;
    }

    public SchemeId() {
    }

    private String value;
}
