/*
 * Pairs a codec with a value by handing both to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class DebugArgument extends HandlerArgument {
    public DebugArgument(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
