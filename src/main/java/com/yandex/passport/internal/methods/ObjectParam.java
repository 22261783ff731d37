/*
 * Generic handler argument that pairs a codec with a value and adds nothing to HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class ObjectParam<T, C extends BundleCodec> extends HandlerArgument<Object> {
    public ObjectParam(final C handler, final T value) {
        super(handler, value);
    }
}
