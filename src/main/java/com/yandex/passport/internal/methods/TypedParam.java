package com.yandex.passport.internal.methods;

/**
 * Pairs a value with the codec C for its type T.
 */
public final class TypedParam<T, C extends BundleCodec> extends HandlerArgument<Object> {
    public TypedParam(final C handler, final T value) {
        super(handler, value);
    }
}
