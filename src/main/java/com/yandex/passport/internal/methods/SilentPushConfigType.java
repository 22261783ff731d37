/*
 * One shared codec for "silent_push_config" with 3 and true, serving as the result codec of
 * GetSilentPushConfigMethod.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class SilentPushConfigType extends TypeBase {

    public static final SilentPushConfigType INSTANCE =
            new SilentPushConfigType("silent_push_config", 3, true);

    public SilentPushConfigType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
