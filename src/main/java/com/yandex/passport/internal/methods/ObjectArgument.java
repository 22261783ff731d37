/*
 * Pairs a codec with a value and adds nothing to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class ObjectArgument extends HandlerArgument {
    public ObjectArgument(BundleCodec bundleCodec, Object obj) {
        super(bundleCodec, obj);
    }
}
