// Stand-in for the maker's runtime: a key/value string pair of ad and billboard properties.
package com.yandex.runtime;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class KeyValuePair implements Serializable {
    private String key;
    private String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        key = archive.add(key, false);
        value = archive.add(value, false);
    }
}
