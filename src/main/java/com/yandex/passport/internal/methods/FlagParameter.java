/*
 * Pairs a codec with a value by passing both to HandlerArgument unchanged.
 */
package com.yandex.passport.internal.methods;

public final class FlagParameter extends HandlerArgument {
    public FlagParameter(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
