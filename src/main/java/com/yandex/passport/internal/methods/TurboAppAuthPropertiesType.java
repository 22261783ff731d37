/*
 * One shared codec for the key "turbo_app_auth_properties", passing 3 and true on to TypeBase
 * unchanged.
 */
package com.yandex.passport.internal.methods;

import codec.TypeBase;

public final class TurboAppAuthPropertiesType extends TypeBase {

    public static final TurboAppAuthPropertiesType INSTANCE =
            new TurboAppAuthPropertiesType("turbo_app_auth_properties", 3, true);

    public TurboAppAuthPropertiesType(String key, int algorithmField, boolean passThrough) {
        super(key, algorithmField, passThrough);
    }
}
