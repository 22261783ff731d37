/*
 * One shared codec for the key "push-payload-holder-key", passing 3 and true on to TypeBase
 * unchanged.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class PushPayloadHolderKeyType extends TypeBase {

    public static final PushPayloadHolderKeyType INSTANCE =
            new PushPayloadHolderKeyType("push-payload-holder-key", 3, true);

    public PushPayloadHolderKeyType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
