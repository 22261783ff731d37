package com.yandex.passport.internal.methods;

/**
 * Only pairs a codec with a value; it has no behaviour of its own.
 */
public final class KeyValueHolder extends HandlerArgument {
    public KeyValueHolder(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
