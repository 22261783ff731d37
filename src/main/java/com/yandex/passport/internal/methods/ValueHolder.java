/*
 * Pairs a codec with a value, adding nothing to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class ValueHolder extends HandlerArgument {
    public ValueHolder(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
