/*
 * Reads and writes one string value in a Bundle under its key, so a provider call can pass it as
 * an argument or a result. The stored kind is kept, but no method here reads it.
 */
package com.yandex.passport.internal.analytics;

import android.os.Bundle;

import com.yandex.passport.internal.methods.BundleCodec;

/** A string argument or result of a provider call under its key. */
public class AnalyticsParam implements BundleCodec {

    public final String key;
    public final int kind;

    public AnalyticsParam(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Object readFrom(Bundle bundle) {
        return bundle.getString(key);
    }

    @Override
    public void writeTo(Bundle bundle, Object value) {
        // A value that is not a String throws ClassCastException at this cast.
        bundle.putString(key, (String) value);
    }
}
