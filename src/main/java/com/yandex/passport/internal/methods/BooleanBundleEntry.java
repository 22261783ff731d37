package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** A boolean argument or result of a provider call under its key. */
public class BooleanBundleEntry implements BundleCodec {

    public final String key;

    public BooleanBundleEntry(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object readFrom(Bundle bundle) {
        return bundle.getBoolean(key);
    }

    @Override
    public void writeTo(Bundle bundle, Object value) {
        bundle.putBoolean(key, (Boolean) value);
    }
}
