package com.yandex.passport.internal.methods;

import android.os.Bundle;

/** One argument of a method: its value and the codec that puts it into the call's Bundle. */
public class HandlerArgument<T> {

    public final BundleCodec codec;

    public final T argValue;

    /** The same value under the field name the frames read (`performer/SetFlagContinuation`). */
    public final T value;

    @SuppressWarnings("unchecked")
    public HandlerArgument(BundleCodec codec, Object value) {
        this.codec = codec;
        this.argValue = (T) value;
        this.value = (T) value;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return argValue;
    }

    public void putInto(Bundle bundle) {
        codec.writeTo(bundle, argValue);
    }
}
