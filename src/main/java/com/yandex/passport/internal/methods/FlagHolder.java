/*
 * Pairs a codec with a value, passing both straight to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class FlagHolder extends HandlerArgument {
    public FlagHolder(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
