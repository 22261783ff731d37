/*
 * One shared codec for "push-data-key" with 3 and true; PushDataKeyType shares the same key but
 * passes 1.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PushDataKeyResultType extends TypeBase {

    public static final PushDataKeyResultType INSTANCE =
            new PushDataKeyResultType("push-data-key", 3, true);

    public PushDataKeyResultType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
