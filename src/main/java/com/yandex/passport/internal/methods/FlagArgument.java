/*
 * Pairs a codec with a value, adding nothing to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class FlagArgument extends HandlerArgument {
    public FlagArgument(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
