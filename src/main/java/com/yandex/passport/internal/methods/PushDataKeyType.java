/*
 * One shared codec for "push-data-key" with 1 and true, used as the result codec of
 * GetSavedPushPayloadMethod.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PushDataKeyType extends TypeBase {

    public static final PushDataKeyType INSTANCE =
            new PushDataKeyType("push-data-key", 1, true);

    public PushDataKeyType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
