package com.yandex.passport.internal.methods;

import java.util.Collections;
import java.util.List;

/**
 * A call of the library's provider: its kind, its arguments (each with the codec that carries it
 * in the call's Bundle) and the codec of its result.
 */
public abstract class BaseMethod {

    public final MethodKind kind;

    public BaseMethod(MethodKind kind) {
        this.kind = kind;
    }

    /** Methods without arguments keep this empty list. */
    public List getArguments() {
        return Collections.emptyList();
    }

    public abstract BundleCodec getResultHandler();
}
