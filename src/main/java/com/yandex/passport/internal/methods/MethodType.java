package com.yandex.passport.internal.methods;

/** The boolean flags that the host may read through {@link GetBooleanFlagMethod}. */
public enum MethodType {
    GET_BOOLEAN_FLAG
}
