/*
 * Typed pairing of a codec and a value, passed to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class KeyValueHolder<K extends BundleCodec, V> extends HandlerArgument<V> {
    public KeyValueHolder(K bundleCodec, V obj) {
        super(bundleCodec, obj);
    }
}
