/*
 * Pairs a codec with a value by handing both to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class ValueArgument extends HandlerArgument {
    public ValueArgument(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
